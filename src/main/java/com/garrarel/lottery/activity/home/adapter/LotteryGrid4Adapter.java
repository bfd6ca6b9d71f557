/*
 * Plugs VH_Lottery_Grid_4 holders and the item_lottery_grid_4 layout into BaseItemAdapter for
 * BN_Lottery items, and inherits everything else.
 */
package com.garrarel.lottery.activity.home.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.home.lottery.BN_Lottery;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class LotteryGrid4Adapter extends BaseItemAdapter<BN_Lottery> {

    public LotteryGrid4Adapter(Context context) {
        super(context);
    }

    /**
     * Each createViewHolder call replaces this, so it holds only the newest holder and cannot be
     * used to reach the views of a given position.
     */
    VH_Lottery_Grid_4 gridHolder4;

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        gridHolder4 = new VH_Lottery_Grid_4(context);
        return gridHolder4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lottery_grid_4;
    }
}
