/*
 * Assigns and clears the four view fields of FG_My_Send_Packet from a source view, in the form
 * Butter Knife's Unbinder expects. The constructor looks up each id and casts it to its type.
 * unbind nulls the same fields and then drops the target.
 */
package com.garrarel.lottery.activity.god.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_My_Send_Packet_ViewBinding<T extends FG_My_Send_Packet> implements Unbinder {
  protected T target;

  @UiThread
  public FG_My_Send_Packet_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another view type. The quoted field
    // name is used in that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPacketCount = Utils.findRequiredViewAsType(source, R.id.tv_packet_count, "field 'tvPacketCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvPacketCount = null;

    // Clearing target is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
