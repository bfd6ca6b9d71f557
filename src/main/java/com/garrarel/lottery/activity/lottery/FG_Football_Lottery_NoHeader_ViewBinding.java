/*
 * Binds the fields of an FG_Football_Lottery_NoHeader to views found by id under a source view.
 * Clicks on btn_shuangse_ball, ll_clean, btn_sure and iv_close go through debouncing listeners to
 * the single onClick on the target. Each lookup is required, so the layout must contain all
 * eighteen ids with the stated types. unbind clears the target's fields, detaches the four
 * listeners and releases the target, and it may run only once.
 */
package com.garrarel.lottery.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;
import com.garrarel.lottery.customview.PinnedHeaderExpandableListView;

public class FG_Football_Lottery_NoHeader_ViewBinding<T extends FG_Football_Lottery_NoHeader> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so their listeners can be detached in unbind after the
   * matching target fields have already been set to null.
   */
  private View shuangseBallView;

  private View cleanView;

  private View sureView;

  private View closeView;

  @UiThread
  public FG_Football_Lottery_NoHeader_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_lottery_content = Utils.findRequiredViewAsType(source, R.id.ll_lottery_content, "field 'll_lottery_content'", LinearLayout.class);
    target.ll_nothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'll_nothing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_shuangse_ball, "field 'btn_shuangse_ball' and method 'onClick'");
    target.btn_shuangse_ball = Utils.castView(view, R.id.btn_shuangse_ball, "field 'btn_shuangse_ball'", Button.class);
    shuangseBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // elv_football must inflate as a PinnedHeaderExpandableListView, or the type check fails
    // during construction.
    target.elvFootball = Utils.findRequiredViewAsType(source, R.id.elv_football, "field 'elvFootball'", PinnedHeaderExpandableListView.class);
    // Field names do not always follow the ids: ll_clean binds llClean, btn_sure binds btnSure,
    // tv_buy_result binds tvBuyResult and view_red_line binds redLine. Search by id when renaming
    // either side.
    view = Utils.findRequiredView(source, R.id.ll_clean, "field 'llClean' and method 'onClick'");
    target.llClean = Utils.castView(view, R.id.ll_clean, "field 'llClean'", LinearLayout.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBuyResult = Utils.findRequiredViewAsType(source, R.id.tv_buy_result, "field 'tvBuyResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_close is the fourth and last clickable view, an ImageView that uses the same shared
    // onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining header and hint views get no listeners. view_hint_line and view_red_line are
    // bound as plain View, and the rest are type-checked.
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    target.view_hint_line = Utils.findRequiredView(source, R.id.view_hint_line, "field 'view_hint_line'");
    target.ll_top_head = Utils.findRequiredViewAsType(source, R.id.ll_top_head, "field 'll_top_head'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.redLine = Utils.findRequiredView(source, R.id.view_red_line, "field 'redLine'");
    target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    target.ll_normal_head = Utils.findRequiredViewAsType(source, R.id.ll_normal_head, "field 'll_normal_head'", LinearLayout.class);
    target.ll_hot_head = Utils.findRequiredViewAsType(source, R.id.ll_hot_head, "field 'll_hot_head'", LinearLayout.class);
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target as null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_lottery_content = null;
    target.ll_nothing = null;
    target.btn_shuangse_ball = null;
    target.elvFootball = null;
    target.llClean = null;
    target.tvBuyResult = null;
    target.btnSure = null;
    target.iv_close = null;
    target.ll_hint = null;
    target.view_hint_line = null;
    target.ll_top_head = null;
    target.tv_title = null;
    target.iv_arrow = null;
    target.redLine = null;
    target.iv_hot = null;
    target.ll_normal_head = null;
    target.ll_hot_head = null;
    target.tv_title_2 = null;

    // The order matters: fields are cleared first through target, then each saved view loses its
    // listener. Releasing the listeners is what lets the fragment be collected.
    shuangseBallView.setOnClickListener(null);
    shuangseBallView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
