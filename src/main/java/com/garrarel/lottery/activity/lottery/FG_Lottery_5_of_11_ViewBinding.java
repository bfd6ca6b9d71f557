/*
 * Connects a layout's views to the fields of an FG_Lottery_5_of_11 fragment, and sends clicks on
 * four of those views to the fragment's onClick. The constructor finds each view in source by its
 * resource ID, casts it to the type the field needs, and assigns it to the target. For the four
 * clickable views it also keeps its own reference and attaches a listener. unbind undoes all of
 * this: it nulls every target field, detaches the four listeners and drops the target. Each
 * instance is bound once in its constructor and unbound at most once.
 */
package com.garrarel.lottery.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

/**
 * Because T only needs to extend FG_Lottery_5_of_11, the same binding also works for subclasses
 * such as FG_Lottery_5_of_11_old, which inherit these fields and onClick.
 */
public class FG_Lottery_5_of_11_ViewBinding<T extends FG_Lottery_5_of_11>
        implements Unbinder {
    /**
     * Holds the target until unbind; a null here marks the bindings as cleared, which is what
     * unbind checks.
     */
    protected T target;

    /**
     * These four references are kept separately from the target's fields so unbind can still reach
     * the clicked views and remove their listeners.
     */
    private View llCleanView;
    private View tvLessLotteryHintView;
    private View btnSureView;
    private View llHistoryPrizeView;

    /**
     * Every ID looked up below must exist in source with the expected view type, or construction
     * stops with an exception whose message uses the quoted description. Fields assigned before a
     * failing lookup stay assigned.
     */
    @UiThread
    public FG_Lottery_5_of_11_ViewBinding(final T target, View source) {
        this.target = target;

        // Looks the view up and casts it in one call; the quoted string names the field in any
        // error.
        target.tv_red_normal_hint = Utils.findRequiredViewAsType(source, R.id.tv_red_normal_hint, "field 'tv_red_normal_hint'", TextView.class);
        target.llRandom = Utils.findRequiredViewAsType(source, R.id.ll_random, "field 'llRandom'", LinearLayout.class);
        // For a clickable view, lookup and cast are split: the uncast View is kept in llCleanView
        // for unbind, and the cast LinearLayout goes to the target.
        View view3 = Utils.findRequiredView(source, R.id.ll_clean, "field 'll_clean' and method 'onClick'");
        target.ll_clean = Utils.castView(view3, R.id.ll_clean, "field 'll_clean'", LinearLayout.class);
        llCleanView = view3;
        // The debouncing listener filters out rapid repeated clicks before calling doClick.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four listeners call the same target.onClick, so the fragment must tell them
                // apart by the clicked view's ID.
                target.onClick(clicked);
            }
        });
        // Uses the same split lookup and listener pattern as ll_clean, but keeps its view in
        // tvLessLotteryHintView.
        View view2 = Utils.findRequiredView(source, R.id.tv_less_lottery_hint, "field 'tv_less_lottery_hint' and method 'onClick'");
        target.tv_less_lottery_hint = Utils.castView(view2, R.id.tv_less_lottery_hint, "field 'tv_less_lottery_hint'", TextView.class);
        tvLessLotteryHintView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ll_lottery_price = Utils.findRequiredViewAsType(source, R.id.ll_lottery_price, "field 'll_lottery_price'", LinearLayout.class);
        target.ll_lottery_num = Utils.findRequiredViewAsType(source, R.id.ll_lottery_num, "field 'll_lottery_num'", LinearLayout.class);
        target.tv_lottery_num = Utils.findRequiredViewAsType(source, R.id.tv_lottery_num, "field 'tv_lottery_num'", TextView.class);
        target.tv_lottery_price = Utils.findRequiredViewAsType(source, R.id.tv_lottery_price, "field 'tv_lottery_price'", TextView.class);
        // The confirm button follows the same pattern, so its clicks also reach target.onClick.
        View view1 = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
        target.btn_sure = Utils.castView(view1, R.id.btn_sure, "field 'btn_sure'", Button.class);
        btnSureView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_prize_money_hint = Utils.findRequiredViewAsType(source, R.id.tv_prize_money_hint, "field 'tv_prize_money_hint'", TextView.class);
        // No type is given for this lookup, so the result is assigned as a plain View with no
        // cast.
        target.view_line_prize_hint = Utils.findRequiredView(source, R.id.view_line_prize_hint, "field 'view_line_prize_hint'");
        target.tv_miss_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_miss_title_1, "field 'tv_miss_title_1'", TextView.class);
        target.tv_miss_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_miss_title_2, "field 'tv_miss_title_2'", TextView.class);
        target.tv_miss_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_miss_title_3, "field 'tv_miss_title_3'", TextView.class);
        target.tv_selected_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_selected_num_1, "field 'tv_selected_num_1'", TextView.class);
        target.tv_selected_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_selected_num_2, "field 'tv_selected_num_2'", TextView.class);
        target.tv_selected_num_3 = Utils.findRequiredViewAsType(source, R.id.tv_selected_num_3, "field 'tv_selected_num_3'", TextView.class);
        target.ll_5_of_11_2 = Utils.findRequiredViewAsType(source, R.id.ll_5_of_11_2, "field 'll_5_of_11_2'", LinearLayout.class);
        target.ll_5_of_11_3 = Utils.findRequiredViewAsType(source, R.id.ll_5_of_11_3, "field 'll_5_of_11_3'", LinearLayout.class);
        // This is the last clickable view; llHistoryPrizeView keeps it so its listener can be
        // removed on unbind.
        View view = Utils.findRequiredView(source, R.id.ll_history_prize, "field 'll_history_prize' and method 'onClick'");
        target.ll_history_prize = Utils.castView(view, R.id.ll_history_prize, "field 'll_history_prize'", LinearLayout.class);
        llHistoryPrizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_last_prize = Utils.findRequiredViewAsType(source, R.id.tv_last_prize, "field 'tv_last_prize'", TextView.class);
        target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
        target.tv_current_qi = Utils.findRequiredViewAsType(source, R.id.tv_current_qi, "field 'tv_current_qi'", TextView.class);
        target.tv_prize_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_prize_num_1, "field 'tv_prize_num_1'", TextView.class);
        target.tv_prize_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_prize_num_2, "field 'tv_prize_num_2'", TextView.class);
        target.tv_prize_num_3 = Utils.findRequiredViewAsType(source, R.id.tv_prize_num_3, "field 'tv_prize_num_3'", TextView.class);
        target.tv_prize_num_4 = Utils.findRequiredViewAsType(source, R.id.tv_prize_num_4, "field 'tv_prize_num_4'", TextView.class);
        target.tv_prize_num_5 = Utils.findRequiredViewAsType(source, R.id.tv_prize_num_5, "field 'tv_prize_num_5'", TextView.class);
        target.rv_5_of_11_1 = Utils.findRequiredViewAsType(source, R.id.rv_5_of_11_1, "field 'rv_5_of_11_1'", RecyclerView.class);
        target.rv_5_of_11_2 = Utils.findRequiredViewAsType(source, R.id.rv_5_of_11_2, "field 'rv_5_of_11_2'", RecyclerView.class);
        target.rv_5_of_11_3 = Utils.findRequiredViewAsType(source, R.id.rv_5_of_11_3, "field 'rv_5_of_11_3'", RecyclerView.class);
        target.ll_prize_poll = Utils.findRequiredViewAsType(source, R.id.ll_prize_poll, "field 'll_prize_poll'", LinearLayout.class);
        target.vf_prize = Utils.findRequiredViewAsType(source, R.id.vf_prize, "field 'vf_prize'", ViewFlipper.class);
    }

    /**
     * CallSuper means a subclass that overrides unbind must call this version, or the fields and
     * listeners here are never cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the last step below sets this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field stops the fragment from holding these views after unbind; fields left
        // set would keep them reachable.
        target.tv_red_normal_hint = null;
        target.llRandom = null;
        target.ll_clean = null;
        target.tv_less_lottery_hint = null;
        target.ll_lottery_price = null;
        target.ll_lottery_num = null;
        target.tv_lottery_num = null;
        target.tv_lottery_price = null;
        target.btn_sure = null;
        target.tv_prize_money_hint = null;
        target.view_line_prize_hint = null;
        target.tv_miss_title_1 = null;
        target.tv_miss_title_2 = null;
        target.tv_miss_title_3 = null;
        target.tv_selected_num_1 = null;
        target.tv_selected_num_2 = null;
        target.tv_selected_num_3 = null;
        target.ll_5_of_11_2 = null;
        target.ll_5_of_11_3 = null;
        target.ll_history_prize = null;
        target.tv_last_prize = null;
        target.tv_time_end = null;
        target.tv_current_qi = null;
        target.tv_prize_num_1 = null;
        target.tv_prize_num_2 = null;
        target.tv_prize_num_3 = null;
        target.tv_prize_num_4 = null;
        target.tv_prize_num_5 = null;
        target.rv_5_of_11_1 = null;
        target.rv_5_of_11_2 = null;
        target.rv_5_of_11_3 = null;
        target.ll_prize_poll = null;
        target.vf_prize = null;

        // Each listener captures target, so clearing it stops the view from keeping the fragment
        // reachable; the retained View references are used because the target's fields are already
        // null.
        llCleanView.setOnClickListener(null);
        llCleanView = null;
        tvLessLotteryHintView.setOnClickListener(null);
        tvLessLotteryHintView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
        llHistoryPrizeView.setOnClickListener(null);
        llHistoryPrizeView = null;

        // Cleared last, so a repeated unbind fails at the null check instead of clearing fields
        // twice.
        this.target = null;
    }
}
