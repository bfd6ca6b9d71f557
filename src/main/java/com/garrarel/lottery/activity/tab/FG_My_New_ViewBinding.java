/*
 * Wires the views of an FG_My_New layout into fields of that fragment and sends taps on sixteen of
 * them to its onClick. The constructor finds each view by id in the source tree and casts it to
 * the field's type. For each clickable view it also keeps its own reference and attaches a
 * listener. unbind reverses both steps and may run only once, because it clears target and a
 * second call then throws. A caller constructs the binding once the layout is inflated and calls
 * unbind when those views are thrown away.
 */
package com.garrarel.lottery.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

/**
 * The bound type is generic so the fragment's view fields can be assigned directly, while every
 * tap goes to the one onClick(View) the target provides.
 */
public class FG_My_New_ViewBinding<T extends FG_My_New> implements Unbinder {
  /**
   * Held until unbind. It is null afterwards, and unbind uses that null to spot a second call.
   */
  protected T target;

  /**
   * These sixteen fields keep every view that got a click listener, including ll_person and
   * iv_custom, which have no field on the target. Without them unbind could not remove those
   * listeners.
   */
  private View viewRecharge;

  private View viewDrawing;

  private View viewBuyList;

  private View viewZhuiBuyList;

  private View viewRedPacket;

  private View viewFollowOrders;

  private View viewExtends;

  private View viewBuyLookList;

  private View viewSetting;

  private View viewMessageboxTotal;

  private View viewBalance;

  private View viewImprove;

  private View viewSign;

  private View viewEye;

  private View viewPerson;

  private View viewCustom;

  /**
   * Each lookup passes a text naming the field and/or method it serves. ButterKnife's
   * required-view lookup puts that text in the exception it throws when the id is missing from the
   * layout, so a layout lacking any of these ids fails here rather than later.
   */
  @UiThread
  public FG_My_New_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that are only displayed are fetched and cast in one call. Views that also take clicks
    // are fetched as plain View first, so the same reference can be cast for the field and kept
    // for unbind.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'tvBalanceValue'", TextView.class);
    // The View found here is stored in viewRecharge as well as cast into rlRecharge. Unbinding
    // clears the target's field, but the listener is removed through the binding's own copy.
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'rlRecharge' and method 'onClick'");
    target.rlRecharge = Utils.castView(view, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
    viewRecharge = view;
    // The debouncing wrapper filters back-to-back taps before doClick runs. Every clickable view
    // shares target.onClick, which must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drawing, "field 'rlDrawing' and method 'onClick'");
    target.rlDrawing = Utils.castView(view, R.id.rl_drawing, "field 'rlDrawing'", RelativeLayout.class);
    viewDrawing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_list, "field 'llBuyList' and method 'onClick'");
    target.llBuyList = Utils.castView(view, R.id.ll_buy_list, "field 'llBuyList'", LinearLayout.class);
    viewBuyList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhui_buy_list, "field 'llZhuiBuyList' and method 'onClick'");
    target.llZhuiBuyList = Utils.castView(view, R.id.ll_zhui_buy_list, "field 'llZhuiBuyList'", LinearLayout.class);
    viewZhuiBuyList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red_packet, "field 'llRedPacket' and method 'onClick'");
    target.llRedPacket = Utils.castView(view, R.id.ll_red_packet, "field 'llRedPacket'", LinearLayout.class);
    viewRedPacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_orders, "field 'llFollowOrders' and method 'onClick'");
    target.llFollowOrders = Utils.castView(view, R.id.ll_follow_orders, "field 'llFollowOrders'", LinearLayout.class);
    viewFollowOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_extends, "field 'llExtends' and method 'onClick'");
    target.llExtends = Utils.castView(view, R.id.ll_extends, "field 'llExtends'", LinearLayout.class);
    viewExtends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_look_list, "field 'llBuyLookList' and method 'onClick'");
    target.llBuyLookList = Utils.castView(view, R.id.ll_buy_look_list, "field 'llBuyLookList'", LinearLayout.class);
    viewBuyLookList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The red point and the extend line are bound as plain View with no cast, so their layout
    // elements may be of any View type.
    target.view_red_point = Utils.findRequiredView(source, R.id.view_red_point, "field 'view_red_point'");
    view = Utils.findRequiredView(source, R.id.fl_messagebox_total, "field 'fl_messagebox_total' and method 'onClick'");
    target.fl_messagebox_total = Utils.castView(view, R.id.fl_messagebox_total, "field 'fl_messagebox_total'", FrameLayout.class);
    viewMessageboxTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    // The hb count text and its FrameLayout are bound for display only. Neither gets a listener,
    // so unbind only nulls their fields.
    target.view_extend_line = Utils.findRequiredView(source, R.id.view_extend_line, "field 'view_extend_line'");
    target.tv_hb_count = Utils.findRequiredViewAsType(source, R.id.tv_hb_count, "field 'tv_hb_count'", TextView.class);
    target.fl_hb = Utils.findRequiredViewAsType(source, R.id.fl_hb, "field 'fl_hb'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'll_balance' and method 'onClick'");
    target.ll_balance = Utils.castView(view, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    viewBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_improve, "field 'll_improve' and method 'onClick'");
    target.ll_improve = Utils.castView(view, R.id.ll_improve, "field 'll_improve'", LinearLayout.class);
    viewImprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_proxy = Utils.findRequiredViewAsType(source, R.id.tv_proxy, "field 'tv_proxy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'll_sign' and method 'onClick'");
    target.ll_sign = Utils.castView(view, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_sign_title = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tv_sign_title'", TextView.class);
    target.iv_sign_arr = Utils.findRequiredViewAsType(source, R.id.iv_sign_arr, "field 'iv_sign_arr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    viewEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_person and iv_custom are found only to attach listeners. The description names just the
    // method, and no field on the target is set for them.
    view = Utils.findRequiredView(source, R.id.ll_person, "method 'onClick'");
    viewPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_custom is the last clickable view. It brings the kept views to sixteen, matching the
    // sixteen setOnClickListener(null) calls in unbind.
    view = Utils.findRequiredView(source, R.id.iv_custom, "method 'onClick'");
    viewCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after a failed cleanup, finds target already null and stops here
    // before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the target drop its view references. Code on the target that
    // reads these fields after unbind will see null.
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvBalanceValue = null;
    target.rlRecharge = null;
    target.rlDrawing = null;
    target.llBuyList = null;
    target.llZhuiBuyList = null;
    target.llRedPacket = null;
    target.llFollowOrders = null;
    target.llExtends = null;
    target.llBuyLookList = null;
    target.llSetting = null;
    target.view_red_point = null;
    target.fl_messagebox_total = null;
    target.iv_message = null;
    target.view_extend_line = null;
    target.tv_hb_count = null;
    target.fl_hb = null;
    target.ll_balance = null;
    target.ll_improve = null;
    target.tv_proxy = null;
    target.ll_sign = null;
    target.tv_sign_title = null;
    target.iv_sign_arr = null;
    target.iv_eye = null;

    // Removing each listener breaks the path from the view back to the target, since the anonymous
    // listener captured target. The kept reference is then cleared as well.
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewDrawing.setOnClickListener(null);
    viewDrawing = null;
    viewBuyList.setOnClickListener(null);
    viewBuyList = null;
    viewZhuiBuyList.setOnClickListener(null);
    viewZhuiBuyList = null;
    viewRedPacket.setOnClickListener(null);
    viewRedPacket = null;
    viewFollowOrders.setOnClickListener(null);
    viewFollowOrders = null;
    viewExtends.setOnClickListener(null);
    viewExtends = null;
    viewBuyLookList.setOnClickListener(null);
    viewBuyLookList = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMessageboxTotal.setOnClickListener(null);
    viewMessageboxTotal = null;
    viewBalance.setOnClickListener(null);
    viewBalance = null;
    viewImprove.setOnClickListener(null);
    viewImprove = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewEye.setOnClickListener(null);
    viewEye = null;
    viewPerson.setOnClickListener(null);
    viewPerson = null;
    viewCustom.setOnClickListener(null);
    viewCustom = null;

    // Clearing target last makes it the marker for a finished unbind. Any later call then throws
    // at the check above.
    this.target = null;
  }
}
