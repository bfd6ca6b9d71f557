/*
 * Fills the shared item adapter base with football prize rows by naming the row layout and making
 * a VH_Football_Prize_List for each holder it asks for.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.prize.BN_FootballPrize;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class FootballPrizeAdapter extends BaseItemAdapter<BN_FootballPrize> {
    /**
     * Holds only the most recently created holder, because each createViewHolder call replaces it.
     */
    VH_Football_Prize_List footballHolder;

    public FootballPrizeAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        footballHolder = new VH_Football_Prize_List(context);
        return footballHolder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_football_prize_list;
    }

}
