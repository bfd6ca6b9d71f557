/*
 * Connects FG_Lottery_List_3's grid and divider fields to views in the inflated layout and
 * forwards grid item clicks to its onItemClick. The constructor does every lookup at once, and
 * unbind undoes them.
 */
package com.garrarel.lottery.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.garrarel.lottery.R;

public class FG_Lottery_List_3_ViewBinding<T extends FG_Lottery_List_3> implements Unbinder {
  protected T target;

  private View viewMygridview;

  @UiThread
  public FG_Lottery_List_3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and its message uses this description.
    view = Utils.findRequiredView(source, R.id.mygridview, "field 'mygridview' and method 'onItemClick'");
    target.mygridview = Utils.castView(view, R.id.mygridview, "field 'mygridview'", MyGridView.class);
    // Kept so unbind can remove the click listener after the target's field has been nulled.
    viewMygridview = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    target.view_hor_line = Utils.findRequiredView(source, R.id.view_hor_line, "field 'view_hor_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mygridview = null;
    target.view_hor_line = null;

    ((AdapterView<?>) viewMygridview).setOnItemClickListener(null);
    viewMygridview = null;

    this.target = null;
  }
}
