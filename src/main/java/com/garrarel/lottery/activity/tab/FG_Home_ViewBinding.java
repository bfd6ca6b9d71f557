/*
 * Binds the views of an inflated home-screen layout to fields of an FG_Home instance, and sends
 * clicks on fourteen of those views to that instance's onClick method. The constructor looks up
 * each view by resource id inside the given source view, checks it against the field's declared
 * type and stores it on the target. Each clickable view is also kept in a private field of this
 * class so its listener can be removed later. unbind reverses all of this and clears the target
 * reference, so the object can be unbound only once. Construction must run on the UI thread with
 * the whole layout already inflated under source.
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
 * The type parameter lets subclasses of FG_Home reuse the same binding, since every assignment
 * goes through fields declared on FG_Home.
 */
public class FG_Home_ViewBinding<T extends FG_Home> implements Unbinder {
  /**
   * Set by the constructor and cleared as the last step of unbind; a null here means the bindings
   * are already gone, which unbind checks first.
   */
  protected T target;

  /**
   * This and the following View fields hold only views that got a click listener, so unbind can
   * detach each one even though some of them (iv_gift, iv_new_msg_close) have no field on the
   * target.
   */
  private View viewLlWin;

  private View viewLlFlat;

  private View viewLlLose;

  private View viewLlBuyPrice;

  private View viewBtnBuy;

  private View viewLetouZhuijia;

  private View viewIvRefresh;

  private View viewBtnRandomBuy;

  private View viewLlHotNewsTitle;

  private View viewIvAd1;

  private View viewIvAd2;

  private View viewIvNewNotices;

  private View viewIvGift;

  private View viewIvNewMsgClose;

  /**
   * The target is final because every anonymous listener below captures this parameter rather than
   * the field, so a listener keeps its own reference to the target until unbind detaches it.
   */
  @UiThread
  public FG_Home_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: found as a plain View first, then cast, so the uncast
    // reference can be kept for unbind and given a listener.
    View view;
    // The quoted text only names the binding in the exception ButterKnife throws when the id is
    // absent from source or the view has the wrong class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.ll_notices = Utils.findRequiredViewAsType(source, R.id.ll_notices, "field 'll_notices'", LinearLayout.class);
    target.rl_notice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rl_notice'", RelativeLayout.class);
    target.vf_prize = Utils.findRequiredViewAsType(source, R.id.vf_prize, "field 'vf_prize'", ViewFlipper.class);
    target.ll_jingcai = Utils.findRequiredViewAsType(source, R.id.ll_jingcai, "field 'll_jingcai'", LinearLayout.class);
    target.tv_lottery_type_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_type_name, "field 'tv_lottery_type_name'", TextView.class);
    target.tv_lottery_game_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_game_name, "field 'tv_lottery_game_name'", TextView.class);
    target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    // Finding and casting are two calls here, unlike the plain fields, because the raw view is
    // needed again on the next two lines.
    view = Utils.findRequiredView(source, R.id.ll_win, "field 'll_win' and method 'onClick'");
    target.ll_win = Utils.castView(view, R.id.ll_win, "field 'll_win'", LinearLayout.class);
    viewLlWin = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap on this row
    // reaches the target once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view sends its click to this same onClick, so the passed view is the
        // only thing that tells the handler which one was tapped.
        target.onClick(v);
      }
    });
    target.tv_win_name = Utils.findRequiredViewAsType(source, R.id.tv_win_name, "field 'tv_win_name'", TextView.class);
    target.tv_win_sp_content = Utils.findRequiredViewAsType(source, R.id.tv_win_sp_content, "field 'tv_win_sp_content'", TextView.class);
    // Same pattern as ll_win: bind the field, remember the raw view and attach a debounced
    // listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ll_flat, "field 'll_flat' and method 'onClick'");
    target.ll_flat = Utils.castView(view, R.id.ll_flat, "field 'll_flat'", LinearLayout.class);
    viewLlFlat = view;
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
    viewLlLose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_lose_name = Utils.findRequiredViewAsType(source, R.id.tv_lose_name, "field 'tv_lose_name'", TextView.class);
    target.tv_lose_sp_content = Utils.findRequiredViewAsType(source, R.id.tv_lose_sp_content, "field 'tv_lose_sp_content'", TextView.class);
    // The price row is clickable as a whole; the price text, arrow and bonus text bound after it
    // are display-only and get no listener.
    view = Utils.findRequiredView(source, R.id.ll_buy_price, "field 'll_buy_price' and method 'onClick'");
    target.ll_buy_price = Utils.castView(view, R.id.ll_buy_price, "field 'll_buy_price'", LinearLayout.class);
    viewLlBuyPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_bonus_price = Utils.findRequiredViewAsType(source, R.id.tv_bonus_price, "field 'tv_bonus_price'", TextView.class);
    // Both btn_buy here and btn_random_buy below forward to the shared onClick with no extra data,
    // so only the view's id separates the two purchase actions.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onClick'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", Button.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_random = Utils.findRequiredViewAsType(source, R.id.ll_random, "field 'll_random'", LinearLayout.class);
    // This view is cast to LinearLayout even though its name starts with view_; the cast goes by
    // the class in the layout, and a different class there makes construction throw.
    view = Utils.findRequiredView(source, R.id.view_letou_zhuijia, "field 'view_letou_zhuijia' and method 'onClick'");
    target.view_letou_zhuijia = Utils.castView(view, R.id.view_letou_zhuijia, "field 'view_letou_zhuijia'", LinearLayout.class);
    viewLetouZhuijia = view;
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
    // The seven random-number TextViews are bound one by one as separate fields rather than as an
    // array, so code that fills them must name each field.
    target.tv_random_1 = Utils.findRequiredViewAsType(source, R.id.tv_random_1, "field 'tv_random_1'", TextView.class);
    target.tv_random_2 = Utils.findRequiredViewAsType(source, R.id.tv_random_2, "field 'tv_random_2'", TextView.class);
    target.tv_random_3 = Utils.findRequiredViewAsType(source, R.id.tv_random_3, "field 'tv_random_3'", TextView.class);
    target.tv_random_4 = Utils.findRequiredViewAsType(source, R.id.tv_random_4, "field 'tv_random_4'", TextView.class);
    target.tv_random_5 = Utils.findRequiredViewAsType(source, R.id.tv_random_5, "field 'tv_random_5'", TextView.class);
    target.tv_random_6 = Utils.findRequiredViewAsType(source, R.id.tv_random_6, "field 'tv_random_6'", TextView.class);
    target.tv_random_7 = Utils.findRequiredViewAsType(source, R.id.tv_random_7, "field 'tv_random_7'", TextView.class);
    // The refresh icon is bound both as an ImageView field and as a click source, so the target
    // can change its image and also react to taps.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
    target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tv_price_desc'", TextView.class);
    target.iv_hint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'iv_hint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_random_buy, "field 'btn_random_buy' and method 'onClick'");
    target.btn_random_buy = Utils.castView(view, R.id.btn_random_buy, "field 'btn_random_buy'", Button.class);
    viewBtnRandomBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three shadow ImageViews and the two containers after them are bound for display only;
    // none takes clicks here.
    target.iv_extends_shadow = Utils.findRequiredViewAsType(source, R.id.iv_extends_shadow, "field 'iv_extends_shadow'", ImageView.class);
    target.iv_random_shadow = Utils.findRequiredViewAsType(source, R.id.iv_random_shadow, "field 'iv_random_shadow'", ImageView.class);
    target.iv_notice_shadow = Utils.findRequiredViewAsType(source, R.id.iv_notice_shadow, "field 'iv_notice_shadow'", ImageView.class);
    target.rl_lottery_extends = Utils.findRequiredViewAsType(source, R.id.rl_lottery_extends, "field 'rl_lottery_extends'", RelativeLayout.class);
    target.rl_lottery_random = Utils.findRequiredViewAsType(source, R.id.rl_lottery_random, "field 'rl_lottery_random'", RelativeLayout.class);
    target.lv_hot_news = Utils.findRequiredViewAsType(source, R.id.lv_hot_news, "field 'lv_hot_news'", MyListView.class);
    target.ll_hot_news = Utils.findRequiredViewAsType(source, R.id.ll_hot_news, "field 'll_hot_news'", LinearLayout.class);
    // Only the title row of the hot-news section is clickable; the list itself (lv_hot_news) gets
    // no click handling from this binding.
    view = Utils.findRequiredView(source, R.id.ll_hot_news_title, "field 'll_hot_news_title' and method 'onClick'");
    target.ll_hot_news_title = Utils.castView(view, R.id.ll_hot_news_title, "field 'll_hot_news_title'", LinearLayout.class);
    viewLlHotNewsTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_home_hb_root = Utils.findRequiredViewAsType(source, R.id.rl_home_hb_root, "field 'rl_home_hb_root'", RelativeLayout.class);
    target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    target.ll_bottom_ad = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ad, "field 'll_bottom_ad'", LinearLayout.class);
    // The two ad images get separate listeners but the same handler, so a tap on either ends up in
    // onClick with its own view.
    view = Utils.findRequiredView(source, R.id.iv_ad_1, "field 'iv_ad_1' and method 'onClick'");
    target.iv_ad_1 = Utils.castView(view, R.id.iv_ad_1, "field 'iv_ad_1'", ImageView.class);
    viewIvAd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_2, "field 'iv_ad_2' and method 'onClick'");
    target.iv_ad_2 = Utils.castView(view, R.id.iv_ad_2, "field 'iv_ad_2'", ImageView.class);
    viewIvAd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_new_notices = Utils.findRequiredViewAsType(source, R.id.ll_new_notices, "field 'll_new_notices'", LinearLayout.class);
    // The new-notices group binds a container, a clickable icon, a frame and a flipper; only the
    // icon forwards clicks.
    view = Utils.findRequiredView(source, R.id.iv_new_notices, "field 'iv_new_notices' and method 'onClick'");
    target.iv_new_notices = Utils.castView(view, R.id.iv_new_notices, "field 'iv_new_notices'", ImageView.class);
    viewIvNewNotices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl_new_notices = Utils.findRequiredViewAsType(source, R.id.fl_new_notices, "field 'fl_new_notices'", FrameLayout.class);
    target.vf_notices = Utils.findRequiredViewAsType(source, R.id.vf_notices, "field 'vf_notices'", ViewFlipper.class);
    // Bound as a plain View, so no cast is done and any view class with this id is accepted.
    target.view_transport = Utils.findRequiredView(source, R.id.view_transport, "field 'view_transport'");
    // No target field is set for iv_gift; the view is looked up only to attach the listener, which
    // is why its message names the method alone.
    view = Utils.findRequiredView(source, R.id.iv_gift, "method 'onClick'");
    viewIvGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like iv_gift, the close icon exists here only as a click source; unbind still detaches its
    // listener through viewIvNewMsgClose.
    view = Utils.findRequiredView(source, R.id.iv_new_msg_close, "method 'onClick'");
    viewIvNewMsgClose = view;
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
    // Copied into a local so the null check and all the assignments below work on one value.
    T target = this.target;
    // A second call, or a call after a failed clear, throws here instead of hitting null views
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the target's references to views that belong to a hierarchy which
    // may be destroyed, so they can be garbage collected.
    target.mRefreshLayout = null;
    target.scrollView = null;
    target.ll_notices = null;
    target.rl_notice = null;
    target.vf_prize = null;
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
    target.iv_hint = null;
    target.btn_random_buy = null;
    target.iv_extends_shadow = null;
    target.iv_random_shadow = null;
    target.iv_notice_shadow = null;
    target.rl_lottery_extends = null;
    target.rl_lottery_random = null;
    target.lv_hot_news = null;
    target.ll_hot_news = null;
    target.ll_hot_news_title = null;
    target.rl_home_hb_root = null;
    target.rl_ad = null;
    target.ll_bottom_ad = null;
    target.iv_ad_1 = null;
    target.iv_ad_2 = null;
    target.ll_new_notices = null;
    target.iv_new_notices = null;
    target.fl_new_notices = null;
    target.vf_notices = null;
    target.view_transport = null;

    // Detaching the listeners removes the views' path back to the target through the captured
    // constructor parameter; each local field is then nulled so this object keeps no view either.
    viewLlWin.setOnClickListener(null);
    viewLlWin = null;
    viewLlFlat.setOnClickListener(null);
    viewLlFlat = null;
    viewLlLose.setOnClickListener(null);
    viewLlLose = null;
    viewLlBuyPrice.setOnClickListener(null);
    viewLlBuyPrice = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewLetouZhuijia.setOnClickListener(null);
    viewLetouZhuijia = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewBtnRandomBuy.setOnClickListener(null);
    viewBtnRandomBuy = null;
    viewLlHotNewsTitle.setOnClickListener(null);
    viewLlHotNewsTitle = null;
    viewIvAd1.setOnClickListener(null);
    viewIvAd1 = null;
    viewIvAd2.setOnClickListener(null);
    viewIvAd2 = null;
    viewIvNewNotices.setOnClickListener(null);
    viewIvNewNotices = null;
    viewIvGift.setOnClickListener(null);
    viewIvGift = null;
    viewIvNewMsgClose.setOnClickListener(null);
    viewIvNewMsgClose = null;

    // Cleared last so the check at the top of unbind rejects any later call.
    this.target = null;
  }
}
