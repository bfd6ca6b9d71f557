/*
 * Connects an FG_H5Test to the views in its inflated layout. The constructor looks up each
 * required view in source, writes it into the target's package-private fields and installs click
 * listeners that forward to target.onClick. unbind reverses all of this and nulls the target, so a
 * second unbind throws instead of silently doing nothing.
 */
package com.garrarel.lottery.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_H5Test_ViewBinding<T extends FG_H5Test> implements Unbinder {
  /**
   * Non-null from construction until unbind. Null is the marker that the bindings have been
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener. btn_clear has no field on the target, so
   * btnClearView is the only reference held to it.
   */
  private View btnLoadView;

  private View btnClearView;

  @UiThread
  public FG_H5Test_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup fails with the quoted description when the id is absent or of
    // the wrong type, naming the field that could not be bound.
    target.et_url = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'et_url'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btn_load' and method 'onClick'");
    target.btn_load = Utils.castView(view, R.id.btn_load, "field 'btn_load'", Button.class);
    btnLoadView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // dispatched, so one rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClick'");
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbind: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_url = null;
    target.btn_load = null;

    btnLoadView.setOnClickListener(null);
    btnLoadView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;

    // Cleared last, so the guard above only trips once every field and listener has already been
    // released.
    this.target = null;
  }
}
