/*
 * Hosts the master ranking tabs: a pager whose adapter is an AD_MasterRank_Tab built on the child
 * fragment manager, titled from the master_rank string array and styled in onCreateView.
 */
package com.garrarel.lottery.activity.god;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_TabPager;
import com.garrarel.lottery.activity.god.adapter.AD_MasterRank_Tab;

/**
 * @description:大神榜单标签页
 */

public class FG_MasterRank_Tab extends FG_TabPager {

    protected AD_MasterRank_Tab tabAdapter;
    private String[] titles;
    private Activity activity;

    @Override
    protected void setupFragments() {
        this.pagerAdapter = new AD_MasterRank_Tab(getActivity(), getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        titles = activity.getResources().getStringArray(R.array.master_rank);//添加标题
        // pagerAdapter must already have been set by setupFragments at this point, since it is
        // cast and given the titles.
        tabAdapter = (AD_MasterRank_Tab)pagerAdapter;
        tabAdapter.setTitles(titles);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps up to four pages on each side of the current one alive, instead of destroying and
        // recreating them while switching tabs.
        viewPager.setOffscreenPageLimit(4);//预加载
        tabIndicator.setTextColorResource(R.color.color_01);//标题颜色
        tabIndicator.setTabSelectedTextColorResource(R.color.color_06);//选中标题颜色
        tabIndicator.setTabPaddingLeftRight(40);
        return view;
    }
}
