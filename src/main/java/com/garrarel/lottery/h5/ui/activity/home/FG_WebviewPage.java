/*
 * A fragment that shows a web page inside the DroidGap container and adapts its header, back
 * handling and payment flow to a numeric page type. Its arguments come from the static bundle
 * factories. onCreateView reads them, adjusts the url, inflates the layout, chooses between the
 * web view and the no-network panel, loads the url, starts a 10-second timer that hides the
 * progress UI, and may connect a Huawei pay client. Many public methods post their work with
 * runOnUiThread, so callers on other threads can use them. Event-bus messages keep several open
 * pages in step (load finished, close recharge pages, forward codes to the page). Payment results
 * come back through activityForResultHandler, which reloads a result url built from paynumber.
 */
package com.garrarel.lottery.h5.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.DialogManager;
import com.common.android.library_common.util_common.NetworkUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.BackEventListener;
import com.common.android.library_common.util_ui.HeadViewEventListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.hms.support.api.pay.PayResult;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.AC_Main;
import com.garrarel.lottery.activity.FG_Share_View;
import com.garrarel.lottery.activity.HuaweiClientProvider;
import com.garrarel.lottery.bean.eventtypes.ET_QdSpecailLogic;
import com.garrarel.lottery.h5.droidplugin.DroidGap;
import com.garrarel.lottery.h5.plugin.PI_Android2JS;
import com.garrarel.lottery.h5.plugin.PluginParams;
import com.garrarel.lottery.h5.utils.ET_WebviewPageSpecialLogic;
import com.garrarel.lottery.head.HeadViewRelativeLayout;
import com.garrarel.lottery.utils.UrlConstants;
import com.garrarel.lottery.utils.huaweipush.HuaweiPaySigner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens for clicks on the no-network panel and for header button events. Receives Huawei client
 * connection callbacks and exposes that client through getHuaweiClient.
 */
public class FG_WebviewPage extends DroidGap implements View.OnClickListener, HeadViewEventListener, HuaweiApiClient.ConnectionCallbacks,
		HuaweiApiClient.OnConnectionFailedListener, HuaweiClientProvider {
	/**
	 * Request code handed to startResolutionForResult by PayResultCallback;
	 * activityForResultHandler matches it to read the pay result.
	 */
	private final int REQ_CODE_PAY = 555;
	protected HeadViewRelativeLayout headViewRelativeLayout;
	/**
	 * Static, so every instance shares the most recently inflated layout; the delayed handler
	 * message hides the progress bar through it.
	 */
	public static View childView;
	protected String url;
	protected boolean showTitle;
	/**
	 * Stays -1 until onCreateView reads the argument, which defaults to 2999 when absent.
	 */
	protected int pageType = -1;
	protected String shareTitle;
	protected String shareContent;
	protected String shareImageUrl;
	protected String shareUrl;
	protected String pageTitle;
	protected String outerLinkTitle;
	/**
	 * Appended to the result url after payment; set by setPaynumber or replaced by the Huawei
	 * request id on success.
	 */
	protected String paynumber = "";
	/**
	 * Static, so it holds the value of the last page created; handleBackEvent compares it with
	 * "H5_HYBIRD", and onCreateView never leaves it null.
	 */
	public static String pageFrom = "";//这个变量用于记录当前页面是从哪一个页面跳转过来.
	public static String isSpecial;//这个变量用于记录当前页面是否是特殊页面.
	protected boolean loadUrlType = true;//加载url的类型。 true:表示以前的url加载  false: 表示需要有Android直接去加载
	public static final String EXTRA_RESULT = "intent.extra.RESULT";
	public String nid;

	//页面相关标志
	private String outLinkerPageType = "";
	/**
	 * Filled by getPageInfo: "1" hides the share button, any other value shows it.
	 */
	private String needShare = "0";
	private String appendId;
	public String isShare;


	//网络异常标志
	private LinearLayout noNetworkLayout;
	private LinearLayout webviewContainLayout;

	private CustomDialog telDialog;

	private final String WEBVIEW_TAG = "webviewUrl";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setGo(getActivity(), "in");

		setNeedEventBus(true);
		setHasOptionsMenu(false);
		// Only hosts of type AC_ContainFGBase forward back presses and activity results here; an
		// exception from the casts is printed and creation continues without them.
		try {
			if (getActivity() instanceof AC_ContainFGBase) {
				((AC_ContainFGBase) getActivity()).setOnBackEventListener((BackEventListener) this);
				((AC_ContainFGBase) getActivity()).setOnActivityForResultListener(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (getArguments() != null) {
			getArguments().getString("fromPageJPush");
			// Kept for pushClickLog, which onCreateView calls when the page was opened from a
			// push.
			nid = getArguments().getString("nid");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The arguments and their "url" entry must be present, because url.contains below
		// dereferences it.
		Bundle bundle = getArguments();
		// 判断当前的需要加载什么页面，返回哪一个view
		url = bundle.getString("url");
		pageTitle = bundle.getString("title");
		showTitle = bundle.getBoolean("showTitle", true);
		boolean showProgress = bundle.getBoolean("showProgress", false);
		// Bundles without a page type, for example from createNoTitleBundle, get 2999 here.
		pageType = bundle.getInt("pageType", 2999);
		isSpecial = bundle.getString("isSpecial");//代表是特殊页面.
		pageFrom = bundle.getString("pageFrom");//代表页面是从哪里来的.
		isShare = bundle.getString("isShare");
		loadUrlType = bundle.getBoolean("loadUrlType", true);
		h5PayData = bundle.getString("h5PayData", "");
		// Normalised to "" so later string comparisons on the static field never meet null.
		if (pageFrom == null) {
			pageFrom = "";
		}

		// Flags in the url override the bundle value. Only the '&' form is matched, so
		// "page?isSpecial=Y" as the first query parameter leaves the bundle value in place.
		if (url.contains("&isSpecial=Y")) {
			isSpecial = "Y";
		} else if (url.contains("&isSpecial=N")) {
			isSpecial = "N";
		}

		// The push click is logged only for a non-empty fromPageJPush argument, with nid possibly
		// null.
		if (!TextUtils.isEmpty(getArguments().getString("fromPageJPush"))) {
			pushClickLog(nid);
		}

		// The token is joined with '?', so this page type expects a url without its own query
		// string.
		if (pageType == -16) {
			url = url + "?token=" + TOKEN;
		}
		// Inflated with no parent, so the caller attaches the returned view.
		childView = inflater.inflate(R.layout.fg_webview, null);
		if (pageType != 2999) {
			childView.findViewById(R.id.ll_progressBar).setVisibility(View.GONE);
		} else {
			childView.findViewById(R.id.ll_progressBar).setVisibility(View.GONE);
		}
		headViewRelativeLayout = (HeadViewRelativeLayout) childView.findViewById(R.id.custom_head_view);
		headViewRelativeLayout.setBgColor(R.color.app_head_color);
		if (!showTitle) {
			headViewRelativeLayout.setVisibility(View.GONE);
		}

		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			childView.findViewById(R.id.ll_progressBar).setVisibility(View.GONE);//隐藏掉下面的进度条
		}

		headViewRelativeLayout.setTitle(pageTitle);
		headViewRelativeLayout.setHeadViewEvent(this);
		headViewRelativeLayout.setMoreItemVisible(View.GONE);
		headViewRelativeLayout.setMoreItemVisible(View.GONE);
		headViewRelativeLayout.setShowMessageItem(false);
		// onCreateView runs on the UI thread, so runOnUiThread inside hideShareBtn runs at once
		// and the page-type branch below can then turn the share button back on.
		hideShareBtn();
		//历史开奖
		if (pageType == 2023) {
			headViewRelativeLayout.setImageBtn(R.drawable.icon_share_1);
			if ("Y".equals(isShare)) {
				headViewRelativeLayout.setRightViewVisibility(View.VISIBLE);
			} else {
				headViewRelativeLayout.setRightViewVisibility(View.GONE);
			}
		} else if (pageType == 2003 || pageType == 2004) { // 购彩大厅入口-投注记录
			headViewRelativeLayout.setFilterTitle(getResources().getString(R.string.near_one_week), true);
		} else if (pageType == 2005) { // 充值页：客服电话
			headViewRelativeLayout.setCustomText(getResources().getString(R.string.custom_service_title));
		}

		webviewContainLayout = (LinearLayout) childView.findViewById(R.id.webview_contain);
		noNetworkLayout = (LinearLayout) childView.findViewById(R.id.nonetwork_layout);
		noNetworkLayout.setOnClickListener(this);
		// Sets the initial panel only; receivedErrorLogic and the load-finish event switch it
		// later.
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			noNetworkLayout.setVisibility(View.VISIBLE);
			webviewContainLayout.setVisibility(View.GONE);
		} else {
			noNetworkLayout.setVisibility(View.GONE);
			webviewContainLayout.setVisibility(View.VISIBLE);
		}
		// The container's web view is added even when offline, so the retry in
		// netWorkExceptionLogic can load into it.
		webviewContainLayout.addView(root);
		if (loadUrlType) {
			Log.i(WEBVIEW_TAG, "==========================================webviewpage的Url:" + url);
			super.loadUrl(url);
		} else {
			super.loadUrl("h5PayData");
		}


		showProgress(showProgress ? View.VISIBLE : View.GONE);

		// Message 1 fires once after 10 seconds to force the loading dialog and progress bar away;
		// onDestroyView removes it if it is still pending.
		mHandle.sendEmptyMessageDelayed(1, 10 * 1000);
		// Runs after pageType has its final value from the arguments, since the client is created
		// only for recharge page types.
		initHuaweiPay();
		return childView;
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the pending message stops the handler from touching views after they are
		// destroyed.
		mHandle.removeMessages(1);
		headViewRelativeLayout.release();
		if (client != null) {
			client.disconnect();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.nonetwork_layout:
				netWorkExceptionLogic();
				break;
			default:
				break;
		}
	}

	@Override
	protected void receivedErrorLogic() {
		// Called by the container when loading fails; TASKID_WEBVIEW_LOAD_FINISH restores the web
		// view.
		noNetworkLayout.setVisibility(View.VISIBLE);
		webviewContainLayout.setVisibility(View.GONE);
	}

	public void netWorkExceptionLogic() {
		// Retries the original url only when a network is available; the loading dialog shown here
		// is dismissed by the load-finish or load-error event.
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			DialogManager.showLoading(getActivity());
			loadUrl(url);
		} else {
			ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.network_unnormal));
		}
	}

	@Override
	public void onBackEvent() {
		handleBackEvent();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key code is consumed and treated as back, whatever key was pressed.
		super.onKeyDown(keyCode, event);
		handleBackEvent();
		return true;
	}

	@Override
	public void onCustomTextEvent() {
		//客服按钮
		super.onCustomTextEvent();
		// Order-filter page types pass code "3001" to the page script; the recharge page opens the
		// dial dialog instead.
		if (pageType == 2004 || pageType == 2003 || pageType == 2007) {
			((PI_Android2JS) pluginManager.getPlugin(PluginParams.PLUGIN_COMMON_NAME)).invokeJsFromAndroid("3001");//订单筛选
		} else if (pageType == 2005) {
			callPhone("400-400-400");
		}
	}

	@Override
	public void getPageInfo(String pageInfo) {
		hideProgressDialog();

		// The payload comes from the script in invokeOuterLinkShare: nine values, each followed by
		// the marker. Split drops the empty trailing piece, so a complete payload gives exactly
		// nine parts. The trim calls remove the space the script puts before each marker.
		if (pageInfo.contains("_#QZJS#_")) {
			String[] strings = pageInfo.split("_#QZJS#_");
			if (strings.length == 9) {
				// Index order is title, url, content, image, data-type, shareState, data-id, share
				// flag, document title, so the url sits at index 1 ahead of content.
				shareTitle = strings[0].trim();
				shareContent = strings[2].trim();
				shareUrl = strings[1].trim();
				shareImageUrl = strings[3].trim();
				outLinkerPageType = strings[4].trim();
				needShare = strings[5].trim();
				appendId = strings[6].trim();

				String needShowShare = strings[7].trim();
				String outerLinkTitle = strings[8].trim();
				// An explicit page title always wins; otherwise the document title is used,
				// falling back to the share title when it is empty.
				if (TextUtils.isEmpty(pageTitle)) {
					setTitle(TextUtils.isEmpty(outerLinkTitle) ? shareTitle : outerLinkTitle);
				}
				//隐藏或显示分享按钮
				if ("1".equals(needShare)) {
					hideShareBtn();
				} else {
					showShareItem();
				}

				// "true" only when invokeOuterLinkShare was called with needshare true, that is
				// after a tap on the share button, so the share sheet opens right away.
				if ("true".equals(needShowShare)) {
					if (TextUtils.isEmpty(shareUrl)) {
						ToastUtil.showShortToastRes(getActivity(), R.string.prompt_share_failed);
					} else {
						int page_type = -1;
						// Here only data-type "1" is mapped, to 9; onAvatorEvent maps more values.
						if (outLinkerPageType.equals("1")) {
							page_type = 9;
						}
						showShare(shareUrl, page_type, shareTitle, shareContent, shareImageUrl, appendId);
					}
				}
			}
		}
	}


	/**
	 * 设置webview的标题。
	 */
	public void setTitleWithNull(final String title) {
		// Unlike setTitle, this applies the title even when an explicit page title exists, and it
		// does not record outerLinkTitle.
		if (headViewRelativeLayout != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					headViewRelativeLayout.setTitle(title);
				}
			});
		}
	}

	/**
	 * 设置购彩大厅-投注记录筛选功能页面标题.
	 * */
	public void setOrderFilterTitleName(final String title) {
		if (headViewRelativeLayout != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					headViewRelativeLayout.setFilterTitle(title, true);
				}
			});
		}
	}

	/**
	 * 隐藏掉购彩大厅-投注记录页面标题.筛选文字部分.
	 * */
	public void hideOrderFilterTitleName() {
		if (headViewRelativeLayout != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					headViewRelativeLayout.hideFilterTitle();
				}
			});
		}
	}


	/**
	 * 前往彩种大厅的首页
	 */
	public void forwardHomePage() {
		Intent intent = new Intent(getActivity(), AC_Main.class);
		// CLEAR_TOP with SINGLE_TOP reuses an existing AC_Main and finishes the activities above
		// it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("is_back_to_home", true);
		startActivity(intent);
	}

	/**
	 * 彩种列表
	 */
	public String lotteryList() {
		String mLottryIDList = "1,2,4,5,6,7,9,10,8,12,11";
		return mLottryIDList;
	}

	/**
	 * 充值成功的逻辑
	 */
	public void qdPaySuccess() {
		Log.i("qdsuccess", "qdpaysuccess");
		//通知页面关闭充值页面
		EventBus.getDefault().post(new ET_WebviewPageSpecialLogic(ET_WebviewPageSpecialLogic.TASKID_WEBVIEW_CLOSE_RECHARGE));
		//通知QD页面刷新返回和充值结果h5
		EventBus.getDefault().post(new ET_QdSpecailLogic(ET_QdSpecailLogic.TASKID_REFRESH_QD_RESULT));

		//关闭当前webview页面
		finishActivity();
	}


	/**
	 * 客服系统
	 */
	public void startCustomIM() {
		// The application name serves as key, group and title of the consult source, and the hint
		// is formatted with it.
		String customHint = getResources().getString(R.string.custom_service_hint, getResources().getString(R.string.app_name));
		String appKey = getResources().getString(R.string.app_name);
		String groupId = getResources().getString(R.string.app_name);
		String title = getResources().getString(R.string.app_name);
		ConsultSource source = new ConsultSource(appKey, groupId, title);
		// Asks the customer service session to start with the robot.
		source.robotFirst = true;
		Unicorn.openServiceActivity(getActivity(), /*设置聊天窗口的标题*/ customHint , /*咨询的发起来源*/ source);
	}

	/**
	 * 改变返回的处理类型（在充值页面使用）
	 */
	public void changePageType(int modifyPageType) {
		// Changes back handling, event filtering and header actions from now on; the Huawei client
		// was already decided in onCreateView and is not revisited.
		pageType = modifyPageType;
	}

	/**
	 * 处理webview页面的事件
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ET_WebviewPageSpecialLogic event) {
		// Runs on the main thread for every ET_WebviewPageSpecialLogic posted, including events
		// this page posts itself.
		if (event.taskId == ET_WebviewPageSpecialLogic.TASKID_WEBVIEW_LOAD_FINISH) {
			noNetworkLayout.setVisibility(View.GONE);
			webviewContainLayout.setVisibility(View.VISIBLE);
			//通知页面加载完成.
			if (pageType == 2023) {
				if ("N".equals(isShare)) {
					hideShareBtn();
				} else {
					// Passing false fetches share data without opening the sheet; getPageInfo then
					// shows or hides the share button.
					invokeOuterLinkShare(false);
				}
			}
			DialogManager.dismissDialog();
		} else if (event.taskId == ET_WebviewPageSpecialLogic.TASKID_WEBVIEW_GET_PAGE_TITLE) {
			//H5获取标题
			if (pageType == 2023) {
				setTitle(event.getTitle());
			}
		} else if (event.taskId == ET_WebviewPageSpecialLogic.TASKID_LOADING_WEBVIEWPAGE_ERROE) {
			DialogManager.dismissDialog();
		} else if (event.taskId == ET_WebviewPageSpecialLogic.TASKID_WEBVIEW_CLOSE_RECHARGE) {
			//这个提示仅仅是用于关闭充值页面
			Log.i("qdsuccess", "" + pageType);
			if (pageType == 2005 || pageType == 1001 || pageType == 2006) {//关闭掉充值页面
				finishActivity();
			}
		} else if (event.taskId != 0 && pageType != event.taskId) {//让这个页面调用H5处理
			((PI_Android2JS) pluginManager.getPlugin(PluginParams.PLUGIN_COMMON_NAME)).invokeJsFromAndroid(event.taskId + "");
		}
	}

	@Override
	public void onAvatorEvent() {
		super.onAvatorEvent();
		// When offline, a share-failed toast is shown and nothing is sent to the page.
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			PI_Android2JS pi_android2JS = (PI_Android2JS) pluginManager.getPlugin(PluginParams.PLUGIN_COMMON_NAME);
			if (pageType == 2023) {//历史开奖走自己的分享通道
				// If no share url has been fetched yet, it is fetched with needshare true, and
				// getPageInfo opens the sheet when the data arrives.
				if (TextUtils.isEmpty(shareUrl)) {
					invokeOuterLinkShare(true);
				} else {
					int page_type = -1;
					// Maps data-type "1" to 9, "2" to 10, "3" to 12 and "4" to 5; any other value
					// gives -1.
					if (outLinkerPageType.equals("1")) {
						page_type = 9;
					} else if (outLinkerPageType.equals("2")) {
						page_type = 10;
					} else if (outLinkerPageType.equals("3")) {
						page_type = 12;
					} else if (outLinkerPageType.equals("4")) {
						page_type = 5;
					}
					showShare(shareUrl, page_type, shareTitle, shareContent, shareImageUrl, appendId);
				}
			} else if (pageType == 2004 || pageType == 2009) {
				// Order pages send code "2008" to the script; all other types send "3003".
				pi_android2JS.invokeJsFromAndroid(String.valueOf(2008));
			} else {
				pi_android2JS.invokeJsFromAndroid("3003");
			}
		} else {
			ToastUtil.showShortToastRes(getActivity(), R.string.prompt_share_failed);
		}
	}

	/**
	 * 返回时的逻辑
	 */
	public void handleBackEvent() {
		// This type starts AC_Main in a new task and does not finish the current activity here.
		if (pageType == 2009) {//退出重新打开主页
			Intent intent = new Intent(getActivity(), AC_Main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("is_back_to_home", true);
			intent.putExtra("needLogin", false);
			startActivity(intent);
		} else if (pageType == 2006 || pageType == 2005 || (pageType == 2003 && "H5_HYBIRD".equals(pageFrom))) {//充值页面
			//通知页面关闭充值页面
			EventBus.getDefault().post(new ET_WebviewPageSpecialLogic(ET_WebviewPageSpecialLogic.TASKID_WEBVIEW_CLOSE_RECHARGE));
			finishActivity();//直接关闭webview页面。
		} else {
			// Web history is used first; only when none is left is the origin page notified with
			// this page type and the activity finished.
			if (appView.canGoBack()) {
				appView.goBack();
			} else {
				EventBus.getDefault().post(new ET_WebviewPageSpecialLogic(pageType));//通知源页面做相应的处理
				if (getActivity() != null) {
					setGo(getActivity(), "out");
					getActivity().finish();
				}
			}
		}
	}

	/**
	 * 通过js获取页面的分享信息
	 */
	private void invokeOuterLinkShare(final boolean needshare) {
		// Each value read by the script is decoded with decodeURIComponent. If any expected
		// element is missing, the exception is caught inside the script and the bridge is never
		// called, so getPageInfo does not run. needshare is spliced in as the literal true or
		// false.
		appView.loadUrl("javascript:try { var headTitle = document.getElementsByTagName(\"TITLE\")[0].text;var title=document.getElementById('data-title');var titleData = decodeURIComponent(title.getAttribute('data'));var url=document.getElementById('data-url'); var urlData = decodeURIComponent(url.getAttribute('data')); var content=document.getElementById('data-content'); var contentData = decodeURIComponent(content.getAttribute('data'));var imgURL=document.getElementById('data-imgUrl');var imgURLData = decodeURIComponent(imgURL.getAttribute('data')); var pageType = document.getElementById('data-appType');var dataType = decodeURIComponent(pageType.getAttribute('data-type'));var shareState = decodeURIComponent(pageType.getAttribute('shareState'));var pageId = decodeURIComponent(pageType.getAttribute('data-id'));window.myInterfaceName.invokeShareContent(titleData+' _#QZJS#_'+urlData+' _#QZJS#_'+contentData+' _#QZJS#_'+imgURLData+' _#QZJS#_'+dataType+' _#QZJS#_'+shareState+' _#QZJS#_'+pageId+' _#QZJS#_'+"
				+ needshare + "+' _#QZJS#_'+headTitle+' _#QZJS#_');} catch (e) {}");
	}

	public void setTitle(String title) {
		if (headViewRelativeLayout != null) {
			// The header shows the new title only when no explicit title was given, but
			// outerLinkTitle is updated in both cases.
			if (TextUtils.isEmpty(pageTitle)) {
				headViewRelativeLayout.setTitle(title);
			}
			outerLinkTitle = title;
		}
	}

	/**
	 * 弹出电话dialog
	 */
	public void callPhone(final String phoneNum) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Both buttons dismiss the dialog through the telDialog field; the confirm
					// button also dials, and a dialing failure is only printed.
					telDialog = DialogFactory.getInstance(getActivity()).showDialog(null, null, phoneNum, getResources().getString(R.string.cancel),
							getResources().getString(R.string.dialog_tel), null, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									telDialog.dismiss();
								}
							}, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									telDialog.dismiss();
									try {
										AppUtil.dialPhone(getActivity(), phoneNum);
									} catch (Exception e) {
										e.printStackTrace();
									}

								}
							});
					telDialog.show();
				}
			});
		}
	}

	/**
	 * 弹出toast提示
	 */
	public void showToast(final String msg) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtil.showShortToast(getActivity(), msg);
				}
			});
		}
	}

	/**
	 * 不让显示分享
	 */
	public void hideShareBtn() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Clearing the other-item map as well as hiding the right view removes any
					// extra header items too.
					headViewRelativeLayout.setRightViewVisibility(View.GONE);
					headViewRelativeLayout.setOtherItemMap(null);
				}
			});
		}
	}

	/**
	 * 让显示分享
	 */
	public void showShareItem() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					headViewRelativeLayout.setImageBtn(R.drawable.icon_share_1);
				}
			});
		}
	}


	/**
	 * 分享逻辑
	 */
	public void showShare(String shareUrl, int page_type, String shareTitle, String shareContent, String shareImageUrl, String appendID) {
		// Page type 6 puts the page title in front of the share title.
		if (page_type == 6) {
			shareTitle = pageTitle + shareTitle;
		}

		// The share sheet opens as a child fragment tagged "shareView", using the arguments built
		// by makeShareArgs.
		this.appendId = appendID;
		final Bundle bundle = FG_Share_View.makeShareArgs(appendID, shareTitle, shareContent, shareImageUrl, shareUrl);
		FG_Share_View fg_share_view = new FG_Share_View();
		fg_share_view.setArguments(bundle);
		fg_share_view.show(getChildFragmentManager(), "shareView");
	}


	/**
	 * 显示进度条
	 */
	public void showProgressDialog() {

		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// getView may be null once the view is destroyed, so the lookup is guarded.
				View view = getView();
				if (view != null) {
					view.findViewById(R.id.ll_progressBar).setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * 显示充值进度条
	 */
	public void showPayProgressDialog() {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DialogManager.showPayCheckDialog(getActivity(), getResources().getString(R.string.loading));
			}
		});

	}

	/**
	 * 关闭充值进度条
	 */
	public void hidePayProgressDialog() {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DialogManager.dismissDialog();
			}
		});
	}

	/**
	 * 隐藏进度
	 */
	public void hideProgressDialog() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					View view = getView();
					if (view != null) {
						view.findViewById(R.id.ll_progressBar).setVisibility(View.GONE);
					}
				}
			});
		}

	}

	public static Bundle createNoTitleBundle(String url, String pageFrom) {
		// No page type is set, so the page uses 2999, and showTitle false hides the header.
		Bundle bundle = new Bundle();
		bundle.putString("title", "");
		bundle.putString("url", url);
		bundle.putBoolean("showTitle", false);
		bundle.putBoolean("showProgress", false);
		bundle.putString("pageFrom", pageFrom);
		return bundle;
	}

	public static Bundle createWithTitleBundle(String title, String url, boolean showProgress, int pageType, String pageFrom) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		bundle.putBoolean("showProgress", showProgress);
		bundle.putInt("pageType", pageType);
		bundle.putString("pageFrom", pageFrom);
		return bundle;
	}


	/**
	 * The overloads differ only in parameter order: here isShare comes before pageType, while the
	 * isSpecial overload below takes pageType first. Swapping arguments selects the other
	 * overload.
	 */
	public static Bundle createWithTitleBundle(String title, String url, boolean showProgress, String isShare, int pageType, String pageFrom) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		bundle.putBoolean("showProgress", showProgress);
		bundle.putInt("pageType", pageType);
		bundle.putString("pageFrom", pageFrom);
		bundle.putString("isShare", isShare);
		return bundle;
	}

	public static Bundle createWithTitleBundle(String title, String url, boolean showProgress, int pageType, boolean loadType, String pageFrom) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		bundle.putBoolean("showProgress", showProgress);
		bundle.putInt("pageType", pageType);
		bundle.putBoolean("loadUrlType", loadType);
		bundle.putString("pageFrom", pageFrom);
		return bundle;
	}

	public static Bundle createWithTitleBundle(String title, String url, boolean showProgress, int pageType, String isSpecial, String pageFrom) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		bundle.putBoolean("showProgress", showProgress);
		bundle.putInt("pageType", pageType);
		bundle.putString("isSpecial", isSpecial);
		bundle.putString("pageFrom", pageFrom);
		return bundle;
	}


	/**
	 * 来自JPush的bundle+url
	 */
	public static Bundle createWithTitleBundleWithJPush(String title, String url, boolean showProgress, int pageType, String fromPageJPush, String pageFrom) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		bundle.putBoolean("showProgress", showProgress);
		bundle.putInt("pageType", pageType);
		bundle.putString("fromPageJPush", fromPageJPush);
		bundle.putString("pageFrom", pageFrom);
		return bundle;
	}

	public static Bundle createWithTitleBundleWithJPush(String title, String url, boolean showProgress, int pageType, String fromPageJPush, String pageFrom, String nid) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		bundle.putBoolean("showProgress", showProgress);
		bundle.putInt("pageType", pageType);
		bundle.putString("fromPageJPush", fromPageJPush);
		bundle.putString("pageFrom", pageFrom);
		bundle.putString("nid", nid);
		return bundle;
	}


	/**
	 * Same entries as the five-argument createWithTitleBundle, with pageFrom placed before
	 * pageType.
	 */
	public static Bundle createWithTitleBundleWithFromPage(String title, String url, boolean showProgress, String pageFrom, int pageType) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		bundle.putBoolean("showProgress", showProgress);
		bundle.putInt("pageType", pageType);
		bundle.putString("pageFrom", pageFrom);
		return bundle;
	}

	/**
	 * No page type is stored, so the page uses the 2999 default.
	 */
	public static Bundle createWithTitleBundle(String title, String url, boolean showProgress, String pageFrom) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("url", url);
		bundle.putBoolean("showProgress", showProgress);
		bundle.putString("pageFrom", pageFrom);
		return bundle;
	}


	public void setPaynumber(String paynumber) {
		// Must be set before a generic payment result arrives; otherwise an empty string is
		// appended to the result url.
		this.paynumber = paynumber;
	}

	private Map<String, Object> params;
	/**
	 * Request code given to resolveError; its result is handled in the first branch of
	 * activityForResultHandler.
	 */
	private static final int REQUEST_HMS_RESOLVE_ERROR = 444;

	@Override
	public void activityForResultHandler(int requestCode, int resultCode, Intent intent) {
		if (requestCode == REQUEST_HMS_RESOLVE_ERROR) {
			if (resultCode == Activity.RESULT_OK) {
				// Reconnects only after a successful resolution and only when the client is
				// neither connecting nor connected, which avoids a duplicate connect.
				int errorCode = intent.getIntExtra(EXTRA_RESULT, 0);
				if (errorCode == 0) {
					Log.i(TAG, "错误成功解决");
					if (null != client && !client.isConnecting() && !client.isConnected()) {
						client.connect();
					}
				} else if (errorCode == 13) {
					Log.i(TAG, "解决错误过程被用户取消");
				} else if (errorCode == 8) {
					Log.i(TAG, "发生内部错误，重试可以解决");
				} else {
					Log.i(TAG, "未知返回码");
				}
			} else {
				Log.i(TAG, "调用解决方案发生错误");
			}
		} else if (requestCode == REQ_CODE_PAY) {
			if (resultCode == Activity.RESULT_OK) {
				// 解析支付结果
				PayResultInfo result = HuaweiPay.HuaweiPayApi.getPayResultInfoFromIntent(intent);
				if (null != result) {
					Map<String, String> map = new HashMap<String, String>();
					if (result.getReturnCode() == 0) {
						// 支付成功
						paynumber = result.getRequestId();
						loadUrl(UrlConstants.BASE_URL + UrlConstants.HUAWEI_PAY_RESULT_PATH + paynumber);
					} else if (30000 == result.getReturnCode()) {
						// 支付取消
						Log.i(TAG, "支付失败：用户取消" + result.getErrMsg());
						ToastUtil.showShortToast(getActivity(), "支付失败：用户取消");
					} else {
						// 支付失败
						ToastUtil.showShortToast(getActivity(), "支付失败：" + result.getErrMsg());
						Log.i(TAG, "支付失败：" + result.getErrMsg());
					}

				} else {
					ToastUtil.showShortToast(getActivity(), "支付失败");
				}

			} else {
				// resultCode为0, 用户未登录 CP可以处理用户不登录事件
				Log.i(TAG, "resultCode为0, 用户未登录 CP可以处理用户不登录事件");
			}

		} else {
			// 只有支付页带回 resultCode；其他页面（如网页发起的登录）的结果不是支付结果
			if (intent != null && intent.hasExtra("resultCode")) {
				String resultCode2 = intent.getExtras().getString("resultCode");
				// "success" is matched ignoring case; any other or empty value shows a failure
				// toast.
				if (!TextUtils.isEmpty(resultCode2) && resultCode2.equalsIgnoreCase("success")) {
					loadUrl(UrlConstants.BASE_URL + UrlConstants.PAY_RESULT_PATH + paynumber);
					ToastUtil.showShortToast(getActivity(), "支付成功");

				} else {
					ToastUtil.showShortToast(getActivity(), "支付失败");
				}
			}
		}
	}

	public boolean loadFinish() {
		return loadFinish;
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that creates the fragment, and
	 * only message 1 is handled.
	 */
	private Handler mHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					// 定时关闭加载框，防止进度条一直不消失
					DialogManager.dismissDialog();
					childView.findViewById(R.id.ll_progressBar).setVisibility(View.GONE);//隐藏进度条
					break;
			}
		}
	};


	protected void initHuaweiPay() {
		Log.i("initHuaweiPay", "pageType:" + pageType);
		String channel = AppUtil.getMetaDataString(BaseApplication.getContext(), "UMENG_CHANNEL");
		// A client is created only for recharge page types, app type "3", and a channel meta-data
		// value and device brand that both equal "huawei" ignoring case.
		if (pageType == 2005 || pageType == 1001 || pageType == 2006) {
			Log.i("initHuaweiPay", "initHuaweiPay : " + getAppType().equals("3") + "," + channel);
			if (getAppType().equals("3") && channel.toLowerCase().equals("HUAWEI".toLowerCase()) && Build.BRAND.toLowerCase().equals("HUAWEI".toLowerCase())) {
				Log.i("initHuaweiPay", "initHuaweiPay caimin");
				client = new HuaweiApiClient.Builder(getActivity()).addApi(HuaweiPay.PAY_API).addOnConnectionFailedListener(this).addConnectionCallbacks(this).build();
				client.connect();
			}
		}
	}

	@Override
	public void onConnected() {

	}

	@Override
	public void onConnectionSuspended(int cause) {
		Log.i(TAG, "HuaweiApiClient 连接断开" + cause);
		// HuaweiApiClient异常断开连接
		if (getActivity() != null && !getActivity().isFinishing()) {
			if (null != client) {
				client.connect();
			}
		}
	}


	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Log.i(TAG, "HuaweiApiClient连接失败，错误码：" + result.getErrorCode());
		// Only user-resolvable errors are handled. The resolution is posted to the main looper
		// before it starts UI, and its result returns with REQUEST_HMS_RESOLVE_ERROR.
		if (HuaweiApiAvailability.getInstance().isUserResolvableError(result.getErrorCode())) {
			final int errorCode = result.getErrorCode();
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					HuaweiApiAvailability.getInstance().resolveError(getActivity(), errorCode, REQUEST_HMS_RESOLVE_ERROR);
				}
			});
		}
	}

	private HuaweiApiClient client;

	@Override
	public HuaweiApiClient getHuaweiClient() {
		return client;
	}

	public void huaweiPay(PayReq req) {
		Log.i("huaweiPay", "huaweiPay" + (client != null));
		if (client != null) {
			// A disconnected client only triggers a reconnect; the request is not queued, so the
			// caller must call again.
			if (!client.isConnected()) {
				Log.i(TAG, "支付失败，原因：HuaweiApiClient未连接");
				client.connect();
			} else {
				HuaweiPay.HuaweiPayApi.pay(client, req).setResultCallback(new PayResultCallback(REQ_CODE_PAY));
			}
		}
	}

	private static final double PRODUCT_PRICE = 0.01d;

	private static final String PRODUCT_NAME = "元宝";

	private static final String PRODUCT_DESC = "游戏中货币的最小计量单位";

	private class PayResultCallback implements ResultCallback<PayResult> {

		private int requestCode;

		public PayResultCallback(int requestCode) {
			this.requestCode = requestCode;
		}

		@Override
		public void onResult(PayResult result) {
			Status status = result.getStatus();
			// Status 0 opens the payment screen, whose result returns to activityForResultHandler
			// under requestCode; other statuses are only logged.
			if (0 == status.getStatusCode()) {
				// 状态码为0时拉起支付收银台，调起方需要处理回调
				try {
					status.startResolutionForResult(getActivity(), requestCode);
				} catch (IntentSender.SendIntentException e) {
					Log.e(TAG, "启动支付失败" + e.getMessage());
				}
			} else {
				// CP自己处理错误
				Log.i(TAG, "支付失败，原因 :" + status.getStatusCode());
			}
		}
	}

	private PayReq createPayReq() {
		// Refills the shared params map first, so each request gets a fresh request id.
		getPaySignInfo();

		PayReq payReq = new PayReq();
		payReq.productName = (String) params.get("productName");
		payReq.productDesc = (String) params.get("productDesc");

		payReq.merchantId = (String) params.get("merchantId");
		payReq.applicationID = (String) params.get("applicationID");

		// The amount is already the formatted string from getPaySignInfo; sdkChannel is stored as
		// an Integer, which the cast needs.
		payReq.amount = String.valueOf(params.get("amount"));
		payReq.requestId = (String) params.get("requestId");

		payReq.country = (String) params.get("country");
		payReq.currency = (String) params.get("currency");
		payReq.sdkChannel = (Integer) params.get("sdkChannel");
		payReq.urlVer = (String) params.get("urlver");
		// 签名是比较重要的参数，请到用户服务器进行签名, 绝对不能在自己手机上签名
		payReq.sign = HuaweiPaySigner.sign(params);
		Log.i("signparam", payReq.sign);
		payReq.merchantName = "华为游戏中心";
		payReq.serviceCatalog = "X6";
		payReq.extReserved = "这是测试支付的功能";

		return payReq;
	}

	private void getPaySignInfo() {
		// The map is reused across calls and cleared, so no keys from an earlier request remain.
		if (null != this.params) {
			this.params.clear();
		} else {
			this.params = new HashMap<String, Object>();
		}

		params.put("merchantId", getResources().getString(R.string.huawei_app_pay_id));
		params.put("applicationID", getResources().getString(R.string.huawei_app_id));
		params.put("productName", PRODUCT_NAME);
		params.put("productDesc", PRODUCT_DESC);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS");
		double num = Math.random() + 1;
		// num lies in [1, 2), so the suffix is a six-digit number from 100000 to 199999. For
		// example, a random value of 0.23456 gives 123456, appended to the formatted timestamp.
		String requestId = sdf.format(new Date()) + (int) (num * 100000);
		params.put("requestId", requestId);

		// The price is formatted to two decimals, giving "0.01".
		String amount = String.format("%.2f", PRODUCT_PRICE);
		params.put("amount", amount);

		params.put("currency", "CNY");
		params.put("country", "CN");
		params.put("urlver", "2");

		params.put("sdkChannel", 1);
	}
}
