/*
 * Shows lottery-type items in a grid by giving the base adapter a VH_Lottery_Type_Grid holder and
 * the item_lottery_type_grid layout for each cell.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.BN_Lottery_Type;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class LotteryTypeGridAdapter extends BaseItemAdapter<BN_Lottery_Type> {

    public LotteryTypeGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Lottery_Type_Grid(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lottery_type_grid;
    }
}
