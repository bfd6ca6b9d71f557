/*
 * Drives the betting screen for an 11-ball lottery with twelve play types: the user picks balls in
 * one, two or three grids of the numbers 1 to 11, and the screen shows the bet count, the cost and
 * a prize hint. On creation the fragment reads its arguments and builds the grids. It then loads
 * the banner, the current sale period and the prize-pool notices; the period response starts a
 * countdown and triggers loading of miss counts, and a handler polls the period again every five
 * seconds. Every selection change (tap, shake, random pick, restore or play-type switch) ends in
 * refreshBetSummary, which derives the result from the selected balls of the active grids. Header
 * choices arrive through onMessageForward. Confirming either opens the confirm-order screen or
 * posts the bet over EventBus when the screen was opened to add to or modify a bet.
 */
package com.garrarel.lottery.activity.lottery;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.TimeUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.adapter.AD_LotteryBallRecycle;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_5_of_11_ConfirmOrder_Contianer;
import com.garrarel.lottery.activity.prize.FG_NumLotteryListPrize;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.bean.home.banner.BN_LotteryPrizePoll;
import com.garrarel.lottery.bean.home.notice.BN_NoticesList;
import com.garrarel.lottery.bean.lottery.BN_LotteryResult;
import com.garrarel.lottery.bean.lottery.BN_LotteryTime;
import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.bean.lottery.BN_Prize_Num;
import com.garrarel.lottery.bean.lottery.BN_WinSerial;
import com.garrarel.lottery.bean.lottery.Xuan5_of_11_Enum;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.bean.lottery.miss.BN_Miss;
import com.garrarel.lottery.bean.lottery.miss.BN_Misss_List;
import com.garrarel.lottery.customview.ItemViewClickListener;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.DateUtils;
import com.garrarel.lottery.utils.DecimalUtils;
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.garrarel.lottery.utils.PushJumper;
import com.garrarel.lottery.utils.UrlConstants;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Registers itself as the accelerometer listener so that a shake triggers randomPick. The three
 * ball grids share one fragment-wide playType, and it decides which grids are visible, how
 * selections combine into a result, which miss data applies and how random picks are made.
 */
public class FG_Lottery_5_of_11 extends FG_GarrarelBase implements SensorEventListener {


    /////////////////////////view instance//////////////////////
    @BindView(R.id.tv_prize_num_1)
    TextView tv_prize_num_1;
    @BindView(R.id.tv_prize_num_2)
    TextView tv_prize_num_2;
    @BindView(R.id.tv_prize_num_3)
    TextView tv_prize_num_3;
    @BindView(R.id.tv_prize_num_4)
    TextView tv_prize_num_4;
    @BindView(R.id.tv_prize_num_5)
    TextView tv_prize_num_5;

    @BindView(R.id.tv_current_qi)
    TextView tv_current_qi;
    @BindView(R.id.tv_last_prize)
    TextView tv_last_prize;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;

    @BindView(R.id.ll_prize_poll)
    LinearLayout ll_prize_poll;
    @BindView(R.id.vf_prize)
    ViewFlipper vf_prize;

    @BindView(R.id.tv_miss_title_1)
    TextView tv_miss_title_1;
    @BindView(R.id.tv_miss_title_2)
    TextView tv_miss_title_2;
    @BindView(R.id.tv_miss_title_3)
    TextView tv_miss_title_3;
    @BindView(R.id.rv_5_of_11_1)
    RecyclerView rv_5_of_11_1;
    @BindView(R.id.rv_5_of_11_2)
    RecyclerView rv_5_of_11_2;
    @BindView(R.id.rv_5_of_11_3)
    RecyclerView rv_5_of_11_3;

    @BindView(R.id.ll_5_of_11_2)
    LinearLayout ll_5_of_11_2;
    @BindView(R.id.ll_5_of_11_3)
    LinearLayout ll_5_of_11_3;

    @BindView(R.id.tv_red_normal_hint)
    TextView tv_red_normal_hint;
    @BindView(R.id.tv_prize_money_hint)
    TextView tv_prize_money_hint;
    @BindView(R.id.view_line_prize_hint)
    View view_line_prize_hint;

    @BindView(R.id.tv_selected_num_1)
    TextView tv_selected_num_1;
    @BindView(R.id.tv_selected_num_2)
    TextView tv_selected_num_2;
    @BindView(R.id.tv_selected_num_3)
    TextView tv_selected_num_3;

    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.ll_random)
    LinearLayout llRandom;

    @BindView(R.id.ll_lottery_price)
    LinearLayout ll_lottery_price;
    @BindView(R.id.ll_lottery_num)
    LinearLayout ll_lottery_num;

    @BindView(R.id.tv_lottery_num)
    TextView tv_lottery_num;
    @BindView(R.id.tv_lottery_price)
    TextView tv_lottery_price;
    @BindView(R.id.tv_less_lottery_hint)
    TextView tv_less_lottery_hint;

    @BindView(R.id.ll_history_prize)
    LinearLayout ll_history_prize;
    @BindView(R.id.ll_clean)
    LinearLayout ll_clean;


    ////////////////////////adapter//////////////////////////
    AD_LotteryBallRecycle ballAdapter1;
    /**
     * Each of the three adapters owns its own list of eleven BN_Num objects, built separately by
     * buildBallList, so selecting a number in one grid never changes the same number in another
     * grid. The rule across grids for the positional play types is kept explicitly by
     * deselectMatching.
     */
    AD_LotteryBallRecycle ballAdapter2;
    AD_LotteryBallRecycle ballAdapter3;

    //////////////////////sensors//////////////////
    // 振动器,手机震动
    Vibrator vibrator;
    // 传感器管理器
    SensorManager sensorManager;
    // 加速度传感器
    Sensor accelerometer;
    // 摇一摇事件的处理间隔
    boolean shakeCooling;
    //////////////////////sensors//////////////////


    // param: from which page
    public static final int TYPE_DEFAULT = 0;
    /**
     * Values of the "fromPage" argument. An absent argument reads as 0, which equals TYPE_DEFAULT,
     * so confirming then opens the confirm-order screen instead of posting an event.
     */
    public static final int TYPE_CONTINUE_ADD = 2;
    public static final int TYPE_CONTINUE_MODIFY = 3;

    ////////////////////////////params///////////////
    //彩种id
    protected int lotteryId;

    /**
     * Prefix of the header title, which is this prefix followed by the play-type label. It starts
     * from a string resource and is replaced by the server's lottery name once the period loads,
     * after which updateTitleAndHint redraws the title.
     */
    protected String titlePrefix;

    /**
     * The keys written by these builders are the ones onCreateView reads back, so renaming a key
     * means changing it in both places.
     */
    public static Bundle newArgs(int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    public static Bundle newArgsWithNid(int lotteryId, String nid) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putString("nid", nid);
        return bundle;
    }


    /**
     * Without a "ball_bet" entry, onCreateView falls back to the play type saved in preferences
     * under playTypeKey.
     */
    public static Bundle newArgsWithPage(int lotteryId, int fromPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putInt("fromPage", fromPage);
        return bundle;
    }

    /**
     * Supplies a bet to edit: onCreateView takes the play type from it and restoreSelection marks
     * its balls again. BN_Shuangse_Ball_Bet must be Serializable to be stored with
     * putSerializable.
     */
    public static Bundle newArgsWithBet(int lotteryId, int fromPage, BN_Shuangse_Ball_Bet bet) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putInt("fromPage", fromPage);
        bundle.putSerializable("ball_bet", bet);
        return bundle;
    }

    //投注状态(默认,续投,修改)
    protected int fromPage;
    /**
     * The bet passed in as "ball_bet", or null. Besides restoring the selection, its position is
     * copied into the bet built on confirm.
     */
    protected BN_Shuangse_Ball_Bet initialBet;

    //11选5类型

    protected int playType = 2;

    /**
     * Ball values in ascending order, so a ball's index in any grid is its number minus one.
     * randomPick and the index-based pairing in setMissCounts depend on this ordering.
     */
    protected int[] ballNumbers = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    /**
     * Name of the period on sale, updated by both the loadHomeData period callback and
     * refreshCurrentIssue.
     */
    protected String baseName;

    /**
     * Last miss response. It is kept so that switchPlayType can apply the right part (RX or QX)
     * again when the play type changes, without fetching.
     */
    protected BN_Misss_List missList;
    /**
     * Set only after a miss response has been applied; until then toggleMiss fetches instead of
     * toggling.
     */
    protected boolean missLoaded = false;
    /**
     * When true, the miss titles are shown and every ball's showMiss flag is true. It starts
     * false, which matches the hidden titles set in initViews.
     */
    protected boolean missHidden = false;

    /**
     * Preference key for the last chosen play type. Every switchPlayType call writes it, and
     * onCreateView reads it when no bet is supplied.
     */
    protected String playTypeKey = "XUAN_5_OF_11_TYPE";
    /**
     * Keeps at most one period-closed dialog on screen: onFinish dismisses any earlier one before
     * showing a new one.
     */
    CustomDialog hintDialog;


    /**
     * Arguments are read before initViews because initViews calls switchPlayType and
     * restoreSelection with playType and initialBet. When getArguments() is null, playType keeps
     * its field default and preferences are not consulted. loadHomeData runs after initViews
     * because its miss callback writes into the adapters. The first periodic refresh is queued
     * five seconds out, and refreshHandler queues each later one itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            lotteryId = args.getInt("lotteryId");
            fromPage = args.getInt("fromPage");
            initialBet = (BN_Shuangse_Ball_Bet) args.getSerializable("ball_bet");
            if(initialBet!=null){
                playType = initialBet.getXuan_5_of_11_type();
            } else {
                // XUAN_5_OF_11_1 is the fallback when the preference key has never been written.
                playType = appSharedPreferences.getInt(playTypeKey, Xuan5_of_11_Enum.XUAN_5_OF_11_1.value());
            }
        }
        // Initial title prefix. The period callback replaces it with the server's lottery name
        // when one is provided.
        titlePrefix = getResources().getString(R.string.xuan_5_of_11)+"-";
        View contentView = bindView(R.layout.fg_lottery_5_of_11, container);
        View subContentView = addChildView(contentView, "");
        initViews();
        loadHomeData();
        refreshHandler.sendEmptyMessageDelayed(MSG_REFRESH, 5 * 1000);
        return subContentView;
    }

    /**
     * Created by startCountDown and cancelled through cancelCountDown in onDestroyView.
     */
    protected CountDownTimer countDownTimer;


    /**
     * Nulling the field makes a second call a no-op.
     */
    protected void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Ticks once per second over the given duration in milliseconds, which the period callback
     * computes from server timestamps. When the timer finishes it shows the period-closed dialog
     * and calls loadHomeData. On success, that call's period callback starts a new countdown for
     * the next period, so the cycle repeats for as long as the view exists.
     */
    protected void startCountDown(long duration) {
        countDownTimer = new CountDownTimer(duration, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The four fields of the formatted duration are shown as day, hour, minute and
                // second parts. The widest non-"00" unit picks the format: a day part gives day,
                // day label, then HH:MM:SS; an hour part gives HH:MM:SS; otherwise MM:SS. For
                // example, fields "00", "01", "02", "05" display as "01:02:05".
                String[] duarr = TimeUtil.formatDuration(millisUntilFinished);
                if (tv_time_end != null) {
                    if (!TextUtils.isEmpty(duarr[0]) && !duarr[0].equals("00")) {
                        tv_time_end.setText(duarr[0] + getResources().getString(R.string.day) + duarr[1] + ":" + duarr[2] + ":" + duarr[3]);
                    } else if (!TextUtils.isEmpty(duarr[1]) && !duarr[1].equals("00")) {
                        tv_time_end.setText(duarr[1] + ":" + duarr[2] + ":" + duarr[3]);
                    } else {
                        tv_time_end.setText(duarr[2] + ":" + duarr[3]);
                    }
                }
            }

            @Override
            public void onFinish() {
                // When tv_time_end is null, nothing happens at all: no text, no dialog and no
                // reload.
                if (tv_time_end != null) {
                    tv_time_end.setText("00:00");
                    if (hintDialog != null) {
                        hintDialog.dismiss();
                    }
                    hintDialog = DialogFactory.getInstance(getContext()).showDialog(getString(R.string.xuan_5_of_11_hint_12), DialogFactory.DialogType.INFO, getString(R.string.xuan_5_of_11_hint_13), getString(R.string.str_ok), null, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintDialog.dismiss();
                        }
                    }, null);
                    hintDialog.show();
                    loadHomeData();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Set by the banner callback in loadHomeData and read by onImageEvent when the header image is
     * tapped. The image button is only shown after a banner with a non-empty cover has arrived.
     */
    protected BN_HomeBanner banner;

    ///////////////////////////ui work//////////////////////
    private void loadHomeData() {

        //彩种Banner
        NetworkApi.fetchNewsByKey(getActivity(), String.valueOf(lotteryId), new HttpSubscriber(getActivity()) {

            // loadHomeData sends three independent requests, for the banner, the sale period and
            // the prize-pool notices, each tied to mLifeCycleEvents. Their callbacks may arrive in
            // any order, and only the period callback chains further work (the countdown and the
            // miss data). This banner callback keeps the banner and shows the header image button
            // only when the cover URL is non-empty.
            @Override
            protected void _onNext(Object obj) {
                handleHomeBanner((BN_HomeBanner) obj);
            }

            protected void handleHomeBanner(BN_HomeBanner banner1) {
                banner = banner1;
                if (!TextUtils.isEmpty(banner1.getCover())) {
                    mHeadViewRelativeLayout.showImageButton();
                    ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), banner1.getCover(), mHeadViewRelativeLayout.getIv_image_btn(), 0);
                }
            }

            // A failed banner request leaves the header without an image button.
            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);


        //本期期次,彩种名称
        HttpRequests.loadSalePeriod(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            // Period errors are swallowed, so this path neither starts a countdown nor calls
            // fetchMissData.
            @Override
            protected void _onError(BN_Exception e) {
                // do nothing
            }

            @Override
            protected void _onNext(Object obj) {
                handleLotteryTime((BN_LotteryTime) obj);
            }

            // Fills the period labels, adopts the server's lottery name as the title prefix, shows
            // the previous draw and starts the countdown. It then fetches miss data, so the counts
            // follow each new period.
            protected void handleLotteryTime(BN_LotteryTime time) {

                tv_current_qi.setText(getResources().getString(R.string.xuan_5_of_11_hint_1, time.getBaseName()));

                tv_last_prize.setText(getResources().getString(R.string.xuan_5_of_11_hint_2, time.getPreName()));

                // Only a non-empty name replaces the prefix. The title is redrawn at once because
                // switchPlayType has already set it with the old prefix.
                if (!TextUtils.isEmpty(time.getLotteryName())) {
                    titlePrefix = time.getLotteryName() + "-";
                    updateTitleAndHint();
                }
                baseName = time.getBaseName();
                // The previous winning numbers arrive as one comma-separated string. When it
                // contains a comma, the first five parts go into the five number views in order;
                // for example "03,07,01,11,09" shows 03, 07, 01, 11 and 09. Without a comma, each
                // view shows the line_null placeholder instead. Both branches set the same rounded
                // background.
                String preWinNumber = time.getPreWinNumber();
                if (preWinNumber.contains(",")) {
                    GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 10.0F);
                    String[] prizeNums = preWinNumber.split(",");
                    tv_prize_num_1.setText(prizeNums[0]);
                    tv_prize_num_2.setText(prizeNums[1]);
                    tv_prize_num_3.setText(prizeNums[2]);
                    tv_prize_num_4.setText(prizeNums[3]);
                    tv_prize_num_5.setText(prizeNums[4]);
                    tv_prize_num_1.setBackgroundDrawable(drawable);
                    tv_prize_num_2.setBackgroundDrawable(drawable);
                    tv_prize_num_3.setBackgroundDrawable(drawable);
                    tv_prize_num_4.setBackgroundDrawable(drawable);
                    tv_prize_num_5.setBackgroundDrawable(drawable);
                } else {
                    GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 10.0F);
                    tv_prize_num_1.setText(getResources().getString(R.string.line_null));
                    tv_prize_num_2.setText(getResources().getString(R.string.line_null));
                    tv_prize_num_3.setText(getResources().getString(R.string.line_null));
                    tv_prize_num_4.setText(getResources().getString(R.string.line_null));
                    tv_prize_num_5.setText(getResources().getString(R.string.line_null));
                    tv_prize_num_1.setBackgroundDrawable(drawable);
                    tv_prize_num_2.setBackgroundDrawable(drawable);
                    tv_prize_num_3.setBackgroundDrawable(drawable);
                    tv_prize_num_4.setBackgroundDrawable(drawable);
                    tv_prize_num_5.setBackgroundDrawable(drawable);
                }
                // Both timestamps come from the same response and are parsed with the same
                // pattern, so the device clock does not affect the countdown length. For example,
                // an end of 10:05:00 and a current time of 10:03:30 give 90,000 ms.
                String baseEndTime = time.getBaseEndTime();
                String nowTime = time.getNowTime();
                Date endDate = DateUtils.formatSimpleDate(baseEndTime, DateUtils.slashDateTimePattern);
                Date curDate = DateUtils.formatSimpleDate(nowTime, DateUtils.slashDateTimePattern);
                long duration = endDate.getTime() - curDate.getTime();
                startCountDown(duration);

                fetchMissData();

            }
        }, false, mLifeCycleEvents);

        //奖金池滚动
        NetworkApi.fetchNewsById(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception e) {
                // do nothing
            }

            @Override
            protected void _onNext(Object obj) {
                handleNotices((BN_NoticesList) obj);
            }

            // Each notice's boot content is a JSON object parsed into BN_LotteryPrizePoll and
            // shown as one flipper page. removeAllViews runs first so that a reload after the
            // countdown ends replaces the pages instead of adding to them. With a single page the
            // flipper is stopped, since there is nothing to rotate. A null or empty list leaves
            // the strip and its visibility as they were.
            protected void handleNotices(BN_NoticesList nlist) {
                List<BN_HomeBanner> newses = nlist.getNewses();
                if (newses != null && newses.size() > 0) {
                    ll_prize_poll.setVisibility(View.VISIBLE);
                    vf_prize.removeAllViews();
                    Gson gson = new Gson(); //利用google封装的json解析类生成解析文件
                    //遍历返回的集合  拿到奖金池信息  然后显示在传送带上滚动
                    for (BN_HomeBanner broadcastInfo : newses) {
                        BN_LotteryPrizePoll prizePool = gson.fromJson(broadcastInfo.getBootContent(), BN_LotteryPrizePoll.class);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_prize_poll_content, null);
                        TextView tvContent = (TextView) view.findViewById(R.id.tv_newmsg_content);
                        String contentJoin = getResources().getString(R.string.lottery_prize_poll, prizePool.getNickName(), prizePool.getIssueName(), prizePool.getWinMoney() + "");
                        SpannableStringBuilder style = new SpannableStringBuilder(contentJoin);
                        // The highlight runs from just before the amount to the last character:
                        // start = length - 1 - digits of winMoney, end = length - 1. For example,
                        // a 20-character text with winMoney 120 colours positions 16 to 19. This
                        // assumes the template ends with exactly one character after the amount.
                        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), contentJoin.length() - 1 - String.valueOf(prizePool.getWinMoney()).length(), contentJoin.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvContent.setText(style);
                        vf_prize.addView(view);
                    }
                    if (newses.size() == 1) {
                        vf_prize.stopFlipping();
                    } else {
                        vf_prize.startFlipping();
                    }
                }
            }
        }, false, mLifeCycleEvents);
    }

    ///////////////////////////ui work//////////////////////


    //////////////////////app life cycle//////////////////

    @Override
    public void onStart() {
        // Registers for the accelerometer only when both the sensor service and the sensor exist.
        // Otherwise shaking does nothing, and accelerometer stays null, which also skips the
        // registration in onResume.
        super.onStart();
        //加速度传感器,对摇一摇动作作出反馈
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null) {
                sensorManager.registerListener(FG_Lottery_5_of_11.this, accelerometer,
                        SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    /**
     * Registers the listener again because onPause unregisters it, and restarts the prize-pool
     * flipping that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sensorManager != null && accelerometer != null) {
            sensorManager.registerListener(FG_Lottery_5_of_11.this, accelerometer,
                    SensorManager.SENSOR_DELAY_UI);
        }
        if (vf_prize != null) {
            vf_prize.startFlipping();
        }
    }

    /**
     * 当Activity不在前台销毁时候，停止摇一摇监听
     */
    @Override
    public void onPause() {
        // unregisterListener with only the listener removes it from every sensor. The vibration
        // and the flipper are also stopped while the fragment is not in front.
        if (sensorManager != null) {// 取消监听摇一摇的传感器
            sensorManager.unregisterListener(FG_Lottery_5_of_11.this);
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
     * Cancels the countdown and drops queued refresh messages before the views go away. Without
     * this, onFinish or refreshCurrentIssue could keep running after the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        cancelCountDown();
        if (refreshHandler != null) {
            refreshHandler.removeMessages(MSG_REFRESH);
        }
        super.onDestroyView();
    }

    /**
     * Message code for the periodic refresh; refreshHandler acts on no other value.
     */
    protected final int MSG_REFRESH = 17;

    /**
     * A self-rescheduling poll: each MSG_REFRESH refreshes the period and queues the next one five
     * seconds later. One message therefore stays pending until onDestroyView removes it.
     */
    protected Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH:
                    refreshCurrentIssue();
                    refreshHandler.sendEmptyMessageDelayed(MSG_REFRESH, 5 * 1000);
                    break;
            }
        }
    };

    /**
     * Updates the period labels, baseName and previous winning numbers every five seconds, the
     * same way the loadHomeData period callback does. It leaves the title, the countdown and the
     * miss data untouched, so those change only through loadHomeData.
     */
    private void refreshCurrentIssue() {
        HttpRequests.loadSalePeriod(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception e) {
                // do nothing
            }

            @Override
            protected void _onNext(Object obj) {
                handleLotteryTime((BN_LotteryTime) obj);
            }

            protected void handleLotteryTime(BN_LotteryTime time) {
                tv_current_qi.setText(getResources().getString(R.string.xuan_5_of_11_hint_1, time.getBaseName()));
                tv_last_prize.setText(getResources().getString(R.string.xuan_5_of_11_hint_2, time.getPreName()));
                baseName = time.getBaseName();
                String preWinNumber = time.getPreWinNumber();
                if (preWinNumber.contains(",")) {
                    GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 10.0F);
                    String[] prizeNums = preWinNumber.split(",");
                    tv_prize_num_1.setText(prizeNums[0]);
                    tv_prize_num_2.setText(prizeNums[1]);
                    tv_prize_num_3.setText(prizeNums[2]);
                    tv_prize_num_4.setText(prizeNums[3]);
                    tv_prize_num_5.setText(prizeNums[4]);
                    tv_prize_num_1.setBackgroundDrawable(drawable);
                    tv_prize_num_2.setBackgroundDrawable(drawable);
                    tv_prize_num_3.setBackgroundDrawable(drawable);
                    tv_prize_num_4.setBackgroundDrawable(drawable);
                    tv_prize_num_5.setBackgroundDrawable(drawable);
                } else {
                    GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 10.0F);
                    tv_prize_num_1.setText(getResources().getString(R.string.line_null));
                    tv_prize_num_2.setText(getResources().getString(R.string.line_null));
                    tv_prize_num_3.setText(getResources().getString(R.string.line_null));
                    tv_prize_num_4.setText(getResources().getString(R.string.line_null));
                    tv_prize_num_5.setText(getResources().getString(R.string.line_null));
                    tv_prize_num_1.setBackgroundDrawable(drawable);
                    tv_prize_num_2.setBackgroundDrawable(drawable);
                    tv_prize_num_3.setBackgroundDrawable(drawable);
                    tv_prize_num_4.setBackgroundDrawable(drawable);
                    tv_prize_num_5.setBackgroundDrawable(drawable);
                }
            }
        }, false, mLifeCycleEvents);
    }

    //////////////////////app life cycle//////////////////

    //////////////////////// ui work////////////////
    protected void setGridLayout(RecyclerView rv) {
        // Six columns, vertical: the eleven balls fill one row of six and one row of five.
        rv.setLayoutManager(new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL));
    }


    /**
     * Colours the number at the end of a string resource. The span covers as many characters as
     * count has digits and stops one character before the end, so count must equal the number
     * written in the text. For example, count 130 in a 25-character hint colours characters 21 to
     * 23.
     */
    protected void showHintResource(int hintRes, int count) {
        String hint = getResources().getString(hintRes);
        SpannableStringBuilder style = new SpannableStringBuilder(hint);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint.length() - 1 - String.valueOf(count).length(), hint.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_red_normal_hint.setText(style);
    }

    /**
     * Highlights like showHintResource, but on an already formatted string. Callers pass the last
     * format argument again as count, as updateTitleAndHint does.
     */
    protected void showHintText(String hint, int count) {
        SpannableStringBuilder style = new SpannableStringBuilder(hint);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint.length() - 1 - String.valueOf(count).length(), hint.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_red_normal_hint.setText(style);
    }

    /**
     * Builds the static parts of the screen, then the three grids and their click handlers, and
     * finally applies the play type and any bet to restore. The adapters must exist before
     * switchPlayType runs, because clearSelection, the miss reapplication and refreshBetSummary
     * all read them.
     */
    private void initViews() {

        GradientDrawable drawable1 = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_12), getResources().getColor(R.color.color_12), 0.0F, 10.0F);
        tv_miss_title_1.setBackgroundDrawable(drawable1);
        tv_miss_title_2.setBackgroundDrawable(drawable1);
        tv_miss_title_3.setBackgroundDrawable(drawable1);
        // Miss titles start hidden, consistent with missHidden being false.
        tv_miss_title_1.setVisibility(View.GONE);
        tv_miss_title_2.setVisibility(View.GONE);
        tv_miss_title_3.setVisibility(View.GONE);

        GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 10.0F);
        tv_prize_num_1.setBackgroundDrawable(drawable);
        tv_prize_num_2.setBackgroundDrawable(drawable);
        tv_prize_num_3.setBackgroundDrawable(drawable);
        tv_prize_num_4.setBackgroundDrawable(drawable);
        tv_prize_num_5.setBackgroundDrawable(drawable);
        // Obtained here, so it is set before onStart registers the sensor and a shake can reach
        // onSensorChanged.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        mHeadViewRelativeLayout.setMoreItemVisible(View.VISIBLE);
        // Each header item is the decimal text of a string resource id, and onMessageForward
        // switches on the same ids. Adding a play type therefore means adding it in both places
        // with matching ids.
        List<String> slideDownItems = new ArrayList<>();
        slideDownItems.add(String.valueOf(R.string.xuan_5_of_11_1));
        slideDownItems.add(String.valueOf(R.string.xuan_5_of_11_2));
        slideDownItems.add(String.valueOf(R.string.xuan_5_of_11_3));
        slideDownItems.add(String.valueOf(R.string.xuan_5_of_11_4));
        slideDownItems.add(String.valueOf(R.string.xuan_5_of_11_5));
        slideDownItems.add(String.valueOf(R.string.xuan_5_of_11_6));
        slideDownItems.add(String.valueOf(R.string.xuan_5_of_11_7));
        slideDownItems.add(String.valueOf(R.string.xuan_5_of_11_8));
        slideDownItems.add(String.valueOf(R.string.xuan_5_of_11_9));
        slideDownItems.add(String.valueOf(R.string.xuan_5_of_11_10));
        slideDownItems.add(String.valueOf(R.string.xuan_5_of_11_11));
        slideDownItems.add(String.valueOf(R.string.xuan_5_of_11_12));
        mHeadViewRelativeLayout.setSlideDownItems(slideDownItems);
        // Menu order matters: toggleMiss replaces the item at index 1, which is display_miss here.
        List<String> menuDownItems = new ArrayList<>();
        menuDownItems.add(String.valueOf(R.string.prize_history));
        menuDownItems.add(String.valueOf(R.string.display_miss));
        menuDownItems.add(String.valueOf(R.string.play_rule));
        mHeadViewRelativeLayout.setMenuDonwItems(menuDownItems);

        setGridLayout(rv_5_of_11_1);
        setGridLayout(rv_5_of_11_2);
        setGridLayout(rv_5_of_11_3);

        // Grid 1 handler: toggles the ball, then, for the two positional play types, clears the
        // same number in the other visible grids, so a number is chosen in at most one position.
        // For example, with type 11 and "05" already picked in grid 2, tapping "05" in grid 1
        // selects it there and deselects it in grid 2.
        ballAdapter1 = new AD_LotteryBallRecycle(getActivity(), buildBallList(ballNumbers, true), new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                toggleBall(ballAdapter1, position);
                if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
                    BN_Num clickBall = ballAdapter1.getBallList().get(position);
                    deselectMatching(clickBall, ballAdapter2);
                } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
                    BN_Num clickBall = ballAdapter1.getBallList().get(position);
                    deselectMatching(clickBall, ballAdapter2);
                    deselectMatching(clickBall, ballAdapter3);
                }
            }
        });
        ballAdapter2 = new AD_LotteryBallRecycle(getActivity(), buildBallList(ballNumbers, true), new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                toggleBall(ballAdapter2, position);
                if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
                    BN_Num clickBall = ballAdapter2.getBallList().get(position);
                    deselectMatching(clickBall, ballAdapter1);
                } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
                    BN_Num clickBall = ballAdapter2.getBallList().get(position);
                    deselectMatching(clickBall, ballAdapter1);
                    deselectMatching(clickBall, ballAdapter3);
                }
            }
        });
        // Grid 3 is visible only for type 11, so its handler checks only that case.
        ballAdapter3 = new AD_LotteryBallRecycle(getActivity(), buildBallList(ballNumbers, true), new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                toggleBall(ballAdapter3, position);
                if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
                    BN_Num clickBall = ballAdapter3.getBallList().get(position);
                    deselectMatching(clickBall, ballAdapter1);
                    deselectMatching(clickBall, ballAdapter2);
                }
            }
        });

        rv_5_of_11_1.setAdapter(ballAdapter1);
        rv_5_of_11_2.setAdapter(ballAdapter2);
        rv_5_of_11_3.setAdapter(ballAdapter3);

        // switchPlayType clears the grids and sets them up first; restoreSelection then marks the
        // saved balls, and refreshBetSummary shows the result.
        switchPlayType(playType);
        restoreSelection(initialBet, playType);
        refreshBetSummary();
        showLotteryHint();
    }

    /**
     * Marks a saved bet's balls again in the grids for its play type. It calls switchPlayType
     * itself, which clears all selections, so the marking must come after that call. Only the
     * lists of visible grids are used: one for most types, two for type 9 and three for type 11.
     * Nothing happens when bet is null.
     */
    protected void restoreSelection(BN_Shuangse_Ball_Bet bet, int playType) {
        if (bet != null) {
            List<BN_Num> list1 = bet.getXuan_5_of_11_1();
            List<BN_Num> list2 = bet.getXuan_5_of_11_2();
            List<BN_Num> list3 = bet.getXuan_5_of_11_3();
            switchPlayType(playType);
            if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
                if (ballAdapter1 != null && ballAdapter2 != null && ballAdapter3 != null) {
                    LotteryBetUtils.markSelectedBalls(ballAdapter1.getBallList(), list1);
                    LotteryBetUtils.markSelectedBalls(ballAdapter2.getBallList(), list2);
                    LotteryBetUtils.markSelectedBalls(ballAdapter3.getBallList(), list3);
                    ballAdapter1.notifyDataSetChanged();
                    ballAdapter2.notifyDataSetChanged();
                    ballAdapter3.notifyDataSetChanged();
                }
            } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
                LotteryBetUtils.markSelectedBalls(ballAdapter1.getBallList(), list1);
                LotteryBetUtils.markSelectedBalls(ballAdapter2.getBallList(), list2);
                ballAdapter1.notifyDataSetChanged();
                ballAdapter2.notifyDataSetChanged();
            } else {
                LotteryBetUtils.markSelectedBalls(ballAdapter1.getBallList(), list1);
                ballAdapter1.notifyDataSetChanged();
            }
        }
    }

    /**
     * Flips one ball and recomputes the summary. The grid handlers run deselectMatching after
     * this, and it may recompute the summary again.
     */
    protected void toggleBall(AD_LotteryBallRecycle adapter, int position) {
        BN_Num ball = adapter.getBallList().get(position);
        ball.setSelected(!ball.isSelected());
        adapter.notifyDataSetChanged();
        refreshBetSummary();
    }

    /**
     * Creates new BN_Num objects on every call, one per entry of nums and in the same order, so
     * each grid's list is independent. The ball-number text set here is what deselectMatching
     * compares across grids.
     */
    private List<BN_Num> buildBallList(int[] nums, boolean redBall) {
        List<BN_Num> balls = new ArrayList<>();
        for (int i = 0; i < nums.length; i++) {
            BN_Num ball = new BN_Num();
            ball.setRedBall(redBall);
            ball.setBallNum(LotteryBetUtils.padTwoDigits(nums[i]));
            balls.add(ball);
        }
        return balls;
    }

    /**
     * The order matters. Selections are cleared before playType changes, and the new type is saved
     * for the next launch. Grid 2 is shown for types 9 and 11 and grid 3 only for 11, then the
     * title and hint are redrawn. Cached miss data is applied again because the type decides
     * whether RX or QX counts are used. The showMiss flags and the miss titles are reset from
     * missHidden so they carry over the switch.
     */
    protected void switchPlayType(int type) {
        clearSelection();
        playType = type;
        updateSelectedHints();
        appSharedPreferences.put(playTypeKey, Integer.valueOf(type));
        if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
            ll_5_of_11_2.setVisibility(View.VISIBLE);
            ll_5_of_11_3.setVisibility(View.GONE);
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            ll_5_of_11_2.setVisibility(View.VISIBLE);
            ll_5_of_11_3.setVisibility(View.VISIBLE);
        } else {
            ll_5_of_11_2.setVisibility(View.GONE);
            ll_5_of_11_3.setVisibility(View.GONE);
        }
        updateTitleAndHint();

        if (missList != null) {
            applyMissData(missList);
            if (ballAdapter1 != null) {
                setShowMiss(ballAdapter1.getBallList(), missHidden);
                ballAdapter1.notifyDataSetChanged();
            }
            if (ballAdapter2 != null) {
                setShowMiss(ballAdapter2.getBallList(), missHidden);
                ballAdapter2.notifyDataSetChanged();
            }
            if (ballAdapter3 != null) {
                setShowMiss(ballAdapter3.getBallList(), missHidden);
                ballAdapter3.notifyDataSetChanged();
            }
        }
        if (missHidden) {
            tv_miss_title_1.setVisibility(View.VISIBLE);
            tv_miss_title_2.setVisibility(View.VISIBLE);
            tv_miss_title_3.setVisibility(View.VISIBLE);
        } else {
            tv_miss_title_1.setVisibility(View.GONE);
            tv_miss_title_2.setVisibility(View.GONE);
            tv_miss_title_3.setVisibility(View.GONE);
        }
    }


    /**
     * Sets the header selection, the title and the rule hint for the current type. The last format
     * argument is also passed as count so that its digits are highlighted; for type 4 the text
     * ends in 540 plus one character, so three characters are coloured. Types 8 to 12 use fixed
     * resources whose final number must equal the count given. An unrecognised type leaves the
     * header unchanged.
     */
    protected void updateTitleAndHint() {
        if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value()) {
            mHeadViewRelativeLayout.setSelectedId(R.string.xuan_5_of_11_1);
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.xuan_5_of_11_1));
            showHintText(getResources().getString(R.string.xuan_5_of_11_hint_3, 2, 2, 6), 6);
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value()) {
            mHeadViewRelativeLayout.setSelectedId(R.string.xuan_5_of_11_2);
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.xuan_5_of_11_2));
            showHintText(getResources().getString(R.string.xuan_5_of_11_hint_3, 3, 3, 19), 19);
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value()) {
            mHeadViewRelativeLayout.setSelectedId(R.string.xuan_5_of_11_3);
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.xuan_5_of_11_3));
            showHintText(getResources().getString(R.string.xuan_5_of_11_hint_3, 4, 4, 78), 78);
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_4.value()) {
            mHeadViewRelativeLayout.setSelectedId(R.string.xuan_5_of_11_4);
            showHintText(getResources().getString(R.string.xuan_5_of_11_hint_4, 5, 540), 540);
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.xuan_5_of_11_4));
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_5.value()) {
            mHeadViewRelativeLayout.setSelectedId(R.string.xuan_5_of_11_5);
            showHintText(getResources().getString(R.string.xuan_5_of_11_hint_4, 6, 90), 90);
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.xuan_5_of_11_5));
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_6.value()) {
            mHeadViewRelativeLayout.setSelectedId(R.string.xuan_5_of_11_6);
            showHintText(getResources().getString(R.string.xuan_5_of_11_hint_4, 7, 26), 26);
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.xuan_5_of_11_6));
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_7.value()) {
            mHeadViewRelativeLayout.setSelectedId(R.string.xuan_5_of_11_7);
            showHintText(getResources().getString(R.string.xuan_5_of_11_hint_4, 8, 9), 9);
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.xuan_5_of_11_7));
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value()) {
            mHeadViewRelativeLayout.setSelectedId(R.string.xuan_5_of_11_8);
            showHintResource(R.string.xuan_5_of_11_hint_5, 13);
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.xuan_5_of_11_8));
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
            mHeadViewRelativeLayout.setSelectedId(R.string.xuan_5_of_11_9);
            showHintResource(R.string.xuan_5_of_11_hint_6, 130);
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.xuan_5_of_11_9));
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value()) {
            mHeadViewRelativeLayout.setSelectedId(R.string.xuan_5_of_11_10);
            showHintResource(R.string.xuan_5_of_11_hint_7, 65);
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.xuan_5_of_11_10));
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            mHeadViewRelativeLayout.setSelectedId(R.string.xuan_5_of_11_11);
            showHintResource(R.string.xuan_5_of_11_hint_8, 1170);
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.xuan_5_of_11_11));
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_12.value()) {
            mHeadViewRelativeLayout.setSelectedId(R.string.xuan_5_of_11_12);
            showHintResource(R.string.xuan_5_of_11_hint_9, 195);
            mHeadViewRelativeLayout.setTv_slide_down(titlePrefix + getResources().getString(R.string.xuan_5_of_11_12));
        }
    }

    //////////////////////////////////ui work/////////////////////////////////////



    ///////////////////////// 顶部事件分发处理///////////////////////////
    @Override
    public void onMessageForward(int msgId) {
        // Play-type items switch the grids and then recompute the summary. clearSelection inside
        // switchPlayType computed the summary under the old type, so this second call is the one
        // that uses the new type. display_miss and hide_miss both toggle, because menu item 1
        // alternates between them. prize_history opens the draw list in a container activity.
        super.onMessageForward(msgId);
        switch (msgId) {
            case R.string.xuan_5_of_11_1:
                switchPlayType(Xuan5_of_11_Enum.XUAN_5_OF_11_1.value());
                refreshBetSummary();
                break;
            case R.string.xuan_5_of_11_2:
                switchPlayType(Xuan5_of_11_Enum.XUAN_5_OF_11_2.value());
                refreshBetSummary();
                break;
            case R.string.xuan_5_of_11_3:
                switchPlayType(Xuan5_of_11_Enum.XUAN_5_OF_11_3.value());
                refreshBetSummary();
                break;
            case R.string.xuan_5_of_11_4:
                switchPlayType(Xuan5_of_11_Enum.XUAN_5_OF_11_4.value());
                refreshBetSummary();
                break;
            case R.string.xuan_5_of_11_5:
                switchPlayType(Xuan5_of_11_Enum.XUAN_5_OF_11_5.value());
                refreshBetSummary();
                break;
            case R.string.xuan_5_of_11_6:
                switchPlayType(Xuan5_of_11_Enum.XUAN_5_OF_11_6.value());
                refreshBetSummary();
                break;
            case R.string.xuan_5_of_11_7:
                switchPlayType(Xuan5_of_11_Enum.XUAN_5_OF_11_7.value());
                refreshBetSummary();
                break;
            case R.string.xuan_5_of_11_8:
                switchPlayType(Xuan5_of_11_Enum.XUAN_5_OF_11_8.value());
                refreshBetSummary();
                break;
            case R.string.xuan_5_of_11_9:
                switchPlayType(Xuan5_of_11_Enum.XUAN_5_OF_11_9.value());
                refreshBetSummary();
                break;
            case R.string.xuan_5_of_11_10:
                switchPlayType(Xuan5_of_11_Enum.XUAN_5_OF_11_10.value());
                refreshBetSummary();
                break;
            case R.string.xuan_5_of_11_11:
                switchPlayType(Xuan5_of_11_Enum.XUAN_5_OF_11_11.value());
                refreshBetSummary();
                break;
            case R.string.xuan_5_of_11_12:
                switchPlayType(Xuan5_of_11_Enum.XUAN_5_OF_11_12.value());
                refreshBetSummary();
                break;
            ///////////////////////////遗漏显示及隐藏////////////////////////////
            case R.string.display_miss:
            case R.string.hide_miss:
                toggleMiss();
                break;
            // 玩法规则
            case R.string.play_rule:
                openPlayRule();
                break;
            // 开奖详情
            case R.string.prize_history:
                Bundle senDatas = FG_NumLotteryListPrize.buildArguments(lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryListPrize.class.getName(), getResources().getString(R.string.prize_detail), senDatas));
                break;
            default:
                break;
        }
    }


    /**
     * Opens the generic H5 rule page. The URL is the H5 base, the rule path and a fixed suffix,
     * and the page title is the play_rule string.
     */
    protected void openPlayRule() {
        // 打开H5通用规则页
        String url = UrlConstants.H5_BASE_URL + UrlConstants.PLAY_RULE_PATH + "42";
        String title = getResources().getString(R.string.play_rule);
        H5_PageForward.h5ForwardToH5Page(getActivity(), url, title, 2023, true);
    }


    /**
     * Writes per-ball miss counts into the grids and flags the largest. Types 1 to 7, 10 and 12
     * take RX, which must hold exactly 11 entries for grid 1. Types 8, 9 and 11 take QX, which
     * must hold 33 entries split into three runs of 11, one per grid; QX index 13, for instance,
     * lands on the third ball of grid 2. A list of any other size is ignored, and the earlier
     * counts stay.
     */
    protected void applyMissData(BN_Misss_List missList) {
        // 单组选号的玩法使用RX遗漏数据,分位置选号的玩法使用QX遗漏数据
        if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value() || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value()
                || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value() || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_4.value()
                || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_5.value() || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_6.value()
                || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_7.value() || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value()
                || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_12.value()) {

            if (missList.getRX() != null && missList.getRX().size() == 11) {
                List<BN_Miss> misses_RX = missList.getRX();
                setMissCounts(misses_RX, ballAdapter1.getBallList());
                int maxMiss = maxMissCount(misses_RX);
                markMaxMiss(maxMiss, ballAdapter1.getBallList());
                ballAdapter1.notifyDataSetChanged();
            }
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value() || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()
                || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            List<BN_Miss> misses_QX = missList.getQX();
            if (misses_QX != null && misses_QX.size() == 33) {
                final int step = 11;
                List<BN_Miss> misses_QX_PARTE1 = misses_QX.subList(0, step);// 0 1 2 3 4 5 6 7 8 9 10
                List<BN_Miss> misses_QX_PARTE2 = misses_QX.subList(step, 2 * step);//  11 12 13 14 15 16 17 18 19 20 21
                List<BN_Miss> misses_QX_PARTE3 = misses_QX.subList(2 * step, 3 * step);// 22 .. 32
                if (ballAdapter1 != null) {
                    setMissCounts(misses_QX_PARTE1, ballAdapter1.getBallList());
                    int maxMiss = maxMissCount(misses_QX_PARTE1);
                    markMaxMiss(maxMiss, ballAdapter1.getBallList());
                    ballAdapter1.notifyDataSetChanged();
                }
                if (ballAdapter2 != null) {
                    setMissCounts(misses_QX_PARTE2, ballAdapter2.getBallList());
                    int maxMiss = maxMissCount(misses_QX_PARTE2);
                    markMaxMiss(maxMiss, ballAdapter2.getBallList());
                    ballAdapter2.notifyDataSetChanged();
                }
                if (ballAdapter3 != null) {
                    setMissCounts(misses_QX_PARTE3, ballAdapter3.getBallList());
                    int maxMiss = maxMissCount(misses_QX_PARTE3);
                    markMaxMiss(maxMiss, ballAdapter3.getBallList());
                    ballAdapter3.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Before miss data exists it only shows a toast and starts a fetch. The user must choose again
     * after it loads, because fetchMissData does not flip anything. Once the data is loaded, it
     * swaps menu item 1 between hide_miss and display_miss, shows or hides the miss titles, flips
     * missHidden and writes the new value into every ball's showMiss flag.
     */
    protected void toggleMiss() {
        if (missLoaded) {
            if (!missHidden) {

                String hideMiss = String.valueOf(R.string.hide_miss);
                mHeadViewRelativeLayout.getMenuDonwItems().remove(1);
                mHeadViewRelativeLayout.getMenuDonwItems().add(1, hideMiss);
            } else {
                String showMiss = String.valueOf(R.string.display_miss);
                mHeadViewRelativeLayout.getMenuDonwItems().remove(1);
                mHeadViewRelativeLayout.getMenuDonwItems().add(1, showMiss);
            }
            if (!missHidden) {
                tv_miss_title_1.setVisibility(View.VISIBLE);
                tv_miss_title_2.setVisibility(View.VISIBLE);
                tv_miss_title_3.setVisibility(View.VISIBLE);
            } else {
                tv_miss_title_1.setVisibility(View.GONE);
                tv_miss_title_2.setVisibility(View.GONE);
                tv_miss_title_3.setVisibility(View.GONE);
            }
            missHidden = !missHidden;
            if (ballAdapter1 != null) {
                setShowMiss(ballAdapter1.getBallList(), missHidden);
                ballAdapter1.notifyDataSetChanged();
            }
            if (ballAdapter2 != null) {
                setShowMiss(ballAdapter2.getBallList(), missHidden);
                ballAdapter2.notifyDataSetChanged();
            }
            if (ballAdapter3 != null) {
                setShowMiss(ballAdapter3.getBallList(), missHidden);
                ballAdapter3.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.fetching_miss_data));
            fetchMissData();
        }
    }

    /**
     * On success it stores the list, applies it for the current play type and only then marks it
     * as loaded. Errors are ignored and leave missLoaded unchanged, so the next toggle fetches
     * again.
     */
    private void fetchMissData() {
        HttpRequests.loadMissData(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onError(BN_Exception e) {

            }

            @Override
            protected void _onNext(Object obj) {
                handleMissList((BN_Misss_List) obj);
            }

            protected void handleMissList(BN_Misss_List list) {
                missList = list;
                applyMissData(missList);
                missLoaded = true;
            }
        }, false, mLifeCycleEvents);

    }

    /**
     * Sets the same flag on every ball; the caller notifies the adapter.
     */
    protected void setShowMiss(List<BN_Num> numList, boolean show) {
        for (BN_Num num : numList) {
            num.setShowMiss(show);
        }
    }

    /**
     * Pairs miss entries with balls by index, not by each entry's num, so the server list must
     * follow ball order 1 to 11. nums must have at least as many entries as misses.
     */
    protected void setMissCounts(List<BN_Miss> misses, List<BN_Num> nums) {
        for (int i = 0; i < misses.size(); i++) {
            BN_Miss miss = misses.get(i);
            nums.get(i).setMiss(String.valueOf(miss.getCounts()));
        }
    }

    /**
     * Clears every maxMiss flag, then sets it on each ball whose miss text equals maxCount, so
     * ties are all flagged. For example, counts 3, 7, 7, 1 with maxCount 7 flag the second and
     * third balls. Balls must already carry miss text from setMissCounts.
     */
    protected void markMaxMiss(int maxCount, List<BN_Num> nums) {
        for (int j = 0; j < nums.size(); j++) {
            BN_Num ball = nums.get(j);
            ball.setMaxMiss(false);
        }
        for (int index = 0; index < nums.size(); index++) {
            BN_Num ball = nums.get(index);
            if (ball.getMiss().equals(String.valueOf(maxCount))) {
                nums.get(index).setMaxMiss(true);
            }
        }
    }

    /**
     * Copies the entries before sorting so that the caller's list, whose order maps to ball
     * positions, is left as it is. After Collections.sort in BN_Miss's natural order, the count of
     * the last element is returned. Every caller passes an 11-entry list, so the list is never
     * empty here.
     */
    private int maxMissCount(List<BN_Miss> misses) {
        List<BN_Miss> misses_clone = new ArrayList<>();
        for (BN_Miss miss : misses) {
            int count = miss.getCounts();
            String mnum = miss.getNum();
            BN_Miss m1 = new BN_Miss();
            m1.setCounts(count);
            m1.setNum(mnum);
            misses_clone.add(m1);
        }
        Collections.sort(misses_clone);
        return misses_clone.get(misses_clone.size() - 1).getCounts();
    }

    ///////////////////////// 顶部事件分发处理///////////////////////////


    ///////////////////////// view events /////////////////////////
    protected BN_LotteryResult buildLotteryResult() {
        // Maps the play type to a result built from the selected balls. Types 1 to 7 pass the
        // play-type value itself in the argument where types 8, 10 and 12 pass 1, 2 and 3. Type 9
        // combines the counts of grids 1 and 2, and type 11 those of all three grids. Any other
        // type returns null, which refreshBetSummary shows with tv_less_lottery_hint and which
        // makes confirm pick random balls.
        if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value() || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value()
                || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value() || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_4.value()
                || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_5.value() || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_6.value()
                || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_7.value()) {
            int count = LotteryBetUtils.countSelected(ballAdapter1.getBallList());
            return LotteryBetUtils.calcNChooseKResult(count, playType, 2);
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value()) {
            int count = LotteryBetUtils.countSelected(ballAdapter1.getBallList());
            return LotteryBetUtils.calcNChooseKResult(count, 1, 2);
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value()) {
            int count = LotteryBetUtils.countSelected(ballAdapter1.getBallList());
            return LotteryBetUtils.calcNChooseKResult(count, 2, 2);
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_12.value()) {
            int count = LotteryBetUtils.countSelected(ballAdapter1.getBallList());
            return LotteryBetUtils.calcNChooseKResult(count, 3, 2);
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
            int count1 = LotteryBetUtils.countSelected(ballAdapter1.getBallList());
            int count2 = LotteryBetUtils.countSelected(ballAdapter2.getBallList());
            return LotteryBetUtils.calcDoubleProductResult(count1, count2, 2);
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            int count1 = LotteryBetUtils.countSelected(ballAdapter1.getBallList());
            int count2 = LotteryBetUtils.countSelected(ballAdapter2.getBallList());
            int count3 = LotteryBetUtils.countSelected(ballAdapter3.getBallList());
            return LotteryBetUtils.calcThreeProductResult(count1, count2, count3, 2);
        }
        return null;
    }

    /**
     * A null result shows the hint and hides the count and price. Otherwise the bet count is
     * shown, and the money is formatted to two decimals. The prize hint is updated in both cases.
     */
    protected void refreshBetSummary() {
        BN_LotteryResult bLotteryResult = buildLotteryResult();
        if (bLotteryResult == null) {
            tv_less_lottery_hint.setVisibility(View.VISIBLE);
            ll_lottery_price.setVisibility(View.GONE);
            ll_lottery_num.setVisibility(View.GONE);
        } else {
            tv_less_lottery_hint.setVisibility(View.GONE);
            ll_lottery_price.setVisibility(View.VISIBLE);
            ll_lottery_num.setVisibility(View.VISIBLE);
            tv_lottery_num.setText(String.valueOf(bLotteryResult.getCount()));
            tv_lottery_price.setText(DecimalUtils.formatTwoDecimals(bLotteryResult.getAccountMoney()));
        }
        showPrizeHint(tv_prize_money_hint, playType, bLotteryResult);
    }


    /**
     * History fetches the draw numbers and shows them in FG_HistoryPrizeDialog, clean clears all
     * grids, and the hint text picks random balls. Confirming with a null result also picks random
     * balls instead of submitting.
     */
    @OnClick({R.id.tv_less_lottery_hint, R.id.btn_sure, R.id.ll_clean, R.id.ll_history_prize})
    public void onClick(View view) {
        switch (view.getId()) {
            // 开奖历史
            case R.id.ll_history_prize:
                HttpRequests.loadPrizeNumbers(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onError(BN_Exception e) {

                    }

                    @Override
                    protected void _onNext(Object obj) {
                        handlePrizeList((List<BN_Prize_Num>) obj);
                    }

                    protected void handlePrizeList(List<BN_Prize_Num> list) {
                        FG_HistoryPrizeDialog dialog = new FG_HistoryPrizeDialog();
                        BN_WinSerial winSerial = new BN_WinSerial();
                        winSerial.setResults(list);
                        dialog.setArguments(FG_HistoryPrizeDialog.createArgs(lotteryId, winSerial));
                        dialog.show(getChildFragmentManager(), "FG_HistoryPrizeDialog");
                    }
                }, false, mLifeCycleEvents);
                break;
            // 清空
            case R.id.ll_clean:
                clearSelection();
                break;
            // 选号不足提示
            case R.id.tv_less_lottery_hint:
                // do random selection
                randomPick();
                break;
            case R.id.btn_sure:
                BN_LotteryResult result = buildLotteryResult();
                if (result == null) {
                    randomPick();
                } else {
                    // Copies only the selected balls of the grids the play type uses, and carries
                    // over the position of the bet being edited when there is one. With fromPage
                    // set to ADD or MODIFY, the bet is posted as an ET_LotteryBetSpecialLogic
                    // event with the matching task id and the screen closes. Otherwise the
                    // confirm-order screen opens and this screen closes.
                    final BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
                    if (initialBet != null) {
                        bet.setPosition(initialBet.getPosition());
                    }
                    bet.setXuan_5_of_11_type(playType);
                    if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
                        bet.setXuan_5_of_11_1(LotteryBetUtils.copySelectedBalls(ballAdapter1.getBallList()));
                        bet.setXuan_5_of_11_2(LotteryBetUtils.copySelectedBalls(ballAdapter2.getBallList()));
                    } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
                        bet.setXuan_5_of_11_1(LotteryBetUtils.copySelectedBalls(ballAdapter1.getBallList()));
                        bet.setXuan_5_of_11_2(LotteryBetUtils.copySelectedBalls(ballAdapter2.getBallList()));
                        bet.setXuan_5_of_11_3(LotteryBetUtils.copySelectedBalls(ballAdapter3.getBallList()));
                    } else {
                        bet.setXuan_5_of_11_1(LotteryBetUtils.copySelectedBalls(ballAdapter1.getBallList()));
                    }
                    if (fromPage == TYPE_CONTINUE_ADD) {
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                ET_LotteryBetSpecialLogic et = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_CONTINUE_ADD);
                                et.ball_bet = bet;
                                EventBus.getDefault().post(et);
                                finishActivity();
                            }
                        };
                        thread.start();
                    } else if (fromPage == TYPE_CONTINUE_MODIFY) {
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                ET_LotteryBetSpecialLogic et = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_CONTINUE_MODIFY);
                                et.ball_bet = bet;
                                EventBus.getDefault().post(et);
                                finishActivity();
                            }
                        };
                        thread.start();
                    } else {
                        openConfirmOrder(bet);
                        finishActivity();
                    }

                }
                break;
        }
    }

    /**
     * Passes the bet and the lottery id to the confirm-order container, with an empty title.
     */
    protected void openConfirmOrder(BN_Shuangse_Ball_Bet bet) {
        Bundle senDatas = FG_Lottery_5_of_11_ConfirmOrder_Contianer.createBetArguments(bet, lotteryId);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", senDatas));
    }

    /**
     * Deselects every ball in all three grids, hidden ones included, so switching play type never
     * carries picks over. The ballAdapter1 check stands for all three adapters, since initViews
     * creates them together. The summary is recomputed afterwards.
     */
    protected void clearSelection() {
        if (ballAdapter1 != null) {
            List<BN_Num> redlist1 = ballAdapter1.getBallList();
            List<BN_Num> redlist2 = ballAdapter2.getBallList();
            List<BN_Num> redlist3 = ballAdapter3.getBallList();
            for (BN_Num ball : redlist1) {
                ball.setSelected(false);
            }
            for (BN_Num ball : redlist2) {
                ball.setSelected(false);
            }
            for (BN_Num ball : redlist3) {
                ball.setSelected(false);
            }
            ballAdapter1.notifyDataSetChanged();
            ballAdapter2.notifyDataSetChanged();
            ballAdapter3.notifyDataSetChanged();
            refreshBetSummary();
        }
    }

    ///////////////////////// view events /////////////////////////

    ////////////////////////sensor work/////////////////////////
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Accelerometer values are in m/s² and include gravity, about 9.8 on the axis pointing
        // down, so the threshold of 17 on any single axis takes a real shake. For example,
        // readings (3, 18.2, 9.8) trigger because of Y. shakeCooling blocks further triggers until
        // a runnable posted one second later clears it.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float sensitivityX = event.values[0];
            float sensitivityY = event.values[1];
            float sensitivityZ = event.values[2];
            if (Math.abs(sensitivityX) > 17 || Math.abs(sensitivityY) > 17 || Math.abs(sensitivityZ) > 17) {// 摇一摇的幅度超过范围时
                if (!shakeCooling) {// 1秒内只执行1次摇一摇，隔时短时多次摇一摇已无效
                    shakeCooling = true;
                    randomPick();
                    vibrator.vibrate(300);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shakeCooling = false;
                        }
                    }, 1000);
                }
            }
        }
    }

    /**
     * Accuracy changes need no handling.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Clears all grids, then picks random balls for the play type. Single-grid types fill grid 1,
     * with types 1 to 7 passing the play-type value as the last argument and types 8, 10 and 12
     * passing 1, 2 and 3. For types 9 and 11 the numbers from randomDistinctNumbers go one per
     * grid, and subtracting one turns a number into a grid index; numbers 4 and 9 select index 3
     * in grid 1 and index 8 in grid 2. The summary is recomputed last.
     */
    public void randomPick() {
        clearSelection();
        if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value() || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value()
                || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value() || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_4.value()
                || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_5.value() || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_6.value()
                || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_7.value()) {
            LotteryBetUtils.randomSelectBalls(ballAdapter1, 1, 11, playType);
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value()) {
            LotteryBetUtils.randomSelectBalls(ballAdapter1, 1, 11, 1);
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value()) {
            LotteryBetUtils.randomSelectBalls(ballAdapter1, 1, 11, 2);
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_12.value()) {
            LotteryBetUtils.randomSelectBalls(ballAdapter1, 1, 11, 3);
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
            int[] randomNums = LotteryBetUtils.randomDistinctNumbers(1, 11, 2);
            LotteryBetUtils.selectBall(ballAdapter1, randomNums[0] - 1);
            LotteryBetUtils.selectBall(ballAdapter2, randomNums[1] - 1);
        } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            int[] randomNums = LotteryBetUtils.randomDistinctNumbers(1, 11, 3);
            LotteryBetUtils.selectBall(ballAdapter1, randomNums[0] - 1);
            LotteryBetUtils.selectBall(ballAdapter2, randomNums[1] - 1);
            LotteryBetUtils.selectBall(ballAdapter3, randomNums[2] - 1);
        }
        refreshBetSummary();
    }

    /**
     * Builds the prize-versus-cost line from the number of balls selected in grid 1. For types 1
     * to 3, all 11 selected shows one maximum, a count above the play-type value shows a min-max
     * range, and anything else shows one maximum. Other types always show one maximum. hint_11
     * with colour 13 is used when the prize is below the money, and hint_10 otherwise; a maximum
     * of 9 against money of 14 gives the sub text "5" and hint_11. A null result shows a fixed
     * hint and hides the prize line.
     */
    protected void showPrizeHint(TextView textView, int playType, BN_LotteryResult result) {
        String prize_money;
        String prize_money_hint;
        String prize_money_hint_sub;
        int colorType = 1;
        if (result != null) {
            int count = LotteryBetUtils.countSelected(ballAdapter1.getBallList());
            int maxPrize = LotteryBetUtils.countXuan5BetsAlt(count, playType);
            if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value() || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value()
                    || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value()) {
                int minPrize = 0;
                if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value()) {
                    minPrize = LotteryBetUtils.countXuan5Bets(count, playType);
                } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value()) {
                    minPrize = LotteryBetUtils.countXuan5Bets(count, playType);
                } else if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value()) {
                    // Type 3 uses a fixed minimum instead of countXuan5Bets.
                    minPrize = 78;
                }
                if (count == 11) {
                    prize_money = String.valueOf(maxPrize);
                    prize_money_hint_sub = String.valueOf(Math.abs(maxPrize - result.getAccountMoney()));
                    prize_money_hint = getResources().getString(R.string.xuan_5_of_11_hint_11, prize_money, prize_money_hint_sub);
                    colorType = 0;
                } else if (count > playType) {
                    prize_money = getResources().getString(R.string.prize_between_and, minPrize, maxPrize);
                    // The range is shown with hint_11 only when both ends are below the money. For
                    // example, a minimum of 24, a maximum of 60 and money of 20 take the other
                    // branch, with the sub range 4 and 40.
                    if (minPrize - result.getAccountMoney() < 0 && maxPrize - result.getAccountMoney() < 0) {
                        prize_money_hint_sub = getResources().getString(R.string.prize_between_and, Math.abs(minPrize - result.getAccountMoney()), Math.abs(maxPrize - result.getAccountMoney()));
                        prize_money_hint = getResources().getString(R.string.xuan_5_of_11_hint_11, prize_money, prize_money_hint_sub);
                        colorType = 0;
                    } else {
                        prize_money_hint_sub = getResources().getString(R.string.prize_between_and, minPrize - result.getAccountMoney(), Math.abs(maxPrize - result.getAccountMoney()));
                        prize_money_hint = getResources().getString(R.string.xuan_5_of_11_hint_10, prize_money, prize_money_hint_sub);
                    }
                } else {
                    prize_money = String.valueOf(maxPrize);
                    if (maxPrize < result.getAccountMoney()) {
                        prize_money_hint_sub = String.valueOf(Math.abs(maxPrize - result.getAccountMoney()));
                        prize_money_hint = getResources().getString(R.string.xuan_5_of_11_hint_11, prize_money, prize_money_hint_sub);
                        colorType = 0;
                    } else {
                        prize_money_hint_sub = String.valueOf(Math.abs(maxPrize - result.getAccountMoney()));
                        prize_money_hint = getResources().getString(R.string.xuan_5_of_11_hint_10, prize_money, prize_money_hint_sub);
                    }
                }
            } else {
                prize_money = String.valueOf(maxPrize);
                if (maxPrize < result.getAccountMoney()) {
                    prize_money_hint_sub = String.valueOf(Math.abs(maxPrize - result.getAccountMoney()));
                    prize_money_hint = getResources().getString(R.string.xuan_5_of_11_hint_11, prize_money, prize_money_hint_sub);
                    colorType = 0;
                } else {
                    prize_money_hint_sub = String.valueOf(Math.abs(maxPrize - result.getAccountMoney()));
                    prize_money_hint = getResources().getString(R.string.xuan_5_of_11_hint_10, prize_money, prize_money_hint_sub);
                }
            }
            // The first span colours prize_money_hint_sub, which is expected just before the final
            // character. The second colours prize_money, which is expected to start at character 6
            // of the text, so both hint templates must keep that shape.
            SpannableStringBuilder style = new SpannableStringBuilder(prize_money_hint);
            style.setSpan(new ForegroundColorSpan(colorType != 0 ? getResources().getColor(R.color.color_06) : getResources().getColor(R.color.color_13)), prize_money_hint.length() - 1 - prize_money_hint_sub.length(), prize_money_hint.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 6, prize_money.length() + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(style);
            tv_prize_money_hint.setVisibility(View.VISIBLE);
            view_line_prize_hint.setVisibility(View.VISIBLE);
        } else {
            textView.setText(getResources().getString(R.string.fucai_hint_4));
            tv_prize_money_hint.setVisibility(View.GONE);
            view_line_prize_hint.setVisibility(View.GONE);
        }
    }

    /**
     * Positional types 9 and 11 label the grids first, second and third; every other type uses the
     * same selected-number label on each grid.
     */
    protected void updateSelectedHints() {
        if (playType == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value() || playType == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            tv_selected_num_1.setText(getResources().getString(R.string.first_hint));
            tv_selected_num_2.setText(getResources().getString(R.string.second_hint));
            tv_selected_num_3.setText(getResources().getString(R.string.third_hint));
        } else {
            tv_selected_num_1.setText(getResources().getString(R.string.selected_num));
            tv_selected_num_2.setText(getResources().getString(R.string.selected_num));
            tv_selected_num_3.setText(getResources().getString(R.string.selected_num));
        }
    }

    /**
     * Clears the first selected ball in adapter whose number text equals clickBall's. Each grid
     * holds each number once, so stopping at the first match misses nothing. Only that item is
     * redrawn before the summary is recomputed. When no ball matches, nothing changes.
     */
    protected void deselectMatching(BN_Num clickBall, AD_LotteryBallRecycle adapter) {
        // deselect matching
        for (int j = 0; j < adapter.getBallList().size(); j++) {
            BN_Num ball = adapter.getBallList().get(j);
            if (ball.isSelected() && ball.getBallNum().equals(clickBall.getBallNum())) {
                ball.setSelected(false);
                adapter.notifyItemChanged(j);
                refreshBetSummary();
                break;
            }
        }
    }

    /**
     * Handles a tap on the header image using the banner stored by loadHomeData. Boot types 7 and
     * 0 open the banner link in an H5 page titled with the banner title; any other type is passed
     * to PushJumper.
     */
    @Override
    public void onImageEvent() {
        super.onImageEvent();
        if (banner.getBootType() == 7 || banner.getBootType() == 0) {
            H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(), banner.getTitle(), 2023, true);

        } else {
            PushJumper.jumpFromBanner(getActivity(), banner);
        }
    }
    ///////////////////////// view events /////////////////////////
}
