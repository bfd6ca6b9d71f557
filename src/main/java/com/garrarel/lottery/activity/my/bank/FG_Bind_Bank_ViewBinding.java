/*
 * Wires FG_Bind_Bank to its layout. The constructor looks up each required view in source by id,
 * stores it in the fragment's fields and loads the two label strings from resources. It routes
 * four clickable views to the fragment's single onClick through debouncing listeners. unbind
 * reverses this by nulling the fields, detaching the listeners and dropping the target; a second
 * call throws.
 */
package com.garrarel.lottery.activity.my.bank;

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

public class FG_Bind_Bank_ViewBinding<T extends com.garrarel.lottery.activity.my.bank.FG_Bind_Bank> implements Unbinder {
  protected T target;

  private View viewFetchCode;

  private View viewBind;

  private View viewAddBankName;

  private View viewAddCityName;

  @UiThread
  public FG_Bind_Bank_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.etBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'etBankNumber'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tv_fetch_code and btn_bind are both a field and a click target, so each is found once and
    // then cast to its type.
    view = Utils.findRequiredView(source, R.id.tv_fetch_code, "field 'tv_fetch_code' and method 'onClick'");
    target.tv_fetch_code = Utils.castView(view, R.id.tv_fetch_code, "field 'tv_fetch_code'", TextView.class);
    viewFetchCode = view;
    // Each listener forwards the clicked view, so the fragment's onClick tells the four sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onClick'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    viewBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddBankName = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_name, "field 'tvAddBankName'", TextView.class);
    target.tvAddBankCity = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_city, "field 'tvAddBankCity'", TextView.class);
    // The two row containers are click targets only and get no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_add_bank_name, "method 'onClick'");
    viewAddBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_city_name, "method 'onClick'");
    viewAddCityName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Resources res = source.getResources();
    // Strings are read here from the source view's resources, before any countdown tick can use
    // them.
    target.afterSecondSendVerificationCode = res.getString(R.string.after_second_send_verification_code);
    target.getVerificationCode = res.getString(R.string.fetch_check_code);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; after the first call target is null and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvBankName = null;
    target.etBankNumber = null;
    target.etPhone = null;
    target.tv_fetch_code = null;
    target.etCheckCode = null;
    target.btnBind = null;
    target.tvAddBankName = null;
    target.tvAddBankCity = null;

    // Detaching the listeners before dropping the references keeps later clicks from reaching a
    // fragment whose views are null.
    viewFetchCode.setOnClickListener(null);
    viewFetchCode = null;
    viewBind.setOnClickListener(null);
    viewBind = null;
    viewAddBankName.setOnClickListener(null);
    viewAddBankName = null;
    viewAddCityName.setOnClickListener(null);
    viewAddCityName = null;

    this.target = null;
  }
}
