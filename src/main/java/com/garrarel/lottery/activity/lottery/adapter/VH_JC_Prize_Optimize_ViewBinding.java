/*
 * Connects a VH_JC_Prize_Optimize holder to its row view. The constructor looks up ten views by id
 * in the given source view and stores each one in the matching holder field. unbind later clears
 * those same fields. The binding keeps the holder in target between the two calls, so unbind must
 * come after construction and works only once. Each required lookup fails at bind time if the id
 * is absent from the layout or the view is not of the requested class.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.garrarel.lottery.R;

public class VH_JC_Prize_Optimize_ViewBinding<T extends VH_JC_Prize_Optimize> implements Unbinder {
    protected T target;

    @UiThread
    public VH_JC_Prize_Optimize_ViewBinding(T target, View source) {
        this.target = target;

        target.ll_buy_name = Utils.findRequiredViewAsType(source, R.id.ll_buy_name, "field 'll_buy_name'", LinearLayout.class);
        target.tv_buy_name = Utils.findRequiredViewAsType(source, R.id.tv_buy_name, "field 'tv_buy_name'", TextView.class);
        target.iv_arror = Utils.findRequiredViewAsType(source, R.id.iv_arror, "field 'iv_arror'", ImageView.class);
        target.tv_one_prize = Utils.findRequiredViewAsType(source, R.id.tv_one_prize, "field 'tv_one_prize'", TextView.class);
        target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
        target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
        target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", TextView.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.tv_pract_prize = Utils.findRequiredViewAsType(source, R.id.tv_pract_prize, "field 'tv_pract_prize'", TextView.class);
        target.lv_game_detail = Utils.findRequiredViewAsType(source, R.id.lv_game_detail, "field 'lv_game_detail'", MyListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_buy_name = null;
        target.tv_buy_name = null;
        target.iv_arror = null;
        target.tv_one_prize = null;
        target.ll_count = null;
        target.tv_reduce = null;
        target.et_count = null;
        target.tv_add = null;
        target.tv_pract_prize = null;
        target.lv_game_detail = null;

        // Dropping the holder reference marks this binding as spent and stops it from keeping the
        // holder reachable.
        this.target = null;
    }
}
