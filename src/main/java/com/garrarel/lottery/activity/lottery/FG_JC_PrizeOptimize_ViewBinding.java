/*
 * Connects the layout's views to the prize-optimize fragment's fields and routes clicks on seven
 * of them to its onClick method through ButterKnife's helpers. The constructor finds each view by
 * id and casts it to the field's type. For clickable views it also keeps the view so unbind can
 * later remove its listener. unbind runs once after binding: it clears the fragment's view fields,
 * removes the listeners and then drops the target, so a second call throws.
 */
package com.garrarel.lottery.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

/**
 * The type parameter lets a subclass of the fragment reuse these bindings.
 */
public class FG_JC_PrizeOptimize_ViewBinding<T extends FG_JC_PrizeOptimize> implements Unbinder {
    protected T target;

    /**
     * Clickable views are held apart from the fragment's fields so their listeners can still be
     * removed after those fields are nulled.
     */
    private View tvReduceView;
    private View etCountView;
    private View tvAddView;
    private View flScheme1View;
    private View flScheme2View;
    private View flScheme3View;
    private View tvLotteryBuyView;

    /**
     * Runs on the UI thread with source as the inflated layout; a missing id makes the lookup
     * throw an IllegalStateException naming the field from the quoted description.
     */
    @UiThread
    public FG_JC_PrizeOptimize_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvGameCount = Utils.findRequiredViewAsType(source, R.id.tv_game_count, "field 'tvGameCount'", TextView.class);
        View view;
        // Clickable views are found as plain views and then cast, so one reference serves both the
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onClick'");
        target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
        tvReduceView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before the main thread
        // resets it after a handled click, across all these listeners, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_count, "field 'etCount' and method 'onClick'");
        target.etCount = Utils.castView(view, R.id.et_count, "field 'etCount'", TextView.class);
        etCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that take no clicks need only a typed lookup.
        target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
        target.tvScheme1 = Utils.findRequiredViewAsType(source, R.id.tv_scheme_1, "field 'tvScheme1'", TextView.class);
        target.ivScheme1 = Utils.findRequiredViewAsType(source, R.id.iv_scheme_1, "field 'ivScheme1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_scheme_1, "field 'flScheme1' and method 'onClick'");
        target.flScheme1 = Utils.castView(view, R.id.fl_scheme_1, "field 'flScheme1'", FrameLayout.class);
        flScheme1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvScheme2 = Utils.findRequiredViewAsType(source, R.id.tv_scheme_2, "field 'tvScheme2'", TextView.class);
        target.ivScheme2 = Utils.findRequiredViewAsType(source, R.id.iv_scheme_2, "field 'ivScheme2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_scheme_2, "field 'flScheme2' and method 'onClick'");
        target.flScheme2 = Utils.castView(view, R.id.fl_scheme_2, "field 'flScheme2'", FrameLayout.class);
        flScheme2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvScheme3 = Utils.findRequiredViewAsType(source, R.id.tv_scheme_3, "field 'tvScheme3'", TextView.class);
        target.ivScheme3 = Utils.findRequiredViewAsType(source, R.id.iv_scheme_3, "field 'ivScheme3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_scheme_3, "field 'flScheme3' and method 'onClick'");
        target.flScheme3 = Utils.castView(view, R.id.fl_scheme_3, "field 'flScheme3'", FrameLayout.class);
        flScheme3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Together with the lookups above, this assigns all nineteen @BindView fields of the
        // fragment.
        target.lvPrize = Utils.findRequiredViewAsType(source, R.id.lv_prize, "field 'lvPrize'", ListView.class);
        target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
        target.tvPrePrice = Utils.findRequiredViewAsType(source, R.id.tv_pre_price, "field 'tvPrePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_lottery_buy, "field 'tvLotteryBuy' and method 'onClick'");
        target.tvLotteryBuy = Utils.castView(view, R.id.tv_lottery_buy, "field 'tvLotteryBuy'", TextView.class);
        tvLotteryBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_prize_desc = Utils.findRequiredViewAsType(source, R.id.tv_prize_desc, "field 'tv_prize_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here before touching
        // listeners that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the fragment from holding the layout's views.
        target.tvGameCount = null;
        target.tvReduce = null;
        target.etCount = null;
        target.tvAdd = null;
        target.llCount = null;
        target.tvScheme1 = null;
        target.ivScheme1 = null;
        target.flScheme1 = null;
        target.tvScheme2 = null;
        target.ivScheme2 = null;
        target.flScheme2 = null;
        target.tvScheme3 = null;
        target.ivScheme3 = null;
        target.flScheme3 = null;
        target.lvPrize = null;
        target.tvPriceNum = null;
        target.tvPrePrice = null;
        target.tvLotteryBuy = null;
        target.tv_prize_desc = null;

        // Removing the listeners stops the views from reaching the target through the anonymous
        // listeners.
        tvReduceView.setOnClickListener(null);
        tvReduceView = null;
        etCountView.setOnClickListener(null);
        etCountView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        flScheme1View.setOnClickListener(null);
        flScheme1View = null;
        flScheme2View.setOnClickListener(null);
        flScheme2View = null;
        flScheme3View.setOnClickListener(null);
        flScheme3View = null;
        tvLotteryBuyView.setOnClickListener(null);
        tvLotteryBuyView = null;

        // Cleared last, so the null check above catches any later call.
        this.target = null;
    }
}
