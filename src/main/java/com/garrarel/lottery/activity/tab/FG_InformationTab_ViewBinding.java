/*
 * Binds the tab strip, pager and header of the information tab screen into the fragment's fields
 * by id, and releases them in unbind. Each lookup throws if its id is missing or the view has the
 * wrong type. A second unbind throws IllegalStateException because target is already null.
 */
package com.garrarel.lottery.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.tab.PagerSlidingTab;
import com.garrarel.lottery.R;

public class FG_InformationTab_ViewBinding<T extends FG_InformationTab> implements Unbinder {
  protected T target;

  @UiThread
  public FG_InformationTab_ViewBinding(T target, View source) {
    this.target = target;

    target.title_indicator = Utils.findRequiredViewAsType(source, R.id.title_indicator, "field 'title_indicator'", PagerSlidingTab.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_indicator = null;
    target.mViewPager = null;
    target.rl_head = null;

    // Cleared last, so any later unbind call fails the null check above.
    this.target = null;
  }
}
