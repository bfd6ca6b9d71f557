/*
 * Connects a VH_Lottery_Grid holder's sibling, VH_HomeGod_Recommend, to its inflated layout. The
 * constructor looks up each of the nine annotated fields under the source view by id and assigns
 * it after a type check, and unbind later clears them all. The binding must exist before bindData
 * touches any field, and it can be unbound only once.
 */
package com.garrarel.lottery.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_HomeGod_Recommend_ViewBinding<T extends VH_HomeGod_Recommend> implements Unbinder {
  protected T target;

  @UiThread
  public VH_HomeGod_Recommend_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another class, so the layout and the field types must stay in step.
    target.iv_arr_left = Utils.findRequiredViewAsType(source, R.id.iv_arr_left, "field 'iv_arr_left'", ImageView.class);
    target.iv_god_icon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'iv_god_icon'", ImageView.class);
    target.tv_god_name = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tv_god_name'", TextView.class);
    target.iv_official = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'iv_official'", ImageView.class);
    target.iv_free = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'iv_free'", ImageView.class);
    target.tv_god_history_win = Utils.findRequiredViewAsType(source, R.id.tv_god_history_win, "field 'tv_god_history_win'", TextView.class);
    target.iv_arr_right = Utils.findRequiredViewAsType(source, R.id.iv_arr_right, "field 'iv_arr_right'", ImageView.class);
    target.tv_follow_money = Utils.findRequiredViewAsType(source, R.id.tv_follow_money, "field 'tv_follow_money'", TextView.class);
    target.btn_random_buy = Utils.findRequiredViewAsType(source, R.id.btn_random_buy, "field 'btn_random_buy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_arr_left = null;
    target.iv_god_icon = null;
    target.tv_god_name = null;
    target.iv_official = null;
    target.iv_free = null;
    target.tv_god_history_win = null;
    target.iv_arr_right = null;
    target.tv_follow_money = null;
    target.btn_random_buy = null;

    this.target = null;
  }
}
