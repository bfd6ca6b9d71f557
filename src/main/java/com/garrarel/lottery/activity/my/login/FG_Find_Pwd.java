/*
 * Runs the first step of password recovery. The user enters a phone number, requests a
 * verification code, then submits the number and code for checking before moving on to
 * FG_SettingPwd. A code request stores the token the server returns in resetToken and starts a
 * 60-second cooldown: a worker thread posts one tick per second to countdownHandler, which updates
 * the button text and re-enables the button at zero. When the view is destroyed, the remaining
 * seconds and the current time are saved to preferences, and initView resumes the cooldown from
 * them when the screen is reopened. An ET_SetingPwdSpecialLogic event with TASKID_SETTING_PWD
 * finishes the hosting activity.
 */
package com.garrarel.lottery.activity.my.login;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.bean.eventtypes.ET_SetingPwdSpecialLogic;
import com.garrarel.lottery.bean.httpparams.HM_SendPhoneCode;
import com.garrarel.lottery.customview.ClearEditText;
import com.garrarel.lottery.utils.LotteryBetUtils;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Find_Pwd extends FG_GarrarelBase {
    private static final String SERVICE_PHONE = "000-000-000";
    @BindView(R.id.et_phone_code)
    ClearEditText etPhoneCode;
    @BindView(R.id.tv_fetch_code)
    TextView tvFetchCode;
    @BindView(R.id.btn_next)
    Button btn_next;

    @BindString(R.string.fetch_check_code)
    String getVerificationCode;
    @BindString(R.string.after_second_send_verification_code)
    String afterSecondSendVerificationCode;

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_no_pwd_login_hint)
    TextView tvNoPwdLoginHint;

    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @BindView(R.id.ll_phone_code)
    LinearLayout llPhoneCode;

    /**
     * Seconds left in the fetch-code cooldown; 0 means no cooldown is running. The fetch-code
     * success path and initView set it, and the handler decrements it.
     */
    private int countdownSeconds = 0;
    /**
     * The what-code of the tick messages; onDestroyView also uses it to drop pending ticks.
     */
    private static final int MSG_COUNTDOWN = 3;
    // 是否需要倒计时判断
    private boolean countingDown = true;
    CustomDialog loadingDialog;
    // 重设密码用token
    protected String resetToken;
    /**
     * True when the phone field, or for codeFilled the code field, is non-empty; together the two
     * flags drive the styling in updateNextButton.
     */
    private boolean phoneFilled;
    private boolean codeFilled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on EventBus registration in the base class so that onEventMainThread receives
        // events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View contentView = createContentView(container);
        initView();
        return contentView;
    }

    protected View createContentView(ViewGroup container) {
        // Special app types get the fg_find_pwd_new layout and others get fg_find_pwd; both use
        // the same title. Each layout must contain every view bound with @BindView above.
        return LotteryBetUtils.isSpecialAppType(getActivity()) ? addChildView(bindView(R.layout.fg_find_pwd_new, container),
                getResources().getString(R.string.forgot_pwd_2))
                : addChildView(bindView(R.layout.fg_find_pwd, container), getResources().getString(R.string.forgot_pwd_2));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消线程的运行
        countdownHandler.removeCallbacks(countdownRunnable);
        // Clearing countingDown ends the worker loop after its current one-second sleep.
        // removeMessages drops ticks already queued, so none reaches the handler once the views
        // are gone.
        countingDown = false;
        countdownHandler.removeMessages(MSG_COUNTDOWN);

        // An unfinished cooldown is saved with the current time so that initView can work out how
        // much is left. For example, 40 s saved now and the screen reopened 15 s later resumes at
        // 25 s.
        PreferenceStore pre = new PreferenceStore(getActivity(),"FORGEOT_MOBILE");
        Date date = new Date();
        long dateTimes = date.getTime();
        if (countdownSeconds != 0){
            pre.put("VERIFY_MOBILE_DATE",dateTimes);
            pre.put("VERIFY_MOBILE_COUNT",countdownSeconds);
        }

    }

    @OnClick({R.id.tv_fetch_code, R.id.btn_next, R.id.ll_no_pwd_login})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fetch_code:
                // A code is requested only for a number that AppUtil accepts; with no network
                // available, the tap has no effect.
                if(AppUtil.isPhoneNumber(etPhone.getText().toString())){
                    if(NetworkUtil.isNetworkAvailable(getActivity())) {
                        // FIND_PWD marks the purpose of the code. The success value is a token
                        // string that the later validatePhone call needs.
                        HttpRequests.sendPhoneCode(getActivity(), etPhone.getText().toString(), HM_SendPhoneCode.FIND_PWD, TOKEN, new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object o) {
                                onTokenReceived((String) o);
                            }

                            private void onTokenReceived(String token) {
                                // 请求验证码返回token,用于找回密码使用
                                resetToken = token;
                                // The countdown starts at 60, but the worker sends its first tick
                                // at once, so the button first shows 59.
                                countdownSeconds = 60;
                                countingDown = true;
                                setFetchCodeEnabled(false);
                                // VERIFY_MOBILE_START = 1 records that a code was requested;
                                // initView resumes a saved cooldown only when this flag is set.
                                new PreferenceStore(getActivity(), "FORGEOT_MOBILE").put("VERIFY_MOBILE_START", 1);
                                new Thread(countdownRunnable).start();
                            }

                            @Override
                            protected void _onError(BN_Exception e) {
                                // On failure the button is re-enabled at once and no countdown
                                // starts.
                                countingDown = false;
                                setFetchCodeEnabled(true);
                                ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
                            }
                        }, false, mLifeCycleEvents);
                    }
                }else{
                    ToastUtil.showShortToast(getActivity(),getResources().getString(R.string.user_phone_not_true));
                }
                break;

            case R.id.btn_next:
                if(AppUtil.isPhoneNumber(etPhone.getText().toString())){
                    // The code must pass isLengthGreaterThanThree before the check is sent;
                    // otherwise a code-error toast is shown.
                    if(AppUtil.isLengthGreaterThanThree(etPhoneCode.getText().toString())){
                        if(NetworkUtil.isNetworkAvailable(getActivity())) {
                            // resetToken holds the value saved by the last successful code
                            // request, or null if no request has succeeded on this screen
                            // instance.
                            HttpRequests.validatePhone(getActivity(), etPhone.getText().toString(), etPhoneCode.getText().toString(), resetToken, new HttpSubscriber(getActivity()) {
                                @Override
                                protected void _onNext(Object o) {
                                    onValidated((String) o);
                                }

                                private void onValidated(String result) {
                                    // 前往修改密码页面
                                    Bundle arguments = FG_SettingPwd.createArguments(etPhone.getText().toString(), etPhoneCode.getText().toString(), resetToken);
                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_SettingPwd.class.getName(), "", arguments);
                                    startActivity(intent);
                                }

                                @Override
                                protected void _onError(BN_Exception e) {
                                    ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
                                }
                            }, false, mLifeCycleEvents);
                        }
                    }else{
                        ToastUtil.showShortToast(getActivity(),getResources().getString(R.string.code_error));
                    }
                }else{
                    ToastUtil.showShortToast(getActivity(),getResources().getString(R.string.user_phone_not_true));
                }
                break;
        }
    }

    private void initView() {
        // The button starts enabled; the saved state below may disable it again.
        setFetchCodeEnabled(true);
        PreferenceStore pre = new PreferenceStore(getActivity(),"FORGEOT_MOBILE");
        Date dataTime = new Date();
        long  getNowTime = dataTime.getTime();
        long oldTime = pre.getLong("VERIFY_MOBILE_DATE",0L);
        int minusTime = pre.getInt("VERIFY_MOBILE_COUNT",0);
        int start = pre.getInt("VERIFY_MOBILE_START",0);
        // This is the number of whole seconds elapsed since the cooldown was saved. With nothing
        // saved, oldTime is 0, which gives a very large count that fails the check below.
        int countTime  = (int) ((getNowTime - oldTime) / 1000);
        // The cooldown resumes only if a code was requested and the remaining time (saved seconds
        // minus elapsed) lies strictly between 0 and 60. For example, 50 saved and 20 s elapsed
        // gives 30, so the countdown resumes from 30 and the first tick shows 29.
        if (start == 1 && ((minusTime - countTime ) < 60 ) && ((minusTime - countTime ) > 0)){
            setFetchCodeEnabled(false);
            countdownSeconds = minusTime - countTime;
            countingDown = true;
            new Thread(countdownRunnable).start();
        }
        // 初始化无密码登录提示语
        String format = getResources().getString(R.string.service_phone_code_hint);
        tvNoPwdLoginHint.setText(format);

        if (!LotteryBetUtils.isSpecialAppType(getActivity())) {
            // Non-special app types draw the phone and code rows with a rounded border built in
            // code; special types keep their layout backgrounds. One drawable instance is set on
            // both rows.
            GradientDrawable linearIndicator = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
                    getResources().getColor(R.color.color_03), 0.5f, 2.0f);
            llPhone.setBackgroundDrawable(linearIndicator);
            llPhoneCode.setBackgroundDrawable(linearIndicator);
        }
    }

    /**
     * Restyles the fetch-code button and toggles it. For special app types only the text colour
     * changes. Others also rebuild the rounded background, using color_06 when enabled and
     * color_03 when disabled.
     */
    protected void setFetchCodeEnabled(boolean enabled) {
        if(enabled) {
            if (!LotteryBetUtils.isSpecialAppType(getActivity())) {
                GradientDrawable linearIndicator = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
                        getResources().getColor(R.color.color_06), 0.5f, 5.0f);
                tvFetchCode.setBackgroundDrawable(linearIndicator);
                tvFetchCode.setTextColor(getResources().getColor(R.color.color_06));
            } else {
                tvFetchCode.setTextColor(getResources().getColor(R.color.color_02));
            }
            tvFetchCode.setEnabled(true);

        } else {
            if (!LotteryBetUtils.isSpecialAppType(getActivity())) {
                GradientDrawable linearIndicator = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
                        getResources().getColor(R.color.color_03), 0.5f, 5.0f);
                tvFetchCode.setBackgroundDrawable(linearIndicator);

            }
            tvFetchCode.setEnabled(false);
            // Disabled text is color_03 for every app type.
            tvFetchCode.setTextColor(getResources().getColor(R.color.color_03));
        }
    }


    /**
     * 获取验证码按钮倒计时
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is created without a Looper argument, so ticks run on the thread that
            // built the fragment rather than on the sleeping worker, and the handler can change
            // the button there.
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    // Each tick takes one second off. At 0 or below, the button is re-enabled, its
                    // label is reset, and countingDown is cleared, which also stops the worker
                    // loop.
                    countdownSeconds--;
                    if (countdownSeconds <= 0) {
                        // The null checks guard against ticks that arrive after the views are
                        // unbound.
                        if (tvFetchCode != null) {
                            setFetchCodeEnabled(true);
                            if (!TextUtils.isEmpty(getVerificationCode)) {
                                tvFetchCode.setText(getVerificationCode);
                            }
                            countingDown = false;
                        }

                    } else {
                        if (tvFetchCode != null) {
                            // The label is the bound prefix string, then the remaining seconds,
                            // then a closing parenthesis, e.g. prefix + 30 + ")".
                            tvFetchCode.setText(afterSecondSendVerificationCode + countdownSeconds + ")");
                        }
                    }
                    break;
            }
        }
    };
    Runnable countdownRunnable = new Runnable() {

        @Override
        public void run() {
            // Sends one tick at once and then one per second until countingDown is cleared by the
            // handler, a failed request or onDestroyView. An interrupt is only printed, and the
            // loop keeps going.
            while (countingDown) {
                countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_SetingPwdSpecialLogic event) {
        // Only TASKID_SETTING_PWD events finish the hosting activity; other task ids are ignored.
        if (event.taskId == ET_SetingPwdSpecialLogic.TASKID_SETTING_PWD) {
            finishActivity();
        }
    }

    @OnTextChanged(R.id.et_phone)
    void onTextChanged(CharSequence s, int start, int before,
                       int count) {
        // Only emptiness is tracked here; the number and code are checked when the buttons are
        // tapped.
        if (TextUtils.isEmpty(s)) {
            phoneFilled = false;

        } else {
            phoneFilled = true;
        }
        updateNextButton();
    }

    @OnTextChanged(R.id.et_phone_code)
    void textChangeCode(CharSequence s, int start, int before,
                       int count) {
        if (TextUtils.isEmpty(s)) {
            codeFilled = false;

        } else {
            codeFilled = true;
        }
        updateNextButton();
    }

    protected void updateNextButton() {
        // The if without braces covers the whole inner if/else, so the button is restyled only for
        // special app types. For example, a filled phone with an empty code gives the loginbts
        // background and color_03 text.
        if (LotteryBetUtils.isSpecialAppType(getActivity()) )
            if (phoneFilled && codeFilled) {
                btn_next.setBackgroundResource(R.drawable.loginbt);
                btn_next.setTextColor(getResources().getColor(R.color.color_05));
            } else {
                btn_next.setBackgroundResource(R.drawable.loginbts);
                btn_next.setTextColor(getResources().getColor(R.color.color_03));
            }
    }
}
