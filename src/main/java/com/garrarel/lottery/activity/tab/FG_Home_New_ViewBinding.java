/*
 * Connects an inflated layout to a target object. The constructor looks up each child of source by
 * resource id, casts it to the expected widget type, and stores it in a field of the target. For
 * fourteen of those views it also installs a debouncing click listener that forwards to the
 * target's single onClick(View). A private reference to each clickable view is kept in this
 * binder, so that unbind, which must run at most once after construction, can detach every
 * listener, null every target field and then clear the target.
 */
package com.garrarel.lottery.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Generic over T so one binder can serve FG_Home_New or a subclass of it; all fields written below
 * must be reachable from T.
 */
public class FG_Home_New_ViewBinding<T extends FG_Home_New> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that the bindings
   * are already cleared.
   */
  protected T target;

  /**
   * Each private View field below holds a view with a click listener attached, so unbind can
   * remove that listener even after the target's own fields are nulled.
   */
  private View giftView;

  private View ad1View;

  private View ad2View;

  private View newNoticesView;

  private View letouZhuijiaView;

  private View refreshView;

  private View winView;

  private View flatView;

  private View loseView;

  private View buyPriceView;

  private View buyButton;

  private View randomBuyButton;

  private View hotNewsTitleView;

  private View newMsgCloseView;

  /**
   * Precondition: source must contain every id used below, each with a compatible type; a missing
   * view or a failed cast makes Utils throw, and the description string passed with each lookup
   * names the field or method in that error.
   */
  @UiThread
  public FG_Home_New_ViewBinding(final T target, View source) {
    // Stored before any lookup so that unbind later reaches the same target whose fields were
    // filled here.
    this.target = target;

    // Non-clickable views use findRequiredViewAsType, which does the lookup and the cast in one
    // step because no listener is needed.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.lv_hot_news = Utils.findRequiredViewAsType(source, R.id.lv_hot_news, "field 'lv_hot_news'", MyListView.class);
    target.ll_hot_news = Utils.findRequiredViewAsType(source, R.id.ll_hot_news, "field 'll_hot_news'", LinearLayout.class);
    // Scratch variable reused for every view that needs both a field and a listener, since the
    // same instance must be cast, remembered and given a listener.
    View view;
    // Lookup and cast are separate here so the uncast View can be kept in giftView and given a
    // listener; the description names both the field and onClick for error messages.
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'iv_gift' and method 'onClick'");
    target.iv_gift = Utils.castView(view, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
    giftView = view;
    // DebouncingOnClickListener drops a second click delivered before the first has finished being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same onClick, so the target must tell them apart by
        // v, for example by its id.
        target.onClick(v);
      }
    });
    target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
    target.vf_prize = Utils.findRequiredViewAsType(source, R.id.vf_prize, "field 'vf_prize'", ViewFlipper.class);
    target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    target.ll_bottom_ad = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ad, "field 'll_bottom_ad'", LinearLayout.class);
    // Same pattern as iv_gift: field, remembered reference and forwarding listener; ad1View and
    // ad2View are kept apart so each listener can be removed in unbind.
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
    // iv_new_notices is clickable while its surrounding ll_new_notices and fl_new_notices are
    // bound only as fields.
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
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.view_transport = Utils.findRequiredView(source, R.id.view_transport, "field 'view_transport'");
    target.ll_random = Utils.findRequiredViewAsType(source, R.id.ll_random, "field 'll_random'", LinearLayout.class);
    // The field is cast to LinearLayout, but the listener is attached to the same instance through
    // letouZhuijiaView.
    view = Utils.findRequiredView(source, R.id.view_letou_zhuijia, "field 'view_letou_zhuijia' and method 'onClick'");
    target.view_letou_zhuijia = Utils.castView(view, R.id.view_letou_zhuijia, "field 'view_letou_zhuijia'", LinearLayout.class);
    letouZhuijiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_zhuihao_selected = Utils.findRequiredViewAsType(source, R.id.iv_zhuihao_selected, "field 'iv_zhuihao_selected'", ImageView.class);
    target.tv_lottery_random_type_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_random_type_name, "field 'tv_lottery_random_type_name'", TextView.class);
    target.tv_lottery_random_game_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_random_game_name, "field 'tv_lottery_random_game_name'", TextView.class);
    target.tv_random_time_end = Utils.findRequiredViewAsType(source, R.id.tv_random_time_end, "field 'tv_random_time_end'", TextView.class);
    // The seven random text views are bound one by one; the target receives seven separate fields
    // and no array.
    target.tv_random_1 = Utils.findRequiredViewAsType(source, R.id.tv_random_1, "field 'tv_random_1'", TextView.class);
    target.tv_random_2 = Utils.findRequiredViewAsType(source, R.id.tv_random_2, "field 'tv_random_2'", TextView.class);
    target.tv_random_3 = Utils.findRequiredViewAsType(source, R.id.tv_random_3, "field 'tv_random_3'", TextView.class);
    target.tv_random_4 = Utils.findRequiredViewAsType(source, R.id.tv_random_4, "field 'tv_random_4'", TextView.class);
    target.tv_random_5 = Utils.findRequiredViewAsType(source, R.id.tv_random_5, "field 'tv_random_5'", TextView.class);
    target.tv_random_6 = Utils.findRequiredViewAsType(source, R.id.tv_random_6, "field 'tv_random_6'", TextView.class);
    target.tv_random_7 = Utils.findRequiredViewAsType(source, R.id.tv_random_7, "field 'tv_random_7'", TextView.class);
    // iv_refresh gets the same forwarding listener as the others, so whatever refreshing it
    // triggers is decided inside target.onClick.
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
    target.ll_jingcai = Utils.findRequiredViewAsType(source, R.id.ll_jingcai, "field 'll_jingcai'", LinearLayout.class);
    target.tv_lottery_type_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_type_name, "field 'tv_lottery_type_name'", TextView.class);
    target.tv_lottery_game_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_game_name, "field 'tv_lottery_game_name'", TextView.class);
    target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    // Win, flat and lose rows repeat one shape: a clickable LinearLayout followed by its name and
    // sp-content text views, bound as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_win, "field 'll_win' and method 'onClick'");
    target.ll_win = Utils.castView(view, R.id.ll_win, "field 'll_win'", LinearLayout.class);
    winView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_win_name = Utils.findRequiredViewAsType(source, R.id.tv_win_name, "field 'tv_win_name'", TextView.class);
    target.tv_win_sp_content = Utils.findRequiredViewAsType(source, R.id.tv_win_sp_content, "field 'tv_win_sp_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_flat, "field 'll_flat' and method 'onClick'");
    target.ll_flat = Utils.castView(view, R.id.ll_flat, "field 'll_flat'", LinearLayout.class);
    flatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_flat_name = Utils.findRequiredViewAsType(source, R.id.tv_flat_name, "field 'tv_flat_name'", TextView.class);
    target.tv_flat_sp_content = Utils.findRequiredViewAsType(source, R.id.tv_flat_sp_content, "field 'tv_flat_sp_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lose, "field 'll_lose' and method 'onClick'");
    target.ll_lose = Utils.castView(view, R.id.ll_lose, "field 'll_lose'", LinearLayout.class);
    loseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_lose_name = Utils.findRequiredViewAsType(source, R.id.tv_lose_name, "field 'tv_lose_name'", TextView.class);
    target.tv_lose_sp_content = Utils.findRequiredViewAsType(source, R.id.tv_lose_sp_content, "field 'tv_lose_sp_content'", TextView.class);
    // The whole ll_buy_price row is clickable; the tv_price, iv_arrow and tv_bonus_price children
    // bound after it are plain fields.
    view = Utils.findRequiredView(source, R.id.ll_buy_price, "field 'll_buy_price' and method 'onClick'");
    target.ll_buy_price = Utils.castView(view, R.id.ll_buy_price, "field 'll_buy_price'", LinearLayout.class);
    buyPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_bonus_price = Utils.findRequiredViewAsType(source, R.id.tv_bonus_price, "field 'tv_bonus_price'", TextView.class);
    // btn_buy and btn_random_buy are cast to Button, so layouts must declare these ids as Button
    // or a subclass.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onClick'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", Button.class);
    buyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_lottery_extends = Utils.findRequiredViewAsType(source, R.id.rl_lottery_extends, "field 'rl_lottery_extends'", RelativeLayout.class);
    target.rl_lottery_random = Utils.findRequiredViewAsType(source, R.id.rl_lottery_random, "field 'rl_lottery_random'", RelativeLayout.class);
    target.iv_hint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'iv_hint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_random_buy, "field 'btn_random_buy' and method 'onClick'");
    target.btn_random_buy = Utils.castView(view, R.id.btn_random_buy, "field 'btn_random_buy'", Button.class);
    randomBuyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view has only a listener and no target field, so randomBuyButton-style storage in
    // hotNewsTitleView is the sole reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.ll_hot_news_title, "method 'onClick'");
    hotNewsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like ll_hot_news_title, iv_new_msg_close is bound only for its click; newMsgCloseView is its
    // one stored reference.
    view = Utils.findRequiredView(source, R.id.iv_new_msg_close, "method 'onClick'");
    newMsgCloseView = view;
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
    // Read into a local so the checks and writes below use one consistent reference before
    // this.target is cleared at the end.
    T target = this.target;
    // Guards against a second unbind; after the first call this.target is null, so calling again
    // throws instead of failing with a null view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each target field means the target no longer references views from this layout, so
    // the views can be collected while the target lives on.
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
    target.ll_random = null;
    target.view_letou_zhuijia = null;
    target.iv_zhuihao_selected = null;
    target.tv_lottery_random_type_name = null;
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
    target.ll_jingcai = null;
    target.tv_lottery_type_name = null;
    target.tv_lottery_game_name = null;
    target.tv_time_end = null;
    target.ll_win = null;
    target.tv_win_name = null;
    target.tv_win_sp_content = null;
    target.ll_flat = null;
    target.tv_flat_name = null;
    target.tv_flat_sp_content = null;
    target.ll_lose = null;
    target.tv_lose_name = null;
    target.tv_lose_sp_content = null;
    target.ll_buy_price = null;
    target.tv_price = null;
    target.iv_arrow = null;
    target.tv_bonus_price = null;
    target.btn_buy = null;
    target.rl_lottery_extends = null;
    target.rl_lottery_random = null;
    target.iv_hint = null;
    target.btn_random_buy = null;

    // Listeners are removed through the binder's own references, which also cover the two views
    // that have no target field; each anonymous listener captures target, so leaving it attached
    // would keep the target reachable from the view.
    giftView.setOnClickListener(null);
    giftView = null;
    ad1View.setOnClickListener(null);
    ad1View = null;
    ad2View.setOnClickListener(null);
    ad2View = null;
    newNoticesView.setOnClickListener(null);
    newNoticesView = null;
    letouZhuijiaView.setOnClickListener(null);
    letouZhuijiaView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    winView.setOnClickListener(null);
    winView = null;
    flatView.setOnClickListener(null);
    flatView = null;
    loseView.setOnClickListener(null);
    loseView = null;
    buyPriceView.setOnClickListener(null);
    buyPriceView = null;
    buyButton.setOnClickListener(null);
    buyButton = null;
    randomBuyButton.setOnClickListener(null);
    randomBuyButton = null;
    hotNewsTitleView.setOnClickListener(null);
    hotNewsTitleView = null;
    newMsgCloseView.setOnClickListener(null);
    newMsgCloseView = null;

    // Clearing the target last marks this binder as spent; any later unbind hits the check at the
    // top.
    this.target = null;
  }
}
