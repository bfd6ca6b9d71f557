/*
 * Shows one trend-chart entry: an icon from a resource id, the lottery name, and an optional row
 * of three type names. The row's views are filled by the generated binding class before bindData
 * runs. The row is hidden when there are no type names.
 */
package com.garrarel.lottery.activity.tab.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.trendchart.BN_TrendChart;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * @className: VH_Home_Chart_List
 * @classDescription: 走势图 列表
 */

public class VH_Home_Chart_List extends BaseViewHolder<BN_TrendChart> {
    private Context context;
    @BindView(R.id.tv_lottery_name)
    TextView tv_lottery_name;

    @BindView(R.id.tv_zhixuan)
    TextView tv_zhixuan;
    @BindView(R.id.tv_zu6)
    TextView tv_zu6;
    @BindView(R.id.tv_zu3)
    TextView tv_zu3;

    @BindView(R.id.ll_types)
    LinearLayout ll_types;

    @BindView(R.id.iv_lottery)
    ImageView iv_lottery;

    public VH_Home_Chart_List(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, BN_TrendChart data) {

        iv_lottery.setImageResource(data.getIconResId());

        tv_lottery_name.setText(data.getLotteryName());

        // A non-empty list must hold at least three names, because indices 0 to 2 are read without
        // a length check; names past the third are never shown.
        if (data.getLotteryTypeNames() != null && data.getLotteryTypeNames().size() != 0) {
            ll_types.setVisibility(View.VISIBLE);
            tv_zhixuan.setText(data.getLotteryTypeNames().get(0));
            tv_zu6.setText(data.getLotteryTypeNames().get(1));
            tv_zu3.setText(data.getLotteryTypeNames().get(2));
        } else {
            // A null or empty list collapses the whole types row, and its three text views keep
            // whatever they last held.
            ll_types.setVisibility(View.GONE);
        }
    }
}
