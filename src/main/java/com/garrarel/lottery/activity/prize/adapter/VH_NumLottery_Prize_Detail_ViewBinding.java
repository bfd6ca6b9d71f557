/*
 * Wires the five view fields of a VH_NumLottery_Prize_Detail to children of the inflated row, and
 * clears them again on unbind. The constructor must run before bindData, because bindData reads
 * these fields directly. Unbind may be called only once per binding.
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

public class VH_NumLottery_Prize_Detail_ViewBinding<T extends VH_NumLottery_Prize_Detail> implements Unbinder {
  protected T target;

  @UiThread
  public VH_NumLottery_Prize_Detail_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not of
    // the given class, so a layout missing any of these five ids fails here rather than later in
    // bindData.
    target.tv_prize_name = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'tv_prize_name'", TextView.class);
    target.tv_prize_nums = Utils.findRequiredViewAsType(source, R.id.tv_prize_nums, "field 'tv_prize_nums'", TextView.class);
    target.tv_prize_money = Utils.findRequiredViewAsType(source, R.id.tv_prize_money, "field 'tv_prize_money'", TextView.class);
    target.ll_prize_img = Utils.findRequiredViewAsType(source, R.id.ll_prize_img, "field 'll_prize_img'", RelativeLayout.class);
    target.iv_prize = Utils.findRequiredViewAsType(source, R.id.iv_prize, "field 'iv_prize'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_prize_name = null;
    target.tv_prize_nums = null;
    target.tv_prize_money = null;
    target.ll_prize_img = null;
    target.iv_prize = null;

    this.target = null;
  }
}
