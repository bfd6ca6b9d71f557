/*
 * Connects an FG_My_Bank_List fragment to its view tree. The constructor looks up the required
 * bank list and add-bank row, stores them in the fragment's fields and routes clicks on the row to
 * target.onClick(). unbind() reverses all of this and may be called only once.
 */
package com.garrarel.lottery.activity.my.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_My_Bank_List_ViewBinding<T extends FG_My_Bank_List> implements Unbinder {
  protected T target;

  private View viewRlAddBank;

  @UiThread
  public FG_My_Bank_List_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lvBank = Utils.findRequiredViewAsType(source, R.id.lv_bank, "field 'lvBank'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_bank, "field 'rlAddBank' and method 'onClick'");
    target.rlAddBank = Utils.castView(view, R.id.rl_add_bank, "field 'rlAddBank'", RelativeLayout.class);
    viewRlAddBank = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a burst of taps calls onClick() once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvBank = null;
    target.rlAddBank = null;

    // Removing the listener stops the row from calling back into a fragment that is being torn
    // down.
    viewRlAddBank.setOnClickListener(null);
    viewRlAddBank = null;

    this.target = null;
  }
}
