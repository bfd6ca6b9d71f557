/*
 * ListView that drives two listener callbacks: onLoadMore from the footer or from scrolling to the
 * end, and onRefresh from a long downward drag released at the top. loading and noMoreData gate
 * load-more, so the listener gets one call per round until the host calls stopLoadMore or clears
 * noMoreData. The footer text mirrors these states, and onTouchEvent only measures gestures,
 * always passing the event on to ListView.
 */
package com.common.android.library_common.util_common.view.xpull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.R;

/**
 * 支持下拉刷新与上拉加载更多的列表。
 * 加载更多：底部条目被点击，或开启自动加载时列表滚到底部；加载期间不再重复触发，
 * 直到 stopLoadMore；setNoMoreData(true) 后不再加载。
 * 下拉刷新：列表在顶部时向下拖动超过阈值；外面套有 PullRefreshLayout 时由它负责。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Minimum downward drag, converted with density at release: 60 dp at density 3 needs more than
     * 180 px.
     */
    private static final int PULL_REFRESH_DISTANCE_DP = 60;

    private IXListViewListener listener;
    private PullRefreshLayout pullRefreshLayout;
    private TextView footerView;
    private boolean pullRefreshEnable;
    private boolean pullLoadEnable;
    private boolean autoLoadEnable;
    private boolean loading;
    private boolean noMoreData;
    /**
     * Raw Y of the current press, or -1 when none is tracked, so a release with no recorded press
     * counts as zero distance.
     */
    private float downY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installs this list as its own scroll listener, which onScroll relies on. A later outside
        // setOnScrollListener call replaces it, and auto-loading would no longer run.
        super.setOnScrollListener(this);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerView.setPadding(0, padding, 0, padding);
        // The footer exists from construction but is attached only by setPullLoadEnable(true).
        footerView.setText(R.string.xlist_footer_more);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshLayout(PullRefreshLayout layout) {
        this.pullRefreshLayout = layout;
    }

    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        // Adds or removes the footer only on a real state change, so repeated calls never attach
        // it twice.
        if (enable && !pullLoadEnable) {
            addFooterView(footerView, null, true);
        } else if (!enable && pullLoadEnable) {
            removeFooterView(footerView);
        }
        this.pullLoadEnable = enable;
    }

    public void setAutoLoadEnable(boolean enable) {
        this.autoLoadEnable = enable;
    }

    public void setNoMoreData(boolean noMore) {
        this.noMoreData = noMore;
        footerView.setText(noMore ? R.string.xlist_footer_nomore : R.string.xlist_footer_more);
    }

    /**
     * 本次加载更多结束，可以再次加载
     */
    public void stopLoadMore() {
        loading = false;
        footerView.setText(noMoreData ? R.string.xlist_footer_nomore : R.string.xlist_footer_more);
    }

    private void startLoadMore() {
        // Each guard stops an unwanted call: the feature is off, a load is still pending, nothing
        // is left, or there is no listener.
        if (!pullLoadEnable || loading || noMoreData || listener == null) {
            return;
        }
        // Set before calling out, so a scroll during the listener's work cannot start a second
        // load.
        loading = true;
        footerView.setText(R.string.xlist_footer_loading);
        listener.onLoadMore();
    }

    private int dataCount() {
        // Adapter rows minus header and footer views: 10 items plus the footer gives 10, and a
        // list showing only the footer gives 0, so it never auto-loads.
        return getAdapter() == null ? 0 : getAdapter().getCount() - getHeaderViewsCount() - getFooterViewsCount();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A positive distance means the finger moved down: pressed at 400 and released at
                // 700 gives 300.
                float distance = downY < 0 ? 0 : ev.getRawY() - downY;
                downY = -1;
                // The list is at the top when the first row is visible and its top has not
                // scrolled above the padding, or when the list has no children.
                boolean atTop = getFirstVisiblePosition() == 0
                        && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
                // Fires once per qualifying release, regardless of any pending load. If a
                // PullRefreshLayout is set, its spinner is shown before the listener runs.
                if (pullRefreshEnable && atTop && listener != null
                        && distance > PULL_REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    if (pullRefreshLayout != null) {
                        pullRefreshLayout.setRefreshing(true);
                    }
                    listener.onRefresh();
                }
                break;
            default:
                break;
        }
        // Scrolling and item clicks keep working because every event still reaches ListView.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Also called after layout changes, not only on user scrolls; repeats while the end stays
     * visible are absorbed by startLoadMore's loading flag. Example: 20 rows plus the footer give
     * a total of 21, and first visible 14 with 7 visible reaches 21.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 自动加载：列表已被滚动且底部条目露出
        if (autoLoadEnable && firstVisibleItem > 0 && dataCount() > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }
}
