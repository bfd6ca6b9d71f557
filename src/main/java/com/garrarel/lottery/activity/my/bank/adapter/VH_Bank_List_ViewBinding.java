/*
 * Binds a VH_Bank_List holder to a row view. The constructor looks up each of the ten required
 * child views by ID and expected type and stores them in the holder, and unbind() clears those
 * references again. No click listeners are set here; BankListAdapter adds them in getView.
 */
package com.garrarel.lottery.activity.my.bank.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Bank_List_ViewBinding<T extends VH_Bank_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Bank_List_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing ID, or a view of the wrong type, throws with the field
    // name in the message.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_bank_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_bank_icon'", ImageView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_card_type = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_type, "field 'tv_bank_card_type'", TextView.class);
    target.ll_set_default = Utils.findRequiredViewAsType(source, R.id.ll_set_default, "field 'll_set_default'", LinearLayout.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.iv_default = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'iv_default'", ImageView.class);
    target.tv_bank_number = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tv_bank_number'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_bg = null;
    target.iv_bank_icon = null;
    target.tv_bank_name = null;
    target.tv_bank_card_type = null;
    target.ll_set_default = null;
    target.tv_default = null;
    target.iv_default = null;
    target.tv_bank_number = null;
    target.tv_delete = null;
    target.iv_selected = null;

    // Clearing target last is what marks the binding as used up for the check above.
    this.target = null;
  }
}
