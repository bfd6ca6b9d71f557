/*
 * Wires an inflated order-detail layout into a FG_MasterOrderDetail target. Each required view is
 * found by id, checked against its expected class (including the MyListView, LeanTextView and
 * HeadViewRelativeLayout types), and stored in the matching target field. Seven views also get
 * debounced click listeners that all forward to the target's single onClick, and their plain View
 * references are retained here. unbind clears all thirty-four target fields, detaches and drops
 * the seven listeners, and finally clears target; calling it a second time throws.
 */
package com.garrarel.lottery.activity.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.garrarel.lottery.R;
import com.garrarel.lottery.head.HeadViewRelativeLayout;
import com.garrarel.lottery.utils.LeanTextView;

public class FG_MasterOrderDetail_ViewBinding<T extends FG_MasterOrderDetail> implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * The next seven fields hold the clickable views as plain View, so unbind can remove their
   * listeners without going through the target, whose fields it nulls first.
   */
  private View ivFreeView;

  private View tvFollowView;

  private View ivTipsInfoView;

  private View tvBeiView;

  private View tvQuickFollowView;

  private View llMasterdetailView;

  private View llTransportView;

  /**
   * Must run on the UI thread; source is the root the ids are searched under, so every id below
   * has to exist in it or the constructor throws.
   */
  @UiThread
  public FG_MasterOrderDetail_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent or the view is
    // of another class.
    target.ivGodIcon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'ivGodIcon'", ImageView.class);
    target.tvGodSendCount = Utils.findRequiredViewAsType(source, R.id.tv_god_send_count, "field 'tvGodSendCount'", TextView.class);
    target.tvGodName = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tvGodName'", TextView.class);
    target.ivOfficial = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'ivOfficial'", ImageView.class);
    View view;
    // Clickable views are fetched untyped and then cast, so one reference serves both the target
    // field and ivFreeView.
    view = Utils.findRequiredView(source, R.id.iv_free, "field 'ivFree' and method 'onClick'");
    target.ivFree = Utils.castView(view, R.id.iv_free, "field 'ivFree'", ImageView.class);
    ivFreeView = view;
    // Debouncing suppresses a tap that comes immediately after one already handled, so quick
    // repeated taps produce a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call this one method and pass the tapped view as v.
        target.onClick(v);
      }
    });
    target.tvHitStatus = Utils.findRequiredViewAsType(source, R.id.tv_hit_status, "field 'tvHitStatus'", TextView.class);
    target.tvWinStatus = Utils.findRequiredViewAsType(source, R.id.tv_win_status, "field 'tvWinStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.ll_game_content = Utils.findRequiredViewAsType(source, R.id.ll_game_content, "field 'll_game_content'", LinearLayout.class);
    target.tvGameNo = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tvGameNo'", TextView.class);
    target.tvGameTeamName = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name, "field 'tvGameTeamName'", TextView.class);
    target.tvBuyBet = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet, "field 'tvBuyBet'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // Typed lookups also accept library and app view subclasses: MyListView here, and LeanTextView
    // and HeadViewRelativeLayout below.
    target.lvGameDetail = Utils.findRequiredViewAsType(source, R.id.lv_game_detail, "field 'lvGameDetail'", MyListView.class);
    target.tvMasterType = Utils.findRequiredViewAsType(source, R.id.tv_master_type, "field 'tvMasterType'", TextView.class);
    target.llGameDetail = Utils.findRequiredViewAsType(source, R.id.ll_game_detail, "field 'llGameDetail'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvTipsRate = Utils.findRequiredViewAsType(source, R.id.tv_tips_rate, "field 'tvTipsRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tips_info, "field 'ivTipsInfo' and method 'onClick'");
    target.ivTipsInfo = Utils.castView(view, R.id.iv_tips_info, "field 'ivTipsInfo'", ImageView.class);
    ivTipsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvFollowOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_follow_order_desc, "field 'tvFollowOrderDesc'", TextView.class);
    target.fl_order_status = Utils.findRequiredViewAsType(source, R.id.fl_order_status, "field 'fl_order_status'", FrameLayout.class);
    target.tv_win_rate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tv_win_rate'", LeanTextView.class);
    target.iv_order_status = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'iv_order_status'", ImageView.class);
    target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
    target.ll_follow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
    // tvBei is a TextView that also receives taps; it is bound the same way as the image and
    // layout click targets.
    view = Utils.findRequiredView(source, R.id.tv_bei, "field 'tvBei' and method 'onClick'");
    target.tvBei = Utils.castView(view, R.id.tv_bei, "field 'tvBei'", TextView.class);
    tvBeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quick_follow, "field 'tvQuickFollow' and method 'onClick'");
    target.tvQuickFollow = Utils.castView(view, R.id.tv_quick_follow, "field 'tvQuickFollow'", TextView.class);
    tvQuickFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_stop_follow_order = Utils.findRequiredViewAsType(source, R.id.tv_stop_follow_order, "field 'tv_stop_follow_order'", TextView.class);
    // A whole LinearLayout serves as a click target, so taps anywhere inside it reach onClick
    // through its own debounced listener.
    view = Utils.findRequiredView(source, R.id.ll_masterdetail, "field 'll_masterdetail' and method 'onClick'");
    target.ll_masterdetail = Utils.castView(view, R.id.ll_masterdetail, "field 'll_masterdetail'", LinearLayout.class);
    llMasterdetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transport_view, "field 'll_transport_view' and method 'onClick'");
    target.ll_transport_view = Utils.castView(view, R.id.ll_transport_view, "field 'll_transport_view'", LinearLayout.class);
    llTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The header view is bound last and gets no listener, so unbind only clears its target field.
    target.mHeadViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.custom_head_view, "field 'mHeadViewRelativeLayout'", HeadViewRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the target from holding the view tree once it is released; any
    // later read of these fields in the target sees null.
    target.ivGodIcon = null;
    target.tvGodSendCount = null;
    target.tvGodName = null;
    target.ivOfficial = null;
    target.ivFree = null;
    target.tvHitStatus = null;
    target.tvWinStatus = null;
    target.tvFollow = null;
    target.tvOrderPrice = null;
    target.ll_game_content = null;
    target.tvGameNo = null;
    target.tvGameTeamName = null;
    target.tvBuyBet = null;
    target.tv_result = null;
    target.lvGameDetail = null;
    target.tvMasterType = null;
    target.llGameDetail = null;
    target.tvEndTime = null;
    target.tvTipsRate = null;
    target.ivTipsInfo = null;
    target.tvReason = null;
    target.tvFollowOrderDesc = null;
    target.fl_order_status = null;
    target.tv_win_rate = null;
    target.iv_order_status = null;
    target.ll_reason = null;
    target.ll_follow = null;
    target.tvBei = null;
    target.tvTotalPrice = null;
    target.tvQuickFollow = null;
    target.tv_stop_follow_order = null;
    target.ll_masterdetail = null;
    target.ll_transport_view = null;
    target.mHeadViewRelativeLayout = null;

    // Listeners are detached because each anonymous listener captures target and would otherwise
    // keep it reachable from the views.
    ivFreeView.setOnClickListener(null);
    ivFreeView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    ivTipsInfoView.setOnClickListener(null);
    ivTipsInfoView = null;
    tvBeiView.setOnClickListener(null);
    tvBeiView = null;
    tvQuickFollowView.setOnClickListener(null);
    tvQuickFollowView = null;
    llMasterdetailView.setOnClickListener(null);
    llMasterdetailView = null;
    llTransportView.setOnClickListener(null);
    llTransportView = null;

    // Cleared last, after every field and listener, so the guard above trips only once all cleanup
    // has finished.
    this.target = null;
  }
}
