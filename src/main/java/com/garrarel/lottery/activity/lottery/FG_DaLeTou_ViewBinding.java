/*
 * Binds the fields of an FG_DaLeTou to views found by id under a source view. Clicks on
 * tv_prize_histroy, ll_clean, tv_less_lottery_hint and btn_sure are routed through debouncing
 * listeners to the one onClick on the target. The constructor must finish before the target reads
 * any of these fields. unbind reverses the work: it nulls every field, detaches the four listeners
 * and drops the target, and after that the binding cannot be used again. The ball RecyclerViews,
 * the count and price views and the hint TextViews are bound only as fields.
 */
package com.garrarel.lottery.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_DaLeTou_ViewBinding<T extends FG_DaLeTou> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are also stored here, not only on the target, so unbind can still
   * detach their listeners after it has nulled the target's fields.
   */
  private View prizeHistoryView;

  private View cleanView;

  private View lessLotteryHintView;

  private View sureView;

  @UiThread
  public FG_DaLeTou_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For clickable views, the lookup and the cast are separate steps. findRequiredView returns
    // the plain View to store and attach a listener to, and castView then checks that it is a
    // TextView before assigning the field. The description string names both the field and
    // onClick, so a failure shows which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_prize_histroy, "field 'tv_prize_histroy' and method 'onClick'");
    target.tv_prize_histroy = Utils.castView(view, R.id.tv_prize_histroy, "field 'tv_prize_histroy'", TextView.class);
    prizeHistoryView = view;
    // DebouncingOnClickListener passes one click and ignores more until it re-enables itself, so a
    // quick double tap reaches onClick once. All four views share target.onClick, which receives
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_lottery_num_and_time = Utils.findRequiredViewAsType(source, R.id.tv_lottery_num_and_time, "field 'tv_lottery_num_and_time'", TextView.class);
    // The normal group has one red and one blue RecyclerView. The dan_tuo group has two red and
    // two blue, each under its own LinearLayout container.
    target.ll_normal_ball = Utils.findRequiredViewAsType(source, R.id.ll_normal_ball, "field 'll_normal_ball'", LinearLayout.class);
    target.rv_normal_red_ball = Utils.findRequiredViewAsType(source, R.id.rv_normal_red_ball, "field 'rv_normal_red_ball'", RecyclerView.class);
    target.rv_normal_blue_ball = Utils.findRequiredViewAsType(source, R.id.rv_normal_blue_ball, "field 'rv_normal_blue_ball'", RecyclerView.class);
    target.ll_dan_tuo_ball = Utils.findRequiredViewAsType(source, R.id.ll_dan_tuo_ball, "field 'll_dan_tuo_ball'", LinearLayout.class);
    target.rv_dan_tuo_red_ball_1 = Utils.findRequiredViewAsType(source, R.id.rv_dan_tuo_red_ball_1, "field 'rv_dan_tuo_red_ball_1'", RecyclerView.class);
    target.rv_dan_tuo_red_ball_2 = Utils.findRequiredViewAsType(source, R.id.rv_dan_tuo_red_ball_2, "field 'rv_dan_tuo_red_ball_2'", RecyclerView.class);
    target.rv_dan_tuo_blue_ball = Utils.findRequiredViewAsType(source, R.id.rv_dan_tuo_blue_ball, "field 'rv_dan_tuo_blue_ball'", RecyclerView.class);
    target.rv_dan_tuo_blue_ball_2 = Utils.findRequiredViewAsType(source, R.id.rv_dan_tuo_blue_ball_2, "field 'rv_dan_tuo_blue_ball_2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_clean, "field 'll_clean' and method 'onClick'");
    target.ll_clean = Utils.castView(view, R.id.ll_clean, "field 'll_clean'", LinearLayout.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_less_lottery_hint, "field 'tv_less_lottery_hint' and method 'onClick'");
    target.tv_less_lottery_hint = Utils.castView(view, R.id.tv_less_lottery_hint, "field 'tv_less_lottery_hint'", TextView.class);
    lessLotteryHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_lottery_price = Utils.findRequiredViewAsType(source, R.id.ll_lottery_price, "field 'll_lottery_price'", LinearLayout.class);
    target.ll_lottery_num = Utils.findRequiredViewAsType(source, R.id.ll_lottery_num, "field 'll_lottery_num'", LinearLayout.class);
    target.tv_lottery_num = Utils.findRequiredViewAsType(source, R.id.tv_lottery_num, "field 'tv_lottery_num'", TextView.class);
    target.tv_lottery_price = Utils.findRequiredViewAsType(source, R.id.tv_lottery_price, "field 'tv_lottery_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the other views without listeners, these five hint views are type-checked as TextView
    // here. A layout change to another widget type fails at bind time, not when the field is first
    // used.
    target.tv_red_normal_hint = Utils.findRequiredViewAsType(source, R.id.tv_red_normal_hint, "field 'tv_red_normal_hint'", TextView.class);
    target.tv_red_dantuo_hint = Utils.findRequiredViewAsType(source, R.id.tv_red_dantuo_hint, "field 'tv_red_dantuo_hint'", TextView.class);
    target.tv_red_dantuo_hint_2 = Utils.findRequiredViewAsType(source, R.id.tv_red_dantuo_hint_2, "field 'tv_red_dantuo_hint_2'", TextView.class);
    target.tv_blue_dantuo_hint = Utils.findRequiredViewAsType(source, R.id.tv_blue_dantuo_hint, "field 'tv_blue_dantuo_hint'", TextView.class);
    target.tv_blue_dantuo_hint_2 = Utils.findRequiredViewAsType(source, R.id.tv_blue_dantuo_hint_2, "field 'tv_blue_dantuo_hint_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list must match the constructor field for field. A field left out would keep the
    // fragment holding a view from this tree after unbind.
    target.tv_prize_histroy = null;
    target.tv_lottery_num_and_time = null;
    target.ll_normal_ball = null;
    target.rv_normal_red_ball = null;
    target.rv_normal_blue_ball = null;
    target.ll_dan_tuo_ball = null;
    target.rv_dan_tuo_red_ball_1 = null;
    target.rv_dan_tuo_red_ball_2 = null;
    target.rv_dan_tuo_blue_ball = null;
    target.rv_dan_tuo_blue_ball_2 = null;
    target.ll_clean = null;
    target.tv_less_lottery_hint = null;
    target.ll_lottery_price = null;
    target.ll_lottery_num = null;
    target.tv_lottery_num = null;
    target.tv_lottery_price = null;
    target.btn_sure = null;
    target.tv_red_normal_hint = null;
    target.tv_red_dantuo_hint = null;
    target.tv_red_dantuo_hint_2 = null;
    target.tv_blue_dantuo_hint = null;
    target.tv_blue_dantuo_hint_2 = null;

    // The listeners are removed through the saved views because the target fields were nulled
    // above. This also ends the hold that the listeners have on target.
    prizeHistoryView.setOnClickListener(null);
    prizeHistoryView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    lessLotteryHintView.setOnClickListener(null);
    lessLotteryHintView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    this.target = null;
  }
}
