/*
 * Binds views from an inflated layout onto fields of the target fragment, attaches click handling
 * to five of them, and reads two strings from resources, with unbind reversing this. Each lookup
 * is required, so binding throws if any id is missing from source or has an unexpected class. The
 * five View fields kept here exist only so unbind can detach their listeners after the target's
 * typed fields are cleared. Unbind works once: it nulls target at the end, and a second call hits
 * the guard and throws.
 */
package com.garrarel.lottery.activity.my;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;
import com.garrarel.lottery.customview.ClearEditText;

public class FG_Improve_PersonInfo_ViewBinding<T extends FG_Improve_PersonInfo> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null here means the bindings were already cleared.
   */
  protected T target;

  /**
   * Untyped references to the clickable views, kept only so unbind can remove their listeners once
   * the target's own fields are nulled.
   */
  private View tvCloseView;

  private View tvIdCardView;

  private View tvFetchCodeView;

  private View btnGetPacketView;

  private View llFirstRechargeView;

  @UiThread
  public FG_Improve_PersonInfo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names both
    // the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    // castView throws if the view at this id is not a TextView, so a layout change to another
    // widget type fails here rather than later.
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // All five clickable views call the same target.onClick(v), so the fragment must tell them
    // apart by v's id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use the combined lookup-and-cast, and no View reference is kept
    // for them because unbind has no listener to remove.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", ClearEditText.class);
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_id_card, "field 'tv_id_card' and method 'onClick'");
    target.tv_id_card = Utils.castView(view, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    tvIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fetch_code, "field 'tv_fetch_code' and method 'onClick'");
    target.tv_fetch_code = Utils.castView(view, R.id.tv_fetch_code, "field 'tv_fetch_code'", TextView.class);
    tvFetchCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'llPhoneCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_get_packet, "field 'btnGetPacket' and method 'onClick'");
    target.btnGetPacket = Utils.castView(view, R.id.btn_get_packet, "field 'btnGetPacket'", Button.class);
    btnGetPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_first_recharge, "field 'llFirstRecharge' and method 'onClick'");
    target.llFirstRecharge = Utils.castView(view, R.id.ll_first_recharge, "field 'llFirstRecharge'", LinearLayout.class);
    llFirstRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_give_money_bg = Utils.findRequiredViewAsType(source, R.id.iv_give_money_bg, "field 'iv_give_money_bg'", ImageView.class);
    target.ll_give_money = Utils.findRequiredViewAsType(source, R.id.ll_give_money, "field 'll_give_money'", LinearLayout.class);
    target.tv_give_money = Utils.findRequiredViewAsType(source, R.id.tv_give_money, "field 'tv_give_money'", TextView.class);

    // The strings are resolved once here from the source view's resources and stored as plain
    // values on the target.
    Resources res = source.getResources();
    target.afterSecondSendVerificationCode = res.getString(R.string.after_second_send_verification_code);
    target.getVerificationCode = res.getString(R.string.fetch_check_code);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClose = null;
    target.etRealName = null;
    target.llRealName = null;
    target.tv_id_card = null;
    target.llIdCard = null;
    target.etPhone = null;
    target.llPhone = null;
    target.etPhoneCode = null;
    target.tv_fetch_code = null;
    target.llPhoneCode = null;
    target.btnGetPacket = null;
    target.llFirstRecharge = null;
    target.iv_give_money_bg = null;
    target.ll_give_money = null;
    target.tv_give_money = null;

    // Listeners are removed through the locally kept views because the target's fields were just
    // nulled above.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvIdCardView.setOnClickListener(null);
    tvIdCardView = null;
    tvFetchCodeView.setOnClickListener(null);
    tvFetchCodeView = null;
    btnGetPacketView.setOnClickListener(null);
    btnGetPacketView = null;
    llFirstRechargeView.setOnClickListener(null);
    llFirstRechargeView = null;

    // Cleared last so a repeated call fails the guard instead of dereferencing nulled views.
    this.target = null;
  }
}
