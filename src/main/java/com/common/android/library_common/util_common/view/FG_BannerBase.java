/*
 * Fragment base that shows a swipeable image carousel. showBanners rebuilds an
 * InfiniteIndicatorLayout from a list of image URLs and puts it in the layout's scroll container,
 * while showEmptyBanner hides that container and shows the placeholder. Each slider carries its
 * list index in its bundle, and onSliderClick reads it back to notify the registered
 * OnBannerClickListener. Auto-scroll is stopped whenever a carousel is replaced, emptied or its
 * view destroyed, so an old carousel stops paging.
 */
package com.common.android.library_common.util_common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.android.library_autoscrollview.InfiniteIndicatorLayout;
import com.common.android.library_autoscrollview.slideview.BaseSliderView;
import com.common.android.library_autoscrollview.slideview.DefaultSliderView;
import com.common.android.library_common.R;
import com.common.android.library_common.util_ui.FG_Base;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图页面基类：图片未出来前显示占位图，图片由 showBanners 交给 InfiniteIndicatorLayout 轮播，
 * 点击某张时以其序号回调 OnBannerClickListener。
 */
public class FG_BannerBase extends FG_Base implements BaseSliderView.OnSliderClickListener {

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    /**
     * The carousel last built. Each non-empty showBanners call replaces it, and showEmptyBanner
     * stops it without clearing the field.
     */
    protected InfiniteIndicatorLayout indicatorLayout;
    /** 指示样式，null 为圆点 */
    protected InfiniteIndicatorLayout.IndicatorType indicatorType;
    /** 当前显示的图片地址，序号即点击回调的序号 */
    protected List<String> coverUrls = new ArrayList<String>();
    /** 图片出来前显示的占位图 */
    protected View placeholderView;
    /** 轮播区高度是否已按图片比例调整过 */
    protected boolean layoutAdjusted;
    /** 是否已显示过一组轮播图 */
    protected boolean bannerShown;
    /** 默认图使用第二套 */
    protected boolean useSecondDefaultImage;
    /** 本次加载是否已发出刷新完成通知 */
    protected boolean refreshNotified;
    /** 自动翻页间隔（毫秒） */
    protected int scrollInterval = 4000;

    private OnBannerClickListener onBannerClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_banner_base, container, false);
        placeholderView = view.findViewById(R.id.iv_banner_placeholder);
        return view;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
    }

    /**
     * 以 covers 为图片重建轮播；多于一张时循环并自动翻页
     */
    protected void showBanners(List<String> covers) {
        // Before onCreateView or after onDestroyView there is no view to fill, so the call is
        // ignored and coverUrls stays unchanged.
        if (getView() == null) {
            return;
        }
        // Stored before the empty check, so a null or empty request also replaces the previous
        // list.
        coverUrls = covers;
        RelativeLayout scrollView = (RelativeLayout) getView().findViewById(R.id.rlScrlooView);
        if (covers == null || covers.isEmpty()) {
            showEmptyBanner(scrollView);
            return;
        }
        if (indicatorLayout != null) {
            indicatorLayout.stopAutoScroll();
        }
        // A new layout is built on each call, so sliders from the old list never mix with the new
        // ones.
        indicatorLayout = new InfiniteIndicatorLayout(indicatorType, getActivity());
        for (int i = 0; i < covers.size(); i++) {
            DefaultSliderView slider = new DefaultSliderView(getActivity());
            slider.setDefaultImage(useSecondDefaultImage ? R.drawable.bg_nomal_two : R.drawable.img_default_banner);
            slider.image(covers.get(i))
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(this);
            // Each slider stores its index so a click maps back to its position in covers: the
            // third URL reports 2.
            slider.getBundle().putInt("index", i);
            indicatorLayout.addSlider(slider);
        }
        // Clearing previous children first keeps exactly one carousel in the container.
        scrollView.removeAllViews();
        scrollView.addView(indicatorLayout);
        scrollView.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
        bannerShown = true;
        // A single image is shown without looping or auto-scroll. Two or more images loop and page
        // every scrollInterval ms, 4000 by default.
        if (covers.size() > 1) {
            indicatorLayout.setInfinite(true);
            indicatorLayout.startAutoScroll(scrollInterval);
        } else {
            indicatorLayout.setInfinite(false);
        }
    }

    /**
     * 没有轮播图：收起轮播区，显示占位图
     */
    protected void showEmptyBanner(RelativeLayout scrollView) {
        if (indicatorLayout != null) {
            indicatorLayout.stopAutoScroll();
        }
        // findViewById returns null when the layout lacks the container, so each view is checked
        // before use.
        if (scrollView != null) {
            scrollView.removeAllViews();
            scrollView.setVisibility(View.GONE);
        }
        if (placeholderView != null) {
            placeholderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        if (onBannerClickListener != null) {
            // Reads back the index that showBanners put into the slider's bundle.
            onBannerClickListener.onBannerClick(slider.getBundle().getInt("index"));
        }
    }

    @Override
    public void onDestroyView() {
        // Stops paging before the view is torn down, so the carousel does not go on scrolling
        // after its view is gone.
        if (indicatorLayout != null) {
            indicatorLayout.stopAutoScroll();
        }
        super.onDestroyView();
    }
}
