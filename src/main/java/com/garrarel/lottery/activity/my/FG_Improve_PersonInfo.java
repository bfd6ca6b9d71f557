/*
 * A form for completing the user's profile. In phone mode it binds a phone number using an SMS
 * code, real name and ID card number; when the improveIdCard argument is true it asks only for
 * real name and ID card. The SMS button starts a 60-second cooldown: a background thread posts one
 * message per second to countdownHandler, which counts down on the handler's thread and updates
 * the button label. The remaining cooldown is saved to the "BIND_MOBILE" preferences in
 * onDestroyView and resumed in setupViews. ID digits arrive as ET_PersonSpecailLogic events from a
 * keyboard dialog. Submitting calls modifyPersonInfo, and on success the values are stored and a
 * success dialog is shown.
 */
package com.garrarel.lottery.activity.my;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.NetworkUtil;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.bean.eventtypes.ET_PersonSpecailLogic;
import com.garrarel.lottery.bean.httpparams.HM_SendPhoneCode;
import com.garrarel.lottery.bean.my.hm.HM_ModifyPerson;
import com.garrarel.lottery.customview.ClearEditText;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完善个人信息-体验金
 */

public class FG_Improve_PersonInfo extends FG_GarrarelBase {
    protected boolean improveIdCard;   //判断是否是完善身份证页面
    /**
     * Set from the sendPhoneCode response and sent with the phone binding request. It is null if
     * no code was fetched during this view's life.
     */
    protected String randomGuid;

    @BindView(R.id.iv_give_money_bg)
    ImageView iv_give_money_bg;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.ll_phone_code)
    LinearLayout llPhoneCode;
    @BindView(R.id.et_phone_code)
    ClearEditText etPhoneCode;
    @BindView(R.id.ll_real_name)
    LinearLayout llRealName;
    @BindView(R.id.et_real_name)
    ClearEditText etRealName;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.tv_id_card)
    TextView tv_id_card;
    @BindView(R.id.tv_fetch_code)
    TextView tv_fetch_code;
    @BindView(R.id.btn_get_packet)
    Button btnGetPacket;
    @BindString(R.string.after_second_send_verification_code)
    String afterSecondSendVerificationCode;
    @BindString(R.string.fetch_check_code)
    String getVerificationCode;
    @BindView(R.id.tv_give_money)
    TextView tv_give_money;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.ll_give_money)
    LinearLayout ll_give_money;
    @BindView(R.id.ll_first_recharge)
    LinearLayout llFirstRecharge;
    CustomDialog dialog;

    /**
     * Seconds left on the SMS cooldown. onDestroyView persists it only when it is non-zero.
     */
    private int countdown = 0;
    private boolean countingDown = true;  //用来控制线程接收message的循环
    /**
     * Volatile so the worker thread sees reassignment. The loop in countdownTask exits once this
     * no longer refers to the running thread, so replacing or nulling it stops the old thread.
     */
    private volatile Thread countdownThread;
    private static final int MSG_COUNTDOWN = 3;  //用作countdown任务的全局标识

    /**
     * The key written here must match the one read in setupViews.
     */
    public static Bundle createArguments(boolean improveIdCard) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("improveIdCard", improveIdCard);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = bindView(R.layout.fg_improve_person_info, container);
        rootView = addChildView(rootView, getResources().getString(R.string.improve_person));
        setupViews();
        loadGiveMoney();
        return rootView;
    }

    private void loadGiveMoney() {
        HttpRequests.givePresentMoney(getActivity(), 1, new HttpSubscriber<Double>(getActivity()) {

            @Override
            protected void _onNext(Double response) {
                // The server amount is shown as Java formats a Double, e.g. 88 becomes "88.0". On
                // error the label keeps its layout text.
                tv_give_money.setText(String.valueOf(response));
            }

            @Override
            protected void _onError(BN_Exception exception) {

            }
        }, false, mLifeCycleEvents);
    }

    private void setupViews() {
        ll_give_money.setVisibility(View.VISIBLE);
        iv_give_money_bg.setImageResource(R.drawable.icon_toppic_2);
        //隐藏标题栏，显示页面内关闭按钮
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        // Without arguments improveIdCard keeps its default of false, so the page runs in phone
        // mode.
        Bundle bundle = getArguments();
        if (bundle != null) {
            improveIdCard = bundle.getBoolean("improveIdCard", false);
        }

        // One drawable instance is shared as the background of all four input rows.
        GradientDrawable shapdrawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5.0f);
        llPhone.setBackgroundDrawable(shapdrawable);
        llPhoneCode.setBackgroundDrawable(shapdrawable);
        llRealName.setBackgroundDrawable(shapdrawable);
        llIdCard.setBackgroundDrawable(shapdrawable);
        //如果是完善身份证，将手机号验证弱化
        if (improveIdCard) {
            llPhone.setVisibility(View.GONE);
            llPhoneCode.setVisibility(View.GONE);
        } else {
            GradientDrawable shapeFetchCode = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_06), 0.5f, 5.0f);
            tv_fetch_code.setBackgroundDrawable(shapeFetchCode);
            updateFetchCodeState(true);

            PreferenceStore store = new PreferenceStore(getActivity(), "BIND_MOBILE");
            // Both reads default to 0 when nothing has been saved, which makes the remaining time
            // non-positive so no countdown resumes.
            long savedTime = store.getLong("VERIFY_MOBILE_DATE", 0L);
            int leftTime = store.getInt("VERIFY_MOBILE_COUNT", 0);
            long currTime = new Date().getTime();
            // Seconds elapsed since the cooldown was saved. Example: saved count 45, reopened 10 s
            // later, so diffTime is 10 and the countdown resumes at 35. Reopened 50 s later gives
            // -5, nothing resumes and the button stays enabled.
            int diffTime = (int) ((currTime - savedTime) / 1000);
            int startThread = store.getInt("VERIFY_MOBILE_START", 0);
            // Resumes only if the start flag is 1 (set when a code is sent, cleared by
            // resetVerifyState) and the remaining time is strictly between 0 and 60.
            if (startThread == 1 && (leftTime - diffTime) < 60 && (leftTime - diffTime) > 0) {
                updateFetchCodeState(false);
                countdown = leftTime - diffTime;
                countingDown = true;
                countdownThread = new Thread(countdownTask);
                countdownThread.start();

            }
        }
    }

    //更新获取验证码按钮的状态
    protected void updateFetchCodeState(boolean canClick) {
        // Enabled state draws the border and text in color_06; disabled state uses color_03.
        if (canClick) {
            GradientDrawable shapeFetchCode = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_06), 0.5f, 5.0f);
            tv_fetch_code.setEnabled(true);
            tv_fetch_code.setBackgroundDrawable(shapeFetchCode);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_06));

        } else {
            GradientDrawable shapeFetchCode = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_03), 0.5f, 5.0f);
            tv_fetch_code.setEnabled(false);
            tv_fetch_code.setBackgroundDrawable(shapeFetchCode);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_03));
        }
    }

    /**
     * Clears the start flag so a later visit to this page does not resume a stale cooldown after
     * the phone is bound.
     */
    protected void resetVerifyState() {
        countdownHandler.removeCallbacks(countdownTask);
        PreferenceStore store = new PreferenceStore(getActivity(), "BIND_MOBILE");
        store.put("VERIFY_MOBILE_START", Integer.valueOf(0));
    }

    @OnClick({R.id.tv_fetch_code, R.id.tv_id_card, R.id.btn_get_packet, R.id.tv_close, R.id.ll_first_recharge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                finishActivity();
                break;
            case R.id.tv_fetch_code:
                // An invalid number shows a toast. A valid number with no network does nothing at
                // all.
                if (AppUtil.isPhoneNumber(etPhone.getText().toString())) {
                    if (NetworkUtil.isNetworkAvailable(getActivity())) {
                        HttpRequests.sendPhoneCode(getActivity(), etPhone.getText().toString(), HM_SendPhoneCode.BIND, TOKEN, new HttpSubscriber<String>(getActivity()) {
                            @Override
                            protected void _onNext(String response) {
                                randomGuid = response;
                                // The cooldown always restarts from 60 and the button is disabled
                                // until countdownHandler brings it to 0.
                                countdown = 60;
                                countingDown = true;
                                updateFetchCodeState(false);
                                // This flag is what lets setupViews resume the cooldown if the
                                // view is recreated.
                                new PreferenceStore(getActivity(), "BIND_MOBILE").put("VERIFY_MOBILE_START", 1);
                                countdownThread = new Thread(countdownTask);
                                countdownThread.start();
                            }

                            @Override
                            protected void _onError(BN_Exception exception) {
                                // A failed request leaves the button enabled so the user can retry
                                // at once.
                                countingDown = false;
                                updateFetchCodeState(true);
                                ToastUtil.showShortToast(getActivity(), exception.getErrorDesc());
                            }
                        }, false, mLifeCycleEvents);
                    }
                } else {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
                }
                break;
            case R.id.tv_id_card:
                // The three text fields stop taking focus while the keyboard dialog is open. The
                // TASKID_ID_CARD_CLOSE event restores them.
                etRealName.setFocusable(false);
                etPhoneCode.setFocusable(false);
                etPhone.setFocusable(false);
                new FG_KeyBoard_Dialog().show(getChildFragmentManager(), "FG_KeyBoard_Dialog");
                break;

            case R.id.btn_get_packet:

                final HM_ModifyPerson hmModifyPerson = new HM_ModifyPerson();
                // ID mode rejects an empty name or ID. Phone mode checks only the phone number
                // format, and code, name and ID are sent as typed, even if empty.
                if (improveIdCard) {
                    if (TextUtils.isEmpty(etRealName.getText().toString())) {
                        ToastUtil.showShortToastRes(getContext(), R.string.hint_account_name);
                        return;
                    }
                    if (TextUtils.isEmpty(tv_id_card.getText().toString())) {
                        ToastUtil.showShortToastRes(getContext(), R.string.hint_identify);
                        return;
                    }
                    hmModifyPerson.setTypeID(HM_ModifyPerson.TYPE_MODIFY_REAL_NAME);
                    hmModifyPerson.setRealityName(etRealName.getText().toString());
                    hmModifyPerson.setUserIDGuid(TOKEN);
                    hmModifyPerson.setIDCardNumber(tv_id_card.getText().toString());

                } else {
                    if ((AppUtil.isPhoneNumber(etPhone.getText().toString()))) {
                        hmModifyPerson.setTypeID(HM_ModifyPerson.TYPE_MODIFY_ADD_PHONE);
                        hmModifyPerson.setUserIDGuid(TOKEN);
                        hmModifyPerson.setMobile(etPhone.getText().toString());
                        hmModifyPerson.setValidCode(etPhoneCode.getText().toString());
                        hmModifyPerson.setRealityName(etRealName.getText().toString());
                        hmModifyPerson.setIDCardNumber(tv_id_card.getText().toString());
                        hmModifyPerson.setRandomGuid(randomGuid);
                    } else {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
                        return;
                    }
                }


                HttpRequests.modifyPersonInfo(getActivity(), hmModifyPerson, new HttpSubscriber<String>(getActivity(), true) {
                    @Override
                    protected void _onNext(String response) {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.bind_success));
                        // Name and ID are stored in both modes, taken from the fields as they read
                        // at response time.
                        userSharedPreferences.put("REAL_NAME", etRealName.getText().toString());
                        userSharedPreferences.put("ID_CARD_NUM", tv_id_card.getText().toString());
                        //绑定手机号的逻辑
                        if (!improveIdCard) {
                            userSharedPreferences.put("mobile", etPhone.getText().toString());
                            // Only phone mode clears the cooldown flag, because only that mode
                            // started it.
                            resetVerifyState();
                        }
                        showSuccessDialog();
                    }

                    @Override
                    protected void _onError(BN_Exception exception) {
                        ToastUtil.showShortToast(getActivity(), exception.getErrorDesc());
                    }
                }, false, mLifeCycleEvents);
                break;
            case R.id.ll_first_recharge:
                // 首次充值获得88红包
                getUserInfo();
                H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.FIRST_RECHARGE_PAGE, getResources().getString(R.string.recharge_88_yuan), 2023, true);
                break;

            default:
                break;
        }
    }

    /**
     * A Handler built without a Looper is bound to the thread that constructs this fragment.
     * handleMessage, and the view updates in it, therefore run there rather than on
     * countdownThread.
     */
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case MSG_COUNTDOWN:
                    // One message means one second. Example: starting from 60, the first message
                    // yields 59 and the label reads afterSecondSendVerificationCode + "59)".
                    countdown--;
                    if (countdown <= 0) {
                        // After onDestroyView a queued message may still arrive, so view updates
                        // are skipped once the binding has been cleared.
                        if (tv_fetch_code != null) {
                            updateFetchCodeState(true);

                            if (!TextUtils.isEmpty(getVerificationCode)) {
                                tv_fetch_code.setText(getVerificationCode);
                            }
                            // Ending the loop here stops countdownTask from posting further ticks.
                            countingDown = false;
                        }

                    } else {
                        if (tv_fetch_code != null) {
                            tv_fetch_code.setText(afterSecondSendVerificationCode + countdown + ")");
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    };
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // The loop stops when countingDown turns false or when countdownThread is replaced or
            // nulled.
            while (countingDown && Thread.currentThread() == countdownThread) {
                // The first tick is posted immediately, not after a one-second sleep, so the label
                // drops from 60 to 59 right away.
                countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    };

    private void showSuccessDialog() {
        // Inflated with no parent because DialogFactory supplies the container.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.improve_success_dialog, null);
        View close = dialogView.findViewById(R.id.view_close);
        View recharge = dialogView.findViewById(R.id.view_recharege);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is assigned below before the dialog is shown, so it is set by
                // the time either button can be clicked.
                dialog.dismiss();
                finishActivity();
            }
        });

        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.RECHARGE_PAGE, getResources().getString(R.string.recharge), 2023, true);
                finishActivity();
            }
        });
        // Stored in a field so the two listeners above can dismiss it.
        dialog = DialogFactory.getInstance(getContext()).showDialog(null, DialogFactory.DialogType.INFO, null, null, null, dialogView, null, null);
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //存储当前的冷却状态
        PreferenceStore store = new PreferenceStore(getActivity(), "BIND_MOBILE");
        long currTime = new Date().getTime();
        // A zero countdown leaves the previously saved date and count untouched.
        if (countdown != 0) {
            store.put("VERIFY_MOBILE_DATE", Long.valueOf(currTime));
            store.put("VERIFY_MOBILE_COUNT", Integer.valueOf(countdown));
        }
        // Both conditions of the worker loop are cleared, and queued ticks are dropped so no tick
        // updates the destroyed view.
        countingDown = false;
        countdownThread = null;
        countdownHandler.removeMessages(MSG_COUNTDOWN);
        countdownHandler.removeCallbacks(countdownTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_PersonSpecailLogic event) {
        String txt;
        // Each key event appends its params1 text to the ID field.
        if (event.taskId == ET_PersonSpecailLogic.TASKID_UPDATE_IDCARD_INPUT) {
            txt = tv_id_card.getText().toString();
            txt += event.params1;
            tv_id_card.setText(txt);
        } else if (event.taskId == ET_PersonSpecailLogic.TASKID_DELETE_IDCARD) {
            txt = tv_id_card.getText().toString();
            if (!TextUtils.isEmpty(txt)) {
                // Deletes the last character. When the field is already empty the event is
                // ignored.
                txt = txt.substring(0, txt.length() - 1);
                tv_id_card.setText(txt);
            }
        } else if (event.taskId == ET_PersonSpecailLogic.TASKID_ID_CARD_CLOSE) {
            // Restores the focusability removed when the keyboard dialog opened. Touch-mode focus
            // is enabled too so the fields can be tapped again.
            etRealName.setFocusable(true);
            etRealName.setFocusableInTouchMode(true);
            etPhoneCode.setFocusable(true);
            etPhoneCode.setFocusableInTouchMode(true);
            etPhone.setFocusable(true);
            etPhone.setFocusableInTouchMode(true);

        }
    }
}
