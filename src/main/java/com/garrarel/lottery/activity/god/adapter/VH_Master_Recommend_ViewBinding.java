/*
 * Wires each view of a master-recommendation row into the matching field of a VH_Master_Recommend
 * holder, then clears those fields again. The constructor runs on the UI thread with the inflated
 * row as source. It looks up each id and stores the view straight into the holder. unbind later
 * nulls the same 34 fields and drops the holder reference. Both methods list the same fields in
 * the same order, so a field added to one must be added to the other.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

/**
 * The type parameter lets this binding serve VH_Master_Recommend or any subclass, while both
 * methods still write the same holder fields.
 */
public class VH_Master_Recommend_ViewBinding<T extends VH_Master_Recommend> implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T holder;

  /**
   * Each lookup searches source for the id and fails with an exception that quotes the field
   * description if the view is absent or of another type. A layout missing any of these 34 ids
   * therefore cannot be bound at all.
   */
  @UiThread
  public VH_Master_Recommend_ViewBinding(T holder, View source) {
    this.holder = holder;

    // The fields are assigned directly, so they must be visible to this class within the package.
    holder.ll_god_detail = Utils.findRequiredViewAsType(source, R.id.ll_god_detail, "field 'll_god_detail'", LinearLayout.class);
    holder.iv_god_icon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'iv_god_icon'", ImageView.class);
    holder.tv_god_name = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tv_god_name'", TextView.class);
    holder.iv_official = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'iv_official'", ImageView.class);
    holder.iv_free = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'iv_free'", ImageView.class);
    holder.tv_hit_status = Utils.findRequiredViewAsType(source, R.id.tv_hit_status, "field 'tv_hit_status'", TextView.class);
    holder.tv_follow_value = Utils.findRequiredViewAsType(source, R.id.tv_follow_value, "field 'tv_follow_value'", TextView.class);
    holder.ll_game_detail = Utils.findRequiredViewAsType(source, R.id.ll_game_detail, "field 'll_game_detail'", LinearLayout.class);
    holder.ll_game_content = Utils.findRequiredViewAsType(source, R.id.ll_game_content, "field 'll_game_content'", LinearLayout.class);
    holder.tv_game_no = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tv_game_no'", TextView.class);
    holder.tv_game_team_name = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name, "field 'tv_game_team_name'", TextView.class);
    holder.tv_buy_bet = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet, "field 'tv_buy_bet'", TextView.class);
    holder.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    holder.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    holder.tv_quick_follow = Utils.findRequiredViewAsType(source, R.id.tv_quick_follow, "field 'tv_quick_follow'", TextView.class);
    // ll_games and the three numbered bet rows below are bound as fixed slots. Each row has its
    // own number, team, bet and result texts plus a divider.
    holder.ll_games = Utils.findRequiredViewAsType(source, R.id.ll_games, "field 'll_games'", LinearLayout.class);
    holder.ll_bet_1 = Utils.findRequiredViewAsType(source, R.id.ll_bet_1, "field 'll_bet_1'", LinearLayout.class);
    holder.tv_game_no_1 = Utils.findRequiredViewAsType(source, R.id.tv_game_no_1, "field 'tv_game_no_1'", TextView.class);
    holder.tv_game_team_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name_1, "field 'tv_game_team_name_1'", TextView.class);
    holder.tv_buy_bet_1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet_1, "field 'tv_buy_bet_1'", TextView.class);
    holder.tv_result_1 = Utils.findRequiredViewAsType(source, R.id.tv_result_1, "field 'tv_result_1'", TextView.class);
    // Dividers are looked up without a type argument, so any View subclass with this id is
    // accepted.
    holder.view_line_1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'view_line_1'");
    holder.ll_bet_2 = Utils.findRequiredViewAsType(source, R.id.ll_bet_2, "field 'll_bet_2'", LinearLayout.class);
    holder.tv_game_no_2 = Utils.findRequiredViewAsType(source, R.id.tv_game_no_2, "field 'tv_game_no_2'", TextView.class);
    holder.tv_game_team_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name_2, "field 'tv_game_team_name_2'", TextView.class);
    holder.tv_buy_bet_2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet_2, "field 'tv_buy_bet_2'", TextView.class);
    holder.tv_result_2 = Utils.findRequiredViewAsType(source, R.id.tv_result_2, "field 'tv_result_2'", TextView.class);
    holder.view_line_2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2'");
    holder.ll_bet_3 = Utils.findRequiredViewAsType(source, R.id.ll_bet_3, "field 'll_bet_3'", LinearLayout.class);
    holder.tv_game_no_3 = Utils.findRequiredViewAsType(source, R.id.tv_game_no_3, "field 'tv_game_no_3'", TextView.class);
    holder.tv_game_team_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name_3, "field 'tv_game_team_name_3'", TextView.class);
    holder.tv_buy_bet_3 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet_3, "field 'tv_buy_bet_3'", TextView.class);
    holder.tv_result_3 = Utils.findRequiredViewAsType(source, R.id.tv_result_3, "field 'tv_result_3'", TextView.class);
    holder.view_line_3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'view_line_3'");
  }

  /**
   * Subclasses that override unbind must call this version so that the fields listed here are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T holder = this.holder;
    // A second call, or any call after the holder was cleared, fails here instead of silently
    // doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field releases the row's views from the holder, so the holder no longer keeps
    // them reachable after unbinding.
    holder.ll_god_detail = null;
    holder.iv_god_icon = null;
    holder.tv_god_name = null;
    holder.iv_official = null;
    holder.iv_free = null;
    holder.tv_hit_status = null;
    holder.tv_follow_value = null;
    holder.ll_game_detail = null;
    holder.ll_game_content = null;
    holder.tv_game_no = null;
    holder.tv_game_team_name = null;
    holder.tv_buy_bet = null;
    holder.tv_result = null;
    holder.tv_end_time = null;
    holder.tv_quick_follow = null;
    holder.ll_games = null;
    holder.ll_bet_1 = null;
    holder.tv_game_no_1 = null;
    holder.tv_game_team_name_1 = null;
    holder.tv_buy_bet_1 = null;
    holder.tv_result_1 = null;
    holder.view_line_1 = null;
    holder.ll_bet_2 = null;
    holder.tv_game_no_2 = null;
    holder.tv_game_team_name_2 = null;
    holder.tv_buy_bet_2 = null;
    holder.tv_result_2 = null;
    holder.view_line_2 = null;
    holder.ll_bet_3 = null;
    holder.tv_game_no_3 = null;
    holder.tv_game_team_name_3 = null;
    holder.tv_buy_bet_3 = null;
    holder.tv_result_3 = null;
    holder.view_line_3 = null;

    // The reference is cleared last so that the check above rejects any later call.
    this.holder = null;
  }
}
