/*
 * Live score list for basketball built on the football list. It uses scoreType 2, a basketball
 * empty-state image, and one delayed poll message. It reloads when a basketball follow is
 * cancelled and ignores item taps.
 */
package com.garrarel.lottery.activity.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_ScoreSpecialLogic;
import com.garrarel.lottery.bean.score.BN_Score_Detail;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Basketball_Score_List extends FG_Football_Score_List
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		scoreType = 2;
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Runs after the parent view exists so the empty view can be configured; the last argument
		// is passed through as 0.
		showEmptyView(R.drawable.nodata_basketball, R.string.no_game_hint, 0);
		return view;
	}

	/**
	 * Replaces the parent's setup with a single message 17 to pollHandler after 5000 ms; the
	 * inherited handler decides the follow-up.
	 */
	@Override
	protected void setupView()
	{
		// 5秒后轮询刷新
		pollHandler.sendEmptyMessageDelayed(17, 5000);

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
	public void onEventMainThread(ET_ScoreSpecialLogic event)
	{
		// Only the basketball follow-cancel id reloads the list, with refresh false.
		if(event.taskId == ET_ScoreSpecialLogic.TASKID_BASKETBALL_FOLLOW_CANCEL)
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
