/*
 * Fills the view fields of a VH_Basketball_Prize_List from its row view and clears them again. The
 * constructor resolves each required id in source into the matching holder field. unbind sets
 * those fields back to null and drops its own target reference. No listeners are attached, so
 * unbinding only removes references; a second unbind throws.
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

public class VH_Basketball_Prize_List_ViewBinding<T extends VH_Basketball_Prize_List> implements Unbinder {
  /**
   * Non-null between construction and unbind; the null check in unbind relies on it.
   */
  protected T target;

  @UiThread
  public VH_Basketball_Prize_List_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row layout lacks the id or the view has
    // another type. Every field the holder uses in bindData is therefore present once this
    // constructor returns.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_hteam = Utils.findRequiredViewAsType(source, R.id.tv_hteam, "field 'tv_hteam'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_totalscore = Utils.findRequiredViewAsType(source, R.id.tv_totalscore, "field 'tv_totalscore'", TextView.class);
    target.tv_vteam = Utils.findRequiredViewAsType(source, R.id.tv_vteam, "field 'tv_vteam'", TextView.class);
    target.ll_all_items = Utils.findRequiredViewAsType(source, R.id.ll_all_items, "field 'll_all_items'", LinearLayout.class);
    target.tv_bifen = Utils.findRequiredViewAsType(source, R.id.tv_bifen, "field 'tv_bifen'", TextView.class);
    target.tv_rang_bifen = Utils.findRequiredViewAsType(source, R.id.tv_rang_bifen, "field 'tv_rang_bifen'", TextView.class);
    target.tv_dx = Utils.findRequiredViewAsType(source, R.id.tv_dx, "field 'tv_dx'", TextView.class);
    target.tv_sfc = Utils.findRequiredViewAsType(source, R.id.tv_sfc, "field 'tv_sfc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, a bindData call on the holder would dereference null fields, so
    // unbinding must come after the holder's last bind.
    target.tv_time = null;
    target.iv_arrow = null;
    target.tv_hteam = null;
    target.tv_score = null;
    target.tv_totalscore = null;
    target.tv_vteam = null;
    target.ll_all_items = null;
    target.tv_bifen = null;
    target.tv_rang_bifen = null;
    target.tv_dx = null;
    target.tv_sfc = null;

    this.target = null;
  }
}
