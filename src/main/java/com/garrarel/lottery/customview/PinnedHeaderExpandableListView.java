package com.garrarel.lottery.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * 分组列表：滚动时当前分组的标题固定在顶部，下一组标题到来时把它顶上去。
 * 固定标题由 HeaderUpdateListener 创建、填充并随之布局。
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface HeaderUpdateListener {
        ViewGroup createHeaderView();

        void onHeaderBound(ViewGroup headerView, int groupPosition);

        void onHeaderLayout(int l, int t, int r, int b);
    }

    private HeaderUpdateListener headerUpdateListener;
    private ViewGroup headerView;
    private int headerWidth;
    private int headerHeight;
    private OnGroupClickListener groupClickListener;
    private boolean headerClickExpands;

    public PinnedHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(HeaderUpdateListener listener) {
        headerUpdateListener = listener;
        headerView = listener == null ? null : listener.createHeaderView();
        requestLayout();
    }

    /**
     * @param listener         分组点击
     * @param headerClickExpands 点击固定标题时是否展开/收起该组
     */
    public void setGroupClickExpands(OnGroupClickListener listener, boolean headerClickExpands) {
        this.groupClickListener = listener;
        this.headerClickExpands = headerClickExpands;
        setOnGroupClickListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        refreshHeader();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerView != null && headerView.getVisibility() == View.VISIBLE) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (headerView != null && headerClickExpands && ev.getAction() == MotionEvent.ACTION_DOWN
                && ev.getY() < headerView.getBottom()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (headerView != null && headerClickExpands && ev.getY() < headerView.getBottom()) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                int group = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
                if (group >= 0) {
                    boolean handled = groupClickListener != null
                            && groupClickListener.onGroupClick(this, headerView, group, group);
                    if (!handled) {
                        if (isGroupExpanded(group)) {
                            collapseGroup(group);
                        } else {
                            expandGroup(group);
                        }
                    }
                }
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 按首个可见项所在的组填充固定标题，下一组标题接近时上移
     */
    protected void refreshHeader() {
        if (headerView == null || headerUpdateListener == null) {
            return;
        }
        int firstVisible = getFirstVisiblePosition();
        int group = getPackedPositionGroup(getExpandableListPosition(firstVisible));
        if (group < 0) {
            return;
        }
        headerUpdateListener.onHeaderBound(headerView, group);
        int offset = 0;
        int nextGroupPosition = getFlatListPosition(getPackedPositionForGroup(group + 1));
        View nextGroupView = getChildAt(nextGroupPosition - firstVisible);
        if (nextGroupView != null && nextGroupView.getTop() < headerHeight) {
            offset = headerHeight - nextGroupView.getTop();
        }
        headerView.layout(0, -offset, headerWidth, headerHeight - offset);
        headerUpdateListener.onHeaderLayout(0, -offset, headerWidth, headerHeight - offset);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0) {
            refreshHeader();
        }
    }
}
