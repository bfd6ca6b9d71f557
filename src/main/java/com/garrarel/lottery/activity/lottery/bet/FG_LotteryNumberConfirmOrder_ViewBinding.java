/*
 * Wires the views of the confirm-order fragment's layout into fields of the target fragment and
 * forwards their events to it. The constructor looks up each id in the source view and casts it to
 * the field's type. Thirteen of the views get a DebouncingOnClickListener that calls
 * target.onClick, and the selected-bet list gets an item listener that calls target.onItemClick.
 * Each view that received a listener is also kept in a private field here, so unbind can detach
 * the listener after the target's own fields are cleared. The expected order is one constructor
 * call while the layout is live, then exactly one unbind; a second unbind throws.
 */
package com.garrarel.lottery.activity.lottery.bet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
 * The bound on T lets any subclass of FG_LotteryNumberConfirmOrder be passed as target; every
 * field and method used here must be reachable on that base type.
 */
public class FG_LotteryNumberConfirmOrder_ViewBinding<T extends FG_LotteryNumberConfirmOrder> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects a repeated
     * call.
     */
    protected T target;

    /**
     * Private copies of the views that carry listeners. The target's fields are nulled first in
     * unbind, so unbind uses these to remove the listeners.
     */
    private View viewLlRandomOne;
    private View viewLlRandomFive;
    private View viewLlContinueSelected;
    private View viewLvSelectedLottery;
    private View viewTvBuyProtocl;
    private View viewIvRemoveAll;
    private View viewEtBei;
    private View viewViewLetouZhuijia;
    private View viewTvLotteryBuy;
    private View viewRlZhuihao5;
    private View viewRlZhuihao10;
    private View viewRlZhuihao20;
    private View viewLlZhuihaoStop;
    private View viewLlSmartZhuihao;

    @UiThread
    public FG_LotteryNumberConfirmOrder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message, naming the field and the
        // handler that needed this id.
        view = Utils.findRequiredView(source, R.id.ll_random_one, "field 'llRandomOne' and method 'onClick'");
        target.llRandomOne = Utils.castView(view, R.id.ll_random_one, "field 'llRandomOne'", LinearLayout.class);
        viewLlRandomOne = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the
        // re-enable it posts after each click has run on the main thread, so a rapid double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All debounced views share target.onClick, which must tell them apart by the
                // clicked view or its id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_random_five, "field 'llRandomFive' and method 'onClick'");
        target.llRandomFive = Utils.castView(view, R.id.ll_random_five, "field 'llRandomFive'", LinearLayout.class);
        viewLlRandomFive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_continue_selected, "field 'llContinueSelected' and method 'onClick'");
        target.llContinueSelected = Utils.castView(view, R.id.ll_continue_selected, "field 'llContinueSelected'", LinearLayout.class);
        viewLlContinueSelected = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The selected-bet list is bound for item clicks rather than plain clicks, so its events
        // get no debouncing.
        view = Utils.findRequiredView(source, R.id.lv_selected_lottery, "field 'lvSelectedLottery' and method 'onItemClick'");
        target.lvSelectedLottery = Utils.castView(view, R.id.lv_selected_lottery, "field 'lvSelectedLottery'", MyListView.class);
        viewLvSelectedLottery = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(parent, itemView, position, id);
            }
        });
        // Views that only display state are bound with findRequiredViewAsType and get no private
        // field, because unbind has no listener to remove from them.
        target.ivSelectedProtocl = Utils.findRequiredViewAsType(source, R.id.iv_selected_protocl, "field 'ivSelectedProtocl'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_protocl, "field 'tvBuyProtocl' and method 'onClick'");
        target.tvBuyProtocl = Utils.castView(view, R.id.tv_buy_protocl, "field 'tvBuyProtocl'", TextView.class);
        viewTvBuyProtocl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_remove_all, "field 'ivRemoveAll' and method 'onClick'");
        target.ivRemoveAll = Utils.castView(view, R.id.iv_remove_all, "field 'ivRemoveAll'", ImageView.class);
        viewIvRemoveAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // etQi is typed as EditText and has no handler, while etBei below is typed only as
        // TextView and gets a click handler.
        target.etQi = Utils.findRequiredViewAsType(source, R.id.et_qi, "field 'etQi'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_bei, "field 'etBei' and method 'onClick'");
        target.etBei = Utils.castView(view, R.id.et_bei, "field 'etBei'", TextView.class);
        viewEtBei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Bound as a plain View with no cast, so any view class with this id is accepted.
        target.viewLetouLine = Utils.findRequiredView(source, R.id.view_letou_line, "field 'viewLetouLine'");
        view = Utils.findRequiredView(source, R.id.view_letou_zhuijia, "field 'viewLetouZhuijia' and method 'onClick'");
        target.viewLetouZhuijia = Utils.castView(view, R.id.view_letou_zhuijia, "field 'viewLetouZhuijia'", LinearLayout.class);
        viewViewLetouZhuijia = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvBuyResult = Utils.findRequiredViewAsType(source, R.id.tv_buy_result, "field 'tvBuyResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_lottery_buy, "field 'tvLotteryBuy' and method 'onClick'");
        target.tvLotteryBuy = Utils.castView(view, R.id.tv_lottery_buy, "field 'tvLotteryBuy'", TextView.class);
        viewTvLotteryBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ll_zhuihao = Utils.findRequiredViewAsType(source, R.id.ll_zhuihao, "field 'll_zhuihao'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_zhuihao_5, "field 'rl_zhuihao_5' and method 'onClick'");
        target.rl_zhuihao_5 = Utils.castView(view, R.id.rl_zhuihao_5, "field 'rl_zhuihao_5'", RelativeLayout.class);
        viewRlZhuihao5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zhuihao_10, "field 'rl_zhuihao_10' and method 'onClick'");
        target.rl_zhuihao_10 = Utils.castView(view, R.id.rl_zhuihao_10, "field 'rl_zhuihao_10'", RelativeLayout.class);
        viewRlZhuihao10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zhuihao_20, "field 'rl_zhuihao_20' and method 'onClick'");
        target.rl_zhuihao_20 = Utils.castView(view, R.id.rl_zhuihao_20, "field 'rl_zhuihao_20'", RelativeLayout.class);
        viewRlZhuihao20 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhuihao_stop, "field 'll_zhuihao_stop' and method 'onClick'");
        target.ll_zhuihao_stop = Utils.castView(view, R.id.ll_zhuihao_stop, "field 'll_zhuihao_stop'", LinearLayout.class);
        viewLlZhuihaoStop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // iv_zhuihao_selected has no handler of its own; the Letou subclass swaps its image when
        // viewLetouZhuijia is clicked.
        target.iv_zhuihao_selected = Utils.findRequiredViewAsType(source, R.id.iv_zhuihao_selected, "field 'iv_zhuihao_selected'", ImageView.class);
        target.iv_zhuihao_stop_selected = Utils.findRequiredViewAsType(source, R.id.iv_zhuihao_stop_selected, "field 'iv_zhuihao_stop_selected'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_smart_zhuihao, "field 'll_smart_zhuihao' and method 'onClick'");
        target.ll_smart_zhuihao = Utils.castView(view, R.id.ll_smart_zhuihao, "field 'll_smart_zhuihao'", LinearLayout.class);
        viewLlSmartZhuihao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.sv_selected = Utils.findRequiredViewAsType(source, R.id.sv_selected, "field 'sv_selected'", ScrollView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws here instead of dereferencing the nulled view
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the fragment's references to every bound view, including the ones that never had a
        // listener.
        target.llRandomOne = null;
        target.llRandomFive = null;
        target.llContinueSelected = null;
        target.lvSelectedLottery = null;
        target.ivSelectedProtocl = null;
        target.tvBuyProtocl = null;
        target.ivRemoveAll = null;
        target.etQi = null;
        target.etBei = null;
        target.viewLetouLine = null;
        target.viewLetouZhuijia = null;
        target.tvBuyResult = null;
        target.tvLotteryBuy = null;
        target.ll_zhuihao = null;
        target.rl_zhuihao_5 = null;
        target.rl_zhuihao_10 = null;
        target.rl_zhuihao_20 = null;
        target.ll_zhuihao_stop = null;
        target.iv_zhuihao_selected = null;
        target.iv_zhuihao_stop_selected = null;
        target.ll_smart_zhuihao = null;
        target.sv_selected = null;
        target.ll_no_data = null;
        target.fl_content = null;

        // Each anonymous listener captures target, so removing it breaks the link from a
        // still-living view back to the fragment before the private reference is dropped.
        viewLlRandomOne.setOnClickListener(null);
        viewLlRandomOne = null;
        viewLlRandomFive.setOnClickListener(null);
        viewLlRandomFive = null;
        viewLlContinueSelected.setOnClickListener(null);
        viewLlContinueSelected = null;
        ((AdapterView<?>) viewLvSelectedLottery).setOnItemClickListener(null);
        viewLvSelectedLottery = null;
        viewTvBuyProtocl.setOnClickListener(null);
        viewTvBuyProtocl = null;
        viewIvRemoveAll.setOnClickListener(null);
        viewIvRemoveAll = null;
        viewEtBei.setOnClickListener(null);
        viewEtBei = null;
        viewViewLetouZhuijia.setOnClickListener(null);
        viewViewLetouZhuijia = null;
        viewTvLotteryBuy.setOnClickListener(null);
        viewTvLotteryBuy = null;
        viewRlZhuihao5.setOnClickListener(null);
        viewRlZhuihao5 = null;
        viewRlZhuihao10.setOnClickListener(null);
        viewRlZhuihao10 = null;
        viewRlZhuihao20.setOnClickListener(null);
        viewRlZhuihao20 = null;
        viewLlZhuihaoStop.setOnClickListener(null);
        viewLlZhuihaoStop = null;
        viewLlSmartZhuihao.setOnClickListener(null);
        viewLlSmartZhuihao = null;

        // Nulled last, so the guard above trips on any later call.
        this.target = null;
    }
}
