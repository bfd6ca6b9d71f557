/*
 * Fills the five view fields of a VH_Redpacket_Detail from its row view and clears them again,
 * implementing ButterKnife's Unbinder. The constructor must run on the UI thread; unbind may run
 * only once.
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

public class VH_Redpacket_Detail_ViewBinding<T extends VH_Redpacket_Detail> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were cleared.
   */
  protected T target;

  @UiThread
  public VH_Redpacket_Detail_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if an id is missing from source or its view is of another type.
    target.tv_packet_name = Utils.findRequiredViewAsType(source, R.id.tv_packet_name, "field 'tv_packet_name'", TextView.class);
    target.tv_packet_value = Utils.findRequiredViewAsType(source, R.id.tv_packet_value, "field 'tv_packet_value'", TextView.class);
    target.tv_packet_time = Utils.findRequiredViewAsType(source, R.id.tv_packet_time, "field 'tv_packet_time'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.ll_max_packet = Utils.findRequiredViewAsType(source, R.id.ll_max_packet, "field 'll_max_packet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_packet_name = null;
    target.tv_packet_value = null;
    target.tv_packet_time = null;
    target.iv_icon = null;
    target.ll_max_packet = null;

    // Cleared after the fields, so the guard above detects repeat calls.
    this.target = null;
  }
}
