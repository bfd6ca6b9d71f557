/*
 * Shows the personal-center tab with avatar, nickname, balance, sign-in state, red-packet count,
 * message badge and rows that open native or H5 pages. Data moves in two stages. requestUserInfo()
 * fetches sign-in and profile data over HTTP, and the profile callback writes each value to
 * userSharedPreferences. displayUserInfo() then calls getUserInfo() and renders from the inherited
 * fields. Refresh runs in onResume, when the fragment is unhidden, and after login or register
 * events. The red dot is kept in step with other screens through EventBus events, and the balance
 * mask choice persists in appSharedPreferences under BALANCE_SHOW_STATUS.
 */
package com.garrarel.lottery.activity.tab;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.god.FG_MyFollowPage;
import com.garrarel.lottery.activity.my.FG_MessageList;
import com.garrarel.lottery.activity.my.bank.FG_Bank_Drawing;
import com.garrarel.lottery.activity.my.bank.FG_Bind_Bank;
import com.garrarel.lottery.activity.my.personinfo.FG_Bind_ID_Card;
import com.garrarel.lottery.activity.my.personinfo.FG_PersonInfo;
import com.garrarel.lottery.activity.my.setting.FG_Setting;
import com.garrarel.lottery.bean.ET_AC_Main_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_MySpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.garrarel.lottery.bean.login.hm.HM_UserIDGuid;
import com.garrarel.lottery.bean.my.BN_Person_Info;
import com.garrarel.lottery.bean.my.BN_SignInfo;
import com.garrarel.lottery.bean.my.bank.BN_Bank;
import com.garrarel.lottery.customview.BadgeView;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 个人中心
 */
public class FG_My_New extends FG_GarrarelBase
{
	@BindView(R.id.view_extend_line)
	View view_extend_line;
	@BindView(R.id.tv_proxy)
	TextView tv_proxy;

	@BindView(R.id.iv_sign_arr)
	ImageView iv_sign_arr;
	@BindView(R.id.tv_sign_title)
	TextView tv_sign_title;
	@BindView(R.id.ll_sign)
	LinearLayout ll_sign;
	/**
	 * Dot whose visibility is set by the red-point fetch, the TASKID_HONGBAO_POINT event and a
	 * successful red-packet click; initView() gives it a rounded background.
	 */
	@BindView(R.id.view_red_point)
	View view_red_point;
	@BindView(R.id.fl_messagebox_total)
	FrameLayout fl_messagebox_total;
	/**
	 * Stays null until refreshMessageBadge() first needs a badge. It is then created once,
	 * anchored to fl_messagebox_total, and reused by later calls, which only show or hide it.
	 */
	protected BadgeView badgeView;

	@BindView(R.id.iv_message)
	ImageView iv_message;

	@BindView(R.id.ll_improve)
	LinearLayout ll_improve;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turns on the base class's EventBus handling; the @Subscribe methods below depend on it
		// to receive events.
		setNeedEventBus(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		View view = bindView(R.layout.fg_my_new, container);
		view = addChildView(view, "");
		// initView() touches bound views such as iv_eye and ivIcon, so it must run after
		// bindView().
		initView();
		return view;
	}

	@BindView(R.id.ll_extends)
	LinearLayout llExtends;

	@BindView(R.id.iv_eye)
	ImageView iv_eye;
	@BindView(R.id.fl_hb)
	FrameLayout fl_hb;
	@BindView(R.id.tv_hb_count)
	TextView tv_hb_count;

	private void initView(){
		mHeadViewRelativeLayout.setVisibility(View.GONE);

		GradientDrawable gradientDrawable1 = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 3.0F);
		view_red_point.setBackgroundDrawable(gradientDrawable1);

		GradientDrawable gradientDrawable2 = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0.0F, 32.0F);
		ivIcon.setBackgroundDrawable(gradientDrawable2);

		GradientDrawable gradientDrawable3 = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_23), getResources().getColor(R.color.color_23), 0.0F, 15.0F);
		ll_improve.setBackgroundDrawable(gradientDrawable3);

		// A missing preference defaults to true, meaning shown. The call below passes the inverse:
		// stored true gives switchBalanceState(false), which writes true again and unmasks the
		// balance. Stored false gives switchBalanceState(true) and masks it.
		balanceShown = appSharedPreferences.getBoolean("BALANCE_SHOW_STATUS", true);

		switchBalanceState(!balanceShown);
	}
	/**
	 * True while the balance text is readable; kept equal to the BALANCE_SHOW_STATUS preference by
	 * switchBalanceState().
	 */
	private boolean balanceShown = true;

	/**
	 * The argument means "hide": true stores false and masks the balance, false stores true and
	 * shows it. The iv_eye click passes the current balanceShown, so each tap flips the state:
	 * shown (true) becomes hidden.
	 */
	protected void switchBalanceState(boolean type){
		if(type){
			// 隐藏
			appSharedPreferences.put("BALANCE_SHOW_STATUS", Boolean.valueOf(false));
			balanceShown = false;
		}else{
			// 显示
			appSharedPreferences.put("BALANCE_SHOW_STATUS", Boolean.valueOf(true));
			balanceShown = true;
		}
		updateBalanceView(type);
	}

	/**
	 * Only swaps the eye icon and the text transformation, with no preference write.
	 * displayUserInfo() uses it to reapply the saved state after setting new balance text.
	 */
	protected void updateBalanceView(boolean type){
		if(type){
			iv_eye.setImageResource(R.drawable.icon_eyec);
			tvBalanceValue.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}else{
			iv_eye.setImageResource(R.drawable.icon_eye);
			tvBalanceValue.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// 获取最新信息
		requestUserInfo();

		// Handled by this fragment's own ET_MySpecialLogic subscriber, which fetches the red-point
		// state when logged in.
		EventBus.getDefault().post(new ET_MySpecialLogic(ET_MySpecialLogic.TASKID_REFRESH_REDPOINT));
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Fragments switched with show/hide get this callback instead of onResume, so the same
		// refresh as onResume runs when the tab becomes visible again.
		if(!hidden){
			requestUserInfo();
			EventBus.getDefault().post(new ET_MySpecialLogic(ET_MySpecialLogic.TASKID_REFRESH_REDPOINT));
		}
	}

	/* 通过网络请求获取最新信息 */
	private void requestUserInfo(){
		// Runs before TOKEN is read, so the logged-in check below uses the values loaded now.
		getUserInfo();
		// With no token nothing is requested and only the local state is drawn. With a token the
		// sign-in and profile requests run independently, and only the profile callbacks call
		// displayUserInfo().
		if (!TextUtils.isEmpty(TOKEN)) {
			// 获取签到状态及按钮文字
			HttpRequests.loadSignInfo(getActivity(), new HM_UserIDGuid(TOKEN), new HttpSubscriber(getActivity()) {
				@Override
				protected void _onNext(Object o) {
					BN_SignInfo resultData = (BN_SignInfo) o;
					String title = resultData.getShowTitle();
					// Signed and unsigned states differ only in background, text colour and arrow
					// image; the title text comes from the server in both cases.
					if(resultData.isSign()){
						// sign
						ll_sign.setBackgroundResource(R.drawable.qd_bga);
						tv_sign_title.setTextColor(getResources().getColor(R.color.color_02));
						iv_sign_arr.setImageResource(R.drawable.qd_ar1);
					}else{
						ll_sign.setBackgroundResource(R.drawable.qd_bg);
						tv_sign_title.setTextColor(getResources().getColor(R.color.color_05));
						iv_sign_arr.setImageResource(R.drawable.qd_ar);
					}
					tv_sign_title.setText(title);
				}

				// On failure the sign-in views keep whatever they last showed.
				@Override
				protected void _onError(BN_Exception resultData){

				}
			}, false, mLifeCycleEvents);


			// 获取个人信息、耗时操作 后调显示
			HttpRequests.loadPersonInfo(getActivity(), TOKEN, new HttpSubscriber(getActivity()) {
				@Override
				protected void _onNext(Object o) {
					BN_Person_Info personInfo = (BN_Person_Info) o;
					// All profile values are stored before displayUserInfo() runs, because that
					// method renders from the inherited fields rather than from personInfo
					// directly.
					userSharedPreferences.put("headImageUrl", personInfo.getFaceUrl());
					userSharedPreferences.put("REAL_NAME", personInfo.getRealityName());
					userSharedPreferences.put("S_USER_PASSPORTID", Integer.valueOf(personInfo.getID()));
					userSharedPreferences.put("nickName", personInfo.getNickName());
					userSharedPreferences.put("mobile", personInfo.getMobile());
					userSharedPreferences.put("DIST_BALANCE", personInfo.getDistillBalance());
					userSharedPreferences.put("BALANCE", personInfo.getBalance());
					userSharedPreferences.put("ID_CARD_NUM", personInfo.getIDCardNumber());
					userSharedPreferences.put("ACCOUNT_NAME", personInfo.getName());
					userSharedPreferences.put("hav_nickName", Boolean.valueOf(personInfo.isHavNickName()));
					userSharedPreferences.put("PWD_LOGIN", Boolean.valueOf(personInfo.isHavPwd()));
					userSharedPreferences.put("HAV_PAY", Boolean.valueOf(personInfo.isHavPay()));
					userSharedPreferences.put("HB_COUNT", Integer.valueOf(personInfo.getHBCount()));
					displayUserInfo();
				}

				@Override
				protected void _onError(BN_Exception ex) {
					// A failed profile request still renders, using whatever values were stored
					// earlier.
					displayUserInfo();
				}
			}, false, mLifeCycleEvents);
		}else {
			displayUserInfo();
		}
	}

	/* 本地SharedPreferences数据显示 */
	private void displayUserInfo(){
		getUserInfo();
		if (ISLOGIN) {
			// Falls back to R.drawable.img_head as the avatar image.
			ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), HEAD_IMG, ivIcon, R.drawable.img_head);
			tvNickname.setText(NICKNAME);
			tvBalanceValue.setText(String.valueOf(BALANCE));
			// New balance text is set just above; this reapplies the mask or unmask to match
			// balanceShown without writing the preference.
			updateBalanceView(!balanceShown);

			// When getAppType() returns "64", the extension row is always visible and its label
			// depends on IS_UNION. For other types the row appears only when UNION_USER is true.
			if(getAppType().equals("64")) {
				llExtends.setVisibility(View.VISIBLE);
				view_extend_line.setVisibility(View.VISIBLE);

				if(IS_UNION){
					tv_proxy.setText(getResources().getString(R.string.my_proxy));
				}else {
					tv_proxy.setText(getResources().getString(R.string.add_proxy));
				}
			}else {
				if(UNION_USER) {
					llExtends.setVisibility(View.VISIBLE);
					view_extend_line.setVisibility(View.VISIBLE);
				}else{
					llExtends.setVisibility(View.GONE);
					view_extend_line.setVisibility(View.GONE);
				}
			}


			// The red-packet count is hidden at zero and otherwise shown as a number, for example
			// 3 shows "3".
			if(HB_COUNT == 0){
				fl_hb.setVisibility(View.GONE);
			}else{
				fl_hb.setVisibility(View.VISIBLE);
				tv_hb_count.setText(String.valueOf(HB_COUNT));
			}

			// The improve prompt appears when either the mobile number or the ID card number is
			// empty, and hides only when both are present.
			if(TextUtils.isEmpty(MOBILE) || TextUtils.isEmpty(ID_CARD_NUM)){
				ll_improve.setVisibility(View.VISIBLE);
			}else{
				ll_improve.setVisibility(View.GONE);
			}

		}else{  // 没有登录 使用默认
			// The logged-out branch resets the sign-in row to its unsigned style with the default
			// title and leaves the balance unmasked but showing "--". It does not change the
			// extension row or the red dot.
			ll_sign.setBackgroundResource(R.drawable.qd_bg);
			tv_sign_title.setTextColor(getResources().getColor(R.color.color_05));
			tv_sign_title.setText(getResources().getString(R.string.sign_hongbao));
			tvBalanceValue.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

			ivIcon.setImageResource(R.drawable.img_head);
			tvBalanceValue.setText("--");
			tvNickname.setText(getResources().getString(R.string.register_or_login));
			ll_improve.setVisibility(View.GONE);

			fl_hb.setVisibility(View.GONE);
		}

		// Runs on both branches, so the message badge is re-evaluated whenever user info is
		// redrawn.
		refreshMessageBadge();
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_HomePageDataSpecailLogic homePageDataSpecailLogic) {
		// Only the red-point refresh task is handled here; other task ids are ignored.
		if(homePageDataSpecailLogic.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_RED_POINT){
			refreshMessageBadge();
		}
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic regsiterOrLoginSpecailLogic) {
		// Register or login completion triggers a full network refresh. Logout only redraws from
		// local state, with no request.
		if(regsiterOrLoginSpecailLogic.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE || regsiterOrLoginSpecailLogic.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE){
			requestUserInfo();
		}else if(regsiterOrLoginSpecailLogic.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGOUT){
			displayUserInfo();
		}
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_MySpecialLogic mySpecialLogic) {
		// The refresh fetch runs only when logged in. When logged out nothing happens here, and
		// the dot keeps its last visibility.
		if(mySpecialLogic.taskId == ET_MySpecialLogic.TASKID_REFRESH_REDPOINT){
			if(ISLOGIN){
				HttpRequests.fetchRedPoint(getActivity(), new HttpSubscriber(getActivity()) {
					@Override
					protected void _onNext(Object o) {
						Integer unReadCount = (Integer) o;

						ET_AC_Main_SpecialLogic mainSpecialLogic = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
						// Only a count of exactly 1 shows the dot. Null, 0 or any other value such
						// as 2 hides it.
						if(unReadCount != null){
							if(unReadCount == 1){
								view_red_point.setVisibility(View.VISIBLE);
								mainSpecialLogic.setShowRedPoint(true);
							}else{
								view_red_point.setVisibility(View.GONE);
								mainSpecialLogic.setShowRedPoint(false);
							}
						}else{
							view_red_point.setVisibility(View.GONE);
							mainSpecialLogic.setShowRedPoint(false);
						}
						// The state is broadcast so other subscribers can match it. That includes
						// this fragment's own ET_AC_Main_SpecialLogic handler, which sets the dot
						// to the same visibility.
						EventBus.getDefault().post(mainSpecialLogic);
					}

					@Override
					protected void _onError(final BN_Exception ex) {
					}
				}, false, mLifeCycleEvents);
			}
		}else if(mySpecialLogic.taskId == ET_MySpecialLogic.TASKID_HIDE_REDPOINT){
			// The hide request needs no server call; it only broadcasts a hidden dot.
			ET_AC_Main_SpecialLogic mainSpecialLogic = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
			mainSpecialLogic.setShowRedPoint(false);
			EventBus.getDefault().post(mainSpecialLogic);
		}
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_AC_Main_SpecialLogic acMainSpecialLogic) {
		if(acMainSpecialLogic.taskId == ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT){
			// When logged out the dot is hidden whatever the event carries.
			if(ISLOGIN){
				if(acMainSpecialLogic.isShowRedPoint()){
					view_red_point.setVisibility(View.VISIBLE);
				}else{
					view_red_point.setVisibility(View.GONE);
				}
			}else{
				view_red_point.setVisibility(View.GONE);
			}
		}
	}

	public void refreshMessageBadge() {
		// Returns early when iv_message is null, which is the case before views are bound, so
		// events arriving before onCreateView cannot touch the layout.
		if(iv_message == null){
			return;
		}

		boolean hasNewMsg = appSharedPreferences.getBoolean("NEW_MSG", false);
		getUserInfo();
		// The badge shows only when the NEW_MSG preference is true and a token is present; any
		// other case hides an existing badge.
		if (hasNewMsg && !TextUtils.isEmpty(TOKEN)) {
			if (badgeView == null) {
				badgeView = new BadgeView(getActivity(), fl_messagebox_total);
				GradientDrawable gradientDrawable1 = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0.0F, 10.0F);
				badgeView.setBackgroundDrawable(gradientDrawable1);
				badgeView.setBadgePosition(2);
				badgeView.setWidth(20);
				badgeView.setHeight(20);
			}
			// The isShown() checks skip show() or hide() when the badge is already in that state.
			if (!badgeView.isShown()) {
				badgeView.show();
			}
		} else {
			if (badgeView != null && badgeView.isShown()) {
				badgeView.hide();
			}
		}
	}
	@BindView(R.id.iv_icon)
	ImageView ivIcon;
	@BindView(R.id.tv_nickname)
	TextView tvNickname;
	@BindView(R.id.tv_balance_value)
	TextView tvBalanceValue;
	@BindView(R.id.ll_balance)
	LinearLayout ll_balance;
	@BindView(R.id.rl_recharge)
	RelativeLayout rlRecharge;
	@BindView(R.id.rl_drawing)
	RelativeLayout rlDrawing;
	@BindView(R.id.ll_buy_list)
	LinearLayout llBuyList;
	@BindView(R.id.ll_zhui_buy_list)
	LinearLayout llZhuiBuyList;
	@BindView(R.id.ll_red_packet)
	LinearLayout llRedPacket;
	@BindView(R.id.ll_follow_orders)
	LinearLayout llFollowOrders;
	@BindView(R.id.ll_buy_look_list)
	LinearLayout llBuyLookList;
	@BindView(R.id.ll_setting)
	LinearLayout llSetting;

	@OnClick({R.id.ll_buy_list, R.id.ll_zhui_buy_list, R.id.ll_red_packet, R.id.ll_setting, R.id.ll_balance, R.id.rl_recharge,
			R.id.rl_drawing, R.id.ll_follow_orders, R.id.fl_messagebox_total, R.id.ll_person,R.id.iv_custom, R.id.ll_extends, R.id.ll_sign, R.id.ll_improve, R.id.iv_eye, R.id.ll_buy_look_list})
	public void onClick(View view) {
		// Most cases open their page only when ISLOGIN is true and call toLogin() otherwise;
		// ll_setting and iv_custom open without that check.
		switch (view.getId()) {
			case R.id.ll_zhui_buy_list:
				if (ISLOGIN) {
					// 跳转追号单列表
					H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_PAGE_HOST + UrlConstants.CHASE_LIST_PAGE, getResources().getString(R.string.chase_num_list),
							2004, true);
				} else
					toLogin();
				break;
			case R.id.ll_buy_list:
				if (ISLOGIN) {
					H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_PAGE_HOST + UrlConstants.BUY_LIST_PAGE, getResources().getString(R.string.buy_list),
							2004, true);
				} else
					toLogin();
				break;
			case R.id.ll_red_packet:
				if (ISLOGIN) {
					// The request to clear the red point and the navigation below start together;
					// navigation does not wait for the response. On success the dot is hidden and
					// a TASKID_HONGBAO_POINT event built without setShowRedPoint is posted.
					HttpRequests.cancelRedPoint(getActivity(), new HttpSubscriber(getActivity()) {
						@Override
						protected void _onNext(Object o) {
							view_red_point.setVisibility(View.GONE);
							ET_AC_Main_SpecialLogic mainSpecialLogic = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
							EventBus.getDefault().post(mainSpecialLogic);
						}

						@Override
						protected void _onError(final BN_Exception ex) {
						}
					}, false, mLifeCycleEvents);

					H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_PAGE_HOST + UrlConstants.RED_PACKET_PAGE, getResources().getString(R.string.my_red_packet),
							2023, true);
				} else
					toLogin();
				break;
			case R.id.ll_follow_orders:
				getUserInfo();
				if(ISLOGIN){
					startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MyFollowPage.class.getName(), ""));
				}else{
					toLogin();
				}
				break;
			case R.id.ll_setting:
				startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Setting.class.getName(), ""));
				break;
			case R.id.iv_custom:
				String url = UrlConstants.H5_PAGE_HOST + UrlConstants.CUSTOM_SERVICE_PAGE;
				String title = getResources().getString(R.string.custom_service_hint, getResources().getString(R.string.app_name));
				H5_PageForward.h5ForwardToH5Page(getActivity(), url, title, 2023, true);
				break;
			case R.id.ll_person:
				if(ISLOGIN){
					startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PersonInfo.class.getName(), ""));
				}else{
					toLogin();
				}
				break;
			case R.id.ll_balance:
				if (ISLOGIN) {
					H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_PAGE_HOST + UrlConstants.BALANCE_DETAIL_PAGE, getResources().getString(R.string.money_order_detail),
							2003, true);
				}else{
					toLogin();
				}
				break;
			case R.id.rl_recharge:
				if (ISLOGIN) {
					H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_PAGE_HOST + UrlConstants.RECHARGE_PAGE, getResources().getString(R.string.recharge), 2005, true);
				}else{
					toLogin();
				}
				break;
			case R.id.rl_drawing:
				if (!ISLOGIN) {
					toLogin();
				} else {
					// Withdrawal first requires an ID card number. Without one the user is sent to
					// bind it, passing FROM_PAGE_BANK; with one the bank list is loaded to choose
					// the next page.
					if (TextUtils.isEmpty(ID_CARD_NUM)) {
						//先去完善身份证信息
						startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Bind_ID_Card.class.getName(), "", FG_Bind_ID_Card.newArguments(FG_Bind_ID_Card.FROM_PAGE_BANK)));
					}else{
						HttpRequests.loadBankList(getActivity(), TOKEN, new HttpSubscriber<List<BN_Bank>>(getActivity(), true) {
							@Override
							protected void _onNext(List<BN_Bank> resultData) {
								Intent intent;
								// A null or empty bank list opens the bind-bank page; one or more
								// cards opens the withdrawal page.
								if (resultData == null || resultData.size() == 0) {
									Bundle bundle = FG_Bind_Bank.createArguments(2);
									intent = AC_ContainFGBase.createIntent(FG_My_New.this.getActivity(), FG_Bind_Bank.class.getName(), "", bundle);
								} else {
									intent = AC_ContainFGBase.createIntent(FG_My_New.this.getActivity(), FG_Bank_Drawing.class.getName(), "");
								}
								FG_My_New.this.startActivity(intent);
							}

							@Override
							protected void _onError(final BN_Exception bN_Exception) {
							}
						}, false, mLifeCycleEvents);
					}
				}
				break;

			case R.id.ll_extends:
				getUserInfo();
				if(ISLOGIN){
					// For app type "64", a user with IS_UNION opens an external page through an
					// ACTION_VIEW intent. Other users open the extension H5 page titled with the
					// current tv_proxy text, which displayUserInfo() set.
					if(getAppType().equals("64")) {
						if(IS_UNION){ // 已加代 跳转代理后台

							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://agent.example/pdkuposa/page/index"));
							startActivity(intent);
						}else { // 未加代 跳转新增代理页面
							H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_PAGE_HOST + UrlConstants.EXTEND_PAGE, tv_proxy.getText().toString(), 2007, true);
						}
					}else {
						// For other app types the same extension page opens with a fixed title.
						H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_PAGE_HOST + UrlConstants.EXTEND_PAGE, getResources().getString(R.string.my_extend), 2007, true);
					}
				}else{
					toLogin();
				}
				break;
			case R.id.iv_eye:
				getUserInfo();
				if(ISLOGIN){
					// Passing the current balanceShown flips the state, so each tap toggles both
					// the mask and the stored preference.
					switchBalanceState(balanceShown);
				}else{
					toLogin();
				}
				break;
			case R.id.fl_messagebox_total:
				if(ISLOGIN){
					startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_MessageList.class.getName(), getResources().getString(R.string.item_viewflow_message)));
				}else{
					toLogin();
				}
				break;
			case R.id.ll_sign:
				getUserInfo();
				if (ISLOGIN) {
					// The sign-in row always opens the sign page and never signs in directly from
					// this screen.
					String w = UrlConstants.H5_PAGE_HOST + UrlConstants.SIGN_PAGE;
					String t = getResources().getString(R.string.sign_hongbao);
					H5_PageForward.h5ForwardToH5Page(getActivity(), w, t, 2023, true);
				} else {
					toLogin();
				}
				break;
			case R.id.ll_improve:
				if(ISLOGIN){
					startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_PersonInfo.class.getName(), ""));
				}else{
					toLogin();
				}
				break;
		}
	}
}
