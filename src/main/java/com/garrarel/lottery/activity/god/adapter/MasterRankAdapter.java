/*
 * Lists BN_MasterRank rows in item_master_rank layouts. A rankMode flag is fixed at construction
 * and handed to every VH_Master_Rank holder this adapter creates.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.god.BN_MasterRank;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 类描述：
 * 爆单排行.
 */
public class MasterRankAdapter extends BaseItemAdapter<BN_MasterRank> {

    /**
     * Read only in createViewHolder; protected, so subclasses can read or change it.
     */
    protected boolean rankMode;

    public MasterRankAdapter(Context context, boolean rankMode) {
        super(context);
        this.rankMode = rankMode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_master_rank;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Master_Rank(context, rankMode);
    }

}
