/*
 * Runs the login screen of a host activity. The user signs in with an account name and password,
 * with a phone number and an SMS code, or with a third-party account through UMShareAPI or the HMS
 * ID client. Each path ends in a server call whose BN_Register reply is written into the user
 * preferences and then passed to onLoginSuccess or onLoginSuccessNoTurn, sometimes after a
 * requestVerifyTurn round trip. The SMS button is throttled by a background thread that ticks a
 * main-thread Handler once a second. The seconds left are saved to the LOGIN_MOBILE preferences
 * when the view is destroyed, and restoreCountdown resumes them. Activity results arrive through
 * activityForResultHandler, which sends them either to the HMS sign-in steps or to UMShareAPI.
 */
package com.garrarel.lottery.activity.my.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.log.Logger;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.DialogManager;
import com.common.android.library_common.util_common.NetworkUtil;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;
import com.common.android.library_common.util_ui.OnActivityForResultListener;
import com.common.android.library_custom_dialog.LoadingDialog;
import com.google.gson.Gson;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.hwid.HuaweiId;
import com.huawei.hms.support.api.hwid.HuaweiIdSignInOptions;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.api.hwid.SignInResult;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.AC_Main;
import com.garrarel.lottery.activity.my.FG_Improve_PersonInfo;
import com.garrarel.lottery.activity.my.register.BN_Register;
import com.garrarel.lottery.activity.tab.FG_Tab;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api.system.ApiClient;
import com.garrarel.lottery.application.LotteryApplication;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.garrarel.lottery.bean.home.BN_VerifyTurn;
import com.garrarel.lottery.bean.home.hm.HM_VerifyTurn;
import com.garrarel.lottery.bean.httpparams.HM_SendPhoneCode;
import com.garrarel.lottery.bean.httpparams.HM_ValidatePhone;
import com.garrarel.lottery.bean.live.ET_Home_Live;
import com.garrarel.lottery.bean.login.BN_ThirdLogin;
import com.garrarel.lottery.bean.login.hm.HM_Third_Login;
import com.garrarel.lottery.bean.unicorn.BN_UNicorn;
import com.garrarel.lottery.customview.ClearEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 */
public class FG_Login extends FG_Tab implements OnActivityForResultListener,HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener {
    private static final String SERVICE_PHONE = "400-400-400";
    private static final int MSG_COUNTDOWN = 3;

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_hongbao)
    ImageView iv_hongbao;
    @BindView(R.id.tv_quick_register)
    TextView tv_quick_register;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.tv_forgot_pwd)
    TextView tv_forgot_pwd;
    @BindView(R.id.btn_login)
    Button login;
    @BindView(R.id.iv_weixin)
    ImageView iv_weixin;
    @BindView(R.id.iv_qq)
    ImageView iv_qq;
    @BindView(R.id.iv_sina)
    ImageView iv_sina;
    @BindView(R.id.iv_huawei)
    ImageView iv_huawei;

    /**
     * Prefix of the countdown label; the handler appends the remaining seconds and a closing
     * parenthesis to it on each tick.
     */
    @BindString(R.string.after_second_send_verification_code)
    String afterSecondSendVerificationCode;
    /**
     * Label put back on the fetch-code button when the countdown reaches zero; it is skipped if
     * the resource resolves to an empty string.
     */
    @BindString(R.string.fetch_check_code)
    String getVerificationCode;

    @BindView(R.id.ll_third_login)
    LinearLayout ll_third_login;
    @BindView(R.id.ll_third_login_line)
    LinearLayout ll_third_login_line;
    @BindView(R.id.tv_account_login)
    TextView tv_account_login;
    @BindView(R.id.tv_no_pwd_login)
    TextView tv_no_pwd_login;
    @BindView(R.id.ll_login_type)
    LinearLayout ll_login_type;

    @BindView(R.id.tv_fetch_code)
    TextView tv_fetch_code;
    /**
     * Seconds left before another SMS code may be requested. It is set to 60 after a code is sent,
     * or to the restored remainder in restoreCountdown, and each handler tick lowers it by one.
     */
    private int countdownSeconds = 0;
    /**
     * Loop flag of countdownRunnable. It is written on the main thread and read on the worker
     * thread, hence volatile. Clearing it ends the worker loop within about one second.
     */
    private volatile boolean countingDown = true;
    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the fragment,
     * normally the main thread; that is what lets handleMessage touch tv_fetch_code while the
     * ticks come from a worker thread.
     */
    private Handler countdownHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each tick decrements first and tests second. Starting from 60, the first tick
                // shows 59 and the 60th tick reaches 0 and re-enables the button.
                case 3:
                    countdownSeconds = countdownSeconds - 1;
                    if (countdownSeconds <= 0) {
                        // Ticks that arrive while tv_fetch_code is null change nothing, so the
                        // loop flag also stays set in that case.
                        if (tv_fetch_code != null) {
                            setFetchCodeEnabled(true);
                            if (!TextUtils.isEmpty(getVerificationCode)) {
                                tv_fetch_code.setText(getVerificationCode);
                            }
                            // The worker loop stops only after the button has been reset, so ticks
                            // keep arriving for as long as the label still shows a number.
                            countingDown = false;
                        }
                    } else {
                        if (tv_fetch_code != null) {
                            // With countdownSeconds at 42, the label becomes the prefix string
                            // followed by "42)".
                            tv_fetch_code.setText(afterSecondSendVerificationCode + countdownSeconds + ")");
                        }
                    }
                    break;
            }
        }

    };
    /**
     * Runs on a plain Thread started either by the send-code success callback or by
     * restoreCountdown. It only posts messages and sleeps, and leaves every view change to
     * countdownHandler.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            while (countingDown) {
                // The message is sent before the sleep, so the first decrement happens right after
                // the thread starts instead of one second later.
                countdownHandler.sendEmptyMessage(3);
                // An interruption is only logged; the loop keeps going for as long as countingDown
                // is true.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    @BindView(R.id.et_login_name)
    ClearEditText et_login_name;
    @BindView(R.id.et_login_pwd)
    ClearEditText et_password;
    private static final String TAG = FG_Login.class.getSimpleName();
    boolean hasPhone;
    boolean hasPassword;
    boolean hasAccountName;

    @BindView(R.id.ll_account_login)
    LinearLayout ll_account_login;
    @BindView(R.id.ll_no_pwd_login)
    LinearLayout ll_no_pwd_login;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_phone_code)
    ClearEditText et_phone_code;
    @BindView(R.id.tv_no_pwd_login_hint)
    TextView tv_no_pwd_login_hint;
    @BindView(R.id.ll_forgot_or_rest_pwd)
    LinearLayout ll_forgot_or_rest_pwd;
    @BindView(R.id.ll_login_name)
    LinearLayout ll_login_name;
    @BindView(R.id.ll_login_pwd)
    LinearLayout ll_login_pwd;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_phone_code)
    LinearLayout ll_phone_code;
    /**
     * True while the account/password form is shown. switchLoginMode is its only writer. btn_login
     * and both success handlers branch on it.
     */
    protected boolean accountLoginMode = true;
    private boolean passwordVisible = false;
    /**
     * Token returned by the send-code request; loginWithPhone sends it back with the typed code.
     * It stays null until a code has been requested successfully from this fragment instance.
     */
    protected String verifyToken;
    LoadingDialog loadingDialog;
    /**
     * Obtained in onCreate; used for the app-installed checks, the OAuth calls and the forwarding
     * of activity results.
     */
    UMShareAPI umShareAPI;

    protected boolean hasPhoneCode;

    /**
     * Opens the login screen inside AC_Login. It does nothing while the application's
     * in-background flag is set.
     */
    public static void launch(Context context) {
        // The flag also guards against a second screen: it is set right after the activity starts
        // and cleared in onDestroyView, so further launch calls while this screen exists start
        // nothing.
        if (!LotteryApplication.getInstance().isInBackground()) {
            Bundle _bundle = new Bundle();
            _bundle.putString("fgName", "");
            _bundle.putString("fgTitle", "");
            Intent intent = AC_Login
                    .createIntent(context, FG_Login.class.getName(),
                            context.getResources().getString(R.string.login)
                            , _bundle, AC_Login.class);
            // NEW_TASK lets this be called with a non-activity Context such as the application
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            context.startActivity(intent);
            LotteryApplication.getInstance().setInBackground(true);
        }
    }

    /**
     * Registers this fragment for the host's activity results, which requires the host to be an
     * AC_ContainFGBase because the cast fails otherwise. It also restores any OAuth state the SDK
     * saved with the instance and asks the base class for EventBus delivery.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AC_ContainFGBase) getActivity()).setOnActivityForResultListener(this);
        umShareAPI = UMShareAPI.get(getActivity());
        // The listener ignores every callback, so an authorization restored here does not by
        // itself start a login.
        UMShareAPI.get(getActivity()).fetchAuthResultWithBundle(getActivity(), savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
        // Turns on the base class's EventBus handling, which the @Subscribe method at the end of
        // the class relies on.
        setNeedEventBus(true);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with fetchAuthResultWithBundle in onCreate, so a pending SDK authorization
        // survives recreation of the activity.
        UMShareAPI.get(getActivity()).onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout must be bound first, because initView and restoreCountdown both use the bound
        // views; reordering these calls would leave the view fields null.
        View _rootView = createContentView(container);
        initView();
        restoreCountdown();
        return _rootView;
    }

    /**
     * A subclass may override this to supply another layout, which must still contain every view
     * ID bound in this class.
     */
    protected View createContentView(ViewGroup parentView) {
        return addChildView(bindView(R.layout.fg_login, parentView), getResources().getString(R.string.login));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Decides which third-party buttons appear and, in the HMS case, builds and connects
     * huaweiApiClient.
     */
    protected void setupThirdLoginButtons() {
        PreferenceStore _sp = new PreferenceStore(getActivity(), "garraRel");
        boolean verify_turn = _sp.getBoolean("VERIFY_TURN", false);
        String UMeng_channel = AppUtil.getMetaDataString(BaseApplication.getContext(), "UMENG_CHANNEL");
        // All four must hold for the HMS branch: getAppType() is 3, the UMENG_CHANNEL meta-data
        // equals HUAWEI ignoring case, the saved VERIFY_TURN flag is true, and the device brand is
        // HUAWEI. activityForResultHandler repeats exactly this test.
        if (getAppType().equals("3") && UMeng_channel.toLowerCase().equals("HUAWEI".toLowerCase()) && verify_turn
                && Build.BRAND.toLowerCase().equals("HUAWEI".toLowerCase())) {
            ll_third_login.setVisibility(View.VISIBLE);
            ll_third_login_line.setVisibility(View.VISIBLE);
            iv_huawei.setVisibility(View.VISIBLE);
            HuaweiIdSignInOptions signInOptions = new HuaweiIdSignInOptions.Builder(HuaweiIdSignInOptions.DEFAULT_SIGN_IN).build();
            // huaweiApiClient is built only here, and iv_huawei is made visible only in this same
            // branch, so the Huawei button is shown only when the client exists.
            huaweiApiClient = new HuaweiApiClient.Builder(getActivity())
                    .addApi(HuaweiId.SIGN_IN_API, signInOptions)
                    .addScope(HuaweiId.HUAEWEIID_BASE_SCOPE)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
            // 连接华为开放能力平台
            huaweiApiClient.connect();
        } else {
            // Outside the HMS branch, the app_type string resource decides, not getAppType().
            // Value 64 shows WEIXIN and QQ and hides SINA; any other value hides the whole
            // third-party row.
            if ("64".equals(getResources().getString(R.string.app_type))) {
                ll_third_login.setVisibility(View.VISIBLE);
                ll_third_login_line.setVisibility(View.VISIBLE);
                iv_weixin.setVisibility(View.VISIBLE);
                iv_qq.setVisibility(View.VISIBLE);
                iv_sina.setVisibility(View.GONE);
            } else {
                ll_third_login.setVisibility(View.GONE);
                ll_third_login_line.setVisibility(View.GONE);
            }
            iv_huawei.setVisibility(View.GONE);
        }
    }

    /**
     * update views.
     */
    protected void initView() {
        // The red-packet icon is shown only for selfApp builds whose saved VERIFY_TURN is false;
        // every other case hides it.
        if (selfApp()) {
            if (appSharedPreferences.getBoolean("VERIFY_TURN", false)) {
                iv_hongbao.setVisibility(View.GONE);
            } else {
                iv_hongbao.setVisibility(View.VISIBLE);
            }
        } else {
            iv_hongbao.setVisibility(View.GONE);
        }
        GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_06), 1, 5);
        ll_login_type.setBackgroundDrawable(drawable);

        // This default tab styling is the same as setLoginTypeSelected(true) applies, but it does
        // not call switchLoginMode, so the form visibility stays as the layout defines it.
        tv_account_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.account_login_type_selected_bg));
        tv_no_pwd_login.setBackgroundDrawable(getResources().getDrawable(R.drawable.no_pwd_login_type_normal_bg));
        tv_account_login.setTextColor(getResources().getColor(R.color.color_05));
        tv_no_pwd_login.setTextColor(getResources().getColor(R.color.color_06));

        // A single drawable instance is shared as the background of all four field containers.
        GradientDrawable drawable1 = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_03), 0.5f, 5);
        ll_login_name.setBackgroundDrawable(drawable1);
        ll_login_pwd.setBackgroundDrawable(drawable1);

        ll_phone.setBackgroundDrawable(drawable1);
        ll_phone_code.setBackgroundDrawable(drawable1);

        // The last successful account or phone-code login pre-fills both the account field and the
        // phone field.
        String account = appSharedPreferences.getString("LOGIN_ACCOUNT", "");
        if (!TextUtils.isEmpty(account)){
            et_login_name.setText(account);
        }

        if (!TextUtils.isEmpty(account)){
            et_phone.setText(account);
        }
        AppUtil.moveCursorToEnd(et_login_name);
        String hint = getResources().getString(R.string.service_phone_code_hint);
        tv_no_pwd_login_hint.setText(hint);
        // App type -1 opens in phone-code mode. Every other type keeps accountLoginMode true and
        // the account tab styled as selected.
        if ("-1".equals(getResources().getString(R.string.app_type))) {
            setLoginTypeSelected(false);
        }
        setupThirdLoginButtons();
    }

    /**
     * Resumes an SMS countdown that was still running when a previous instance of this view was
     * destroyed, using the time and count that onDestroyView saved.
     */
    protected void restoreCountdown() {
        // The button starts enabled; only a recent unfinished countdown disables it again below.
        setFetchCodeEnabled(true);
        PreferenceStore _sp = new PreferenceStore(getActivity(), "LOGIN_MOBILE");
        long date = _sp.getLong("VERIFY_MOBILE_DATE", 0);
        int count = _sp.getInt("VERIFY_MOBILE_COUNT", 0);
        Date curDate = new Date();
        // Whole seconds elapsed since onDestroyView stored its timestamp.
        int duartion = (int) ((curDate.getTime() - date) / 1000);
        int hasStart = _sp.getInt("VERIFY_MOBILE_START", 0);
        // Resumes only if a send was started and the remainder count minus elapsed lies between 1
        // and 59. Example: 45 stored and the screen reopened 10 seconds later gives 35 seconds;
        // reopened after 50 seconds gives -5, and the button stays enabled.
        if (hasStart == 1 && count - duartion < 60 && count - duartion > 0) {
            setFetchCodeEnabled(false);
            countdownSeconds = count - duartion;
            countingDown = true;
            new Thread(countdownRunnable).start();
        }
    }

    /**
     * enable or disable the button of fetching verification code.
     *
     * @param enabled
     */
    protected void setFetchCodeEnabled(boolean enabled) {
        // The two states differ in setEnabled and in the colour of the border and the text:
        // color_06 when enabled, color_03 when disabled.
        if (enabled) {
            GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_06), 0.5f, 5);
            tv_fetch_code.setEnabled(true);
            tv_fetch_code.setBackgroundDrawable(drawable);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_06));
        } else {
            GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_03), 0.5f, 5);
            tv_fetch_code.setEnabled(false);
            tv_fetch_code.setBackgroundDrawable(drawable);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_03));
        }
    }

    /**
     * Handles results for the HMS sign-in steps when the same four-condition test as
     * setupThirdLoginButtons passes; otherwise it forwards every result to UMShareAPI.
     */
    @Override
    public void activityForResultHandler(int requestCode, int resultCode, Intent data) {
        Log.i("loginPage handler", requestCode + "," + resultCode);
        PreferenceStore _sp = new PreferenceStore(getActivity(), "garraRel");
        boolean verify_turn = _sp.getBoolean("VERIFY_TURN", false);
        String UMeng_channel = AppUtil.getMetaDataString(BaseApplication.getContext(), "UMENG_CHANNEL");
        if (getAppType().equals("3") && UMeng_channel.toLowerCase().equals("HUAWEI".toLowerCase()) && verify_turn
                && Build.BRAND.toLowerCase().equals("HUAWEI".toLowerCase())) {
        // A sign-in screen result with RESULT_OK retries sign-in through huaweiSignIn; any other
        // result is only logged.
        if (requestCode == REQUEST_HUAWEI_LOGIN || requestCode == 70539) {
            // 登录操作
            if (resultCode == Activity.RESULT_OK) {
                Log.i(TAG, "用户登录 成功");
                huaweiSignIn();
            } else {
                Log.i(TAG, "用户登录失败或者未登录");
            }
        } else if (requestCode == REQUEST_HUAWEI_AUTHORIZE) {
            // 授权操作
            if (resultCode == Activity.RESULT_OK) {
                Log.i(TAG, "用户已经授权");
                // The authorization intent already carries the account, so no further sign-in call
                // is made. Its open ID, display name and photo URL go straight to thirdPartyLogin
                // with type HW.
                SignInResult result = HuaweiId.HuaweiIdApi.getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    Log.i(TAG, "用户授权成功，直接返回帐号信息");
                    SignInHuaweiId signInHuaweiId = result.getSignInHuaweiId();
                    thirdPartyLogin("HW", signInHuaweiId.getOpenId(), signInHuaweiId.getDisplayName(), signInHuaweiId.getPhotoUrl());
                } else {
                    Log.i(TAG, "授权失败 失败原因:" + result.getStatus().toString());
                }
            } else {
                Log.i(TAG, "用户未授权");
            }
        } else if (requestCode == REQUEST_HUAWEI_SIGN_IN_RESOLVE) {
            if (resultCode == Activity.RESULT_OK) {
                huaweiSignIn();
            }
        } else if (requestCode == REQUEST_RESOLVE_ERROR) {
            // Cleared whatever the outcome, so onConnectionFailed can offer a resolution screen
            // again on a later failure.
            connectionErrorShown = false;
            if (resultCode == Activity.RESULT_OK) {
                // Status 0 reconnects unless a connection is already pending or up. Statuses 13
                // and 8, and any other value, are only logged.
                int status = data.getIntExtra(EXTRA_RESULT, 0);
                if (status == 0) {
                    Log.i(TAG, "错误成功解决");

                    if (!huaweiApiClient.isConnecting() && !huaweiApiClient.isConnected()) {
                        huaweiApiClient.connect();
                    }
                } else if (status == 13) {
                    Log.i(TAG, "解决错误过程被用户取消");
                } else if (status == 8) {
                    Log.i(TAG, "发生内部错误，重试可以解决");
                } else {
                    Log.i(TAG, "未知返回码");
                }
            } else {
                Log.i(TAG, "调用解决方案发生错误");
            }
        }
    }

    else{
            // Outside the HMS configuration, every result goes to UMShareAPI, which needs it to
            // finish an OAuth flow started by doThirdPartyAuth.
            umShareAPI.onActivityResult (requestCode, resultCode, data);
        }
    }

    @OnTextChanged(R.id.et_phone)
    void textChangeMobile(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // The four watchers share one pattern: record whether the field is now empty, then call
        // onInputChanged.
        if (TextUtils.isEmpty(text)) {
            hasPhone = false;
        } else {
            hasPhone = true;
        }
        onInputChanged();
    }

    @OnTextChanged(R.id.et_phone_code)
    void textChangeMobileCode(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (TextUtils.isEmpty(text)) {
            hasPhoneCode = false;
        } else {
            hasPhoneCode = true;
        }
        onInputChanged();
    }

    @OnTextChanged(R.id.et_login_pwd)
    void textChangePwd(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (TextUtils.isEmpty(text)) {
            hasPassword = false;
        } else {
            hasPassword = true;
        }
        onInputChanged();
    }

    @OnTextChanged(R.id.et_login_name)
    void textChangeName(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (TextUtils.isEmpty(text)) {
            hasAccountName = false;
        } else {
            hasAccountName = true;
        }
        onInputChanged();
    }

    /**
     * Empty hook; it is protected so that a subclass can react to the has* flags after each edit.
     */
    protected void onInputChanged() {

    }

    /**
     * switch login mode to account name or phone.
     *
     * @param accountLogin
     */
    protected void switchLoginMode(boolean accountLogin) {
        // Apart from the visibility swap, the shared number or name is copied into the field being
        // shown.
        if (accountLogin) {
            accountLoginMode = true;
            ll_account_login.setVisibility(View.VISIBLE);
            ll_no_pwd_login.setVisibility(View.GONE);
            tv_no_pwd_login_hint.setVisibility(View.GONE);
            ll_forgot_or_rest_pwd.setVisibility(View.VISIBLE);
            String phone = et_phone.getText().toString();
            // The copy happens only when the phone field is non-empty, so an empty phone field
            // never wipes an account name already typed.
            if(!TextUtils.isEmpty(phone)){
                et_login_name.setText(phone);
            }
        } else {
            accountLoginMode = false;
            ll_account_login.setVisibility(View.GONE);
            ll_no_pwd_login.setVisibility(View.VISIBLE);
            tv_no_pwd_login_hint.setVisibility(View.VISIBLE);
            ll_forgot_or_rest_pwd.setVisibility(View.GONE);
            String name = et_login_name.getText().toString();
            // Same rule in the other direction: a non-empty account name replaces the phone
            // field's content.
            if(!TextUtils.isEmpty(name)){
                et_phone.setText(name);
            }
        }
    }

    /**
     * set login type selected.
     *
     * @param accountLoginSelected
     */
    protected void setLoginTypeSelected(boolean accountLoginSelected) {
        // Styles the chosen tab, then swaps the forms through switchLoginMode, so callers need
        // only this one call.
        if (accountLoginSelected) {
            tv_account_login.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.account_login_type_selected_bg));
            tv_account_login.setTextColor(getResources().getColor(R.color.color_05));
            tv_no_pwd_login.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.no_pwd_login_type_normal_bg));
            tv_no_pwd_login.setTextColor(getResources().getColor(R.color.color_06));
            switchLoginMode(true);
        } else {
            tv_account_login.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.account_login_type_normal_bg));
            tv_account_login.setTextColor(getResources().getColor(R.color.color_06));
            tv_no_pwd_login.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.no_pwd_login_type_selected_bg));
            tv_no_pwd_login.setTextColor(getResources().getColor(R.color.color_05));
            switchLoginMode(false);
        }
    }

    /**
     * handle click events.
     *
     * @param v
     */
    @OnClick({R.id.iv_close, R.id.tv_quick_register, R.id.iv_eye, R.id.tv_forgot_pwd, R.id.btn_login,
            R.id.tv_fetch_code, R.id.tv_account_login, R.id.tv_no_pwd_login,
            R.id.iv_weixin, R.id.iv_qq, R.id.iv_sina, R.id.iv_huawei})
    void onClick(View v) {
        // Only the IDs listed in @OnClick reach this switch, so the default branch stays empty.
        switch (v.getId()) {
            case R.id.iv_close:
                finishActivity();
                break;
            case R.id.tv_fetch_code:
                // The number is validated before any request is made. With no network, nothing
                // happens and no message is shown.
                if (AppUtil.isPhoneNumber(et_phone.getText().toString())) {
                    if (NetworkUtil.isNetworkAvailable(getActivity())) {
                        // The number, the LOGIN purpose and the current TOKEN are sent; the reply
                        // is the verify token that loginWithPhone later sends back.
                        HttpRequests.sendPhoneCode(getActivity(), et_phone.getText().toString(), HM_SendPhoneCode.LOGIN, TOKEN,
                                new HttpSubscriber(getActivity()) {
                                    @Override
                                    protected void _onNext(Object t) {
                                        this.onCodeSent((String) t);
                                    }

                                    protected void onCodeSent(String tk) {
                                        verifyToken = tk;
                                        // Sixty-second throttle; the worker's first tick shows 59
                                        // right away.
                                        countdownSeconds = 60;
                                        countingDown = true;
                                        setFetchCodeEnabled(false);
                                        // Marks a countdown as in progress so restoreCountdown may
                                        // resume it. onLoginSuccess and onLoginSuccessNoTurn reset
                                        // it to 0 after a phone-code login.
                                        new PreferenceStore(getActivity(), "LOGIN_MOBILE").put("VERIFY_MOBILE_START", 1);
                                        new Thread(countdownRunnable).start();
                                    }

                                    protected void _onError(BN_Exception he) {
                                        // A failed send clears the loop flag and re-enables the
                                        // button, so the user can retry at once.
                                        countingDown = false;
                                        setFetchCodeEnabled(true);
                                        ToastUtil.showShortToast(getActivity(), he.getErrorDesc());
                                    }
                                }, false, mLifeCycleEvents);
                    }

                } else {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
                }
                break;
            case R.id.tv_account_login:
                setLoginTypeSelected(true);
                break;
            case R.id.tv_no_pwd_login:
                setLoginTypeSelected(false);
                break;
            case R.id.iv_eye:
                // Toggles between masked text and plain text, and swaps the eye icon to match.
                if (passwordVisible) {
                    passwordVisible = false;
                    iv_eye.setImageResource(R.drawable.icon_eyec);
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Puts the caret back at the end after the transformation changes, so typing
                    // continues where it was.
                    AppUtil.moveCursorToEnd(et_password);
                } else {
                    passwordVisible = true;
                    iv_eye.setImageResource(R.drawable.icon_eye);
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    AppUtil.moveCursorToEnd(et_password);
                }
                break;
            case R.id.btn_login:
                if (accountLoginMode) {
                    // Both fields must be non-empty; the account name gets no format check here,
                    // unlike the phone number in the other mode.
                    if(!TextUtils.isEmpty(et_login_name.getText().toString()) && !TextUtils.isEmpty(et_password.getText().toString())){
                        HttpRequests.login(getActivity(), et_login_name.getText().toString(), et_password.getText().toString(),
                                new HttpSubscriber(getActivity(), true) {
                                    @Override
                                    protected void _onNext(Object t) {
                                        handleLoginResult((BN_Register) t);
                                    }

                                    protected void handleLoginResult(BN_Register bn_userInfo) {
                                        // The same set of user keys is written by loginWithPhone
                                        // and thirdPartyLogin; the three differ in LOGIN_TYPE and
                                        // in whether LOGIN_ACCOUNT is stored.
                                        userSharedPreferences.put("ACCOUNT_NAME",
                                                bn_userInfo.getName());
                                        // LOGIN_ACCOUNT goes into the app preferences rather than
                                        // the user preferences; initView reads it to pre-fill both
                                        // forms next time.
                                        appSharedPreferences.put("LOGIN_ACCOUNT",
                                                et_login_name.getText().toString());
                                        userSharedPreferences.put("LOGIN_TYPE",
                                                "login_mobile");
                                        userSharedPreferences.put("S_USER_TOKEN",
                                                bn_userInfo.getGuid());
                                        userSharedPreferences.put("isLogin",
                                                true);
                                        userSharedPreferences.put("headImageUrl",
                                                bn_userInfo.getFaceUrl());
                                        userSharedPreferences.put("nickName",
                                                bn_userInfo.getNickName());
                                        userSharedPreferences.put("BALANCE",
                                                bn_userInfo.getBalance());
                                        userSharedPreferences.put("DIST_BALANCE",
                                                bn_userInfo.getDistillBalance());
                                        userSharedPreferences.put("hav_nickName",
                                                bn_userInfo.isHavNickName());
                                        userSharedPreferences.put("THIRD_LOGIN",
                                                bn_userInfo.isThird());
                                        userSharedPreferences.put("PWD_LOGIN",
                                                bn_userInfo.isHavPwd());
                                        userSharedPreferences.put("HAV_PAY",
                                                bn_userInfo.isHavPay());
                                        userSharedPreferences.put("ENCRYPT_USER_ID",
                                                bn_userInfo.getEncryptUserID());
                                        userSharedPreferences.put("UNION_USER",bn_userInfo.isUnionUser());
                                        userSharedPreferences.put("CITY_NAME", bn_userInfo.getCityName());
                                        userSharedPreferences.put("CAB_BUY", bn_userInfo.isBuy());
                                        userSharedPreferences.put("IS_UNION", bn_userInfo.isUnion());
                                        // Routing shared by all three login paths. A build that is
                                        // not selfApp goes straight to onLoginSuccess without a
                                        // turn result. A selfApp build with isBuy() equal to 1
                                        // skips the turn request. Any other isBuy value asks the
                                        // server first through requestVerifyTurn.
                                        if (selfApp()) {
                                            if (bn_userInfo.isBuy() == 1) {
                                                onLoginSuccessNoTurn(bn_userInfo, "login_mobile");
                                            } else {
                                                requestVerifyTurn(bn_userInfo, "login_mobile");
                                            }
                                        } else {
                                            onLoginSuccess(bn_userInfo, "login_mobile", null);
                                        }

                                    }

                                    protected void _onError(BN_Exception he) {
                                        ToastUtil.showShortToast(getActivity(), he.getErrorDesc());
                                    }
                                }, false, mLifeCycleEvents);
                    }else{
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.user_account_or_pwd_not_null));
                    }

                } else {
                    // In phone mode, validation of the number and the code happens inside
                    // loginWithPhoneCode.
                    loginWithPhoneCode(et_phone.getText().toString(), et_phone_code.getText().toString());
                }
                break;
            case R.id.tv_quick_register:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Register.class.getName(), ""));
                break;
            case R.id.tv_forgot_pwd:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Find_Pwd.class.getName(), ""));
                break;
            // This button is visible only in the HMS configuration, where huaweiApiClient has been
            // built.
            case R.id.iv_huawei:
                huaweiSignIn();
                break;
            case R.id.iv_weixin:
                // WEIXIN and QQ require their app to be installed, or only a toast is shown; SINA
                // is attempted without that check.
                if (umShareAPI.isInstall(getActivity(),SHARE_MEDIA.WEIXIN)) {
                    doThirdPartyAuth(SHARE_MEDIA.WEIXIN);
                }else{
                    ToastUtil.showShortToast(getActivity(),getResources().getString(R.string.no_install_weixin));
                }
                break;
            case R.id.iv_qq:
                if (umShareAPI.isInstall(getActivity(),SHARE_MEDIA.QQ)) {
                    doThirdPartyAuth(SHARE_MEDIA.QQ);
                }else{
                    ToastUtil.showShortToast(getActivity(),getResources().getString(R.string.no_install_qq));
                }
                break;
            case R.id.iv_sina:
                doThirdPartyAuth(SHARE_MEDIA.SINA);
                break;
            default:
                break;
        }
    }

    /**
     * The number is checked first and the code second, so an invalid number reports the number
     * error even when the code is also bad.
     */
    private void loginWithPhoneCode(String phone, String code) {
        if (AppUtil.isPhoneNumber(phone)) {
            // The code must pass AppUtil.isLengthGreaterThanThree before any request is sent.
            if (AppUtil.isLengthGreaterThanThree(code)) {
                loginWithPhone(phone, code);
            } else {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.code_error));
            }
        } else {
            ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
        }
    }

    private void loginWithPhone(String phone, String code) {
        // verifyToken pairs the code with the earlier send request; a code typed without a
        // successful send in this instance is sent with a null token.
        HM_ValidatePhone _hMLogin = new HM_ValidatePhone(phone, code, verifyToken);
        HttpRequests.loginWithoutPassword(getActivity(), _hMLogin, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object t) {
                handleLoginResult((BN_Register) t);
            }

            protected void handleLoginResult(BN_Register bn_userInfo) {
                // Stores the phone number as LOGIN_ACCOUNT, so it pre-fills both forms on the next
                // visit.
                appSharedPreferences.put("LOGIN_ACCOUNT",
                        et_phone.getText().toString());
                userSharedPreferences.put("ACCOUNT_NAME",
                        bn_userInfo.getName());
                // The literal no_pwd_login is matched again in onLoginSuccess and
                // onLoginSuccessNoTurn, where it makes goImprovePersonInfo jump to the main
                // screen.
                userSharedPreferences.put("LOGIN_TYPE",
                        "no_pwd_login");
                userSharedPreferences.put("S_USER_TOKEN",
                        bn_userInfo.getGuid());
                userSharedPreferences.put("isLogin",
                        true);
                userSharedPreferences.put("headImageUrl",
                        bn_userInfo.getFaceUrl());
                userSharedPreferences.put("nickName",
                        bn_userInfo.getNickName());
                userSharedPreferences.put("BALANCE",
                        bn_userInfo.getBalance());
                userSharedPreferences.put("DIST_BALANCE",
                        bn_userInfo.getDistillBalance());
                userSharedPreferences.put("hav_nickName",
                        bn_userInfo.isHavNickName());
                userSharedPreferences.put("THIRD_LOGIN",
                        bn_userInfo.isThird());
                userSharedPreferences.put("PWD_LOGIN",
                        bn_userInfo.isHavPwd());
                userSharedPreferences.put("HAV_PAY",
                        bn_userInfo.isHavPay());
                userSharedPreferences.put("ENCRYPT_USER_ID",
                        bn_userInfo.getEncryptUserID());
                userSharedPreferences.put("UNION_USER",bn_userInfo.isUnionUser());
                userSharedPreferences.put("IS_UNION",bn_userInfo.isUnion());
                userSharedPreferences.put("CITY_NAME",bn_userInfo.getCityName());
                userSharedPreferences.put("CAB_BUY",bn_userInfo.isBuy());
                if (selfApp()) {
                    if (bn_userInfo.isBuy() == 1) {
                        onLoginSuccessNoTurn(bn_userInfo, "no_pwd_login");
                    } else {
                        requestVerifyTurn(bn_userInfo, "no_pwd_login");
                    }
                } else {
                    onLoginSuccess(bn_userInfo, "no_pwd_login", null);
                }
            }

            protected void _onError(BN_Exception he) {
                ToastUtil.showShortToast(getActivity(), he.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * 设置七鱼客服的用户信息
     */
    protected void setUnicornUserInfo() {
        // Does nothing unless the inherited ISLOGIN flag is set. The values come from inherited
        // fields such as ENCRYPT_USER_ID, TOKEN, NICKNAME, MOBILE and HEAD_IMG, not from the
        // BN_Register just received.
        if (ISLOGIN) {
            YSFUserInfo userInfo = new YSFUserInfo();
            userInfo.userId = ENCRYPT_USER_ID;
            userInfo.authToken = TOKEN;
            List<BN_UNicorn> list = new ArrayList<>();
            BN_UNicorn nick = new BN_UNicorn();
            nick.setKey("real_name");
            nick.setValue(NICKNAME);
            BN_UNicorn phone = new BN_UNicorn();
            phone.setKey("mobile_phone");
            phone.setValue(MOBILE);
            // Only the phone entry is flagged hidden; the name and the avatar entries keep the
            // default.
            phone.setHidden(true);
            BN_UNicorn img = new BN_UNicorn();
            img.setKey("avatar");
            img.setValue( HEAD_IMG);
            list.add(nick);
            list.add(phone);
            list.add(img);
            // Serialised with Gson as a JSON array of three key/value objects, in the order name,
            // phone, avatar.
            userInfo.data = new Gson().toJson(list);
            Unicorn.setUserInfo(userInfo);
        }
    }

    /**
     * Finishes a login after the user preferences are written. It syncs the device, clears the
     * countdown marker in phone mode, posts login events, applies an optional verify-turn result,
     * may route to profile completion, and finally returns the token and closes the screen.
     */
    protected void onLoginSuccess(BN_Register bn_userInfo, String loginType, BN_VerifyTurn bn_verifyTurn) {
        // Fire-and-forget: both callbacks are empty, so a failed device sync neither blocks nor
        // reports anything.
        ApiClient.syncDevice(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
            }

            @Override
            protected void _onError(BN_Exception t) {
            }
        }, false, null);
        // After a phone-code login, the START flag is cleared so restoreCountdown will not resume
        // the countdown next time.
        if (!accountLoginMode) {
            countdownHandler.removeCallbacks(countdownRunnable);
            new PreferenceStore(getActivity(), "LOGIN_MOBILE")
                    .put("VERIFY_MOBILE_START", 0);
        }
        setUnicornUserInfo();
        // Other screens learn of the login through these three events, posted before any
        // navigation happens.
        EventBus.getDefault().post(new ET_Home_Live(ET_Home_Live.TASKID_HJ_LOGIN));
        EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE));
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO));
        // Only a successful requestVerifyTurn passes a non-null result. The old VERIFY_TURN is
        // read before it is overwritten so the two values can be compared.
        if (bn_verifyTurn!=null) {
            boolean app_verify_turn = appSharedPreferences.getBoolean("VERIFY_TURN", false);
            appSharedPreferences.put("VERIFY_TURN_REQUEST_SUCCESS", true);
            appSharedPreferences.put("VERIFY_TURN", bn_verifyTurn.isOpen());
            appSharedPreferences.put("VERIFY_TURN_MODULE", bn_verifyTurn.getModule());
            boolean needLogin = appSharedPreferences.getBoolean("isLogin", false);
            Log.i("needLogin", needLogin + "");
            // When the app preferences' isLogin is true, AC_Main is always restarted. Otherwise it
            // is restarted only if the turn value changed, for example stored false and server now
            // true.
            if (needLogin) {
                Intent intent = new Intent(getActivity(), AC_Main.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing AC_Main forward and drops the
                // screens above it, instead of stacking a second instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("VERIFY_TURN_NOTIFICATION", true);
                startActivity(intent);
            } else {
                Log.i("needLogin", app_verify_turn + "," + bn_verifyTurn.isOpen());
                if (app_verify_turn != bn_verifyTurn.isOpen()) {
                    Intent intent = new Intent(getActivity(), AC_Main.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("VERIFY_TURN_NOTIFICATION", true);
                    startActivity(intent);
                }
            }
        }
        // QQ, WX and WB logins with no mobile always go to profile completion. A mobile combined
        // with a closed turn result only gets a toast. HW and ZFB logins fall to the else branch.
        if (loginType.equals("QQ") || loginType.equals("WX") || loginType.equals("WB")) {
            if (bn_verifyTurn != null && !bn_verifyTurn.isOpen()) {
                if (TextUtils.isEmpty(bn_userInfo.getMobile())) {
                    goImprovePersonInfo(false);
                } else {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.not_support_third_login));
                }
            } else {
                if (TextUtils.isEmpty(bn_userInfo.getMobile())) {
                    goImprovePersonInfo(false);
                }
            }
        } else {
            // For the other login types, profile completion needs a first login and an explicit
            // closed turn result; with a null result it is skipped.
            if (bn_userInfo.isFirstLogin() && bn_verifyTurn != null && !bn_verifyTurn.isOpen()) {
                goImprovePersonInfo(loginType.equals("no_pwd_login"));
            }
        }
        // a caller that asked for a result (the H5 login plugin) gets the token
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("token", bn_userInfo.getGuid()));
        // The screen finishes after the result is set; an activity started above, such as profile
        // completion or AC_Main, remains.
        finishActivity();
    }

    /**
     * Variant of onLoginSuccess for the path that makes no turn request. It differs in how AC_Main
     * is restarted and in always resetting VERIFY_TURN to false.
     */
    protected void onLoginSuccessNoTurn(BN_Register bn_userInfo, String loginType) {
        // Marked successful up front, because no verify-turn request is made on this path.
        appSharedPreferences.put("VERIFY_TURN_REQUEST_SUCCESS", true);
        ApiClient.syncDevice(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
            }

            @Override
            protected void _onError(BN_Exception t) {
            }
        }, false, null);
        if (!accountLoginMode) {
            countdownHandler.removeCallbacks(countdownRunnable);
            new PreferenceStore(getActivity(), "LOGIN_MOBILE")
                    .put("VERIFY_MOBILE_START", 0);
        }
        setUnicornUserInfo();
        EventBus.getDefault().post(new ET_Home_Live(ET_Home_Live.TASKID_HJ_LOGIN));
        EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE));
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO));
        // Read before VERIFY_TURN is forced to false below, so a previously open turn still
        // restarts AC_Main this once.
        boolean app_verify_turn = appSharedPreferences.getBoolean("VERIFY_TURN", false);
        boolean needLogin = appSharedPreferences.getBoolean("isLogin", false);
        Log.i("needLogin", needLogin + "");
        if (needLogin) {
            Intent intent = new Intent(getActivity(), AC_Main.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("VERIFY_TURN_NOTIFICATION", true);
            startActivity(intent);
        } else if (app_verify_turn) {
            Intent intent = new Intent(getActivity(), AC_Main.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("VERIFY_TURN_NOTIFICATION", true);
            startActivity(intent);
        }
        // This path always leaves VERIFY_TURN false, whichever branch ran above.
        appSharedPreferences.put("VERIFY_TURN", false);
        // Unlike onLoginSuccess, a third-party login with a mobile always gets the toast here, and
        // every first login of another type goes to profile completion.
        if (loginType.equals("QQ") || loginType.equals("WX") || loginType.equals("WB")) {
            if (TextUtils.isEmpty(bn_userInfo.getMobile())) {
                goImprovePersonInfo(false);
            } else {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.not_support_third_login));
            }
        } else {
            if (bn_userInfo.isFirstLogin()) {
                goImprovePersonInfo(loginType.equals("no_pwd_login"));
            }
        }
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("token", bn_userInfo.getGuid()));
        finishActivity();
    }


    /**
     * Asks the server for the verify-turn setting before completing the login. Success and failure
     * both end in onLoginSuccess, with the result or with null.
     */
    protected void requestVerifyTurn(BN_Register bn_userInfo, String logintype) {
        // Runs before CITY_NAME is read for the request built below.
        getUserInfo();
        HM_VerifyTurn _hm = new HM_VerifyTurn(1, AppUtil.getVersionName(getActivity())
                , AppUtil.getMetaDataString(getActivity(), "UMENG_CHANNEL")
                , getResources().getString(R.string.app_type), CITY_NAME);
        // Cleared before the call; it becomes true again only inside onLoginSuccess, when a turn
        // result arrives.
        appSharedPreferences.put("VERIFY_TURN_REQUEST_SUCCESS", false);
        HttpRequests.verifyTurn(getActivity(), _hm, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object t) {
                handleVerifyTurn((BN_VerifyTurn) t);
            }

            protected void handleVerifyTurn(BN_VerifyTurn bn_verifyTurn) {
                onLoginSuccess(bn_userInfo, logintype, bn_verifyTurn);
            }

            @Override
            protected void _onError(BN_Exception he) {
                // An error still completes the login, only without a turn result, so VERIFY_TURN
                // and VERIFY_TURN_MODULE keep their previous values.
                appSharedPreferences.put("VERIFY_TURN_REQUEST_SUCCESS", false);
                onLoginSuccess(bn_userInfo, logintype, null);
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * jumpToMain is true only for first logins of type no_pwd_login; every other caller passes
     * false.
     */
    protected void goImprovePersonInfo(boolean jumpToMain) {
        Bundle _bundle = FG_Improve_PersonInfo.createArguments(jumpToMain);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Improve_PersonInfo.class.getName(), "", _bundle));
    }

    /**
     * Works in two steps: OAuth first, then, on completion with action 0, a profile fetch through
     * umAuthListener, which performs the server login.
     */
    private void doThirdPartyAuth(SHARE_MEDIA media) {
        umShareAPI.doOauthVerify(getActivity(), media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Logger.logInfo("login start", platform.name());
                // The loading dialog shown here is dismissed on completion, error or cancel.
                DialogManager.showLoading(getActivity());
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // 授权完成后再获取用户资料
                if (action == 0) {
                    // Dismissed before the profile fetch, because umAuthListener.onStart shows its
                    // own loading dialog.
                    DialogManager.dismissCurrentDialog();
                    umShareAPI.getPlatformInfo(getActivity(), media, umAuthListener);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Logger.logInfo("login", t.getMessage());
                DialogManager.dismissCurrentDialog();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                DialogManager.dismissCurrentDialog();
            }
        });
    }

    /**
     * Receives the profile data from the platform after OAuth. It turns that data into uid,
     * nickname and image URL and hands them to thirdPartyLogin.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            DialogManager.showLoading(getActivity());
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d("user info", "user info:" + (data != null ? data.keySet() : null));
            DialogManager.dismissCurrentDialog();
            // Each value defaults to an empty string when the platform data lacks the matching
            // key, or when the data is null.
            String third_uid = "";
            String third_nickName = "";
            String third_img_url = "";
            if (platform == SHARE_MEDIA.SINA) {
                if (data != null) {
                    // SINA returns its profile as one JSON string under "result", which Gson maps
                    // onto BN_ThirdLogin.
                    String newStr = data.get("result");
                    BN_ThirdLogin bn_thirdLogin = new Gson().fromJson(newStr, BN_ThirdLogin.class);
                    third_uid = bn_thirdLogin.getIdstr();
                    third_nickName = bn_thirdLogin.getScreen_name();
                    third_img_url = bn_thirdLogin.getProfile_image_url();
                }
            } else {
                if (data != null) {
                    // Keys are matched by name across platforms. Empty values never overwrite, and
                    // when both alias keys carry values, the one iterated later wins.
                    for (String key : data.keySet()) {
                        if (key.equals("screen_name") || key.equals("nickname")) {
                            if (!TextUtils.isEmpty(data.get(key))) {
                                third_nickName = data.get(key).toString();
                            }
                        } else if (key.equals("openid")) {
                            if (!TextUtils.isEmpty(data.get(key))) {
                                third_uid = data.get(key).toString();
                            }
                        } else if (key.equals("profile_image_url") || key.equals("headimgurl")) {
                            if (!TextUtils.isEmpty(data.get(key))) {
                                third_img_url = data.get(key).toString();
                            }
                        }
                    }
                }
            }
            // SINA maps to WB, QQ to QQ, ALIPAY to ZFB, and anything else to WX. For example, QQ
            // data holding only openid and screen_name yields thirdPartyLogin("QQ", openid,
            // screen_name, "").
            String loginType = platform == SHARE_MEDIA.SINA ? "WB" : platform == SHARE_MEDIA.QQ ? "QQ" : platform == SHARE_MEDIA.ALIPAY? "ZFB" : "WX";
            thirdPartyLogin(loginType, third_uid, third_nickName, third_img_url);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.i("share", action + t.getMessage());
            DialogManager.dismissCurrentDialog();
            Toast.makeText(getActivity(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            DialogManager.dismissCurrentDialog();
            Toast.makeText(getActivity(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Shared by the Umeng and HMS flows. loginType is one of WB, QQ, ZFB, WX or HW; it is sent to
     * the server and stored as LOGIN_TYPE.
     */
    protected void thirdPartyLogin(final String loginType, String third_uid, String third_nickName, String third_img_url) {
        HM_Third_Login _hMthirdLogin = new HM_Third_Login(third_uid,loginType,third_nickName,third_img_url);
        HttpRequests.thirdPartyLogin(getActivity(), _hMthirdLogin, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object t) {
                handleThirdLoginResult((BN_Register) t);
            }

            protected void handleThirdLoginResult(BN_Register bn_userInfo) {
                // No LOGIN_ACCOUNT is stored on this path, so the pre-filled account field keeps
                // the last password or phone-code login.
                userSharedPreferences
                        .put("ACCOUNT_NAME", bn_userInfo.getName());
                userSharedPreferences.put("LOGIN_TYPE",
                        loginType);
                userSharedPreferences.put("S_USER_TOKEN",
                        bn_userInfo.getGuid());
                userSharedPreferences.put("isLogin",
                        true);
                userSharedPreferences.put("headImageUrl",
                        bn_userInfo.getFaceUrl());
                userSharedPreferences.put("nickName",
                        bn_userInfo.getNickName());
                userSharedPreferences.put("BALANCE",
                        bn_userInfo.getBalance());
                userSharedPreferences.put("DIST_BALANCE",
                        bn_userInfo.getDistillBalance());
                userSharedPreferences.put("hav_nickName",
                        bn_userInfo.isHavNickName());
                userSharedPreferences.put("THIRD_LOGIN",
                        bn_userInfo.isThird());
                userSharedPreferences.put("PWD_LOGIN",
                        bn_userInfo.isHavPwd());
                userSharedPreferences.put("HAV_PAY",
                        bn_userInfo.isHavPay());
                userSharedPreferences.put("ENCRYPT_USER_ID",
                        bn_userInfo.getEncryptUserID());
                userSharedPreferences.put("UNION_USER",bn_userInfo.isUnionUser());
                userSharedPreferences.put("IS_UNION",bn_userInfo.isUnion());
                userSharedPreferences.put("CITY_NAME",bn_userInfo.getCityName());
                userSharedPreferences.put("CAB_BUY",bn_userInfo.isBuy());
                // Same routing as the account and phone paths; loginType is passed through
                // unchanged, which drives the third-party branches in the success handlers.
                if (selfApp()) {
                    if (bn_userInfo.isBuy() == 1) {
                        onLoginSuccessNoTurn(bn_userInfo, loginType);
                    } else {
                        requestVerifyTurn(bn_userInfo, loginType);
                    }
                } else {
                    onLoginSuccess(bn_userInfo, loginType, null);
                }
            }

            protected void _onError(BN_Exception he) {
                ToastUtil.showShortToast(getActivity(), he.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Releases the SDK, clears the launch guard, saves the countdown state for restoreCountdown,
     * stops the worker thread and disconnects the HMS client.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UMShareAPI.get(getActivity()).release();
        // Clearing the flag lets launch open the login screen again.
        LotteryApplication.getInstance().setInBackground(false);
        PreferenceStore _sp = new PreferenceStore(getActivity(), "LOGIN_MOBILE");
        Date date = new Date();
        long time = date.getTime();
        // Only a non-zero countdown is saved; when countdownSeconds is 0, the earlier stored time
        // and count stay as they were.
        if (countdownSeconds != 0) {
            _sp.put("VERIFY_MOBILE_DATE", time);
            _sp.put("VERIFY_MOBILE_COUNT", countdownSeconds);
        }
        countdownHandler.removeCallbacks(countdownRunnable);
        // Ends the worker loop within about one second, so it stops sending ticks to this view.
        countingDown = false;
        // The client exists only if the HMS branch of setupThirdLoginButtons ran.
        if (null != huaweiApiClient){
            huaweiApiClient.disconnect();
        }
    }

    /**
     * When registration completes elsewhere, this login screen closes as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_RegsiterOrLoginSpecailLogic event) {
        if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE) {
            finishActivity();
        }
    }

//华为登录
private HuaweiApiClient huaweiApiClient;
    /**
     * Extra key read from the resolution result in activityForResultHandler; a missing extra reads
     * as 0.
     */
    public static final String EXTRA_RESULT = "intent.extra.RESULT";

    /**
     * Request codes that activityForResultHandler tells apart; each HMS step launches its intent
     * with its own code.
     */
    private static final int REQUEST_RESOLVE_ERROR = 5000;
    private static final int REQUEST_HUAWEI_LOGIN = 5002;
    private static final int REQUEST_HUAWEI_AUTHORIZE = 5003;
    private static final int REQUEST_HUAWEI_SIGN_IN_RESOLVE = 5005;

    /**
     * Empty, so connecting does not start sign-in; after huaweiSignIn has had to connect, the user
     * must tap again.
     */
    @Override
    public void onConnected() {
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects only while the fragment is still attached to an activity.
        Log.i(TAG, "HuaweiApiClient 连接断开");
        if (getActivity() != null) {
            huaweiApiClient.connect();
        }
    }

    /**
     * Set when a resolution screen is shown and cleared when its result arrives, so repeated
     * failures do not stack resolution screens.
     */
    private boolean connectionErrorShown = false;

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (connectionErrorShown) return;

        HuaweiApiAvailability apiAvailability = HuaweiApiAvailability.getInstance();
        // Errors the user cannot resolve are ignored without any message.
        if (apiAvailability.isUserResolvableError(result.getErrorCode())) {
            Log.e("hmssdk", "onConnectionFailed");
            connectionErrorShown = true;
            // Copied to a final local so the posted runnable can use it.
            final int errorCode = result.getErrorCode();
            // 在主线程中弹出错误解决界面
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    HuaweiApiAvailability.getInstance().resolveError(getActivity(), errorCode, REQUEST_RESOLVE_ERROR);
                }
            });


        }

    }

    /**
     * If the client is not connected, this only starts a connection and returns, so no sign-in
     * happens on that tap.
     */
    private void huaweiSignIn() {
        if (!huaweiApiClient.isConnected()) {
            Log.i(TAG, "登录帐号失败，原因：HuaweiApiClient未连接");
            huaweiApiClient.connect();
        } else {
            HuaweiId.HuaweiIdApi.signIn(huaweiApiClient).setResultCallback(new HuaweiSignInCallback());
        }
    }

    /**
     * Maps the HMS sign-in result to the next step: success goes to thirdPartyLogin as HW; status
     * codes 2001, 2002 and 2004 launch the intent they carry with a different request code, which
     * activityForResultHandler matches; 2005 and any other code end with no action and no message.
     */
    private class HuaweiSignInCallback implements ResultCallback {
        @Override
        public void onResult(Object signInResult) {
            onSignInResult((SignInResult) signInResult);
        }

        public void onSignInResult(SignInResult result) {
            Log.i("loginPage result", result.isSuccess() + "," + result.getStatus().getStatusCode());
            if (result.isSuccess()) {
                SignInHuaweiId huaweiId = result.getSignInHuaweiId();
                Log.i(TAG, "登录成功");
                thirdPartyLogin("HW", huaweiId.getOpenId(), huaweiId.getDisplayName(), huaweiId.getPhotoUrl());
            } else if (result.getStatus().getStatusCode() == 2001) {
                Log.i(TAG, "帐号未登录");
                Intent intent = result.getData();
                if (intent != null) {
                    startActivityForResult(intent, REQUEST_HUAWEI_LOGIN);
                }
            } else if (result.getStatus().getStatusCode() == 2002) {
                Log.i(TAG, "帐号已登录，需要用户授权");
                Intent intent = result.getData();
                if (intent != null) {
                    startActivityForResult(intent, REQUEST_HUAWEI_AUTHORIZE);
                }
            } else if (result.getStatus().getStatusCode() == 2004) {
                Intent intent = result.getData();
                if (intent != null) {
                    startActivityForResult(intent, REQUEST_HUAWEI_SIGN_IN_RESOLVE);
                }
            } else if (result.getStatus().getStatusCode() == 2005) {
            }
        }
    }

}
