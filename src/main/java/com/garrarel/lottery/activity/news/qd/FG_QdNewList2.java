/*
 * A variant of the issue list that uses a different row adapter and listens on the event bus. A
 * payment-refresh event shows a success toast and reloads the selected issue. A buy event opens
 * the in-app pay page for the event's issue when the user is logged in, and the login flow
 * otherwise. A login or register completion reloads the list.
 */
package com.garrarel.lottery.activity.news.qd;

import android.os.Bundle;

import com.common.android.library_common.log.Logger;
import com.common.android.library_common.util_common.ToastUtil;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.news.qd.adapter.QdDetailListNewAdapter;
import com.garrarel.lottery.bean.eventtypes.ET_QdSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.garrarel.lottery.bean.home.BN_Qd_Pay;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_QdNewList2 extends FG_QdNewList {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Enables event bus registration in the base class, so the two subscriber methods below
		// receive events.
		setNeedEventBus(true);
	}

	@Override
	protected void initAdapter() {
		adapter = new QdDetailListNewAdapter(getActivity());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_QdSpecailLogic event) {
		if (event.taskId == ET_QdSpecailLogic.TASKID_REFRESH_QD_RESULT) {// 支付成功后刷新列表
			ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.order_pay_success));
			requestData(false);
		} else if (event.taskId == ET_QdSpecailLogic.TASKID_QD_TO_BUY) {// 跳转下单
			// getUserInfo is called before ISLOGIN and TOKEN are read, so both reflect the current
			// login.
			getUserInfo();
			if (ISLOGIN) {
				// The pay page receives a JSON body built from the event's issue number, with the
				// token in the userCode field.
				String json = buildPayJson(event.issueNo, TOKEN);
				H5_PageForward.h5PayPage(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.QD_PAY_PATH, getResources().getString(R.string.pay_page), 1001, true, json);
				Logger.logInfo("payRESULT", event.issueNo);
			} else {
				toLogin();
			}
		}
	}

	/**
	 * Serializes a BN_Qd_Pay holding the issue number and user code with Gson. The keys follow
	 * that class's fields.
	 */
	private String buildPayJson(String issueNo, String userCode) {
		BN_Qd_Pay qd_pay = new BN_Qd_Pay();
		qd_pay.setIssueNo(issueNo);
		qd_pay.setUserCode(userCode);
		String json = new Gson().toJson(qd_pay);
		return json;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic event) {

		// Either completion event reloads the selected issue, and does nothing until an issue has
		// been chosen.
		if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE || event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE) {
			requestData(false);
		}

	}


}
