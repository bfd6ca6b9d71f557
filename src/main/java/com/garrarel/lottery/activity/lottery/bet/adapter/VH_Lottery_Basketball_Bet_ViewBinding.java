/*
 * Connects VH_Lottery_Basketball_Bet's view fields to the views in a row layout and later releases
 * them. The constructor finds each view by id under source and stores it in the matching field of
 * target; findRequiredViewAsType fails if a view is absent or of another type. unbind nulls every
 * field and then forgets the target, so it may be called once only.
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

public class VH_Lottery_Basketball_Bet_ViewBinding<T extends VH_Lottery_Basketball_Bet> implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public VH_Lottery_Basketball_Bet_ViewBinding(T target, View source) {
    this.target = target;

    // The iv_delete field is filled from the view with id iv_close.
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_delete'", ImageView.class);
    target.tv_major_ranking = Utils.findRequiredViewAsType(source, R.id.tv_major_ranking, "field 'tv_major_ranking'", TextView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.tv_guest_ranking = Utils.findRequiredViewAsType(source, R.id.tv_guest_ranking, "field 'tv_guest_ranking'", TextView.class);
    target.ll_sf = Utils.findRequiredViewAsType(source, R.id.ll_sf, "field 'll_sf'", LinearLayout.class);
    target.tv_sf_result = Utils.findRequiredViewAsType(source, R.id.tv_sf_result, "field 'tv_sf_result'", TextView.class);
    target.ll_rsf = Utils.findRequiredViewAsType(source, R.id.ll_rsf, "field 'll_rsf'", LinearLayout.class);
    target.tv_rsf_result = Utils.findRequiredViewAsType(source, R.id.tv_rsf_result, "field 'tv_rsf_result'", TextView.class);
    target.ll_dx = Utils.findRequiredViewAsType(source, R.id.ll_dx, "field 'll_dx'", LinearLayout.class);
    target.tv_dx_result = Utils.findRequiredViewAsType(source, R.id.tv_dx_result, "field 'tv_dx_result'", TextView.class);
    target.ll_sfc = Utils.findRequiredViewAsType(source, R.id.ll_sfc, "field 'll_sfc'", LinearLayout.class);
    target.tv_sfc_result = Utils.findRequiredViewAsType(source, R.id.tv_sfc_result, "field 'tv_sfc_result'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super so the fields still get cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_delete = null;
    target.tv_major_ranking = null;
    target.tv_major_name = null;
    target.tv_guest_name = null;
    target.tv_guest_ranking = null;
    target.ll_sf = null;
    target.tv_sf_result = null;
    target.ll_rsf = null;
    target.tv_rsf_result = null;
    target.ll_dx = null;
    target.tv_dx_result = null;
    target.ll_sfc = null;
    target.tv_sfc_result = null;

    // Clearing target is what makes a repeated unbind throw.
    this.target = null;
  }
}
