/*
 * Binds a VH_Bank_Select_List holder to a row view. It looks up the required name text and
 * selection image, and unbind() clears both again; unbind() throws if called a second time.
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

public class VH_Bank_Select_List_ViewBinding<T extends VH_Bank_Select_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Bank_Select_List_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws here with the field name in the message.
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bank_name = null;
    target.iv_selected = null;

    this.target = null;
  }
}
