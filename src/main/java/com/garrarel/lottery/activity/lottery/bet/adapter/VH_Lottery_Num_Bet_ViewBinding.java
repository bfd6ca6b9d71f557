/*
 * Attaches the delete icon, number text, hint text and divider of one number bet row to a
 * VH_Lottery_Num_Bet holder; unbind nulls them again. A second unbind throws
 * IllegalStateException.
 */
package com.garrarel.lottery.activity.lottery.bet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Lottery_Num_Bet_ViewBinding<T extends VH_Lottery_Num_Bet> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Lottery_Num_Bet_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_lottery_number = Utils.findRequiredViewAsType(source, R.id.tv_lottery_number, "field 'tv_lottery_number'", TextView.class);
    target.tv_lottery_hint = Utils.findRequiredViewAsType(source, R.id.tv_lottery_hint, "field 'tv_lottery_hint'", TextView.class);
    // The divider is needed only as a plain View, so it is looked up without a type check.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_delete = null;
    target.tv_lottery_number = null;
    target.tv_lottery_hint = null;
    target.view_line = null;

    this.target = null;
  }
}
