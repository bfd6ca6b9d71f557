/*
 * Loads an image from a URL or file path with Glide as a bitmap and shows it in an ImageView.
 * There are two forms. The first can show a placeholder resource while loading and on error. The
 * second uses a BitmapImageViewTarget subclass that reports start, success and failure to an
 * ImageLoadListener. That form shows no placeholder or error drawable of its own, since its start
 * and failure overrides skip the super calls.
 */
package com.common.android.library_imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 用 Glide 把网络地址或本地文件路径的图片显示到 ImageView
 */
public class ImageLoader {

    /**
     * @param placeholderRes 加载中与加载失败时显示的图，0 为不显示
     */
    public void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        BitmapRequestBuilder<String, Bitmap> request = Glide.with(context).load(url).asBitmap();
        if (placeholderRes != 0) {
            // A resource id of 0 skips both calls, so Glide's defaults apply; otherwise the one
            // resource serves as both the loading image and the error image.
            request = request.placeholder(placeholderRes).error(placeholderRes);
        }
        request.into(imageView);
    }

    /**
     * 加载并显示，结果交给 listener
     */
    public void loadImage(Context context, String url, ImageView imageView, final ImageLoadListener listener) {
        Glide.with(context).load(url).asBitmap().into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // 加载期间视图保留原有的图（如默认图）
                if (listener != null) {
                    listener.onLoadStart();
                }
            }

            // The super call sets the bitmap on the ImageView first, so the listener runs after
            // the view already shows the image.
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                super.onResourceReady(resource, glideAnimation);
                if (listener != null) {
                    listener.onLoadSuccess(resource);
                }
            }

            // Without a super call no error drawable is put on the view; it keeps whatever it
            // showed before, and only the listener hears of the failure.
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }
        });
    }
}
