/*
 * Binds FG_My_Select_Bank_List to its view tree. The constructor looks up the required list view,
 * stores it in the fragment's lvBank field and forwards item clicks to onItemClick with the
 * clicked position. unbind() removes the listener and nulls the field, and throws if it is called
 * a second time.
 */
package com.garrarel.lottery.activity.my.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_My_Select_Bank_List_ViewBinding<T extends FG_My_Select_Bank_List> implements Unbinder {
  protected T target;

  private View viewLvBank;

  @UiThread
  public FG_My_Select_Bank_List_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_bank, "field 'lvBank' and method 'onItemClick'");
    target.lvBank = Utils.castView(view, R.id.lv_bank, "field 'lvBank'", ListView.class);
    viewLvBank = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position (p2) is passed on; the row view and row id are dropped, so the
        // fragment looks up the item in its adapter.
        target.onItemClick(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvBank = null;

    ((AdapterView<?>) viewLvBank).setOnItemClickListener(null);
    viewLvBank = null;

    this.target = null;
  }
}
