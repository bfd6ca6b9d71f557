/*
 * Binds a VH_My_Select_Bank_List holder to a row view. The constructor looks up the five required
 * child views by ID and expected type and stores them in the holder. unbind() nulls those views
 * and then the target.
 */
package com.garrarel.lottery.activity.my.bank.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_My_Select_Bank_List_ViewBinding<T extends VH_My_Select_Bank_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_My_Select_Bank_List_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws here with the field name in the error.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_number = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tv_bank_number'", TextView.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_bg = null;
    target.iv_bank_icon = null;
    target.tv_bank_name = null;
    target.tv_bank_number = null;
    target.iv_selected = null;

    this.target = null;
  }
}
