/*
 * Tab pager for the football screen. It installs AD_FootballGod_Tab, sets the tab titles from
 * R.array.football_buy_tab and styles the indicator. Both EventBus handlers switch back to tab 0,
 * the lottery list page: one runs when FG_FootballAndGod posts a type choice, the other when a
 * football filter event arrives.
 */
package com.garrarel.lottery.activity.lottery.football;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_TabPager;
import com.garrarel.lottery.bean.eventtypes.ET_FootballGodSpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_FootballAndGod_Tab extends FG_TabPager
{
	private String[] tabTitles;
	private Activity activity;
	protected AD_FootballGod_Tab footballAdapter;

	@Override
	protected void setupFragments()
	{
		// Assigned to the base field pagerAdapter. onCreate casts it back after super.onCreate, so
		// the cast relies on this having run by then.
		pagerAdapter = new AD_FootballGod_Tab(getActivity(), getChildFragmentManager());
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = getActivity();
		tabTitles = activity.getResources().getStringArray(R.array.football_buy_tab);
		footballAdapter = (AD_FootballGod_Tab) pagerAdapter;
		footballAdapter.setTitles(tabTitles);
		// Turned on because this fragment declares @Subscribe handlers below.
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View contentView = super.onCreateView(inflater, container, savedInstanceState);
		// A limit of 2 keeps up to two pages on each side of the current one alive, so switching
		// tabs does not rebuild them.
		viewPager.setOffscreenPageLimit(2);
		tabIndicator.setTextColorResource(R.color.color_01);
		tabIndicator.setTabSelectedTextColorResource(R.color.color_06);
		tabIndicator.setTabPaddingLeftRight(100);
		return contentView;
	}




	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_FootballGodSpecialLogic eventtype)
	{
		if (eventtype.taskId == ET_FootballGodSpecialLogic.TASKID_FOOTBALL_TAB_CLICK)
		{
			tabIndicator.selectTab(0);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_JC_LotteryDetail_SpecialLogic eventtype)
	{
		if (eventtype.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_FILTER)
		{
			tabIndicator.selectTab(0);
		}
	}

}
