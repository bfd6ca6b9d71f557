/*
 * Hosts the Kuai3 confirm-order screen: it embeds FG_Lottery_Kuai3_ConfirmOrder as a child
 * fragment and shows the current sale period with a countdown to its end. setupContent reads
 * lotteryId, the bet and haveHistory from the arguments, passes them to the child and then calls
 * fetchLotteryTime. showLotteryTime starts the countdown. When the countdown ends, an info dialog
 * appears, the period is fetched again and the child is asked to reload its time. Back presses are
 * posted as TASKID_BACK_KEY_DOWN events, and the activity finishes only when a
 * TASKID_BACK_KEY_DOWN_FINISH_PAGE event arrives.
 */
package com.garrarel.lottery.activity.lottery.bet;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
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

public class FG_Lottery_Kuai3_ConfirmOrder_Contianer extends FG_GarrarelBase implements OnKeyDownListener {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables EventBus registration, so onEventMainThread receives the finish-page event.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout supplies ll_bet_content for the child fragment, plus tv_end_time and
        // tv_current_qi for the period display.
        View contentView = bindView(R.layout.fg_xuan_5_of_11_bet, container);
        View view = addChildView(contentView, "");

        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.kuai3_list));
        setupContent();

        return view;
    }

    public static Bundle newBetArgs(BN_Shuangse_Ball_Bet bet, int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BN_Shuangse_Ball_Bet", bet);
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    /**
     * Sets no bet, so setupContent leaves bet null and the child gets no bet argument.
     */
    public static Bundle newHistoryArgs(boolean haveHistory, int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("haveHistory", haveHistory);
        bundle.putInt("lotteryId", lotteryId);
        return bundle;

    }

    /**
     * Adds a nid string alongside the history flag and lottery id.
     */
    public static Bundle newHistoryArgsWithNid(boolean haveHistory, int lotteryId,String nid){
        Bundle bundle = new Bundle();
        bundle.putBoolean("haveHistory", haveHistory);
        bundle.putInt("lotteryId", lotteryId);
        bundle.putString("nid",nid);
        return bundle;

    }

    protected BN_Shuangse_Ball_Bet bet;
    protected boolean haveHistory;
    protected int lotteryId;
    protected FG_Lottery_Kuai3_ConfirmOrder confirmOrderFragment;

    private void setupContent() {
        Bundle bundle = getArguments();
        if(bundle != null){
            // Absent keys leave bet null, haveHistory false and lotteryId 0.
            bet = (BN_Shuangse_Ball_Bet) bundle.getSerializable("BN_Shuangse_Ball_Bet");
            haveHistory = bundle.getBoolean("haveHistory");
            lotteryId = bundle.getInt("lotteryId");
        }

        confirmOrderFragment = new FG_Lottery_Kuai3_ConfirmOrder();
        Bundle args = new Bundle();
        args.putInt("lotteryId",lotteryId);
        // The bet key is added only when a bet was passed, so the child can tell the cases apart.
        if(bet != null){
            args.putSerializable("BN_Shuangse_Ball_Bet",bet);
        }
        args.putBoolean("haveHistory",haveHistory);
        confirmOrderFragment.setArguments(args);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.ll_bet_content,confirmOrderFragment);
        // commitAllowingStateLoss lets the child be attached even after state has been saved; the
        // trade-off is that the transaction can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();

        fetchLotteryTime();
    }

    private void fetchLotteryTime(){
        HttpRequests.loadSalePeriod(getActivity(),lotteryId, new HttpSubscriber<BN_LotteryTime>(getActivity()) {
            @Override
            protected void _onNext(BN_LotteryTime time) {
                showLotteryTime(time);
            }

            @Override
            protected void _onError(BN_Exception error) {

            }
        }, false, mLifeCycleEvents);

    }

    protected void showLotteryTime(BN_LotteryTime lotteryTime){
        tv_current_qi.setText(getResources().getString(R.string.xuan_5_of_11_hint_1,lotteryTime.getBaseName()));
        if(!TextUtils.isEmpty(lotteryTime.getLotteryName()))
            mHeadViewRelativeLayout.setTitle(lotteryTime.getLotteryName() + getResources().getString(R.string.select_end_fix));

        String endTime = lotteryTime.getBaseEndTime();
        String nowTime = lotteryTime.getNowTime();

        // Both times come from the same response and are parsed with the slash pattern, so dur
        // depends on the server's clock, not the device's. Example: an end of 10:05:00 with now at
        // 10:00:00 gives 300000 ms.
        Date date = DateUtils.formatSimpleDate(endTime, DateUtils.slashDateTimePattern);
        Date nowDate = DateUtils.formatSimpleDate(nowTime,DateUtils.slashDateTimePattern);
        long endTimeMiliSecond = date.getTime();
        long nowTimeMiliSecond = nowDate.getTime();
        long dur = endTimeMiliSecond - nowTimeMiliSecond;


        startCountDown(dur);
    }

    protected CountDownTimer countDownTimer;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.tv_current_qi)
    TextView tv_current_qi;

    protected void startCountDown(long miliSeconds){
        // Ticks once per second until miliSeconds have elapsed.
        countDownTimer = new CountDownTimer(miliSeconds, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String[] time = TimeUtil.formatDuration(millisUntilFinished);
                // Ticks can arrive after the views are unbound, so a null tv_end_time skips the
                // update.
                if(tv_end_time == null)
                    return;
                // Leading parts are dropped when they are "00". A time of {"00","01","02","03"}
                // shows "01:02:03", and {"00","00","04","05"} shows "04:05".
                if (!TextUtils.isEmpty(time[0]) && !time[0].equals("00"))
                    tv_end_time.setText(time[0] + getResources().getString(R.string.day) + time[1] + ":" + time[2] + ":" + time[3]);
                else if (!TextUtils.isEmpty(time[1]) && !time[1].equals("00"))
                    tv_end_time.setText(time[1] + ":" + time[2] + ":" + time[3]);
                else
                    tv_end_time.setText(time[2] + ":" + time[3]);
            }

            @Override
            public void onFinish() {
                tv_end_time.setText("00:00");

                // Closes any dialog left from an earlier period, so dialogs do not stack.
                if(dialog != null){
                    dialog.dismiss();
                }
                dialog = DialogFactory.getInstance(getContext()).showDialog(getResources().getString(R.string.xuan_5_of_11_hint_12), DialogFactory.DialogType.INFO,
                        getResources().getString(R.string.xuan_5_of_11_hint_13),
                        getResources().getString(R.string.str_ok), null, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, null);
                dialog.show();
                // The new fetch leads back to showLotteryTime, which replaces countDownTimer with
                // a timer for the next period.
                fetchLotteryTime();

                if (confirmOrderFragment != null) {
                    confirmOrderFragment.loadLotteryTime();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the base teardown, so no tick or finish runs against destroyed views.
        cancelCountDown();
        super.onDestroyView();
    }

    protected void cancelCountDown(){
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic bet) {
        // Other task ids are ignored here.
        if (bet.taskId == ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN_FINISH_PAGE) {
            finishActivity();
        }
    }

    @Override
    public void onBackEvent() {
        postBackKeyDown();
    }

    @Override
    public void onKeyDown(int key, KeyEvent evt) {
        if (key == KeyEvent.KEYCODE_BACK) {
            postBackKeyDown();
        }
    }

    CustomDialog dialog;

    /**
     * Does not finish directly. Another subscriber is expected to answer with
     * TASKID_BACK_KEY_DOWN_FINISH_PAGE, which onEventMainThread turns into finishActivity.
     */
    protected void postBackKeyDown() {
        EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_BACK_KEY_DOWN));
    }

}
