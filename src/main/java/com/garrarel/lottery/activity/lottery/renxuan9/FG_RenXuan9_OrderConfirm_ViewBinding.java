/*
 * Connects the order-confirmation fragment to its layout. Each @BindView field of
 * FG_RenXuan9_OrderConfirm is looked up by id in the source view and cast to its declared type.
 * The multiplier field and the buy button get click listeners that call the fragment's onClick.
 * unbind reverses this by clearing the fields and listeners, and it may be called only once.
 */
package com.garrarel.lottery.activity.lottery.renxuan9;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.garrarel.lottery.R;

public class FG_RenXuan9_OrderConfirm_ViewBinding<T extends FG_RenXuan9_OrderConfirm> implements Unbinder
{
    protected T target;
    /**
     * Kept so unbind can detach the click listeners from these same views.
     */
    private View etBeiView;
    private View lotteryBuyView;


    /**
     * Each lookup fails with an exception naming the quoted field if the id is missing or the view
     * has another type, so the layout and the fields must stay in step.
     */
    @UiThread
    public FG_RenXuan9_OrderConfirm_ViewBinding(final T target, View source)
    {
        this.target = target;
        View view;
        target.tvGameEndTime = Utils.findRequiredViewAsType(source, R.id.tv_game_end_time, "field 'tvGameEndTime'", TextView.class);
        target.lvSelectedLottery = Utils.findRequiredViewAsType(source, R.id.lv_selected_lottery, "field 'lvSelectedLottery'", MyListView.class);
        target.ivSelectedProtocl = Utils.findRequiredViewAsType(source, R.id.iv_selected_protocl, "field 'ivSelectedProtocl'", ImageView.class);
        target.tvBuyProtocl = Utils.findRequiredViewAsType(source, R.id.tv_buy_protocl, "field 'tvBuyProtocl'", TextView.class);
        target.ivRemoveAll = Utils.findRequiredViewAsType(source, R.id.iv_remove_all, "field 'ivRemoveAll'", ImageView.class);
        target.svSelected = Utils.findRequiredViewAsType(source, R.id.sv_selected, "field 'svSelected'", ScrollView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
        // Clickable views are fetched first as a plain View, so one instance is both cast into the
        // field and given the listener.
        view = Utils.findRequiredView(source, R.id.et_bei, "field 'etBei' and method 'onClick'");
        target.etBei = Utils.castView(view, R.id.et_bei, "field 'etBei'", TextView.class);
        etBeiView = view;
        // The debouncing listener ignores a click that follows too closely on an accepted one, so
        // a double tap does not run goToPay twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_lottery_buy, "field 'tvLotteryBuy' and method 'onClick'");
        target.tvLotteryBuy = Utils.castView(view, R.id.tv_lottery_buy, "field 'tvLotteryBuy'", TextView.class);
        lotteryBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }


    /**
     * After this, the fragment's view fields are null, so later fragment code must not touch them.
     * target is cleared last, which makes a second call throw.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvGameEndTime = null;
        target.lvSelectedLottery = null;
        target.ivSelectedProtocl = null;
        target.tvBuyProtocl = null;
        target.ivRemoveAll = null;
        target.svSelected = null;
        target.flContent = null;
        target.ivNoData = null;
        target.tvNoData = null;
        target.llNodata = null;
        target.tvCount = null;
        target.llCount = null;
        target.etBei = null;
        target.tvPriceNum = null;
        target.tvLotteryBuy = null;

        etBeiView.setOnClickListener(null);
        etBeiView = null;
        lotteryBuyView.setOnClickListener(null);
        lotteryBuyView = null;

        this.target = null;
    }
}
