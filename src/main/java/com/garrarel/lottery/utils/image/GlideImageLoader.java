package com.garrarel.lottery.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Adapts Glide to the UnicornImageLoader interface so images are fetched through Glide; only
 * asynchronous loading works, and loadImageSync returns null on every call.
 */
public class GlideImageLoader implements UnicornImageLoader {

    private Context context;

    public GlideImageLoader(Context context) {
        // Keeping the application context ties Glide requests to the app lifetime rather than to a
        // single screen.
        this.context = context.getApplicationContext();
    }

    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // The bitmap is requested at the given width and height, and the outcome is reported only
        // through the listener; with a null listener the result is dropped.
        Glide.with(context)
                .load(uri)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(width, height) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

                        if (listener != null) {

                            listener.onLoadComplete(bitmap);
                        }

                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {

                        if (listener != null) {
                            // The exception from Glide is passed on unchanged.
                            listener.onLoadFailed(e);
                        }

                    }
                });
    }
}
