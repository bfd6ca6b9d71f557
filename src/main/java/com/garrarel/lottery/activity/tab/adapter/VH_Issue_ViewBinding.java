/*
 * Butter Knife binding for VH_Issue. The constructor finds the TextView with id tv_money in the
 * row and stores it in the holder, throwing IllegalStateException if it is missing or not a
 * TextView. unbind clears the field and throws if it is called again after the bindings are
 * cleared.
 */
package com.garrarel.lottery.activity.tab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Issue_ViewBinding<T extends VH_Issue> implements Unbinder {
    protected T target;

    @UiThread
    public VH_Issue_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_money = null;

        this.target = null;
    }
}
