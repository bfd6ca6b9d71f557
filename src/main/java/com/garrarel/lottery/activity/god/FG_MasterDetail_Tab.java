/*
 * Tab pager for a master's profile: setupFragments builds an AD_MasterDetail_Tab for the masterId
 * in the arguments, onCreate gives it the titles from the master_detail string array, and
 * onCreateView adjusts paging and tab colors after the base layout is inflated.
 */
package com.garrarel.lottery.activity.god;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_TabPager;
import com.garrarel.lottery.activity.god.adapter.AD_MasterDetail_Tab;

public class FG_MasterDetail_Tab extends FG_TabPager {


    protected int masterId;
    protected AD_MasterDetail_Tab tabAdapter;
    private Activity activity;
    private String[] tabTitles;

    public static Bundle createArguments(int masterId) {
        Bundle args = new Bundle();
        args.putInt("masterId", masterId);

        return args;
    }

    @Override
    protected void setupFragments() {
        Bundle args = getArguments();
        if (args != null) {
            masterId = args.getInt("masterId");
        }
        // The adapter is assigned to the base class's pagerAdapter, and the cast in onCreate reads
        // it back from there.
        pagerAdapter = new AD_MasterDetail_Tab(getActivity(), getChildFragmentManager(), masterId);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        tabTitles = activity.getResources()
                .getStringArray(R.array.master_detail);
        // pagerAdapter must already hold an AD_MasterDetail_Tab when super.onCreate returns;
        // otherwise the cast or setTitles fails.
        tabAdapter = (AD_MasterDetail_Tab) pagerAdapter;
        tabAdapter.setTitles(tabTitles);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        tabIndicator.setTextColorResource(R.color.color_01);
        tabIndicator.setTabSelectedTextColorResource(R.color.color_06);
        tabIndicator.setTabPaddingLeftRight(120);
        return view;
    }

}
