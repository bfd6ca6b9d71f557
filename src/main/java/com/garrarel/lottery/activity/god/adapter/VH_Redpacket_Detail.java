/*
 * Binds one BN_RedpacketRecord into a row: the avatar through the shared image loader, the nick,
 * the money formatted by yuan_hint, the creation time, and the ll_max_packet block shown only when
 * isShowBigWinner is true. The view fields are filled by VH_Redpacket_Detail_ViewBinding, so they
 * must be bound before bindData runs.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.god.BN_RedpacketRecord;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Redpacket_Detail extends BaseViewHolder<BN_RedpacketRecord> {

    /**
     * Used for string resources and as the loader's context.
     */
    private Context context;

    public VH_Redpacket_Detail(Context context) {
        this.context = context;
    }

    /**
     * The view fields are package-private so the binding class in this package can assign them
     * directly.
     */
    @BindView(R.id.tv_packet_name)
    TextView tv_packet_name;

    @BindView(R.id.tv_packet_value)
    TextView tv_packet_value;

    @BindView(R.id.tv_packet_time)
    TextView tv_packet_time;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.ll_max_packet)
    LinearLayout ll_max_packet;

    @Override
    public void bindData(int position, BN_RedpacketRecord item) {
        ImageLoaderManager.getInstance().getImageLoader().loadImage(context, item.getAvatar(), iv_icon, R.drawable.img_head);
        tv_packet_name.setText(item.getNick());
        tv_packet_value.setText(context.getResources().getString(R.string.yuan_hint, item.getMoney()));
        tv_packet_time.setText(item.getCreate());
        // Both branches set visibility because a reused holder would otherwise keep the block from
        // an earlier record.
        if (item.isShowBigWinner()) {
            ll_max_packet.setVisibility(View.VISIBLE);
        } else {
            ll_max_packet.setVisibility(View.GONE);
        }
    }
}
