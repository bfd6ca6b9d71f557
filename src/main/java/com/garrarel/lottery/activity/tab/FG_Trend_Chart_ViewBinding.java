/*
 * Binds only rl_head into FG_Trend_Chart. It attaches no listeners, so unbind just clears that
 * field and the target, and it throws if called twice.
 */
package com.garrarel.lottery.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_Trend_Chart_ViewBinding<T extends FG_Trend_Chart> implements Unbinder
{
    protected T target;

    @UiThread
    public FG_Trend_Chart_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if rl_head is missing from the inflated layout, naming the field in the message.
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl_head = null;

        this.target = null;
    }
}
