/*
 * Followed-games list for basketball built on the football version. It sets scoreType 2, uses a
 * ScoreFollowAdapter with a page size of 200, and replaces the parent's setup with one delayed
 * poll message. It reloads when a basketball follow event arrives and ignores item taps.
 */
package com.garrarel.lottery.activity.score;

import android.os.Bundle;

import com.garrarel.lottery.activity.score.adapter.ScoreFollowAdapter;
import com.garrarel.lottery.bean.eventtypes.ET_ScoreSpecialLogic;
import com.garrarel.lottery.bean.score.BN_Score_Detail;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Basketball_My_Score_List extends FG_Football_My_Score_List
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		scoreType = 2;
		setNeedEventBus(true);
	}

	/**
	 * Replaces the parent's setup entirely: it only queues message 17 on the inherited pollHandler
	 * after 5000 ms, and that handler decides what the message does.
	 */
	@Override
	protected void setupView()
	{
		// 5秒后轮询刷新
		pollHandler.sendEmptyMessageDelayed(17, 5000);

	}

	@Override
	protected void initAdapter()
	{
		// The flag is true only if scoreType equals 1 at the moment this runs.
		adapter = new ScoreFollowAdapter(this.getActivity(), scoreType == 1);
		pageSize = 200;
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_ScoreSpecialLogic event)
	{
		// Only TASKID_BASKETBALL_FOLLOW triggers a reload; other task ids are ignored.
		if(event.taskId == ET_ScoreSpecialLogic.TASKID_BASKETBALL_FOLLOW)
		{
			requestData(false);
		}

	}

	@Override
	protected void onItemClicked(BN_Score_Detail score_detail)
	{
		// 不显示竞彩分析
	}
}
