/*
 * Supplies the base item adapter with the item_basketball_sf_bet row layout and builds
 * VH_Lottery_Basketball_SF_Bet holders for BN_Football_Game_Info rows, handing each holder the
 * sfType given at construction.
 */
package com.garrarel.lottery.activity.lottery.bet.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class BasketballSfBetAdapter extends BaseItemAdapter<BN_Football_Game_Info> {

    /**
     * Fixed for the adapter's life; every holder made by createViewHolder receives this same
     * value.
     */
    protected int sfType ;
    public BasketballSfBetAdapter(Context context, int sfType) {
        super(context);
        this.sfType = sfType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_basketball_sf_bet;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Lottery_Basketball_SF_Bet(context, sfType);
    }
}
