/*
 * Generated ButterKnife binder for FG_MasterRecommendContent. The constructor assigns thirteen
 * view fields from source, and wires both ll_filter and ll_filter_2 to the same target.onClick
 * through debouncing listeners. unbind nulls the same thirteen fields, removes both listeners and
 * clears target. In this layout the plan list, the history list and the header filter bar are all
 * part of the bound view tree, with both lists as MyListView under an XScrollView.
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

import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.garrarel.lottery.R;

public class FG_MasterRecommendContent_ViewBinding<T extends FG_MasterRecommendContent> implements Unbinder {
  protected T target;

  private View llFilterView;

  private View llFilter2View;

  @UiThread
  public FG_MasterRecommendContent_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or has the wrong view type, so the
    // layout must contain every id bound here.
    target.lvMasterplanBetting = Utils.findRequiredViewAsType(source, R.id.lv_masterplan_betting, "field 'lvMasterplanBetting'", MyListView.class);
    target.tvHistoryPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_plan_title, "field 'tvHistoryPlanTitle'", TextView.class);
    target.ivFilterArror = Utils.findRequiredViewAsType(source, R.id.iv_filter_arror, "field 'ivFilterArror'", ImageView.class);
    View view;
    // The view is looked up once, then cast for the field and kept in llFilterView so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    // Both filter bars call the same onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFilterHeader = Utils.findRequiredViewAsType(source, R.id.ll_filter_header, "field 'llFilterHeader'", LinearLayout.class);
    // The history list here is a MyListView, unlike the XListView in the _New binding, so paging
    // must be driven by the surrounding scroll view.
    target.lvMasterplanHistory = Utils.findRequiredViewAsType(source, R.id.lv_masterplan_history, "field 'lvMasterplanHistory'", MyListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    // The layout id swipe_container is bound to the field mRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.ivFilterArror2 = Utils.findRequiredViewAsType(source, R.id.iv_filter_arror_2, "field 'ivFilterArror2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter_2, "field 'llFilter2' and method 'onClick'");
    target.llFilter2 = Utils.castView(view, R.id.ll_filter_2, "field 'llFilter2'", LinearLayout.class);
    llFilter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFilterHeader2 = Utils.findRequiredViewAsType(source, R.id.ll_filter_header_2, "field 'llFilterHeader2'", LinearLayout.class);
    target.tv_history_plan_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_history_plan_title_2, "field 'tv_history_plan_title_2'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.ll_filter_header_line = Utils.findRequiredView(source, R.id.ll_filter_header_line, "field 'll_filter_header_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMasterplanBetting = null;
    target.tvHistoryPlanTitle = null;
    target.ivFilterArror = null;
    target.llFilter = null;
    target.llFilterHeader = null;
    target.lvMasterplanHistory = null;
    target.scrollView = null;
    target.mRefreshLayout = null;
    target.ivFilterArror2 = null;
    target.llFilter2 = null;
    target.llFilterHeader2 = null;
    target.tv_history_plan_title_2 = null;
    target.ll_filter_header_line = null;

    // Listeners are removed from the kept views because the fragment's fields have already been
    // nulled above.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llFilter2View.setOnClickListener(null);
    llFilter2View = null;

    this.target = null;
  }
}
