/*
 * Connects FG_Lottery_Hit to its layout. The constructor finds iv_redpacket in the source view and
 * writes it into the fragment, and unbind clears that field and the target. A second call to
 * unbind throws IllegalStateException because target is already null by then.
 */
package com.garrarel.lottery.activity.hint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_Lottery_Hit_ViewBinding<T extends FG_Lottery_Hit> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Lottery_Hit_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_redpacket = Utils.findRequiredViewAsType(source, R.id.iv_redpacket, "field 'iv_redpacket'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_redpacket = null;

    this.target = null;
  }
}
