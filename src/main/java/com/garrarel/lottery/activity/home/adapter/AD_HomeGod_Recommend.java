/*
 * Feeds a fixed list of prebuilt page views to a ViewPager. setViews supplies the list, and each
 * page is added to or removed from the container by its position, with the view itself serving as
 * the page key.
 */
package com.garrarel.lottery.activity.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AD_HomeGod_Recommend extends PagerAdapter{

    private List<View> views;
    VH_HomeGod_Recommend holder;

    public AD_HomeGod_Recommend(Context context){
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
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    /**
     * Call this before the pager asks for getCount, because getCount reads the list's size
     * directly.
     */
    public void setViews(List<View> views){
        this.views = views;
    }

}
