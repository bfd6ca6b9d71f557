/*
 * Binds the send-red-packet form's views to the fragment's fields by id and routes taps on the
 * send button to its onClick. The constructor looks up each view and fails if one is missing or of
 * the wrong type. unbind clears the same fields and the click listener, so the fragment no longer
 * holds the views. unbind works once, and a second call throws.
 */
package com.garrarel.lottery.activity.god.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_SendRedpacket_Content_ViewBinding<T extends FG_SendRedpacket_Content> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public FG_SendRedpacket_Content_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.etInputValue = Utils.findRequiredViewAsType(source, R.id.et_input_value, "field 'etInputValue'", EditText.class);
    target.llTotalValue = Utils.findRequiredViewAsType(source, R.id.ll_total_value, "field 'llTotalValue'", LinearLayout.class);
    target.etPacketCount = Utils.findRequiredViewAsType(source, R.id.et_packet_count, "field 'etPacketCount'", EditText.class);
    target.llPacketCount = Utils.findRequiredViewAsType(source, R.id.ll_packet_count, "field 'llPacketCount'", LinearLayout.class);
    target.tvPacketDesc = Utils.findRequiredViewAsType(source, R.id.tv_packet_desc, "field 'tvPacketDesc'", EditText.class);
    // The button is looked up once and reused for the field and for the click listener, and unbind
    // later needs that reference to detach it.
    view = Utils.findRequiredView(source, R.id.btn_send_packet, "field 'btnSendPacket' and method 'onClick'");
    target.btnSendPacket = Utils.castView(view, R.id.btn_send_packet, "field 'btnSendPacket'", Button.class);
    clickView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one another, so a quick
    // double tap does not open two confirmation dialogs.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvPacketHint1 = Utils.findRequiredViewAsType(source, R.id.tv_packet_hint_1, "field 'tvPacketHint1'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so this check is what rejects a second
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStatus = null;
    target.etInputValue = null;
    target.llTotalValue = null;
    target.etPacketCount = null;
    target.llPacketCount = null;
    target.tvPacketDesc = null;
    target.btnSendPacket = null;
    target.tvPacketHint1 = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
