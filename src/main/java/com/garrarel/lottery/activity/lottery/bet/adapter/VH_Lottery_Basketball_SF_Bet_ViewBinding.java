/*
 * Connects VH_Lottery_Basketball_SF_Bet's view fields to the views of a single-option row layout
 * and releases them again. The constructor looks up each id under source and assigns the view to
 * target, failing if a view is missing or of another type. unbind nulls the same fields, then
 * clears target so a second call throws.
 */
package com.garrarel.lottery.activity.lottery.bet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Lottery_Basketball_SF_Bet_ViewBinding<T extends VH_Lottery_Basketball_SF_Bet> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect repeated calls.
   */
  protected T target;

  @UiThread
  public VH_Lottery_Basketball_SF_Bet_ViewBinding(T target, View source) {
    this.target = target;

    // iv_delete is filled from the view with id iv_close.
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_delete'", ImageView.class);
    target.tv_vs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tv_vs'", TextView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.tv_rang_fen = Utils.findRequiredViewAsType(source, R.id.tv_rang_fen, "field 'tv_rang_fen'", TextView.class);
    target.ll_num_0 = Utils.findRequiredViewAsType(source, R.id.ll_num_0, "field 'll_num_0'", LinearLayout.class);
    target.tv_num_0 = Utils.findRequiredViewAsType(source, R.id.tv_num_0, "field 'tv_num_0'", TextView.class);
    target.tv_num_sp_0 = Utils.findRequiredViewAsType(source, R.id.tv_num_sp_0, "field 'tv_num_sp_0'", TextView.class);
    target.ll_num_1 = Utils.findRequiredViewAsType(source, R.id.ll_num_1, "field 'll_num_1'", LinearLayout.class);
    target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
    target.tv_num_sp_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_sp_1, "field 'tv_num_sp_1'", TextView.class);
  }

  /**
   * Overrides must call super so these fields are released.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws rather than silently ignoring a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_delete = null;
    target.tv_vs = null;
    target.tv_guest_name = null;
    target.tv_major_name = null;
    target.tv_rang_fen = null;
    target.ll_num_0 = null;
    target.tv_num_0 = null;
    target.tv_num_sp_0 = null;
    target.ll_num_1 = null;
    target.tv_num_1 = null;
    target.tv_num_sp_1 = null;

    this.target = null;
  }
}
