/*
 * Supplies the pages for the football tab pager: position 0 gets the header-less lottery list
 * built with argument 1, and every other position gets a new FG_Football_God_List.
 */
package com.garrarel.lottery.activity.lottery.football;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garrarel.lottery.activity.lottery.FG_Football_Lottery_NoHeader;
import com.garrarel.lottery.activity.tab.AD_Tab_Base;

public class AD_FootballGod_Tab extends AD_Tab_Base
{

	public AD_FootballGod_Tab(Context context, FragmentManager fm)
	{
		super(context, fm);
	}

	@Override
	public Fragment getItem(int position)
	{
		Fragment fragment=null;
		if (position == 0)
		{
			fragment = new FG_Football_Lottery_NoHeader();
			fragment.setArguments(FG_Football_Lottery_NoHeader.buildArgs(1));
		}
		else
		{
			// Any position other than 0 gets an empty Bundle, so the list fragment starts with no
			// arguments.
			Bundle args = new Bundle();
			fragment = new FG_Football_God_List();
			fragment.setArguments(args);
		}
		return fragment;
	}

}
