/*
 * Wires the view fields of a VH_Master_Recommend_Orders to the views of a layout and later
 * releases them. The constructor looks up each id inside source and assigns the result to the
 * matching field on target. unbind nulls those same fields and then drops target. The calls run in
 * that order, once each: after unbind target is null, and a further unbind throws. The type
 * parameter lets the binding serve subclasses of the holder as well.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;
import com.garrarel.lottery.utils.LeanTextView;

public class VH_Master_Recommend_Orders_ViewBinding<T extends VH_Master_Recommend_Orders> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Every lookup is required. ButterKnife's findRequiredViewAsType throws, naming the field, when
   * the id is absent from source or the view is not of the given class. A layout that drops or
   * retypes one of these views therefore fails here, not at first use.
   */
  @UiThread
  public VH_Master_Recommend_Orders_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string serves only to build the error message when the lookup fails.
    target.ll_order_begin_or_end = Utils.findRequiredViewAsType(source, R.id.ll_order_begin_or_end, "field 'll_order_begin_or_end'", LinearLayout.class);
    target.ll_order_win_or_lose = Utils.findRequiredViewAsType(source, R.id.ll_order_win_or_lose, "field 'll_order_win_or_lose'", LinearLayout.class);
    target.tv_follow_money = Utils.findRequiredViewAsType(source, R.id.tv_follow_money, "field 'tv_follow_money'", TextView.class);
    target.tv_win_money = Utils.findRequiredViewAsType(source, R.id.tv_win_money, "field 'tv_win_money'", TextView.class);
    target.ll_follow_time = Utils.findRequiredViewAsType(source, R.id.ll_follow_time, "field 'll_follow_time'", LinearLayout.class);
    target.tv_follow_time = Utils.findRequiredViewAsType(source, R.id.tv_follow_time, "field 'tv_follow_time'", TextView.class);
    target.tv_myfollow_money = Utils.findRequiredViewAsType(source, R.id.tv_myfollow_money, "field 'tv_myfollow_money'", TextView.class);
    target.ll_game_detail = Utils.findRequiredViewAsType(source, R.id.ll_game_detail, "field 'll_game_detail'", LinearLayout.class);
    target.ll_game_content = Utils.findRequiredViewAsType(source, R.id.ll_game_content, "field 'll_game_content'", LinearLayout.class);
    target.tv_game_no = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tv_game_no'", TextView.class);
    target.tv_game_team_name = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name, "field 'tv_game_team_name'", TextView.class);
    target.tv_buy_bet = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet, "field 'tv_buy_bet'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.ll_bet_1 = Utils.findRequiredViewAsType(source, R.id.ll_bet_1, "field 'll_bet_1'", LinearLayout.class);
    target.tv_game_no_1 = Utils.findRequiredViewAsType(source, R.id.tv_game_no_1, "field 'tv_game_no_1'", TextView.class);
    target.tv_game_team_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name_1, "field 'tv_game_team_name_1'", TextView.class);
    target.tv_buy_bet_1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet_1, "field 'tv_buy_bet_1'", TextView.class);
    target.tv_result_1 = Utils.findRequiredViewAsType(source, R.id.tv_result_1, "field 'tv_result_1'", TextView.class);
    // The divider fields are declared as plain View, so they are fetched with findRequiredView and
    // no type check.
    target.view_line_1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'view_line_1'");
    target.ll_bet_2 = Utils.findRequiredViewAsType(source, R.id.ll_bet_2, "field 'll_bet_2'", LinearLayout.class);
    target.tv_game_no_2 = Utils.findRequiredViewAsType(source, R.id.tv_game_no_2, "field 'tv_game_no_2'", TextView.class);
    target.tv_game_team_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name_2, "field 'tv_game_team_name_2'", TextView.class);
    target.tv_buy_bet_2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet_2, "field 'tv_buy_bet_2'", TextView.class);
    target.tv_result_2 = Utils.findRequiredViewAsType(source, R.id.tv_result_2, "field 'tv_result_2'", TextView.class);
    target.view_line_2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2'");
    target.ll_bet_3 = Utils.findRequiredViewAsType(source, R.id.ll_bet_3, "field 'll_bet_3'", LinearLayout.class);
    target.tv_game_no_3 = Utils.findRequiredViewAsType(source, R.id.tv_game_no_3, "field 'tv_game_no_3'", TextView.class);
    target.tv_game_team_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name_3, "field 'tv_game_team_name_3'", TextView.class);
    target.tv_buy_bet_3 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet_3, "field 'tv_buy_bet_3'", TextView.class);
    target.tv_result_3 = Utils.findRequiredViewAsType(source, R.id.tv_result_3, "field 'tv_result_3'", TextView.class);
    target.view_line_3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'view_line_3'");
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_quick_follow = Utils.findRequiredViewAsType(source, R.id.tv_quick_follow, "field 'tv_quick_follow'", TextView.class);
    target.fl_result = Utils.findRequiredViewAsType(source, R.id.fl_result, "field 'fl_result'", FrameLayout.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.lv_win_rate = Utils.findRequiredViewAsType(source, R.id.lv_win_rate, "field 'lv_win_rate'", LeanTextView.class);
    // Any view field added to the holder needs a lookup here and a matching null assignment in
    // unbind, or it stays unset or is never released.
    target.ll_games = Utils.findRequiredViewAsType(source, R.id.ll_games, "field 'll_games'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the bound views, so they are no longer
    // reachable through it.
    target.ll_order_begin_or_end = null;
    target.ll_order_win_or_lose = null;
    target.tv_follow_money = null;
    target.tv_win_money = null;
    target.ll_follow_time = null;
    target.tv_follow_time = null;
    target.tv_myfollow_money = null;
    target.ll_game_detail = null;
    target.ll_game_content = null;
    target.tv_game_no = null;
    target.tv_game_team_name = null;
    target.tv_buy_bet = null;
    target.tv_result = null;
    target.ll_bet_1 = null;
    target.tv_game_no_1 = null;
    target.tv_game_team_name_1 = null;
    target.tv_buy_bet_1 = null;
    target.tv_result_1 = null;
    target.view_line_1 = null;
    target.ll_bet_2 = null;
    target.tv_game_no_2 = null;
    target.tv_game_team_name_2 = null;
    target.tv_buy_bet_2 = null;
    target.tv_result_2 = null;
    target.view_line_2 = null;
    target.ll_bet_3 = null;
    target.tv_game_no_3 = null;
    target.tv_game_team_name_3 = null;
    target.tv_buy_bet_3 = null;
    target.tv_result_3 = null;
    target.view_line_3 = null;
    target.tv_end_time = null;
    target.tv_quick_follow = null;
    target.fl_result = null;
    target.iv_result = null;
    target.lv_win_rate = null;
    target.ll_games = null;

    // Clearing target last is what makes the null check above reject any later call.
    this.target = null;
  }
}
