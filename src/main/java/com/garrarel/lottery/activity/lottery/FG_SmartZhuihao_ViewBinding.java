/*
 * Wires the views of the FG_SmartZhuihao layout into the fragment's fields with ButterKnife and
 * routes clicks on three of them to the fragment's single onClick method. The constructor does
 * every lookup at once and fails at once if a required view is absent. unbind undoes each field
 * assignment and each listener so the fragment no longer holds view references. The binder keeps
 * the target and the three clickable views until unbind, which may be called only once.
 */
package com.garrarel.lottery.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_SmartZhuihao_ViewBinding<T extends FG_SmartZhuihao> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here, apart from the target's fields, because tv_modify_schema
   * has no field on the target and unbind still has to detach its listener.
   */
  private View viewLetouZhuijiaView;

  private View tvModifySchemaView;

  private View tvLotteryBuyView;

  @UiThread
  public FG_SmartZhuihao_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCurrentQi = Utils.findRequiredViewAsType(source, R.id.tv_current_qi, "field 'tvCurrentQi'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvZhuihaoRate = Utils.findRequiredViewAsType(source, R.id.tv_zhuihao_rate, "field 'tvZhuihaoRate'", TextView.class);
    target.ivZhuihaoSelected = Utils.findRequiredViewAsType(source, R.id.iv_zhuihao_selected, "field 'ivZhuihaoSelected'", ImageView.class);
    // Each findRequired call throws if the id is missing from source, so a layout without one of
    // these ids fails at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.view_letou_zhuijia, "field 'viewLetouZhuijia' and method 'onClick'");
    target.viewLetouZhuijia = Utils.castView(view, R.id.view_letou_zhuijia, "field 'viewLetouZhuijia'", LinearLayout.class);
    viewLetouZhuijiaView = view;
    // Clicks go through DebouncingOnClickListener, which drops further clicks that arrive before
    // the first one is handled. All three views share target.onClick, which has to tell them apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tvBuyMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lottery_buy, "field 'tvLotteryBuy' and method 'onClick'");
    target.tvLotteryBuy = Utils.castView(view, R.id.tv_lottery_buy, "field 'tvLotteryBuy'", TextView.class);
    tvLotteryBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_smart_zhuihao = Utils.findRequiredViewAsType(source, R.id.lv_smart_zhuihao, "field 'lv_smart_zhuihao'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_schema, "method 'onClick'");
    tvModifySchemaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCurrentQi = null;
    target.tvEndTime = null;
    target.tvZhuihaoRate = null;
    target.ivZhuihaoSelected = null;
    target.viewLetouZhuijia = null;
    target.tvBuyMoney = null;
    target.tvLotteryBuy = null;
    target.lv_smart_zhuihao = null;

    viewLetouZhuijiaView.setOnClickListener(null);
    viewLetouZhuijiaView = null;
    tvLotteryBuyView.setOnClickListener(null);
    tvLotteryBuyView = null;
    tvModifySchemaView.setOnClickListener(null);
    tvModifySchemaView = null;

    this.target = null;
  }
}
