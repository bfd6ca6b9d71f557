/*
 * Looks up the target's views by id inside a source view, stores them in the target's fields, and
 * sends clicks on four of them to the target's single onClick method. The constructor does all the
 * lookups and attaches the listeners. unbind undoes this: it nulls the target's fields, removes
 * the listeners and drops the target reference. unbind is meant to run once after construction,
 * and a second call throws. The four private View fields keep the clickable views so unbind can
 * still reach them after the target's fields are cleared.
 */
package com.garrarel.lottery.activity.lottery.basketball;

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

public class FG_Basketball_Lottery_ViewBinding<T extends FG_Basketball_Lottery> implements Unbinder {
  /**
   * Held from construction until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept apart from the target's own field so the listener can still be removed after unbind has
   * nulled that field.
   */
  private View viewBtnShuangseBall;

  private View viewLlClean;

  private View viewBtnSure;

  private View viewIvClose;

  @UiThread
  public FG_Basketball_Lottery_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_nothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'll_nothing'", LinearLayout.class);
    // The untyped lookup and the cast are split so the same view serves both as the typed field
    // and as the stored view for the listener.
    view = Utils.findRequiredView(source, R.id.btn_shuangse_ball, "field 'btn_shuangse_ball' and method 'onClick'");
    target.btn_shuangse_ball = Utils.castView(view, R.id.btn_shuangse_ball, "field 'btn_shuangse_ball'", Button.class);
    viewBtnShuangseBall = view;
    // The debouncing listener suppresses rapid repeat clicks. All four clickable views call the
    // same target.onClick, so the target has to tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.ll_lottery_content = Utils.findRequiredViewAsType(source, R.id.ll_lottery_content, "field 'll_lottery_content'", LinearLayout.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.elvFootball = Utils.findRequiredViewAsType(source, R.id.elv_football, "field 'elvFootball'", PinnedHeaderExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.ll_clean, "field 'llClean' and method 'onClick'");
    target.llClean = Utils.castView(view, R.id.ll_clean, "field 'llClean'", LinearLayout.class);
    viewLlClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBuyResult = Utils.findRequiredViewAsType(source, R.id.tv_buy_result, "field 'tvBuyResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    // The target field is a plain View, so no type check or cast is needed.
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
    // Rejects a second unbind, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_nothing = null;
    target.btn_shuangse_ball = null;
    target.iv_nothing = null;
    target.ll_lottery_content = null;
    target.tv_hint = null;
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

    // Uses the stored views because the matching target fields were nulled above. Removing the
    // listeners also releases the anonymous classes that hold the target.
    viewBtnShuangseBall.setOnClickListener(null);
    viewBtnShuangseBall = null;
    viewLlClean.setOnClickListener(null);
    viewLlClean = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    // Cleared last, so the guard above fires only after a full unbind.
    this.target = null;
  }
}
