/*
 * A variant of the send form that sends type "followBet" and shows packet_hint_5 in the first hint
 * line. All validation and sending come from the parent.
 */
package com.garrarel.lottery.activity.god.redpacket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;

public class FG_SendRedpacket_Content_2 extends FG_SendRedpacket_Content {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setting the type in onCreate puts it in place before the parent's onClick builds the
		// request.
		packetType = "followBet";
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		String hint = getResources().getString(R.string.packet_hint_5);
		// tvPacketHint1 can be used here because the parent's onCreateView has already bound the
		// views.
		tvPacketHint1.setText(hint);
		return view;
	}
}
