/*
 * Hosts the send-red-packet screen. It inflates its layout under a header titled with the send
 * string, then places a tab fragment into the ll_tab container. The master id travels from
 * newArguments through this fragment's arguments into the tab fragment's own arguments. The
 * header's custom text opens the user's sent-packet list when logged in, and otherwise goes to
 * login.
 */
package com.garrarel.lottery.activity.god.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;

public class FG_SendRedPacket extends FG_GarrarelBase {


	protected int masterId;

	public static Bundle newArguments(int targetId) {
		Bundle args = new Bundle();
		args.putInt("masterId", targetId);
		return args;
	}


	public FG_SendRedPacket() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// This must run before initTab, because initTab replaces into ll_tab, which comes from the
		// layout inflated here.
		View parentView = addChildView(bindView(R.layout.fg_send_redpacket, container), getResources().getString(R.string.send_redpacket));
		initTab();

		return parentView;
	}

	private void initTab() {
		Bundle args = getArguments();
		if (args != null) {
			// Missing arguments leave masterId at 0, and that 0 is forwarded to the tab unchanged.
			masterId = args.getInt("masterId");
		}
		FG_SendRedPacket_Tab sendRedPacket_tab = new FG_SendRedPacket_Tab();
		Bundle arg = FG_SendRedPacket_Tab.newArguments(masterId);
		sendRedPacket_tab.setArguments(arg);
		// Using the child fragment manager ties the tab fragment to this fragment's lifecycle
		// instead of the activity's.
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.ll_tab, sendRedPacket_tab);
		// commitAllowingStateLoss lets the replace go through even after state has been saved, at
		// the cost of the change possibly being lost on restore.
		fragmentTransaction.commitAllowingStateLoss();
		mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.my_send_packet_2));

	}

	@Override
	public void onCustomTextEvent() {
		super.onCustomTextEvent();
		// ISLOGIN is read right after this call, so the branch depends on getUserInfo running
		// first.
		getUserInfo();
		if (ISLOGIN) {

			Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_My_Send_Packet.class.getName(), "");
			startActivity(intent);

		} else {
			toLogin();
		}
	}
}
