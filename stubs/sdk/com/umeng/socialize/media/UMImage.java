/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize, not served by any registry): only
 * the members the app calls. No WeChat, QQ or Weibo client is installed here, so authorization and
 * sharing report an error through their listeners.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share, from a URL, a resource id or a bitmap. */
public class UMImage {
    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
