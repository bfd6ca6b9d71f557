/*
 * Lists red packets fetched from fetchMasterTerms and opens a detail screen when a row is tapped.
 * requestData hands the reds list from each response to updateData, along with the refresh flag.
 * Errors show the server's description as a toast. A tap picks the screen title from the packet
 * type and builds the detail arguments from the packet id. It then starts a container activity
 * that hosts the detail fragment by its class name.
 */
package com.garrarel.lottery.activity.god.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_RefreshListview;
import com.garrarel.lottery.activity.god.redpacket.adapter.RedpacketListAdapter;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.god.BN_Redpacket;
import com.garrarel.lottery.bean.god.BN_RedpacketRptList;

import java.util.List;

public class FG_Redpacket_List extends FG_RefreshListview<BN_Redpacket> {

	public FG_Redpacket_List() {}

	@Override
	protected void initAdapter() {
		adapter = new RedpacketListAdapter(getActivity());
	}

	@Override
	protected void onItemClicked(BN_Redpacket redpacket) {

		// Only the exact type "fans" gets the fans title. Any other value, including null, falls
		// back to the order-packet title, because equals is called on the constant.
		String title = "fans".equals(redpacket.getType())
				?getResources().getString(R.string.fans_packet)
				:getResources().getString(R.string.order_packet);
		Bundle bundle = FG_Red_Packet_Detail.createArguments(redpacket.getId());
		Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Red_Packet_Detail.class.getName(),title, bundle);
		startActivity(intent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		showEmptyView(0, R.string.no_data, 0);
		return view;
	}

	@Override
	protected void requestData(boolean refresh) {

		// No id or page is passed, so every call asks for the same list. The refresh flag only
		// reaches updateData.
		NetworkApi.fetchMasterTerms(getActivity(), new HttpSubscriber(getActivity(), true) {
			@Override
			protected void _onNext(Object result) {
				onRptListReceived((BN_RedpacketRptList) result);
			}

			protected void onRptListReceived(BN_RedpacketRptList body) {
				List<BN_Redpacket> packets = body.getReds();
				updateData(packets, refresh);
			}

			@Override
			protected void _onError(BN_Exception e) {
				ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
			}
		}, false, mLifeCycleEvents);
	}
}
