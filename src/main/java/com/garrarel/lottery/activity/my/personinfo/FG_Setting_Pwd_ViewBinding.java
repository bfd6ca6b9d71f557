/*
 * Binds the etNewPwd and etSureNewPwd fields and the btnModify button of an FG_Setting_Pwd target
 * to views found in source, and routes their events to the target. Each text field gets a watcher
 * that forwards only onTextChanged, one to textChangeCode and one to onTextChanged, and the button
 * gets a debounced click that calls onClick. The views and watchers are kept in fields so unbind
 * can detach the same listener objects and clear the target. unbind works once; a second call
 * throws.
 */
package com.garrarel.lottery.activity.my.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_Setting_Pwd_ViewBinding<T extends FG_Setting_Pwd> implements Unbinder {
  protected T target;

  /**
   * Views and watchers are kept because removeTextChangedListener needs the same watcher instance
   * that was added.
   */
  private View etNewPwdView;
  private TextWatcher newPwdWatcher;
  private View etSureNewPwdView;
  private TextWatcher sureNewPwdWatcher;
  private View btnModifyView;

  @UiThread
  public FG_Setting_Pwd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the quoted description goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd' and method 'textChangeCode'");
    target.etNewPwd = Utils.castView(view, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    etNewPwdView = view;
    // beforeTextChanged and afterTextChanged are empty, so the target hears each edit once, with
    // start, replaced count and inserted count.
    newPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.textChangeCode(p1, p2, p3, p4);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(newPwdWatcher);
    view = Utils.findRequiredView(source, R.id.et_sure_new_pwd, "field 'etSureNewPwd' and method 'onTextChanged'");
    target.etSureNewPwd = Utils.castView(view, R.id.et_sure_new_pwd, "field 'etSureNewPwd'", EditText.class);
    etSureNewPwdView = view;
    sureNewPwdWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.onTextChanged(p1, p2, p3, p4);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(sureNewPwdWatcher);
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'onClick'");
    target.btnModify = Utils.castView(view, R.id.btn_modify, "field 'btnModify'", Button.class);
    btnModifyView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so onClick is
    // not run twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already cleared, which makes unbind single-use.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      target.etNewPwd = null;
      target.etSureNewPwd = null;
      target.btnModify = null;

      ((TextView) etNewPwdView).removeTextChangedListener(newPwdWatcher);
      newPwdWatcher = null;
      etNewPwdView = null;

      ((TextView) etSureNewPwdView).removeTextChangedListener(sureNewPwdWatcher);
      sureNewPwdWatcher = null;
      etSureNewPwdView = null;

      btnModifyView.setOnClickListener(null);
      btnModifyView = null;
      // Cleared last, so any later unbind call fails the check above.
      this.target = null;
    }
  }
}
