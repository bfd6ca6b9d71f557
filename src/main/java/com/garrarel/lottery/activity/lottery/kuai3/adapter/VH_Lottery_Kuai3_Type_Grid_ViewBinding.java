/*
 * Fills the eight @BindView fields of a VH_Lottery_Kuai3_Type_Grid from a cell root and clears
 * them again on unbind. It attaches no listeners, unlike bindings that forward clicks.
 */
package com.garrarel.lottery.activity.lottery.kuai3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Lottery_Kuai3_Type_Grid_ViewBinding<T extends VH_Lottery_Kuai3_Type_Grid> implements Unbinder {
    protected T target;

    @UiThread
    public VH_Lottery_Kuai3_Type_Grid_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the id is missing under source or the view
        // has another type, so the grid cell layout must contain all eight views.
        target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
        target.tv_prize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tv_prize'", TextView.class);
        target.iv_kuai3_num1 = Utils.findRequiredViewAsType(source, R.id.iv_kuai3_num1, "field 'iv_kuai3_num1'", ImageView.class);
        target.tv_plsu_1 = Utils.findRequiredViewAsType(source, R.id.tv_plsu_1, "field 'tv_plsu_1'", TextView.class);
        target.iv_kuai3_num2 = Utils.findRequiredViewAsType(source, R.id.iv_kuai3_num2, "field 'iv_kuai3_num2'", ImageView.class);
        target.tv_plsu_2 = Utils.findRequiredViewAsType(source, R.id.tv_plsu_2, "field 'tv_plsu_2'", TextView.class);
        target.iv_kuai3_num3 = Utils.findRequiredViewAsType(source, R.id.iv_kuai3_num3, "field 'iv_kuai3_num3'", ImageView.class);
        target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of this method, so unbind can run only once; a second call
        // throws here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_type_name = null;
        target.tv_prize = null;
        target.iv_kuai3_num1 = null;
        target.tv_plsu_1 = null;
        target.iv_kuai3_num2 = null;
        target.tv_plsu_2 = null;
        target.iv_kuai3_num3 = null;
        target.ll_type = null;

        this.target = null;
    }
}
