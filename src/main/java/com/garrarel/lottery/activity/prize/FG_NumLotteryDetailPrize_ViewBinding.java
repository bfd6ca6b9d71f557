/*
 * Binds the views of the number-lottery prize detail layout to fields of a
 * FG_NumLotteryDetailPrize, and later releases them. The constructor looks up each required view
 * by id inside the given root and assigns it to the target. It also attaches debounced click
 * listeners to three of the views, and all three forward to the target's single onClick method.
 * Those three views are kept here as well, because unbind clears their listeners after nulling the
 * target fields. unbind may run only once per binding.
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

public class FG_NumLotteryDetailPrize_ViewBinding<T extends FG_NumLotteryDetailPrize> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove its click listener, since the matching target field is already
   * null by then.
   */
  private View prizeDetailView;

  private View prizeMappedView;

  private View buyLotteryView;

  @UiThread
  public FG_NumLotteryDetailPrize_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so the raw View can be cast into the target field and also
    // stored for unbind.
    View view;
    target.tvLotteryName = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tvLotteryName'", TextView.class);
    target.tvLotteryIssueTime = Utils.findRequiredViewAsType(source, R.id.tv_lottery_issue_time, "field 'tvLotteryIssueTime'", TextView.class);
    target.tvBall1 = Utils.findRequiredViewAsType(source, R.id.tv_ball_1, "field 'tvBall1'", TextView.class);
    target.tvBall2 = Utils.findRequiredViewAsType(source, R.id.tv_ball_2, "field 'tvBall2'", TextView.class);
    target.tvBall3 = Utils.findRequiredViewAsType(source, R.id.tv_ball_3, "field 'tvBall3'", TextView.class);
    target.tvBall4 = Utils.findRequiredViewAsType(source, R.id.tv_ball_4, "field 'tvBall4'", TextView.class);
    target.tvBall5 = Utils.findRequiredViewAsType(source, R.id.tv_ball_5, "field 'tvBall5'", TextView.class);
    target.tvBall6 = Utils.findRequiredViewAsType(source, R.id.tv_ball_6, "field 'tvBall6'", TextView.class);
    target.tvBall7 = Utils.findRequiredViewAsType(source, R.id.tv_ball_7, "field 'tvBall7'", TextView.class);
    target.llBalls = Utils.findRequiredViewAsType(source, R.id.ll_balls, "field 'llBalls'", LinearLayout.class);
    target.tvThisSales = Utils.findRequiredViewAsType(source, R.id.tv_this_sales, "field 'tvThisSales'", TextView.class);
    target.tvTotalJackpot = Utils.findRequiredViewAsType(source, R.id.tv_total_jackpot, "field 'tvTotalJackpot'", TextView.class);
    // The view is looked up as a plain View first, so the same object serves the field, the
    // listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_prize_detail, "field 'tvPrizeDetail' and method 'onClick'");
    target.tvPrizeDetail = Utils.castView(view, R.id.tv_prize_detail, "field 'tvPrizeDetail'", TextView.class);
    prizeDetailView = view;
    // The debouncing listener drops further clicks that arrive before the current one is handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, so the target must tell the sources apart by
        // the id of v.
        target.onClick(v);
      }
    });
    target.viewPrizeLine = Utils.findRequiredView(source, R.id.view_prize_line, "field 'viewPrizeLine'");
    view = Utils.findRequiredView(source, R.id.tv_prize_mapped, "field 'tvPrizeMapped' and method 'onClick'");
    target.tvPrizeMapped = Utils.castView(view, R.id.tv_prize_mapped, "field 'tvPrizeMapped'", TextView.class);
    prizeMappedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPrizeMappedLine = Utils.findRequiredView(source, R.id.view_prize_mapped_line, "field 'viewPrizeMappedLine'");
    target.gvPrize = Utils.findRequiredViewAsType(source, R.id.gv_prize, "field 'gvPrize'", MyGridView.class);
    target.ll_prize_mapped = Utils.findRequiredViewAsType(source, R.id.ll_prize_mapped, "field 'll_prize_mapped'", LinearLayout.class);
    target.tv_this_sales_1 = Utils.findRequiredViewAsType(source, R.id.tv_this_sales_1, "field 'tv_this_sales_1'", TextView.class);
    target.ll_sales = Utils.findRequiredViewAsType(source, R.id.ll_sales, "field 'll_sales'", LinearLayout.class);
    target.ll_total_jackpot = Utils.findRequiredViewAsType(source, R.id.ll_total_jackpot, "field 'll_total_jackpot'", LinearLayout.class);
    target.ll_prize_title = Utils.findRequiredViewAsType(source, R.id.ll_prize_title, "field 'll_prize_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_lottery, "field 'tv_buy_lottery' and method 'onClick'");
    target.tv_buy_lottery = Utils.castView(view, R.id.tv_buy_lottery, "field 'tv_buy_lottery'", TextView.class);
    buyLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the target outlive its view hierarchy without keeping it
    // reachable.
    target.tvLotteryName = null;
    target.tvLotteryIssueTime = null;
    target.tvBall1 = null;
    target.tvBall2 = null;
    target.tvBall3 = null;
    target.tvBall4 = null;
    target.tvBall5 = null;
    target.tvBall6 = null;
    target.tvBall7 = null;
    target.llBalls = null;
    target.tvThisSales = null;
    target.tvTotalJackpot = null;
    target.tvPrizeDetail = null;
    target.viewPrizeLine = null;
    target.tvPrizeMapped = null;
    target.viewPrizeMappedLine = null;
    target.gvPrize = null;
    target.ll_prize_mapped = null;
    target.tv_this_sales_1 = null;
    target.ll_sales = null;
    target.ll_total_jackpot = null;
    target.ll_prize_title = null;
    target.tv_buy_lottery = null;

    // Removing the listeners stops the views from referencing the target through the anonymous
    // listener classes.
    prizeDetailView.setOnClickListener(null);
    prizeDetailView = null;
    prizeMappedView.setOnClickListener(null);
    prizeMappedView = null;
    buyLotteryView.setOnClickListener(null);
    buyLotteryView = null;

    // Marks the binding as cleared, for the check at the top of this method.
    this.target = null;
  }
}
