/*
 * Lazily creates a single process-wide ImageLoaderManager under the class lock and hands out its
 * one ImageLoader, so every caller shares the same loader instance.
 */
package com.common.android.library_imageloader;

/**
 * 图片加载入口：ImageLoaderManager.getInstance().getImageLoader().loadImage(...)
 */
public class ImageLoaderManager {

    private static ImageLoaderManager instance;

    private final ImageLoader imageLoader = new ImageLoader();

    private ImageLoaderManager() {
    }

    public static synchronized ImageLoaderManager getInstance() {
        if (instance == null) {
            instance = new ImageLoaderManager();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
