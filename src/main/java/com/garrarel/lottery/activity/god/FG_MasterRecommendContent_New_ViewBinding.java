/*
 * Generated ButterKnife binder for FG_MasterRecommendContent_New. The constructor finds each bound
 * view by id in source, assigns it to the fragment's field, and routes ll_filter_2 clicks to the
 * fragment's onClick. unbind reverses this by nulling the fields, removing the click listener and
 * clearing target. Only views in the fragment's own layout are bound here, because the header
 * views are looked up by the fragment itself.
 */
package com.garrarel.lottery.activity.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XListView;
import com.garrarel.lottery.R;

public class FG_MasterRecommendContent_New_ViewBinding<T extends FG_MasterRecommendContent_New> implements Unbinder {
  protected T target;

  private View llFilter2View;

  @UiThread
  public FG_MasterRecommendContent_New_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.lvMasterplanHistory = Utils.findRequiredViewAsType(source, R.id.lv_masterplan_history, "field 'lvMasterplanHistory'", XListView.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", PullRefreshLayout.class);
    target.ivFilterArror2 = Utils.findRequiredViewAsType(source, R.id.iv_filter_arror_2, "field 'ivFilterArror2'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_filter_2, "field 'llFilter2' and method 'onClick'");
    target.llFilter2 = Utils.castView(view, R.id.ll_filter_2, "field 'llFilter2'", LinearLayout.class);
    // Kept so unbind can remove the click listener after the fragment's field has been nulled.
    llFilter2View = view;
    // The debouncing listener drops extra clicks delivered in quick succession before forwarding
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFilterHeader2 = Utils.findRequiredViewAsType(source, R.id.ll_filter_header_2, "field 'llFilterHeader2'", LinearLayout.class);
    target.tv_history_plan_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_history_plan_title_2, "field 'tv_history_plan_title_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMasterplanHistory = null;
    target.swipe_container = null;
    target.ivFilterArror2 = null;
    target.llFilter2 = null;
    target.llFilterHeader2 = null;
    target.tv_history_plan_title_2 = null;

    llFilter2View.setOnClickListener(null);
    llFilter2View = null;

    this.target = null;
  }
}
