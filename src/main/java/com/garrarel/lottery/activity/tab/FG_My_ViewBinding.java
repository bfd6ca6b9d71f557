/*
 * Binds the FG_My fragment's views from its inflated layout and routes twenty-one clickable
 * controls to the target's single onClick. The constructor looks up every view under source by id.
 * A view that is both a field and a click source is found once as a View, cast into the target
 * field and cached here. A click-only view is cached without a field. unbind reverses this: it
 * nulls the target's view fields, strips each cached listener, and finally drops the target, so a
 * second call throws.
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

public class FG_My_ViewBinding<T extends FG_My> implements Unbinder {
  /**
   * Fragment receiving the views; null after unbind, which doubles as the already-cleared flag.
   */
  protected T target;

  /**
   * Each private View field holds a click source only so that unbind can detach its listener; no
   * other method here reads them.
   */
  private View viewIvMessage;

  private View viewTvNickname;

  private View viewIvHead;

  private View viewIvEye;

  private View viewLlImprove;

  private View viewLlH5Test;

  private View viewTvCustomService;

  private View viewLlExtend;

  private View viewTvQq;

  private View viewTvQq2;

  private View viewTvWeixin;

  private View viewLlSign;

  private View viewIvService;

  private View viewLlRecharge;

  private View viewLlDrawing;

  private View viewLlBuyList;

  private View viewLlChaseNumList;

  private View viewLlRedPacket;

  private View viewLlSetting;

  private View viewLlMoney;

  private View viewLlFollowOrders;

  @UiThread
  public FG_My_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if the id is not found under source, and the description string
    // becomes part of that error. A layout missing any of these ids therefore fails as soon as the
    // fragment binds.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
    // castView checks the found view against ImageView and throws, naming the field, if the layout
    // holds a different widget type at that id.
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    viewIvMessage = view;
    // The listener passes on only the clicked view, so the target's onClick must use that view to
    // tell the controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views such as ll_head get a field but no listener, and therefore no cached copy
    // here.
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    // tv_nickname is both a field and a click target, so it follows the same find, cast, cache and
    // listen sequence as iv_message.
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'onClick'");
    target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    viewTvNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_balance_value = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'tv_balance_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views are fields only; their visibility or content is left to the target.
    target.iv_head_shadow = Utils.findRequiredViewAsType(source, R.id.iv_head_shadow, "field 'iv_head_shadow'", ImageView.class);
    target.ll_bottom_part = Utils.findRequiredViewAsType(source, R.id.ll_bottom_part, "field 'll_bottom_part'", LinearLayout.class);
    target.iv_bottom_shadow = Utils.findRequiredViewAsType(source, R.id.iv_bottom_shadow, "field 'iv_bottom_shadow'", ImageView.class);
    target.fl_messagebox_total = Utils.findRequiredViewAsType(source, R.id.fl_messagebox_total, "field 'fl_messagebox_total'", FrameLayout.class);
    // The eye icon is bound the same way as the other dual-role views: one lookup, a typed field,
    // a cached copy and a listener.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    viewIvEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_improve, "field 'll_improve' and method 'onClick'");
    target.ll_improve = Utils.castView(view, R.id.ll_improve, "field 'll_improve'", LinearLayout.class);
    viewLlImprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h5_test, "field 'll_h5_test' and method 'onClick'");
    target.ll_h5_test = Utils.castView(view, R.id.ll_h5_test, "field 'll_h5_test'", LinearLayout.class);
    viewLlH5Test = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_service, "field 'tv_custom_service' and method 'onClick'");
    target.tv_custom_service = Utils.castView(view, R.id.tv_custom_service, "field 'tv_custom_service'", TextView.class);
    viewTvCustomService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_extend_line, and later view_head and view_red_point, are bound as plain View, so no
    // type check is made for them.
    target.view_extend_line = Utils.findRequiredView(source, R.id.view_extend_line, "field 'view_extend_line'");
    view = Utils.findRequiredView(source, R.id.ll_extend, "field 'll_extend' and method 'onClick'");
    target.ll_extend = Utils.castView(view, R.id.ll_extend, "field 'll_extend'", LinearLayout.class);
    viewLlExtend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_proxy = Utils.findRequiredViewAsType(source, R.id.tv_proxy, "field 'tv_proxy'", TextView.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.view_head = Utils.findRequiredView(source, R.id.view_head, "field 'view_head'");
    // Found as LinearLayout; a different widget type at this id makes binding throw.
    target.ll_changcai_custom_service = Utils.findRequiredViewAsType(source, R.id.ll_changcai_custom_service, "field 'll_changcai_custom_service'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tv_qq' and method 'onClick'");
    target.tv_qq = Utils.castView(view, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    viewTvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_2, "field 'tv_qq_2' and method 'onClick'");
    target.tv_qq_2 = Utils.castView(view, R.id.tv_qq_2, "field 'tv_qq_2'", TextView.class);
    viewTvQq2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tv_weixin' and method 'onClick'");
    target.tv_weixin = Utils.castView(view, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    viewTvWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The next four lookups are field-only and add no listener.
    target.tv_complete_info = Utils.findRequiredViewAsType(source, R.id.tv_complete_info, "field 'tv_complete_info'", TextView.class);
    target.fl_hb = Utils.findRequiredViewAsType(source, R.id.fl_hb, "field 'fl_hb'", FrameLayout.class);
    target.tv_hb_count = Utils.findRequiredViewAsType(source, R.id.tv_hb_count, "field 'tv_hb_count'", TextView.class);
    target.view_red_point = Utils.findRequiredView(source, R.id.view_red_point, "field 'view_red_point'");
    // ll_sign is both a typed field and a click source, so unbind clears it in both places.
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'll_sign' and method 'onClick'");
    target.ll_sign = Utils.castView(view, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    viewLlSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_sign_title = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tv_sign_title'", TextView.class);
    target.iv_sign_arr = Utils.findRequiredViewAsType(source, R.id.iv_sign_arr, "field 'iv_sign_arr'", ImageView.class);
    // From here to the end of the constructor, each control is click-only: it has no field in the
    // target and is reachable only through its cached private field.
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'onClick'");
    viewIvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each remaining click-only control repeats the same lookup, cache and listener steps, with
    // every click landing in target.onClick.
    view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onClick'");
    viewLlRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drawing, "method 'onClick'");
    viewLlDrawing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_list, "method 'onClick'");
    viewLlBuyList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chase_num_list, "method 'onClick'");
    viewLlChaseNumList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red_packet, "method 'onClick'");
    viewLlRedPacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onClick'");
    viewLlMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_orders, "method 'onClick'");
    viewLlFollowOrders = view;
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
    // Throws on a repeated call instead of failing later on the already-null cached views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are nulled first so the fragment stops referring to views of a layout it no
    // longer shows.
    target.iv_message = null;
    target.ll_head = null;
    target.tv_nickname = null;
    target.tv_balance_value = null;
    target.iv_head = null;
    target.iv_head_shadow = null;
    target.ll_bottom_part = null;
    target.iv_bottom_shadow = null;
    target.fl_messagebox_total = null;
    target.iv_eye = null;
    target.ll_improve = null;
    target.ll_h5_test = null;
    target.tv_custom_service = null;
    target.view_extend_line = null;
    target.ll_extend = null;
    target.tv_proxy = null;
    target.rl_head = null;
    target.view_head = null;
    target.ll_changcai_custom_service = null;
    target.tv_qq = null;
    target.tv_qq_2 = null;
    target.tv_weixin = null;
    target.tv_complete_info = null;
    target.fl_hb = null;
    target.tv_hb_count = null;
    target.view_red_point = null;
    target.ll_sign = null;
    target.tv_sign_title = null;
    target.iv_sign_arr = null;

    // Each listener is removed before its cache is nulled. This breaks the link from the view to
    // the anonymous listener and, through it, to the target.
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewTvNickname.setOnClickListener(null);
    viewTvNickname = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    viewLlImprove.setOnClickListener(null);
    viewLlImprove = null;
    viewLlH5Test.setOnClickListener(null);
    viewLlH5Test = null;
    viewTvCustomService.setOnClickListener(null);
    viewTvCustomService = null;
    viewLlExtend.setOnClickListener(null);
    viewLlExtend = null;
    viewTvQq.setOnClickListener(null);
    viewTvQq = null;
    viewTvQq2.setOnClickListener(null);
    viewTvQq2 = null;
    viewTvWeixin.setOnClickListener(null);
    viewTvWeixin = null;
    viewLlSign.setOnClickListener(null);
    viewLlSign = null;
    viewIvService.setOnClickListener(null);
    viewIvService = null;
    viewLlRecharge.setOnClickListener(null);
    viewLlRecharge = null;
    viewLlDrawing.setOnClickListener(null);
    viewLlDrawing = null;
    viewLlBuyList.setOnClickListener(null);
    viewLlBuyList = null;
    viewLlChaseNumList.setOnClickListener(null);
    viewLlChaseNumList = null;
    viewLlRedPacket.setOnClickListener(null);
    viewLlRedPacket = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewLlMoney.setOnClickListener(null);
    viewLlMoney = null;
    viewLlFollowOrders.setOnClickListener(null);
    viewLlFollowOrders = null;

    // Set last so that the guard at the top catches every later call.
    this.target = null;
  }
}
