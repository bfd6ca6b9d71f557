/*
 * Connects an inflated registration layout to an FG_Register instance. The constructor looks up
 * each required view by id under source and stores it in the matching target field. It routes
 * clicks on five views and the service-protocol row to target.onClick, and text edits in the
 * phone, code and password fields to three target methods. It also copies two strings from
 * resources into the target. The private fields keep each listened-to view and its watcher so that
 * unbind can detach exactly those listeners. unbind must run at most once, because a second call
 * throws.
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

public class FG_Register_ViewBinding<T extends FG_Register> implements Unbinder {
  /**
   * Holds the target while bindings are live; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Each view field below keeps a view that has a listener attached, so unbind can detach it
   * without searching the hierarchy again.
   */
  private View ivCloseView;

  private View phoneView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher phoneWatcher;

  private View phoneCodeView;

  private TextWatcher phoneCodeWatcher;

  private View fetchCodeView;

  private View loginPwdView;

  private TextWatcher loginPwdWatcher;

  private View registerView;

  private View selectedView;

  private View eyeView;

  private View serviceProtocolView;

  @UiThread
  public FG_Register_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and reused for both the typed field and the listener, so the
    // click handler is attached to the very view stored in the target.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    // Butter Knife's debouncing listener drops a click that follows another one too quickly, so a
    // fast double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The row containers are only stored on the target; they get no listener, so no private field
    // is kept for them.
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'onTextChanged'");
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
    phoneView = view;
    // Only onTextChanged is forwarded, with its four arguments unchanged; the before and after
    // callbacks are required by TextWatcher but do nothing here.
    phoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneWatcher);
    // The code field uses the same pattern as the phone field, but its edits go to
    // target.textChangeCode instead of onTextChanged.
    target.ll_phone_code = Utils.findRequiredViewAsType(source, R.id.ll_phone_code, "field 'll_phone_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_phone_code, "field 'et_phone_code' and method 'textChangeCode'");
    target.et_phone_code = Utils.castView(view, R.id.et_phone_code, "field 'et_phone_code'", ClearEditText.class);
    phoneCodeView = view;
    phoneCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChangeCode(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneCodeWatcher);
    // The fetch-code view shares target.onClick with the other clickable views, so the target must
    // branch on the view id to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_fetch_code, "field 'tv_fetch_code' and method 'onClick'");
    target.tv_fetch_code = Utils.castView(view, R.id.tv_fetch_code, "field 'tv_fetch_code'", TextView.class);
    fetchCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_login_pwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'll_login_pwd'", LinearLayout.class);
    // Password edits are forwarded to target.textChangePassword.
    view = Utils.findRequiredView(source, R.id.et_login_pwd, "field 'et_login_pwd' and method 'textChangePassword'");
    target.et_login_pwd = Utils.castView(view, R.id.et_login_pwd, "field 'et_login_pwd'", ClearEditText.class);
    loginPwdView = view;
    loginPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChangePassword(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(loginPwdWatcher);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_selected, "field 'iv_selected' and method 'onClick'");
    target.iv_selected = Utils.castView(view, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
    selectedView = view;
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
    target.tv_give_money = Utils.findRequiredViewAsType(source, R.id.tv_give_money, "field 'tv_give_money'", TextView.class);
    target.ll_give_money = Utils.findRequiredViewAsType(source, R.id.ll_give_money, "field 'll_give_money'", LinearLayout.class);
    // This row is looked up only to receive clicks and is never stored on the target, so only the
    // private field below keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.ll_service_protocl, "method 'onClick'");
    serviceProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Resources are taken from the source view's context, and the looked-up strings are stored on
    // the target for its own later use.
    Resources res = source.getResources();
    target.afterSecondSendVerificationCode = res.getString(R.string.after_second_send_verification_code);
    target.getVerificationCode = res.getString(R.string.fetch_check_code);
  }

  /**
   * Subclasses that override this method must call super, as CallSuper marks, or the listeners
   * here stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails loudly instead of dereferencing views
    // that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's view fields stops the target from holding onto views after they are no
    // longer shown.
    target.iv_close = null;
    target.ll_phone = null;
    target.et_phone = null;
    target.ll_phone_code = null;
    target.et_phone_code = null;
    target.tv_fetch_code = null;
    target.ll_login_pwd = null;
    target.et_login_pwd = null;
    target.btn_register = null;
    target.iv_selected = null;
    target.iv_eye = null;
    target.tv_give_money = null;
    target.ll_give_money = null;

    // Each listener is detached before its field is nulled, because the field is the only
    // reference used to reach that view.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
    phoneWatcher = null;
    phoneView = null;
    ((TextView) phoneCodeView).removeTextChangedListener(phoneCodeWatcher);
    phoneCodeWatcher = null;
    phoneCodeView = null;
    fetchCodeView.setOnClickListener(null);
    fetchCodeView = null;
    ((TextView) loginPwdView).removeTextChangedListener(loginPwdWatcher);
    loginPwdWatcher = null;
    loginPwdView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    selectedView.setOnClickListener(null);
    selectedView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
    serviceProtocolView.setOnClickListener(null);
    serviceProtocolView = null;

    // Clearing target last is what arms the already-cleared check for any later call.
    this.target = null;
  }
}
