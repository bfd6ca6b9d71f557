/*
 * Shows a three-step red-packet dialog: an amount teaser, a phone and SMS-code form, and a result
 * panel with a list and a link to set a login password. The amount and list come from a
 * BN_HomeHBBody passed through createArguments and read in createContentView, which builds every
 * view in initViews. Sending a code starts a 60-second countdown: a background thread posts a
 * message each second to countdownHandler, which decrements countdownSeconds and relabels the send
 * button until it reaches zero. onDismiss saves the remaining seconds with a timestamp in the
 * VERIFY_MOBILE_2 store so initViews can resume the countdown on the next opening. A successful
 * code login stores the account in preferences, switches to step three and notifies other screens
 * through EventBus.
 */
package com.garrarel.lottery.activity.tab;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.NetworkUtil;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api.system.ApiClient;
import com.garrarel.lottery.activity.FG_Dialog_Base;
import com.garrarel.lottery.activity.my.personinfo.FG_Setting_Pwd;
import com.garrarel.lottery.activity.my.register.BN_Register;
import com.garrarel.lottery.activity.tab.adapter.HomeHbAdapter;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.garrarel.lottery.bean.home.BN_HomeHBBody;
import com.garrarel.lottery.bean.httpparams.HM_ValidatePhone;
import com.garrarel.lottery.bean.live.ET_Home_Live;
import com.garrarel.lottery.bean.unicorn.BN_UNicorn;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FG_HB_Dialog extends FG_Dialog_Base implements View.OnClickListener {

    View registerView;//注册按钮

    TextView tvMoney1;//第一步骤金额
    View closeView1;//第一步骤关闭
    FrameLayout stepOneLayout;//第一步骤布局

    TextView tvMoney2;//第二步骤金额
    EditText phoneInput;//输入手机号
    EditText codeInput;//输入验证码
    TextView checkCodeView;//验证码获取
    /**
     * Token returned by the most recent successful code request; loginWithPhoneCode sends it with
     * the phone and code, so logging in before a send passes null.
     */
    protected String verifyToken;
    ImageView quickGetView;//登录按钮
    View closeView2;//第二步骤关闭
    FrameLayout stepTwoLayout;//第二步骤布局

    TextView tvMoney3;//第三步骤金额
    ImageView toBuyView;//前去购彩
    ListView hbListView;//列表
    TextView setLoginPwdView;//设置密码
    View closeView3;//第三步骤关闭按钮
    FrameLayout stepThreeLayout;//第三步骤布局
    BN_HomeHBBody hbBody;
    HomeHbAdapter hbAdapter;

    /**
     * Prefix of the button label during the countdown; the handler appends the seconds and a
     * closing parenthesis to it.
     */
    String resendCountdownFormat;
    String fetchCodeText;

    PreferenceStore garraRelPrefs;
    PreferenceStore userInfoPrefs;//登录相关信息

    /**
     * Stores the body under "homeHB", the key createContentView reads back; the dialog needs these
     * arguments because initViews dereferences the body without a null check.
     */
    public static Bundle createArguments(BN_HomeHBBody hb) {
        Bundle arg = new Bundle();
        arg.putSerializable("homeHB", hb);
        return arg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flag read by FG_Dialog_Base; set after super.onCreate so it is in place before the
        // dialog and its content are built.
        this.fullScreen = true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Persists an unfinished countdown so the next opening can subtract the elapsed time. A
        // value of zero means no countdown is pending, so nothing is written then and older saved
        // values stay.
        PreferenceStore mPrefs = new PreferenceStore(getActivity(), "VERIFY_MOBILE_2");
        Date nowTime = new Date();
        long lNowTime = nowTime.getTime();
        if (countdownSeconds != 0) {
            mPrefs.put("VERIFY_MOBILE_DATE", lNowTime);
            mPrefs.put("VERIFY_MOBILE_COUNT", countdownSeconds);
        }
        // Clearing countdownRunning makes the background loop exit after its current one-second
        // sleep, so no further ticks reach the handler once the dialog is gone.
        countdownHandler.removeCallbacks(countdownRunnable);
        countdownRunning = false;
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Re-centres the window and stretches it to the full screen width; the height stays as the
        // base dialog set it.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return dialog;
    }

    @Override
    protected View createContentView() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // hbBody stays null when no arguments were given, which initViews does not tolerate.
            hbBody = (BN_HomeHBBody) bundle.getSerializable("homeHB");
        }
        View decorView = View.inflate(getActivity(), R.layout.fg_home_hb, null);
        initViews(decorView);
        return decorView;
    }

    private void initViews(View view) {
        // Both labels are cached once because the countdown handler reads them on every tick.
        fetchCodeText = getResources().getString(R.string.fetch_check_code);
        resendCountdownFormat = getResources().getString(R.string.after_second_send_verification_code);

        garraRelPrefs = new PreferenceStore(getActivity(), "garraRel");
        userInfoPrefs = new PreferenceStore(getActivity(), "USER_INFO");

        registerView = view.findViewById(R.id.view_register);
        tvMoney1 = (TextView) view.findViewById(R.id.tv_hb_money_1);
        closeView1 = view.findViewById(R.id.view_1_close);
        stepOneLayout = (FrameLayout) view.findViewById(R.id.fl_hb_step_1);

        tvMoney2 = (TextView) view.findViewById(R.id.tv_hb_money_2);
        phoneInput = (EditText) view.findViewById(R.id.et_phone);
        codeInput = (EditText) view.findViewById(R.id.et_code);
        checkCodeView = (TextView) view.findViewById(R.id.tv_check_code);
        quickGetView = (ImageView) view.findViewById(R.id.iv_quick_get);
        closeView2 = view.findViewById(R.id.view_2_close);
        stepTwoLayout = (FrameLayout) view.findViewById(R.id.fl_hb_step_2);

        tvMoney3 = (TextView) view.findViewById(R.id.tv_hb_money_3);
        toBuyView = (ImageView) view.findViewById(R.id.iv_to_buy);
        hbListView = (ListView) view.findViewById(R.id.lv_hb);
        setLoginPwdView = (TextView) view.findViewById(R.id.tv_set_login_pwd);
        closeView3 = view.findViewById(R.id.view_3_close);
        stepThreeLayout = (FrameLayout) view.findViewById(R.id.fl_hb_step_3);

        // Colours and underlines the last six characters of hb_title_8, the part acting as the
        // password link; the string must have at least six characters or setSpan throws.
        String result = getResources().getString(R.string.hb_title_8);
        SpannableStringBuilder wordtoSpan = new SpannableStringBuilder(result);
        wordtoSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_16)), result.length() - 6, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new UnderlineSpan(), result.length() - 6, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setLoginPwdView.setText(wordtoSpan);

        // A missing amount falls back to 10; a present one is truncated, so 12.8 shows as 12 in
        // all three step views.
        Double hbDou = hbBody.getHBMoney();
        int hbInt = 10;
        if (hbDou != null) {
            hbInt = hbDou.intValue();
        }
        tvMoney1.setText(String.valueOf(hbInt));
        tvMoney2.setText(getResources().getString(R.string.hb_title_9, String.valueOf(hbInt)));
        tvMoney3.setText(String.valueOf(hbInt));

        GradientDrawable push_close_ov_shape = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0, 22);
        phoneInput.setBackgroundDrawable(push_close_ov_shape);

        GradientDrawable push_close_up_shape = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0, 22);
        codeInput.setBackgroundDrawable(push_close_up_shape);

        GradientDrawable push_open_shape = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_16), getResources().getColor(R.color.color_16), 0, 18);
        checkCodeView.setBackgroundDrawable(push_open_shape);

        hbAdapter = new HomeHbAdapter(getActivity());
        hbListView.setAdapter(hbAdapter);
        // The list in step three is filled up front even though that step stays hidden until login
        // succeeds.
        hbAdapter.setData(hbBody.getArr());

        closeView1.setOnClickListener(this);
        checkCodeView.setOnClickListener(this);
        quickGetView.setOnClickListener(this);
        closeView2.setOnClickListener(this);
        toBuyView.setOnClickListener(this);
        setLoginPwdView.setOnClickListener(this);
        closeView3.setOnClickListener(this);
        registerView.setOnClickListener(this);

        // Starts with the send button enabled; the restore below may disable it again.
        setSendButtonEnabled(true);
        // 恢复上次关闭时未结束的倒计时
        PreferenceStore mPrefs = new PreferenceStore(getActivity(), "VERIFY_MOBILE_2");
        // Missing keys read as 0, so with no saved state the elapsed time is huge and no countdown
        // is resumed.
        long saveTime = mPrefs.getLong("VERIFY_MOBILE_DATE", 0L);
        int countSecond = mPrefs.getInt("VERIFY_MOBILE_COUNT", 0);
        Date nowTime = new Date();
        long lNowTime = nowTime.getTime();
        // Elapsed whole seconds since the dialog was last dismissed with a countdown running.
        long v = (lNowTime - saveTime) / 1000;
        // VERIFY_MOBILE_START is 1 only after a sign-up code was sent and before a login succeeds.
        // Example: 40 seconds saved and reopened 15 seconds later gives 25, inside the open range
        // 0 to 60, so the button stays disabled and counting resumes at 25; reopened 50 seconds
        // later gives -10 and nothing resumes.
        if (mPrefs.getInt("VERIFY_MOBILE_START", 0) == 1) {
            if ((countSecond - (int) v) < 60 && ((countSecond - (int) v) > 0)) {
                setSendButtonEnabled(false);
                countdownSeconds = countSecond - (int) v;
                // The loop runs because countdownRunning starts out true on a fresh instance.
                new Thread(countdownRunnable).start();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Every close button and the buy button simply dismiss, which also saves any running
            // countdown through onDismiss.
            case R.id.view_1_close:
            case R.id.view_2_close:
            case R.id.iv_to_buy:
            case R.id.view_3_close:
                dismiss();
                break;
            // Moves from the teaser to the phone form by hiding steps one and three.
            case R.id.view_register:
                stepOneLayout.setVisibility(View.GONE);
                stepTwoLayout.setVisibility(View.VISIBLE);
                stepThreeLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_check_code:
                // Invalid numbers get a toast; with no network nothing is sent and no message is
                // shown.
                if (AppUtil.isPhoneNumber(phoneInput.getText().toString())) {
                    if (NetworkUtil.isNetworkAvailable(getActivity())) {
                        // Requests a code of type 1 for this phone; the callbacks below run once
                        // the request completes.
                        HttpRequests.sendPhoneCode(getActivity(), phoneInput.getText().toString(),
                                1, "", new HttpSubscriber(getActivity()) {
                                    @Override
                                    protected void _onNext(Object o) {
                                        String token = (String) o;
                                        onCodeSent(token);
                                    }

                                    protected void onCodeSent(String token) {
                                        // Stores the token for login, restarts the countdown at 60
                                        // and marks it started in VERIFY_MOBILE_2 so a dismissal
                                        // mid-count can be resumed.
                                        verifyToken = token;
                                        countdownSeconds = 60;
                                        countdownRunning = true;
                                        setSendButtonEnabled(false);
                                        new PreferenceStore(getActivity(), "VERIFY_MOBILE_2").put("VERIFY_MOBILE_START", 1);
                                        new Thread(countdownRunnable).start();
                                    }

                                    @Override
                                    protected void _onError(BN_Exception e) {
                                        // Only error code -1 gets a message, the not_new_user
                                        // text; other failures show nothing and leave the button
                                        // enabled.
                                        if (e.getErrorCode() == -1) {
                                            ToastUtil.showShortToast(FG_HB_Dialog.this.getActivity(), getResources().getString(R.string.not_new_user));
                                        }
                                    }
                                }, false, null);
                    }
                } else {
                    ToastUtil.showShortToast(getActivity(),
                            getResources().getString(R.string.user_phone_not_true));
                }
                break;
            case R.id.iv_quick_get:
                checkPhoneAndCode(phoneInput.getText().toString(), codeInput.getText().toString());
                break;
            case R.id.tv_set_login_pwd:
                // Opens the password settings screen inside the generic container activity, then
                // closes this dialog.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Setting_Pwd.class.getName(), ""));
                dismiss();
                break;
        }
    }

    private void checkPhoneAndCode(String phoneNum, String code) {
        // The phone must pass isPhoneNumber and the code isLengthGreaterThanThree before any
        // request is made; each failure gets its own toast.
        if (AppUtil.isPhoneNumber(phoneNum)) {
            if (AppUtil.isLengthGreaterThanThree(code)) {
                loginWithPhoneCode(phoneNum, code);
            } else {
                ToastUtil.showShortToast(getActivity(),
                        getResources().getString(R.string.code_error));
            }
        } else {
            ToastUtil.showShortToast(getActivity(),
                    getResources().getString(R.string.user_phone_not_true));
        }
    }

    private void loginWithPhoneCode(String mobile, String verifyCode) {
        // Bundles phone, code and the token from the last code request for the password-free login
        // call.
        HM_ValidatePhone validate = new HM_ValidatePhone(mobile, verifyCode, verifyToken);
        HttpRequests.loginWithoutPassword(getActivity(), validate,
                new HttpSubscriber(getActivity(), true) {
                    @Override
                    protected void _onNext(Object o) {
                        BN_Register register = (BN_Register) o;
                        saveLoginInfo(register);
                    }

                    protected void saveLoginInfo(BN_Register register) {
                        // Success swaps to step three, then stores the login account in the
                        // garraRel store and every profile field in USER_INFO before
                        // onLoginSuccess reads some of them back.
                        stepOneLayout.setVisibility(View.GONE);
                        stepTwoLayout.setVisibility(View.GONE);
                        stepThreeLayout.setVisibility(View.VISIBLE);
                        garraRelPrefs.put("LOGIN_ACCOUNT", phoneInput.getText().toString());
                        userInfoPrefs.put("ACCOUNT_NAME", register.getName());
                        // Marks this session as a password-free login; the same value is passed to
                        // onLoginSuccess.
                        userInfoPrefs.put("LOGIN_TYPE", "no_pwd_login");
                        userInfoPrefs.put("S_USER_TOKEN", register.getGuid());
                        userInfoPrefs.put("isLogin", true);
                        userInfoPrefs.put("headImageUrl", register.getFaceUrl());
                        userInfoPrefs.put("nickName", register.getNickName());
                        userInfoPrefs.put("BALANCE", register.getBalance());
                        userInfoPrefs.put("DIST_BALANCE", register.getDistillBalance());
                        userInfoPrefs.put("hav_nickName", register.isHavNickName());
                        userInfoPrefs.put("THIRD_LOGIN", register.isThird());
                        userInfoPrefs.put("PWD_LOGIN", register.isHavPwd());
                        userInfoPrefs.put("HAV_PAY", register.isHavPay());
                        userInfoPrefs.put("ENCRYPT_USER_ID", register.getEncryptUserID());
                        userInfoPrefs.put("UNION_USER", register.isUnionUser());
                        userInfoPrefs.put("CITY_NAME", register.getCityName());
                        onLoginSuccess(register, "no_pwd_login");
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        // Login failures show the server's error description as a toast and leave
                        // the form on step two.
                        ToastUtil.showShortToast(FG_HB_Dialog.this.getActivity(), e.getErrorDesc());
                    }
                }, false, null);
    }

    protected void onLoginSuccess(BN_Register register, String loginType) {
        // The device sync request is fired without handling its result or its errors.
        ApiClient.syncDevice(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
            }

            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, null);
        // Resetting VERIFY_MOBILE_START to 0 stops initViews from resuming a saved countdown once
        // the user is logged in.
        countdownHandler.removeCallbacks(countdownRunnable);
        PreferenceStore mPrefs = new PreferenceStore(getActivity(), "VERIFY_MOBILE_2");
        mPrefs.put("VERIFY_MOBILE_START", 0);
        // Runs after saveLoginInfo has written isLogin and the profile fields, which this call
        // reads.
        syncUnicornUserInfo();
        // Three events tell other screens that login finished and that personal info should be
        // fetched.
        EventBus.getDefault().post(new ET_Home_Live(ET_Home_Live.TASKID_HJ_LOGIN));
        EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE));
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO));
    }

    /**
     * 同步 七鱼客服用户信息
     **/
    protected void syncUnicornUserInfo() {
        // Does nothing unless USER_INFO says the user is logged in; missing values default to
        // empty strings.
        boolean isLogin = userInfoPrefs.getBoolean("isLogin", false);
        String sUserToken = userInfoPrefs.getString("S_USER_TOKEN", "");
        String headImageUrl = userInfoPrefs.getString("headImageUrl", "");
        String nickName = userInfoPrefs.getString("nickName", "");
        String userId = userInfoPrefs.getString("ENCRYPT_USER_ID", "");

        // saveLoginInfo does not write "mobile", so the empty default is sent when no earlier
        // value was stored.
        String mobile = userInfoPrefs.getString("mobile", "");
        if (isLogin) {
            YSFUserInfo userInfo = new YSFUserInfo();
            userInfo.userId = userId;
            userInfo.authToken = sUserToken;
            // Builds a JSON array of key and value entries for the customer service SDK: real
            // name, a hidden mobile phone and the avatar URL, in that order.
            List<BN_UNicorn> tmp = new ArrayList<BN_UNicorn>();
            BN_UNicorn nick_name = new BN_UNicorn();
            nick_name.setKey("real_name");
            nick_name.setValue(nickName);
            BN_UNicorn phone_number = new BN_UNicorn();
            phone_number.setKey("mobile_phone");
            phone_number.setValue(mobile);
            phone_number.setHidden(true);
            BN_UNicorn head_image = new BN_UNicorn();
            head_image.setKey("avatar");
            head_image.setValue(headImageUrl);
            tmp.add(nick_name);
            tmp.add(phone_number);
            tmp.add(head_image);
            Gson gson = new Gson();
            String s = gson.toJson(tmp);
            userInfo.data = s;
            // Hands the user id, token and JSON data to the Unicorn SDK.
            Unicorn.setUserInfo(userInfo);
        }
    }

    protected void sendResetCode() {
        if (AppUtil.isPhoneNumber(phoneInput.getText().toString())) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                // Same flow as the sign-up send, but with type 4, and it does not set
                // VERIFY_MOBILE_START, so a countdown from here is not resumed after dismissal.
                HttpRequests.sendPhoneCode(getActivity(), phoneInput.getText().toString(), 4, "", new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object o) {
                        String token = (String) o;
                        onCodeSent(token);
                    }

                    protected void onCodeSent(String token) {
                        verifyToken = token;
                        countdownSeconds = 60;
                        countdownRunning = true;
                        setSendButtonEnabled(false);
                        new Thread(countdownRunnable).start();
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        // On failure the countdown flag is cleared and the button re-enabled so
                        // the user can retry at once; the server description is shown.
                        countdownRunning = false;
                        setSendButtonEnabled(true);
                        ToastUtil.showShortToast(FG_HB_Dialog.this.getActivity(), e.getErrorDesc());
                    }
                }, false, null);
            }
        } else {
            ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
        }
    }

    /**
     * Remaining countdown seconds, shared by the handler, onDismiss and the restore in initViews.
     */
    private int countdownSeconds = 0;
    /**
     * Starts true so a thread started from the restore path loops without setting it; the send
     * callbacks set it true themselves.
     */
    private boolean countdownRunning = true;
    private static final int MSG_COUNTDOWN = 3;
    /**
     * Created with no Looper argument, so it is bound to the thread that builds the dialog and
     * touches views only there, while the counting thread only sends messages.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    try {
                        // Each message takes one second off. At 60 the first tick, sent at once by
                        // the thread, shows the prefix followed by "59)".
                        countdownSeconds--;
                        if (countdownSeconds <= 0) {
                            // At zero the button returns to its enabled style and label, and
                            // countdownRunning is cleared so the thread stops; this is skipped if
                            // the dialog is already detached.
                            if (null != checkCodeView && null != getActivity()) {
                                setSendButtonEnabled(true);
                                if (!TextUtils.isEmpty(fetchCodeText)) {
                                    checkCodeView.setText(fetchCodeText);
                                }
                                countdownRunning = false;
                            }
                        } else {
                            if (null != checkCodeView) {
                                checkCodeView.setText(resendCountdownFormat
                                        + countdownSeconds + ")");
                            }
                        }
                    } catch (Exception e) {
                        // Errors during a tick are only printed, so a failed update does not crash
                        // the handler.
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Posts a tick immediately, then once per second until countdownRunning is cleared by
            // the handler, onDismiss or a send error.
            while (countdownRunning) {
                countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
                try {
                    // An interruption is only printed and the loop carries on, so the thread stops
                    // only when the flag is cleared.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    //发送的验证码
    protected void setSendButtonEnabled(boolean send) {
        // Skipped when the fragment is not attached, since the drawables and colours need its
        // resources.
        try {
            if (getActivity() != null) {
                if (send) {
                    // Enabled style: color_16 background, same as set in initViews, with color_02
                    // text.
                    GradientDrawable push_open_shape = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_16), getResources().getColor(R.color.color_16), 0, 18);
                    checkCodeView.setEnabled(true);
                    checkCodeView.setBackgroundDrawable(push_open_shape);
                    checkCodeView.setTextColor(getResources().getColor(R.color.color_02));
                } else {
                    // Disabled style uses color_05 and color_03 and greys the text to color_03,
                    // and the view stops taking clicks.
                    GradientDrawable push_open_shape = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_03), 0, 18);
                    checkCodeView.setEnabled(false);
                    checkCodeView.setBackgroundDrawable(push_open_shape);
                    checkCodeView.setTextColor(getResources().getColor(R.color.color_03));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
