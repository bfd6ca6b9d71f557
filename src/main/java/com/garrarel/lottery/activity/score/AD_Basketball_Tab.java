/*
 * Pager adapter for the basketball score tabs that builds a new fragment per position: 0 live
 * games, 1 finished results, 2 followed games. Titles are set on the AD_Tab_Base parent.
 */
package com.garrarel.lottery.activity.score;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garrarel.lottery.activity.tab.AD_Tab_Base;

public class AD_Basketball_Tab extends AD_Tab_Base
{

	public AD_Basketball_Tab(Context context, FragmentManager fm)
	{
		super(context, fm);
	}

	@Override
	public Fragment getItem(int position)
	{

		Fragment fragment = null;
		Bundle bundle = new Bundle();
		if(position == 0)
		{
			// 赛事直播
			fragment = new FG_Basketball_Game_Begining();
		} else if(position == 1)
		{
			// 赛事结果
			fragment = new FG_BasketballScoreEnd();
		} else if(position == 2)
		{
			// 我的关注
			fragment = new FG_Basketball_My_Score_List();
		}
		// Every page gets a new empty Bundle, so each fragment starts without arguments.
		fragment.setArguments(bundle);

		return fragment;
	}
}
