/*
 * Wraps its one inflated child in a vertical LinearLayout between a hidden header TextView and a
 * footer TextView, and reports refresh and load-more through IXScrollViewListener. Load-more
 * starts from a footer click or, with auto load, from reaching the bottom; startLoadMore sets
 * loading until the caller calls stopLoadMore, so only one load runs at a time. Refresh comes from
 * the vertical distance between press and release while at the top; the caller ends it with
 * stopRefresh, which hides the header and clears PullRefreshLayout's indicator. Callbacks hears
 * every scroll change.
 */
package com.common.android.library_common.util_common.view.xpull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.android.library_common.R;

/**
 * 支持下拉刷新与上拉加载更多的 ScrollView。布局中的内容下方自动接上“加载更多”条目。
 * 加载更多：点击该条目，或开启自动加载时滚到底部；下拉刷新：在顶部向下拖动超过阈值，
 * 外面套有 PullRefreshLayout 时由它负责。
 */
public class XScrollView extends ScrollView {

    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface Callbacks {
        void onScrollChanged();
    }

    /**
     * Pull distance needed for a refresh, in dp; at density 2 the release must be more than 120 px
     * below the press.
     */
    private static final int PULL_REFRESH_DISTANCE_DP = 60;

    private IXScrollViewListener listener;
    private Callbacks callbacks;
    private PullRefreshLayout pullRefreshLayout;
    private LinearLayout layout;
    private TextView headerView;
    private TextView footerView;
    private String refreshTime;
    private boolean pullRefreshEnable;
    private boolean pullLoadEnable;
    private boolean autoLoadEnable;
    /**
     * True from startLoadMore until stopLoadMore, and blocks further load-more calls in between.
     */
    private boolean loading;
    private boolean noMoreData;
    /**
     * Raw Y of the last press; -1 means no press is recorded, which onTouchEvent turns into a
     * distance of 0.
     */
    private float downY = -1;

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp of vertical padding for the header and footer, converted to pixels.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setPadding(0, padding, 0, padding);
        headerView.setVisibility(View.GONE);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setText(R.string.xlist_footer_more);
        footerView.setVisibility(View.GONE);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(headerView);
        // Header at index 0 and footer at index 1; onFinishInflate then puts the inflated content
        // at index 1, between the two.
        layout.addView(footerView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里的内容放到刷新头与加载更多条目之间
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            // ScrollView accepts only one child, so the inflated content is moved out before the
            // wrapper is added.
            removeView(content);
            layout.addView(content, 1);
        }
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIXScrollViewListener(IXScrollViewListener listener) {
        this.listener = listener;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setPullRefreshLayout(PullRefreshLayout layout) {
        this.pullRefreshLayout = layout;
    }

    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
        // Footer visibility follows the flag, and startLoadMore also requires the flag, so auto
        // load needs it enabled too.
        footerView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setAutoLoadEnable(boolean enable) {
        this.autoLoadEnable = enable;
    }

    public void setRefreshTime(String time) {
        this.refreshTime = time;
        headerView.setText(getResources().getString(R.string.xlist_header_last_time, time));
    }

    public void setNoMoreData(boolean noMore) {
        this.noMoreData = noMore;
        footerView.setText(noMore ? R.string.xlist_footer_nomore : R.string.xlist_footer_more);
    }

    /**
     * 刷新结束，记下本次刷新时间
     */
    public void stopRefresh(String time) {
        setRefreshTime(time);
        headerView.setVisibility(View.GONE);
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 本次加载更多结束，可以再次加载
     */
    public void stopLoadMore() {
        loading = false;
        // Restores the footer text; if setNoMoreData(true) was called during the load, the footer
        // now shows the no-more text.
        footerView.setText(noMoreData ? R.string.xlist_footer_nomore : R.string.xlist_footer_more);
    }

    private void startLoadMore() {
        // Skips a start while a load is running, after the end of the data, when load-more is off,
        // or with no listener to call.
        if (!pullLoadEnable || loading || noMoreData || listener == null) {
            return;
        }
        loading = true;
        footerView.setText(R.string.xlist_footer_loading);
        listener.onLoadMore();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            callbacks.onScrollChanged();
        }
        // 自动加载：已向下滚动且到达底部
        if (autoLoadEnable && t > 0 && t + getHeight() >= layout.getHeight()) {
            // The bottom test adds the scroll offset to the visible height and compares it with
            // the wrapper height; with 800 px visible and a 2000 px wrapper, loading starts once t
            // reaches 1200.
            startLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The press is recorded here as well, because a child that consumes ACTION_DOWN keeps
            // it from reaching onTouchEvent.
            downY = ev.getRawY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float distance = downY < 0 ? 0 : ev.getRawY() - downY;
                downY = -1;
                // Refresh needs refresh enabled, the view at the very top on release, a listener,
                // and a downward pull beyond the threshold; an upward pull gives a negative
                // distance and never qualifies.
                if (pullRefreshEnable && getScrollY() == 0 && listener != null
                        && distance > PULL_REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    // The header shows the last refresh time, so it stays hidden until
                    // setRefreshTime has supplied one.
                    if (refreshTime != null) {
                        headerView.setVisibility(View.VISIBLE);
                    }
                    if (pullRefreshLayout != null) {
                        pullRefreshLayout.setRefreshing(true);
                    }
                    listener.onRefresh();
                }
                break;
            default:
                break;
        }
        // Touches always go on to ScrollView, so a pull that starts a refresh still scrolls as
        // usual.
        return super.onTouchEvent(ev);
    }
}
