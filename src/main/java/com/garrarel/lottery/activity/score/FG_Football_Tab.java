/*
 * Hosts the football score pages in a tab pager. The pager adapter is created in setupFragments,
 * and its titles come from the football_tab string array. Unselected text uses color_01 and the
 * selected tab uses color_06.
 */
package com.garrarel.lottery.activity.score;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_TabPager;

public class FG_Football_Tab extends FG_TabPager {

    protected AD_Football_Tab tabAdapter;
    private String[] tabTitles;
    private Activity activity;

    @Override
    protected void setupFragments() {
        pagerAdapter = new AD_Football_Tab(getActivity(), getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        tabTitles = activity.getResources().getStringArray(R.array.football_tab);
        // The cast assumes pagerAdapter already holds the AD_Football_Tab from setupFragments when
        // this line runs.
        tabAdapter = (AD_Football_Tab) pagerAdapter;
        tabAdapter.setTitles(tabTitles);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Pages up to two away from the current one are kept rather than destroyed when the user
        // swipes.
        viewPager.setOffscreenPageLimit(2);
        tabIndicator.setTextColorResource(R.color.color_01);
        tabIndicator.setTabSelectedTextColorResource(R.color.color_06);
        return v;
    }
}
