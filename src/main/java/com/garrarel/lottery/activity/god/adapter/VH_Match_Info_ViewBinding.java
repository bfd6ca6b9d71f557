/*
 * Binds the five views of a single match row into a VH_Match_Info holder and clears them again.
 * The constructor looks up each id in the inflated row and writes it into the holder's fields.
 * unbind nulls the same five fields, drops the holder, and throws if called a second time.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Match_Info_ViewBinding<T extends VH_Match_Info> implements Unbinder {
  protected T holder;

  @UiThread
  public VH_Match_Info_ViewBinding(T holder, View source) {
    this.holder = holder;

    holder.tv_game_no = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tv_game_no'", TextView.class);
    holder.tv_game_team_name = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name, "field 'tv_game_team_name'", TextView.class);
    holder.tv_buy_bet = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet, "field 'tv_buy_bet'", TextView.class);
    holder.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // The divider is looked up without a type check, so any View with this id is accepted.
    holder.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T holder = this.holder;
    // A repeated unbind fails here, because the holder reference was already nulled below.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    holder.tv_game_no = null;
    holder.tv_game_team_name = null;
    holder.tv_buy_bet = null;
    holder.tv_result = null;
    holder.view_line = null;

    this.holder = null;
  }
}
