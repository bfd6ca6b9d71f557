/*
 * Draws one dot per real slide, in a row with centres 4 radii apart, then paints the current
 * page's dot in the fill colour. With a RecyleAdapter it counts and positions by real slides, so a
 * looping pager still shows one dot per slide; any other adapter is used as it is. It redraws only
 * on page selection, so the highlight jumps from dot to dot rather than following the swipe.
 */
package com.common.android.library_autoscrollview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点页码指示：每张一个圆点，当前张的圆点填充色不同
 */
public class CircleIndicator extends View {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3dp in pixels, which sets both the dot size and the spacing.
     */
    private final float radius;
    private boolean centered;
    /**
     * Null until setViewPager is called. realPosition is reached only from onDraw after count > 1,
     * and a count above 1 needs a pager.
     */
    private ViewPager viewPager;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(Color.argb(126, 255, 255, 255));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.GRAY);
        strokePaint.setStrokeWidth(1);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
    }

    /**
     * 跟随 viewPager 的当前页
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        // The measured width depends on the pager's slide count, so the view measures again.
        requestLayout();
        invalidate();
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    private int realCount() {
        // Falls back to the adapter's own count, or 0 when there is no pager or no adapter.
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter instanceof RecyleAdapter) {
            return ((RecyleAdapter) adapter).getRealCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    private int realPosition() {
        PagerAdapter adapter = viewPager.getAdapter();
        int position = viewPager.getCurrentItem();
        return adapter instanceof RecyleAdapter ? ((RecyleAdapter) adapter).getRealPosition(position) : position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = realCount();
        // With 3 slides, radius 9 px and no padding, the desired size is 108 by 19; resolveSize
        // then applies the parent's constraints.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 4 * radius);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = realCount();
        // With one slide or none, nothing is drawn, although onMeasure still reserves the space.
        if (count <= 1) {
            return;
        }
        float spacing = 4 * radius;
        // The first dot's centre sits half a spacing inside the left padding.
        float left = getPaddingLeft() + spacing / 2;
        if (centered) {
            // Shifts the row by half the spare width. With width 300 and 3 dots at spacing 36:
            // left = 18 + (300 − 108) / 2 = 114, so the centres are 114, 150 and 186.
            left += (getWidth() - getPaddingLeft() - getPaddingRight() - count * spacing) / 2f;
        }
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            float cx = left + i * spacing;
            canvas.drawCircle(cx, cy, radius, pagePaint);
            // The ring is drawn only when the width is positive, so setStrokeWidth(0) removes it.
            if (strokePaint.getStrokeWidth() > 0) {
                canvas.drawCircle(cx, cy, radius, strokePaint);
            }
        }
        // Drawn last, so the fill covers both the current dot and its ring.
        canvas.drawCircle(left + realPosition() * spacing, cy, radius, fillPaint);
    }
}
