/*
 * Binds a VH_Lottery_Smart_Zhuihao to its row view. The constructor finds eight views by id, seven
 * as TextView and the multiple container as LinearLayout, and writes them into the holder's
 * fields. This includes ll_bei, which is package-private and can be assigned because this class
 * shares the holder's package. unbind clears those eight fields and then the holder reference, so
 * it is valid only after construction and only once.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Lottery_Smart_Zhuihao_ViewBinding<T extends VH_Lottery_Smart_Zhuihao> implements Unbinder {
    protected T target;

    @UiThread
    public VH_Lottery_Smart_Zhuihao_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_lottery_issue = Utils.findRequiredViewAsType(source, R.id.tv_lottery_issue, "field 'tv_lottery_issue'", TextView.class);
        target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
        target.tv_bei_count = Utils.findRequiredViewAsType(source, R.id.tv_bei_count, "field 'tv_bei_count'", TextView.class);
        target.tv_plus = Utils.findRequiredViewAsType(source, R.id.tv_plus, "field 'tv_plus'", TextView.class);
        target.tv_cost_money = Utils.findRequiredViewAsType(source, R.id.tv_cost_money, "field 'tv_cost_money'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_win_rate = Utils.findRequiredViewAsType(source, R.id.tv_win_rate, "field 'tv_win_rate'", TextView.class);
        // bindData sets a background on ll_bei, so a missing or mistyped view here fails at bind
        // time rather than later during bindData.
        target.ll_bei = Utils.findRequiredViewAsType(source, R.id.ll_bei, "field 'll_bei'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_lottery_issue = null;
        target.tv_reduce = null;
        target.tv_bei_count = null;
        target.tv_plus = null;
        target.tv_cost_money = null;
        target.tv_income = null;
        target.tv_win_rate = null;
        target.ll_bei = null;

        this.target = null;
    }
}
