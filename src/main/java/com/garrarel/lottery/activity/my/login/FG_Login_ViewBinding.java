/*
 * Binds the target login fragment's views and routes their events. The constructor resolves each
 * id in source, assigns it to the matching target field and attaches handlers. Four edit fields
 * get TextWatchers whose onTextChanged calls textChangeName, textChangePwd, textChangeMobile or
 * textChangeMobileCode. Thirteen clickable views get debounced listeners that all call
 * target.onClick with the clicked view, and eleven more views are bound as fields only. unbind may
 * run once: it nulls all twenty-eight target fields, detaches each listener through private view
 * copies and clears target.
 */
package com.garrarel.lottery.activity.my.login;

import android.content.res.Resources;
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

/**
 * Generic over T, so this binding accepts any FG_Login subclass, such as FG_Login_New, and fills
 * the fields that subclass inherits.
 */
public class FG_Login_ViewBinding<T extends FG_Login> implements Unbinder {
  protected T target;

  /**
   * Each private view field keeps the reference unbind needs to clear a listener, because the
   * matching target field is nulled before listeners are removed.
   */
  private View viewIvClose;

  private View viewTvAccountLogin;

  private View viewTvNoPwdLogin;

  private View viewEtLoginName;

  /**
   * Each watcher is stored so unbind can pass the same instance to removeTextChangedListener.
   */
  private TextWatcher etLoginNameTextWatcher;

  private View viewEtLoginPwd;

  private TextWatcher etLoginPwdTextWatcher;

  private View viewIvEye;

  private View viewEtPhone;

  private TextWatcher etPhoneTextWatcher;

  private View viewTvFetchCode;

  private View viewEtPhoneCode;

  private TextWatcher etPhoneCodeTextWatcher;

  private View viewIvHuawei;

  private View viewIvWeixin;

  private View viewIvQq;

  private View viewIvSina;

  private View viewBtnLogin;

  private View viewTvForgotPwd;

  private View viewTvQuickRegister;

  private View viewTvNoPwdLoginHint;

  /**
   * UI thread only. Any id missing from source makes findRequiredView throw IllegalStateException
   * with the field's description, so the layout must contain all twenty-eight views.
   */
  @UiThread
  public FG_Login_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that need a listener use findRequiredView plus castView, so the raw View can be kept
    // for unbind. Views without listeners use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click goes into the single target.onClick, which receives the clicked view;
        // telling the buttons apart happens there.
        target.onClick(v);
      }
    });
    target.ll_login_type = Utils.findRequiredViewAsType(source, R.id.ll_login_type, "field 'll_login_type'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_account_login, "field 'tv_account_login' and method 'onClick'");
    target.tv_account_login = Utils.castView(view, R.id.tv_account_login, "field 'tv_account_login'", TextView.class);
    viewTvAccountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_pwd_login, "field 'tv_no_pwd_login' and method 'onClick'");
    target.tv_no_pwd_login = Utils.castView(view, R.id.tv_no_pwd_login, "field 'tv_no_pwd_login'", TextView.class);
    viewTvNoPwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_account_login = Utils.findRequiredViewAsType(source, R.id.ll_account_login, "field 'll_account_login'", LinearLayout.class);
    target.ll_login_name = Utils.findRequiredViewAsType(source, R.id.ll_login_name, "field 'll_login_name'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_login_name, "field 'et_login_name' and method 'textChangeName'");
    target.et_login_name = Utils.castView(view, R.id.et_login_name, "field 'et_login_name'", ClearEditText.class);
    viewEtLoginName = view;
    // Forwards only onTextChanged, with its arguments unchanged; the other two callbacks are
    // empty.
    etLoginNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
        target.textChangeName(cs, i, i1, i2);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etLoginNameTextWatcher);
    target.ll_login_pwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'll_login_pwd'", LinearLayout.class);
    // The layout id is et_login_pwd but the field is et_password. The description string names the
    // field, and that name is what appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.et_login_pwd, "field 'et_password' and method 'textChangePwd'");
    target.et_password = Utils.castView(view, R.id.et_login_pwd, "field 'et_password'", ClearEditText.class);
    viewEtLoginPwd = view;
    etLoginPwdTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
        target.textChangePwd(cs, i, i1, i2);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etLoginPwdTextWatcher);
    // castView throws if the found view is not the requested class, for example if iv_eye were not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    viewIvEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_no_pwd_login = Utils.findRequiredViewAsType(source, R.id.ll_no_pwd_login, "field 'll_no_pwd_login'", LinearLayout.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    // The phone field has its own handler, textChangeMobile, separate from the account name's
    // textChangeName.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'textChangeMobile'");
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    viewEtPhone = view;
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
        target.textChangeMobile(cs, i, i1, i2);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_fetch_code, "field 'tv_fetch_code' and method 'onClick'");
    target.tv_fetch_code = Utils.castView(view, R.id.tv_fetch_code, "field 'tv_fetch_code'", TextView.class);
    viewTvFetchCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_phone_code = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'll_phone_code'", LinearLayout.class);
    // The code field likewise forwards to its own method, textChangeMobileCode.
    view = Utils.findRequiredView(source, R.id.et_phone_code, "field 'et_phone_code' and method 'textChangeMobileCode'");
    target.et_phone_code = Utils.castView(view, R.id.et_phone_code, "field 'et_phone_code'", ClearEditText.class);
    viewEtPhoneCode = view;
    etPhoneCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
        target.textChangeMobileCode(cs, i, i1, i2);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneCodeTextWatcher);
    // This view and the three image views after it are bound the same way, each with debounced
    // forwarding to target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_huawei, "field 'iv_huawei' and method 'onClick'");
    target.iv_huawei = Utils.castView(view, R.id.iv_huawei, "field 'iv_huawei'", ImageView.class);
    viewIvHuawei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'iv_weixin' and method 'onClick'");
    target.iv_weixin = Utils.castView(view, R.id.iv_weixin, "field 'iv_weixin'", ImageView.class);
    viewIvWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'iv_qq' and method 'onClick'");
    target.iv_qq = Utils.castView(view, R.id.iv_qq, "field 'iv_qq'", ImageView.class);
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina, "field 'iv_sina' and method 'onClick'");
    target.iv_sina = Utils.castView(view, R.id.iv_sina, "field 'iv_sina'", ImageView.class);
    viewIvSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Layout id btn_login is stored in the field named login.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.btn_login, "field 'login'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a field only. The forgot-password and quick-register views below each get their own
    // click listener.
    target.ll_forgot_or_rest_pwd = Utils.findRequiredViewAsType(source, R.id.ll_forgot_or_rest_pwd, "field 'll_forgot_or_rest_pwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "field 'tv_forgot_pwd' and method 'onClick'");
    target.tv_forgot_pwd = Utils.castView(view, R.id.tv_forgot_pwd, "field 'tv_forgot_pwd'", TextView.class);
    viewTvForgotPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick_register, "field 'tv_quick_register' and method 'onClick'");
    target.tv_quick_register = Utils.castView(view, R.id.tv_quick_register, "field 'tv_quick_register'", TextView.class);
    viewTvQuickRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_pwd_login_hint, "field 'tv_no_pwd_login_hint' and method 'onClick'");
    target.tv_no_pwd_login_hint = Utils.castView(view, R.id.tv_no_pwd_login_hint, "field 'tv_no_pwd_login_hint'", TextView.class);
    viewTvNoPwdLoginHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are bound for the target's use only. No listener is added, so unbind just
    // nulls them.
    target.ll_third_login = Utils.findRequiredViewAsType(source, R.id.ll_third_login, "field 'll_third_login'", LinearLayout.class);
    target.ll_third_login_line = Utils.findRequiredViewAsType(source, R.id.ll_third_login_line, "field 'll_third_login_line'", LinearLayout.class);
    target.iv_hongbao = Utils.findRequiredViewAsType(source, R.id.iv_hongbao, "field 'iv_hongbao'", ImageView.class);

    // Resolved once from the source view's resources and stored on the target as strings.
    Resources res = source.getResources();
    target.afterSecondSendVerificationCode = res.getString(R.string.after_second_send_verification_code);
    target.getVerificationCode = res.getString(R.string.fetch_check_code);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All target view fields are cleared before any listener is detached, which is why the
    // detaching below goes through the private copies.
    target.iv_close = null;
    target.ll_login_type = null;
    target.tv_account_login = null;
    target.tv_no_pwd_login = null;
    target.ll_account_login = null;
    target.ll_login_name = null;
    target.et_login_name = null;
    target.ll_login_pwd = null;
    target.et_password = null;
    target.iv_eye = null;
    target.ll_no_pwd_login = null;
    target.ll_phone = null;
    target.et_phone = null;
    target.tv_fetch_code = null;
    target.ll_phone_code = null;
    target.et_phone_code = null;
    target.iv_huawei = null;
    target.iv_weixin = null;
    target.iv_qq = null;
    target.iv_sina = null;
    target.login = null;
    target.ll_forgot_or_rest_pwd = null;
    target.tv_forgot_pwd = null;
    target.tv_quick_register = null;
    target.tv_no_pwd_login_hint = null;
    target.ll_third_login = null;
    target.ll_third_login_line = null;
    target.iv_hongbao = null;

    // Each pair below clears a listener and then drops the private reference, so the binding ends
    // up holding no views.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvAccountLogin.setOnClickListener(null);
    viewTvAccountLogin = null;
    viewTvNoPwdLogin.setOnClickListener(null);
    viewTvNoPwdLogin = null;
    ((TextView) viewEtLoginName).removeTextChangedListener(etLoginNameTextWatcher);
    etLoginNameTextWatcher = null;
    viewEtLoginName = null;
    ((TextView) viewEtLoginPwd).removeTextChangedListener(etLoginPwdTextWatcher);
    etLoginPwdTextWatcher = null;
    viewEtLoginPwd = null;
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    ((TextView) viewEtPhone).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    viewEtPhone = null;
    viewTvFetchCode.setOnClickListener(null);
    viewTvFetchCode = null;
    ((TextView) viewEtPhoneCode).removeTextChangedListener(etPhoneCodeTextWatcher);
    etPhoneCodeTextWatcher = null;
    viewEtPhoneCode = null;
    viewIvHuawei.setOnClickListener(null);
    viewIvHuawei = null;
    viewIvWeixin.setOnClickListener(null);
    viewIvWeixin = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewIvSina.setOnClickListener(null);
    viewIvSina = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvForgotPwd.setOnClickListener(null);
    viewTvForgotPwd = null;
    viewTvQuickRegister.setOnClickListener(null);
    viewTvQuickRegister = null;
    viewTvNoPwdLoginHint.setOnClickListener(null);
    viewTvNoPwdLoginHint = null;

    // Clearing target arms the null check, so a repeated unbind throws.
    this.target = null;
  }
}
