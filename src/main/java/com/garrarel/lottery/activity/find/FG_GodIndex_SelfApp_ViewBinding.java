/*
 * Binds tv_title and rl_head from the source view onto the fragment in the constructor, and clears
 * both in unbind. findRequiredViewAsType fails if either id is missing or has the wrong view type.
 */
package com.garrarel.lottery.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_GodIndex_SelfApp_ViewBinding<T extends FG_GodIndex_SelfApp> implements Unbinder {
  protected T target;

  @UiThread
  public FG_GodIndex_SelfApp_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target already null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvTitle = null;
    target.rl_head = null;

    this.target = null;
  }
}
