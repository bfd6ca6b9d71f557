/*
 * Reads the display's current pixel width and density factor from the context's resource metrics.
 * The width follows the current orientation.
 */
package com.common.android.library_common.util_common.screen;

import android.content.Context;

/**
 * 屏幕宽度与密度
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
