/*
 * Runs a dice-lottery betting screen whose grids, prizes and hints switch on kuai3Type.
 * loadHomeData and a 5-second refreshLotteryTime poll driven by diceHandler load the issue, last
 * draw, banner, notices and miss counts, and a CountDownTimer tracks the issue's end time. Cell
 * taps, the big/small and single/twin filters, a dice animation started by a shake or the hint,
 * and the random pick all change selection flags on the BN_Kuai3_BetNum lists behind adapter1 to
 * adapter3, then call updatePrizeInfo to recompute lotteryResult. On confirm the selected cells
 * become a BN_Shuangse_Ball_Bet that is posted over EventBus or passed to the order page,
 * depending on fromPage.
 */
package com.garrarel.lottery.activity.lottery.kuai3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.AssetConfig;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.TimeUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.FG_HistoryPrizeDialog_Kuai3;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Kuai3_ConfirmOrder_Contianer;
import com.garrarel.lottery.activity.lottery.kuai3.adapter.AD_LotteryKuai3Recycle;
import com.garrarel.lottery.activity.prize.FG_NumLotteryListPrize;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.bean.home.banner.BN_LotteryPrizePoll;
import com.garrarel.lottery.bean.home.notice.BN_NoticesList;
import com.garrarel.lottery.bean.lottery.BN_LotteryResult;
import com.garrarel.lottery.bean.lottery.BN_LotteryTime;
import com.garrarel.lottery.bean.lottery.BN_Lottery_Type;
import com.garrarel.lottery.bean.lottery.BN_Prize_Num;
import com.garrarel.lottery.bean.lottery.BN_WinSerial;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.bean.lottery.kuai3.BN_Kuai3_BetNum;
import com.garrarel.lottery.bean.lottery.kuai3.Kuai3_Enum;
import com.garrarel.lottery.bean.lottery.miss.BN_Miss;
import com.garrarel.lottery.bean.lottery.miss.BN_Misss_List;
import com.garrarel.lottery.customview.ItemViewClickListener;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.DateUtils;
import com.garrarel.lottery.utils.DecimalUtils;
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.garrarel.lottery.utils.PushJumper;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Relies on members it inherits from FG_GarrarelBase rather than declares: mHeadViewRelativeLayout
 * for the title, type slide-down and drop-down menu, appSharedPreferences for the remembered type
 * and end time, mLifeCycleEvents passed to every request, plus bindView, addChildView,
 * finishActivity and handler. Implementing SensorEventListener lets onStart and onResume register
 * the fragment itself for accelerometer readings.
 */
public class FG_Kuai3 extends FG_GarrarelBase implements SensorEventListener {
    /**
     * Values for the fromPage argument. btn_sure compares fromPage against the literals 2 and 3
     * rather than these constants, so the constants must keep these values. A Bundle without
     * "fromPage" yields 0 from getInt, which takes the normal path that opens the order page.
     */
    public static final int FROM_PAGE_NORMAL = 0;
    public static final int FROM_PAGE_CONTINUE_ADD = 2;
    public static final int FROM_PAGE_MODIFY = 3;
    /**
     * Put in front of the type label in the header title. It starts as R.string.kuai3 plus "-"
     * from onCreate and is replaced by the server's lottery name plus "-" once the sale period in
     * loadHomeData returns a non-empty name.
     */
    protected String lotteryNamePrefix;
    /**
     * Read from the arguments and sent with every request. It also picks the preference key for
     * the remembered type and the rule page: 9 uses "KUAI3_TYPE" and one rule path suffix, every
     * other id uses "KUAI3_NEW_TYPE" and the other suffix.
     */
    protected int lotteryId;
    protected int fromPage;
    /**
     * Set by the banner request in loadHomeData and read by onImageEvent. In this class the header
     * image button is only made visible in handleBanner, right after this field is assigned.
     */
    protected BN_HomeBanner banner;
    /**
     * Bet handed in for continue-add or modify. Its kuai3 type overrides the remembered type and
     * its lists are marked back onto the grids in onCreateView; on confirm only its position is
     * copied into the new bet.
     */
    protected BN_Shuangse_Ball_Bet ballBet;
    /**
     * Closing dialog shown by the countdown's onFinish; it is kept so that the next finish can
     * dismiss the earlier dialog before showing a new one.
     */
    CustomDialog dialog;
    @BindView(R.id.tv_current_qi)
    TextView tv_current_qi;
    @BindView(R.id.tv_last_prize)
    TextView tv_last_prize;
    @BindView(R.id.iv_prize_1)
    ImageView iv_prize_1;
    @BindView(R.id.iv_prize_2)
    ImageView iv_prize_2;
    @BindView(R.id.iv_prize_3)
    ImageView iv_prize_3;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.view_line_prize_hint)
    View view_line_prize_hint;
    @BindView(R.id.tv_less_lottery_hint)
    TextView tv_less_lottery_hint;
    @BindView(R.id.ll_random)
    LinearLayout ll_random;
    @BindView(R.id.ll_lottery_num)
    LinearLayout ll_lottery_num;
    @BindView(R.id.ll_lottery_price)
    LinearLayout ll_lottery_price;
    @BindView(R.id.tv_lottery_num)
    TextView tv_lottery_num;
    @BindView(R.id.tv_lottery_price)
    TextView tv_lottery_price;
    @BindView(R.id.ll_history_prize)
    LinearLayout ll_history_prize;
    @BindView(R.id.ll_prize_poll)
    LinearLayout ll_prize_poll;
    @BindView(R.id.vf_prize)
    ViewFlipper vf_prize;
    /**
     * At most one timer runs, because startCountDown and updateEndTime both go through
     * cancelCountDown before creating a new one.
     */
    protected CountDownTimer countDownTimer;
    /**
     * Issue name from the latest sale-period response, overwritten by every poll and by
     * loadHomeData.
     */
    protected String currentIssueName;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_hint_2)
    TextView tv_hint_2;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    /**
     * Lighter sale-period request run every 5 seconds by diceHandler. It refreshes the issue
     * labels and the last-draw dice but, unlike loadHomeData, leaves the name prefix alone,
     * reloads miss data only when a drawn result is present, and restarts the countdown only when
     * the end time changed. The error callback is empty, so a failed poll keeps the previous
     * values until the next tick.
     */
    private void refreshLotteryTime() {
        HttpRequests.loadSalePeriod(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object data) {
                BN_LotteryTime bypeService = (BN_LotteryTime) data;
                handleLotteryTime(bypeService);
            }

            protected void handleLotteryTime(BN_LotteryTime bypeService) {
                tv_current_qi.setText(getResources().getString(R.string.xuan_5_of_11_hint_1, bypeService.getBaseName()));
                tv_last_prize.setText(getResources().getString(R.string.xuan_5_of_11_hint_2, bypeService.getPreName()));
                currentIssueName = bypeService.getBaseName();
                String prizeNumbers = bypeService.getPreWinNumber();
                // A winning-number string containing a space is treated as a drawn result and must
                // split into at least three parts, because indexes 0 to 2 are read. Without a
                // space all three icons fall back to sesmall0 and miss data is not reloaded on
                // this path.
                if (prizeNumbers.contains(" ")) {
                    String[] numbers = prizeNumbers.split(" ");
                    iv_prize_1.setImageResource(LotteryBetUtils.getSeasonSmallIcon(numbers[0]));
                    iv_prize_2.setImageResource(LotteryBetUtils.getSeasonSmallIcon(numbers[1]));
                    iv_prize_3.setImageResource(LotteryBetUtils.getSeasonSmallIcon(numbers[2]));
                    loadMissData();
                } else {
                    iv_prize_1.setImageResource(R.drawable.sesmall0);
                    iv_prize_2.setImageResource(R.drawable.sesmall0);
                    iv_prize_3.setImageResource(R.drawable.sesmall0);
                }
                // Compares with the end time stored when the current countdown was started. Equal
                // values leave the running timer untouched; a different end time goes through
                // updateEndTime, which stores it and restarts the timer. Without this check every
                // 5-second poll would recreate the CountDownTimer and reset the display.
                if (!appSharedPreferences.getString("KUAI3_END_TIME", "").equals(bypeService.getBaseEndTime())) {
                    String endTime = bypeService.getBaseEndTime();
                    String nowTime = bypeService.getNowTime();
                    updateEndTime(endTime, nowTime);
                }
            }

            @Override
            protected void _onError(BN_Exception error) {

            }
        }, false, this.mLifeCycleEvents);
    }


    /**
     * Full load: fires three independent requests (banner, sale period, notices), each with its
     * own callback and an empty error handler. It runs from onCreateView and again from the
     * countdown's onFinish, so each call rebuilds the notice flipper and restarts the countdown
     * from the server's times.
     */
    private void loadHomeData() {
        NetworkApi.fetchNewsByKey(getActivity(), String.valueOf(lotteryId), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object data) {
                BN_HomeBanner bypeService = (BN_HomeBanner) data;
                handleBanner(bypeService);
            }

            protected void handleBanner(BN_HomeBanner bypeService) {
                FG_Kuai3.this.banner = bypeService;
                // An empty cover leaves the header image button hidden; with a cover the button is
                // shown and the image is loaded into it.
                if (!TextUtils.isEmpty(bypeService.getCover())) {
                    mHeadViewRelativeLayout.showImageButton();
                    com.common.android.library_imageloader.ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), bypeService.getCover(), mHeadViewRelativeLayout.getIv_image_btn(), 0
                    );
                }
            }

            @Override
            protected void _onError(BN_Exception error) {

            }
        }, false, this.mLifeCycleEvents);
        HttpRequests.loadSalePeriod(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object data) {
                BN_LotteryTime bypeService = (BN_LotteryTime) data;
                handleLotteryTime(bypeService);
            }

            protected void handleLotteryTime(BN_LotteryTime bypeService) {
                tv_current_qi.setText(getResources().getString(R.string.xuan_5_of_11_hint_1, bypeService.getBaseName()));
                // The server's lottery name replaces the default prefix, and applyKuai3Type is run
                // again only to rewrite the header title with it; as a side effect it also
                // re-saves the type preference and resets the hint texts.
                if (!TextUtils.isEmpty(bypeService.getLotteryName())) {
                    lotteryNamePrefix = bypeService.getLotteryName() + "-";
                    applyKuai3Type(kuai3Type);
                }
                tv_last_prize.setText(getResources().getString(R.string.xuan_5_of_11_hint_2, bypeService.getPreName()));
                currentIssueName = bypeService.getBaseName();
                String prizeNumbers = bypeService.getPreWinNumber();
                if (prizeNumbers.contains(" ")) {
                    String[] numbers = prizeNumbers.split(" ");
                    iv_prize_1.setImageResource(LotteryBetUtils.getSeasonSmallIcon(numbers[0]));
                    iv_prize_2.setImageResource(LotteryBetUtils.getSeasonSmallIcon(numbers[1]));
                    iv_prize_3.setImageResource(LotteryBetUtils.getSeasonSmallIcon(numbers[2]));
                } else {
                    iv_prize_1.setImageResource(R.drawable.sesmall0);
                    iv_prize_2.setImageResource(R.drawable.sesmall0);
                    iv_prize_3.setImageResource(R.drawable.sesmall0);
                }

                // Unlike the poll, this path always reloads miss counts and always restarts the
                // countdown. The end time is stored first, so the next poll's comparison in
                // refreshLotteryTime finds it unchanged and leaves the new timer running.
                loadMissData();
                String endTime = bypeService.getBaseEndTime();
                String nowTime = bypeService.getNowTime();
                appSharedPreferences.put("KUAI3_END_TIME", endTime);
                Date endDate = DateUtils.formatSimpleDate(endTime, DateUtils.slashDateTimePattern);
                Date nowDate = DateUtils.formatSimpleDate(nowTime, DateUtils.slashDateTimePattern);
                // Both times come from the server response, so the device clock plays no part. An
                // end time 10 minutes after the server's now gives 600000 ms. A non-positive
                // duration makes CountDownTimer.start call onFinish at once, which shows the
                // closing dialog and reloads.
                long duration = endDate.getTime() - nowDate.getTime();
                startCountDown(duration);
            }

            @Override
            protected void _onError(BN_Exception error) {

            }
        }, false, this.mLifeCycleEvents);
        NetworkApi.fetchNewsById(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object data) {
                BN_NoticesList noticesList = (BN_NoticesList) data;
                handleNotices(noticesList);
            }

            protected void handleNotices(BN_NoticesList noticesList) {
                // An empty or null notice list leaves the prize area and its old views as they
                // are; a non-empty list clears the flipper and rebuilds one view per notice.
                List<BN_HomeBanner> list = noticesList.getNewses();
                if (list != null && list.size() > 0) {
                    ll_prize_poll.setVisibility(View.VISIBLE);
                    vf_prize.removeAllViews();
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    for (BN_HomeBanner news : list) {
                        // Each notice carries its winner details as JSON in bootContent, parsed
                        // with Gson into BN_LotteryPrizePoll for the nickname, issue name and win
                        // money shown in the text.
                        BN_LotteryPrizePoll prizePoll = gson.fromJson(news.getBootContent(), BN_LotteryPrizePoll.class);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_prize_poll_content, null);
                        TextView tvContent = (TextView) view.findViewById(R.id.tv_newmsg_content);
                        String contentString = getResources().getString(R.string.lottery_prize_poll, prizePoll.getNickName(), prizePoll.getIssueName(), prizePoll.getWinMoney() + "");
                        SpannableStringBuilder spanText = new SpannableStringBuilder(contentString);
                        // Colours the win amount, which the formatted string is expected to place
                        // just before its last character. For a 20-character text and a win money
                        // of 500, the span starts at 20 - 1 - 3 = 16 and ends before 19, covering
                        // characters 16 to 18.
                        spanText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), contentString.length() - 1 - String.valueOf(prizePoll.getWinMoney()).length(), contentString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvContent.setText(spanText);
                        vf_prize.addView(view);
                    }
                    // With a single notice, flipping would only redisplay the same view, so it is
                    // stopped; two or more notices rotate.
                    if (list.size() == 1) {
                        vf_prize.stopFlipping();
                    } else {
                        vf_prize.startFlipping();
                    }
                }
            }

            @Override
            protected void _onError(BN_Exception error) {

            }
        }, false, this.mLifeCycleEvents);
    }


    /**
     * Used by the poll when the end time changed. It stores the new end time before restarting, so
     * the next poll's comparison matches, then replaces the running timer. Both strings must parse
     * with DateUtils.slashDateTimePattern.
     */
    protected void updateEndTime(String endTime, String nowTime) {
        Date endDate = DateUtils.formatSimpleDate(endTime, DateUtils.slashDateTimePattern);
        Date nowDate = DateUtils.formatSimpleDate(nowTime, DateUtils.slashDateTimePattern);
        appSharedPreferences.put("KUAI3_END_TIME", endTime);
        long duration = endDate.getTime() - nowDate.getTime();
        cancelCountDown();
        startCountDown(duration);
    }

    /**
     * Nulls the field after cancelling, so repeated calls from startCountDown, updateEndTime and
     * onDestroyView do nothing.
     */
    protected void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Cancels the previous timer first so that two timers never write tv_time_end at the same
     * time, then ticks once per second down from duration.
     */
    protected void startCountDown(long duration) {
        cancelCountDown();
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The four strings are read as days, hours, minutes and seconds, and leading
                // fields that are empty or "00" are dropped. For example {"00","01","05","09"}
                // shows "01:05:09" and {"00","00","04","05"} shows "04:05", while a non-zero day
                // field shows the days, the day label, then hours:minutes:seconds.
                String[] endTimes = TimeUtil.formatDuration(millisUntilFinished);
                if (tv_time_end != null) {
                    if (!TextUtils.isEmpty(endTimes[0]) && !endTimes[0].equals("00")) {
                        tv_time_end.setText(endTimes[0] + getResources().getString(R.string.day) + endTimes[1] + ":" + endTimes[2] + ":" + endTimes[3]);
                    } else if (!TextUtils.isEmpty(endTimes[1]) && !endTimes[1].equals("00")) {
                        tv_time_end.setText(endTimes[1] + ":" + endTimes[2] + ":" + endTimes[3]);
                    } else {
                        tv_time_end.setText(endTimes[2] + ":" + endTimes[3]);
                    }
                }
            }

            @Override
            public void onFinish() {
                if (tv_time_end != null) {
                    tv_time_end.setText("00:00");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dialog = DialogFactory.getInstance(getContext()).showDialog(getResources().getString(R.string.xuan_5_of_11_hint_12)
                            , DialogFactory.DialogType.INFO,
                            getResources().getString(R.string.xuan_5_of_11_hint_13), getResources().getString(R.string.str_ok), null, null, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            }, null);
                    dialog.show();
                    loadHomeData();
                }
            }
        };
        countDownTimer.start();
    }

    @OnClick({R.id.ll_history_prize, R.id.tv_big_selected, R.id.tv_small_selected,
            R.id.tv_single_selected, R.id.tv_twin_selected, R.id.ll_clean,
            R.id.btn_sure, R.id.tv_less_lottery_hint})
    public void onClick(View view) {
        // The views listed in @OnClick are routed here. Each filter button toggles its own flag,
        // clears the other flag of its pair (big with small, single with twin), restyles both
        // buttons, then replaces adapter1's list with selectByFilters and recomputes the prize.
        switch (view.getId()) {
            case R.id.ll_history_prize:
                // History is fetched on every tap and shown as a child dialog fragment; the error
                // callback is empty, so a failed request opens nothing.
                HttpRequests.loadPrizeNumbers(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object data) {
                        List<BN_Prize_Num> list = (List<BN_Prize_Num>) data;
                        handlePrizeList(list);
                    }

                    protected void handlePrizeList(List<BN_Prize_Num> list) {
                        FG_HistoryPrizeDialog_Kuai3 frg = new FG_HistoryPrizeDialog_Kuai3();
                        BN_WinSerial serial = new BN_WinSerial();
                        serial.setResults(list);
                        Bundle b = FG_HistoryPrizeDialog_Kuai3.createArgs(lotteryId, serial);
                        frg.setArguments(b);
                        frg.show(FG_Kuai3.this.getChildFragmentManager(), "FG_HistoryPrizeDialog_Kuai3");
                    }

                    @Override
                    protected void _onError(BN_Exception error) {

                    }
                }, false, this.mLifeCycleEvents);
                break;
            case R.id.tv_big_selected:
                bigSelected = !bigSelected;
                smallSelected = false;
                if (bigSelected) {
                    tv_big_selected.setTextColor(getResources().getColor(R.color.color_05));
                    tv_big_selected.setBackgroundResource(R.drawable.rectangle_color6_corner_4);
                } else {
                    tv_big_selected.setTextColor(getResources().getColor(R.color.color_06));
                    tv_big_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
                }
                tv_small_selected.setTextColor(getResources().getColor(R.color.color_06));
                tv_small_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
                // setBetNums swaps in a brand-new list, so cells the user tapped by hand are
                // dropped and only the cells matching the active filters end up selected.
                adapter1.setBetNums(selectByFilters());
                adapter1.notifyDataSetChanged();
                updatePrizeInfo();
                break;
            case R.id.tv_small_selected:
                smallSelected = !smallSelected;
                bigSelected = false;
                if (smallSelected) {
                    tv_small_selected.setTextColor(getResources().getColor(R.color.color_05));
                    tv_small_selected.setBackgroundResource(R.drawable.rectangle_color6_corner_4);
                } else {
                    tv_small_selected.setTextColor(getResources().getColor(R.color.color_06));
                    tv_small_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
                }
                tv_big_selected.setTextColor(getResources().getColor(R.color.color_06));
                tv_big_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
                adapter1.setBetNums(selectByFilters());
                adapter1.notifyDataSetChanged();
                updatePrizeInfo();
                break;
            case R.id.tv_single_selected:
                singleSelected = !singleSelected;
                twinSelected = false;
                if (singleSelected) {
                    tv_single_selected.setTextColor(getResources().getColor(R.color.color_05));
                    tv_single_selected.setBackgroundResource(R.drawable.rectangle_color6_corner_4);
                } else {
                    tv_single_selected.setTextColor(getResources().getColor(R.color.color_06));
                    tv_single_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
                }
                tv_twin_selected.setTextColor(getResources().getColor(R.color.color_06));
                tv_twin_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
                adapter1.setBetNums(selectByFilters());
                adapter1.notifyDataSetChanged();
                updatePrizeInfo();
                break;
            case R.id.tv_twin_selected:
                singleSelected = false;
                twinSelected = !twinSelected;
                if (twinSelected) {
                    tv_twin_selected.setTextColor(getResources().getColor(R.color.color_05));
                    tv_twin_selected.setBackgroundResource(R.drawable.rectangle_color6_corner_4);
                } else {
                    tv_twin_selected.setTextColor(getResources().getColor(R.color.color_06));
                    tv_twin_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
                }
                tv_single_selected.setTextColor(getResources().getColor(R.color.color_06));
                tv_single_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
                adapter1.setBetNums(selectByFilters());
                adapter1.notifyDataSetChanged();
                updatePrizeInfo();
                break;
            // Clears the selection in every adapter that exists, which also recomputes the prize,
            // then resets all four filter buttons and flags; no filter is reapplied afterwards.
            case R.id.ll_clean:
                clearSelection();
                tv_small_selected.setTextColor(getResources().getColor(R.color.color_06));
                tv_small_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
                tv_big_selected.setTextColor(getResources().getColor(R.color.color_06));
                tv_big_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
                tv_single_selected.setTextColor(getResources().getColor(R.color.color_06));
                tv_single_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
                tv_twin_selected.setTextColor(getResources().getColor(R.color.color_06));
                tv_twin_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
                singleSelected = false;
                twinSelected = false;
                bigSelected = false;
                smallSelected = false;
                break;
            case R.id.btn_sure:
                // With nothing valid chosen, confirm does not submit: generateAndSelectDice picks
                // random cells for the current type, selects them and updates the prize, so a
                // second tap submits that pick.
                if (lotteryResult == null || lotteryResult.getCount() == 0) {
                    generateAndSelectDice(kuai3Type);
                    return;
                }
                // A new bet object is built on each confirm; only the position comes from the
                // incoming ballBet, and every selection comes from the adapters as they are now.
                final BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
                if (ballBet != null) {
                    bet.setPosition(ballBet.getPosition());
                }
                bet.setKuai3_type(kuai3Type);
                // Slots filled per type: types 1 and 8 put adapter1 into kuai3_1; types 2 to 5 put
                // adapter1 into kuai3_1 and adapter2 into kuai3_2; types 6 and 7 also put adapter3
                // into kuai3_3. applyBetToAdapters reads these slots back when the screen is
                // reopened with this bet.
                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
                    bet.setKuai3_1(LotteryBetUtils.selectKuai3Bets(adapter1.getBetNums()));
                } else {
                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                        bet.setKuai3_1(LotteryBetUtils.selectKuai3Bets(adapter1.getBetNums()));
                        bet.setKuai3_2(LotteryBetUtils.selectKuai3Bets(adapter2.getBetNums()));
                    } else {
                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                            bet.setKuai3_1(LotteryBetUtils.selectKuai3Bets(adapter1.getBetNums()));
                            bet.setKuai3_2(LotteryBetUtils.selectKuai3Bets(adapter2.getBetNums()));
                        } else {
                            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                                bet.setKuai3_1(LotteryBetUtils.selectKuai3Bets(adapter1.getBetNums()));
                                bet.setKuai3_2(LotteryBetUtils.selectKuai3Bets(adapter2.getBetNums()));
                                bet.setKuai3_3(LotteryBetUtils.selectKuai3Bets(adapter3.getBetNums()));
                            } else {
                                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                                    bet.setKuai3_1(LotteryBetUtils.selectKuai3Bets(adapter1.getBetNums()));
                                }
                            }
                        }
                    }
                }
                // fromPage 2 and 3 hand the bet back over EventBus with the continue-add or modify
                // task id instead of opening a new order screen; the post and finishActivity both
                // run on a newly started thread.
                if (fromPage == 2) {
                    //继续添加
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ET_LotteryBetSpecialLogic eventTypes = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_CONTINUE_ADD);
                            eventTypes.ball_bet = bet;
                            org.greenrobot.eventbus.EventBus.getDefault().post(eventTypes);
                            finishActivity();
                        }
                    }).start();
                } else {
                    if (fromPage == 3) {
                        //重新修改
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ET_LotteryBetSpecialLogic eventTypes = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_CONTINUE_MODIFY);
                                eventTypes.ball_bet = bet;
                                org.greenrobot.eventbus.EventBus.getDefault().post(eventTypes);
                                finishActivity();
                            }
                        }).start();
                    } else {
                        // Normal entry opens the order screen for this bet and then closes the
                        // picker.
                        openConfirmOrder(bet);
                        finishActivity();
                    }
                }
                break;
            case R.id.tv_less_lottery_hint:
                shakeRollDice();
                break;
            default:
                break;
        }
    }

    /**
     * Packs the bet and lotteryId with FG_Lottery_Kuai3_ConfirmOrder_Contianer.newBetArgs and
     * opens that fragment inside AC_ContainFGBase with an empty title.
     */
    protected void openConfirmOrder(BN_Shuangse_Ball_Bet bet) {
        Bundle b = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newBetArgs(bet, lotteryId);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", b));
    }

    /**
     * Clears the flags in every adapter that exists, including adapters left over from an earlier
     * type, because setupRecyclerViews only reassigns the adapters the new type uses. Ends in
     * updatePrizeInfo so the footer follows the empty selection.
     */
    protected void clearSelection() {
        if (adapter1 != null) {
            for (BN_Kuai3_BetNum num : adapter1.getBetNums()) {
                num.setSelected(false);
            }
            adapter1.notifyDataSetChanged();
        }
        if (adapter2 != null) {
            for (BN_Kuai3_BetNum num : adapter2.getBetNums()) {
                num.setSelected(false);
            }
            adapter2.notifyDataSetChanged();
        }
        if (adapter3 != null) {
            for (BN_Kuai3_BetNum num : adapter3.getBetNums()) {
                num.setSelected(false);
            }
            adapter3.notifyDataSetChanged();
        }
        updatePrizeInfo();
    }

    /**
     * Builds a fresh list for the current type and marks the cells matching the active filters;
     * the two pairs combine with AND, and with no filter active nothing is selected. Only type 1
     * cells receive big and single flags in buildBetNums. Example: big with single selects the
     * sums 11, 13, 15 and 17; small with twin selects 4, 6, 8 and 10.
     */
    protected List<BN_Kuai3_BetNum> selectByFilters() {
        List<BN_Kuai3_BetNum> nums = buildBetNums(kuai3Type, true);
        for (BN_Kuai3_BetNum num : nums) {
            if (bigSelected) {
                if (singleSelected) {
                    if (num.isBig() && num.isSingle()) {
                        num.setSelected(true);
                    }
                } else if (twinSelected) {
                    if (num.isBig() && !num.isSingle()) {
                        num.setSelected(true);
                    }

                } else {
                    if (num.isBig()) {
                        num.setSelected(true);
                    }
                }
            } else if (smallSelected) {
                if (singleSelected) {
                    if (!num.isBig() && num.isSingle()) {
                        num.setSelected(true);
                    }
                } else if (twinSelected) {
                    if (!num.isBig() && !num.isSingle()) {
                        num.setSelected(true);
                    }
                } else {
                    if (!num.isBig()) {
                        num.setSelected(true);
                    }
                }
            } else if (singleSelected) {
                if (bigSelected) {
                    if (num.isSingle() && num.isBig()) {
                        num.setSelected(true);
                    }
                } else if (smallSelected) {
                    if (num.isSingle() && !num.isBig()) {
                        num.setSelected(true);
                    }
                } else {
                    if (num.isSingle()) {
                        num.setSelected(true);
                    }
                }
            } else if (twinSelected) {
                if (bigSelected) {
                    if (!num.isSingle() && num.isBig()) {
                        num.setSelected(true);
                    }
                } else if (smallSelected) {
                    if (!num.isSingle() && !num.isBig()) {
                        num.setSelected(true);
                    }
                } else {
                    if (!num.isSingle()) {
                        num.setSelected(true);
                    }
                }
            }
        }

        return nums;
    }

    /**
     * Obtained in setupTypeMenu; onSensorChanged uses it for a 300 ms buzz per shake and onPause
     * cancels any buzz in progress.
     */
    Vibrator vibrator;

    /**
     * Registers the fragment for accelerometer readings at UI rate. On a device without an
     * accelerometer sensor stays null and shakes do nothing, while tapping the hint still rolls
     * the dice.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 获取传感器管理服务
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // 获取加速度传感器
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    /**
     * Registers the listener again after onPause removed it, and restarts the notice flipper that
     * onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sensorManager != null && sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
        if (vf_prize != null) {
            vf_prize.startFlipping();
        }
    }

    @Override
    public void onPause() {
        // Stops shake detection, any vibration in progress and notice flipping while paused;
        // onResume restarts shake detection and the flipping.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (vf_prize != null) {
            vf_prize.stopFlipping();
        }
        super.onPause();
    }


    /**
     * Stops work tied to the view: the countdown, pending poll messages with diceMessageWhat, and
     * the sound pool, which is nulled so a later roll would create a new one.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onDestroyView() {
        // 取消定时器
        cancelCountDown();
        if (diceHandler != null) {
            diceHandler.removeMessages(diceMessageWhat);
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

        super.onDestroyView();
    }

    /**
     * Current play type, compared with Kuai3_Enum values throughout. It is set only in
     * onCreateView and applyKuai3Type; in every branch chain a value that matches no type leaves
     * the step without effect.
     */
    protected int kuai3Type = 0;

    /**
     * A vertical StaggeredGridLayoutManager with the given span count; animateDiceToBet computes
     * cell centres from the same column counts, so changing a count here moves where the dice
     * land.
     */
    protected void setGridColumns(RecyclerView rv, int columns) {
        rv.setLayoutManager(new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * Argument factories. onCreateView reads "lotteryId", "fromPage" and "ball_bet"; keys left out
     * come back as 0 or null.
     */
    public static Bundle createArguments(int lotteryId) {
        Bundle b = new Bundle();
        b.putInt("lotteryId", lotteryId);
        return b;
    }

    public static Bundle createArgumentsWithNid(int lotteryId, String nid) {
        Bundle b = new Bundle();
        b.putInt("lotteryId", lotteryId);
        b.putString("nid", nid);
        return b;
    }

    public static Bundle createArgumentsWithPage(int lotteryId, int fromPage) {
        Bundle b = new Bundle();
        b.putInt("lotteryId", lotteryId);
        b.putInt("fromPage", fromPage);
        return b;
    }

    /**
     * Used when re-entering for continue-add or modify. The bet goes in through putSerializable,
     * and its kuai3 type then replaces the remembered type in onCreateView.
     */
    public static Bundle createArgumentsWithBet(int lotteryId, int fromPage, BN_Shuangse_Ball_Bet ballBet) {
        Bundle b = new Bundle();
        b.putInt("lotteryId", lotteryId);
        b.putInt("fromPage", fromPage);
        b.putSerializable("ball_bet", ballBet);
        return b;
    }

    /**
     * Sets a default title prefix before any server data; the sale-period callback in loadHomeData
     * replaces it when the response carries a lottery name.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lotteryNamePrefix = getResources().getString(R.string.kuai3) + "-";
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        View view = bindView(R.layout.fg_lottery_kuai3, viewGroup);
        view = addChildView(view, "");
        Bundle b = getArguments();
        if (b != null) {
            lotteryId = b.getInt("lotteryId");
            fromPage = b.getInt("fromPage");
            ballBet = (BN_Shuangse_Ball_Bet) b.getSerializable("ball_bet");
            if (ballBet != null) {
                kuai3Type = ballBet.getKuai3_type();
            } else {
                // Without a bet, the last type used is restored from preferences, falling back to
                // TYPE_1; the key must be the same one applyKuai3Type writes for this lotteryId.
                kuai3Type = appSharedPreferences.getInt(lotteryId == 9 ? "KUAI3_TYPE" : "KUAI3_NEW_TYPE", Kuai3_Enum.KUAI3_TYPE_1.value());
            }
        }
        // Order matters: setupTypeMenu builds the adapters that applyBetToAdapters marks, both
        // after kuai3Type is known, and the asynchronous callbacks of loadHomeData later reach the
        // adapters through loadMissData and applyMissList.
        setupTypeMenu();
        loadHomeData();
        applyBetToAdapters(ballBet, kuai3Type);
        // Starts the poll after 5 seconds; each handled message schedules the next one, and
        // onDestroyView removes any that are pending.
        diceHandler.sendEmptyMessageDelayed(diceMessageWhat, 5000);
        return view;
    }

    /**
     * Restores a handed-in bet. applyKuai3Type sets the header and texts, then
     * LotteryBetUtils.markSelectedKuai3 matches the saved lists against the grid cells. Types 1,
     * 3, 4 and 8 use adapter1 with kuai3_1; types 2, 5 and 6 use adapter2 with kuai3_2; type 7
     * uses adapter1 with kuai3_1 and adapter3 with kuai3_3. A null bet leaves the grids and the
     * prize untouched.
     */
    private void applyBetToAdapters(BN_Shuangse_Ball_Bet bet, int kuai3Type) {
        if (bet != null) {
            List<BN_Kuai3_BetNum> nums1 = bet.getKuai3_1();
            List<BN_Kuai3_BetNum> nums2 = bet.getKuai3_2();
            List<BN_Kuai3_BetNum> nums3 = bet.getKuai3_3();
            applyKuai3Type(kuai3Type);
            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
                if (adapter1 != null) {
                    LotteryBetUtils.markSelectedKuai3(adapter1.getBetNums(), nums1);
                    adapter1.notifyDataSetChanged();
                }
            } else {
                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value()) {
                    if (adapter2 != null) {
                        LotteryBetUtils.markSelectedKuai3(adapter2.getBetNums(), nums2);
                        adapter2.notifyDataSetChanged();
                    }
                } else {
                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                        if (adapter1 != null) {
                            LotteryBetUtils.markSelectedKuai3(adapter1.getBetNums(), nums1);
                            adapter1.notifyDataSetChanged();
                        }

                    } else {
                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value()) {
                            if (adapter1 != null) {
                                LotteryBetUtils.markSelectedKuai3(adapter1.getBetNums(), nums1);
                                adapter1.notifyDataSetChanged();
                            }
                        } else {
                            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                                if (adapter2 != null) {
                                    LotteryBetUtils.markSelectedKuai3(adapter2.getBetNums(), nums2);
                                    adapter2.notifyDataSetChanged();
                                }
                            } else {
                                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value()) {
                                    if (adapter2 != null) {
                                        LotteryBetUtils.markSelectedKuai3(adapter2.getBetNums(), nums2);
                                        adapter2.notifyDataSetChanged();
                                    }
                                } else {
                                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                                        //多选
                                        if (adapter1 != null && adapter3 != null) {
                                            LotteryBetUtils.markSelectedKuai3(adapter1.getBetNums(), nums1);
                                            LotteryBetUtils.markSelectedKuai3(adapter3.getBetNums(), nums3);
                                            adapter1.notifyDataSetChanged();
                                            adapter3.notifyDataSetChanged();
                                        }
                                    } else {
                                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                                            if (adapter1 != null) {
                                                LotteryBetUtils.markSelectedKuai3(adapter1.getBetNums(), nums1);
                                                adapter1.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            updatePrizeInfo();
        }
    }

    /**
     * Builds the header: five type entries whose typeId is a string resource id, the same ids
     * onMessageForward switches on, each with a hard-coded prize range label, and a three-entry
     * menu of resource ids turned into strings. It then builds the grids. The vibrator is fetched
     * here, so onSensorChanged depends on this having run.
     */
    private void setupTypeMenu() {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        applyKuai3Type(kuai3Type);
        mHeadViewRelativeLayout.setMoreItemVisible(View.VISIBLE);
        List<BN_Lottery_Type> types = new ArrayList<>();
        BN_Lottery_Type type1 = new BN_Lottery_Type();
        type1.setTypeId(R.string.kuai3_type_1);
        type1.setTypeName(getResources().getString(R.string.kuai3_type_1));
        type1.setSelected(true);
        type1.setPrize(getResources().getString(R.string.kuai3_prize, "9-240"));
        BN_Lottery_Type type2 = new BN_Lottery_Type();
        type2.setTypeId(R.string.kuai3_type_2);
        type2.setTypeName(getResources().getString(R.string.kuai3_type_2));
        type2.setPrize(getResources().getString(R.string.kuai3_prize, "40-240"));
        BN_Lottery_Type type3 = new BN_Lottery_Type();
        type3.setTypeId(R.string.kuai3_type_3);
        type3.setTypeName(getResources().getString(R.string.kuai3_type_3));
        type3.setPrize(getResources().getString(R.string.kuai3_prize, "15-80"));
        BN_Lottery_Type type4 = new BN_Lottery_Type();
        type4.setTypeId(R.string.kuai3_type_4);
        type4.setTypeName(getResources().getString(R.string.kuai3_type_4));
        type4.setPrize(getResources().getString(R.string.kuai3_prize, "10-40"));
        BN_Lottery_Type type5 = new BN_Lottery_Type();
        type5.setTypeId(R.string.kuai3_type_5);
        type5.setTypeName(getResources().getString(R.string.kuai3_type_5));
        type5.setPrize(getResources().getString(R.string.kuai3_prize, "8"));
        types.add(type1);
        types.add(type2);
        types.add(type3);
        types.add(type4);
        types.add(type5);
        mHeadViewRelativeLayout.setKuai3SlideDownItems(types);
        List<String> list = new ArrayList<>();
        // Index 1 is the miss toggle; toggleMiss replaces the entry at that index with
        // display_miss or hide_miss, so this order has to be kept.
        list.add(String.valueOf(R.string.prize_history));
        list.add(String.valueOf(R.string.display_miss));
        list.add(String.valueOf(R.string.play_rule));
        mHeadViewRelativeLayout.setMenuDonwItems(list);
        setupRecyclerViews();
        showLotteryHint();
    }

    /**
     * Returns a new, unselected cell list for a type, each cell with its text, prize and type.
     * Type 1 gives 16 sums; type 2 one cell at 40; type 3 six triples at 240; types 4 and 8 faces
     * 1 to 6 at 40 or 8; type 5 one cell at 10; type 6 six pair-star cells at 15; type 7 pairs or
     * faces at 80 depending on diff. Any other type gives an empty list.
     */
    protected List<BN_Kuai3_BetNum> buildBetNums(int kuai3Type, boolean diff) {
        List<BN_Kuai3_BetNum> list = new ArrayList<>();
        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            for (int i = 0; i < sumNums.length; i++) {
                BN_Kuai3_BetNum kuai3 = new BN_Kuai3_BetNum();
                // Index 8 holds the sum 11, so sums 3 to 10 are not big and sums 11 to 18 are.
                if (i < 8) {
                    kuai3.setBig(false);
                } else {
                    kuai3.setBig(true);
                }
                // (i + 1) odd means i even, which is an odd sum: i = 0 is 3, so sum 3 is single
                // and sum 4 is not.
                if ((i + 1) % 2 == 0) {
                    kuai3.setSingle(false);
                } else {
                    kuai3.setSingle(true);
                }
                String content = sumNums[i];
                // Type 1 prizes come from kuai3_totalvalue.properties in assets, keyed by the sum
                // text; the value must be an integer string because Integer.parseInt throws
                // NumberFormatException otherwise.
                String prize = AssetConfig.getString(getActivity(), content, "kuai3_totalvalue.properties");
                String prizeContent = getResources().getString(R.string.kuai3_prize, prize);
                kuai3.setBetNumContent(content);
                kuai3.setPrize(Integer.parseInt(prize));
                kuai3.setPrizeContent(prizeContent);
                kuai3.setType(kuai3Type);
                list.add(kuai3);
            }
        } else {
            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value()) {
                BN_Kuai3_BetNum kuai3 = new BN_Kuai3_BetNum();
                kuai3.setBetNumContent(getResources().getString(R.string.kuai3_type_2_content));
                kuai3.setPrize(40);
                kuai3.setType(kuai3Type);
                list.add(kuai3);
            } else {
                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                    for (int i = 0; i < tripleNums.length; i++) {
                        BN_Kuai3_BetNum kuai3 = new BN_Kuai3_BetNum();
                        kuai3.setBetNumContent(tripleNums[i]);
                        kuai3.setPrize(240);
                        kuai3.setType(kuai3Type);
                        list.add(kuai3);
                    }
                } else {
                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                        for (int i = 0; i < singleNums.length; i++) {
                            BN_Kuai3_BetNum kuai3 = new BN_Kuai3_BetNum();
                            kuai3.setBetNumContent(singleNums[i]);
                            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                                kuai3.setPrize(8);
                            } else {
                                kuai3.setPrize(40);
                            }
                            kuai3.setType(kuai3Type);
                            list.add(kuai3);
                        }

                    } else {
                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                            BN_Kuai3_BetNum kuai3 = new BN_Kuai3_BetNum();
                            kuai3.setBetNumContent(getResources().getString(R.string.kuai3_type_5_content));
                            kuai3.setPrize(10);
                            kuai3.setType(kuai3Type);
                            list.add(kuai3);
                        } else {
                            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value()) {
                                for (int i = 0; i < pairStarNums.length; i++) {
                                    BN_Kuai3_BetNum kuai3 = new BN_Kuai3_BetNum();
                                    kuai3.setBetNumContent(pairStarNums[i]);
                                    kuai3.setPrize(15);
                                    kuai3.setType(kuai3Type);
                                    list.add(kuai3);
                                }
                            } else {
                                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                                    // diff picks the type 7 grid: true gives the pair cells used
                                    // by adapter1, false the single faces used by adapter3.
                                    // Position i in both lists therefore refers to face i + 1,
                                    // which the tap handlers in setupRecyclerViews rely on.
                                    if (diff) {
                                        for (int i = 0; i < pairNums.length; i++) {
                                            BN_Kuai3_BetNum kuai3 = new BN_Kuai3_BetNum();
                                            kuai3.setBetNumContent(pairNums[i]);
                                            kuai3.setPrize(80);
                                            kuai3.setType(kuai3Type);
                                            list.add(kuai3);
                                        }
                                    } else {
                                        for (int i = 0; i < singleNums.length; i++) {
                                            BN_Kuai3_BetNum kuai3 = new BN_Kuai3_BetNum();
                                            kuai3.setBetNumContent(singleNums[i]);
                                            kuai3.setPrize(80);
                                            kuai3.setType(kuai3Type);
                                            list.add(kuai3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    @BindView(R.id.rv_kuai3_1)
    RecyclerView rv_kuai3_1;
    @BindView(R.id.rv_kuai3_2)
    RecyclerView rv_kuai3_2;
    @BindView(R.id.ll_kuai3_2)
    LinearLayout ll_kuai3_2;
    @BindView(R.id.ll_kuai3_3)
    LinearLayout ll_kuai3_3;
    @BindView(R.id.tv_same_hint_1)
    TextView tv_same_hint_1;
    @BindView(R.id.tv_same_hint_title_1)
    TextView tv_same_hint_title_1;
    @BindView(R.id.tv_same_hint_3)
    TextView tv_same_hint_3;
    /**
     * adapter1 exists for every known type after setupRecyclerViews, adapter2 only after types 2
     * to 7, adapter3 only after types 6 and 7. Switching type does not null them, so an unused
     * adapter can still hold an earlier type's list.
     */
    AD_LotteryKuai3Recycle adapter1;
    AD_LotteryKuai3Recycle adapter2;
    AD_LotteryKuai3Recycle adapter3;

    /**
     * Rebuilds the grids for kuai3Type from scratch, so all selections are lost. Types share
     * layouts in pairs (2/3, 4/5, 6/7), and each adapter's list is built for a fixed type rather
     * than kuai3Type: type 3, for instance, still gets the triples from TYPE_3 and the single cell
     * from TYPE_2.
     */
    protected void setupRecyclerViews() {
        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            setGridColumns(rv_kuai3_1, 4);
            adapter1 = new AD_LotteryKuai3Recycle(getActivity(), buildBetNums(kuai3Type, true), new ItemViewClickListener() {
                @Override
                public void onItemViewClick(View view, int position) {
                    // A tap toggles one cell, recomputes the prize and resets the filter buttons,
                    // since a hand-picked set no longer matches a filter.
                    BN_Kuai3_BetNum itemInfo = adapter1.getBetNums().get(position);
                    itemInfo.setSelected(!itemInfo.isSelected());
                    adapter1.notifyDataSetChanged();
                    updatePrizeInfo();
                    resetSelectionState();
                }
            });
            rv_kuai3_1.setAdapter(adapter1);
            ll_kuai3_2.setVisibility(View.GONE);
            ll_kuai3_3.setVisibility(View.VISIBLE);
            tv_same_hint_1.setVisibility(View.GONE);
            tv_same_hint_3.setVisibility(View.GONE);
            tv_single_twin_type.setVisibility(View.GONE);
            tv_single_twin_type_2.setVisibility(View.GONE);
            rv_kuai3_3.setVisibility(View.GONE);
            tv_single_twin_type.setVisibility(View.GONE);
            tv_same_hint_title_1.setVisibility(View.GONE);
        } else {
            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                setGridColumns(rv_kuai3_1, 3);
                // Three columns for six triples make two rows, which animateDiceToBet assumes when
                // it divides the grid height by 2.
                adapter1 = new AD_LotteryKuai3Recycle(getActivity(), buildBetNums(Kuai3_Enum.KUAI3_TYPE_3.value(), true), new ItemViewClickListener() {
                    @Override
                    public void onItemViewClick(View view, int position) {
                        BN_Kuai3_BetNum itemInfo = adapter1.getBetNums().get(position);
                        itemInfo.setSelected(!itemInfo.isSelected());
                        adapter1.notifyDataSetChanged();
                        updatePrizeInfo();
                        resetSelectionState();
                    }
                });
                rv_kuai3_1.setAdapter(adapter1);
                setGridColumns(rv_kuai3_2, 1);
                adapter2 = new AD_LotteryKuai3Recycle(getActivity(), buildBetNums(Kuai3_Enum.KUAI3_TYPE_2.value(), true), new ItemViewClickListener() {
                    @Override
                    public void onItemViewClick(View view, int position) {
                        BN_Kuai3_BetNum itemInfo = adapter2.getBetNums().get(position);
                        itemInfo.setSelected(!itemInfo.isSelected());
                        adapter2.notifyDataSetChanged();
                        updatePrizeInfo();
                        resetSelectionState();
                    }
                });
                rv_kuai3_2.setAdapter(adapter2);
                ll_kuai3_2.setVisibility(View.VISIBLE);
                ll_kuai3_3.setVisibility(View.GONE);
                tv_single_twin_type.setVisibility(View.VISIBLE);
                tv_single_twin_type_2.setVisibility(View.VISIBLE);
                tv_single_twin_type.setText(getResources().getString(R.string.single_selected));
                tv_single_twin_type_2.setText(getResources().getString(R.string.normal_selected));
                rv_kuai3_3.setVisibility(View.GONE);
                tv_same_hint_1.setVisibility(View.GONE);
                tv_same_hint_3.setVisibility(View.GONE);
                tv_same_hint_title_1.setVisibility(View.GONE);
            } else {
                // Three six-column grids: rv_kuai3_1 with pair cells, rv_kuai3_3 with single faces
                // (diff false) and rv_kuai3_2 with pair-star cells. Each holds a single row,
                // matching animateDiceToBet, which uses the whole grid height as the row height.
                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                    setGridColumns(rv_kuai3_1, 6);
                    setGridColumns(rv_kuai3_3, 6);
                    setGridColumns(rv_kuai3_2, 6);
                    tv_same_hint_title_1.setVisibility(View.VISIBLE);
                    tv_single_twin_type.setVisibility(View.VISIBLE);
                    tv_single_twin_type_2.setVisibility(View.VISIBLE);
                    tv_single_twin_type.setText(getResources().getString(R.string.single_selected));
                    tv_single_twin_type_2.setText(getResources().getString(R.string.normal_selected));
                    tv_same_hint_1.setVisibility(View.VISIBLE);
                    tv_same_hint_3.setVisibility(View.VISIBLE);
                    adapter1 = new AD_LotteryKuai3Recycle(getActivity(), buildBetNums(Kuai3_Enum.KUAI3_TYPE_7.value(), true), new ItemViewClickListener() {
                        @Override
                        public void onItemViewClick(View view, int position) {
                            BN_Kuai3_BetNum itemInfo = adapter1.getBetNums().get(position);
                            itemInfo.setSelected(!itemInfo.isSelected());
                            adapter1.notifyDataSetChanged();
                            // The same position is the same face in both lists, so a face cannot
                            // be both the pair and the single: selecting "33" while "3" is chosen
                            // in adapter3 clears "3". Deselecting never touches the other grid;
                            // adapter3's handler below does the same in reverse.
                            BN_Kuai3_BetNum itemInfo2 = adapter3.getBetNums().get(position);
                            if (itemInfo.isSelected() && itemInfo2.isSelected()) {
                                itemInfo2.setSelected(itemInfo2.isSelected() ? false : true);
                                adapter3.notifyDataSetChanged();
                            }
                            updatePrizeInfo();
                            resetSelectionState();
                        }
                    });
                    adapter3 = new AD_LotteryKuai3Recycle(getActivity(), buildBetNums(Kuai3_Enum.KUAI3_TYPE_7.value(), false), new ItemViewClickListener() {
                        @Override
                        public void onItemViewClick(View view, int position) {
                            BN_Kuai3_BetNum itemInfo = adapter3.getBetNums().get(position);
                            itemInfo.setSelected(!itemInfo.isSelected());
                            adapter3.notifyDataSetChanged();
                            BN_Kuai3_BetNum itemInfo2 = adapter1.getBetNums().get(position);
                            if (itemInfo.isSelected() && itemInfo2.isSelected()) {
                                itemInfo2.setSelected(itemInfo2.isSelected() ? false : true);
                                adapter1.notifyDataSetChanged();
                            }
                            updatePrizeInfo();
                            resetSelectionState();
                        }
                    });
                    adapter2 = new AD_LotteryKuai3Recycle(getActivity(), buildBetNums(Kuai3_Enum.KUAI3_TYPE_6.value(), true), new ItemViewClickListener() {
                        @Override
                        public void onItemViewClick(View view, int position) {
                            BN_Kuai3_BetNum itemInfo = adapter2.getBetNums().get(position);
                            itemInfo.setSelected(!itemInfo.isSelected());
                            adapter2.notifyDataSetChanged();
                            updatePrizeInfo();
                            resetSelectionState();
                        }
                    });
                    rv_kuai3_1.setAdapter(adapter1);
                    rv_kuai3_3.setAdapter(adapter3);
                    rv_kuai3_2.setAdapter(adapter2);
                    rv_kuai3_3.setVisibility(View.VISIBLE);
                    ll_kuai3_2.setVisibility(View.VISIBLE);
                    ll_kuai3_3.setVisibility(View.GONE);
                } else {
                    // adapter1 holds the faces 1 to 6 built for TYPE_4 and adapter2 the single
                    // TYPE_5 cell; the section labels show the type 4 name and content instead of
                    // the single/normal labels.
                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                        setGridColumns(rv_kuai3_1, 6);
                        adapter1 = new AD_LotteryKuai3Recycle(getActivity(), buildBetNums(Kuai3_Enum.KUAI3_TYPE_4.value(), true), new ItemViewClickListener() {
                            @Override
                            public void onItemViewClick(View view, int position) {
                                BN_Kuai3_BetNum itemInfo = adapter1.getBetNums().get(position);
                                itemInfo.setSelected(!itemInfo.isSelected());
                                adapter1.notifyDataSetChanged();
                                updatePrizeInfo();
                                resetSelectionState();
                            }
                        });
                        rv_kuai3_1.setAdapter(adapter1);
                        setGridColumns(rv_kuai3_2, 1);
                        adapter2 = new AD_LotteryKuai3Recycle(getActivity(), buildBetNums(Kuai3_Enum.KUAI3_TYPE_5.value(), true), new ItemViewClickListener() {
                            @Override
                            public void onItemViewClick(View view, int position) {
                                BN_Kuai3_BetNum itemInfo = adapter2.getBetNums().get(position);
                                itemInfo.setSelected(!itemInfo.isSelected());
                                adapter2.notifyDataSetChanged();
                                updatePrizeInfo();
                                resetSelectionState();
                            }
                        });
                        rv_kuai3_2.setAdapter(adapter2);
                        rv_kuai3_3.setVisibility(View.GONE);
                        ll_kuai3_2.setVisibility(View.VISIBLE);
                        ll_kuai3_3.setVisibility(View.GONE);
                        tv_single_twin_type.setVisibility(View.VISIBLE);
                        tv_single_twin_type_2.setVisibility(View.VISIBLE);
                        tv_single_twin_type.setText(getResources().getString(R.string.kuai3_type_4));
                        tv_single_twin_type_2.setText(getResources().getString(R.string.kuai3_type_4_content));
                        tv_same_hint_1.setVisibility(View.GONE);
                        tv_same_hint_3.setVisibility(View.GONE);
                        tv_same_hint_title_1.setVisibility(View.GONE);
                    } else {
                        // Type 8 uses only the faces grid with the lower prize; both extra
                        // sections and every hint row are hidden.
                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                            setGridColumns(rv_kuai3_1, 6);
                            adapter1 = new AD_LotteryKuai3Recycle(getActivity(), buildBetNums(kuai3Type, true), new ItemViewClickListener() {
                                @Override
                                public void onItemViewClick(View view, int position) {
                                    BN_Kuai3_BetNum itemInfo = adapter1.getBetNums().get(position);
                                    itemInfo.setSelected(!itemInfo.isSelected());
                                    adapter1.notifyDataSetChanged();
                                    updatePrizeInfo();
                                    resetSelectionState();
                                }
                            });
                            rv_kuai3_1.setAdapter(adapter1);
                            ll_kuai3_2.setVisibility(View.GONE);
                            ll_kuai3_3.setVisibility(View.GONE);
                            rv_kuai3_3.setVisibility(View.GONE);
                            tv_single_twin_type.setVisibility(View.GONE);
                            tv_single_twin_type_2.setVisibility(View.GONE);
                            tv_same_hint_1.setVisibility(View.GONE);
                            tv_same_hint_3.setVisibility(View.GONE);
                            tv_same_hint_title_1.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // New lists carry no miss counts, so when miss data has already arrived it is written
        // again and the current show or hide state is reapplied to every adapter that exists.
        if (missList != null) {
            applyMissList(missList);
            if (adapter1 != null) {
                setShowMiss(adapter1.getBetNums(), showMiss);
                adapter1.notifyDataSetChanged();
            }
            if (adapter3 != null) {
                setShowMiss(adapter3.getBetNums(), showMiss);
                adapter3.notifyDataSetChanged();
            }
            if (adapter2 != null) {
                setShowMiss(adapter2.getBetNums(), showMiss);
                adapter2.notifyDataSetChanged();
            }
        }
        updatePrizeInfo();
    }

    /**
     * Grid contents by position: in sumNums the index is sum - 3, in the other arrays it is face -
     * 1. generateAndSelectDice, animateDiceToBet and the server miss lists all rely on these
     * orders.
     */
    protected String[] sumNums = new String[]{"3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18"};
    protected String[] tripleNums = new String[]{"111", "222", "333", "444", "555", "666"};
    protected String[] pairNums = new String[]{"11", "22", "33", "44", "55", "66"};
    protected String[] singleNums = new String[]{"1", "2", "3", "4", "5", "6"};
    protected String[] pairStarNums = new String[]{"11*", "22*", "33*", "44*", "55*", "66*"};
    @BindView(R.id.tv_single_twin_type)
    TextView tv_single_twin_type;
    @BindView(R.id.tv_single_twin_type_2)
    TextView tv_single_twin_type_2;

    /**
     * Header events arrive as string resource ids. The five type entries map to one representative
     * type each: entry 3 opens TYPE_6 and entry 5 opens TYPE_8, matching the ids applyKuai3Type
     * marks as selected. Each switch saves the type, hides ll_random, resets the hint text and
     * rebuilds the grids.
     */
    @Override
    public void onMessageForward(int eventCode) {
        super.onMessageForward(eventCode);
        switch (eventCode) {
            case R.string.kuai3_type_1:
                applyKuai3Type(Kuai3_Enum.KUAI3_TYPE_1.value());
                ll_random.setVisibility(View.GONE);
                tv_less_lottery_hint.setText(getResources().getString(R.string.random_select));
                setupRecyclerViews();
                break;
            case R.string.kuai3_type_2:
                applyKuai3Type(Kuai3_Enum.KUAI3_TYPE_2.value());
                ll_random.setVisibility(View.GONE);
                tv_less_lottery_hint.setText(getResources().getString(R.string.random_select));
                setupRecyclerViews();
                break;
            case R.string.kuai3_type_3:
                applyKuai3Type(Kuai3_Enum.KUAI3_TYPE_6.value());
                ll_random.setVisibility(View.GONE);
                tv_less_lottery_hint.setText(getResources().getString(R.string.random_select));
                setupRecyclerViews();
                break;
            case R.string.kuai3_type_4:
                applyKuai3Type(Kuai3_Enum.KUAI3_TYPE_4.value());
                ll_random.setVisibility(View.GONE);
                tv_less_lottery_hint.setText(getResources().getString(R.string.random_select));
                setupRecyclerViews();
                break;
            case R.string.kuai3_type_5:
                applyKuai3Type(Kuai3_Enum.KUAI3_TYPE_8.value());
                ll_random.setVisibility(View.GONE);
                tv_less_lottery_hint.setText(getResources().getString(R.string.random_select));
                setupRecyclerViews();
                break;
            // Both labels lead to toggleMiss, because the menu entry at index 1 alternates between
            // them.
            case R.string.display_miss:
            case R.string.hide_miss:
                toggleMiss();
                break;
            case R.string.prize_history:
                Bundle b = FG_NumLotteryListPrize.buildArguments(lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryListPrize.class.getName(), getResources().getString(R.string.prize_detail), b));
                break;
            case R.string.play_rule:
                // lotteryId 9 selects one rule page suffix and every other id the other, the same
                // split used for the preference key.
                H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_HOST + UrlConstants.RULE_PAGE_PATH + (lotteryId == 9 ? "5342" : "6046"), getResources().getString(R.string.play_rule), 2023, true);
                break;
            default:
                break;
        }
    }

    /**
     * missLoaded becomes true only after a successful miss response; until then toggleMiss
     * requests data instead of toggling. showMiss is the display state pushed onto every cell, and
     * missList keeps the last response so rebuilt grids can be filled again.
     */
    protected boolean missLoaded = false;
    protected boolean showMiss = false;
    protected BN_Misss_List missList;

    /**
     * The menu label is set for the state after the flip: while hidden, the entry becomes
     * hide_miss and showMiss turns true. Before data arrives a tap only shows a toast and calls
     * loadMissData; display is not switched on when that data lands.
     */
    protected void toggleMiss() {
        if (missLoaded) {
            if (!showMiss) {
                String id = String.valueOf(R.string.hide_miss);
                mHeadViewRelativeLayout.getMenuDonwItems().remove(1);
                mHeadViewRelativeLayout.getMenuDonwItems().add(1, id);
            } else {
                String id = String.valueOf(R.string.display_miss);
                mHeadViewRelativeLayout.getMenuDonwItems().remove(1);
                mHeadViewRelativeLayout.getMenuDonwItems().add(1, id);
            }
            showMiss = !showMiss ? true : false;
            if (adapter1 != null) {
                setShowMiss(adapter1.getBetNums(), showMiss);
                adapter1.notifyDataSetChanged();
            }
            if (adapter3 != null) {
                setShowMiss(adapter3.getBetNums(), showMiss);
                adapter3.notifyDataSetChanged();
            }
            if (adapter2 != null) {
                setShowMiss(adapter2.getBetNums(), showMiss);
                adapter2.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.fetching_miss_data));
            loadMissData();
        }
    }

    /**
     * Writes the same flag onto every cell; callers notify the adapter afterwards.
     */
    protected void setShowMiss(List<BN_Kuai3_BetNum> betNums, boolean showMiss) {
        for (BN_Kuai3_BetNum num : betNums) {
            num.setShowMiss(showMiss);
        }
    }

    /**
     * Copies counts by position, so missList entry i must describe betNums entry i and the miss
     * list must not be longer than the cell list, or get(i) throws IndexOutOfBoundsException. A
     * shorter list leaves the remaining cells with their old counts.
     */
    protected void applyMissCounts(List<BN_Miss> missList, List<BN_Kuai3_BetNum> kuai3_betNums) {
        for (int i = 0; i < missList.size(); i++) {
            BN_Miss miss = missList.get(i);
            kuai3_betNums.get(i).setMiss(miss.getCounts());
        }
    }

    /**
     * Clears every flag first so no mark from earlier data survives, then flags all cells whose
     * count equals max, ties included: counts 3, 9, 9, 1 with max 9 mark the second and third
     * cells.
     */
    protected void markMaxMiss(int max, List<BN_Kuai3_BetNum> kuai3_betNums) {
        for (int i = 0; i < kuai3_betNums.size(); i++) {
            kuai3_betNums.get(i).setMaxMiss(false);
        }
        for (int i = 0; i < kuai3_betNums.size(); i++) {
            BN_Kuai3_BetNum num = kuai3_betNums.get(i);
            if (num.getMiss() == max) {
                num.setMaxMiss(true);
            }
        }
    }

    /**
     * Sorts copies, not the input, because the input order maps to grid positions that
     * applyMissCounts relies on. Returns the counts of the last element after Collections.sort
     * under BN_Miss's own ordering, which must therefore put the highest count last. An empty list
     * makes get(-1) throw.
     */
    private int maxMissCount(List<BN_Miss> missList) {
        List<BN_Miss> missList2 = new ArrayList<>();
        for (int i = 0; i < missList.size(); i++) {
            BN_Miss miss = missList.get(i);
            BN_Miss miss2 = new BN_Miss();
            int counts = miss.getCounts();
            String numStr = miss.getNum();
            miss2.setCounts(counts);
            miss2.setNum(numStr);
            missList2.add(miss2);
        }
        Collections.sort(missList2);
        return missList2.get(missList2.size() - 1).getCounts();
    }

    /**
     * Routes each server list to the grid it describes, and apart from type 1 applies a list only
     * when its size matches the grid. STT and SLT are single entries wrapped in one-item lists so
     * the same helpers can fill the one-cell grids. The current type's adapters must already
     * exist.
     */
    protected void applyMissList(BN_Misss_List missList) {
        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            // HZH is applied with no size check, so it must follow sumNums order and hold at most
            // 16 entries.
            applyMissCounts(missList.getHZH(), adapter1.getBetNums());
            markMaxMiss(maxMissCount(missList.getHZH()), adapter1.getBetNums());
            adapter1.notifyDataSetChanged();
        } else {
            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                if (missList.getSTD() != null && missList.getSTD().size() == 6) {
                    applyMissCounts(missList.getSTD(), adapter1.getBetNums());
                    markMaxMiss(maxMissCount(missList.getSTD()), adapter1.getBetNums());
                    adapter1.notifyDataSetChanged();
                }
                List<BN_Miss> tt = new ArrayList<>();
                tt.add(missList.getSTT());

                if (tt != null && tt.size() == 1) {
                    applyMissCounts(tt, adapter2.getBetNums());
                    markMaxMiss(maxMissCount(tt), adapter2.getBetNums());
                    adapter2.notifyDataSetChanged();
                }
            } else {
                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                    if (missList.getSBT() != null && missList.getSBT().size() == 6) {
                        applyMissCounts(missList.getSBT(), adapter1.getBetNums());
                        markMaxMiss(maxMissCount(missList.getSBT()), adapter1.getBetNums());
                        adapter1.notifyDataSetChanged();
                    }

                    List<BN_Miss> dt = new ArrayList<>();
                    dt.add(missList.getSLT());
                    if (dt != null && dt.size() == 1) {
                        applyMissCounts(dt, adapter2.getBetNums());
                        markMaxMiss(maxMissCount(dt), adapter2.getBetNums());
                        adapter2.notifyDataSetChanged();
                    }
                } else {
                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                        // ETD carries 12 entries: the first six go to the pair grid in adapter1,
                        // the last six to the single faces in adapter3. The subList views are
                        // passed straight through, and maxMissCount copies them before sorting, so
                        // the backing list keeps its order.
                        List<BN_Miss> dt = missList.getETD();
                        if (dt != null && dt.size() == 12) {
                            List<BN_Miss> dt2 = dt.subList(0, 6);
                            List<BN_Miss> dt3 = dt.subList(6, 12);
                            applyMissCounts(dt2, adapter1.getBetNums());
                            markMaxMiss(maxMissCount(dt2), adapter1.getBetNums());
                            adapter1.notifyDataSetChanged();
                            applyMissCounts(dt3, adapter3.getBetNums());
                            markMaxMiss(maxMissCount(dt3), adapter3.getBetNums());
                            adapter3.notifyDataSetChanged();
                        }

                        if (missList.getETF() != null && missList.getETF().size() == 6) {
                            applyMissCounts(missList.getETF(), adapter2.getBetNums());
                            markMaxMiss(maxMissCount(missList.getETF()), adapter2.getBetNums());
                            adapter2.notifyDataSetChanged();
                        }

                    } else {
                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                            if (missList.getEBT() != null && missList.getEBT().size() == 6) {
                                applyMissCounts(missList.getEBT(), adapter1.getBetNums());
                                markMaxMiss(maxMissCount(missList.getEBT()), adapter1.getBetNums());
                                adapter1.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * Stores the response before applying it, so grids rebuilt later can reapply it, and only then
     * sets missLoaded. The error callback is empty, so missLoaded stays false and the next toggle
     * asks again.
     */
    private void loadMissData() {
        HttpRequests.loadMissData(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object data) {
                BN_Misss_List lists = (BN_Misss_List) data;
                handleMissList(lists);
            }

            protected void handleMissList(BN_Misss_List missList) {
                FG_Kuai3.this.missList = missList;
                applyMissList(missList);
                missLoaded = true;
            }

            @Override
            protected void _onError(BN_Exception error) {

            }
        }, false, this.mLifeCycleEvents);
    }

    /**
     * Bet count and amount for the current selection, recomputed by each updatePrizeInfo; a null
     * result or a zero count makes btn_sure do a random pick instead of submitting.
     */
    BN_LotteryResult lotteryResult = null;

    @BindView(R.id.tv_prize_money_hint)
    TextView tv_prize_money_hint;
    SensorManager sensorManager;
    Sensor sensor;
    /**
     * Debounce flag: true from the moment a shake is handled until one second later, so one shake
     * gesture produces one roll.
     */
    boolean isShaking;
    /**
     * Message code of the poll; onDestroyView uses it with removeMessages to drop pending polls.
     */
    protected final int diceMessageWhat = 17;
    @SuppressLint("HandlerLeak")
    protected Handler diceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case diceMessageWhat:
                    refreshLotteryTime();
                    diceHandler.sendEmptyMessageDelayed(diceMessageWhat, 5000);
                    break;
                default:
            }
        }
    };

    /**
     * A reading above 17 on any axis counts as a shake; accelerometer values are in m/s², and
     * gravity alone gives about 9.8, so a device at rest does not trigger. Readings of 2, 18.5 and
     * 9.7 trigger because the second axis exceeds 17.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // 获取三轴加速度
            float xAxis = event.values[0];
            float yAxis = event.values[1];
            float zAxis = event.values[2];
            // 判断是否开始摇动
            if (Math.abs(xAxis) > 17 || Math.abs(yAxis) > 17 || Math.abs(zAxis) > 17) {
                // Only the first reading of a burst acts: it rolls, buzzes for 300 ms and clears
                // isShaking one second later through the inherited handler. rollDice itself also
                // ignores calls while an animation is running.
                if (!isShaking) {
                    isShaking = true;
                    // 摇动执行的操作
                    shakeRollDice();
                    // 震动
                    vibrator.vibrate(300);
                    // 重置isShaking
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isShaking = false;
                        }
                    }, 1000);
                }
            }
        }
    }

    /**
     * Shared entry for the shake and the hint tap; both end in rollDice.
     */
    private void shakeRollDice() {
        rollDice();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Sets the type, remembers it, then updates the selected header entry, the header title and
     * the hint texts. Types in a pair share an entry: 2/3 select kuai3_type_2, 4/5 kuai3_type_4,
     * 6/7 kuai3_type_3 and 8 kuai3_type_5. It never rebuilds grids; callers run setupRecyclerViews
     * when the layout has to change.
     */
    protected void applyKuai3Type(int kuai3TypeSelect) {
        kuai3Type = kuai3TypeSelect;
        // The key follows lotteryId so each id keeps its own remembered type, and onCreateView
        // reads the same key back.
        appSharedPreferences.put(lotteryId == 9 ? "KUAI3_TYPE" : "KUAI3_NEW_TYPE", Integer.valueOf(kuai3Type));
        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value()) {
            ll_kuai3_2.setVisibility(View.VISIBLE);
        } else {
            ll_kuai3_2.setVisibility(View.GONE);
        }
        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            mHeadViewRelativeLayout.setSelectedId(R.string.kuai3_type_1);
            mHeadViewRelativeLayout.setTv_slide_down(lotteryNamePrefix + getResources().getString(R.string.kuai3_type_1));
            String content = getResources().getString(R.string.kuai3_hint_1);
            tv_hint.setText(content);
        } else {
            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                ll_kuai3_2.setVisibility(View.VISIBLE);
                ll_kuai3_2.setVisibility(View.VISIBLE);
                mHeadViewRelativeLayout.setSelectedId(R.string.kuai3_type_2);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.kuai3_type_2));
                String content2 = getResources().getString(R.string.kuai3_hint_2);
                SpannableStringBuilder text2 = new SpannableStringBuilder(content2);
                // Colours the two characters before the last one. For a 12-character hint the span
                // starts at 9 and ends before 11; the other hints use length - 4 for three
                // characters or length - 2 for one in the same way.
                text2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), content2.length() - 3, content2.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_hint_2.setText(text2);
                String content = getResources().getString(R.string.kuai3_hint_3);
                SpannableStringBuilder text = new SpannableStringBuilder(content);
                text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), content.length() - 4, content.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_hint.setText(text);
            } else {
                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                    mHeadViewRelativeLayout.setSelectedId(R.string.kuai3_type_4);
                    mHeadViewRelativeLayout.setTv_slide_down(lotteryNamePrefix + getResources().getString(R.string.kuai3_type_4));
                    String content = getResources().getString(R.string.kuai3_hint_4);
                    SpannableStringBuilder text = new SpannableStringBuilder(content);
                    text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), content.length() - 3, content.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_hint.setText(text);
                    tv_same_hint_1.setVisibility(View.GONE);
                    tv_same_hint_3.setVisibility(View.GONE);
                    rv_kuai3_3.setVisibility(View.GONE);
                    String content2 = getResources().getString(R.string.kuai3_hint_5);
                    SpannableStringBuilder text2 = new SpannableStringBuilder(content2);
                    text2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), content2.length() - 3, content2.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_hint_2.setText(text2);
                    ll_kuai3_3.setVisibility(View.GONE);
                    ll_kuai3_2.setVisibility(View.VISIBLE);
                } else {
                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                        mHeadViewRelativeLayout.setSelectedId(R.string.kuai3_type_3);
                        mHeadViewRelativeLayout.setTv_slide_down(lotteryNamePrefix + getResources().getString(R.string.kuai3_type_3));
                        String content = getResources().getString(R.string.kuai3_hint_7);
                        SpannableStringBuilder text = new SpannableStringBuilder(content);
                        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), content.length() - 3, content.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_hint.setText(text);
                        String content2 = getResources().getString(R.string.kuai3_hint_6);
                        SpannableStringBuilder text2 = new SpannableStringBuilder(content2);
                        text2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), content2.length() - 3, content2.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_hint_2.setText(text2);
                    } else {
                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                            mHeadViewRelativeLayout.setSelectedId(R.string.kuai3_type_5);
                            mHeadViewRelativeLayout.setTv_slide_down(lotteryNamePrefix + getResources().getString(R.string.kuai3_type_5));
                            String content = getResources().getString(R.string.kuai3_hint_8);
                            SpannableStringBuilder text = new SpannableStringBuilder(content);
                            text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), content.length() - 2, content.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tv_hint.setText(text);
                        }
                    }
                }
            }
        }
    }

    @BindView(R.id.rv_kuai3_3)
    RecyclerView rv_kuai3_3;

    /**
     * Gets the selected cells of each grid through LotteryBetUtils.selectKuai3Bets, has
     * LotteryBetUtils draw the prize hint and compute lotteryResult from the per-grid counts, then
     * switches the footer. Types 2 to 7 read adapter2 and types 6 and 7 adapter3, so it must not
     * run before setupRecyclerViews has built them.
     */
    protected void updatePrizeInfo() {

        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            LotteryBetUtils.showKuai3PrizeHint(getActivity(), kuai3Type, LotteryBetUtils.selectKuai3Bets(adapter1.getBetNums()), tv_prize_money_hint);
            lotteryResult = LotteryBetUtils.calcKuai3Result(kuai3Type, LotteryBetUtils.selectKuai3Bets(adapter1.getBetNums()).size(), 0, 0);
        } else {
            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                List<BN_Kuai3_BetNum> nums1 = LotteryBetUtils.selectKuai3Bets(adapter1.getBetNums());
                List<BN_Kuai3_BetNum> nums2 = LotteryBetUtils.selectKuai3Bets(adapter2.getBetNums());
                List<BN_Kuai3_BetNum> nums3 = new ArrayList<>();
                // For the hint the triple choices and the single-cell choice are merged into one
                // list, while the result still receives their counts separately.
                nums3.addAll(nums1);
                nums3.addAll(nums2);
                LotteryBetUtils.showKuai3PrizeHint(getActivity(), kuai3Type, nums3, tv_prize_money_hint);
                lotteryResult = LotteryBetUtils.calcKuai3Result(kuai3Type, nums1.size(), nums2.size(), 0);
            } else {
                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                    List<BN_Kuai3_BetNum> nums1 = LotteryBetUtils.selectKuai3Bets(adapter1.getBetNums());
                    List<BN_Kuai3_BetNum> nums2 = LotteryBetUtils.selectKuai3Bets(adapter2.getBetNums());
                    LotteryBetUtils.showKuai3MixPrizeHint(getActivity(), nums1, nums2, tv_prize_money_hint);
                    lotteryResult = LotteryBetUtils.calcKuai3Result(kuai3Type, nums1.size(), nums2.size(), 0);
                } else {
                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                        List<BN_Kuai3_BetNum> nums1 = LotteryBetUtils.selectKuai3Bets(adapter1.getBetNums());
                        List<BN_Kuai3_BetNum> nums2 = LotteryBetUtils.selectKuai3Bets(adapter3.getBetNums());
                        List<BN_Kuai3_BetNum> nums3 = LotteryBetUtils.selectKuai3Bets(adapter2.getBetNums());
                        // Argument order is adapter1 (pairs), adapter3 (single faces), adapter2
                        // (pair-star), the same order as the counts passed to calcKuai3Result;
                        // btn_sure stores adapter2 in kuai3_2 and adapter3 in kuai3_3.
                        LotteryBetUtils.showKuai3MultiPrizeHint(getActivity(), nums1, nums2, nums3, tv_prize_money_hint);
                        lotteryResult = LotteryBetUtils.calcKuai3Result(kuai3Type, nums1.size(), nums2.size(), nums3.size());
                    } else {
                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                            List<BN_Kuai3_BetNum> nums1 = LotteryBetUtils.selectKuai3Bets(adapter1.getBetNums());
                            LotteryBetUtils.showKuai3PrizeHint(getActivity(), kuai3Type, nums1, tv_prize_money_hint);
                            lotteryResult = LotteryBetUtils.calcKuai3Result(kuai3Type, nums1.size(), 0, 0);
                        }
                    }
                }
            }
        }
        // A positive count shows the count and the amount with two decimals and hides the hint;
        // otherwise the hint replaces both, and tapping it rolls the dice.
        if (lotteryResult != null && lotteryResult.getCount() > 0) {
            tv_less_lottery_hint.setVisibility(View.GONE);
            ll_lottery_price.setVisibility(View.VISIBLE);
            ll_lottery_num.setVisibility(View.VISIBLE);
            tv_lottery_num.setText(String.valueOf(lotteryResult.getCount()));
            tv_lottery_price.setText(DecimalUtils.formatTwoDecimals(lotteryResult.getAccountMoney()));
        } else {
            tv_less_lottery_hint.setVisibility(View.VISIBLE);
            ll_lottery_price.setVisibility(View.GONE);
            ll_lottery_num.setVisibility(View.GONE);
        }
    }

    /**
     * Faces of the last roll in three slots; which slots are filled depends on the type, and
     * unused slots stay 0. The animations read it after they end, so it has to stay unchanged
     * while a roll runs.
     */
    int[] diceResults;
    /**
     * Set in rollDice before the animations start and cleared in animateDiceToBet's end callback;
     * setControlsEnabled reads it to decide between disabling and enabling.
     */
    boolean isRolling = false;
    /**
     * Created lazily when the first die lands and released in onDestroyView.
     */
    protected SoundPool soundPool;
    int soundStreamId = 0;

    /**
     * 摇号
     */
    protected synchronized void rollDice() {

        // The synchronized modifier and the isRolling check turn a call during a roll into a
        // no-op. All three dice run their frame animations and paths except for type 8, where only
        // two move and generateDiceResults hides iv_dice_3. Any exception is printed and not
        // rethrown.
        try {
            if (!isRolling) {
                ll_dice.setVisibility(View.VISIBLE);
                diceResults = generateDiceResults(kuai3Type);
                isRolling = true;
                iv_dice_1.setImageResource(R.drawable.dice_animation);
                ((AnimationDrawable) iv_dice_1.getDrawable()).start();
                // 摇骰子2
                iv_dice_2.setImageResource(R.drawable.dice2_animation);
                ((AnimationDrawable) iv_dice_2.getDrawable()).start();
                animateDice1();
                animateDice2();
                if (kuai3Type != Kuai3_Enum.KUAI3_TYPE_8.value()) {
                    //摇骰子3
                    iv_dice_3.setImageResource(R.drawable.dice3_animation);
                    ((AnimationDrawable) iv_dice_3.getDrawable()).start();
                    animateDice3();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves iv_dice_1 through three 200 ms translations in a loop: each end callback starts the
     * next while frame runs from 0 to 8, so ten legs run in all, about 2 seconds. frame is a
     * one-element array so the anonymous listener can change it. After the last leg the tumbling
     * drawable stops and the rolled face appears.
     */
    protected void animateDice1() {
        final int[] frame = {0};
        final TranslateAnimation firstTranslateAnimation = new TranslateAnimation(0, 100, 0, 100);
        firstTranslateAnimation.setInterpolator(new OvershootInterpolator());
        firstTranslateAnimation.setDuration(200);
        final TranslateAnimation secondTranslateAnimation = new TranslateAnimation(100, -50, 100, 50);
        secondTranslateAnimation.setInterpolator(new OvershootInterpolator());
        secondTranslateAnimation.setDuration(200);
        final TranslateAnimation thirdTranslateAnimation = new TranslateAnimation(-50, 0, 50, 0);
        thirdTranslateAnimation.setInterpolator(new OvershootInterpolator());
        thirdTranslateAnimation.setDuration(200);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Runs at the start of every leg while isRolling is already true, so the controls
                // stay disabled for the whole roll.
                setControlsEnabled();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @SuppressWarnings("deprecation")
            @Override
            public void onAnimationEnd(Animation animation) {
                // After the first leg the order is second, third, first, repeating; each cycle of
                // three ends back at the starting offset.
                if (frame[0] < 9) {
                    if (frame[0] % 3 == 0) {
                        iv_dice_1.startAnimation(secondTranslateAnimation);
                    } else if (frame[0] % 3 == 1) {
                        iv_dice_1.startAnimation(thirdTranslateAnimation);
                    } else if (frame[0] % 3 == 2) {
                        iv_dice_1.startAnimation(firstTranslateAnimation);
                    }
                    frame[0]++;
                } else {
                    frame[0] = 0;
                    ((AnimationDrawable) iv_dice_1.getDrawable()).stop();
                    iv_dice_1.setImageResource(getDiceDrawable(diceResults[0]));
                    if (soundPool == null) {
                        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
                    }
                    // The landing sound is started from the load-complete callback, once the
                    // sample is ready, rather than right after load returns.
                    soundPool.load(getActivity(), R.raw.location, 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            soundStreamId = soundPool.play(1, 1, 1, 0, 0, 1);
                        }
                    });
                    // Highlighting waits one second after this die lands; the other dice run the
                    // same ten 200 ms legs and have stopped by then.
                    diceHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            highlightDiceResults();
                        }
                    }, 1000);
                }
            }
        };
        firstTranslateAnimation.setAnimationListener(animationListener);
        secondTranslateAnimation.setAnimationListener(animationListener);
        thirdTranslateAnimation.setAnimationListener(animationListener);
        iv_dice_1.startAnimation(firstTranslateAnimation);
    }

    /**
     * Same ten-leg loop as animateDice1 along a different path, with no sound, control update or
     * highlight step.
     */
    protected void animateDice2() {
        final int[] frame = {0};
        final TranslateAnimation firstTranslateAnimation = new TranslateAnimation(0, 150, 0, -100);
        firstTranslateAnimation.setInterpolator(new OvershootInterpolator());
        firstTranslateAnimation.setDuration(200);
        final TranslateAnimation secondTranslateAnimation = new TranslateAnimation(150, 300, -100, -60);
        secondTranslateAnimation.setInterpolator(new OvershootInterpolator());
        secondTranslateAnimation.setDuration(200);
        final TranslateAnimation thirdTranslateAnimation = new TranslateAnimation(300, 0, -60, 0);
        thirdTranslateAnimation.setInterpolator(new OvershootInterpolator());
        thirdTranslateAnimation.setDuration(200);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @SuppressWarnings("deprecation")
            @Override
            public void onAnimationEnd(Animation animation) {

                if (frame[0] < 9) {
                    if (frame[0] % 3 == 0) {
                        iv_dice_2.startAnimation(secondTranslateAnimation);
                    } else if (frame[0] % 3 == 1) {
                        iv_dice_2.startAnimation(thirdTranslateAnimation);
                    } else if (frame[0] % 3 == 2) {
                        iv_dice_2.startAnimation(firstTranslateAnimation);
                    }
                    frame[0]++;
                } else {
                    frame[0] = 0;
                    ((AnimationDrawable) iv_dice_2.getDrawable()).stop();
                    // Face of the second die by type: types 1, 4/5 and 8 show slot 1, while types
                    // 2/3 and 6/7 repeat slot 0, so a triple shows one face on every die and a
                    // pair shows slot 0 twice.
                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
                        iv_dice_2.setImageResource(getDiceDrawable(diceResults[1]));
                    } else {
                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                            iv_dice_2.setImageResource(getDiceDrawable(diceResults[0]));
                        } else {
                            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                                iv_dice_2.setImageResource(getDiceDrawable(diceResults[1]));
                            } else {
                                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                                    iv_dice_2.setImageResource(getDiceDrawable(diceResults[0]));
                                } else {
                                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                                        iv_dice_2.setImageResource(getDiceDrawable(diceResults[1]));
                                    }
                                }
                            }
                        }

                    }
                }
            }
        };
        firstTranslateAnimation.setAnimationListener(animationListener);
        secondTranslateAnimation.setAnimationListener(animationListener);
        thirdTranslateAnimation.setAnimationListener(animationListener);
        iv_dice_2.startAnimation(firstTranslateAnimation);
    }

    /**
     * Third die, animated for every type except 8.
     */
    protected void animateDice3() {
        final int[] frame = {0};
        final TranslateAnimation firstTranslateAnimation = new TranslateAnimation(0, -130, 0, -100);
        firstTranslateAnimation.setInterpolator(new OvershootInterpolator());
        firstTranslateAnimation.setDuration(200);
        final TranslateAnimation secondTranslateAnimation = new TranslateAnimation(-100, -150, -100, -60);
        secondTranslateAnimation.setInterpolator(new OvershootInterpolator());
        secondTranslateAnimation.setDuration(200);
        final TranslateAnimation thirdTranslateAnimation = new TranslateAnimation(-150, 0, -60, 0);
        thirdTranslateAnimation.setInterpolator(new OvershootInterpolator());
        thirdTranslateAnimation.setDuration(200);
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @SuppressWarnings("deprecation")
            @Override
            public void onAnimationEnd(Animation animation) {
                // Unlike the other two dice, the first translation runs twice in a row before
                // second and third follow, then the cycle repeats.
                if (frame[0] < 9) {
                    if (frame[0] % 3 == 0) {
                        iv_dice_3.startAnimation(firstTranslateAnimation);
                    } else if (frame[0] % 3 == 1) {
                        iv_dice_3.startAnimation(secondTranslateAnimation);
                    } else if (frame[0] % 3 == 2) {
                        iv_dice_3.startAnimation(thirdTranslateAnimation);
                    }
                    frame[0]++;
                } else {
                    frame[0] = 0;
                    ((AnimationDrawable) iv_dice_3.getDrawable()).stop();
                    // Face by type: slot 2 for types 1 and 4/5, slot 0 for 2/3 to complete the
                    // triple, slot 1 for 6/7 to show the single next to the pair.
                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
                        iv_dice_3.setImageResource(getDiceDrawable(diceResults[2]));
                    } else {
                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                            iv_dice_3.setImageResource(getDiceDrawable(diceResults[0]));
                        } else {
                            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                                iv_dice_3.setImageResource(getDiceDrawable(diceResults[1]));
                            } else {
                                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                                    iv_dice_3.setImageResource(getDiceDrawable(diceResults[2]));
                                }
                            }
                        }
                    }
                }
            }
        };
        firstTranslateAnimation.setAnimationListener(animationListener);
        secondTranslateAnimation.setAnimationListener(animationListener);
        thirdTranslateAnimation.setAnimationListener(animationListener);
        iv_dice_3.startAnimation(firstTranslateAnimation);
    }

    /**
     * Draws faces from 1 to 6 with LotteryBetUtils.randomDistinctNumbers and sets which dice are
     * visible. Type 1 makes three separate one-face draws, so faces can repeat (4, 4, 2); types
     * 2/3 draw one face shared by all dice; 6/7 draw two for pair and single; 4/5 draw three in
     * one call; 8 draws two and hides the third die.
     */
    protected int[] generateDiceResults(int kuai3Type) {
        int[] resultSet = new int[3];
        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            int[] result1 = LotteryBetUtils.randomDistinctNumbers(1, 6, 1);
            int[] result2 = LotteryBetUtils.randomDistinctNumbers(1, 6, 1);
            int[] result3 = LotteryBetUtils.randomDistinctNumbers(1, 6, 1);
            resultSet[0] = result1[0];
            resultSet[1] = result2[0];
            resultSet[2] = result3[0];
            iv_dice_1.setVisibility(View.VISIBLE);
            iv_dice_2.setVisibility(View.VISIBLE);
            iv_dice_3.setVisibility(View.VISIBLE);
        } else {
            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                int[] result1 = LotteryBetUtils.randomDistinctNumbers(1, 6, 1);
                int anyIndex1 = 0;
                resultSet[0] = result1[anyIndex1];
                iv_dice_1.setVisibility(View.VISIBLE);
                iv_dice_2.setVisibility(View.VISIBLE);
                iv_dice_3.setVisibility(View.VISIBLE);
            } else {
                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                    int[] result1 = LotteryBetUtils.randomDistinctNumbers(1, 6, 2);
                    resultSet[0] = result1[0];
                    resultSet[1] = result1[1];
                    iv_dice_1.setVisibility(View.VISIBLE);
                    iv_dice_2.setVisibility(View.VISIBLE);
                    iv_dice_3.setVisibility(View.VISIBLE);
                } else {
                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                        // Types 4/5 and 8 clear adapter1 before rolling because animateDiceToBet
                        // only adds selections for them; without this, earlier picks would remain
                        // beside the rolled faces.
                        for (BN_Kuai3_BetNum num : adapter1.getBetNums()) {
                            num.setSelected(false);
                        }
                        adapter1.notifyDataSetChanged();
                        int[] result1 = LotteryBetUtils.randomDistinctNumbers(1, 6, 3);
                        resultSet[0] = result1[0];
                        resultSet[1] = result1[1];
                        resultSet[2] = result1[2];
                        iv_dice_1.setVisibility(View.VISIBLE);
                        iv_dice_2.setVisibility(View.VISIBLE);
                        iv_dice_3.setVisibility(View.VISIBLE);
                    } else {
                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                            iv_dice_3.setVisibility(View.GONE);
                            for (BN_Kuai3_BetNum num : adapter1.getBetNums()) {
                                num.setSelected(false);
                            }
                            adapter1.notifyDataSetChanged();
                            int[] result1 = LotteryBetUtils.randomDistinctNumbers(1, 6, 2);
                            int anyIndex1 = 0;
                            int anyIndex2 = 1;
                            resultSet[0] = result1[anyIndex1];
                            resultSet[1] = result1[anyIndex2];
                            iv_dice_1.setVisibility(View.VISIBLE);
                            iv_dice_2.setVisibility(View.VISIBLE);
                            iv_dice_3.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        return resultSet;
    }

    /**
     * 摇号模拟
     */
    protected int[] generateAndSelectDice(int kuai3Type) {
        // Instant random pick used by confirm when nothing valid is chosen: draws faces the same
        // way as generateDiceResults, with no animation or visibility changes, selects the
        // matching cells directly and recomputes the prize. Example for type 1: faces 2, 3 and 5
        // sum to 10, index 10 - 3 = 7, so the "10" cell is selected.
        int[] resultSet = new int[3];
        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            int[] result1 = LotteryBetUtils.randomDistinctNumbers(1, 6, 1);
            int[] result2 = LotteryBetUtils.randomDistinctNumbers(1, 6, 1);
            int[] result3 = LotteryBetUtils.randomDistinctNumbers(1, 6, 1);
            resultSet[0] = result1[0];
            resultSet[1] = result2[0];
            resultSet[2] = result3[0];
        } else {
            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                int[] result1 = LotteryBetUtils.randomDistinctNumbers(1, 6, 1);
                int anyIndex1 = 0;
                resultSet[0] = result1[anyIndex1];
            } else {
                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                    int[] result1 = LotteryBetUtils.randomDistinctNumbers(1, 6, 2);
                    resultSet[0] = result1[0];
                    resultSet[1] = result1[1];
                } else {
                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                        for (BN_Kuai3_BetNum num : adapter1.getBetNums()) {
                            num.setSelected(false);
                        }
                        adapter1.notifyDataSetChanged();
                        int[] result1 = LotteryBetUtils.randomDistinctNumbers(1, 6, 3);
                        resultSet[0] = result1[0];
                        resultSet[1] = result1[1];
                        resultSet[2] = result1[2];
                    } else {
                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                            for (BN_Kuai3_BetNum num : adapter1.getBetNums()) {
                                num.setSelected(false);
                            }
                            adapter1.notifyDataSetChanged();
                            int[] result1 = LotteryBetUtils.randomDistinctNumbers(1, 6, 2);
                            int anyIndex1 = 0;
                            int anyIndex2 = 1;
                            resultSet[0] = result1[anyIndex1];
                            resultSet[1] = result1[anyIndex2];
                        }
                    }
                }
            }
        }
        diceResults = resultSet;
        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            int sumNumIndex = diceResults[0] + diceResults[1] + diceResults[2] - 3;
            for (BN_Kuai3_BetNum num : adapter1.getBetNums()) {
                num.setSelected(false);
            }
            adapter1.getBetNums().get(sumNumIndex).setSelected(true);
            adapter1.notifyDataSetChanged();
        } else {
            // Types 2/3: face 4 selects index 3, the "444" cell; the single-cell grid in adapter2
            // keeps its state.
            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                int anyIndex1 = 0;
                int sameNumIndex = diceResults[anyIndex1] - 1;
                for (BN_Kuai3_BetNum num : adapter1.getBetNums()) {
                    num.setSelected(false);
                }
                adapter1.getBetNums().get(sameNumIndex).setSelected(true);
                adapter1.notifyDataSetChanged();
            } else {
                // Types 6/7: a pair face of 2 selects "22" in adapter1 and a single face of 5
                // selects "5" in adapter3; the pair-star grid in adapter2 keeps its state.
                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                    int sameNumIndex = diceResults[0] - 1;
                    for (BN_Kuai3_BetNum num : adapter1.getBetNums()) {
                        num.setSelected(false);
                    }
                    adapter1.getBetNums().get(sameNumIndex).setSelected(true);
                    adapter1.notifyDataSetChanged();
                    int diffNumIndex = diceResults[1] - 1;
                    for (BN_Kuai3_BetNum num : adapter3.getBetNums()) {
                        num.setSelected(false);
                    }
                    adapter3.getBetNums().get(diffNumIndex).setSelected(true);
                    adapter3.notifyDataSetChanged();
                } else {
                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                        int num1 = diceResults[0] - 1;
                        int num2 = diceResults[1] - 1;
                        int num3 = diceResults[2] - 1;
                        for (BN_Kuai3_BetNum num : adapter1.getBetNums()) {
                            num.setSelected(false);
                        }
                        adapter1.getBetNums().get(num1).setSelected(true);
                        adapter1.getBetNums().get(num2).setSelected(true);
                        adapter1.getBetNums().get(num3).setSelected(true);
                        adapter1.notifyDataSetChanged();
                    } else {
                        // Type 8: both faces are selected in the faces grid, after all cells were
                        // cleared.
                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                            int num1 = diceResults[0] - 1;
                            int num2 = diceResults[1] - 1;
                            for (BN_Kuai3_BetNum num : adapter1.getBetNums()) {
                                num.setSelected(false);
                            }
                            adapter1.getBetNums().get(num1).setSelected(true);
                            adapter1.getBetNums().get(num2).setSelected(true);
                            adapter1.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        updatePrizeInfo();
        return resultSet;
    }


    /**
     * 高亮摇号结果
     */
    protected void highlightDiceResults() {
        // Sends each visible die to the cell it decides: all three to the sum cell for type 1, to
        // the triple for 2/3, the first two to the pair and the third to the single grid for 6/7,
        // each to its own face for 4/5, and two dice for 8. Where several dice share a cell, the
        // same selection is simply set again.
        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            int diceSum = diceResults[0] + diceResults[1] + diceResults[2];
            animateDiceToBet(iv_dice_1, (diceSum), rv_kuai3_1, adapter1);
            animateDiceToBet(iv_dice_2, (diceSum), rv_kuai3_1, adapter1);
            animateDiceToBet(iv_dice_3, (diceSum), rv_kuai3_1, adapter1);
        } else {
            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                int num1 = diceResults[0];
                animateDiceToBet(iv_dice_1, (num1), rv_kuai3_1, adapter1);
                animateDiceToBet(iv_dice_2, (num1), rv_kuai3_1, adapter1);
                animateDiceToBet(iv_dice_3, (num1), rv_kuai3_1, adapter1);
            } else {
                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                    int num1 = diceResults[0];
                    int num2 = diceResults[1];
                    animateDiceToBet(iv_dice_1, (num1), rv_kuai3_1, adapter1);
                    animateDiceToBet(iv_dice_2, (num1), rv_kuai3_1, adapter1);
                    animateDiceToBet(iv_dice_3, (num2), rv_kuai3_3, adapter3);
                } else {
                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                        int num1 = diceResults[0];
                        int num2 = diceResults[1];
                        int num3 = diceResults[2];
                        animateDiceToBet(iv_dice_1, (num1), rv_kuai3_1, adapter1);
                        animateDiceToBet(iv_dice_2, (num2), rv_kuai3_1, adapter1);
                        animateDiceToBet(iv_dice_3, (num3), rv_kuai3_1, adapter1);
                    } else {
                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                            int num1 = diceResults[0];
                            int num2 = diceResults[1];
                            animateDiceToBet(iv_dice_1, (num1), rv_kuai3_1, adapter1);
                            animateDiceToBet(iv_dice_2, (num2), rv_kuai3_1, adapter1);
                        }
                    }
                }
            }
        }
    }


    /**
     * 摇号动画：骰子缩小并飞向对应的投注格子，结束后选中该格子
     */
    protected void animateDiceToBet(final ImageView diceImageView,
                                    final int diceResult,
                                    final RecyclerView targetGridView, final AD_LotteryKuai3Recycle adapter) {
        // Shrinks the die to nothing while moving its centre to the target cell's centre over 1200
        // ms, then hides the dice layer, selects the cell and ends the roll. The cell is located
        // arithmetically from the grid's screen position, the screen width and the column counts
        // of setupRecyclerViews, not from the cell views, so layout changes there must be mirrored
        // here.
        final int[] diceLocation = new int[2];
        diceImageView.getLocationOnScreen(diceLocation);
        final int[] gridLocation = new int[2];
        targetGridView.getLocationOnScreen(gridLocation);
        int targetX = 0;
        int targetY = 0;
        int screenWidth = ScreenUtil.getScreenWidth((Context) getActivity());
        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            // The grid width is taken as the screen width minus the grid's left offset on both
            // sides. Example, type 1 on a 1080 px screen with the grid at x = 30: cellWidth = 1020
            // / 4 = 255; sum 10 gives position 7, column 3, row 1; targetX = (int)(255 * 3.5) + 30
            // = 922, and targetY lies 1.5 rows of height / 4 below the grid's top.
            int cellWidth = (screenWidth - gridLocation[0] * 2) / 4;
            int cellHeight = 0;
            int itemPosition = diceResult - 3;
            int zhuNum = itemPosition % 4;
            int gushu = itemPosition / 4;
            cellHeight = targetGridView.getHeight() / 4;
            targetX = (int) (cellWidth * (zhuNum + 0.5)) + gridLocation[0];
            targetY = (int) (cellHeight * (gushu + 0.5)) + gridLocation[1];
        } else {
            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                int cellWidth = (screenWidth - gridLocation[0] * 2) / 3;
                int cellHeight = 0;
                int itemPosition = diceResult - 1;
                int zhuNum = itemPosition % 3;
                int gushu = itemPosition / 3;
                cellHeight = targetGridView.getHeight() / 2;
                targetX = (int) (cellWidth * (zhuNum + 0.5)) + gridLocation[0];
                targetY = (int) (cellHeight * (gushu + 0.5)) + gridLocation[1];
            } else {
                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                    int cellWidth = (screenWidth - gridLocation[0] * 2) / 6;
                    int cellHeight = 0;
                    int itemPosition = diceResult - 1;
                    int zhuNum = itemPosition % 6;
                    int gushu = itemPosition / 6;
                    cellHeight = targetGridView.getHeight();
                    targetX = (int) (cellWidth * (zhuNum + 0.5)) + gridLocation[0];
                    targetY = (int) (cellHeight * (gushu + 0.5)) + gridLocation[1];
                } else {
                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                        int cellWidth = (screenWidth - gridLocation[0] * 2) / 6;
                        int cellHeight = 0;
                        int itemPosition = diceResult - 1;
                        int zhuNum = itemPosition % 6;
                        int gushu = itemPosition / 6;
                        cellHeight = targetGridView.getHeight();
                        targetX = (int) (cellWidth * (zhuNum + 0.5)) + gridLocation[0];
                        targetY = (int) (cellHeight * (gushu + 0.5)) + gridLocation[1];
                    } else {
                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                            int cellWidth = (screenWidth - gridLocation[0] * 2) / 6;
                            int cellHeight = 0;
                            int itemPosition = diceResult - 1;
                            int zhuNum = itemPosition % 6;
                            int gushu = itemPosition / 6;
                            cellHeight = targetGridView.getHeight();
                            targetX = (int) (cellWidth * (zhuNum + 0.5)) + gridLocation[0];
                            targetY = (int) (cellHeight * (gushu + 0.5)) + gridLocation[1];
                        }
                    }
                }
            }
        }
        // The start point is the die's centre on screen, so the translation deltas move centre to
        // centre.
        final int fromXDelta = diceLocation[0] + diceImageView.getWidth() / 2;
        final int fromYDelta = diceLocation[1] + diceImageView.getHeight() / 2;

        final int toXDelta = targetX;
        final int toYDelta = targetY;

        AnimationSet animationSet = new AnimationSet(true);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the die shrinks about its own centre
        // while the set moves it.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, 1, 0.5f, 1, 0.5f);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, toXDelta - fromXDelta, 0, toYDelta - fromYDelta);
        scaleAnimation.setDuration(1200);
        translateAnimation.setDuration(1200);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Skipped when the fragment has no activity. Selection happens only here, so the
                // grid changes at the moment the die arrives.
                if (getActivity() != null) {
                    try {

                        // Every die's end callback repeats these steps; the first one to finish
                        // hides the whole dice layer.
                        ll_dice.setVisibility(View.GONE);
                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_1.value()) {
                            int itemPosition = diceResult - 3;
                            for (BN_Kuai3_BetNum num : adapter.getBetNums()) {
                                num.setSelected(false);
                            }
                            adapter.getBetNums().get(itemPosition).setSelected(true);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_2.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_3.value()) {
                                int itemPosition = diceResult - 1;
                                for (BN_Kuai3_BetNum num : adapter.getBetNums()) {
                                    num.setSelected(false);
                                }
                                adapter.getBetNums().get(itemPosition).setSelected(true);
                                adapter.notifyDataSetChanged();
                            } else {
                                if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_6.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                                    int itemPosition = diceResult - 1;
                                    for (BN_Kuai3_BetNum num : adapter.getBetNums()) {
                                        num.setSelected(false);
                                    }
                                    adapter.getBetNums().get(itemPosition).setSelected(true);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_4.value() || kuai3Type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                                        // Types 4/5 and 8 only add, so each die can select its own
                                        // face; the clearing already happened in
                                        // generateDiceResults.
                                        int itemPosition = diceResult - 1;
                                        adapter.getBetNums().get(itemPosition).setSelected(true);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        if (kuai3Type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                                            int itemPosition = diceResult - 1;
                                            adapter.getBetNums().get(itemPosition).setSelected(true);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                        // isRolling is cleared before setControlsEnabled so that call takes the
                        // enabling branch; from here a new roll is accepted.
                        updatePrizeInfo();
                        isRolling = false;
                        setControlsEnabled();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        diceImageView.startAnimation(animationSet);
    }

    /**
     * 获取摇到的骰子样式
     */
    @DrawableRes
    protected int getDiceDrawable(int diceNum) {
        // Maps faces 1 to 6 to their drawables; any other value, including the 0 of an unused
        // diceResults slot, returns 0.
        int diceResId = 0;
        switch (diceNum) {
            case 1:
                diceResId = R.drawable.dice1;
                break;
            case 2:
                diceResId = R.drawable.dice2;
                break;
            case 3:
                diceResId = R.drawable.dice3;
                break;
            case 4:
                diceResId = R.drawable.dice4;
                break;
            case 5:
                diceResId = R.drawable.dice5;
                break;
            case 6:
                diceResId = R.drawable.dice6;
                break;
        }
        return diceResId;
    }

    @BindView(R.id.ll_dice)
    FrameLayout ll_dice;
    @BindView(R.id.iv_dice_1)
    ImageView iv_dice_1;
    @BindView(R.id.iv_dice_2)
    ImageView iv_dice_2;
    @BindView(R.id.iv_dice_3)
    ImageView iv_dice_3;

    /**
     * Restyles all four filter buttons as unselected and clears their flags without touching any
     * cell; it runs after a hand tap because no filter describes the selection any more.
     */
    protected void resetSelectionState() {
        tv_big_selected.setTextColor(getResources().getColor(R.color.color_06));
        tv_big_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
        tv_small_selected.setTextColor(getResources().getColor(R.color.color_06));
        tv_small_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
        tv_single_selected.setTextColor(getResources().getColor(R.color.color_06));
        tv_single_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
        tv_twin_selected.setTextColor(getResources().getColor(R.color.color_06));
        tv_twin_selected.setBackgroundResource(R.drawable.rectangle_corner_4);
        bigSelected = false;
        smallSelected = false;
        singleSelected = false;
        twinSelected = false;
    }

    /**
     * Filter state; onClick keeps big/small and single/twin each mutually exclusive, and
     * resetSelectionState and ll_clean clear all four.
     */
    protected boolean bigSelected;
    protected boolean smallSelected;
    protected boolean singleSelected;
    protected boolean twinSelected;
    @BindView(R.id.ll_clean)
    LinearLayout ll_clean;
    @BindView(R.id.tv_small_selected)
    TextView tv_small_selected;
    @BindView(R.id.tv_big_selected)
    TextView tv_big_selected;
    @BindView(R.id.tv_single_selected)
    TextView tv_single_selected;
    @BindView(R.id.tv_twin_selected)
    TextView tv_twin_selected;

    /**
     * 摇号期间禁用控制，结束后恢复
     */
    protected void setControlsEnabled() {
        // Disables or enables the clean button, the confirm button and the header, including its
        // type slide-down, according to isRolling. During a roll ll_dice gets an empty click
        // listener, which makes it clickable so taps on the dice layer are absorbed.
        if (getActivity() != null) {
            try {
                if (isRolling) {
                    ll_dice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    ll_clean.setEnabled(false);
                    btn_sure.setEnabled(false);
                    mHeadViewRelativeLayout.setEnabled(false);
                    mHeadViewRelativeLayout.getLl_slide_down().setEnabled(false);
                } else {
                    ll_dice.setEnabled(true);
                    ll_clean.setEnabled(true);
                    btn_sure.setEnabled(true);
                    mHeadViewRelativeLayout.setEnabled(true);
                    mHeadViewRelativeLayout.getLl_slide_down().setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the header image button that handleBanner shows. Boot types 0 and 7 open the banner
     * link in an in-app H5 page titled with the banner title; every other boot type goes through
     * PushJumper.jumpFromBanner.
     */
    @Override
    public void onImageEvent() {
        super.onImageEvent();
        if (banner.getBootType() != 7 && banner.getBootType() != 0) {
            PushJumper.jumpFromBanner(getActivity(), banner);
        } else {
            H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(), banner.getTitle(), 2023, true);
        }
    }

}
