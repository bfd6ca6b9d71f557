/*
 * Builds the tab pager for sending red packets. setupFragments reads the master id from the
 * arguments and creates the pager adapter with it. onCreate then gives that adapter its tab titles
 * from a string array, and onCreateView styles the pager and the tab strip.
 */
package com.garrarel.lottery.activity.god.redpacket;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_TabPager;

public class FG_SendRedPacket_Tab extends FG_TabPager {

	protected AD_SendRedPacket_Tab sendAdapter;

	protected int masterId;

	public static Bundle newArguments(int targetId) {
		Bundle args = new Bundle();
		args.putInt("masterId", targetId);
		return args;
	}

	@Override
	protected void setupFragments() {
		Bundle args = getArguments();
		if (args != null) {
			masterId = args.getInt("masterId");
		}
		// The master id is passed to the adapter, which is the only way it reaches the pages.
		pagerAdapter = new AD_SendRedPacket_Tab(getActivity(), getChildFragmentManager(), masterId);
	}

	private Activity activity;
	private String[] tabTitles;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		tabTitles = activity.getResources().getStringArray(R.array.send_redpacket);

		// The cast needs pagerAdapter to already hold the adapter from setupFragments. If it is
		// still null here, setTitles throws.
		sendAdapter = (AD_SendRedPacket_Tab) pagerAdapter;
		sendAdapter.setTitles(tabTitles);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// An offscreen limit of 2 keeps up to two pages on each side of the current one alive, so
		// switching tabs does not recreate them.
		viewPager.setOffscreenPageLimit(2);
		tabIndicator.setTextColorResource(R.color.color_01);
		tabIndicator.setTabSelectedTextColorResource(R.color.color_06);
		tabIndicator.setTabPaddingLeftRight(120);
		return view;
	}
}
