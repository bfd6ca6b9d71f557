/*
 * Detail screen for one red packet, chosen by the packetId argument. onCreateView reads the id and
 * a title from the arguments and binds the layout under that title. It embeds FG_Redpacket_Detail
 * for the same id and then fetches the packet from the server. The response fills the sender's
 * avatar, nick and remark. It also builds a progress line from picked fans, total fans, picked
 * money and total money, with the money part coloured. A failed request only shows a toast.
 */
package com.garrarel.lottery.activity.god.redpacket;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.garrarel.lottery.bean.god.BN_Redpacket;
import com.garrarel.lottery.bean.god.BN_RedpacketRecordBody;

public class FG_Red_Packet_Detail extends FG_GarrarelBase {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_packet_value_hint)
    TextView tv_packet_value_hint;

    /**
     * Both are read once in onCreateView. Without arguments, packetId stays 0 and title stays
     * null.
     */
    protected String title;
    protected long packetId;
    /**
     * Stores only packetId. onCreateView also reads a "title" key, which stays null unless the
     * caller's bundle carries it.
     */
    public static Bundle createArguments(long packetId) {
        Bundle bundle = new Bundle();
        bundle.putLong("packetId", packetId);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title");
            packetId = bundle.getLong("packetId");
        }

        View view = bindView(R.layout.fg_red_redpacket_detail, container);
        view = addChildView(view, title);

        // The child fragment receives packetId before the request starts, so both use the same id.
        showDetailFragment();
        loadDetail();
        return view;
    }

    private void loadDetail() {
        NetworkApi.fetchItemById(getActivity(), packetId, new HttpSubscriber(getActivity(),true) {
            @Override
            protected void _onNext(Object object) {
                handeRes((BN_RedpacketRecordBody)object);
            }
            protected void handeRes(BN_RedpacketRecordBody body){
                BN_Redpacket rpt = body.getRed();
                String iconUrl = rpt.getAvatar();
                ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(),iconUrl,ivIcon,R.drawable.img_head);
                tvName.setText(rpt.getNick());
                tv_remark.setText(rpt.getRemark());
                // The money phrase is formatted first, so it can be put into packet_hint_9 and its
                // length can be used for the colour span below.
                String packetName = getResources().getString(R.string.packet_hint_10,rpt.getPickedTotalMoney(),rpt.getTotalMoney());
                String number = getResources().getString(R.string.packet_hint_9,rpt.getPickedFans(),rpt.getFans(),packetName);
                SpannableStringBuilder builder = new SpannableStringBuilder(number);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
                int len = number.length();
                int spanLen = packetName.length();
                // Colours the span that ends one character before the end of number, which assumes
                // packetName sits just before a final character. For example, with number of
                // length 40 and packetName of length 10, characters 29 to 38 are coloured and
                // character 39 is not.
                builder.setSpan(colorSpan,len -1- spanLen,len -1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_packet_value_hint.setText(builder);
            }
            @Override
            protected void _onError(BN_Exception e) {
                // No no-data view is shown on failure; the header views keep whatever the layout
                // gives them.
                ToastUtil.showShortToast(getActivity(),e.getErrorDesc());
            }
        },false,mLifeCycleEvents);
    }

    private void showDetailFragment(){
        FG_Redpacket_Detail fragment = new FG_Redpacket_Detail();
        Bundle bundle = FG_Redpacket_Detail.newArguments(packetId);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = this.getChildFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.ll_red_packet_content, fragment);
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost that it can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
