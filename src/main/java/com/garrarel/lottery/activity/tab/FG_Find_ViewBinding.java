/*
 * Binds FG_Find's title and header fields and the ll_ssq row, and attaches a click listener to
 * each of five rows that forwards to the fragment's onClick. Each clicked view is kept in a field
 * so that unbind can detach its listener later. unbind clears the fields and listeners and may be
 * called only once.
 */
package com.garrarel.lottery.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

/**
 * The type parameter lets subclass bindings, such as the one for FG_Find_New, reuse this
 * constructor and unbind for their own target type.
 */
public class FG_Find_ViewBinding<T extends FG_Find> implements Unbinder {
    protected T target;

    private View viewSsq;
    private View viewHotZx;
    private View viewNewestPrize;
    private View viewChart;
    private View viewActivities;

    /**
     * If any required view is missing, its lookup throws, and the views after it are not bound.
     */
    @UiThread
    public FG_Find_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        // ll_ssq is both a field and a click target, so the same view is cast for the field and
        // also stored for unbind.
        view = Utils.findRequiredView(source, R.id.ll_ssq, "field 'll_ssq' and method 'onClick'");
        target.ll_ssq = Utils.castView(view, R.id.ll_ssq, "field 'll_ssq'", LinearLayout.class);
        viewSsq = view;
        // The listener forwards the click to onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining rows only take clicks: they get no field on the fragment, just a stored
        // reference for unbind.
        view = Utils.findRequiredView(source, R.id.ll_hot_zx, "method 'onClick'");
        viewHotZx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_newest_prize, "method 'onClick'");
        viewNewestPrize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chart, "method 'onClick'");
        viewChart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_activities, "method 'onClick'");
        viewActivities = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.rl_head = null;
        target.ll_ssq = null;

        viewSsq.setOnClickListener(null);
        viewSsq = null;
        viewHotZx.setOnClickListener(null);
        viewHotZx = null;
        viewNewestPrize.setOnClickListener(null);
        viewNewestPrize = null;
        viewChart.setOnClickListener(null);
        viewChart = null;
        viewActivities.setOnClickListener(null);
        viewActivities = null;

        this.target = null;
    }
}
