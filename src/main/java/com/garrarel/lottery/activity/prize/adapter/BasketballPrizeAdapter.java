/*
 * Fills the shared item adapter base with basketball prize rows by naming the row layout and
 * making a VH_Basketball_Prize_List for each holder it asks for.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.prize.BN_BasketballPrize;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class BasketballPrizeAdapter extends BaseItemAdapter<BN_BasketballPrize> {
    /**
     * Holds only the most recently created holder, because each createViewHolder call replaces it.
     */
    VH_Basketball_Prize_List basketballHolder;


    public BasketballPrizeAdapter(Context context){
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        basketballHolder = new VH_Basketball_Prize_List(context);
        return basketballHolder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_basketball_prize_list;
    }

}
