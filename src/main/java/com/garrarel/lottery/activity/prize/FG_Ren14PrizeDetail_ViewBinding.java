/*
 * Connects a FG_Ren14PrizeDetail instance to the views of its inflated layout. The constructor
 * looks up each required view by id, stores it in a field of the target, and attaches click
 * handling to the two buy views; unbind reverses all of that. The two buy views are also kept in
 * this object's own fields, so unbind can still detach their listeners after the target's fields
 * are nulled. The constructor runs first, and unbind may run only once, because a second call
 * finds target null and throws.
 */
package com.garrarel.lottery.activity.prize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.garrarel.lottery.R;

public class FG_Ren14PrizeDetail_ViewBinding<T extends FG_Ren14PrizeDetail> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; unbind checks it for null to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Holds the same view as target.tvBuyRen14, so its listener can still be removed after that
   * field is nulled in unbind.
   */
  private View viewBuyRen14;

  private View viewBuyRen9;

  @UiThread
  public FG_Ren14PrizeDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view has another type, and the
    // quoted text names the field in that error. A layout that loses any of these ids therefore
    // fails here, at binding time.
    target.tvLotteryName = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tvLotteryName'", TextView.class);
    target.tvLotteryIssueTime = Utils.findRequiredViewAsType(source, R.id.tv_lottery_issue_time, "field 'tvLotteryIssueTime'", TextView.class);
    target.tv_ren14_1 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_1, "field 'tv_ren14_1'", TextView.class);
    target.tv_ren14_2 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_2, "field 'tv_ren14_2'", TextView.class);
    target.tv_ren14_3 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_3, "field 'tv_ren14_3'", TextView.class);
    target.tv_ren14_4 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_4, "field 'tv_ren14_4'", TextView.class);
    target.tv_ren14_5 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_5, "field 'tv_ren14_5'", TextView.class);
    target.tv_ren14_6 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_6, "field 'tv_ren14_6'", TextView.class);
    target.tv_ren14_7 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_7, "field 'tv_ren14_7'", TextView.class);
    target.tv_ren14_8 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_8, "field 'tv_ren14_8'", TextView.class);
    target.tv_ren14_9 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_9, "field 'tv_ren14_9'", TextView.class);
    target.tv_ren14_10 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_10, "field 'tv_ren14_10'", TextView.class);
    target.tv_ren14_11 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_11, "field 'tv_ren14_11'", TextView.class);
    target.tv_ren14_12 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_12, "field 'tv_ren14_12'", TextView.class);
    target.tv_ren14_13 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_13, "field 'tv_ren14_13'", TextView.class);
    target.tv_ren14_14 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_14, "field 'tv_ren14_14'", TextView.class);
    target.llRen14 = Utils.findRequiredViewAsType(source, R.id.ll_ren14, "field 'llRen14'", LinearLayout.class);
    target.tvTotalRen14 = Utils.findRequiredViewAsType(source, R.id.tv_total_ren14, "field 'tvTotalRen14'", TextView.class);
    target.llSales = Utils.findRequiredViewAsType(source, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    target.tvTotalRen9 = Utils.findRequiredViewAsType(source, R.id.tv_total_ren9, "field 'tvTotalRen9'", TextView.class);
    target.llTotalJackpot = Utils.findRequiredViewAsType(source, R.id.ll_total_jackpot, "field 'llTotalJackpot'", LinearLayout.class);
    target.gvRen14 = Utils.findRequiredViewAsType(source, R.id.gv_ren14, "field 'gvRen14'", MyGridView.class);
    target.gvRen9 = Utils.findRequiredViewAsType(source, R.id.gv_ren9, "field 'gvRen9'", MyGridView.class);
    target.gvPrizeDetail = Utils.findRequiredViewAsType(source, R.id.gv_prize_detail, "field 'gvPrizeDetail'", MyGridView.class);
    // The view is fetched untyped first because it is needed twice: cast into the typed target
    // field, and kept as the raw listener holder in viewBuyRen14.
    view = Utils.findRequiredView(source, R.id.tv_buy_ren14, "field 'tvBuyRen14' and method 'onClick'");
    target.tvBuyRen14 = Utils.castView(view, R.id.tv_buy_ren14, "field 'tvBuyRen14'", TextView.class);
    viewBuyRen14 = view;
    // DebouncingOnClickListener drops clicks that follow each other too closely and passes the
    // rest to doClick. Both buy views forward to the same target.onClick, so that method must tell
    // them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same three steps as for tv_buy_ren14: typed field, raw copy for unbind, and a debounced
    // listener forwarding to target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_buy_ren9, "field 'tvBuyRen9' and method 'onClick'");
    target.tvBuyRen9 = Utils.castView(view, R.id.tv_buy_ren9, "field 'tvBuyRen9'", TextView.class);
    viewBuyRen9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first call target is null, so the exception is
    // thrown before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLotteryName = null;
    target.tvLotteryIssueTime = null;
    target.tv_ren14_1 = null;
    target.tv_ren14_2 = null;
    target.tv_ren14_3 = null;
    target.tv_ren14_4 = null;
    target.tv_ren14_5 = null;
    target.tv_ren14_6 = null;
    target.tv_ren14_7 = null;
    target.tv_ren14_8 = null;
    target.tv_ren14_9 = null;
    target.tv_ren14_10 = null;
    target.tv_ren14_11 = null;
    target.tv_ren14_12 = null;
    target.tv_ren14_13 = null;
    target.tv_ren14_14 = null;
    target.llRen14 = null;
    target.tvTotalRen14 = null;
    target.llSales = null;
    target.tvTotalRen9 = null;
    target.llTotalJackpot = null;
    target.gvRen14 = null;
    target.gvRen9 = null;
    target.gvPrizeDetail = null;
    target.tvBuyRen14 = null;
    target.tvBuyRen9 = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // fragment reachable after unbinding.
    viewBuyRen14.setOnClickListener(null);
    viewBuyRen14 = null;
    viewBuyRen9.setOnClickListener(null);
    viewBuyRen9 = null;

    // Cleared last; from here on this binding holds no reference to the target.
    this.target = null;
  }
}
