/*
 * Wires a VH_Ren14lottery_Prize_List to an inflated row. The constructor looks up each required
 * view in the source by id and stores it in the matching holder field, and unbind later clears
 * those fields. Lookups go through ButterKnife's Utils, which throw when a view is absent or of
 * another type, so the layout must contain all seventeen ids. The binding keeps the holder in
 * target until unbind, and a second unbind is rejected.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Ren14lottery_Prize_List_ViewBinding<T extends VH_Ren14lottery_Prize_List> implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses null here to detect a repeated
     * call.
     */
    protected T target;

    /**
     * Annotated to run on the UI thread; source must be the view that contains the row's ids.
     */
    @UiThread
    public VH_Ren14lottery_Prize_List_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing.
        target.tv_lottery_issue_time = Utils.findRequiredViewAsType(source, R.id.tv_lottery_issue_time, "field 'tv_lottery_issue_time'", TextView.class);
        target.ll_ren14 = Utils.findRequiredViewAsType(source, R.id.ll_ren14, "field 'll_ren14'", LinearLayout.class);
        target.tv_ren14_1 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_1, "field 'tv_ren14_1'", TextView.class);
        target.tv_ren14_2 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_2, "field 'tv_ren14_2'", TextView.class);
        target.tv_ren14_3 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_3, "field 'tv_ren14_3'", TextView.class);
        target.tv_ren14_4 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_4, "field 'tv_ren14_4'", TextView.class);
        target.tv_ren14_5 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_5, "field 'tv_ren14_5'", TextView.class);
        target.tv_ren14_6 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_6, "field 'tv_ren14_6'", TextView.class);
        target.tv_ren14_7 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_7, "field 'tv_ren14_7'", TextView.class);
        target.tv_ren14_8 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_8, "field 'tv_ren14_8'", TextView.class);
        target.tv_ren14_9 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_9, "field 'tv_ren14_9'", TextView.class);
        target.tv_ren14_10 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_10, "field 'tv_ren14_10'", TextView.class);
        target.tv_ren14_11 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_11, "field 'tv_ren14_11'", TextView.class);
        target.tv_ren14_12 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_12, "field 'tv_ren14_12'", TextView.class);
        target.tv_ren14_13 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_13, "field 'tv_ren14_13'", TextView.class);
        target.tv_ren14_14 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_14, "field 'tv_ren14_14'", TextView.class);
        // The ImageView class is checked, so a view with this id of another type fails the lookup.
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_lottery_issue_time = null;
        target.ll_ren14 = null;
        target.tv_ren14_1 = null;
        target.tv_ren14_2 = null;
        target.tv_ren14_3 = null;
        target.tv_ren14_4 = null;
        target.tv_ren14_5 = null;
        target.tv_ren14_6 = null;
        target.tv_ren14_7 = null;
        target.tv_ren14_8 = null;
        target.tv_ren14_9 = null;
        target.tv_ren14_10 = null;
        target.tv_ren14_11 = null;
        target.tv_ren14_12 = null;
        target.tv_ren14_13 = null;
        target.tv_ren14_14 = null;
        target.iv_arrow = null;

        this.target = null;
    }
}
