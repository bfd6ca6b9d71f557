/*
 * Binds the home fragment's views and click handlers when the fragment's layout is created, then
 * clears them on teardown. The constructor finds each required view by id under the given root
 * view and casts it to the field's type, either in one step or by lookup then cast. It writes each
 * view into a field of the target fragment. Eleven views get a debouncing click listener that
 * forwards to the target's single onClick, and the binding keeps its own reference to each of
 * them. unbind nulls the target's fields, detaches those listeners and drops the target, so the
 * constructor must run before the one permitted unbind call.
 */
package com.garrarel.lottery.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.garrarel.lottery.R;

public class FG_Home_New_2_ViewBinding<T extends FG_Home_New_2> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  protected T target;

  /**
   * Private copies of every view given a click listener, so unbind can detach listeners without
   * reading the target's fields, which the fragment may have reassigned.
   */
  private View letouZhuijiaView;

  private View refreshView;

  private View comboView;

  private View randomBuyView;

  private View giftView;

  private View ad1View;

  private View ad2View;

  private View newNoticesView;

  private View hotNewsTitleView;

  private View newMsgCloseView;

  private View godRecommendTitleView;

  /**
   * Must run on the main thread. If an id is absent or has the wrong type, Utils throws partway
   * through, and the target is left with only the fields assigned before that point.
   */
  @UiThread
  public FG_Home_New_2_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which needs both a cast into the field and
    // a stored reference.
    View view;
    target.vp_god_recommend = Utils.findRequiredViewAsType(source, R.id.vp_god_recommend, "field 'vp_god_recommend'", ViewPager.class);
    target.ll_god_recommend = Utils.findRequiredViewAsType(source, R.id.ll_god_recommend, "field 'll_god_recommend'", LinearLayout.class);
    target.ll_random = Utils.findRequiredViewAsType(source, R.id.ll_random, "field 'll_random'", LinearLayout.class);
    // The view is looked up untyped first so the same instance can be cast into the field and also
    // kept for listener removal. The description string only feeds the error message when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.view_letou_zhuijia, "field 'view_letou_zhuijia' and method 'onClick'");
    target.view_letou_zhuijia = Utils.castView(view, R.id.view_letou_zhuijia, "field 'view_letou_zhuijia'", LinearLayout.class);
    letouZhuijiaView = view;
    // Every listener in this class calls the same target.onClick, so onClick must tell the sources
    // apart by v.getId(). DebouncingOnClickListener ignores a repeat click that arrives before the
    // previous one has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_zhuihao_selected = Utils.findRequiredViewAsType(source, R.id.iv_zhuihao_selected, "field 'iv_zhuihao_selected'", ImageView.class);
    target.tv_lottery_random_game_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_random_game_name, "field 'tv_lottery_random_game_name'", TextView.class);
    target.tv_random_time_end = Utils.findRequiredViewAsType(source, R.id.tv_random_time_end, "field 'tv_random_time_end'", TextView.class);
    // Seven text views bound to separate numbered fields. Adding an eighth needs a matching line
    // here and in unbind.
    target.tv_random_1 = Utils.findRequiredViewAsType(source, R.id.tv_random_1, "field 'tv_random_1'", TextView.class);
    target.tv_random_2 = Utils.findRequiredViewAsType(source, R.id.tv_random_2, "field 'tv_random_2'", TextView.class);
    target.tv_random_3 = Utils.findRequiredViewAsType(source, R.id.tv_random_3, "field 'tv_random_3'", TextView.class);
    target.tv_random_4 = Utils.findRequiredViewAsType(source, R.id.tv_random_4, "field 'tv_random_4'", TextView.class);
    target.tv_random_5 = Utils.findRequiredViewAsType(source, R.id.tv_random_5, "field 'tv_random_5'", TextView.class);
    target.tv_random_6 = Utils.findRequiredViewAsType(source, R.id.tv_random_6, "field 'tv_random_6'", TextView.class);
    target.tv_random_7 = Utils.findRequiredViewAsType(source, R.id.tv_random_7, "field 'tv_random_7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
    target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tv_price_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_combo, "field 'iv_combo' and method 'onClick'");
    target.iv_combo = Utils.castView(view, R.id.iv_combo, "field 'iv_combo'", ImageView.class);
    comboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_random_buy, "field 'btn_random_buy' and method 'onClick'");
    target.btn_random_buy = Utils.castView(view, R.id.btn_random_buy, "field 'btn_random_buy'", Button.class);
    randomBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id is looked up, not the field name: mRefreshLayout comes from swipe_container and
    // scrollView from x_scrollveiw. Any id spelling change in the layout must be mirrored here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.lv_hot_news = Utils.findRequiredViewAsType(source, R.id.lv_hot_news, "field 'lv_hot_news'", MyListView.class);
    target.ll_hot_news = Utils.findRequiredViewAsType(source, R.id.ll_hot_news, "field 'll_hot_news'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'iv_gift' and method 'onClick'");
    target.iv_gift = Utils.castView(view, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
    // ViewFlipper cast: if the layout element under vf_prize is some other type, castView throws
    // rather than returning null.
    target.vf_prize = Utils.findRequiredViewAsType(source, R.id.vf_prize, "field 'vf_prize'", ViewFlipper.class);
    target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    target.ll_bottom_ad = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ad, "field 'll_bottom_ad'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad_1, "field 'iv_ad_1' and method 'onClick'");
    target.iv_ad_1 = Utils.castView(view, R.id.iv_ad_1, "field 'iv_ad_1'", ImageView.class);
    ad1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_2, "field 'iv_ad_2' and method 'onClick'");
    target.iv_ad_2 = Utils.castView(view, R.id.iv_ad_2, "field 'iv_ad_2'", ImageView.class);
    ad2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_new_notices = Utils.findRequiredViewAsType(source, R.id.ll_new_notices, "field 'll_new_notices'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_new_notices, "field 'iv_new_notices' and method 'onClick'");
    target.iv_new_notices = Utils.castView(view, R.id.iv_new_notices, "field 'iv_new_notices'", ImageView.class);
    newNoticesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_new_notices = Utils.findRequiredViewAsType(source, R.id.fl_new_notices, "field 'fl_new_notices'", FrameLayout.class);
    target.vf_notices = Utils.findRequiredViewAsType(source, R.id.vf_notices, "field 'vf_notices'", ViewFlipper.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.view_transport = Utils.findRequiredView(source, R.id.view_transport, "field 'view_transport'");
    // Bound for its click only. The target has no field for it, so hotNewsTitleView is the sole
    // handle used to detach the listener later.
    view = Utils.findRequiredView(source, R.id.ll_hot_news_title, "method 'onClick'");
    hotNewsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Another click-only view; its clicks also reach the target's onClick and must be matched
    // there by id.
    view = Utils.findRequiredView(source, R.id.iv_new_msg_close, "method 'onClick'");
    newMsgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_god_recommend_title, "method 'onClick'");
    godRecommendTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Allowed once per binding: the second call finds target null and throws IllegalStateException.
   * CallSuper means an overriding subclass must still call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields releases the fragment's hold on the view tree. After this, any fragment
    // code that reads these fields gets null and must not dereference them.
    target.vp_god_recommend = null;
    target.ll_god_recommend = null;
    target.ll_random = null;
    target.view_letou_zhuijia = null;
    target.iv_zhuihao_selected = null;
    target.tv_lottery_random_game_name = null;
    target.tv_random_time_end = null;
    target.tv_random_1 = null;
    target.tv_random_2 = null;
    target.tv_random_3 = null;
    target.tv_random_4 = null;
    target.tv_random_5 = null;
    target.tv_random_6 = null;
    target.tv_random_7 = null;
    target.iv_refresh = null;
    target.tv_price_desc = null;
    target.iv_combo = null;
    target.btn_random_buy = null;
    target.mRefreshLayout = null;
    target.scrollView = null;
    target.lv_hot_news = null;
    target.ll_hot_news = null;
    target.iv_gift = null;
    target.ll_ad = null;
    target.vf_prize = null;
    target.rl_ad = null;
    target.ll_bottom_ad = null;
    target.iv_ad_1 = null;
    target.iv_ad_2 = null;
    target.ll_new_notices = null;
    target.iv_new_notices = null;
    target.fl_new_notices = null;
    target.vf_notices = null;
    target.view_transport = null;

    // Each anonymous listener captures target, so leaving it attached would keep the fragment
    // reachable from the views. Setting the field to null afterwards drops the binding's own
    // reference.
    letouZhuijiaView.setOnClickListener(null);
    letouZhuijiaView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    comboView.setOnClickListener(null);
    comboView = null;
    randomBuyView.setOnClickListener(null);
    randomBuyView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    ad1View.setOnClickListener(null);
    ad1View = null;
    ad2View.setOnClickListener(null);
    ad2View = null;
    newNoticesView.setOnClickListener(null);
    newNoticesView = null;
    hotNewsTitleView.setOnClickListener(null);
    hotNewsTitleView = null;
    newMsgCloseView.setOnClickListener(null);
    newMsgCloseView = null;
    godRecommendTitleView.setOnClickListener(null);
    godRecommendTitleView = null;

    // Cleared last, so the guard at the top trips only after a complete unbind. If an earlier step
    // threw, target is still set.
    this.target = null;
  }
}
