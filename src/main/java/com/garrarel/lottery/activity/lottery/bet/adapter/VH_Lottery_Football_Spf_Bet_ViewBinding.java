/*
 * Attaches the thirteen views of a one-match odds row to the fields of a
 * VH_Lottery_Football_Spf_Bet holder and detaches them on unbind. The holder's bindData relies on
 * these fields being set and uses them without checks. unbind nulls every field and clears target,
 * so it may run only once.
 */
package com.garrarel.lottery.activity.lottery.bet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Lottery_Football_Spf_Bet_ViewBinding<T extends VH_Lottery_Football_Spf_Bet> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Lottery_Football_Spf_Bet_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when an id is missing from source or the view has
    // another type. iv_delete takes the view with id iv_close.
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_delete'", ImageView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.tv_rangqiu = Utils.findRequiredViewAsType(source, R.id.tv_rangqiu, "field 'tv_rangqiu'", TextView.class);
    // Each option is bound as a container with its number and odds texts, in the same 0, 1, 2
    // order that bindData uses for its tags.
    target.ll_num_0 = Utils.findRequiredViewAsType(source, R.id.ll_num_0, "field 'll_num_0'", LinearLayout.class);
    target.tv_num_0 = Utils.findRequiredViewAsType(source, R.id.tv_num_0, "field 'tv_num_0'", TextView.class);
    target.tv_major_sp = Utils.findRequiredViewAsType(source, R.id.tv_major_sp, "field 'tv_major_sp'", TextView.class);
    target.ll_num_1 = Utils.findRequiredViewAsType(source, R.id.ll_num_1, "field 'll_num_1'", LinearLayout.class);
    target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
    target.tv_flat_sp = Utils.findRequiredViewAsType(source, R.id.tv_flat_sp, "field 'tv_flat_sp'", TextView.class);
    target.ll_num_2 = Utils.findRequiredViewAsType(source, R.id.ll_num_2, "field 'll_num_2'", LinearLayout.class);
    target.tv_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);
    target.tv_guest_sp = Utils.findRequiredViewAsType(source, R.id.tv_guest_sp, "field 'tv_guest_sp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, which would otherwise null the fields of a holder that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_delete = null;
    target.tv_major_name = null;
    target.tv_guest_name = null;
    target.tv_rangqiu = null;
    target.ll_num_0 = null;
    target.tv_num_0 = null;
    target.tv_major_sp = null;
    target.ll_num_1 = null;
    target.tv_num_1 = null;
    target.tv_flat_sp = null;
    target.ll_num_2 = null;
    target.tv_num_2 = null;
    target.tv_guest_sp = null;

    this.target = null;
  }
}
