/*
 * Shows a smart chase plan for a lottery, with a countdown to the current issue's sale deadline,
 * and hands the chosen plan to the payment page. The arguments give the lottery id, a play type
 * and the base purchase JSON. The view then loads the sale period, and handleLotteryTime builds
 * issue names, asks LotteryBetUtils for a plan and fills the adapter, hint texts and countdown.
 * When the countdown ends the period is loaded again, and the same happens when the settings
 * dialog posts back a BN_Schema. Row edits, keyboard input and back presses come in as EventBus
 * events, while purchase rewrites requestContent with the plan and opens the pay page or the
 * login.
 */
package com.garrarel.lottery.activity.lottery;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.TimeUtil;
import com.common.android.library_common.util_ui.OnKeyDownListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.adapter.SmartZhuihaoAdapter;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_KeyBoard_Dialog;
import com.garrarel.lottery.bean.eventtypes.ET_SmartZhuihaoSpecialLogic;
import com.garrarel.lottery.bean.lottery.BN_LotteryIssue;
import com.garrarel.lottery.bean.lottery.BN_LotteryTime;
import com.garrarel.lottery.bean.lottery.BN_Schema;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.HM_SmartZhuiHao;
import com.garrarel.lottery.bean.lottery.smartzhuihao.BN_SmartZhuihao;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.DateUtils;
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_SmartZhuihao extends FG_GarrarelBase implements OnKeyDownListener {
    protected int lotteryId;
    protected int randomType;
    protected String requestContent;
    protected CountDownTimer countDownTimer;

    /**
     * Sent with the purchase as isStopWin, 1 when set and 0 otherwise.
     */
    protected boolean stopWin;//中奖后是否停止追号
    @BindView(R.id.lv_smart_zhuihao)
    ListView lv_smart_zhuihao;
    SmartZhuihaoAdapter adapter;

    @BindView(R.id.tv_current_qi)
    TextView tvCurrentQi;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    //追号
    @BindView(R.id.tv_zhuihao_rate)
    TextView tvZhuihaoRate;
    protected BN_LotteryTime lotteryTime;
    //是否选择中奖后停止追号
    @BindView(R.id.iv_zhuihao_selected)
    ImageView ivZhuihaoSelected;
    @BindView(R.id.view_letou_zhuijia)
    LinearLayout viewLetouZhuijia;
    //金额
    @BindView(R.id.tv_buy_money)
    TextView tvBuyMoney;
    //确定购买
    @BindView(R.id.tv_lottery_buy)
    TextView tvLotteryBuy;
    /**
     * The number of issues in the plan, counting the current issue; buildIssueList receives one
     * less because it adds the current issue itself.
     */
    private int zhuijiaCount = 10;//追加期数
    /**
     * Target return in percent, used only while winRateFlag is true and shown as "(30%)" in the
     * hint.
     */
    private int winRate = 30;
    /**
     * Chooses the plan mode: true passes 2 to buildSmartZhuihaoPlan and uses winRate, false passes
     * 1 and uses winMoney.
     */
    private boolean winRateFlag = true;
    /**
     * Starting multiple handed to the plan builder.
     */
    private int beiCount = 1;
    private int winMoney = 1;

    /**
     * Nulls the field after cancelling so a second call does nothing and startCountDown always
     * begins from a clean slot.
     */
    protected void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    protected void startCountDown(long countDownValue) {
        // Ticks once a second until countDownValue milliseconds have passed.
        countDownTimer = new CountDownTimer(countDownValue, 1000) {
            public void onTick(long millisUntilFinished) {
                // The first element is shown with the day label, so it is read as days, then
                // hours, minutes and seconds; leading units equal to "00" are dropped, e.g.
                // {"00","01","05","09"} shows "01:05:09" and {"00","00","05","09"} shows "05:09".
                String[] splitValue = TimeUtil.formatDuration(millisUntilFinished);
                if (tvEndTime != null) {
                    if (!TextUtils.isEmpty(splitValue[0]) && !splitValue[0].equals("00")) {
                        tvEndTime.setText(splitValue[0] + getResources().getString(R.string.day) + splitValue[1] + ":" + splitValue[2] + ":" + splitValue[3]);
                    } else if (!TextUtils.isEmpty(splitValue[1]) && !splitValue[1].equals("00")) {
                        tvEndTime.setText(splitValue[1] + ":" + splitValue[2] + ":" + splitValue[3]);
                    } else {
                        tvEndTime.setText(splitValue[2] + ":" + splitValue[3]);
                    }
                }
            }

            public void onFinish() {
                tvEndTime.setText("00:00");
                // Dismisses any earlier dialog before replacing the shared field so only one
                // deadline dialog stays on screen.
                if(dialog != null){
                    dialog.dismiss();
                }
                dialog = DialogFactory.getInstance(getContext()).showDialog(getResources().getString(R.string.xuan_5_of_11_hint_12), DialogFactory.DialogType.INFO,
                        getResources().getString(R.string.xuan_5_of_11_hint_13), getResources().getString(R.string.str_ok), null, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, null);
                dialog.show();
                // Reloads the sale period, which rebuilds the plan for the next issue and starts a
                // new countdown through handleLotteryTime.
                requestZhuihaoData();
            }
        };
        countDownTimer.start();
    }

    /**
     * These keys must match the ones read in onCreateView.
     */
    public static Bundle createArguments(int lotteryId, int randomType, String requestContent) {
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        args.putInt("randomType", randomType);
        args.putString("requestContent", requestContent);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the base fragment's EventBus handling, which the @Subscribe methods below rely
        // on to receive schema and chase events.
        setNeedEventBus(true);
    }

    /**
     * The per-bet value passed to the plan builder for this play type; subclasses override it for
     * other lotteries.
     */
    protected int toRandomValue(int inputValue) {
        return LotteryBetUtils.getXuan5BetCount(inputValue);
    }

    private void requestZhuihaoData() {
        HttpRequests.loadSalePeriod(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object data) {
                // Errors are ignored, so on a failed load the list, hints and countdown keep
                // whatever they showed before.
                BN_LotteryTime lotteryTime = (BN_LotteryTime) data;
                handleLotteryTime(lotteryTime);
            }

            @Override
            protected void _onError(BN_Exception ex) {
            }
        }, false, mLifeCycleEvents);
    }

    private void handleLotteryTime(BN_LotteryTime lotteryTime) {
        this.lotteryTime = lotteryTime;
        //追号清单
        List<BN_LotteryIssue> issueList = buildIssueList(zhuijiaCount-1);
        // Example: with zhuijiaCount 10, buildIssueList returns the current issue plus 9 more, so
        // the plan covers 10 issues.
        List<BN_SmartZhuihao> smartZhuihaoList = LotteryBetUtils.buildSmartZhuihaoPlan(winRateFlag ? 2 : 1, issueList, beiCount, toRandomValue(randomType), winMoney, winRate);
        adapter.setData(smartZhuihaoList);
        updateRateHint(smartZhuihaoList.size());
        if (smartZhuihaoList.size() > 0) {
            // The last plan entry's cast money is shown as the amount to pay; the purchase sends
            // the same value as totalMoney.
            tvBuyMoney.setText(getResources().getString(R.string.buy_money_result_hint_3, smartZhuihaoList.get(smartZhuihaoList.size()-1).getCastMoney()));
        }
        tvCurrentQi.setText(getResources().getString(R.string.xuan_5_of_11_hint_1, lotteryTime.getBaseName()));

        String endTime = lotteryTime.getBaseEndTime();
        String nowTime = lotteryTime.getNowTime();
        Date end = DateUtils.formatSimpleDate(endTime, DateUtils.slashDateTimePattern);
        Date now = DateUtils.formatSimpleDate(nowTime, DateUtils.slashDateTimePattern);

        // Both times come from the server response, so the countdown does not depend on the device
        // clock.
        long countDownTime = end.getTime() - now.getTime();
        // Cancels the previous timer first so two timers never update tvEndTime at once.
        cancelCountDown();
        startCountDown(countDownTime);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = this.addChildView(this.bindView(R.layout.fg_smart_zhuihao, container), getResources().getString(R.string.smart_zhuihao));
        Bundle args = this.getArguments();
        if (args != null) {
            this.lotteryId = args.getInt("lotteryId");
            this.randomType = args.getInt("randomType");
            this.requestContent = args.getString("requestContent");
        }
        // initView must run before the request because the response handler writes into the
        // adapter it creates.
        initView();
        requestZhuihaoData();
        return rootView;
    }

    private void initView() {
        mHeadViewRelativeLayout.setImageBtn(R.drawable.help);
        adapter = new SmartZhuihaoAdapter(getActivity());
        lv_smart_zhuihao.setAdapter(adapter);
        // Shows the hint for the configured issue count until the loaded plan replaces it with the
        // plan's real size.
        updateRateHint(zhuijiaCount);
    }

    protected void updateRateHint(int size) {
        String valueStr = null;
        String result = null;
        //计算中奖后收益率字符串、
        if (winRateFlag) {
            valueStr = "(" + winRate + "%)";
            result = getResources().getString(R.string.quick_zhuihao_hint_2, size, valueStr);
        } else {
            valueStr = String.valueOf(winMoney);
            result = getResources().getString(R.string.quick_zhuihao_hint_3, size, valueStr);
        }
        // Colors two parts of the formatted hint, so it relies on the string resources placing the
        // issue count right after the first character and the value at the end.
        SpannableStringBuilder positiveValues = new SpannableStringBuilder(result);
        int zhuigihaoSize = String.valueOf(size).length();
        // Colors the issue count starting at index 1; for size 10 the span covers indices 1 to 3.
        positiveValues.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 1, 1 + zhuigihaoSize, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int rateSize = valueStr.length();
        // In rate mode the value such as "(30%)" is the last five characters; in money mode the
        // value ends two characters before the end, so winMoney 1 colors the single character at
        // length-3.
        int start = winRateFlag ? result.length() - rateSize: result.length() - rateSize - 2;
        int end = winRateFlag ? result.length() : result.length() - 2;
        positiveValues.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvZhuihaoRate.setText(positiveValues);
    }

    @Override
    public void onAvatorEvent() {
        super.onAvatorEvent();
        // Opens the help page behind the help button set up in initView.
        H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.HELP_PAGE_PATH + "1590", getResources().getString(R.string.smart_help), 2023, true);
    }

    /**
     * Shared by the countdown's deadline dialog, which dismisses it before showing a new one.
     */
    CustomDialog dialog;
    @OnClick({R.id.tv_lottery_buy, R.id.tv_modify_schema, R.id.view_letou_zhuijia})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_letou_zhuijia:
                stopWin = !stopWin;
                if (stopWin) {//勾中
                    ivZhuihaoSelected.setImageResource(R.drawable.icon_hook_2);
                } else {//未勾中
                    ivZhuihaoSelected.setImageResource(R.drawable.icon_hook);
                }
                //记录是否选中
                break;
            case R.id.tv_lottery_buy://确定购买
                // Nothing is bought while the plan is empty.
                if (adapter.getData() == null || adapter.getData().size() == 0) return;
                getUserInfo();
                Gson gson = new Gson();
                // The base purchase from the arguments is reused and only the chase fields below
                // are overwritten.
                HM_LotteryBuy entity = gson.fromJson(requestContent, HM_LotteryBuy.class);
                entity.setChaseCount(adapter.getData().size());
                entity.setTotalMoney(String.valueOf(adapter.getData().get(adapter.getData().size() - 1).getCastMoney()));
                entity.setIsStopWin(stopWin ? 1 : 0);
                // The first plan row is the current issue, so the chase starts there.
                entity.setIssueName(adapter.getData().get(0).getIssueName());
                entity.setUserCode(TOKEN);
                List<HM_SmartZhuiHao> zhuiHaoList = new ArrayList<>();
                for (BN_SmartZhuihao bn : adapter.getData()) {
                    HM_SmartZhuiHao zhuiHao = new HM_SmartZhuiHao();
                    // Each issue's money is the multiple times 2, e.g. multiple 3 gives 6.
                    zhuiHao.setMoney(bn.getMultiple() * 2);
                    zhuiHao.setMultiple(bn.getMultiple());
                    zhuiHao.setIssueName(bn.getIssueName());
                    zhuiHaoList.add(zhuiHao);
                }
                entity.setChaseDetail(zhuiHaoList);
                String requestJson = gson.toJson(entity);
                // Without a login the built JSON is dropped and the user is sent to log in
                // instead.
                if (ISLOGIN) {
                    H5_PageForward.h5PayPage(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.PAY_PAGE_PATH, getResources().getString(R.string.pay_page), 1001, true, requestJson);
                } else {
                    toLogin();
                }
                break;
            case R.id.tv_modify_schema://参数设置
                // Opens the settings dialog with the current values; its result comes back as the
                // BN_Schema event handled at the end of this class.
                FG_Lottery_Smart_Zhuihao_Dialog f_lottery_smart_zhuihao_dialog = new FG_Lottery_Smart_Zhuihao_Dialog();
                BN_Schema schema = new BN_Schema();
                schema.setZhuijiaCount(zhuijiaCount);
                schema.setWinMoney(winMoney);
                schema.setWinRate(winRate);
                schema.setBeiCount(beiCount);
                schema.setWinRateFlag(winRateFlag);
                f_lottery_smart_zhuihao_dialog.setArguments(FG_Lottery_Smart_Zhuihao_Dialog.createArguments(schema));
                f_lottery_smart_zhuihao_dialog.show(getChildFragmentManager(), "FG_Lottery_Smart_Zhuihao_Dialog");
                break;
        }
    }

    @Override
    public void onBackEvent() {
        // Back from the header and from the hardware key both go through EventBus; the TASKID_BACK
        // handler below finishes the activity.
        postBackEvent();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            postBackEvent();
        }
    }

    protected void postBackEvent() {
        EventBus.getDefault().post(new ET_SmartZhuihaoSpecialLogic(ET_SmartZhuihaoSpecialLogic.TASKID_BACK));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_SmartZhuihaoSpecialLogic data) {
        if (data.taskId == ET_SmartZhuihaoSpecialLogic.TASKID_BACK) {
            finishActivity();
        }else if(data.taskId == ET_SmartZhuihaoSpecialLogic.TASKID_MODIFY_BEI){
            // Refreshes only the shown amount after a multiple change, using the last row as in
            // handleLotteryTime.
            if(adapter.getData().size() > 0){
                tvBuyMoney.setText(getResources().getString(R.string.buy_money_result_hint_3, adapter.getData().get(adapter.getData().size()-1).getCastMoney()));
            }
        }else if(data.taskId == ET_SmartZhuihaoSpecialLogic.TASKID_POP_INPUT_KEYBOARD){
            // Remembers which row is being edited, because the keyboard's reply carries only the
            // new value.
            selectedPosition = data.getPosition();
            FG_Lottery_KeyBoard_Dialog keyBoard = new FG_Lottery_KeyBoard_Dialog();
            // The keyboard opens with the row's current multiple and replies with
            // TASKID_FETCH_INPUT_VALUE.
            keyBoard.setArguments(FG_Lottery_KeyBoard_Dialog.newArgsWithTask(String.valueOf(data.getBeiCount()), ET_SmartZhuihaoSpecialLogic.TASKID_FETCH_INPUT_VALUE));
            keyBoard.show(getChildFragmentManager(), "FG_Lottery_KeyBoard_Dialog");
        }else if(data.taskId == ET_SmartZhuihaoSpecialLogic.TASKID_FETCH_INPUT_VALUE){
            int beiCount = data.getBeiCount();
            // Depends on selectedPosition having been set by an earlier TASKID_POP_INPUT_KEYBOARD
            // event.
            adapter.getData().get(selectedPosition).setMultiple(beiCount);
            // Passes the edited row's index so the plan's amounts are recalculated after the
            // change before the list redraws.
            LotteryBetUtils.recalcZhuihaoIncome(adapter.getData(), selectedPosition);
            adapter.notifyDataSetChanged();
            if (adapter.getData().size() > 0) {
                tvBuyMoney.setText(getResources().getString(R.string.buy_money_result_hint_3, adapter.getData().get(adapter.getData().size()-1).getCastMoney()));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the views go away so its callbacks no longer update this
        // fragment's views.
        cancelCountDown();
        super.onDestroyView();
    }
    int selectedPosition = 0;

    /**
     * Returns an empty list while lotteryTime is null; otherwise it holds the current issue
     * followed by qishu generated names, each a date prefix from nowTime plus the issue number.
     */
    protected List<BN_LotteryIssue> buildIssueList(int qishu) {
        List<BN_LotteryIssue> list = new ArrayList();
        if (lotteryTime != null) {
            BN_LotteryIssue issue = new BN_LotteryIssue();
            issue.setIssueName(lotteryTime.getBaseName());
            list.add(issue);
            String nowTime = lotteryTime.getNowTime();
            int baseNum = lotteryTime.getBaseNameNo();
            Log.i("baseNum", "" + baseNum);
            Date dd = DateUtils.formatSimpleDate(nowTime, DateUtils.slashDateTimePattern);

            String formatNow = DateUtils.formatDateUsing(dd, DateUtils.compactDatePattern);
            for (int i = 0; i < qishu; i++) {
                BN_LotteryIssue issue1 = new BN_LotteryIssue();
                String issueName;
                // The last number of a day is 87 for lottery 10 or 8 and 84 for the others; once
                // it is reached the next issue is number 1 of the following day.
                if (baseNum < (lotteryId == 10 || lotteryId == 8? 87: 84)) {
                    baseNum++;
                    // Lotteries 10 and 9 pad the number to three digits and the others to two,
                    // e.g. 5 becomes "005" or "05".
                    if (lotteryId == 10 || lotteryId == 9) {
                        if (String.valueOf(baseNum).length() == 1) {
                            issueName = formatNow + "00" + baseNum;
                        } else {
                            issueName = formatNow + "0" + baseNum;
                        }
                    } else {
                        if (String.valueOf(baseNum).length() == 1) {
                            issueName = formatNow + "0" + baseNum;
                        } else {
                            issueName = formatNow + baseNum;
                        }
                    }
                } else {
                    // Example for lottery 10: after base number 87 comes number 1 on the date one
                    // day after nowTime, named with "001", and the loop then continues on that
                    // date.
                    baseNum = 1;
                    Date tomorrow = DateUtils.addDays(nowTime, DateUtils.slashDateTimePattern, 1);
                    formatNow = DateUtils.formatDateUsing(tomorrow, DateUtils.compactDatePattern);
                    if (lotteryId == 10 || lotteryId == 9) {
                        if (String.valueOf(baseNum).length() == 1) {
                            issueName = formatNow + "00" + baseNum;
                        } else {
                            issueName = formatNow + "0" + baseNum;
                        }
                    } else {
                        if (String.valueOf(baseNum).length() == 1) {
                            issueName = formatNow + "0" + baseNum;
                        } else {
                            issueName = formatNow + baseNum;
                        }
                    }
                }
                issue1.setIssueName(issueName);
                list.add(issue1);
            }
        }
        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BN_Schema schema) {
        beiCount = schema.getBeiCount();
        zhuijiaCount = schema.getZhuijiaCount();
        winMoney = schema.getWinMoney();
        winRate = schema.getWinRate();
        winRateFlag = schema.isWinRateFlag();
        initView();
        requestZhuihaoData();
    }
}
