/*
 * Adapter that lists BN_Shuangse_Ball_Bet items with the item_shuangse_bet layout, binding each
 * row through the base VH_Lottery_Num_Bet holder rather than one of its game-specific subclasses.
 */
package com.garrarel.lottery.activity.lottery.bet.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class LotteryNumBetAdapter extends BaseItemAdapter<BN_Shuangse_Ball_Bet> {

    public LotteryNumBetAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_shuangse_bet;
    }
	/**
	 * Holds only the most recently created holder, because each createViewHolder call overwrites
	 * it.
	 */
	VH_Lottery_Num_Bet holder;
    @Override
    protected BaseViewHolder createViewHolder(Context context) {
    	holder=new VH_Lottery_Num_Bet(context);
        return holder;
    }
}
