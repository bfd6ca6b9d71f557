/*
 * Binds the hot-information fragment's views. The constructor finds each view by id in the given
 * root and stores it in a field of the target fragment. It also wires the random-buy button so
 * that clicks reach the fragment's onClick. unbind undoes this: it nulls every bound field,
 * detaches that click listener and drops the target, so the binding no longer holds the fragment
 * or its views. The constructor runs on the main thread after the layout is inflated, and unbind
 * may be called only once per binding.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.garrarel.lottery.R;

public class FG_Hot_Information_ViewBinding<T extends FG_Hot_Information> implements Unbinder {
  /**
   * Fragment whose fields are filled. It becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, because that anonymous listener holds the
   * fragment.
   */
  private View randomBuyView;

  @UiThread
  public FG_Hot_Information_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source or the view is not of the
    // named class. The quoted text goes into that error message.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    target.iv_random_shadow = Utils.findRequiredViewAsType(source, R.id.iv_random_shadow, "field 'iv_random_shadow'", ImageView.class);
    target.iv_hint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'iv_hint'", ImageView.class);
    target.tv_lottery_random_type_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_random_type_name, "field 'tv_lottery_random_type_name'", TextView.class);
    target.tv_lottery_random_game_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_random_game_name, "field 'tv_lottery_random_game_name'", TextView.class);
    target.tv_random_time_end = Utils.findRequiredViewAsType(source, R.id.tv_random_time_end, "field 'tv_random_time_end'", TextView.class);
    target.tv_random_1 = Utils.findRequiredViewAsType(source, R.id.tv_random_1, "field 'tv_random_1'", TextView.class);
    target.tv_random_2 = Utils.findRequiredViewAsType(source, R.id.tv_random_2, "field 'tv_random_2'", TextView.class);
    target.tv_random_3 = Utils.findRequiredViewAsType(source, R.id.tv_random_3, "field 'tv_random_3'", TextView.class);
    target.tv_random_4 = Utils.findRequiredViewAsType(source, R.id.tv_random_4, "field 'tv_random_4'", TextView.class);
    target.tv_random_5 = Utils.findRequiredViewAsType(source, R.id.tv_random_5, "field 'tv_random_5'", TextView.class);
    target.tv_random_6 = Utils.findRequiredViewAsType(source, R.id.tv_random_6, "field 'tv_random_6'", TextView.class);
    target.tv_random_7 = Utils.findRequiredViewAsType(source, R.id.tv_random_7, "field 'tv_random_7'", TextView.class);
    target.iv_refresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    target.tv_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tv_price_desc'", TextView.class);
    // Looked up as a plain View first, so the same object can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_random_buy, "field 'btn_random_buy' and method 'onClick'");
    target.btn_random_buy = Utils.castView(view, R.id.btn_random_buy, "field 'btn_random_buy'", Button.class);
    randomBuyView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled
    // and re-enabled. A fast double tap on the buy button therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_random = Utils.findRequiredViewAsType(source, R.id.ll_random, "field 'll_random'", LinearLayout.class);
    target.rl_lottery_random = Utils.findRequiredViewAsType(source, R.id.rl_lottery_random, "field 'rl_lottery_random'", RelativeLayout.class);
    target.lvHotListview = Utils.findRequiredViewAsType(source, R.id.lv_hot_listview, "field 'lvHotListview'", MyListView.class);
    target.xScrollveiw = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'xScrollveiw'", XScrollView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", PullRefreshLayout.class);
    target.ll_banner_bottom = Utils.findRequiredViewAsType(source, R.id.ll_banner_bottom, "field 'll_banner_bottom'", LinearLayout.class);
    target.fl_banner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'fl_banner'", FrameLayout.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.view_bottom_line = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'view_bottom_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpBanner = null;
    target.tvTitle = null;
    target.llPoints = null;
    target.iv_random_shadow = null;
    target.iv_hint = null;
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
    target.btn_random_buy = null;
    target.ll_random = null;
    target.rl_lottery_random = null;
    target.lvHotListview = null;
    target.xScrollveiw = null;
    target.swipeContainer = null;
    target.ll_banner_bottom = null;
    target.fl_banner = null;
    target.view_bottom_line = null;

    // Clearing the listener breaks the button's reference to the anonymous listener, and through
    // it the reference to the fragment.
    randomBuyView.setOnClickListener(null);
    randomBuyView = null;

    // Cleared last, so the null check above reports "already cleared" only after all fields and
    // the listener are released.
    this.target = null;
  }
}
