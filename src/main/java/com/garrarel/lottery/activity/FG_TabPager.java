/*
 * Base fragment that shows child pages in a ViewPager with a sliding tab strip above it.
 * Subclasses build pagerAdapter in setupFragments, which runs in onCreate. onCreateView then
 * inflates the tab layout, finds the pager and strip, and calls refreshTabs to connect and style
 * them.
 */
package com.garrarel.lottery.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.garrarel.lottery.R;

/**
 * 添加tab的viewpager
 * */
public abstract class FG_TabPager extends FG_GarrarelBase {
    protected ViewPager viewPager;

    protected PagerAdapter pagerAdapter;
    protected PagerSlidingTab tabIndicator;

    protected View lineView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the preference stores are ready, and before onCreateView,
        // which expects pagerAdapter to be set by then.
        setupFragments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the shared setup from super is used; its frame is not returned, and this tab layout
        // is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fg_tab_viewpager, container, false);
        tabIndicator = (PagerSlidingTab) view.findViewById(R.id.title_indicator);
        viewPager = (ViewPager) view.findViewById(R.id.tab1ViewPager);

        lineView = view.findViewById(R.id.view_line);
        refreshTabs();
        return view;
    }

    /**
     * 刷新tabs
     * */
    public void refreshTabs() {
        // Without an adapter nothing is wired; it also needs viewPager and tabIndicator, which
        // exist only after onCreateView.
        if (pagerAdapter != null) {
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            tabIndicator.setViewPager(viewPager);
            float density = getResources().getDisplayMetrics().density;
            tabIndicator.setTabSelectedTextColorResource(R.color.color_01);
            tabIndicator.setIndicatorColorResource(R.color.color_06);
            tabIndicator.setTypeface(null, 0);
            // Text size is in pixels scaled by density: 14 at density 3.0 gives 42.
            tabIndicator.setTextSize((int) (14 * density));
            tabIndicator.setTextColor(getResources().getColor(R.color.color_03));
        }
    }

    protected abstract void setupFragments();
}
