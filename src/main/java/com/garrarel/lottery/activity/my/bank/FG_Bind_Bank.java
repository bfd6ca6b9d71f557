/*
 * Lets the user bind a bank card. The bank is picked on a separate list page and comes back as an
 * ET_BankSpecialLogic event. The province and city come from a picker fed by a server city list,
 * and an SMS code is requested before the form goes to HttpRequests.addBank. For the code button's
 * countdown, a background thread posts a tick each second and countdownHandler decrements and
 * relabels. Remaining seconds are saved to the BIND_BNAK preferences in onDestroyView and resumed
 * in initData. After a bind, the page opens the drawing page or posts an add event, clears the
 * saved flag and finishes.
 */
package com.garrarel.lottery.activity.my.bank;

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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.NetworkUtil;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.bean.eventtypes.ET_BankSpecialLogic;
import com.garrarel.lottery.bean.httpparams.HM_SendPhoneCode;
import com.garrarel.lottery.bean.my.bank.BN_Select_Bank;
import com.garrarel.lottery.bean.my.bank.hm.HM_Bind_Bank;
import com.garrarel.lottery.bean.my.city.BN_City;
import com.garrarel.lottery.bean.my.city.BN_Provice;
import com.garrarel.lottery.utils.CityPicker;
import com.garrarel.lottery.customview.wv.CityPickResult;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class FG_Bind_Bank extends FG_GarrarelBase implements CityPicker.OnCitySelectedListener {



    /***
     *从默认页面进来（绑定银行卡）
     */
    public static final int FROM_PAGE_DEFAULT = 1;
    /***
     *从提款（绑定银行卡）
     */
    public static final int FROM_PAGE_DRAWING = 2;

    /***
     * 验证码倒计时消息
     */
    private static final int MSG_COUNTDOWN = 3;
    /**
     * Countdown label prefix; the handler appends the remaining seconds and a closing parenthesis
     * to it.
     */
    @BindString(R.string.after_second_send_verification_code)
    String afterSecondSendVerificationCode;
    /**
     * Put back on the code button when the countdown reaches zero, but only if it is non-empty.
     */
    @BindString(R.string.fetch_check_code)
    String getVerificationCode;



    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.et_bank_number)
    EditText etBankNumber;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_fetch_code)
    TextView tv_fetch_code;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.btn_bind)
    Button btnBind;
    @BindView(R.id.tv_add_bank_name)
    TextView tvAddBankName;
    @BindView(R.id.tv_add_bank_city)
    TextView tvAddBankCity;

    /**
     * Read from the "fromPage" argument and used by onBindSuccess to choose where to go; it stays
     * 0 when the fragment has no arguments at all.
     */
    protected int fromPage;
    /**
     * The name and id pairs are split out of the picker keys in onCitySelected; they also seed the
     * picker's initial selection when it is first built.
     */
    private String provinceName;
    private String provinceId;
    private String cityName;
    /**
     * Must be non-empty before the bind button sends anything; it is sent as the CityID.
     */
    private String cityId;

    /**
     * Created on the first city tap and reused afterwards, so later taps keep the picker built
     * from the first loaded city map.
     */
    CityPicker cityPicker;

    /**
     * Set by the bank-selected event; while it is null the bind is refused with a toast.
     */
    protected BN_Select_Bank selectedBank;

    /**
     * Returned by the send-code request and sent with the bind together with the typed code.
     */
    protected String randomGuid;
    // 倒计时
    private int countdownSeconds = 0;
    /**
     * Starts true because the resume path in initData starts a tick thread without setting it. It
     * is set false when the countdown ends or the code request fails, and that ends the tick loop.
     */
    private boolean countingDown = true;
    // 当前倒计时线程，只有它会继续发送消息
    private volatile Thread countdownThread;
    /**
     * Builds the Bundle that initData reads under the key "fromPage"; pass FROM_PAGE_DEFAULT or
     * FROM_PAGE_DRAWING.
     */
    public static Bundle createArguments(int fromPage) {
        Bundle b = new Bundle();
        b.putInt("fromPage", fromPage);
        return b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_bind_bank, container);
        view = addChildView(view, getResources().getString(R.string.bank_bind));
        // 初始化
        initData();
        return view;
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            fromPage = arguments.getInt("fromPage",FROM_PAGE_DEFAULT);
        }
        // Fills the name and phone from the base class values; the phone field is only filled when
        // a bound mobile exists.
        tvBankName.setText(REAL_NAME);
        if (!TextUtils.isEmpty(MOBILE)) {
            etPhone.setText(MOBILE);
        }
        setVerifyButtonEnabled(true);
        // 从本地读取
        PreferenceStore ps = new PreferenceStore(getActivity(), "BIND_BNAK");
        long verify_date = ps.getLong("VERIFY_MOBILE_DATE", 0);
        int verify_count = ps.getInt("VERIFY_MOBILE_COUNT", 0);

        // Seconds since onDestroyView saved the countdown. Example: 45 seconds were saved and the
        // page reopens 10 seconds later. jg is 10 and 45 - 10 = 35 passes both bounds, so the
        // button is disabled and counting resumes from 35.
        int jg = (int) ((new Date().getTime() - verify_date) / 1000);

        // Resumes only when a code was sent and not since cleared by a successful bind (flag 1),
        // and the remaining time is 1 to 59 seconds.
        if (ps.getInt("VERIFY_MOBILE_START", 0) == 1 && verify_count - jg < 60 && verify_count - jg > 0) {
            setVerifyButtonEnabled(false);
            countdownSeconds = verify_count - jg;
            countdownThread = new Thread(countdownTask);
            countdownThread.start();
        }
    }


    /**
     * 获取验证码按钮 可点击与不可点击状态切换
     */
    protected void setVerifyButtonEnabled(boolean enabled) {
        // Both states share color_05 and differ in color_06 versus color_03 for the second shape
        // colour and the text; the enabled flag is what blocks further clicks.
        if (enabled) {
            GradientDrawable createRoundedDrawable = ShapeHelper.createRoundedDrawable(getActivity(),ShapeHelper.ShapeType.RECTANGLE,getResources().getColor(R.color.color_05),
                    getResources().getColor(R.color.color_06),0.5f,0);
            tv_fetch_code.setEnabled(true);
            tv_fetch_code.setBackgroundDrawable(createRoundedDrawable);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_06));
        } else {
            GradientDrawable createRoundedDrawable = ShapeHelper.createRoundedDrawable(getActivity(),ShapeHelper.ShapeType.RECTANGLE,getResources().getColor(R.color.color_05),
                    getResources().getColor(R.color.color_03),0.5f,0);
            tv_fetch_code.setEnabled(false);
            tv_fetch_code.setBackgroundDrawable(createRoundedDrawable);
            tv_fetch_code.setTextColor(getResources().getColor(R.color.color_03));
        }
    }

    /**
     * Resetting VERIFY_MOBILE_START to 0 stops a later visit from resuming the countdown; then the
     * host activity is closed.
     */
    protected void stopCountdownAndFinish() {
        countdownHandler.removeCallbacks(countdownTask);
        PreferenceStore ps = new PreferenceStore(getActivity(), "BIND_BNAK");
        ps.put("VERIFY_MOBILE_START", 0);
        finishActivity();

    }

    @OnClick({R.id.ll_add_bank_name,R.id.ll_add_city_name,R.id.tv_fetch_code,R.id.btn_bind})
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.ll_add_bank_name:
                Bundle b;
                // The current bank id is passed to the list page only when a bank is already
                // chosen; the new pick comes back through onEventMainThread.
                if(selectedBank == null){
                    b = new Bundle();
                }else{
                    b = FG_SelectedBankList.createArguments(selectedBank.getID());
                }

                Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                        FG_SelectedBankList.class.getName(), "", b);
                startActivity(intent);
                break;
            case R.id.ll_add_city_name://选择市
                // The city list is fetched on every tap, but only the first response builds the
                // picker.
                HttpRequests.fetchAllCities(getActivity(), new HttpSubscriber(getActivity(), true) {
                    @Override
                    protected void _onError(BN_Exception be) {
                        ToastUtil.showShortToast(getActivity(), be.getErrorDesc());
                    }

                    @Override
                    protected void _onNext(Object o) {
                        onCityListLoaded((List<BN_Provice>) o);
                    }

                    protected void onCityListLoaded(List<BN_Provice> bn) {
                        LinkedHashMap<String, LinkedHashMap<String, List<String>>> map = buildCityMap(bn);
                        if (cityPicker == null) {
                            // The initial selection keys use the same name, separator, id form as
                            // buildCityMap so the picker can match them against its map.
                            cityPicker = new CityPicker(getActivity(), map, provinceName + "_#QZSP#_" + provinceId, cityName + "_#QZSP#_" + cityId, "_#QZSP#_", false, FG_Bind_Bank.this);
                        }
                        cityPicker.show();

                    }
                }, false, mLifeCycleEvents);
                break;
            case R.id.tv_fetch_code:
                // 获取动态随机码
                String phoneNumber;
                // A bound mobile number takes priority and skips validation of the phone field;
                // otherwise the typed number must pass AppUtil.isPhoneNumber.
                if (! TextUtils.isEmpty(MOBILE)) {
                    // 绑定手机号码存在
                    phoneNumber = MOBILE;
                } else {
                    phoneNumber = etPhone.getText().toString();
                }
                if (!AppUtil.isPhoneNumber(etPhone.getText().toString()) && TextUtils.isEmpty(MOBILE)) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.user_phone_not_true));
                } else {
                    // The code request is sent only when a network is available.
                    if (NetworkUtil.isNetworkAvailable(getActivity())) {
                        HttpRequests.sendPhoneCode(getActivity(), phoneNumber, HM_SendPhoneCode.BIND_BANK, TOKEN, new HttpSubscriber(getActivity()) {

                            @Override
                            protected void _onError(BN_Exception be) {
                                // Ends any running tick loop and re-enables the button so the user
                                // can ask again.
                                countingDown = false;

                                setVerifyButtonEnabled(true);
                                ToastUtil.showShortToast(getActivity(), be.getErrorDesc());
                            }

                            @Override
                            protected void _onNext(Object o) {
                                onCheckCodeSent((String) o);
                            }

                            protected void onCheckCodeSent(String randomGuid) {

                                FG_Bind_Bank.this.randomGuid = randomGuid;
                                // Opens a fresh 60 second window. The new thread replaces
                                // countdownThread, so an older tick thread fails its identity
                                // check and exits after its next sleep.
                                countdownSeconds = 60;
                                countingDown = true;

                                setVerifyButtonEnabled(false);
                                // Marks a code as sent so that initData may resume the countdown
                                // after the view is rebuilt.
                                new PreferenceStore(getActivity(), "BIND_BNAK").put("VERIFY_MOBILE_START", 1);
                                countdownThread = new Thread(countdownTask);
                                countdownThread.start();
                            }
                        }, false, mLifeCycleEvents);
                    }
                }

                break;
            case R.id.btn_bind:
                // The checks run in the order card number, code, bank, city; the first one that
                // fails shows its toast and nothing is sent.
                if (TextUtils.isEmpty(etBankNumber.getText().toString())) {
                    ToastUtil.showShortToast(getActivity(),getResources().getString(R.string.bank_hint_4));
                    return;
                }

                if (TextUtils.isEmpty(etCheckCode.getText().toString())) {
                    ToastUtil.showShortToast(getActivity(),getResources().getString(R.string.activity_login_phone_code));
                    return;
                }

                if (selectedBank == null) {
                    ToastUtil.showShortToast(getActivity(),getResources().getString(R.string.bank_hint_6));
                    return;
                }
                if(TextUtils.isEmpty(cityId)){
                    ToastUtil.showShortToast(getActivity(),getResources().getString(R.string.bank_hint_9));
                    return;
                }
                HM_Bind_Bank bind = new HM_Bind_Bank();
                bind.setUserIDGuid(TOKEN);
                bind.setBankID(String.valueOf(selectedBank.getID()));
                bind.setCardNumber(etBankNumber.getText().toString());
                bind.setCityID(cityId);
                bind.setRealityName(REAL_NAME);
                // The mobile sent is the phone field's text, which initData fills with the bound
                // number when one exists.
                bind.setMobile(etPhone.getText().toString());
                bind.setRandomGuid(randomGuid);
                bind.setValidCode(etCheckCode.getText().toString());
                HttpRequests.addBank(getActivity(), bind, new HttpSubscriber(getActivity(), true) {

                    @Override
                    protected void _onError(BN_Exception be) {
                        ToastUtil.showShortToast(getActivity(),be.getErrorDesc());
                    }

                    @Override
                    protected void _onNext(Object o) {
                        onBindSuccess((String) o);
                    }

                    protected void onBindSuccess(String bn) {
                        //绑定成功,界面直接关闭,手机验证码倒计时需要取消掉
                        if(fromPage == FROM_PAGE_DRAWING){
                           Intent intent =  AC_ContainFGBase.createIntent(getActivity(),FG_Bank_Drawing.class.getName(),"");
                            startActivity(intent);
                        }else{
                            EventBus.getDefault().post(new ET_BankSpecialLogic(ET_BankSpecialLogic.TASKID_ADD));
                        }
                        stopCountdownAndFinish();
                    }


                }, false, mLifeCycleEvents);
                break;

            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PreferenceStore ps = new PreferenceStore(getActivity(), "BIND_BNAK");
        // Time and remaining seconds are saved only while the count is non-zero; initData later
        // subtracts the elapsed time from them.
        long jg = new Date().getTime();
        if (countdownSeconds != 0) {
            ps.put("VERIFY_MOBILE_DATE", jg);
            ps.put("VERIFY_MOBILE_COUNT", countdownSeconds);
        }

        // Clearing countdownThread makes the tick loop's identity check fail, so the background
        // thread stops after its current sleep.
        countdownHandler.removeCallbacks(countdownTask);
        countdownThread = null;
    }

    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Runs on its own thread and only sends a message once per second. The decrement
            // happens in countdownHandler. The loop ends once countingDown turns false or this
            // thread is no longer the current countdown thread.
            while (countingDown && Thread.currentThread() == countdownThread) {
                countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Tick handler running on the thread that created it. Example: from 60, the first tick (sent
     * at once) makes 59 and shows the prefix plus "59)". At zero the button is re-enabled and
     * countingDown turns false. The tv_fetch_code null checks cover ticks that arrive after the
     * view bindings are cleared.
     */
    private Handler countdownHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    countdownSeconds--;// 倒计时循环
                    if (countdownSeconds <= 0) {
                        // 倒计时结束
                        if (tv_fetch_code != null) {
                            setVerifyButtonEnabled(true);
                            if (! TextUtils.isEmpty(getVerificationCode)) {
                                tv_fetch_code.setText(getVerificationCode);
                            }
                        }
                        countingDown = false;
                    } else {
                        // 倒计时
                        if (tv_fetch_code != null) {
                            tv_fetch_code.setText(afterSecondSendVerificationCode + countdownSeconds + ")");
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Builds the two-level map the picker takes: each key is a name, the separator and an id, and
     * each city maps to an empty list. Example: province P with id 7 holding city C with id 70
     * gives "P_#QZSP#_7" mapped to {"C_#QZSP#_70": []}. A null list gives an empty map.
     */
    private LinkedHashMap<String, LinkedHashMap<String, List<String>>> buildCityMap(List<BN_Provice> bn) {
        LinkedHashMap<String, LinkedHashMap<String, List<String>>> map = new LinkedHashMap<String, LinkedHashMap<String, List<String>>>();
        if (null != bn) {
            for (BN_Provice c : bn) {
                LinkedHashMap<String, List<String>> sub = new LinkedHashMap<String, List<String>>();
                String key = c.getPN();
                String pid = String.valueOf(c.getPID());
                List<BN_City> subList = c.getCL();
                for (BN_City city : subList) {
                    sub.put(city.getCN() + "_#QZSP#_" + String.valueOf(city.getCID()), new LinkedList<String>());
                }
                map.put(key + "_#QZSP#_" + pid, sub);
            }
        }
        return map;

    }


    @Override
    public void onCitySelected(CityPickResult result) {
        // Splits the picker's keys back on the separator: index 0 is the shown name and index 1 is
        // the id kept for the bind.
        String province = result.getProvinceValue();
        provinceName = province.split("_#QZSP#_")[0];
        provinceId = province.split("_#QZSP#_")[1];
        String city = result.getCityValue();
        cityName = city.split("_#QZSP#_")[0];
        cityId = city.split("_#QZSP#_")[1];
        tvAddBankCity.setText(provinceName + " " + cityName);

    }

    /**
     * Handles only the bank-selected task; other ET_BankSpecialLogic tasks, such as the add event
     * this page posts, are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_BankSpecialLogic eventLogic) {
        int task = eventLogic.taskId;
        if(task == ET_BankSpecialLogic.TASKID_SELECTED_BANK){
            selectedBank = eventLogic.select_bank;
            tvAddBankName.setText(selectedBank.getName());
        }
    }

}
