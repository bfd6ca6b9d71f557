/*
 * Supplies BaseItemAdapter with what it needs for BN_BetRate rows: each row is inflated from the
 * item_master_bet_rate layout and filled by a new VH_Bet_Rate holder built with the adapter's
 * context.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.god.BN_BetRate;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class BetRateAdapter extends BaseItemAdapter<BN_BetRate> {


    public BetRateAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Bet_Rate(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_master_bet_rate;
    }

}
