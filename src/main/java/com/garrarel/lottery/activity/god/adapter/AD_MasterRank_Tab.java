/*
 * Supplies the pages of a tab pager. Each call to getItem builds a new FG_MasterRankList whose
 * arguments hold the page index under "position". The context and fragment manager go straight to
 * AD_Tab_Base.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.garrarel.lottery.activity.god.FG_MasterRankList;
import com.garrarel.lottery.activity.tab.AD_Tab_Base;

/**
 * 大神榜单标签页：每个标题一页，页码作为 "position" 交给 FG_MasterRankList 选择榜单
 * （0 实力榜，1 连红榜，2 盈利榜，3 认证榜）。
 */
public class AD_MasterRank_Tab extends AD_Tab_Base {

    public AD_MasterRank_Tab(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new FG_MasterRankList();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }
}
