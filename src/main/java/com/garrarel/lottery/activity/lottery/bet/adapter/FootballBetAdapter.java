/*
 * Supplies the base item adapter with the item_football_bet row layout and a new
 * VH_Lottery_Football_Bet holder for each BN_Football_Game_Info row. Only these two hooks are
 * overridden here; everything else comes from BaseItemAdapter.
 */
package com.garrarel.lottery.activity.lottery.bet.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class FootballBetAdapter extends BaseItemAdapter<BN_Football_Game_Info> {

    public FootballBetAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_football_bet;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Lottery_Football_Bet(context);
    }
}
