/*
 * Assigns tv_rate on a VH_Bet_Rate from the given source view and clears it again in unbind. The
 * lookup throws if tv_rate is not in source.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Bet_Rate_ViewBinding<T extends VH_Bet_Rate> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Bet_Rate_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_rate = null;

    this.target = null;
  }
}
