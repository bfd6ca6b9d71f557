/*
 * A PagerAdapter that queues the views removed in destroyItem and hands the oldest one to getView
 * as convertView when a page is created. Pages are matched by identity, so the object from
 * instantiateItem is the view itself.
 */
package com.common.android.library_autoscrollview.salvage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 回收页面视图的 PagerAdapter：移出的页面视图留作下一页的 convertView
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * 页面数据变化（增删页面）后回调
     */
    public interface PagerListener {
        void onPagerChanged();
    }

    private final Deque<View> recycled = new ArrayDeque<View>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // poll returns null while nothing has been recycled, so getView must accept a null
        // convertView.
        View view = getView(position, recycled.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        recycled.offer(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // 数据变化后全部页面重新生成
        return POSITION_NONE;
    }
}
