/*
 * Supplies the base item adapter with the item_football_spf_bet row layout and builds
 * VH_Lottery_Football_Spf_Bet holders for BN_Football_Game_Info rows, passing each holder the
 * isRqspf flag given at construction.
 */
package com.garrarel.lottery.activity.lottery.bet.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class FootballSpfBetAdapter extends BaseItemAdapter<BN_Football_Game_Info> {

    /**
     * Decides for every holder this adapter creates whether rows read the SPRQS odds and rqspf
     * list or the SPSPF odds and spf list.
     */
    protected boolean isRqspf;

    public FootballSpfBetAdapter(Context context, boolean isRqspf) {
        super(context);
        this.isRqspf = isRqspf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_football_spf_bet;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Lottery_Football_Spf_Bet(context, isRqspf);
    }
}
