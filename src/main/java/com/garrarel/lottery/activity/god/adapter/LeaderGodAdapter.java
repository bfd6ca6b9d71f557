/*
 * Lists BN_MasterRank rows for the leader section. BaseItemAdapter inflates item_leader_god for a
 * row and hands binding to the VH_Leader_God holder returned by createViewHolder.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.god.BN_MasterRank;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 类描述：领头大神
 */
public class LeaderGodAdapter extends BaseItemAdapter<BN_MasterRank> {
    public LeaderGodAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_leader_god;
    }

    /**
     * The context the base adapter supplies is handed unchanged to the holder.
     */
    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Leader_God(context);
    }

}
