/*
 * Plugs VH_Lottery_Grid_3 holders and the item_lottery_grid_3 layout into BaseItemAdapter for
 * BN_Lottery items, and inherits everything else.
 */
package com.garrarel.lottery.activity.home.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.home.lottery.BN_Lottery;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class LotteryGrid3Adapter extends BaseItemAdapter<BN_Lottery> {

    public LotteryGrid3Adapter(Context context) {
        super(context);
    }

    /**
     * Each createViewHolder call overwrites this, so it refers only to the latest holder made and
     * not to the holder of any particular row.
     */
    VH_Lottery_Grid_3 gridHolder3;

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        gridHolder3 = new VH_Lottery_Grid_3(context);
        return gridHolder3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lottery_grid_3;
    }
}
