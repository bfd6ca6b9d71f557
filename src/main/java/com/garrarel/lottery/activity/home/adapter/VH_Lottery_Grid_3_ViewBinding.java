/*
 * Connects a VH_Lottery_Grid_3 to its layout. The constructor finds and type-checks the five
 * annotated views under the source view and stores them in the holder's fields, and unbind nulls
 * them again. Each lookup fails if an id is missing or the view has another class.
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

public class VH_Lottery_Grid_3_ViewBinding<T extends VH_Lottery_Grid_3> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Lottery_Grid_3_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_lottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'iv_lottery'", ImageView.class);
    target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
    target.tv_lottery_desc = Utils.findRequiredViewAsType(source, R.id.tv_lottery_desc, "field 'tv_lottery_desc'", TextView.class);
    target.iv_jiajiang = Utils.findRequiredViewAsType(source, R.id.iv_jiajiang, "field 'iv_jiajiang'", ImageView.class);
    target.iv_kaijiang = Utils.findRequiredViewAsType(source, R.id.iv_kaijiang, "field 'iv_kaijiang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_lottery = null;
    target.tv_lottery_name = null;
    target.tv_lottery_desc = null;
    target.iv_jiajiang = null;
    target.iv_kaijiang = null;

    this.target = null;
  }
}
