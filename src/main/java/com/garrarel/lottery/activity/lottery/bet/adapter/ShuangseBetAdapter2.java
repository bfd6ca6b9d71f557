/*
 * Adapter for Shuangse bet rows: it uses the same item_shuangse_bet layout as LotteryNumBetAdapter
 * but binds each row with ShuangseBetViewHolder.
 */
package com.garrarel.lottery.activity.lottery.bet.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class ShuangseBetAdapter2 extends BaseItemAdapter<BN_Shuangse_Ball_Bet> {
    public ShuangseBetAdapter2(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_shuangse_bet;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        // A new holder is returned on every call, and none is kept in a field.
        return new ShuangseBetViewHolder(context);
    }
}
