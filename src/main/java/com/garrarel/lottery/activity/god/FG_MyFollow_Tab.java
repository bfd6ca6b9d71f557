/*
 * Two-page tab fragment for followed content. setupFragments supplies an AD_MyFollow_Tab as the
 * pager adapter, onCreate gives that adapter the my_follow title array, and onCreateView styles
 * the pager and tab strip that the base class builds.
 */
package com.garrarel.lottery.activity.god;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_TabPager;
import com.garrarel.lottery.activity.god.adapter.AD_MyFollow_Tab;

public class FG_MyFollow_Tab extends FG_TabPager {

	protected AD_MyFollow_Tab adapter;
	private String[] titles;
	/**
	 * Cached in onCreate so the title array can be read from its resources.
	 */
	private Activity activity;

	@Override
	protected void setupFragments() {
		pagerAdapter = new AD_MyFollow_Tab(getActivity(), getChildFragmentManager());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		titles = activity.getResources().getStringArray(R.array.my_follow);
		// The cast only works if setupFragments has already filled pagerAdapter. If pagerAdapter
		// is still null here, adapter is null and setTitles throws a NullPointerException.
		adapter = (AD_MyFollow_Tab) pagerAdapter;
		adapter.setTitles(titles);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstanceState) {

		View contentView = super.onCreateView(inflater, vg, savedInstanceState);
		// Keeps pages up to two positions away from the current one alive instead of destroying
		// them.
		viewPager.setOffscreenPageLimit(2);
		tabIndicator.setTextColorResource(R.color.color_01);
		tabIndicator.setTabSelectedTextColorResource(R.color.color_06);
		tabIndicator.setTabPaddingLeftRight(120);

		return contentView;
	}
}
