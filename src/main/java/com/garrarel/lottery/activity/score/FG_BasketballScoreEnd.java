/*
 * Reuses the football finished-results page with scoreType 2, reloads when a basketball
 * follow-cancel event arrives, and turns item taps into no-ops.
 */
package com.garrarel.lottery.activity.score;

import android.os.Bundle;

import com.garrarel.lottery.bean.eventtypes.ET_ScoreSpecialLogic;
import com.garrarel.lottery.bean.score.BN_Score_Detail;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_BasketballScoreEnd extends FG_FootballScoreEnd
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Assigned after super.onCreate, so it overrides any value the parent set during creation.
		scoreType = 2;
		setNeedEventBus(true);
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_ScoreSpecialLogic event)
	{
		if(event.taskId == ET_ScoreSpecialLogic.TASKID_BASKETBALL_FOLLOW_CANCEL)
		{
			// Other task ids are ignored; the reload passes refresh as false.
			requestData(false);
		}

	}

	@Override
	protected void onItemClicked(BN_Score_Detail score_detail)
	{
		// 不显示竞彩分析
	}

}
