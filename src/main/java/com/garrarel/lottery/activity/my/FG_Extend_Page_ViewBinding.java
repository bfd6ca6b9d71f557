/*
 * Connects FG_Extend_Page to its layout: the constructor looks up eighteen required views, casts
 * them into the fragment's fields and gives three of them debounced listeners that call the single
 * onClick(View). unbind nulls all eighteen fields, removes the three listeners and clears target,
 * after which a second unbind throws. Each lookup fails at bind time if the layout lacks the id or
 * the view has another type, so the layout and these ids must change together.
 */
package com.garrarel.lottery.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_Extend_Page_ViewBinding<T extends FG_Extend_Page> implements Unbinder {
  /**
   * Becomes null after unbind; that null is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can detach this listener after the fragment's field is nulled.
   */
  private View copyView;

  /**
   * Held only so unbind can detach this listener.
   */
  private View linkShareView;

  /**
   * Held only so unbind can detach this listener.
   */
  private View linkShare2View;

  @UiThread
  public FG_Extend_Page_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvLink is looked up first; the quoted text names the field in the error thrown when the id
    // is missing.
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    // For clickable views the view is found once, then cast into the field and given the listener,
    // so field and listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    copyView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // rapid taps on copy or share run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can tell the copy text and the two buttons
        // apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_link_share, "field 'btnLinkShare' and method 'onClick'");
    target.btnLinkShare = Utils.castView(view, R.id.btn_link_share, "field 'btnLinkShare'", Button.class);
    linkShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click bindings are only looked up and cast.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivRqCode = Utils.findRequiredViewAsType(source, R.id.iv_rq_code, "field 'ivRqCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_link_share_2, "field 'btnLinkShare2' and method 'onClick'");
    target.btnLinkShare2 = Utils.castView(view, R.id.btn_link_share_2, "field 'btnLinkShare2'", Button.class);
    linkShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A mismatch between the layout's view type and the field type here throws during binding.
    target.ll_share_pic = Utils.findRequiredViewAsType(source, R.id.ll_share_pic, "field 'll_share_pic'", LinearLayout.class);
    target.ll_circle_view = Utils.findRequiredViewAsType(source, R.id.ll_circle_view, "field 'll_circle_view'", RelativeLayout.class);
    target.iv_icon_big = Utils.findRequiredViewAsType(source, R.id.iv_icon_big, "field 'iv_icon_big'", ImageView.class);
    target.tv_nickname_big = Utils.findRequiredViewAsType(source, R.id.tv_nickname_big, "field 'tv_nickname_big'", TextView.class);
    target.ll_circle_view_big = Utils.findRequiredViewAsType(source, R.id.ll_circle_view_big, "field 'll_circle_view_big'", RelativeLayout.class);
    target.iv_rq_code_big = Utils.findRequiredViewAsType(source, R.id.iv_rq_code_big, "field 'iv_rq_code_big'", ImageView.class);
    target.tv_gift_money_small = Utils.findRequiredViewAsType(source, R.id.tv_gift_money_small, "field 'tv_gift_money_small'", TextView.class);
    target.tv_gift_money_big = Utils.findRequiredViewAsType(source, R.id.tv_gift_money_big, "field 'tv_gift_money_big'", TextView.class);
    target.tv_gift_money_small_2 = Utils.findRequiredViewAsType(source, R.id.tv_gift_money_small_2, "field 'tv_gift_money_small_2'", TextView.class);
    target.sv_shotcut = Utils.findRequiredViewAsType(source, R.id.sv_shotcut, "field 'sv_shotcut'", ScrollView.class);
    target.ll_example = Utils.findRequiredViewAsType(source, R.id.ll_example, "field 'll_example'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than running the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views from a destroyed layout.
    target.tvLink = null;
    target.tvCopy = null;
    target.btnLinkShare = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.ivRqCode = null;
    target.btnLinkShare2 = null;
    target.ll_share_pic = null;
    target.ll_circle_view = null;
    target.iv_icon_big = null;
    target.tv_nickname_big = null;
    target.ll_circle_view_big = null;
    target.iv_rq_code_big = null;
    target.tv_gift_money_small = null;
    target.tv_gift_money_big = null;
    target.tv_gift_money_small_2 = null;
    target.sv_shotcut = null;
    target.ll_example = null;

    // Listeners are removed before the references are dropped, so the views no longer keep code
    // that calls back into target.
    copyView.setOnClickListener(null);
    copyView = null;
    linkShareView.setOnClickListener(null);
    linkShareView = null;
    linkShare2View.setOnClickListener(null);
    linkShare2View = null;

    // Cleared last, after every use of target above.
    this.target = null;
  }
}
