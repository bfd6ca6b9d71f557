/*
 * Supplies the shared item adapter base with the list row layout and VH_Numlottery_Prize_List
 * holders, and hands each holder the viewType given at construction.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.prize.BN_NumLotteryListPrize;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class NumLotteryPrizeListAdapter extends BaseItemAdapter<BN_NumLotteryListPrize> {
    VH_Numlottery_Prize_List  numLotteryListHolder;
    /**
     * Set once in the constructor and passed unchanged to every holder created.
     */
    protected int viewType;

    public NumLotteryPrizeListAdapter(Context context,int viewType){
        super(context);
        this.viewType=viewType;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        // Replaces the previous reference, so the field tracks only the newest holder.
        numLotteryListHolder=new VH_Numlottery_Prize_List(context,viewType);
        return numLotteryListHolder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_numlottery_prize_list;
    }
}
