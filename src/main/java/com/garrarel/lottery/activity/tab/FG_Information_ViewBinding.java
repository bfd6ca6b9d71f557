/*
 * Binds the title text and header layout of the information screen into the fragment, throwing
 * when either id is missing or has another type. unbind nulls both fields and the target, so
 * calling it twice throws IllegalStateException.
 */
package com.garrarel.lottery.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_Information_ViewBinding<T extends FG_Information> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Information_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected once the fragment's view is gone, even while
    // the fragment itself lives on.
    target.tvTitle = null;
    target.rl_head = null;

    this.target = null;
  }
}
