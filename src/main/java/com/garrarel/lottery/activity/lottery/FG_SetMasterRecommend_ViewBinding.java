/*
 * Connects views from a source view to the fields of an FG_SetMasterRecommend and forwards clicks
 * on seven of them to its onClick. The constructor looks up each view by id and assigns it to the
 * target, throwing if a required view is missing or of the wrong type. The clickable views are
 * also kept in private fields so unbind can detach their listeners. unbind may be called at most
 * once; it clears every target field, then every listener, then the target itself.
 */
package com.garrarel.lottery.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.garrarel.lottery.R;

public class FG_SetMasterRecommend_ViewBinding<T extends FG_SetMasterRecommend> implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can remove their click listeners; each one is also
   * assigned to a target field.
   */
  private View viewLotteryBuy;

  private View viewSchemePublic;

  private View viewSchemeSecret;

  private View viewSchemePrivate;

  private View viewTipsInfo;

  private View viewBetRate;

  private View viewBei;

  /**
   * Must run on the UI thread with the fragment's inflated view as source; the description string
   * passed with each lookup names the field in the exception if the lookup or cast fails.
   */
  @UiThread
  public FG_SetMasterRecommend_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_scheme_public = Utils.findRequiredViewAsType(source, R.id.tv_scheme_public, "field 'tv_scheme_public'", TextView.class);
    target.iv_scheme_public = Utils.findRequiredViewAsType(source, R.id.iv_scheme_public, "field 'iv_scheme_public'", ImageView.class);
    // A clickable view is found once, cast for its field, kept for unbind and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.fl_scheme_public, "field 'fl_scheme_public' and method 'onClick'");
    target.fl_scheme_public = Utils.castView(view, R.id.fl_scheme_public, "field 'fl_scheme_public'", FrameLayout.class);
    viewSchemePublic = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main loop re-enables it
    // after the previous click, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_scheme_secret = Utils.findRequiredViewAsType(source, R.id.tv_scheme_secret, "field 'tv_scheme_secret'", TextView.class);
    target.iv_scheme_secret = Utils.findRequiredViewAsType(source, R.id.iv_scheme_secret, "field 'iv_scheme_secret'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_scheme_secret, "field 'fl_scheme_secret' and method 'onClick'");
    target.fl_scheme_secret = Utils.castView(view, R.id.fl_scheme_secret, "field 'fl_scheme_secret'", FrameLayout.class);
    viewSchemeSecret = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_scheme_private = Utils.findRequiredViewAsType(source, R.id.tv_scheme_private, "field 'tv_scheme_private'", TextView.class);
    target.iv_scheme_private = Utils.findRequiredViewAsType(source, R.id.iv_scheme_private, "field 'iv_scheme_private'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_scheme_private, "field 'fl_scheme_private' and method 'onClick'");
    target.fl_scheme_private = Utils.castView(view, R.id.fl_scheme_private, "field 'fl_scheme_private'", FrameLayout.class);
    viewSchemePrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_tips_rate = Utils.findRequiredViewAsType(source, R.id.tv_tips_rate, "field 'tv_tips_rate'", TextView.class);
    // The field name differs from the id here (ivTipsInfo for iv_tips_info), and the description
    // strings use the field names.
    view = Utils.findRequiredView(source, R.id.iv_tips_info, "field 'ivTipsInfo' and method 'onClick'");
    target.ivTipsInfo = Utils.castView(view, R.id.iv_tips_info, "field 'ivTipsInfo'", ImageView.class);
    viewTipsInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bet_rate, "field 'ivBetRate' and method 'onClick'");
    target.ivBetRate = Utils.castView(view, R.id.iv_bet_rate, "field 'ivBetRate'", ImageView.class);
    viewBetRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gvBetRate = Utils.findRequiredViewAsType(source, R.id.gv_bet_rate, "field 'gvBetRate'", MyGridView.class);
    target.et_scheme_content = Utils.findRequiredViewAsType(source, R.id.et_scheme_content, "field 'et_scheme_content'", EditText.class);
    target.tvBuyChuan = Utils.findRequiredViewAsType(source, R.id.tv_buy_chuan, "field 'tvBuyChuan'", TextView.class);
    target.llChuan = Utils.findRequiredViewAsType(source, R.id.ll_chuan, "field 'llChuan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_bei, "field 'etBei' and method 'onClick'");
    // Bound as a TextView to match the field type in the fragment; its clicks open the keyboard
    // dialog there.
    target.etBei = Utils.castView(view, R.id.et_bei, "field 'etBei'", TextView.class);
    viewBei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
    target.tvPrePrice = Utils.findRequiredViewAsType(source, R.id.tv_pre_price, "field 'tvPrePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lottery_buy, "field 'tvLotteryBuy' and method 'onClick'");
    target.tvLotteryBuy = Utils.castView(view, R.id.tv_lottery_buy, "field 'tvLotteryBuy'", TextView.class);
    viewLotteryBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_rate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'll_rate'", LinearLayout.class);
  }

  /**
   * Nulls every bound field, then detaches and drops each listener view, then the target; a second
   * call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_scheme_public = null;
    target.iv_scheme_public = null;
    target.fl_scheme_public = null;
    target.tv_scheme_secret = null;
    target.iv_scheme_secret = null;
    target.fl_scheme_secret = null;
    target.tv_scheme_private = null;
    target.iv_scheme_private = null;
    target.fl_scheme_private = null;
    target.tv_tips_rate = null;
    target.ivTipsInfo = null;
    target.ivBetRate = null;
    target.gvBetRate = null;
    target.et_scheme_content = null;
    target.tvBuyChuan = null;
    target.llChuan = null;
    target.etBei = null;
    target.tvPriceNum = null;
    target.tvPrePrice = null;
    target.tvLotteryBuy = null;
    target.ll_rate = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listeners.
    viewSchemePublic.setOnClickListener(null);
    viewSchemePublic = null;
    viewSchemeSecret.setOnClickListener(null);
    viewSchemeSecret = null;
    viewSchemePrivate.setOnClickListener(null);
    viewSchemePrivate = null;
    viewTipsInfo.setOnClickListener(null);
    viewTipsInfo = null;
    viewBetRate.setOnClickListener(null);
    viewBetRate = null;
    viewBei.setOnClickListener(null);
    viewBei = null;
    viewLotteryBuy.setOnClickListener(null);
    viewLotteryBuy = null;

    this.target = null;
  }
}
