/*
 * Finds each view the fragment needs in the inflated layout and stores it in the fragment's
 * fields. Four of those views get debounced click listeners that forward to the fragment's
 * onClick. The constructor must run on the UI thread once the layout exists. unbind undoes all of
 * it: it nulls every field, detaches the four listeners and clears the target. A second unbind
 * throws IllegalStateException.
 */
package com.garrarel.lottery.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

/**
 * Binds the views of FG_Fucai_3D (and of FG_Pailie_3, which has no binding of its own) and its four
 * clickable views.
 */
public class FG_Fucai_3D_ViewBinding<T extends FG_Fucai_3D> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View llCleanView;

  private View btnSureView;

  private View tvLessLotteryHintView;

  private View tvPrizeHistroyView;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the
   * field in the message, when an id is absent from source or the view has the wrong type, so a
   * layout change fails fast here.
   */
  @UiThread
  public FG_Fucai_3D_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_lottery_num_and_time = Utils.findRequiredViewAsType(source, R.id.tv_lottery_num_and_time, "field 'tv_lottery_num_and_time'", TextView.class);
    target.tv_red_normal_hint = Utils.findRequiredViewAsType(source, R.id.tv_red_normal_hint, "field 'tv_red_normal_hint'", TextView.class);
    target.rv3d1 = Utils.findRequiredViewAsType(source, R.id.rv_3d_1, "field 'rv3d1'", RecyclerView.class);
    target.rv3d2 = Utils.findRequiredViewAsType(source, R.id.rv_3d_2, "field 'rv3d2'", RecyclerView.class);
    target.rv3d3 = Utils.findRequiredViewAsType(source, R.id.rv_3d_3, "field 'rv3d3'", RecyclerView.class);
    // Views that take a click are first fetched as plain Views so the listener can be attached,
    // then cast into the typed field.
    view = Utils.findRequiredView(source, R.id.tv_less_lottery_hint, "field 'tv_less_lottery_hint' and method 'onClick'");
    target.tv_less_lottery_hint = Utils.castView(view, R.id.tv_less_lottery_hint, "field 'tv_less_lottery_hint'", TextView.class);
    tvLessLotteryHintView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread's
    // next frame, so a double tap on one of these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean, "field 'll_clean' and method 'onClick'");
    target.ll_clean = Utils.castView(view, R.id.ll_clean, "field 'll_clean'", LinearLayout.class);
    llCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llRandom has no listener here, so any click handling for it must be set by the fragment
    // itself.
    target.llRandom = Utils.findRequiredViewAsType(source, R.id.ll_random, "field 'llRandom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_3d_2 = Utils.findRequiredViewAsType(source, R.id.ll_3d_2, "field 'll_3d_2'", LinearLayout.class);
    target.ll_3d_3 = Utils.findRequiredViewAsType(source, R.id.ll_3d_3, "field 'll_3d_3'", LinearLayout.class);
    target.tv_miss_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_miss_title_1, "field 'tv_miss_title_1'", TextView.class);
    target.tv_miss_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_miss_title_2, "field 'tv_miss_title_2'", TextView.class);
    target.tv_miss_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_miss_title_3, "field 'tv_miss_title_3'", TextView.class);
    target.iv_selected_num_1 = Utils.findRequiredViewAsType(source, R.id.iv_selected_num_1, "field 'iv_selected_num_1'", TextView.class);
    target.iv_selected_num_2 = Utils.findRequiredViewAsType(source, R.id.iv_selected_num_2, "field 'iv_selected_num_2'", TextView.class);
    target.iv_selected_num_3 = Utils.findRequiredViewAsType(source, R.id.iv_selected_num_3, "field 'iv_selected_num_3'", TextView.class);
    target.ll_lottery_price = Utils.findRequiredViewAsType(source, R.id.ll_lottery_price, "field 'll_lottery_price'", LinearLayout.class);
    target.ll_lottery_num = Utils.findRequiredViewAsType(source, R.id.ll_lottery_num, "field 'll_lottery_num'", LinearLayout.class);
    target.tv_lottery_price = Utils.findRequiredViewAsType(source, R.id.tv_lottery_price, "field 'tv_lottery_price'", TextView.class);
    target.tv_lottery_num = Utils.findRequiredViewAsType(source, R.id.tv_lottery_num, "field 'tv_lottery_num'", TextView.class);
    target.tv_prize_money_hint = Utils.findRequiredViewAsType(source, R.id.tv_prize_money_hint, "field 'tv_prize_money_hint'", TextView.class);
    // No type cast: the field is declared as a plain View and is used only as a divider line.
    target.view_line_prize_hint = Utils.findRequiredView(source, R.id.view_line_prize_hint, "field 'view_line_prize_hint'");
    view = Utils.findRequiredView(source, R.id.tv_prize_histroy, "field 'tv_prize_histroy' and method 'onClick'");
    target.tv_prize_histroy = Utils.castView(view, R.id.tv_prize_histroy, "field 'tv_prize_histroy'", TextView.class);
    tvPrizeHistroyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vf_prize = Utils.findRequiredViewAsType(source, R.id.vf_prize, "field 'vf_prize'", ViewFlipper.class);
    target.ll_prize_poll = Utils.findRequiredViewAsType(source, R.id.ll_prize_poll, "field 'll_prize_poll'", LinearLayout.class);
  }

  /**
   * Call once, from the fragment's view teardown; the check turns a second call into an
   * IllegalStateException instead of a NullPointerException on the cleared views below.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_lottery_num_and_time = null;
    target.tv_red_normal_hint = null;
    target.rv3d1 = null;
    target.rv3d2 = null;
    target.rv3d3 = null;
    target.tv_less_lottery_hint = null;
    target.ll_clean = null;
    target.llRandom = null;
    target.btn_sure = null;
    target.ll_3d_2 = null;
    target.ll_3d_3 = null;
    target.tv_miss_title_1 = null;
    target.tv_miss_title_2 = null;
    target.tv_miss_title_3 = null;
    target.iv_selected_num_1 = null;
    target.iv_selected_num_2 = null;
    target.iv_selected_num_3 = null;
    target.ll_lottery_price = null;
    target.ll_lottery_num = null;
    target.tv_lottery_price = null;
    target.tv_lottery_num = null;
    target.tv_prize_money_hint = null;
    target.view_line_prize_hint = null;
    target.tv_prize_histroy = null;
    target.vf_prize = null;
    target.ll_prize_poll = null;

    // Removing the listeners breaks the reference from each view back to the target through the
    // anonymous classes, so a retained view cannot keep the fragment alive.
    llCleanView.setOnClickListener(null);
    llCleanView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvLessLotteryHintView.setOnClickListener(null);
    tvLessLotteryHintView = null;
    tvPrizeHistroyView.setOnClickListener(null);
    tvPrizeHistroyView = null;

    // Cleared last so that a repeated unbind is caught by the null check at the top.
    this.target = null;
  }
}
