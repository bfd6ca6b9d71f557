/*
 * Shows BN_HomePrize items in rows whose layout is item_home_prize_list, each bound by a new
 * VH_Home_Prize_List holder.
 */
package com.garrarel.lottery.activity.tab.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.prize.BN_HomePrize;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class HomePrizeListAdapter extends BaseItemAdapter<BN_HomePrize> {

    public HomePrizeListAdapter(Context context) {
        super(context);
    }

    /**
     * Overwritten by each createViewHolder call, so it points at the holder created last, not at a
     * particular row.
     */
    VH_Home_Prize_List holder;

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        holder = new VH_Home_Prize_List(context);
        return holder;
    }

    @Override protected int getLayoutId() {
        return R.layout.item_home_prize_list;
    }
}
