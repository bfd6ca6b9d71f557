/*
 * Connects the fragment's lv_scheme field to the MyListView with that id in the inflated layout,
 * and clears it again on unbind. unbind may run once only.
 */
package com.garrarel.lottery.activity.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.garrarel.lottery.R;

public class FG_Scheme_Score_Detail_ViewBinding<T extends FG_Scheme_Score_Detail> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Scheme_Score_Detail_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife throws if the layout has no view with this id or it is not a MyListView.
    target.lv_scheme = Utils.findRequiredViewAsType(source, R.id.lv_scheme, "field 'lv_scheme'", MyListView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is nulled after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_scheme = null;

    this.target = null;
  }
}
