/*
 * Adapts a list of BN_RedpacketRecord items for display. BaseItemAdapter asks this class for a
 * VH_Redpacket_Detail holder per row and for the item_redpacket_detail layout to inflate, and
 * leaves the binding of each row to that holder.
 */
package com.garrarel.lottery.activity.god.redpacket.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.god.adapter.VH_Redpacket_Detail;
import com.garrarel.lottery.bean.god.BN_RedpacketRecord;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class RedpacketDetailAdapter extends BaseItemAdapter<BN_RedpacketRecord> {

    public RedpacketDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Redpacket_Detail(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_redpacket_detail;
    }
}
