/*
 * Screen summarising sent red packets. A header shows the avatar, nick, total money and packet
 * count from a server summary. Below it sits an embedded FG_Redpacket_List child fragment.
 * onCreateView binds the layout, wraps it under a title, places the list fragment and then starts
 * the summary request. If the request fails, a toast shows the error and the inherited no-data
 * view takes the place of the content area.
 */
package com.garrarel.lottery.activity.god.redpacket;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.bean.god.BN_RedpacketRpt;
import com.garrarel.lottery.bean.god.BN_RedpacketRptList;

public class FG_My_Send_Packet extends FG_GarrarelBase {
    /**
     * These four fields are assigned by FG_My_Send_Packet_ViewBinding and nulled again by its
     * unbind, so they hold views only between those two calls.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_packet_count)
    TextView tvPacketCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_my_send_redpacket, container);
        // The wrapper returned by addChildView, not the bound layout, is what onCreateView
        // returns.
        view = addChildView(view, getResources().getString(R.string.my_send_packet_2));

        // The child list is placed before the summary request starts. It needs
        // R.id.ll_red_packet_content to exist in the layout bound above.
        showPacketList();
        loadSendInfo();
        return view;
    }

    private void loadSendInfo() {
        NetworkApi.fetchMasterTerms(getActivity(), new HttpSubscriber(getActivity(),true) {
            @Override
            protected void _onNext(Object object) {
                handleRes((BN_RedpacketRptList)object);
            }
            protected void handleRes(BN_RedpacketRptList list){
                BN_RedpacketRpt rpt = list.getRpt();
                String iconUrl = rpt.getAvatar();
                // The avatar url goes to the shared image loader, with img_head passed alongside
                // it for the target view.
                ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(),iconUrl,ivIcon,R.drawable.img_head);
                tvName.setText(rpt.getNick());
                tvMoney.setText(rpt.getTotalMoney());
                // The total count is formatted into the ge_hint string rather than set as raw
                // text.
                tvPacketCount.setText(getResources().getString(R.string.ge_hint,rpt.getTotal()));
            }
            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showShortToast(getActivity(),e.getErrorDesc());
                // On failure the content area is hidden and replaced by the not_send_hb no-data
                // view, in addition to the toast.
                initNoDataView(R.drawable.nodata_nodata,R.string.not_send_hb);
                ll_no_data.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
            }
        },false,mLifeCycleEvents);
    }

    private void showPacketList(){
        FG_Redpacket_List fragment = new FG_Redpacket_List();
        FragmentTransaction fragmentTransaction = this.getChildFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.ll_red_packet_content, fragment);
        // commitAllowingStateLoss lets the replace go through even after the fragment's state has
        // been saved, at the cost that the change can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
