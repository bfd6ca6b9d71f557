/*
 * Shows one issue of a smart chase plan from a BN_SmartZhuihao. bindData paints a rounded
 * rectangle behind the multiple box, then writes the issue name, multiple, cost, income and income
 * rate into text views.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.smartzhuihao.BN_SmartZhuihao;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * describe：智能追号倍数样式
 */

public class VH_Lottery_Smart_Zhuihao extends BaseViewHolder<BN_SmartZhuihao> {
    @BindView(R.id.tv_lottery_issue) public TextView tv_lottery_issue;
    @BindView(R.id.tv_reduce) public TextView tv_reduce;
    @BindView(R.id.tv_bei_count) public TextView tv_bei_count;
    @BindView(R.id.tv_plus) public TextView tv_plus;
    @BindView(R.id.tv_cost_money) public TextView tv_cost_money;
    @BindView(R.id.tv_income) public TextView tv_income;
    @BindView(R.id.tv_win_rate) public TextView tv_win_rate;
    @BindView(R.id.ll_bei) LinearLayout ll_bei;

    private Context context;

    public VH_Lottery_Smart_Zhuihao(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, BN_SmartZhuihao data) {
        // A new drawable is built on every bind from the color_05 and color_12 resources, so rows
        // never share one background instance.
        GradientDrawable normal = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_12),
                1f, 3f);
        ll_bei.setBackgroundDrawable(normal);

        tv_lottery_issue.setText(data.getIssueName());
        // String.valueOf is needed here: if a value is an int, setText would treat it as a string
        // resource id instead of showing the number.
        tv_bei_count.setText(String.valueOf(data.getMultiple()));
        tv_cost_money.setText(String.valueOf(data.getCastMoney()));
        tv_income.setText(String.valueOf(data.getIncome()));
        // The rate gets a percent sign by concatenation, so a rate of 25 shows as 25%.
        tv_win_rate.setText(data.getIncomeRate() + "%");
    }
}
