/*
 * A RelativeLayout that stacks a full-size ViewPager, fed by a RecyleAdapter, with a page
 * indicator pinned to the bottom centre. Slides come in through addSlider. setInfinite switches
 * the adapter to its enlarged looping range and jumps to the adapter's start page. Auto-scroll is
 * a single Runnable re-posted on a main-looper Handler every interval milliseconds. Touch, detach
 * and attach only cancel or re-post that same Runnable, and the autoScroll flag decides whether
 * the chain continues.
 */
package com.common.android.library_autoscrollview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.common.android.library_autoscrollview.indicator.CircleIndicator;
import com.common.android.library_autoscrollview.indicator.RecyleAdapter;
import com.common.android.library_autoscrollview.slideview.BaseSliderView;

/**
 * 自动轮播图：ViewPager + 页码指示。可循环（setInfinite）、定时翻页（startAutoScroll），
 * 触摸时可暂停翻页（setStopScrollWhenTouch）。
 */
public class InfiniteIndicatorLayout extends RelativeLayout {

    /** 指示样式：AnimLine 为随翻页移动的横条，其余为圆点 */
    public enum IndicatorType {
        AnimLine, CircleNew
    }

    /**
     * The only value; setIndicatorPosition applies the bottom-centre layout whatever value it
     * gets.
     */
    public enum IndicatorPosition {
        Center_Bottom
    }

    private final ViewPager viewPager;
    private final RecyleAdapter adapter;
    private final View pagerIndicator;
    /**
     * Bound to the main looper, so scrollTask moves the ViewPager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds between pages, set by startAutoScroll and reused when a touch ends and when the
     * view is attached again.
     */
    private long interval;
    private boolean autoScroll;
    /**
     * On by default: a touch pauses auto-scroll until the finger lifts.
     */
    private boolean stopScrollWhenTouch = true;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // Ends the chain if the flag was cleared while a run was still queued.
            if (!autoScroll) {
                return;
            }
            int count = adapter.getCount();
            // When looping, count is the enlarged page count, so the wrap to page 0 happens only
            // after the last enlarged page. Without looping, 3 slides on page 2 give next = 3,
            // which wraps to 0 with a smooth scroll back.
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next >= count ? 0 : next, true);
            }
            // Re-posts even with 0 or 1 pages, so slides added later start paging without a new
            // startAutoScroll call.
            handler.postDelayed(this, interval);
        }
    };

    public InfiniteIndicatorLayout(Context context) {
        // A null type selects the circle indicator.
        this(null, context);
    }

    public InfiniteIndicatorLayout(IndicatorType type, Context context) {
        super(context);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        adapter = new RecyleAdapter(context);
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The line indicator subscribes to page scrolls itself; the circle indicator is wired
        // through setViewPager.
        if (type == IndicatorType.AnimLine) {
            LineIndicator line = new LineIndicator(context, viewPager, adapter);
            pagerIndicator = line;
        } else {
            CircleIndicator circle = new CircleIndicator(context);
            circle.setViewPager(viewPager);
            pagerIndicator = circle;
        }
        addView(pagerIndicator);
        // Replaces the default layout params that addView gave the indicator.
        setIndicatorPosition(IndicatorPosition.Center_Bottom);
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        // An 8dp bottom margin in pixels, e.g. 24 px at density 3.
        params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        pagerIndicator.setLayoutParams(params);
        if (pagerIndicator instanceof CircleIndicator) {
            ((CircleIndicator) pagerIndicator).setCentered(true);
        }
    }

    public void addSlider(BaseSliderView slider) {
        adapter.addItem(slider);
        // The indicator's size and drawing depend on the slide count, so it must measure and draw
        // again after each addition.
        pagerIndicator.requestLayout();
        pagerIndicator.invalidate();
    }

    public View getPagerIndicator() {
        return pagerIndicator;
    }

    public void setStopScrollWhenTouch(boolean stop) {
        this.stopScrollWhenTouch = stop;
    }

    /**
     * 循环播放：最后一张之后接第一张
     */
    public void setInfinite(boolean infinite) {
        adapter.setLooping(infinite);
        // Looping jumps, without animation, to the adapter's middle start page so the user can
        // swipe both ways; turning looping off returns to page 0. With no slides yet,
        // getStartPosition returns 0, so call this after adding slides.
        viewPager.setCurrentItem(infinite ? adapter.getStartPosition() : 0, false);
    }

    /**
     * 每隔 interval 毫秒翻到下一张
     */
    public void startAutoScroll(long interval) {
        this.interval = interval;
        autoScroll = true;
        // Removing first leaves only one pending run, so repeated calls do not stack timers.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is never consumed here; it still reaches the ViewPager through super.
        if (stopScrollWhenTouch && autoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(scrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Lifting or cancelling restarts the full interval instead of resuming the time
                // that was left.
                handler.removeCallbacks(scrollTask);
                handler.postDelayed(scrollTask, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending run so the handler stops paging a detached view; autoScroll stays
        // true, so onAttachedToWindow restarts it.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }
    }

    /**
     * 横条指示：整条宽度按张数等分，当前张的一段高亮，翻页时随滑动移动
     */
    private static class LineIndicator extends View {

        private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RecyleAdapter adapter;
        /**
         * 2dp in pixels, and also the view's measured height.
         */
        private final int barHeight;
        /**
         * Fractional position counted in real slides, e.g. 1.5 halfway from slide 1 to slide 2.
         */
        private float offset;

        LineIndicator(Context context, ViewPager pager, RecyleAdapter adapter) {
            super(context);
            this.adapter = adapter;
            barHeight = (int) (2 * getResources().getDisplayMetrics().density);
            trackPaint.setColor(Color.argb(80, 255, 255, 255));
            barPaint.setColor(Color.WHITE);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Maps the enlarged looping position back to its real slide before adding the
                    // swipe fraction.
                    offset = LineIndicator.this.adapter.getRealPosition(position) + positionOffset;
                    invalidate();
                }
            });
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes all the width on offer and a fixed height, whatever the spec mode.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), barHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = adapter.getRealCount();
            if (count <= 1) {
                return;
            }
            // With width 300 and 3 slides, segment = 100, and offset 2.4 draws the bar from 240 to
            // min(340, 300) = 300. Between the last and first slide, the bar is clipped at the
            // right edge and then jumps to 0.
            float segment = getWidth() / (float) count;
            canvas.drawRect(0, 0, getWidth(), barHeight, trackPaint);
            float left = (offset % count) * segment;
            canvas.drawRect(left, 0, Math.min(left + segment, getWidth()), barHeight, barPaint);
        }
    }
}
