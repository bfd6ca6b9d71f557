/*
 * Serves as the shared base for the app's fragments. Each one gets a common page frame with a
 * header bar, a content area and no-data and no-network placeholders, and subclasses put their own
 * layout into that content area with addChildView. Every time a view is created, it reloads the
 * logged-in user's profile from the USER_INFO preferences into static fields that any class can
 * read. It also optionally registers with EventBus and sends a click log when the arguments carry
 * an nid. Each lifecycle callback pushes an event into mLifeCycleEvents before calling super, and
 * that stream travels with network requests.
 */
package com.garrarel.lottery.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.library_common.http.LifecycleEvent;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_Translucent;
import com.common.android.library_common.util_ui.FG_Base;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.hint.FG_Lottery_Hit;
import com.garrarel.lottery.activity.my.login.FG_Login;
import com.garrarel.lottery.activity.my.login.FG_Login_New;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.application.LotteryApplication;
import com.garrarel.lottery.bean.my.news.hm.HM_LogId;
import com.garrarel.lottery.head.HeadViewRelativeLayout;
import com.garrarel.lottery.head.MenuPopup;
import com.garrarel.lottery.utils.LotteryBetUtils;

import rx.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;

public class FG_GarrarelBase extends FG_Base implements HeadViewRelativeLayout.HeadViewEvent {
    protected HeadViewRelativeLayout mHeadViewRelativeLayout;
    protected LinearLayout ll_no_network, ll_content, ll_root, ll_no_data;
    protected TextView tv_no_network, tv_no_data;
    protected ImageView iv_no_data, iv_no_network;
    protected Unbinder mUnbinder;
    /**
     * Set through setNeedEventBus before onCreateView; it decides both the registration there and
     * the unregistration in onDestroyView.
     */
    private boolean needEventBus;
    /**
     * Static, so every fragment and other class sees the same profile; getUserInfo overwrites
     * these values from preferences each time any subclass creates its view.
     */
    public static boolean ISLOGIN = false;
    public static String ENCRYPT_USER_ID, MOBILE, SEX, ID_CARD_NUM, NICKNAME, HEAD_IMG, TOKEN, ACCOUNT_NAME, BALANCE,
            DIST_BALANCE, REAL_NAME, LOGIN_TYPE = "", CITY_NAME;
    public static int LEVEL, PASSPORTID, appHeadColor, HB_COUNT;
    protected PreferenceStore userSharedPreferences, sp_location, appSharedPreferences;
    public static boolean HAV_NICKNAME, THIRD_LOGIN, PWD_LOGIN, HAV_PAY, UNION_USER, IS_UNION;
    protected String nid;
    private LinearLayout parentView;

    /**
     * Receives CREATE, START, RESUME, PAUSE, STOP and DESTROY, each emitted before the matching
     * super call; pushClickLog passes it along with the subscriber to NetworkApi.deleteLog.
     */
    protected PublishSubject<LifecycleEvent> mLifeCycleEvents = PublishSubject.create();

    /**
     * Pairs with onCreateView, which reads back the same "nid" key; a non-empty value sends one
     * click log per view creation.
     */
    public static Bundle createBundle(String nid) {
        Bundle b = new Bundle();
        b.putString("nid", nid);
        return b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mLifeCycleEvents.onNext(LifecycleEvent.CREATE);
        super.onCreate(savedInstanceState);
        // Both stores are opened before any view exists; "garraRel" is the file GuideActivity
        // writes the verify-turn values to, and showLotteryHint reads it.
        sp_location = new PreferenceStore(getActivity(), "location_info");
        appSharedPreferences = new PreferenceStore(getActivity(), "garraRel");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so any earlier
        // registration, for example from a previous view of this fragment, is dropped before
        // registering again.
        if (needEventBus) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            EventBus.getDefault().register(this);
        }
        // Runs before the layout is built so subclasses reading the static user fields during
        // their view setup see the latest saved values.
        getUserInfo();
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to the container; addChildView returns this frame after
        // filling ll_content.
        parentView = (LinearLayout) inflater.inflate(R.layout.fg_garrarel_base, container, false);
        mHeadViewRelativeLayout = (HeadViewRelativeLayout) parentView.findViewById(R.id.custom_head_view);
        mHeadViewRelativeLayout.setHeadViewEvent(this);
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);

        mHeadViewRelativeLayout.setBgColor(R.color.app_head_color);
        //init no network view
        ll_no_network = (LinearLayout) parentView.findViewById(R.id.ll_no_network);
        ll_content = (LinearLayout) parentView.findViewById(R.id.ll_content);
        ll_no_data = (LinearLayout) parentView.findViewById(R.id.ll_no_data);
        iv_no_data = (ImageView) parentView.findViewById(R.id.iv_no_data);
        iv_no_network = (ImageView) parentView.findViewById(R.id.iv_no_network);
        tv_no_data = (TextView) parentView.findViewById(R.id.tv_no_data);
        tv_no_network = (TextView) parentView.findViewById(R.id.tv_no_network);
        ll_root = (LinearLayout) parentView.findViewById(R.id.ll_root);

        // nid stays null when there are no arguments or no "nid" key, and then no click log is
        // sent.
        Bundle args = getArguments();
        if (args != null) {
            nid = args.getString("nid");
        }
        if (!TextUtils.isEmpty(nid))
            pushClickLog(nid);

        return parentView;
    }

    @Override
    public void onStart() {
        mLifeCycleEvents.onNext(LifecycleEvent.START);
        super.onStart();
    }

    @Override
    public void onResume() {
        mLifeCycleEvents.onNext(LifecycleEvent.RESUME);
        super.onResume();
    }

    @Override
    public void onPause() {
        mLifeCycleEvents.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifeCycleEvents.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    /**
     * 初始化没有数据时的显示
     */
    protected void initNoDataView(int iconRes, int hintRes) {
        // hintRes is a string resource id resolved here; the placeholder views exist only after
        // onCreateView.
        iv_no_data.setImageResource(iconRes);
        tv_no_data.setText(getResources().getString(hintRes));
    }

    /**
     * 初始化没有网络时的显示
     */
    protected void initNoNetworkView(int iconRes, int hintRes) {
        iv_no_network.setImageResource(iconRes);
        tv_no_network.setText(getResources().getString(hintRes));
    }

    /**
     * Puts the subclass view into the content area and sets the header title; the returned frame
     * is what the subclass hands back from onCreateView. A second call adds another view after the
     * first.
     */
    protected View addChildView(View view, String title) {
        ll_content.addView(view);
        mHeadViewRelativeLayout.setTitle(title);
        return parentView;
    }

    protected View bindView(int layoutResID, ViewGroup container) {
        View view = LayoutInflater.from(getActivity()).inflate(layoutResID, container, false);
        // The binding is kept in mUnbinder and released in onDestroyView; a second call replaces
        // the kept binding.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected void setHeadViewVisable(int visable) {
        if (mHeadViewRelativeLayout != null) {
            mHeadViewRelativeLayout.setVisibility(visable);
        }
    }

    //获取用户信息
    public void getUserInfo() {
        // Defaults apply when a key was never saved: not logged in, empty strings, zero numbers,
        // sex "M" and login type "login_mobile".
        userSharedPreferences = new PreferenceStore(getActivity(), "USER_INFO");
        ISLOGIN = userSharedPreferences.getBoolean("isLogin", false);
        TOKEN = userSharedPreferences.getString("S_USER_TOKEN", "");
        LEVEL = userSharedPreferences.getInt("level", 0);
        NICKNAME = userSharedPreferences.getString("nickName", "");
        SEX = userSharedPreferences.getString("sex", "M");
        PASSPORTID = userSharedPreferences.getInt("S_USER_PASSPORTID", 0);
        HEAD_IMG = userSharedPreferences.getString("headImageUrl", "");
        MOBILE = userSharedPreferences.getString("mobile", "");
        LOGIN_TYPE = userSharedPreferences.getString("LOGIN_TYPE", "login_mobile");
        BALANCE = userSharedPreferences.getString("BALANCE", "");
        DIST_BALANCE = userSharedPreferences.getString("DIST_BALANCE", "");
        REAL_NAME = userSharedPreferences.getString("REAL_NAME", "");
        ID_CARD_NUM = userSharedPreferences.getString("ID_CARD_NUM", "");
        THIRD_LOGIN = userSharedPreferences.getBoolean("THIRD_LOGIN", false);
        PWD_LOGIN = userSharedPreferences.getBoolean("PWD_LOGIN", false);
        ACCOUNT_NAME = userSharedPreferences.getString("ACCOUNT_NAME", "");
        HAV_NICKNAME = userSharedPreferences.getBoolean("hav_nickName", false);
        HAV_PAY = userSharedPreferences.getBoolean("HAV_PAY", false);
        ENCRYPT_USER_ID = userSharedPreferences.getString("ENCRYPT_USER_ID", "");
        UNION_USER = userSharedPreferences.getBoolean("UNION_USER", false);
        IS_UNION = userSharedPreferences.getBoolean("IS_UNION", false);
        HB_COUNT = userSharedPreferences.getInt("HB_COUNT", 0);
        CITY_NAME = userSharedPreferences.getString("CITY_NAME", "");
    }

    @Override
    public void onDestroyView() {
        // DESTROY is emitted in onDestroyView rather than onDestroy, so anything reacting to it
        // does so when the view goes, even if the fragment object lives on.
        mLifeCycleEvents.onNext(LifecycleEvent.DESTROY);
        super.onDestroyView();
        // Null when bindView was never called.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        if (needEventBus) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    public void setNeedEventBus(boolean needEventBus) {
        this.needEventBus = needEventBus;
    }

    /**
     * hide auto supporter action bar.
     */

    protected void hideActionBar() {
        // The cast throws if the host is not an ActionBarActivity; the catch only prints the
        // exception, so the bar then stays as it is.
        try {
            ActionBarActivity activity = ((ActionBarActivity) getActivity());
            if ((activity != null) && (activity.getSupportActionBar() != null)) {
                activity.getSupportActionBar().hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * create menu.
     */

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void dynamicCreateMenu() {
        ((ActionBarActivity) getActivity()).invalidateOptionsMenu();
    }

    //返回到首页
    public void skipHome() {
        Intent intent = new Intent(getActivity(), AC_Main.class);
        // CLEAR_TOP with SINGLE_TOP brings back an existing AC_Main, finishing the activities
        // above it and delivering this intent to it, instead of starting a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("is_back_to_home", true);
        startActivity(intent);
    }

    //调用popupwindow
    public void showPopwindowItem(View view, MenuPopup.OnMenuItemClickListener listener, boolean isShowMessage, LinkedHashMap<String,Integer> item) {

        // Keys are string resource ids written as text and values are drawable ids. The
        // LinkedHashMap keeps home first, message second when shown, and extra items after them.
        // An extra item whose key is already present replaces that icon but keeps its position.
        LinkedHashMap<String, Integer> maps = new LinkedHashMap<>();
        maps.put(String.valueOf(R.string.item_viewflow_home), R.drawable.icon_home);
        if (isShowMessage)
        maps.put(String.valueOf(R.string.item_viewflow_message), R.drawable.img_message);

        //更多按钮
        if (item!=null){
            maps.putAll(item);
        }
        MenuPopup mpw = new MenuPopup(getActivity(), maps, listener);
        mpw.toggleAtLocation(view);
    }

    public void setGo(Context context, final String str) {
        // Only "in", "out" and "noAnimation" are handled; any other string leaves the transition
        // unchanged, and context must be an Activity or the cast fails.
        if ("in".equals(str)) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        } else if ("out".equals(str)) {
            ((Activity) context).overridePendingTransition(R.anim.backin, R.anim.backout);
        } else if ("noAnimation".equals(str)) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    protected float getDensityDpi() {
        //创建DisplayMetrics对象
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Returns the density scale factor, not the dpi: a 480 dpi screen gives 3.0 (480 / 160).
        // Dividing by 1.0f leaves the value unchanged.
        float dpi = dm.density / 1.0f;
        return dpi;
    }

    /**
     * we can override these callback if needed.
     */

    // title bar back button callback.
    @Override
    public void onBackEvent() {
        // finishActivity comes from FG_Base; overriding this changes what the header back button
        // does.
        finishActivity();
    }

    @Override
    public void onMessageForward(int index) {
    }

    @Override
    public void onScannerEvent() {
    }

    @Override
    public void onCustomTextEvent() {
    }

    @Override
    public void onSearchEvent() {
    }

    @Override
    public void onAvatorEvent() {
    }

    @Override
    public void onImageEvent() {

    }

    //切换fg
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    //去登陆页
    public void forwardToLoginPage() {
        toLogin();
    }

    public void toLogin() {
        // Only when logged out does it mark the application as not in the background before
        // opening login.
        if (!ISLOGIN) {
            LotteryApplication.getInstance().setInBackground(false);
        }
        // Special app types get FG_Login_New's page; all others use FG_Login.
        if (LotteryBetUtils.isSpecialAppType(getActivity())) {
            FG_Login_New.startLoginPage(getActivity());
        } else {
            FG_Login.launch(getActivity());
        }
    }

    public void toLogin(String phoneNumberOrNick, String weiXinUnionId) {
    }


    @Override
    public void onMoreBtnEvent() {
    }

    @Override
    public void onShoppingCartEvent() {
    }

    //点击标题
    @Override
    public void onCenterEvent() {
    }

    public void toast(String msg) {
        ToastUtil.showShortToast(getActivity(), msg);
    }

    public void toast(int msg) {
        ToastUtil.showShortToastRes(getActivity(), msg);
    }

    /**
     * 判定自主还是联合
     */
    protected boolean selfApp() {
        // The app_type values "-1", "-2" and "-3" give false; any other value, such as "1", gives
        // true.
        String str = getResources().getString(R.string.app_type);
        return !str.equals("-1") && !str.equals("-3") && !str.equals("-2");
    }


    protected void pushClickLog(String nid) {
        // Sent only when selfApp is true; both the result and any error are ignored, and the
        // lifecycle stream goes with the request.
        if (selfApp() )
            NetworkApi.deleteLog(getActivity(), new HM_LogId(nid), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object value) {
                }

                @Override
                protected void _onError(BN_Exception e) {

                }
            }, false, mLifeCycleEvents);
    }

    /**
     * 获得appType
     */
    protected String getAppType() {
        return getResources().getString(R.string.app_type);
    }

    protected void showLotteryHint() {
        // Defaults to true, so the hint shows until false is stored under "SHOW_LOTTREY_HINT";
        // appSharedPreferences is opened in onCreate. Passing 0, 0 removes the opening animation
        // of the translucent host.
        if (appSharedPreferences.getBoolean("SHOW_LOTTREY_HINT", true)) {
            startActivity(AC_Translucent.createIntent(getActivity(), FG_Lottery_Hit.class.getName()));
            getActivity().overridePendingTransition(0, 0);
        }
    }
}
