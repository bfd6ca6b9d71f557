package com.common.android.library_imageloader;

import android.graphics.Bitmap;

/**
 * 图片加载结果
 */
public interface ImageLoadListener {

    /** 图片已加载并显示，bitmap 为加载到的图片 */
    void onLoadSuccess(Bitmap bitmap);

    /** 加载失败（地址为空、下载或解码失败） */
    default void onLoadFailed() {
    }

    /** 开始加载 */
    default void onLoadStart() {
    }
}
