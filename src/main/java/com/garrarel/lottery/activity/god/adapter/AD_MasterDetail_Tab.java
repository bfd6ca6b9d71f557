/*
 * Pager adapter for a master's detail screen; it builds one page fragment per position and gives
 * each page masterId in its arguments.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garrarel.lottery.activity.god.FG_MasterRecommendContent_New;
import com.garrarel.lottery.activity.god.detail.FG_MasterDetailRecord;
import com.garrarel.lottery.activity.tab.AD_Tab_Base;

public class AD_MasterDetail_Tab extends AD_Tab_Base {
	/**
	 * Set once in the constructor, and handed to every page that getItem builds through that
	 * page's own argument builder.
	 */
	protected int masterId;

	public AD_MasterDetail_Tab(Context context, FragmentManager fragmentManager, int masterId) {
		super(context, fragmentManager);
		this.masterId = masterId;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		Bundle args = new Bundle();
		args.putInt("position", position);

		// Position 0 is the recommendation content page and position 1 is the detail record page.
		// Any other position returns null.
		if (position == 0) {
			fragment = new FG_MasterRecommendContent_New();
			fragment.setArguments(FG_MasterRecommendContent_New.newArguments(masterId));
		} else if (position == 1) {
			fragment = new FG_MasterDetailRecord();
			fragment.setArguments(FG_MasterDetailRecord.buildArguments(masterId));
		}

		return fragment;
	}

}
