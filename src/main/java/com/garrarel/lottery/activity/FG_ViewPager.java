/*
 * Base fragment that shows a caller-supplied list of views as swipeable pages, with a row of bar
 * indicators under them. onCreateView finds the pager and the indicator container. Subclasses then
 * call setPageViews, which sets up the adapter and builds one bar per page. Page changes flow from
 * ViewPager to onPageSelected, which recolours the bars and then calls onPageChanged for the
 * subclass; currentPage records the highlighted bar.
 */
package com.garrarel.lottery.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.garrarel.lottery.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动页面
 */
public abstract class FG_ViewPager extends FG_GarrarelBase implements ViewPager.OnPageChangeListener {
    protected List<View> pageViews = new ArrayList<>();
    ViewPager viewPager;
    LinearLayout pointContainer;
    private View[] pointViews;
    protected int currentPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fg_viewpager, null);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        pointContainer = (LinearLayout) view.findViewById(R.id.ll_point);
        return view;
    }

    /**
     * Must be called after onCreateView, since viewPager and pointContainer are set there; the
     * adapter uses this same list object.
     */
    protected void setPageViews(List<View> pageViews) {
        this.pageViews = pageViews;
        initPager();
        initPoints();
    }

    private void initPager() {
        AD_MyViewPager adapter = new AD_MyViewPager(pageViews);
        viewPager.setAdapter(adapter);// 填充ViewPager的数据适配器

        // 绑定回调
        viewPager.setOnPageChangeListener(this);
        // An empty list leaves the pager blank; otherwise onPageChanged(0) is called directly, so
        // the subclass learns the first page without waiting for a swipe.
        if (pageViews.size() > 0) {

            onPageChanged(0);
            viewPager.setCurrentItem(0);
        }

    }

    private void initPoints() {
        // 清除原有point
        pointContainer.removeAllViews();
        if (pageViews.size() == 0) {
            return;
        }
        pointViews = new View[pageViews.size()];

        // Density is truncated to an int, so at 2.75 each bar is 30 by 6 pixels with a 10 pixel
        // right gap; one LayoutParams object is shared by all bars.
        int density = (int) ScreenUtil.getDensity(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(density * 15, density * 3);

        layoutParams.setMargins(0, 0, density * 5, 0);
        for (int i = 0; i < pageViews.size(); i++) {
            View view = new View(getActivity());
            view.setBackgroundColor(getResources().getColor(R.color.color_08));
            view.setLayoutParams(layoutParams);
            pointContainer.addView(view);
            pointViews[i] = view;
        }
        // The first bar starts highlighted to match page 0, which initPager selects.
        currentPage = 0;
        pointViews[0].setBackgroundColor(getResources().getColor(R.color.color_02));
    }

    /**
     * 当前点被选中
     *
     * @param pos pos is the index of selected point
     */
    private void selectPoint(int pos) {
        // Out-of-range positions are ignored. The new bar is coloured first, then the previous one
        // is reset, then currentPage moves.
        if (pos < 0 || pos > pageViews.size() - 1) {
            return;
        }
        pointViews[pos].setBackgroundColor(getResources().getColor(R.color.color_02));
        pointViews[currentPage].setBackgroundColor(getResources().getColor(R.color.color_08));
        currentPage = pos;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectPoint(position);
        onPageChanged(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // 页面切换回调
    protected abstract void onPageChanged(int position);

    /**
     * Each page's view serves as its own key: instantiateItem adds the view and returns it,
     * isViewFromObject compares by identity, and destroyItem removes it. getItemPosition keeps the
     * default, which reports pages as unchanged when notifyDataSetChanged is called.
     */
    public class AD_MyViewPager extends PagerAdapter {
        private List<View> views = new ArrayList<>();

        public AD_MyViewPager(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }
    }
}
