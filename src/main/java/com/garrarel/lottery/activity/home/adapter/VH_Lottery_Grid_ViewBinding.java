/*
 * Looks up the eight view fields of a VH_Lottery_Grid by id under a source view when constructed,
 * and sets them back to null in unbind. ButterKnife's required lookups fail if an id is absent
 * from the layout, and the typed lookups also fail if the view is not the stated class. Any layout
 * used with this holder therefore needs every id. No listeners are attached here.
 */
package com.garrarel.lottery.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Lottery_Grid_ViewBinding<T extends VH_Lottery_Grid> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Lottery_Grid_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_lottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'iv_lottery'", ImageView.class);
    target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
    target.tv_lottery_desc = Utils.findRequiredViewAsType(source, R.id.tv_lottery_desc, "field 'tv_lottery_desc'", TextView.class);
    target.iv_lottery_notice = Utils.findRequiredViewAsType(source, R.id.iv_lottery_notice, "field 'iv_lottery_notice'", ImageView.class);
    // view_line and view_hor_line are taken as plain View and checked only for presence.
    // LotteryGridAdapter toggles the visibility of view_hor_line.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_hor_line = Utils.findRequiredView(source, R.id.view_hor_line, "field 'view_hor_line'");
    target.iv_jiajiang = Utils.findRequiredViewAsType(source, R.id.iv_jiajiang, "field 'iv_jiajiang'", ImageView.class);
    target.iv_kaijiang = Utils.findRequiredViewAsType(source, R.id.iv_kaijiang, "field 'iv_kaijiang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed. A second call sees target as null and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_lottery = null;
    target.tv_lottery_name = null;
    target.tv_lottery_desc = null;
    target.iv_lottery_notice = null;
    target.view_line = null;
    target.view_hor_line = null;
    target.iv_jiajiang = null;
    target.iv_kaijiang = null;

    this.target = null;
  }
}
