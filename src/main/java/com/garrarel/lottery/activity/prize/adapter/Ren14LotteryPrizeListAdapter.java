/*
 * Supplies the shared item adapter base with the item_ren14lottery_prize_list layout and
 * VH_Ren14lottery_Prize_List holders, and passes each holder the viewType given at construction.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.prize.BN_NumLotteryListPrize;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class Ren14LotteryPrizeListAdapter extends BaseItemAdapter<BN_NumLotteryListPrize> {
    VH_Ren14lottery_Prize_List ren14ListHolder;
    /**
     * Set once in the constructor and passed unchanged to every holder.
     */
    protected int viewType;

    public Ren14LotteryPrizeListAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        // Replaces the prior reference, so the field tracks only the newest holder.
        ren14ListHolder = new VH_Ren14lottery_Prize_List(context, viewType);
        return ren14ListHolder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_ren14lottery_prize_list;

    }

}
