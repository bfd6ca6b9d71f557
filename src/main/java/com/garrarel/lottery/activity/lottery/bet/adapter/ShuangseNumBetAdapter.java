/*
 * Supplies the base item adapter with the item_shuangse_bet layout and builds a
 * Fucai3dBetViewHolder for each BN_Shuangse_Ball_Bet row. The other two Shuangse adapters use the
 * same layout and differ only in the holder they create.
 */
package com.garrarel.lottery.activity.lottery.bet.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class ShuangseNumBetAdapter extends BaseItemAdapter<BN_Shuangse_Ball_Bet> {

    public ShuangseNumBetAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_shuangse_bet;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new Fucai3dBetViewHolder(context);
    }
}
