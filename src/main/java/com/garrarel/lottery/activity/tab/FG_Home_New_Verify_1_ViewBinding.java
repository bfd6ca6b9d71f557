/*
 * Binds the views and click handlers of the verification home fragment's layout, then releases
 * them on teardown. The constructor looks up each required id under the root view, casts it to the
 * field type and assigns it into the target fragment. Eight clickable views get a debouncing
 * listener forwarding to the target's onClick, and the binding keeps its own references to those
 * eight. unbind may be called only once after construction. It nulls the target fields, removes
 * the listeners and forgets the target.
 */
package com.garrarel.lottery.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class FG_Home_New_Verify_1_ViewBinding<T extends FG_Home_New_Verify_1> implements Unbinder {
  /**
   * The bound fragment. A null value marks that unbind has already run, and any further unbind
   * call fails.
   */
  protected T target;

  /**
   * Held so unbind can detach each listener directly, even for the five views that have no field
   * on the target.
   */
  private View lotteryRandomView;

  private View queryView;

  private View qiangdanTitleView;

  private View hotNewsTitleView;

  private View shuangseqiuView;

  private View daletouView;

  private View pailie3View;

  private View fucai3dView;

  /**
   * Main-thread only. A missing id or a wrong view type throws from Utils, leaving the fields
   * assigned so far set on the target.
   */
  @UiThread
  public FG_Home_New_Verify_1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field mRefreshLayout maps to id swipe_container and scrollView to x_scrollveiw. The
    // lookup uses the id, so it must match the layout's spelling exactly.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.ll_random = Utils.findRequiredViewAsType(source, R.id.ll_random, "field 'll_random'", LinearLayout.class);
    target.tv_lottery_random_type_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_random_type_name, "field 'tv_lottery_random_type_name'", TextView.class);
    // Seven numbered text views each bound to their own field. Changing the count means editing
    // both this block and unbind.
    target.tv_random_1 = Utils.findRequiredViewAsType(source, R.id.tv_random_1, "field 'tv_random_1'", TextView.class);
    target.tv_random_2 = Utils.findRequiredViewAsType(source, R.id.tv_random_2, "field 'tv_random_2'", TextView.class);
    target.tv_random_3 = Utils.findRequiredViewAsType(source, R.id.tv_random_3, "field 'tv_random_3'", TextView.class);
    target.tv_random_4 = Utils.findRequiredViewAsType(source, R.id.tv_random_4, "field 'tv_random_4'", TextView.class);
    target.tv_random_5 = Utils.findRequiredViewAsType(source, R.id.tv_random_5, "field 'tv_random_5'", TextView.class);
    target.tv_random_6 = Utils.findRequiredViewAsType(source, R.id.tv_random_6, "field 'tv_random_6'", TextView.class);
    target.tv_random_7 = Utils.findRequiredViewAsType(source, R.id.tv_random_7, "field 'tv_random_7'", TextView.class);
    // Looked up untyped first so the one View instance can be cast into the field and stored for
    // later listener removal.
    view = Utils.findRequiredView(source, R.id.rl_lottery_random, "field 'rl_lottery_random' and method 'onClick'");
    target.rl_lottery_random = Utils.castView(view, R.id.rl_lottery_random, "field 'rl_lottery_random'", RelativeLayout.class);
    lotteryRandomView = view;
    // All listeners here forward to one target.onClick, which must branch on v.getId(). The
    // debouncing listener discards a second click arriving before the first is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lv_hot_news = Utils.findRequiredViewAsType(source, R.id.lv_hot_news, "field 'lv_hot_news'", MyListView.class);
    target.ll_hot_news = Utils.findRequiredViewAsType(source, R.id.ll_hot_news, "field 'll_hot_news'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tv_query' and method 'onClick'");
    target.tv_query = Utils.castView(view, R.id.tv_query, "field 'tv_query'", TextView.class);
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A run of display-only views with no listeners; only their fields need clearing in unbind.
    target.iv_marjor_icon = Utils.findRequiredViewAsType(source, R.id.iv_marjor_icon, "field 'iv_marjor_icon'", ImageView.class);
    target.tv_marjor_name = Utils.findRequiredViewAsType(source, R.id.tv_marjor_name, "field 'tv_marjor_name'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_time = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tv_game_time'", TextView.class);
    target.tv_game_no = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tv_game_no'", TextView.class);
    target.iv_guest_icon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'iv_guest_icon'", ImageView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.tv_game_result = Utils.findRequiredViewAsType(source, R.id.tv_game_result, "field 'tv_game_result'", TextView.class);
    target.rl_game_result = Utils.findRequiredViewAsType(source, R.id.rl_game_result, "field 'rl_game_result'", RelativeLayout.class);
    target.ll_pre_game_rate = Utils.findRequiredViewAsType(source, R.id.ll_pre_game_rate, "field 'll_pre_game_rate'", LinearLayout.class);
    target.tv_rato_value = Utils.findRequiredViewAsType(source, R.id.tv_rato_value, "field 'tv_rato_value'", TextView.class);
    target.ll_game_rate = Utils.findRequiredViewAsType(source, R.id.ll_game_rate, "field 'll_game_rate'", LinearLayout.class);
    target.tv_game_result_2 = Utils.findRequiredViewAsType(source, R.id.tv_game_result_2, "field 'tv_game_result_2'", TextView.class);
    target.tv_game_result_score = Utils.findRequiredViewAsType(source, R.id.tv_game_result_score, "field 'tv_game_result_score'", TextView.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    // Both a field and a click target, so it appears in both halves of unbind: field nulled and
    // listener removed.
    view = Utils.findRequiredView(source, R.id.ll_qiangdan_title, "field 'll_qiangdan_title' and method 'onClick'");
    target.ll_qiangdan_title = Utils.castView(view, R.id.ll_qiangdan_title, "field 'll_qiangdan_title'", LinearLayout.class);
    qiangdanTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_qiangdan = Utils.findRequiredViewAsType(source, R.id.ll_qiangdan, "field 'll_qiangdan'", LinearLayout.class);
    // From here on, five views are bound for clicks only. Each private field is the only reference
    // to its view, so unbind depends on these fields to detach the listeners.
    view = Utils.findRequiredView(source, R.id.ll_hot_news_title, "method 'onClick'");
    hotNewsTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shuangseqiu, "method 'onClick'");
    shuangseqiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daletou, "method 'onClick'");
    daletouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pailie3, "method 'onClick'");
    pailie3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fucai_3d, "method 'onClick'");
    fucai3dView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is null by then. Subclasses
   * overriding this must call super, as required by CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After these assignments the fragment's view fields are null, so fragment code running later
    // must not dereference them.
    target.mRefreshLayout = null;
    target.scrollView = null;
    target.ll_random = null;
    target.tv_lottery_random_type_name = null;
    target.tv_random_1 = null;
    target.tv_random_2 = null;
    target.tv_random_3 = null;
    target.tv_random_4 = null;
    target.tv_random_5 = null;
    target.tv_random_6 = null;
    target.tv_random_7 = null;
    target.rl_lottery_random = null;
    target.lv_hot_news = null;
    target.ll_hot_news = null;
    target.tv_query = null;
    target.iv_marjor_icon = null;
    target.tv_marjor_name = null;
    target.tv_game_name = null;
    target.tv_game_time = null;
    target.tv_game_no = null;
    target.iv_guest_icon = null;
    target.tv_guest_name = null;
    target.tv_game_result = null;
    target.rl_game_result = null;
    target.ll_pre_game_rate = null;
    target.tv_rato_value = null;
    target.ll_game_rate = null;
    target.tv_game_result_2 = null;
    target.tv_game_result_score = null;
    target.iv_result = null;
    target.ll_qiangdan_title = null;
    target.ll_qiangdan = null;

    // Listeners capture target, so they are removed to stop the views from keeping the fragment
    // reachable. Each field is then nulled to drop the binding's own reference.
    lotteryRandomView.setOnClickListener(null);
    lotteryRandomView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    qiangdanTitleView.setOnClickListener(null);
    qiangdanTitleView = null;
    hotNewsTitleView.setOnClickListener(null);
    hotNewsTitleView = null;
    shuangseqiuView.setOnClickListener(null);
    shuangseqiuView = null;
    daletouView.setOnClickListener(null);
    daletouView = null;
    pailie3View.setOnClickListener(null);
    pailie3View = null;
    fucai3dView.setOnClickListener(null);
    fucai3dView = null;

    // Done last, so an exception earlier in unbind leaves target set, and the guard does not
    // report it as already cleared.
    this.target = null;
  }
}
