/*
 * Hosts a 5-of-11 bet confirmation child fragment below a header that shows the current sale issue
 * and a countdown to its close. initArguments reads the arguments made by the static helpers once,
 * from onCreateView. It passes them to the child made by createConfirmFragment, then fetches the
 * sale period, whose server end and now times give the countdown length. When the countdown ends,
 * a dialog appears and both this fragment and the child reload their period, which starts a fresh
 * countdown. Back presses become an EventBus event, and the page finishes only when a finish-page
 * event arrives on the main thread.
 */
package com.garrarel.lottery.activity.lottery.bet;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.TimeUtil;
import com.common.android.library_common.util_ui.OnKeyDownListener;
import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.BN_LotteryTime;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.utils.DateUtils;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Lottery_5_of_11_ConfirmOrder_Contianer extends FG_GarrarelBase implements OnKeyDownListener {

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_current_qi)
    TextView tv_current_qi;

    protected int lotteryId;
    protected BN_Shuangse_Ball_Bet bet;
    protected boolean haveHistory;
    /**
     * Built by createConfirmFragment so a subclass can swap the child type; onFinish reaches into
     * it to reload its period.
     */
    protected FG_Lottery_5_0f_11_ConfirmOrder confirmFragment;
    /**
     * The running countdown; only cancelCountDown sets it back to null.
     */
    protected CountDownTimer countDownTimer;
    /**
     * The period-ended dialog, kept so a later expiry or onDestroyView can dismiss it.
     */
    CustomDialog dialog;

    /**
     * initArguments and the child read these same key strings, so the keys here must stay in step
     * with them.
     */
    public static Bundle createBetArguments(final BN_Shuangse_Ball_Bet bet, final int lotteryId) {
        Bundle args = new Bundle();
        args.putSerializable("BN_Shuangse_Ball_Bet", bet);
        args.putInt("lotteryId", lotteryId);
        return args;
    }

    public static Bundle createHistoryArguments(final boolean haveHistory, final int lotteryId) {
        Bundle args = new Bundle();
        args.putBoolean("haveHistory", haveHistory);
        args.putInt("lotteryId", lotteryId);
        return args;
    }

    public static Bundle createNidArguments(final boolean haveHistory, final int lotteryId, final String nid) {
        Bundle args = new Bundle();
        args.putBoolean("haveHistory", haveHistory);
        args.putInt("lotteryId", lotteryId);
        args.putString("nid", nid);
        return args;
    }

    /**
     * A second call finds null and does nothing; onDestroyView relies on this so no tick or finish
     * runs after the views are gone.
     */
    protected void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    // 启动倒计时
    protected void startCountDown(final long duration) {
        // Ticks every 1000 ms over the given milliseconds; loadLotteryTime passes the server end
        // time minus the server now time.
        this.countDownTimer = new CountDownTimer(duration, 1000) {

            @Override
            public void onTick(final long mislliSeconds) {
                // The parts are read as day, hour, minute and second, which matches the day string
                // placed after the first part below.
                String[] time = TimeUtil.formatDuration(mislliSeconds);
                // The bound view can be null once bindings are cleared, so a tick arriving then
                // changes nothing.
                if (tv_end_time != null) {
                    // The largest non-zero unit picks the format: with 90000 ms left, day and hour
                    // are "00", so the label shows minutes and seconds only, such as 01:30.
                    if (!TextUtils.isEmpty(time[0]) && !time[0].equals("00")) {
                        tv_end_time.setText(time[0] + getResources().getString(R.string.day) + time[1] + ":" + time[2] + ":" + time[3]);
                    } else if (!TextUtils.isEmpty(time[1]) && !time[1].equals("00")) {
                        tv_end_time.setText(time[1] + ":" + time[2] + ":" + time[3]);
                    } else {
                        tv_end_time.setText(time[2] + ":" + time[3]);
                    }
                }
            }

            @Override
            public void onFinish() {
                tv_end_time.setText("00:00");
                // An earlier dialog is dismissed first so repeated expiries never stack dialogs.
                if (dialog != null) {
                    dialog.dismiss();
                }

                dialog = DialogFactory.getInstance(getContext()).showDialog(getResources().getString(R.string.xuan_5_of_11_hint_12),
                        DialogFactory.DialogType.INFO, getResources().getString(R.string.xuan_5_of_11_hint_13), getResources().getString(R.string.str_ok), null, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        }, null);
                dialog.show();
                // Fetches the next period; its response starts a new countdown.
                loadLotteryTime();

                if (null != confirmFragment) {
                    // The child reloads its own issue too, while the period reload here is still
                    // running.
                    confirmFragment.loadLotteryTime();
                }
            }
        };
        this.countDownTimer.start();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class registers for EventBus because of this flag, which onEventMainThread
        // needs to receive events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // 加载内容
        View contentView = bindView(R.layout.fg_xuan_5_of_11_bet, container);
        View view = addChildView(contentView, "");
        // 加载标题
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.xuan_5_of_11_list));
        // Runs after bindView, so tv_current_qi and tv_end_time exist by the time the period
        // response arrives.
        initArguments();
        return view;
    }



    private void initArguments() {
        Bundle args = getArguments();
        // With no arguments, lotteryId stays 0, bet null and haveHistory false, and these defaults
        // are still passed to the child.
        if (null != args) {
            bet = (BN_Shuangse_Ball_Bet) args.getSerializable("BN_Shuangse_Ball_Bet");
            haveHistory = args.getBoolean("haveHistory");
            lotteryId = args.getInt("lotteryId");
        }
        // The child is built before its arguments are set, so an override only has to construct
        // it.
        createConfirmFragment();

        Bundle args1 = new Bundle();
        args1.putInt("lotteryId", lotteryId);
        // A null bet is left out, so the child finds no bet key at all.
        if (bet != null) {
            args1.putSerializable("BN_Shuangse_Ball_Bet", bet);
        }
        args1.putBoolean("haveHistory", haveHistory);

        confirmFragment.setArguments(args1);
        FragmentManager childFragManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragManager.beginTransaction();
        fragmentTransaction.replace(R.id.ll_bet_content, confirmFragment);
        // commitAllowingStateLoss does not throw if the host state was already saved, but the
        // transaction may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();

        // The response only updates this fragment's header and countdown.
        loadLotteryTime();
    }

    protected void createConfirmFragment() {
        confirmFragment = new FG_Lottery_5_0f_11_ConfirmOrder();
    }

    private void loadLotteryTime() {
        HttpRequests.loadSalePeriod(getActivity(), this.lotteryId, new HttpSubscriber(getActivity()) {

            // Failures are ignored, so the issue label and countdown keep their previous state.
            @Override
            protected void _onError(BN_Exception e) {
            }

            @Override
            protected void _onNext(Object response) {
                // The response is cast directly, so the request must deliver a BN_LotteryTime.
                BN_LotteryTime ltBean = (BN_LotteryTime) response;
                showLotteryTime(ltBean);
            }

            protected void showLotteryTime(final BN_LotteryTime bean) {
                tv_current_qi.setText(getResources().getString(R.string.xuan_5_of_11_hint_1, bean.getBaseName()));
                if(!TextUtils.isEmpty(bean.getLotteryName())){
                    // A non-empty lottery name replaces the default title set in onCreateView.
                    mHeadViewRelativeLayout.setTitle(bean.getLotteryName() + getResources().getString(R.string.select_end_fix));
                }

                String endTime = bean.getBaseEndTime();
                String nowTime = bean.getNowTime();
                Date endDate = DateUtils.formatSimpleDate(endTime, DateUtils.slashDateTimePattern);
                Date nowDate = DateUtils.formatSimpleDate(nowTime, DateUtils.slashDateTimePattern);
                // Both times come from the response, so the device clock does not affect the
                // countdown; an end ten minutes after now gives 600000 ms.
                long left = endDate.getTime() - nowDate.getTime();
                startCountDown(left);
            }
        }, false, mLifeCycleEvents);
    }

    @Override
    public void onBackEvent() {
        // Back is not handled here directly; it is broadcast, and the page closes only when the
        // finish-page event comes back.
        postBackEvent();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            postBackEvent();
        }
    }

    protected void postBackEvent() {
        EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ET_LotteryBetSpecialLogic event) {
        // Only the finish-page task closes the activity; every other task id is ignored here.
        if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN_FINISH_PAGE) {
            finishActivity();
        }
    }

    @Override
    public void onDestroyView() {
        // The timer stops before the views go away, so onFinish cannot touch tv_end_time or start
        // a reload for a dead view.
        cancelCountDown();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroyView();
    }
}
