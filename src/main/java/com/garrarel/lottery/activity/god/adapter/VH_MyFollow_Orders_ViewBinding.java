/*
 * Connects a VH_MyFollow_Orders holder to the views of its row. The constructor looks up each view
 * id in source and stores it in the holder's matching field. unbind sets the same fields back to
 * null, so the holder stops referencing the row. It implements ButterKnife's Unbinder, so the
 * owner keeps this object and calls unbind once when the views go away.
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

public class VH_MyFollow_Orders_ViewBinding<T extends VH_MyFollow_Orders> implements Unbinder {
  /**
   * The holder being bound; non-null until unbind, after which null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread; source is the row view that contains all the ids below.
   */
  @UiThread
  public VH_MyFollow_Orders_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws with the quoted field name in its message if the id is
    // absent from source or the view is not of the given class. A layout change therefore fails
    // here rather than as a later null.
    target.iv_god_icon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'iv_god_icon'", ImageView.class);
    target.tv_god_name = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tv_god_name'", TextView.class);
    target.iv_official = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'iv_official'", ImageView.class);
    target.iv_free = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'iv_free'", ImageView.class);
    target.tv_query_orderdetail = Utils.findRequiredViewAsType(source, R.id.tv_query_orderdetail, "field 'tv_query_orderdetail'", TextView.class);
    target.tv_follow_time = Utils.findRequiredViewAsType(source, R.id.tv_follow_time, "field 'tv_follow_time'", TextView.class);
    target.tv_myfollow_money = Utils.findRequiredViewAsType(source, R.id.tv_myfollow_money, "field 'tv_myfollow_money'", TextView.class);
    target.ll_game_detail = Utils.findRequiredViewAsType(source, R.id.ll_game_detail, "field 'll_game_detail'", LinearLayout.class);
    target.ll_game_content = Utils.findRequiredViewAsType(source, R.id.ll_game_content, "field 'll_game_content'", LinearLayout.class);
    target.tv_game_no = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tv_game_no'", TextView.class);
    target.tv_game_team_name = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name, "field 'tv_game_team_name'", TextView.class);
    target.tv_buy_bet = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet, "field 'tv_buy_bet'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.ll_games = Utils.findRequiredViewAsType(source, R.id.ll_games, "field 'll_games'", LinearLayout.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_quick_follow = Utils.findRequiredViewAsType(source, R.id.tv_quick_follow, "field 'tv_quick_follow'", TextView.class);
    target.fl_result = Utils.findRequiredViewAsType(source, R.id.fl_result, "field 'fl_result'", FrameLayout.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    // The view is cast to LeanTextView, so the layout must use that class for lv_win_rate.
    target.lv_win_rate = Utils.findRequiredViewAsType(source, R.id.lv_win_rate, "field 'lv_win_rate'", LeanTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_god_icon = null;
    target.tv_god_name = null;
    target.iv_official = null;
    target.iv_free = null;
    target.tv_query_orderdetail = null;
    target.tv_follow_time = null;
    target.tv_myfollow_money = null;
    target.ll_game_detail = null;
    target.ll_game_content = null;
    target.tv_game_no = null;
    target.tv_game_team_name = null;
    target.tv_buy_bet = null;
    target.tv_result = null;
    target.ll_games = null;
    target.tv_end_time = null;
    target.tv_quick_follow = null;
    target.fl_result = null;
    target.iv_result = null;
    target.lv_win_rate = null;

    // Dropping the target last lets the guard above catch repeated calls.
    this.target = null;
  }
}
