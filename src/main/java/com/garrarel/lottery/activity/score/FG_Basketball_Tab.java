/*
 * Basketball score tab page on FG_TabPager. setupFragments installs AD_Basketball_Tab as the pager
 * adapter. onCreate then gives that adapter its titles, and onCreateView sets the pager's
 * off-screen limit and the indicator's text colours.
 */
package com.garrarel.lottery.activity.score;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_TabPager;

public class FG_Basketball_Tab extends FG_TabPager
{

	private Activity			activity;

	private String[]			tabTitles;

	protected AD_Basketball_Tab	tabAdapter;

	@Override
	protected void setupFragments()
	{
		// onCreate casts pagerAdapter right after super.onCreate, so this must have run by then or
		// setTitles fails.
		pagerAdapter = new AD_Basketball_Tab(getActivity(), getChildFragmentManager());
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = getActivity();
		// The football tab titles array also serves as the basketball tab titles.
		tabTitles = activity.getResources().getStringArray(R.array.football_tab);
		// Keeps a typed reference to the same adapter object held in pagerAdapter.
		tabAdapter = (AD_Basketball_Tab)pagerAdapter;
		tabAdapter.setTitles(tabTitles);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// With three pages, a limit of 2 keeps both other pages alive, so once created none of
		// them is destroyed when the user switches tabs.
		viewPager.setOffscreenPageLimit(2);
		tabIndicator.setTextColorResource(R.color.color_01);
		tabIndicator.setTabSelectedTextColorResource(R.color.color_06);
		return view;
	}
}
