/*
 * Binds and clears the two header TextViews of the 5-of-11 confirm container. The constructor
 * looks up each id in the source view and fails if one is missing or has the wrong type. unbind
 * sets both fields back to null. unbind works only once: a second call throws, because target was
 * already cleared.
 */
package com.garrarel.lottery.activity.lottery.bet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_Lottery_5_of_11_ConfirmOrder_Contianer_ViewBinding<T extends FG_Lottery_5_of_11_ConfirmOrder_Contianer> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Lottery_5_of_11_ConfirmOrder_Contianer_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_current_qi = Utils.findRequiredViewAsType(source, R.id.tv_current_qi, "field 'tv_current_qi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_end_time = null;
    target.tv_current_qi = null;

    this.target = null;
  }
}
