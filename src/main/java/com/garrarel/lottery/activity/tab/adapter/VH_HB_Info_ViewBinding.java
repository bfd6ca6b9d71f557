/*
 * Generated binder that finds the holder's three text views inside an inflated row and assigns
 * them to its fields. unbind must be called once when the row is released.
 */
package com.garrarel.lottery.activity.tab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_HB_Info_ViewBinding<T extends VH_HB_Info> implements Unbinder {
    protected T target;

    @UiThread
    public VH_HB_Info_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not a TextView, so
        // a layout change fails here rather than later in bindData.
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_lott = Utils.findRequiredViewAsType(source, R.id.tv_lott, "field 'tv_lott'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails fast instead of silently clearing an already-cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_money = null;
        target.tv_time = null;
        target.tv_lott = null;

        this.target = null;
    }
}
