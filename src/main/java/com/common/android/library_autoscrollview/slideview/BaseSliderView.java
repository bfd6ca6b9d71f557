/*
 * Describes one carousel slide and builds its view on demand. Chained setters record the image
 * URL, placeholder, scale type and listeners. A subclass's getView calls bindEventAndShow to set
 * up clicks and start the image load through the shared ImageLoaderManager loader. Load results go
 * to the image-load listener that was set when the view was bound.
 */
package com.common.android.library_autoscrollview.slideview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.common.android.library_imageloader.ImageLoadListener;
import com.common.android.library_imageloader.ImageLoaderManager;

/**
 * 轮播中的一页：图片地址、默认图、缩放方式、点击与加载回调，附带一个 Bundle 供调用方存放自己的数据
 */
public abstract class BaseSliderView {

    public enum ScaleType {
        CenterCrop
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context context;
    /**
     * getBundle returns this same Bundle, so callers change it in place and can read it back in
     * the click callback.
     */
    private final Bundle bundle = new Bundle();
    private String url;
    /**
     * 0 means no placeholder; in that case bindEventAndShow skips setImageResource.
     */
    private int defaultImage;
    private ScaleType scaleType;
    private OnSliderClickListener onSliderClickListener;
    private ImageLoadListener imageLoadListener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setDefaultImage(int resId) {
        this.defaultImage = resId;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.onSliderClickListener = listener;
        return this;
    }

    public void setOnImageLoadListener(ImageLoadListener listener) {
        this.imageLoadListener = listener;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * 生成这一页的视图（每次调用生成一个新视图）
     */
    public abstract View getView();

    /**
     * 设置点击并把图片加载到 target
     */
    protected void bindEventAndShow(View view, ImageView target) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSliderClickListener != null) {
                    // Passes the slide rather than the clicked view, so one listener can serve
                    // many slides and read each slide's bundle.
                    onSliderClickListener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        // Any value other than CenterCrop, null included, falls back to FIT_XY.
        target.setScaleType(scaleType == ScaleType.CenterCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY);
        if (defaultImage != 0) {
            // The placeholder is shown before the load starts, until the loader replaces it.
            target.setImageResource(defaultImage);
        }
        // Captured at bind time, so a listener set later does not reach views that were already
        // built.
        final ImageLoadListener listener = imageLoadListener;
        ImageLoaderManager.getInstance().getImageLoader().loadImage(context, url, target, new ImageLoadListener() {
            @Override
            public void onLoadSuccess(android.graphics.Bitmap bitmap) {
                if (listener != null) {
                    listener.onLoadSuccess(bitmap);
                }
            }

            @Override
            public void onLoadFailed() {
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }
}
