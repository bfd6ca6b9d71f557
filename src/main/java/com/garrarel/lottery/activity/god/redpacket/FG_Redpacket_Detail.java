/*
 * Shows the records of one red packet in a refreshable list, loading them by the packet id passed
 * in the fragment's arguments. newArguments builds the Bundle that onCreate reads back, so the id
 * is set before requestData runs. In each response, the big-winner record is flagged before the
 * records go to updateData. The refresh flag decides how the base list handles them. A failed
 * request only shows the server's error description as a toast.
 */
package com.garrarel.lottery.activity.god.redpacket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_RefreshListview;
import com.garrarel.lottery.activity.god.redpacket.adapter.RedpacketDetailAdapter;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.god.BN_RedpacketRecord;
import com.garrarel.lottery.bean.god.BN_RedpacketRecordBody;

public class FG_Redpacket_Detail extends FG_RefreshListview<BN_RedpacketRecord> {

	private long packetId;

	public static Bundle newArguments(long packetId) {
		Bundle args = new Bundle();
		args.putLong("packetId", packetId);
		return args;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			// Bundle.getLong returns 0 when the key is absent. With no arguments at all, packetId
			// also keeps its default of 0, and that 0 is what gets requested.
			packetId = args.getLong("packetId");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		showEmptyView(0, R.string.no_data, 0);
		return view;
	}

	@Override
	protected void initAdapter() {
		adapter = new RedpacketDetailAdapter(getActivity());
	}

	@Override
	protected void onItemClicked(BN_RedpacketRecord record) {
	}

	@Override
	protected void requestData(boolean refresh) {
		NetworkApi.fetchItemById(getActivity(), packetId, new HttpSubscriber(getActivity(), true) {
			@Override
			protected void _onNext(Object result) {
				onBodyReceived((BN_RedpacketRecordBody) result);
			}

			protected void onBodyReceived(BN_RedpacketRecordBody body) {
				// 如果是大赢家，设置标记
				for (BN_RedpacketRecord r : body.getRecords()) {
					// Only the first record whose uid matches the big-winner value is flagged,
					// because the break ends the scan there. An empty record list leaves nothing
					// flagged.
					if (r.getUid() == body.getBigWinner()) {
						r.setShowBigWinner(true);
						break;
					}
				}

				// The refresh value here is the one captured from the requestData call that
				// started this request.
				updateData(body.getRecords(), refresh);
			}

			@Override
			protected void _onError(BN_Exception e) {
				ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
			}
		}, false, mLifeCycleEvents);

	}
}
