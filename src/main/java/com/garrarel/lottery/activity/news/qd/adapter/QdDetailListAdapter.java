/*
 * Supplies BaseItemAdapter with the row layout and the view holder for BN_Qd_Value items, so each
 * row built from item_qd_detail is filled by VH_Qd_Detail_List.
 */
package com.garrarel.lottery.activity.news.qd.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.news.BN_Qd_Value;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class QdDetailListAdapter extends BaseItemAdapter< BN_Qd_Value > {
    /**
     * Holds only the most recently created holder, because each createViewHolder call overwrites
     * it.
     */
    VH_Qd_Detail_List holder;

    public QdDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        holder = new VH_Qd_Detail_List(context);
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_qd_detail;
    }
}
