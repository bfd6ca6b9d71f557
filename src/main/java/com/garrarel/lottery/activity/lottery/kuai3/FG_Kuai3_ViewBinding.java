/*
 * Connects an FG_Kuai3 to the views of its inflated layout and later disconnects it. The
 * constructor looks up each required id under the given root and stores the view in a field of the
 * target. It also sets a listener on eight of those views, and each listener sends every click to
 * the target's single onClick(View) method, so that method must tell the views apart by id. Call
 * unbind at most once after construction: it clears the 39 target fields, detaches the eight
 * listeners and drops the target, and a second call throws.
 */
package com.garrarel.lottery.activity.lottery.kuai3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

/**
 * The type bound lets one binder serve FG_Kuai3 or a subclass, because every assignment goes
 * through fields declared on FG_Kuai3.
 */
public class FG_Kuai3_ViewBinding<T extends FG_Kuai3> implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind reads null here as the sign that
     * bindings were already cleared.
     */
    protected T target;

    /**
     * Untyped references to the eight clickable views. They are the same objects that are cast and
     * stored on the target, and they are kept only so unbind can remove their listeners.
     */
    private View historyPrizeView;
    private View cleanView;
    private View lessLotteryHintView;
    private View sureView;
    private View bigSelectedView;
    private View smallSelectedView;
    private View singleSelectedView;
    private View twinSelectedView;

    /**
     * Must run on the UI thread with the layout root that holds every id below. A missing id or a
     * view of the wrong type makes ButterKnife's Utils throw IllegalStateException quoting the
     * description string, so a broken layout fails here rather than later through a null field.
     */
    @UiThread
    public FG_Kuai3_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the type check in one step, and is used for
        // fields that take no click handler.
        target.tv_current_qi = Utils.findRequiredViewAsType(source, R.id.tv_current_qi, "field 'tv_current_qi'", TextView.class);
        target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
        target.tv_last_prize = Utils.findRequiredViewAsType(source, R.id.tv_last_prize, "field 'tv_last_prize'", TextView.class);
        target.iv_prize_1 = Utils.findRequiredViewAsType(source, R.id.iv_prize_1, "field 'iv_prize_1'", ImageView.class);
        target.iv_prize_2 = Utils.findRequiredViewAsType(source, R.id.iv_prize_2, "field 'iv_prize_2'", ImageView.class);
        target.iv_prize_3 = Utils.findRequiredViewAsType(source, R.id.iv_prize_3, "field 'iv_prize_3'", ImageView.class);
        // Clickable views are fetched untyped first, so the same reference can be cast onto the
        // target field and also kept for unbind. castView throws if the view is not a
        // LinearLayout.
        historyPrizeView = Utils.findRequiredView(source, R.id.ll_history_prize, "field 'll_history_prize' and method 'onClick'");
        target.ll_history_prize = Utils.castView(historyPrizeView, R.id.ll_history_prize, "field 'll_history_prize'", LinearLayout.class);
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // run its posted reset after the first one, so a quick double tap calls target.onClick
        // only once.
        historyPrizeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This is the final constructor parameter, not this.target, so the callback would
                // still reach the fragment after unbind clears the field; unbind removes the
                // listener to stop that.
                target.onClick(v);
            }
        });
        target.tv_single_twin_type = Utils.findRequiredViewAsType(source, R.id.tv_single_twin_type, "field 'tv_single_twin_type'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.ll_random = Utils.findRequiredViewAsType(source, R.id.ll_random, "field 'll_random'", LinearLayout.class);
        target.rv_kuai3_1 = Utils.findRequiredViewAsType(source, R.id.rv_kuai3_1, "field 'rv_kuai3_1'", RecyclerView.class);
        target.rv_kuai3_2 = Utils.findRequiredViewAsType(source, R.id.rv_kuai3_2, "field 'rv_kuai3_2'", RecyclerView.class);
        target.ll_kuai3_2 = Utils.findRequiredViewAsType(source, R.id.ll_kuai3_2, "field 'll_kuai3_2'", LinearLayout.class);
        // Bound as a plain View, so no type is checked and any view with this id is accepted.
        target.view_line_prize_hint = Utils.findRequiredView(source, R.id.view_line_prize_hint, "field 'view_line_prize_hint'");
        target.tv_prize_money_hint = Utils.findRequiredViewAsType(source, R.id.tv_prize_money_hint, "field 'tv_prize_money_hint'", TextView.class);
        cleanView = Utils.findRequiredView(source, R.id.ll_clean, "field 'll_clean' and method 'onClick'");
        target.ll_clean = Utils.castView(cleanView, R.id.ll_clean, "field 'll_clean'", LinearLayout.class);
        cleanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        lessLotteryHintView = Utils.findRequiredView(source, R.id.tv_less_lottery_hint, "field 'tv_less_lottery_hint' and method 'onClick'");
        target.tv_less_lottery_hint = Utils.castView(lessLotteryHintView, R.id.tv_less_lottery_hint, "field 'tv_less_lottery_hint'", TextView.class);
        lessLotteryHintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_lottery_num = Utils.findRequiredViewAsType(source, R.id.tv_lottery_num, "field 'tv_lottery_num'", TextView.class);
        target.ll_lottery_num = Utils.findRequiredViewAsType(source, R.id.ll_lottery_num, "field 'll_lottery_num'", LinearLayout.class);
        target.tv_lottery_price = Utils.findRequiredViewAsType(source, R.id.tv_lottery_price, "field 'tv_lottery_price'", TextView.class);
        target.ll_lottery_price = Utils.findRequiredViewAsType(source, R.id.ll_lottery_price, "field 'll_lottery_price'", LinearLayout.class);
        sureView = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
        target.btn_sure = Utils.castView(sureView, R.id.btn_sure, "field 'btn_sure'", Button.class);
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_kuai3_3 = Utils.findRequiredViewAsType(source, R.id.ll_kuai3_3, "field 'll_kuai3_3'", LinearLayout.class);
        bigSelectedView = Utils.findRequiredView(source, R.id.tv_big_selected, "field 'tv_big_selected' and method 'onClick'");
        target.tv_big_selected = Utils.castView(bigSelectedView, R.id.tv_big_selected, "field 'tv_big_selected'", TextView.class);
        bigSelectedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        smallSelectedView = Utils.findRequiredView(source, R.id.tv_small_selected, "field 'tv_small_selected' and method 'onClick'");
        target.tv_small_selected = Utils.castView(smallSelectedView, R.id.tv_small_selected, "field 'tv_small_selected'", TextView.class);
        smallSelectedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        singleSelectedView = Utils.findRequiredView(source, R.id.tv_single_selected, "field 'tv_single_selected' and method 'onClick'");
        target.tv_single_selected = Utils.castView(singleSelectedView, R.id.tv_single_selected, "field 'tv_single_selected'", TextView.class);
        singleSelectedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        twinSelectedView = Utils.findRequiredView(source, R.id.tv_twin_selected, "field 'tv_twin_selected' and method 'onClick'");
        target.tv_twin_selected = Utils.castView(twinSelectedView, R.id.tv_twin_selected, "field 'tv_twin_selected'", TextView.class);
        twinSelectedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_single_twin_type_2 = Utils.findRequiredViewAsType(source, R.id.tv_single_twin_type_2, "field 'tv_single_twin_type_2'", TextView.class);
        target.tv_hint_2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2, "field 'tv_hint_2'", TextView.class);
        target.tv_same_hint_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_same_hint_title_1, "field 'tv_same_hint_title_1'", TextView.class);
        target.tv_same_hint_1 = Utils.findRequiredViewAsType(source, R.id.tv_same_hint_1, "field 'tv_same_hint_1'", TextView.class);
        target.tv_same_hint_3 = Utils.findRequiredViewAsType(source, R.id.tv_same_hint_3, "field 'tv_same_hint_3'", TextView.class);
        target.rv_kuai3_3 = Utils.findRequiredViewAsType(source, R.id.rv_kuai3_3, "field 'rv_kuai3_3'", RecyclerView.class);
        target.iv_dice_1 = Utils.findRequiredViewAsType(source, R.id.iv_dice_1, "field 'iv_dice_1'", ImageView.class);
        target.iv_dice_2 = Utils.findRequiredViewAsType(source, R.id.iv_dice_2, "field 'iv_dice_2'", ImageView.class);
        target.iv_dice_3 = Utils.findRequiredViewAsType(source, R.id.iv_dice_3, "field 'iv_dice_3'", ImageView.class);
        // Typed as FrameLayout whatever its prefix says, so the view with this id must really be a
        // FrameLayout or the cast check throws.
        target.ll_dice = Utils.findRequiredViewAsType(source, R.id.ll_dice, "field 'll_dice'", FrameLayout.class);
        target.ll_prize_poll = Utils.findRequiredViewAsType(source, R.id.ll_prize_poll, "field 'll_prize_poll'", LinearLayout.class);
        target.vf_prize = Utils.findRequiredViewAsType(source, R.id.vf_prize, "field 'vf_prize'", ViewFlipper.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, instead of running through fields
        // and listeners that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these are cleared, any later use of a view through the target throws
        // NullPointerException instead of acting on a stale view hierarchy.
        target.tv_current_qi = null;
        target.tv_time_end = null;
        target.tv_last_prize = null;
        target.iv_prize_1 = null;
        target.iv_prize_2 = null;
        target.iv_prize_3 = null;
        target.ll_history_prize = null;
        target.tv_single_twin_type = null;
        target.tv_hint = null;
        target.ll_random = null;
        target.rv_kuai3_1 = null;
        target.rv_kuai3_2 = null;
        target.ll_kuai3_2 = null;
        target.view_line_prize_hint = null;
        target.tv_prize_money_hint = null;
        target.ll_clean = null;
        target.tv_less_lottery_hint = null;
        target.tv_lottery_num = null;
        target.ll_lottery_num = null;
        target.tv_lottery_price = null;
        target.ll_lottery_price = null;
        target.btn_sure = null;
        target.ll_kuai3_3 = null;
        target.tv_big_selected = null;
        target.tv_small_selected = null;
        target.tv_single_selected = null;
        target.tv_twin_selected = null;
        target.tv_single_twin_type_2 = null;
        target.tv_hint_2 = null;
        target.tv_same_hint_title_1 = null;
        target.tv_same_hint_1 = null;
        target.tv_same_hint_3 = null;
        target.rv_kuai3_3 = null;
        target.iv_dice_1 = null;
        target.iv_dice_2 = null;
        target.iv_dice_3 = null;
        target.ll_dice = null;
        target.ll_prize_poll = null;
        target.vf_prize = null;

        // Each listener is detached before its reference is dropped, so a view that is still alive
        // no longer holds a callback that points at the target.
        historyPrizeView.setOnClickListener(null);
        historyPrizeView = null;
        cleanView.setOnClickListener(null);
        cleanView = null;
        lessLotteryHintView.setOnClickListener(null);
        lessLotteryHintView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        bigSelectedView.setOnClickListener(null);
        bigSelectedView = null;
        smallSelectedView.setOnClickListener(null);
        smallSelectedView = null;
        singleSelectedView.setOnClickListener(null);
        singleSelectedView = null;
        twinSelectedView.setOnClickListener(null);
        twinSelectedView = null;

        // Cleared last, so the null check above rejects any further unbind.
        this.target = null;
    }
}
