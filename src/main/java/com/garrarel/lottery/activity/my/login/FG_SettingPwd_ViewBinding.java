/*
 * Connects an inflated set-password layout to an FG_SettingPwd instance. The constructor looks up
 * each required view by id, stores it in the target's fields, and forwards edits in et_phone_pwd
 * to textChangeCode and edits in et_phone_pwd_again to onTextChanged. Clicks on submit and the eye
 * icon go to target.onClick. unbind clears the fields and detaches every listener it added, and a
 * second call throws.
 */
package com.garrarel.lottery.activity.my.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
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

public class FG_SettingPwd_ViewBinding<T extends FG_SettingPwd> implements Unbinder {
  /**
   * Set to null by unbind; that null makes any later unbind throw.
   */
  protected T target;

  /**
   * Each listened-to view and its watcher are kept so unbind can remove the exact watcher instance
   * that was added.
   */
  private View phonePwdView;

  private TextWatcher phonePwdWatcher;

  private View phonePwdAgainView;

  private TextWatcher phonePwdAgainWatcher;

  private View submitView;

  private View eyeView;

  @UiThread
  public FG_SettingPwd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_phone_pwd, "field 'etPhonePwd' and method 'textChangeCode'");
    target.etPhonePwd = Utils.castView(view, R.id.et_phone_pwd, "field 'etPhonePwd'", ClearEditText.class);
    phonePwdView = view;
    phonePwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The first password field routes to textChangeCode, which sets codeFilled in the
        // fragment.
        target.textChangeCode(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phonePwdWatcher);
    target.llPhonePwd = Utils.findRequiredViewAsType(source, R.id.ll_phone_pwd, "field 'llPhonePwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_phone_pwd_again, "field 'etPhonePwdAgain' and method 'onTextChanged'");
    target.etPhonePwdAgain = Utils.castView(view, R.id.et_phone_pwd_again, "field 'etPhonePwdAgain'", ClearEditText.class);
    phonePwdAgainView = view;
    phonePwdAgainWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The confirmation field routes to onTextChanged, which sets phoneFilled.
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phonePwdAgainWatcher);
    target.llPhonePwdAgain = Utils.findRequiredViewAsType(source, R.id.ll_phone_pwd_again, "field 'llPhonePwdAgain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // Submit and eye share target.onClick, which switches on the view id; debouncing keeps a quick
    // double tap on submit from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // View fields are cleared before the listeners are detached; the private fields still reach
    // those views.
    target.etPhonePwd = null;
    target.llPhonePwd = null;
    target.etPhonePwdAgain = null;
    target.llPhonePwdAgain = null;
    target.btnSubmit = null;
    target.iv_eye = null;

    ((TextView) phonePwdView).removeTextChangedListener(phonePwdWatcher);
    phonePwdWatcher = null;
    phonePwdView = null;
    ((TextView) phonePwdAgainView).removeTextChangedListener(phonePwdAgainWatcher);
    phonePwdAgainWatcher = null;
    phonePwdAgainView = null;
    // After detaching, the private references are dropped so this object no longer holds views.
    submitView.setOnClickListener(null);
    submitView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;

    this.target = null;
  }
}
