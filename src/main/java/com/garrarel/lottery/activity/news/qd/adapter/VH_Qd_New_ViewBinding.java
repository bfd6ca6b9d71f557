/*
 * Finds the single title view by id for VH_Qd_New, stores it in tv_new_title and clears it in
 * unbind. A second unbind throws IllegalStateException.
 */
package com.garrarel.lottery.activity.news.qd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Qd_New_ViewBinding< T extends VH_Qd_New > implements Unbinder {
    protected T target;

    @UiThread
    public VH_Qd_New_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if tv_new_title is missing from the source view or is not a TextView.
        target.tv_new_title = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tv_new_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tv_new_title = null;

        this.target = null;
    }
}
