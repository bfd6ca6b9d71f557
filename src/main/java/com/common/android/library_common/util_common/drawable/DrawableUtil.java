/*
 * Returns a Bitmap for any Drawable: it reuses the bitmap a BitmapDrawable already holds, and
 * otherwise renders the drawable onto a new ARGB_8888 bitmap at its intrinsic size.
 */
package com.common.android.library_common.util_common.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Drawable 转 Bitmap
 */
public class DrawableUtil {

    public static Bitmap toBitmap(Drawable drawable) {
        // This returns the drawable's own bitmap, so changes to it show in the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as ColorDrawable, report -1. Clamping gives
        // them a 1×1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
