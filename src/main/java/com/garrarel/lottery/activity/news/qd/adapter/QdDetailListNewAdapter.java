/*
 * Pairs the item_qd_detail_new row layout with VH_Qd_Detail_List_New so that BaseItemAdapter can
 * render BN_Qd_Value items in the newer row design.
 */
package com.garrarel.lottery.activity.news.qd.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.news.BN_Qd_Value;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class QdDetailListNewAdapter extends BaseItemAdapter< BN_Qd_Value > {
    /**
     * Refers only to the last holder created, since createViewHolder replaces it on every call.
     */
    VH_Qd_Detail_List_New newHolder;

    public QdDetailListNewAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        newHolder = new VH_Qd_Detail_List_New(context);
        return newHolder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_qd_detail_new;
    }
}
