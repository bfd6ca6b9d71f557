/*
 * Attaches FG_Bind_Mobile to its layout. The constructor finds the phone field, fetch-code button,
 * code field and confirm button by id and stores them in the fragment. Clicks on the fetch-code
 * button and the confirm button go through debouncing listeners to the fragment's onClick, and the
 * two countdown label strings are loaded from the source view's resources. unbind nulls the four
 * view fields and detaches both listeners, and throws if called again.
 */
package com.garrarel.lottery.activity.my.personinfo;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_Bind_Mobile_ViewBinding<T extends FG_Bind_Mobile> implements Unbinder {
  protected T target;

  private View tvFetchCodeView;

  private View btnCertView;

  @UiThread
  public FG_Bind_Mobile_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fetch_code, "field 'tv_fetch_code' and method 'onClick'");
    target.tv_fetch_code = Utils.castView(view, R.id.tv_fetch_code, "field 'tv_fetch_code'", TextView.class);
    tvFetchCodeView = view;
    // Both clickable views share onClick, which dispatches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cert, "field 'btnCert' and method 'onClick'");
    target.btnCert = Utils.castView(view, R.id.btn_cert, "field 'btnCert'", Button.class);
    btnCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // The label strings come from the layout's resources, and unbind does not clear them.
    Resources res = source.getResources();
    target.afterSecondSendVerificationCode = res.getString(R.string.after_second_send_verification_code);
    target.getVerificationCode = res.getString(R.string.fetch_check_code);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhoneNum = null;
    target.tv_fetch_code = null;
    target.etPhoneCode = null;
    target.btnCert = null;

    tvFetchCodeView.setOnClickListener(null);
    tvFetchCodeView = null;
    btnCertView.setOnClickListener(null);
    btnCertView = null;

    this.target = null;
  }
}
