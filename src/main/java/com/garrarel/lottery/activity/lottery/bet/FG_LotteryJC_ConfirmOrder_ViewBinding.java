/*
 * Wires FG_LotteryJC_ConfirmOrder's view fields to views found by id in source, and connects
 * listeners that forward clicks to target.onClick and list item taps to target.onItemClick. The
 * constructor binds everything at once, and every lookup is required, so a missing id fails with
 * an exception naming the field. Views that carry a listener are kept in private fields only so
 * that unbind can detach them. unbind clears the target's fields and listeners and can run only
 * once per binding.
 */
package com.garrarel.lottery.activity.lottery.bet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.garrarel.lottery.R;

/**
 * Binds the JC order views by ID, routes the clicks to target.onClick and the list's item clicks
 * to target.onItemClick (ButterKnife 8.4.0 form).
 */
public class FG_LotteryJC_ConfirmOrder_ViewBinding<T extends FG_LotteryJC_ConfirmOrder> implements Unbinder {
    /**
     * Cleared by unbind; its being null is what marks the binding as spent.
     */
    protected T target;
    /**
     * These hold views only to remove their listeners later; the target keeps its own typed
     * references.
     */
    private View viewTvLotteryBuy;
    private View viewRlAddGame;
    private View viewTvBuyProtocl;
    private View viewIvRemoveAll;
    private View viewLlRecommend;
    private View viewLlPrizeOptimize;
    private View viewEtBei;
    private View viewLlChuan;
    private View viewLvSelectedLottery;

    @UiThread
    public FG_LotteryJC_ConfirmOrder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the error message when the id is absent from
        // source.
        view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'll_recommend' and method 'onClick'");
        target.ll_recommend = Utils.castView(view, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
        viewLlRecommend = view;
        // ButterKnife's debouncing listener drops a click that arrives while another bound click
        // is still being handled in the same frame, which stops double taps on the buy button and
        // the other views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a listener are cast and assigned in one step, with nothing kept for
        // unbind.
        target.rl_bottom_part_1 = Utils.findRequiredViewAsType(source, R.id.rl_bottom_part_1, "field 'rl_bottom_part_1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.et_bei, "field 'etBei' and method 'onClick'");
        target.etBei = Utils.castView(view, R.id.et_bei, "field 'etBei'", TextView.class);
        viewEtBei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_game_count = Utils.findRequiredViewAsType(source, R.id.tv_game_count, "field 'tv_game_count'", TextView.class);
        target.tv_game_end_time = Utils.findRequiredViewAsType(source, R.id.tv_game_end_time, "field 'tv_game_end_time'", TextView.class);
        target.tv_pre_price = Utils.findRequiredViewAsType(source, R.id.tv_pre_price, "field 'tv_pre_price'", TextView.class);
        target.tv_buy_chuan = Utils.findRequiredViewAsType(source, R.id.tv_buy_chuan, "field 'tv_buy_chuan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_lottery_buy, "field 'tvLotteryBuy' and method 'onClick'");
        target.tvLotteryBuy = Utils.castView(view, R.id.tv_lottery_buy, "field 'tvLotteryBuy'", TextView.class);
        viewTvLotteryBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list takes an item-click listener instead of a click listener, so the view is cast
        // to AdapterView.
        view = Utils.findRequiredView(source, R.id.lv_selected_lottery, "field 'lv_selected_lottery' and method 'onItemClick'");
        target.lv_selected_lottery = Utils.castView(view, R.id.lv_selected_lottery, "field 'lv_selected_lottery'", MyListView.class);
        viewLvSelectedLottery = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Position and row id are passed through unchanged to the target.
                target.onItemClick(p0, p1, p2, p3);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chuan, "field 'll_chuan' and method 'onClick'");
        target.ll_chuan = Utils.castView(view, R.id.ll_chuan, "field 'll_chuan'", LinearLayout.class);
        viewLlChuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_prize_optimize, "field 'll_prize_optimize' and method 'onClick'");
        target.ll_prize_optimize = Utils.castView(view, R.id.ll_prize_optimize, "field 'll_prize_optimize'", LinearLayout.class);
        viewLlPrizeOptimize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_recommond = Utils.findRequiredViewAsType(source, R.id.tv_recommond, "field 'tv_recommond'", TextView.class);
        target.tv_price_num = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tv_price_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_protocl, "field 'tvBuyProtocl' and method 'onClick'");
        target.tvBuyProtocl = Utils.castView(view, R.id.tv_buy_protocl, "field 'tvBuyProtocl'", TextView.class);
        viewTvBuyProtocl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSelectedProtocl = Utils.findRequiredViewAsType(source, R.id.iv_selected_protocl, "field 'ivSelectedProtocl'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_remove_all, "field 'ivRemoveAll' and method 'onClick'");
        target.ivRemoveAll = Utils.castView(view, R.id.iv_remove_all, "field 'ivRemoveAll'", ImageView.class);
        viewIvRemoveAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
        target.sv_selected = Utils.findRequiredViewAsType(source, R.id.sv_selected, "field 'sv_selected'", ScrollView.class);
        // rl_add_game has no field on the target; it is bound only for its click, so viewRlAddGame
        // is its only reference.
        view = Utils.findRequiredView(source, R.id.rl_add_game, "method 'onClick'");
        viewRlAddGame = view;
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
        // A second unbind, or unbind after the target was cleared, throws rather than silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the fragment's references to the view tree after it is gone.
        target.ll_recommend = null;
        target.rl_bottom_part_1 = null;
        target.etBei = null;
        target.tv_game_count = null;
        target.tv_game_end_time = null;
        target.tv_pre_price = null;
        target.tv_buy_chuan = null;
        target.tvLotteryBuy = null;
        target.lv_selected_lottery = null;
        target.ll_chuan = null;
        target.ll_prize_optimize = null;
        target.tv_recommond = null;
        target.tv_price_num = null;
        target.tvBuyProtocl = null;
        target.ivSelectedProtocl = null;
        target.ivRemoveAll = null;
        target.fl_content = null;
        target.ll_nodata = null;
        target.sv_selected = null;

        // Listeners are detached before the references are dropped, so the views no longer point
        // back at the target.
        viewTvLotteryBuy.setOnClickListener(null);
        viewTvLotteryBuy = null;
        viewRlAddGame.setOnClickListener(null);
        viewRlAddGame = null;
        viewTvBuyProtocl.setOnClickListener(null);
        viewTvBuyProtocl = null;
        viewIvRemoveAll.setOnClickListener(null);
        viewIvRemoveAll = null;
        viewLlRecommend.setOnClickListener(null);
        viewLlRecommend = null;
        viewLlPrizeOptimize.setOnClickListener(null);
        viewLlPrizeOptimize = null;
        viewEtBei.setOnClickListener(null);
        viewEtBei = null;
        viewLlChuan.setOnClickListener(null);
        viewLlChuan = null;
        ((AdapterView<?>) viewLvSelectedLottery).setOnItemClickListener(null);
        viewLvSelectedLottery = null;

        // Done last, after every view and listener has been released.
        this.target = null;
    }
}
