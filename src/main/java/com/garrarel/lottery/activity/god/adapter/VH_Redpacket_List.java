/*
 * Binds one BN_Redpacket into a row: a name chosen by packet type, the total money via yuan_hint,
 * the creation time, and a picked-of-total count whose wording switches when the two counts match.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.god.BN_Redpacket;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Redpacket_List extends BaseViewHolder<BN_Redpacket> {

    private Context context;

    public VH_Redpacket_List(Context context) {
        this.context = context;
    }

    @BindView(R.id.tv_packet_name)
    TextView tv_packet_name;

    @BindView(R.id.tv_packet_value)
    TextView tv_packet_value;

    @BindView(R.id.tv_packet_time)
    TextView tv_packet_time;

    @BindView(R.id.tv_packet_count)
    TextView tv_packet_count;

    @Override
    public void bindData(int position, BN_Redpacket item) {
        // The constant comes first, so a null type simply falls through to order_packet.
        if ("fans".equals(item.getType())) {
            tv_packet_name.setText(context.getResources().getString(R.string.fans_packet));
        } else {
            tv_packet_name.setText(context.getResources().getString(R.string.order_packet));
        }
        tv_packet_value.setText(context.getResources().getString(R.string.yuan_hint, item.getTotalMoney()));
        tv_packet_time.setText(item.getCreate());
        // For example, fans 10 and pickedFans 10 use packet_hint_7 with (10, 10), while pickedFans
        // 4 uses packet_hint_8 with (4, 10). Both pass the picked count first, then the total.
        if (item.getFans() == item.getPickedFans()) {
            tv_packet_count.setText(context.getResources().getString(R.string.packet_hint_7, item.getPickedFans(), item.getFans()));
        } else {
            tv_packet_count.setText(context.getResources().getString(R.string.packet_hint_8, item.getPickedFans(), item.getFans()));
        }
    }
}
