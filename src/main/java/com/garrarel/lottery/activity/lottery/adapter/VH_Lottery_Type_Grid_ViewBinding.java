/*
 * Attaches a VH_Lottery_Type_Grid to its cell view. The text view is fetched with a class check,
 * while the two divider lines are fetched as plain views. unbind nulls all three and the holder
 * reference, and a second unbind throws IllegalStateException.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Lottery_Type_Grid_ViewBinding<T extends VH_Lottery_Type_Grid> implements Unbinder {
    protected T target;

    @UiThread
    public VH_Lottery_Type_Grid_ViewBinding(T target, View source) {
        this.target = target;

        // The holder's fields are package-private, so only a class in the same package can assign
        // them like this.
        target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.view_line_2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_type_name = null;
        target.view_line = null;
        target.view_line_2 = null;

        this.target = null;
    }
}
