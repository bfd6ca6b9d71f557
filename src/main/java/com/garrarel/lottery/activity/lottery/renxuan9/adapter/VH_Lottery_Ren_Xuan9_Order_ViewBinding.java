/*
 * Links each @BindView field of VH_Lottery_Ren_Xuan9_Order to the view with the same id inside the
 * row and clears the links in unbind. The constructor assigns all nine fields and unbind nulls the
 * same nine, so the holder's annotations and both lists must change together.
 */
package com.garrarel.lottery.activity.lottery.renxuan9.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Lottery_Ren_Xuan9_Order_ViewBinding<T extends VH_Lottery_Ren_Xuan9_Order> implements Unbinder {
    protected T target;

    @UiThread
    public VH_Lottery_Ren_Xuan9_Order_ViewBinding(T target, View source) {
        // findRequiredViewAsType throws if an id is missing from the layout or belongs to a view
        // of another type, so the row layout must contain all nine ids.
        this.target = target;

        target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
        target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);

        target.ll_num_0 = Utils.findRequiredViewAsType(source, R.id.ll_num_0, "field 'll_num_0'", LinearLayout.class);
        target.ll_num_1 = Utils.findRequiredViewAsType(source, R.id.ll_num_1, "field 'll_num_1'", LinearLayout.class);
        target.ll_num_2 = Utils.findRequiredViewAsType(source, R.id.ll_num_2, "field 'll_num_2'", LinearLayout.class);
        target.tv_num_0 = Utils.findRequiredViewAsType(source, R.id.tv_num_0, "field 'tv_num_0'", TextView.class);
        target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
        target.tv_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);

        target.ll_spf = Utils.findRequiredViewAsType(source, R.id.ll_spf, "field 'll_spf'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws, so each binding can be cleared only
        // once. Nulling the fields drops the holder's references to the row's views.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_major_name = null;
        target.tv_guest_name = null;
        target.ll_num_0 = null;
        target.ll_num_1 = null;
        target.ll_num_2 = null;
        target.tv_num_0 = null;
        target.tv_num_1 = null;
        target.tv_num_2 = null;
        target.ll_spf = null;
        this.target = null;
    }
}
