/*
 * Collects an amount, a packet count and an optional remark, checks them, and after a confirmation
 * dialog sends a create request whose type is packetType. initView reads the master id and
 * installs a watcher that forbids a leading zero in the count. It also gives both input boxes a
 * rounded background and puts a decimal filter on the amount. On success the user is taken to the
 * sent-packet list and this activity finishes. On error, the server's description is toasted.
 * Subclasses change packetType and the hint text.
 */
package com.garrarel.lottery.activity.god.redpacket;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.god.hm.HM_CreateRedpacket;
import com.garrarel.lottery.customview.DecimalInputFilter;

public class FG_SendRedpacket_Content extends FG_GarrarelBase {
	@BindView(R.id.iv_status)
	ImageView ivStatus;
	@BindView(R.id.et_input_value)
	EditText etInputValue;
	@BindView(R.id.ll_total_value)
	LinearLayout llTotalValue;
	@BindView(R.id.et_packet_count)
	EditText etPacketCount;
	@BindView(R.id.ll_packet_count)
	LinearLayout llPacketCount;
	@BindView(R.id.tv_packet_desc)
	EditText tvPacketDesc;
	@BindView(R.id.btn_send_packet)
	Button btnSendPacket;
	@BindView(R.id.tv_packet_hint_1)
	TextView tvPacketHint1;

	CustomDialog dialog;
	/**
	 * This is the default request type. Subclasses set a different value in onCreate, which runs
	 * before onClick can read it.
	 */
	protected String packetType = "fans";
	protected int masterId;

	public static Bundle newArguments(int targetId) {
		Bundle args = new Bundle();
		args.putInt("masterId", targetId);
		return args;
	}

	public FG_SendRedpacket_Content() {

	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View parentView = addChildView(bindView(R.layout.fg_send_redpacket_content, container), "");
		initView();
		return parentView;
	}


	private void initView() {
		// The header created by addChildView is hidden, so this form shows no title bar of its
		// own.
		mHeadViewRelativeLayout.setVisibility(View.GONE);
		Bundle args = getArguments();
		if (args != null) {
			masterId = args.getInt("masterId");
		}
		etPacketCount.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// A count starting with "0" is reset to "1", so typing "0" or "05" yields "1".
				// setText re-enters this listener, but "1" does not start with "0", so the second
				// pass stops. Both branches move the cursor to the end so typing continues after
				// the last digit.
				if (etPacketCount.getText().toString().startsWith("0")) {
					etPacketCount.setText("1");
					AppUtil.moveCursorToEnd(etPacketCount);
				} else {
					AppUtil.moveCursorToEnd(etPacketCount);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		GradientDrawable redDrawable = ShapeHelper.createRoundedDrawable(
				getActivity(),
				ShapeHelper.ShapeType.RECTANGLE,
				getResources().getColor(R.color.color_05),
				getResources().getColor(R.color.color_05),
				0f,
				5f);
		// One drawable instance is shared by both containers, so any change to it shows on both.
		llTotalValue.setBackgroundDrawable(redDrawable);
		llPacketCount.setBackgroundDrawable(redDrawable);
		InputFilter[] filters = new InputFilter[1];
		filters[0] = new DecimalInputFilter();
		// This replaces any earlier filters on the amount field with the single decimal filter.
		etInputValue.setFilters(filters);
	}



	@OnClick(R.id.btn_send_packet)
	public void onClick() {
		// The checks run in order: empty amount, empty count, then the minimum amount. Parsing
		// therefore only happens once both fields hold text.
		if (TextUtils.isEmpty(etInputValue.getText().toString())) {
			ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.red_packet_value_null));
		} else if (TextUtils.isEmpty(etPacketCount.getText().toString())) {
			ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.red_packet_count_null));
		} else if (Double.parseDouble(etInputValue.getText().toString()) * 100 < (Integer.parseInt(etPacketCount.getText().toString()))) {
			ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.red_packet_money_null));
		} else {
			dialog = DialogFactory.getInstance(getActivity()).showDialog(null, null,
					getResources().getString(R.string.sure_send_hb),
					getResources().getString(R.string.cancel),
					getResources().getString(R.string.sure),
					null,
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							dialog.dismiss();
						}
					},
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							HM_CreateRedpacket hm_createRedpacket = new HM_CreateRedpacket();
							// Count and amount are read again when the user confirms, from the
							// same fields that were validated above.
							hm_createRedpacket.setFans(Integer.parseInt(etPacketCount.getText().toString()));
							hm_createRedpacket.setMoney(Double.parseDouble(etInputValue.getText().toString()));
							// An empty remark is replaced with the packet_hint_2 text, so the
							// request always carries a remark.
							hm_createRedpacket.setRemark(TextUtils.isEmpty(tvPacketDesc.getText().toString()) ?
									getResources().getString(R.string.packet_hint_2) : tvPacketDesc.getText().toString());
							hm_createRedpacket.setType(packetType);
							NetworkApi.createRedpacket(getActivity(), hm_createRedpacket
									, new HttpSubscriber(getActivity(), true) {
										@Override
										protected void _onNext(Object result) {
											onSendSuccess((BN_BaseObj) result);
										}

										protected void onSendSuccess(BN_BaseObj obj) {
											Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_My_Send_Packet.class.getName(), "");
											startActivity(intent);
											// The sent-packet list is started first, and then the
											// hosting activity is closed, so the user lands on
											// that list.
											finishActivity();
										}

										@Override
										protected void _onError(BN_Exception e) {
											ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
										}
									}, false, mLifeCycleEvents);
							// The dialog closes as soon as the request is started, not when it
							// completes. The result still arrives through the subscriber tied to
							// mLifeCycleEvents.
							dialog.dismiss();

						}
					});
			dialog.show();
		}
	}
}
