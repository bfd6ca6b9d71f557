/*
 * Builds GradientDrawable backgrounds in code, converting stroke width and corner radius from dp
 * to pixels with the screen density.
 */
package com.common.android.library_common.util_common.shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成的形状背景
 */
public class ShapeHelper {

    /**
     * Maps a shape choice to GradientDrawable's shape constant; rectangle is the only choice
     * defined.
     */
    public enum ShapeType {
        RECTANGLE(GradientDrawable.RECTANGLE);

        private final int shape;

        ShapeType(int shape) {
            this.shape = shape;
        }
    }

    /**
     * @param fillColor   填充色
     * @param strokeColor 边框色
     * @param strokeWidth 边框宽（dp），0 为无边框
     * @param radius      圆角半径（dp）
     */
    public static GradientDrawable createRoundedDrawable(Context context, ShapeType type, int fillColor, int strokeColor,
                                                         float strokeWidth, float radius) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(type.shape);
        drawable.setColor(fillColor);
        // Stroke width is rounded to whole pixels: 0.5 dp at density 3 is 1.5, which becomes 2.
        drawable.setStroke(Math.round(strokeWidth * density), strokeColor);
        // The radius stays fractional: 4 dp at density 2.75 gives 11 px.
        drawable.setCornerRadius(radius * density);
        return drawable;
    }
}
