/*
 * Connects FG_Modify_Pwd to its layout. The constructor looks up the three password fields and the
 * button by id, stores them in the fragment's fields, and routes button clicks to onClick().
 * unbind reverses this and may be called only once.
 */
package com.garrarel.lottery.activity.my.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_Modify_Pwd_ViewBinding<T extends FG_Modify_Pwd> implements Unbinder {
  protected T target;

  private View viewModify;

  @UiThread
  public FG_Modify_Pwd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etSureNewPwd = Utils.findRequiredViewAsType(source, R.id.et_sure_new_pwd, "field 'etSureNewPwd'", EditText.class);
    // findRequiredView throws if the id is missing, so the layout must contain every bound id.
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one is handled.
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'onClick'");
    target.btnModify = Utils.castView(view, R.id.btn_modify, "field 'btnModify'", Button.class);
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etSureNewPwd = null;
    target.btnModify = null;

    viewModify.setOnClickListener(null);
    viewModify = null;

    this.target = null;
  }
}
