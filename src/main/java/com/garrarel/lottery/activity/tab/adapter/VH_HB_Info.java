/*
 * Shows an item's money, time and lott values in three text views. The generated binding class
 * fills those views before bindData can run.
 */
package com.garrarel.lottery.activity.tab.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.home.BN_HB_Item;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * @className: VH_HB_Info
 * @classDescription: 获得红包信息
 */

public class VH_HB_Info extends BaseViewHolder<BN_HB_Item> {
    private Context context;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_lott)
    TextView tv_lott;

    public VH_HB_Info(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, BN_HB_Item data) {
        tv_money.setText(data.getMoney());
        tv_time.setText(data.getTime());
        tv_lott.setText(data.getLott());
    }
}
