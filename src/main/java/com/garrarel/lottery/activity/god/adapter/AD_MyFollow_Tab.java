/*
 * Pager adapter for the follow tabs. Position 0 builds FG_MyFollowOrders, position 1 builds
 * FG_MasterFollowed, and any other position returns null; each call creates a new fragment.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garrarel.lottery.activity.FG_RefreshListview;
import com.garrarel.lottery.activity.god.FG_MasterFollowed;
import com.garrarel.lottery.activity.god.FG_MyFollowOrders;
import com.garrarel.lottery.activity.tab.AD_Tab_Base;

public class AD_MyFollow_Tab extends AD_Tab_Base {

	public AD_MyFollow_Tab(Context context, FragmentManager fragmentManager) {
		super(context, fragmentManager);
	}

	@Override
	public Fragment getItem(int position) {
		// Declared as FG_RefreshListview, so both page classes must extend it.
		FG_RefreshListview fragment = null;

		if (position == 0) {
			fragment = new FG_MyFollowOrders();
		} else if (position == 1) {
			fragment = new FG_MasterFollowed();
		}  
		return fragment;
	}

}
