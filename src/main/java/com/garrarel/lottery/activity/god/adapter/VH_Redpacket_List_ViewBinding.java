/*
 * Assigns the four TextView fields of a VH_Redpacket_List from its row view and nulls them on
 * unbind, implementing ButterKnife's Unbinder; a second unbind throws.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Redpacket_List_ViewBinding<T extends VH_Redpacket_List> implements Unbinder {
  protected T target;

  /**
   * UI thread only; a missing id or a non-TextView view throws, naming the field.
   */
  @UiThread
  public VH_Redpacket_List_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_packet_name = Utils.findRequiredViewAsType(source, R.id.tv_packet_name, "field 'tv_packet_name'", TextView.class);
    target.tv_packet_value = Utils.findRequiredViewAsType(source, R.id.tv_packet_value, "field 'tv_packet_value'", TextView.class);
    target.tv_packet_time = Utils.findRequiredViewAsType(source, R.id.tv_packet_time, "field 'tv_packet_time'", TextView.class);
    target.tv_packet_count = Utils.findRequiredViewAsType(source, R.id.tv_packet_count, "field 'tv_packet_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_packet_name = null;
    target.tv_packet_value = null;
    target.tv_packet_time = null;
    target.tv_packet_count = null;

    this.target = null;
  }
}
