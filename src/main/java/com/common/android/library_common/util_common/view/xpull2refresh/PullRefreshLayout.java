/*
 * SwipeRefreshLayout subclass whose only addition is a named switch for pull-to-refresh.
 */
package com.common.android.library_common.util_common.view.xpull2refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新容器（支持库的 SwipeRefreshLayout）。内容视图滚到顶部后继续下拉即触发 OnRefreshListener.onRefresh。
 */
public class PullRefreshLayout extends SwipeRefreshLayout {

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否允许下拉刷新
     */
    public void setPullDataEnable(boolean enable) {
        // Uses the view's enabled flag, which SwipeRefreshLayout checks before taking over a pull.
        // The flag does not propagate to child views.
        setEnabled(enable);
    }
}
