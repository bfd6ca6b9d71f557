/*
 * Binds FG_DrawNumber_List's title, header and follow button views from the inflated layout, and
 * routes clicks on the button to the fragment's onClick. unbind clears those fields and the
 * listener, and it may run only once.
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

public class FG_DrawNumber_List_ViewBinding<T extends FG_DrawNumber_List> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View viewMyFollowOrder;

    @UiThread
    public FG_DrawNumber_List_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        // One lookup serves both the field and the click binding; if the view is missing, the
        // required lookup throws with the given description.
        view = Utils.findRequiredView(source, R.id.tv_my_follow_order, "field 'tv_my_follow_order' and method 'onClick'");
        target.tv_my_follow_order = Utils.castView(view, R.id.tv_my_follow_order, "field 'tv_my_follow_order'", TextView.class);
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
        // A second call throws, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.rl_head = null;
        target.tv_my_follow_order = null;

        viewMyFollowOrder.setOnClickListener(null);
        viewMyFollowOrder = null;

        this.target = null;
    }
}
