/*
 * Fills FG_RecommondFootball's tvTitle and rl_head from the inflated layout by id, and clears them
 * again in unbind. Neither view gets a click listener. A second unbind throws because target is
 * nulled at the end.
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

public class FG_RecommondFootball_ViewBinding<T extends FG_RecommondFootball> implements Unbinder {
  protected T target;

  @UiThread
  public FG_RecommondFootball_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if tv_title is not found under source or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rl_head = null;

    this.target = null;
  }
}
