/*
 * PagerAdapter over a list of BaseSliderView. Without looping it shows one page per slider. With
 * looping it reports LOOP_PAGES pages and maps page n to slider n % size, so a pager started in
 * the middle can be swiped far in both directions. Every data change goes through
 * notifyDataSetChanged, which also tells the optional PagerListener.
 */
package com.common.android.library_autoscrollview.indicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_autoscrollview.salvage.RecyclingPagerAdapter;
import com.common.android.library_autoscrollview.slideview.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播页适配器。循环时页数放大，第 n 页对应第 n % 实际页数 张
 */
public class RecyleAdapter extends RecyclingPagerAdapter {

    private static final int LOOP_PAGES = 100000;

    private final List<BaseSliderView> sliders = new ArrayList<BaseSliderView>();
    private boolean looping;
    private PagerListener pagerListener;

    public RecyleAdapter(Context context) {
    }

    public void addItem(BaseSliderView slider) {
        sliders.add(slider);
        notifyDataSetChanged();
    }

    public void clear() {
        sliders.clear();
        notifyDataSetChanged();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        notifyDataSetChanged();
    }

    public void setPagerListener(PagerListener listener) {
        this.pagerListener = listener;
    }

    public int getRealCount() {
        return sliders.size();
    }

    public int getRealPosition(int position) {
        // An empty list maps to 0 rather than dividing by zero.
        return sliders.isEmpty() ? 0 : position % sliders.size();
    }

    /**
     * 循环时放在中间附近、对应第 0 张的起始页
     */
    public int getStartPosition() {
        if (!looping || sliders.isEmpty()) {
            return 0;
        }
        int middle = LOOP_PAGES / 2;
        // Rounded down to a multiple of the slide count so the page maps to slide 0; with 3
        // slides, 50000 − 50000 % 3 = 49998.
        return middle - middle % sliders.size();
    }

    @Override
    public int getCount() {
        if (sliders.isEmpty()) {
            return 0;
        }
        // An empty list gives 0 pages even when looping.
        return looping ? LOOP_PAGES : sliders.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // The slider builds a new view on each call; convertView is not reused here.
        return sliders.get(getRealPosition(position)).getView();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (pagerListener != null) {
            pagerListener.onPagerChanged();
        }
    }
}
