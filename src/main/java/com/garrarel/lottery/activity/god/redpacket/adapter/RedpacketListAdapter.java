/*
 * Adapts a list of BN_Redpacket items for display. BaseItemAdapter gets a VH_Redpacket_List holder
 * from createViewHolder and inflates item_redpacket_list from getLayoutId, so each row is bound by
 * that holder.
 */
package com.garrarel.lottery.activity.god.redpacket.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.god.adapter.VH_Redpacket_List;
import com.garrarel.lottery.bean.god.BN_Redpacket;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class RedpacketListAdapter extends BaseItemAdapter<BN_Redpacket> {

    public RedpacketListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        return new VH_Redpacket_List(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_redpacket_list;
    }
}
