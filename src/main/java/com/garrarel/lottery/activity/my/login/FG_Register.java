/*
 * Handles phone-number registration: the user requests an SMS code, types it with a password, and
 * the fragment submits the three values plus the token returned by the code request, then stores
 * the login state and closes. The fetch-code button is locked by a 60-second countdown, which a
 * worker thread drives by posting one message per second to countdownHandler. onDestroyView saves
 * the remaining seconds and a timestamp to the VERIFY_MOBILE preference store, so initViews can
 * resume the countdown when the screen is reopened. Layouts and colors depend on
 * LotteryBetUtils.isSpecialAppType. After registering, selfApp() builds wait for verifyTurn before
 * posting events and finishing, while other builds do both at once.
 */
package com.garrarel.lottery.activity.my.login;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.NetworkUtil;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.AC_Main;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.my.FG_Improve_PersonInfo;
import com.garrarel.lottery.activity.my.register.BN_Register;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api.system.ApiClient;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.garrarel.lottery.bean.home.BN_VerifyTurn;
import com.garrarel.lottery.bean.home.hm.HM_VerifyTurn;
import com.garrarel.lottery.bean.httpparams.HM_SendPhoneCode;
import com.garrarel.lottery.customview.ClearEditText;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Fields such as mHeadViewRelativeLayout, appSharedPreferences, userSharedPreferences,
 * mLifeCycleEvents, TOKEN and CITY_NAME are not declared here and are inherited through
 * FG_GarrarelBase.
 */
public class FG_Register extends FG_GarrarelBase {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_phone_code)
    ClearEditText et_phone_code;
    @BindView(R.id.tv_fetch_code)
    TextView tv_fetch_code;
    @BindView(R.id.et_login_pwd)
    ClearEditText et_login_pwd;
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.iv_selected)
    ImageView iv_selected;
    @BindString(R.string.fetch_check_code)
    String getVerificationCode;
    @BindString(R.string.after_second_send_verification_code)
    String afterSecondSendVerificationCode;
    /**
     * Holds the token returned by the send-code request, and doRegister passes it with the typed
     * code; it stays null until a code request succeeds.
     */
    protected String verifyId;
    /**
     * Tracks whether iv_eye currently shows the password in plain text.
     */
    private boolean passwordVisible = false;
    /**
     * Starts accepted; iv_selected toggles it, and only the fetch-code click checks it.
     */
    protected boolean protocolAccepted = true;

    @BindView(R.id.ll_give_money)
    LinearLayout ll_give_money;
    @BindView(R.id.tv_give_money)
    TextView tv_give_money;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.ll_phone_code)
    LinearLayout ll_phone_code;
    @BindView(R.id.ll_login_pwd)
    LinearLayout ll_login_pwd;
    /**
     * createContentView must run first because it binds the views that initViews and loadGiveMoney
     * then use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = createContentView(container);
        initViews();
        loadGiveMoney();
        return view;
    }

    /**
     * Picks the layout by app type; the two layouts must both contain every view bound above, or
     * binding fails for that type.
     */
    protected View createContentView(ViewGroup container) {
        return LotteryBetUtils.isSpecialAppType(getActivity()) ? addChildView(bindView(
                R.layout.fg_register_new, container), "") : addChildView(bindView(
                R.layout.fg_register, container), "");
    }

    /**
     * selfApp() builds send refer 0 and other builds send -2.
     */
    private void loadGiveMoney() {
        int refer = selfApp() ? 0 : -2;
        HttpRequests.givePresentMoney(getActivity(), refer, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                // The response object must be a Double, or this cast throws.
                onGiveMoney((Double) o);
            }

            protected void onGiveMoney(Double o) {
                // String.valueOf prints the Double as is, so a value of 5 shows as "5.0".
                tv_give_money.setText(String.valueOf(o));
            }

            // Failures are ignored, so the text keeps whatever the layout set.
            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);

    }

    /**
     * Makes the give-money row visible, then hides it again at the end when the stored VERIFY_TURN
     * flag is true.
     */
    protected void initViews() {
        ll_give_money.setVisibility(View.VISIBLE);
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        if (!LotteryBetUtils.isSpecialAppType(getActivity())) {
            // One drawable instance is shared as the background of all three input rows.
            GradientDrawable gdRC = ShapeHelper.createRoundedDrawable(getActivity(),
                    ShapeHelper.ShapeType.RECTANGLE, (getResources().getColor(R.color.color_05)),
                    getResources().getColor(R.color.color_04), (float) 0.5, 5);
            ll_phone.setBackgroundDrawable(gdRC);
            ll_phone_code.setBackgroundDrawable(gdRC);
            ll_login_pwd.setBackgroundDrawable(gdRC);

            GradientDrawable gdClick = ShapeHelper.createRoundedDrawable(getActivity(),
                    ShapeHelper.ShapeType.RECTANGLE, (getResources().getColor(R.color.color_05)),
                    getResources().getColor(R.color.color_06), (float) 0.5, 5);
            tv_fetch_code.setBackgroundDrawable(gdClick);
        }

        // Starts in the enabled state; the block below disables it again if a saved countdown is
        // still running.
        setFetchCodeState(true);

        PreferenceStore ps = new PreferenceStore(getActivity(), "VERIFY_MOBILE");
        long recodeTime = ps.getLong("VERIFY_MOBILE_DATE", 0);
        int recodetimelong = ps.getInt("VERIFY_MOBILE_COUNT", 0);
        // Whole seconds since the last save, e.g. a save 12.7 s ago gives 12.
        int datelong = (int) ((new Date().getTime() - recodeTime) / 1000);

        // Resumes only if a code was sent and not finished (START is 1) and the saved count minus
        // elapsed time is between 1 and 59. Example: count 45 saved 10 s ago leaves 35, so the
        // countdown restarts at 35; saved 50 s ago leaves -5, so the button stays enabled.
        if (ps.getInt("VERIFY_MOBILE_START", 0) == 1
                && recodetimelong - datelong < 60
                && recodetimelong - datelong > 0) {
            setFetchCodeState(false);

            countdownCounts = recodetimelong - datelong;
            // countdownRunFlag is not reset here; it keeps its initial true for a fresh fragment.
            countdownThread = new Thread(countdownRunnable);
            countdownThread.start();
        }

        if (appSharedPreferences.getBoolean("VERIFY_TURN", false)) {
            ll_give_money.setVisibility(View.GONE);
        }
    }

    /**
     * Each flag is true when its field is non-empty; no length or format check happens until the
     * register click.
     */
    private boolean phoneFilled, codeFilled, passwordFilled;

    /**
     * The three text watchers differ only in which flag they set; each one refreshes the register
     * button afterwards.
     */
    @OnTextChanged(R.id.et_phone)
    void onTextChanged(CharSequence text, int index, int oldCount, int newCount) {
        if (TextUtils.isEmpty(text)) {
            phoneFilled = false;
        } else
            phoneFilled = true;
        updateRegisterButton();
    }

    @OnTextChanged(R.id.et_phone_code)
    void textChangeCode(CharSequence text, int index, int oldCount, int newCount) {
        if (TextUtils.isEmpty(text)) {
            codeFilled = false;
        } else
            codeFilled = true;
        updateRegisterButton();
    }

    @OnTextChanged(R.id.et_login_pwd)
    void textChangePassword(CharSequence text, int index, int oldCount, int newCount) {
        if (TextUtils.isEmpty(text)) {
            passwordFilled = false;
        } else
            passwordFilled = true;
        updateRegisterButton();
    }

    /**
     * Only special app types restyle the button; the button is never disabled, so the register
     * click rechecks the flags itself.
     */
    protected void updateRegisterButton() {
        if(LotteryBetUtils.isSpecialAppType(getActivity())){
            if (phoneFilled && codeFilled && passwordFilled) {
                btn_register.setBackgroundResource(R.drawable.loginbt);
                btn_register.setTextColor(getResources().getColor(R.color.color_05));
            } else {
                btn_register.setBackgroundResource(R.drawable.loginbts);
                btn_register.setTextColor(getResources().getColor(R.color.color_03));
            }
        }
    }

    /**
     * Passing true enables the code button in its normal colors, and passing false disables it in
     * color_03. Non-special types also get a new rounded border in the matching color.
     */
    protected void setFetchCodeState(boolean bNormal) {
        if (bNormal) {
            if (!LotteryBetUtils.isSpecialAppType(getActivity())) {
                GradientDrawable gdClick = ShapeHelper.createRoundedDrawable(getActivity(),
                        ShapeHelper.ShapeType.RECTANGLE, (getResources().getColor(R.color.color_05)),
                        getResources().getColor(R.color.color_06), (float) 0.5, 5);
                tv_fetch_code.setBackgroundDrawable(gdClick);
                tv_fetch_code.setTextColor(getResources().getColor(R.color.color_06));
            } else {
                tv_fetch_code.setTextColor(getResources().getColor(R.color.color_02));
            }
            tv_fetch_code.setEnabled(true);
        } else {
            if (!LotteryBetUtils.isSpecialAppType(getActivity())) {
                GradientDrawable gdClick = ShapeHelper.createRoundedDrawable(getActivity(),
                        ShapeHelper.ShapeType.RECTANGLE, (getResources().getColor(R.color.color_05)),
                        getResources().getColor(R.color.color_03), (float) 0.5, 5);
                tv_fetch_code.setBackgroundDrawable(gdClick);
                tv_fetch_code.setTextColor(getResources().getColor(R.color.color_03));
            } else {
                tv_fetch_code.setTextColor(getResources().getColor(R.color.color_03));
            }
            tv_fetch_code.setEnabled(false);
        }
    }

    /**
     * START is reset to 0 so a later register screen does not resume this countdown before the
     * activity finishes.
     */
    protected void finishRegister() {
        countdownHandler.removeCallbacks(countdownRunnable);
        PreferenceStore ps = new PreferenceStore(getActivity(), "VERIFY_MOBILE");
        ps.put("VERIFY_MOBILE_START", 0);
        finishActivity();
    }

    /**
     * The tv_fetch_code case checks protocol acceptance, phone format and network in that order;
     * only the first two give a toast on failure.
     */
    @OnClick({R.id.iv_close, R.id.tv_fetch_code, R.id.iv_eye, R.id.iv_selected, R.id.btn_register, R.id.ll_service_protocl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close: {
                finishActivity();
            }
            break;
            case R.id.tv_fetch_code: {
                // Without protocol acceptance no code request is sent.
                if (!protocolAccepted) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.first_selected_protocl));
                } else {
                    if (AppUtil.isPhoneNumber(et_phone.getText().toString())) {
                        // With no network the click does nothing and shows no message.
                        if (NetworkUtil.isNetworkAvailable(getActivity())) {
                            HttpRequests.sendPhoneCode(getActivity(), et_phone.getText().toString(),
                                    HM_SendPhoneCode.REGISTER, TOKEN, new HttpSubscriber(getActivity()) {
                                        @Override
                                        protected void _onNext(Object o) {
                                            onTokenReceived((String) o);
                                        }

                                        protected void onTokenReceived(String o) {
                                            // Saves the token for doRegister, then locks the
                                            // button and starts a fresh 60-second countdown.
                                            verifyId = o;
                                            countdownCounts = 60;
                                            // The handler clears this flag when a previous
                                            // countdown ends, and a new thread would exit its loop
                                            // at once unless it is set again.
                                            countdownRunFlag = true;
                                            setFetchCodeState(false);
                                            // Marks a countdown as running so initViews can resume
                                            // it after the view is recreated.
                                            new PreferenceStore(getActivity(), "VERIFY_MOBILE").put("VERIFY_MOBILE_START", 1);
                                            // Replacing countdownThread also stops any older
                                            // thread, because its loop exits once it is no longer
                                            // the current countdownThread.
                                            countdownThread = new Thread(countdownRunnable);
                                            countdownThread.start();
                                        }

                                        @Override
                                        protected void _onError(BN_Exception e) {
                                            // Stops any running countdown loop and re-enables the
                                            // button so the user can retry.
                                            countdownRunFlag = false;
                                            setFetchCodeState(true);
                                            ToastUtil.showShortToast(getActivity(),
                                                    e.getErrorDesc());
                                        }
                                    }, false, mLifeCycleEvents);
                        }
                    } else {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
                    }
                }
            }
            break;
            case R.id.iv_eye: {
                // PasswordTransformationMethod masks the text, and HideReturnsTransformationMethod
                // shows it in plain text.
                if (passwordVisible) {
                    passwordVisible = false;
                    iv_eye.setImageResource(R.drawable.icon_eyec);
                    et_login_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    iv_eye.setImageResource(R.drawable.icon_eye);
                    et_login_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
            break;
            case R.id.iv_selected: {
                // Flips the acceptance flag and swaps the checkbox image to match.
                if (protocolAccepted) {
                    iv_selected.setImageResource(R.drawable.unselected);
                    protocolAccepted = false;
                }
                else{
                    iv_selected.setImageResource(R.drawable.selected);
                    protocolAccepted = true;
                }
            }
            break;
            case R.id.btn_register: {
                // The flags only prove the fields are non-empty; validateAndRegister applies the
                // real format checks.
                if (phoneFilled & codeFilled & passwordFilled)
                    validateAndRegister(et_phone.getText().toString(), et_phone_code.getText().toString(), et_login_pwd.getText().toString());
                else {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.register_info_not_null));
                }
            }
            break;
            case R.id.ll_service_protocl:
                // Opens the service protocol page by appending "45" to the H5 base URL and page
                // path, using the protocol hint string as the title.
                H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_BASE_URL
                        + UrlConstants.H5_PAGE_PATH + "45", getResources().getString(R.string.user_service_protocl_hint), 2023, true);
                break;
            default:
                break;
        }
    }

    /**
     * Runs the checks in order (phone format, code length, password) and shows only the first
     * failure; register is sent only when all three pass.
     */
    private void validateAndRegister(String phone, String phoneCode, String password) {
        if (AppUtil.isPhoneNumber(phone)) {
            if (AppUtil.isLengthGreaterThanThree(phoneCode)) {
                if (AppUtil.isValidPassword(password)) {
                    // The argument order changes here, since doRegister takes the password before
                    // the code.
                    doRegister(phone, password, phoneCode);
                } else {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.password_length));
                }
            } else {
                ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.code_error));
            }
        } else {
            ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
        }
    }

    /**
     * Seconds left before another code may be requested; onDestroyView saves it when it is not 0.
     */
    private int countdownCounts = 0;
    /**
     * Each countdownRunnable loop checks this flag, and the handler sets it to false when the
     * count reaches 0.
     */
    private boolean countdownRunFlag = true;
    /**
     * Written on the main thread and read by the worker thread on every loop pass, so volatile
     * makes replacing or clearing it visible to the loop.
     */
    private volatile Thread countdownThread;
    /**
     * This is the only message code countdownHandler handles.
     */
    private static final int MSG_COUNTDOWN = 3;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, so the
     * worker thread's messages update the views on that thread.
     */
    private Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNTDOWN: {
                    // Decrements before displaying, so a countdown started at 60 first shows 59
                    // and re-enables the button on the 60th message.
                    countdownCounts--;
                    if (countdownCounts <= 0) {
                        // Skips the update when the view binding is gone, although
                        // countdownRunFlag then stays set.
                        if (tv_fetch_code != null) {
                            setFetchCodeState(true);
                            if (!TextUtils.isEmpty(getVerificationCode))
                                tv_fetch_code.setText(getVerificationCode);
                            countdownRunFlag = false;
                        }
                    } else {
                        if (tv_fetch_code != null)
                            tv_fetch_code.setText(afterSecondSendVerificationCode
                                    + countdownCounts + ")");
                    }
                }
                break;
            }

        }

    };
    /**
     * Sends one tick per second until either the run flag is cleared or countdownThread points to
     * another thread or to null.
     */
    Runnable countdownRunnable = new Runnable() {
        public void run() {
            while (countdownRunFlag && Thread.currentThread() == countdownThread) {
                countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);

                try {
                    // An interrupt is only logged, and the loop continues to the next tick.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Persists the countdown so initViews can resume it, then stops the worker thread and drops
     * queued ticks so no message reaches the destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        PreferenceStore ps = new PreferenceStore(getActivity(), "VERIFY_MOBILE");

        long datelong = new Date().getTime();
        // A finished countdown (0) is not saved, so the older saved values stay and initViews
        // finds their remaining time out of range.
        if (countdownCounts != 0) {
            ps.put("VERIFY_MOBILE_DATE", datelong);
            ps.put("VERIFY_MOBILE_COUNT", countdownCounts);
        }

        // Clearing this ends the worker loop at its next check, because the identity test fails.
        countdownThread = null;
        countdownHandler.removeCallbacks(countdownRunnable);
        // Drops ticks already queued by the worker thread.
        countdownHandler.removeMessages(MSG_COUNTDOWN);
    }

    /**
     * With no network the request is skipped without any message.
     */
    protected void doRegister(String telephone, String password, String validation) {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            HttpRequests.register(getActivity(), telephone, password, validation, verifyId,
                    new HttpSubscriber(getActivity(), true) {
                        @Override
                        protected void _onNext(Object o) {
                            onRegisterSuccess((BN_Register) o);
                        }

                        protected void onRegisterSuccess(BN_Register o) {
                            // The device sync runs in the background, and its result and errors
                            // are ignored.
                            ApiClient.syncDevice(getActivity(), new HttpSubscriber(
                                    getActivity()) {

                                @Override
                                protected void _onNext(Object o) {

                                }


                                @Override
                                protected void _onError(BN_Exception e) {

                                }
                            }, false, null);

                            //使用SharedPreferences记录登录状态
                            userSharedPreferences.put("LOGIN_TYPE", "login_mobile");
                            // The stored token, user id, login and permission flags come straight
                            // from the register response.
                            userSharedPreferences.put("S_USER_TOKEN", o.getGuid());
                            userSharedPreferences.put("isLogin", true);
                            userSharedPreferences.put("hav_nickName", o.isHavNickName());
                            userSharedPreferences.put("THIRD_LOGIN", o.isThird());
                            userSharedPreferences.put("PWD_LOGIN", o.isHavPwd());
                            userSharedPreferences.put("ENCRYPT_USER_ID", o.getEncryptUserID());
                            userSharedPreferences.put("UNION_USER", o.isUnionUser());
                            userSharedPreferences.put("CITY_NAME", o.getCityName());
                            userSharedPreferences.put("CAB_BUY", o.isBuy());

                            // In selfApp() builds the events, finishing and follow-up screen wait
                            // for verifyTurn; if that request fails, the events are posted and the
                            // screen finishes without the follow-up screen.
                            if (selfApp()) {
                                // getUserInfo is started without waiting, and verifyTurn runs in
                                // parallel.
                                getUserInfo();
                                HM_VerifyTurn hm_verifyTurn = new HM_VerifyTurn(1, AppUtil.getVersionName(getActivity()), AppUtil.getMetaDataString(getActivity(), "UMENG_CHANNEL"), getResources().getString(R.string.app_type), CITY_NAME);
                                // Set to false before the request so that a failure or an
                                // unfinished request leaves it false.
                                appSharedPreferences.put("VERIFY_TURN_REQUEST_SUCCESS", false);

                                HttpRequests.verifyTurn(getActivity(), hm_verifyTurn, new HttpSubscriber(getActivity()) {
                                    @Override
                                    protected void _onNext(Object o) {
                                        onVerifyTurnResult((BN_VerifyTurn) o);
                                    }

                                    protected void onVerifyTurnResult(BN_VerifyTurn verifyTurn) {
                                        EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE));
                                        EventBus.getDefault().post((new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO)));

                                        // Reads the previous flag before it is overwritten, so a
                                        // change in isOpen can be detected below.
                                        boolean oldIsOpen = appSharedPreferences.getBoolean("VERIFY_TURN", false);

                                        appSharedPreferences.put("VERIFY_TURN_REQUEST_SUCCESS", true);
                                        appSharedPreferences.put("VERIFY_TURN", verifyTurn.isOpen());
                                        appSharedPreferences.put("VERIFY_TURN_MODULE", verifyTurn.getModule());
                                        boolean needLogin = appSharedPreferences.getBoolean("isLogin", false);
                                        Log.i("needLogin", "" + needLogin);
                                        // When isLogin in appSharedPreferences is true, AC_Main is
                                        // always brought forward; otherwise this happens only when
                                        // the open flag changed, e.g. false before and true now.
                                        if (needLogin) {
                                            Intent intent = new Intent(getActivity(), AC_Main.class);
                                            // SINGLE_TOP with CLEAR_TOP reuses an existing AC_Main
                                            // and clears the activities above it, and the extra
                                            // flags the notification.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("VERIFY_TURN_NOTIFICATION", true);
                                            startActivity(intent);
                                        } else {
                                            Log.i("needLogin", oldIsOpen + "," + verifyTurn.isOpen());
                                            if (oldIsOpen != verifyTurn.isOpen()) {
                                                Intent intent = new Intent(getActivity(), AC_Main.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.putExtra("VERIFY_TURN_NOTIFICATION", true);
                                                startActivity(intent);
                                            }
                                        }

                                        // Finishes before opening the profile screen, which is
                                        // started only for a first login while verify turn is
                                        // closed.
                                        finishRegister();
                                        if (o.isFirstLogin() && !verifyTurn.isOpen()) {
                                            openImprovePersonInfo(true);
                                        }
                                    }

                                    @Override
                                    protected void _onError(BN_Exception e) {
                                        // Records the failure, then posts the same events and
                                        // finishes without opening the profile screen.
                                        appSharedPreferences.put("VERIFY_TURN_REQUEST_SUCCESS", false);
                                        EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE));
                                        EventBus.getDefault().post((new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO)));
                                        finishRegister();
                                    }
                                }, false, mLifeCycleEvents);
                            } else {
                                // Without verifyTurn, the events are posted at once and the
                                // profile screen opens for any first login.
                                EventBus.getDefault().post(new ET_RegsiterOrLoginSpecailLogic(ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE));
                                EventBus.getDefault().post((new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO)));

                                if (o.isFirstLogin()) {
                                    openImprovePersonInfo(true);
                                }
                                finishRegister();
                            }

                        }

                        @Override
                        protected void _onError(BN_Exception e) {
                            ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
                        }
                    }, false, mLifeCycleEvents);
        }
    }

    /**
     * Opens FG_Improve_PersonInfo inside the generic container activity, passing jump through its
     * argument bundle.
     */
    protected void openImprovePersonInfo(boolean jump) {
        Bundle args = FG_Improve_PersonInfo.createArguments(jump);
        startActivity(AC_ContainFGBase.createIntent(getActivity(),
                FG_Improve_PersonInfo.class.getName(), "", args));
    }

}
