/*
 * Wires the target fragment's layout to its fields and handlers, and later removes that wiring.
 * The constructor looks up each view in source and stores it on the target. The two edit fields
 * get a TextWatcher that forwards onTextChanged to the target, and three clickable views get
 * debounced listeners that all call target.onClick. It also copies two string resources into
 * target fields. unbind may run once after construction: it nulls the target's view fields,
 * detaches every listener it added and clears target.
 */
package com.garrarel.lottery.activity.my.login;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;
import com.garrarel.lottery.customview.ClearEditText;

public class FG_Find_Pwd_ViewBinding<T extends FG_Find_Pwd> implements Unbinder {
  protected T target;

  /**
   * Private copy of the phone field, so unbind can still remove its watcher after target.etPhone
   * has already been set to null.
   */
  private View viewEtPhone;

  /**
   * Held so unbind can pass this same instance to removeTextChangedListener, which removes a
   * watcher only by that instance.
   */
  private TextWatcher etPhoneTextWatcher;

  private View viewEtPhoneCode;

  private TextWatcher etPhoneCodeTextWatcher;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View viewTvFetchCode;

  private View viewTvNoPwdLoginHint;

  private View viewBtnNext;

  /**
   * UI thread only. Each findRequiredView call throws IllegalStateException, with its description
   * string in the message, when the id is absent from source. Binding therefore fails at once on a
   * layout that lacks any of these seven views.
   */
  @UiThread
  public FG_Find_Pwd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onTextChanged'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    viewEtPhone = view;
    // Only onTextChanged forwards, with its four arguments passed through unchanged;
    // beforeTextChanged and afterTextChanged stay empty.
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
        target.onTextChanged(cs, i, i1, i2);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    // Containers need no listener, so they are found and cast in one call and no private copy is
    // kept.
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_phone_code, "field 'etPhoneCode' and method 'textChangeCode'");
    target.etPhoneCode = Utils.castView(view, R.id.et_phone_code, "field 'etPhoneCode'", ClearEditText.class);
    viewEtPhoneCode = view;
    etPhoneCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
        target.textChangeCode(cs, i, i1, i2);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_fetch_code, "field 'tvFetchCode' and method 'onClick'");
    target.tvFetchCode = Utils.castView(view, R.id.tv_fetch_code, "field 'tvFetchCode'", TextView.class);
    viewTvFetchCode = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPhoneCode = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'llPhoneCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_pwd_login_hint, "field 'tvNoPwdLoginHint' and method 'onClick'");
    target.tvNoPwdLoginHint = Utils.castView(view, R.id.tv_no_pwd_login_hint, "field 'tvNoPwdLoginHint'", TextView.class);
    viewTvNoPwdLoginHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Both strings are resolved once here from the source view's resources and stored on the
    // target as plain strings.
    Resources res = source.getResources();
    target.afterSecondSendVerificationCode = res.getString(R.string.after_second_send_verification_code);
    target.getVerificationCode = res.getString(R.string.fetch_check_code);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or any call after target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target view fields are cleared first. That is why the listener removal below goes through
    // the private view copies and not through these fields.
    target.etPhone = null;
    target.llPhone = null;
    target.etPhoneCode = null;
    target.tvFetchCode = null;
    target.llPhoneCode = null;
    target.tvNoPwdLoginHint = null;
    target.btn_next = null;

    ((TextView) viewEtPhone).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    viewEtPhone = null;
    ((TextView) viewEtPhoneCode).removeTextChangedListener(etPhoneCodeTextWatcher);
    etPhoneCodeTextWatcher = null;
    viewEtPhoneCode = null;
    viewTvFetchCode.setOnClickListener(null);
    viewTvFetchCode = null;
    viewTvNoPwdLoginHint.setOnClickListener(null);
    viewTvNoPwdLoginHint = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    // Clearing target makes any later unbind fail the null check above.
    this.target = null;
  }
}
