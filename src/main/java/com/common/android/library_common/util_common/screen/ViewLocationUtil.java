/*
 * Computes screen coordinates for showing a popup next to an anchor view.
 */
package com.common.android.library_common.util_common.screen;

import android.view.View;

/**
 * 弹窗显示位置
 */
public class ViewLocationUtil {

    /**
     * 弹窗以 Gravity.TOP|START 显示时的坐标：紧贴锚点视图下方左对齐；
     * 下方放不下 content 的高度时改到锚点上方。
     */
    public static int[] getPopupLocation(View anchor, View content) {
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        // MeasureSpec.UNSPECIFIED used as a whole spec means size 0 with no limit, so content
        // reports its natural height before it is attached.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentHeight = content.getMeasuredHeight();
        int[] location = new int[2];
        location[0] = anchorLocation[0];
        int below = anchorLocation[1] + anchor.getHeight();
        // Flips above the anchor only when it overflows below and fits above. Example: anchor at y
        // 1700, height 100, content 300, screen 1920: below is 1800, 2100 exceeds 1920 and 1700 ≥
        // 300, so y becomes 1400.
        if (below + contentHeight > screenHeight && anchorLocation[1] >= contentHeight) {
            location[1] = anchorLocation[1] - contentHeight;
        } else {
            location[1] = below;
        }
        return location;
    }
}
