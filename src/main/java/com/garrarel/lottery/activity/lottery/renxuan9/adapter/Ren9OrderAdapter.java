/*
 * Binds BN_Ren9Game items to rows of the item_list_ren_xuan_9_order layout by giving the base
 * adapter that layout id and a new VH_Lottery_Ren_Xuan9_Order for each createViewHolder call.
 */
package com.garrarel.lottery.activity.lottery.renxuan9.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.ren9.BN_Ren9Game;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 任选9 投注单页面比赛列表的 listview item adapter
 */
public class Ren9OrderAdapter extends BaseItemAdapter<BN_Ren9Game> {
    /**
     * Overwritten by every createViewHolder call, so it only ever points at the most recently
     * created holder, not at any particular row.
     */
    VH_Lottery_Ren_Xuan9_Order viewHolder;

    public Ren9OrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        viewHolder = new VH_Lottery_Ren_Xuan9_Order(context);
        return viewHolder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_list_ren_xuan_9_order;
    }
}
