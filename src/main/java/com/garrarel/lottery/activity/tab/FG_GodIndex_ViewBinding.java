/*
 * Binds FG_GodIndex's title and header fields and routes clicks on tv_my_follow_order to its
 * onClick. It keeps that view so unbind can detach the listener.
 */
package com.garrarel.lottery.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_GodIndex_ViewBinding<T extends FG_GodIndex> implements Unbinder {
    protected T target;

    private View viewMyFollowOrder;

    @UiThread
    public FG_GodIndex_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        // Binds only the click: the fragment has no field for this view, only the handler.
        view = Utils.findRequiredView(source, R.id.tv_my_follow_order, "method 'onClick'");
        viewMyFollowOrder = view;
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
        // A second unbind throws, since the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.rl_head = null;

        // Detaching the listener drops its captured reference to the fragment.
        viewMyFollowOrder.setOnClickListener(null);
        viewMyFollowOrder = null;

        this.target = null;
    }
}
