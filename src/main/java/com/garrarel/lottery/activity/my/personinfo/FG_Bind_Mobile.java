/*
 * Binds a phone number to the account in two server steps: requesting an SMS code returns a guid
 * kept in randomGuid, and the bind request then sends the number, the code and that guid. After a
 * code is requested, the fetch-code button is disabled for 60 seconds. A worker thread posts a
 * message each second to countdownHandler, which decrements countdownSeconds, updates the label
 * and re-enables the button at zero. When the view is destroyed, the remaining seconds and the
 * save time go into the BIND_MOBILE preferences, and restoreCountdown resumes from them when the
 * screen is reopened. A successful bind clears the resume flag and closes the screen.
 */
package com.garrarel.lottery.activity.my.personinfo;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.NetworkUtil;
import com.common.android.library_common.util_common.PreferenceStore;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.bean.eventtypes.ET_PersonSpecailLogic;
import com.garrarel.lottery.bean.httpparams.HM_SendPhoneCode;
import com.garrarel.lottery.bean.my.hm.HM_ModifyPerson;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号绑定页面
 */
public class FG_Bind_Mobile extends FG_GarrarelBase {

    /**
     * Prefix of the countdown label; the handler appends the remaining seconds and a closing
     * parenthesis.
     */
    @BindString(R.string.after_second_send_verification_code)
    String afterSecondSendVerificationCode;
    /**
     * Label put back on the fetch-code button when the countdown reaches zero.
     */
    @BindString(R.string.fetch_check_code)
    String getVerificationCode;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.tv_fetch_code)
    TextView tv_fetch_code;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.btn_cert)
    Button btnCert;

    /**
     * Guid returned when a code is sent. The bind request is refused locally until it is set, so a
     * code must first be requested from this fragment instance.
     */
    protected String randomGuid;
    /**
     * Seconds left in the current countdown; set by the send callback and restoreCountdown,
     * decremented by countdownHandler.
     */
    private int countdownSeconds = 0;
    private static final int COUNTDOWN_MSG = 0x03;
    /**
     * Loop flag of countdownTask; volatile because it is cleared outside the worker thread while
     * that thread reads it.
     */
    private volatile boolean countingDown = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View childView = bindView(R.layout.fg_bind_mobile, container);
        View view = addChildView(childView, getResources().getString(R.string.phone_cert));
        // Must run after bindView because it styles tv_fetch_code and may disable it.
        restoreCountdown();
        return view;
    }

    private void restoreCountdown() {
        //恢复倒计时
        GradientDrawable gdDraw = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_06), 0.5f, 5f);
        tv_fetch_code.setBackgroundDrawable(gdDraw);
        // The button starts enabled and is disabled below only if a saved countdown is still
        // running.
        setFetchCodeEnabled(true);
        PreferenceStore preferenceStore = new PreferenceStore(getActivity(), "BIND_MOBILE");
        long oldTime = preferenceStore.getLong("VERIFY_MOBILE_DATE", 0L);
        int oldSeconds = preferenceStore.getInt("VERIFY_MOBILE_COUNT", 0);
        long currTime = new Date().getTime();
        // Seconds elapsed since the count was saved. For example, if 45 s were saved and the
        // screen reopens 10 s later, countedSeconds is 10 and 35 s are resumed.
        int countedSeconds = (int) ((currTime - oldTime) / 1000);
        int start = preferenceStore.getInt("VERIFY_MOBILE_START", 0);
        // VERIFY_MOBILE_START is set to 1 when a code is sent and back to 0 after a successful
        // bind, so a completed bind never resumes a countdown.
        if (start == 1) {
            // Resumes only while 1 to 59 seconds remain. If the saved time has run out (e.g. 45
            // saved, 50 elapsed, giving -5), the button just stays enabled.
            if (oldSeconds - countedSeconds < 60 && oldSeconds - countedSeconds > 0) {
                setFetchCodeEnabled(false);
                countdownSeconds = oldSeconds - countedSeconds;
                countingDown = true;
                new Thread(countdownTask).start();
            }
        }
    }

    /**
     * The two states differ in clickability and in the second drawable color and text color,
     * color_06 when enabled and color_03 when disabled; both build a new rounded drawable.
     */
    protected void setFetchCodeEnabled(boolean enabled) {
        if (enabled) {
            GradientDrawable gdDraw = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_05),
                    getResources().getColor(R.color.color_06), 0.5f, 5f);
            tv_fetch_code.setEnabled(true);
            tv_fetch_code.setBackgroundDrawable(gdDraw);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_06));
        } else {
            GradientDrawable gdDraw = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_05),
                    getResources().getColor(R.color.color_03), 0.5f, 5f);
            tv_fetch_code.setEnabled(false);
            tv_fetch_code.setBackgroundDrawable(gdDraw);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_03));
        }
    }

    /**
     * Sends a tick before each one-second sleep, so the first decrement happens at once: from 60
     * the label shows 59 immediately, and zero comes with the 60th tick about 59 s later. The loop
     * ends at the first check of countingDown after the flag is cleared.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            while (countingDown) {
                countdownHandler.sendEmptyMessage(COUNTDOWN_MSG);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Receives the worker's ticks so that countdownSeconds and the button views change on the
     * handler's thread rather than on the worker thread.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COUNTDOWN_MSG:
                    countdownSeconds--;
                    if (countdownSeconds <= 0) {
                        // The null check skips view updates once unbind has cleared the field;
                        // countingDown is cleared here so the worker loop exits.
                        if (null != tv_fetch_code) {
                            setFetchCodeEnabled(true);
                            if (!TextUtils.isEmpty(getVerificationCode)) {
                                tv_fetch_code.setText(getVerificationCode);
                            }
                            countingDown = false;
                        }
                    } else {
                        if (null != tv_fetch_code) {
                            tv_fetch_code.setText(afterSecondSendVerificationCode + countdownSeconds + ")");
                        }
                    }
                    break;

            }
        }
    };

    @OnClick({R.id.tv_fetch_code, R.id.btn_cert})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fetch_code:
                // The number is validated before any request, and an invalid one only shows a
                // toast; with no network the click does nothing.
                if (!AppUtil.isPhoneNumber(etPhoneNum.getText().toString())) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
                    return;
                }
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    HttpRequests.sendPhoneCode(getActivity(), etPhoneNum.getText().toString(), HM_SendPhoneCode.BIND, TOKEN,
                            new HttpSubscriber<String>(getActivity()) {
                        @Override
                        protected void _onNext(String guid) {
                            handleCodeSent(guid);
                        }

                        protected void handleCodeSent(String guid) {
                            randomGuid = guid;
                            // The countdown starts at 60 only after the server confirms the send,
                            // and the START flag is persisted so a reopened screen can resume it.
                            countdownSeconds = 60;
                            countingDown = true;
                            setFetchCodeEnabled(false);
                            new PreferenceStore(getActivity(), "BIND_MOBILE").put("VERIFY_MOBILE_START", 1);
                            new Thread(countdownTask).start();
                        }

                        @Override
                        protected void _onError(BN_Exception exception) {
                            // On failure the button is re-enabled so the user can retry at once.
                            countingDown = false;
                            setFetchCodeEnabled(true);
                            ToastUtil.showShortToast(getActivity(), exception.getErrorDesc());
                        }
                    }, false, mLifeCycleEvents);
                }

                break;
            case R.id.btn_cert:
                // Binding needs a valid phone number, a code that passes isLengthGreaterThanThree
                // and a guid from an earlier send; any failed check shows the same toast.
                if (!AppUtil.isPhoneNumber(etPhoneNum.getText().toString()) ||
                        !AppUtil.isLengthGreaterThanThree(etPhoneCode.getText().toString()) ||
                        TextUtils.isEmpty(randomGuid)) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.user_bindphone_not_true));
                    return;
                }
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    HM_ModifyPerson hm_modifyPerson = new HM_ModifyPerson();
                    // The request carries the number, the typed code and randomGuid so the server
                    // can match the code to the earlier send.
                    hm_modifyPerson.setTypeID(HM_ModifyPerson.TYPE_MODIFY_BING_PHONE);
                    hm_modifyPerson.setUserIDGuid(TOKEN);
                    hm_modifyPerson.setMobile(etPhoneNum.getText().toString());
                    hm_modifyPerson.setValidCode(etPhoneCode.getText().toString());
                    hm_modifyPerson.setRandomGuid(randomGuid);
                    HttpRequests.modifyPersonInfo(getActivity(), hm_modifyPerson, new HttpSubscriber<String>(getActivity(), true) {
                        @Override
                        protected void _onNext(String info) {
                            handleBindSuccess(info);
                        }

                        protected void handleBindSuccess(String info) {
                            ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.bind_success));
                            // The number is stored under the key mobile only after the server
                            // accepts it.
                            userSharedPreferences.put("mobile", etPhoneNum.getText().toString());
                            EventBus.getDefault().post(new ET_PersonSpecailLogic(ET_PersonSpecailLogic.TASKID_BIND_MOBILE_COMPLETE));
                            resetCountdownAndFinish();
                        }

                        @Override
                        protected void _onError(BN_Exception exception) {
                            ToastUtil.showShortToast(getActivity(), exception.getErrorDesc());
                        }
                    }, false, mLifeCycleEvents);
                }
                break;
        }
    }

    /**
     * Clears VERIFY_MOBILE_START so the next restoreCountdown does not resume, then closes the
     * screen.
     */
    protected void resetCountdownAndFinish() {
        countdownHandler.removeCallbacks(countdownTask);
        new PreferenceStore(getActivity(), "BIND_MOBILE").put("VERIFY_MOBILE_START", Integer.valueOf(0));
        finishActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PreferenceStore preferenceStore = new PreferenceStore(getActivity(), "BIND_MOBILE");
        long currTime = new Date().getTime();
        // Saves only an unfinished countdown; when the count is 0, the previously stored timestamp
        // and count are left unchanged.
        if (countdownSeconds != 0) {
            preferenceStore.put("VERIFY_MOBILE_DATE", Long.valueOf(currTime));
            preferenceStore.put("VERIFY_MOBILE_COUNT", Integer.valueOf(countdownSeconds));
        }
        // stop the countdown thread, it would otherwise keep running without a view
        countingDown = false;
        countdownHandler.removeCallbacks(countdownTask);
    }

}
