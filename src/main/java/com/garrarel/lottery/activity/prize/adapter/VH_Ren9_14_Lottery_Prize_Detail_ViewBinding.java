/*
 * Looks up the six views of a VH_Ren9_14_Lottery_Prize_Detail in the row by id and stores them in
 * its fields. ButterKnife's Utils throw when an id is missing or, for typed lookups, when the view
 * is of the wrong class. unbind clears all six fields and the target, and a repeated unbind
 * throws.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Ren9_14_Lottery_Prize_Detail_ViewBinding<T extends VH_Ren9_14_Lottery_Prize_Detail> implements Unbinder {
    protected T target;

    @UiThread
    public VH_Ren9_14_Lottery_Prize_Detail_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_prize_name = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'tv_prize_name'", TextView.class);
        target.tv_prize_nums = Utils.findRequiredViewAsType(source, R.id.tv_prize_nums, "field 'tv_prize_nums'", TextView.class);
        target.tv_prize_money = Utils.findRequiredViewAsType(source, R.id.tv_prize_money, "field 'tv_prize_money'", TextView.class);
        // The container must be a RelativeLayout in the layout, or the typed lookup fails.
        target.ll_prize_img = Utils.findRequiredViewAsType(source, R.id.ll_prize_img, "field 'll_prize_img'", RelativeLayout.class);
        target.iv_prize = Utils.findRequiredViewAsType(source, R.id.iv_prize, "field 'iv_prize'", ImageView.class);
        // view_line only needs to exist; any View subclass is accepted.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_prize_name = null;
        target.tv_prize_nums = null;
        target.tv_prize_money = null;
        target.ll_prize_img = null;
        target.iv_prize = null;
        target.view_line = null;

        this.target = null;
    }
}
