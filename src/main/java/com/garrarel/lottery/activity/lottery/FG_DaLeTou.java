/*
 * Runs a number-picking screen with 35 red and 12 blue balls, in either a normal mode with two
 * grids or a dan-tuo mode with four grids, and turns the picked balls into a bet. onCreateView
 * picks the mode from an incoming bet or the saved preference, initViews builds the grids and
 * restores that bet, and refreshRunnable builds any missing dan-tuo adapters a second later and
 * loads miss counts. The BN_Num lists held by the six adapters are the shared state: taps, shakes,
 * restore, clear and miss loading all change them, then refreshResult recomputes the count and
 * money through LotteryBetUtils. The confirm button copies the selected balls into a
 * BN_Shuangse_Ball_Bet and either posts it on EventBus or opens the confirm-order screen.
 */
package com.garrarel.lottery.activity.lottery;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.adapter.AD_LotteryBallRecycle;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberLetouConfirmOrder;
import com.garrarel.lottery.activity.prize.FG_NumLotteryListPrize;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.bean.lottery.BN_LotteryResult;
import com.garrarel.lottery.bean.lottery.BN_LotteryTime;
import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.bean.lottery.BN_Prize_Num;
import com.garrarel.lottery.bean.lottery.BN_WinSerial;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 大乐透选号界面
 */
public class FG_DaLeTou extends FG_GarrarelBase implements SensorEventListener {


    /**
     * fromPage values checked in onClick; FROM_DEFAULT equals the 0 that Bundle.getInt returns
     * when no "fromPage" key was passed, so createArgs and createArgsWithNid both land in the
     * default path that opens the confirm-order screen.
     */
    public static final int FROM_DEFAULT = 0;
    public static final int FROM_CONTINUE_ADD = 2;
    public static final int FROM_CONTINUE_MODIFY = 3;


    @BindView(R.id.tv_lottery_num_and_time)
    TextView tv_lottery_num_and_time;


    @BindView(R.id.ll_clean)
    LinearLayout ll_clean;
    @BindView(R.id.tv_prize_histroy)
    TextView tv_prize_histroy;

    @BindView(R.id.ll_normal_ball)
    LinearLayout ll_normal_ball;
    @BindView(R.id.ll_dan_tuo_ball)
    LinearLayout ll_dan_tuo_ball;

    // 普通模式
    @BindView(R.id.tv_red_normal_hint)
    TextView tv_red_normal_hint;
    @BindView(R.id.rv_normal_red_ball)
    RecyclerView rv_normal_red_ball;
    @BindView(R.id.rv_normal_blue_ball)
    RecyclerView rv_normal_blue_ball;

    // 胆拖模式
    @BindView(R.id.tv_red_dantuo_hint)
    TextView tv_red_dantuo_hint;
    @BindView(R.id.rv_dan_tuo_red_ball_1)
    RecyclerView rv_dan_tuo_red_ball_1;

    @BindView(R.id.tv_red_dantuo_hint_2)
    TextView tv_red_dantuo_hint_2;
    @BindView(R.id.rv_dan_tuo_red_ball_2)
    RecyclerView rv_dan_tuo_red_ball_2;

    @BindView(R.id.tv_blue_dantuo_hint)
    TextView tv_blue_dantuo_hint;
    @BindView(R.id.rv_dan_tuo_blue_ball)
    RecyclerView rv_dan_tuo_blue_ball;

    @BindView(R.id.tv_blue_dantuo_hint_2)
    TextView tv_blue_dantuo_hint_2;
    @BindView(R.id.rv_dan_tuo_blue_ball_2)
    RecyclerView rv_dan_tuo_blue_ball_2;


    @BindView(R.id.tv_lottery_num)
    TextView tv_lottery_num;
    @BindView(R.id.tv_lottery_price)
    TextView tv_lottery_price;

    @BindView(R.id.btn_sure)
    Button btn_sure;

    @BindView(R.id.ll_lottery_num)
    LinearLayout ll_lottery_num;
    @BindView(R.id.ll_lottery_price)
    LinearLayout ll_lottery_price;

    @BindView(R.id.tv_less_lottery_hint)
    TextView tv_less_lottery_hint;


    /**
     * Bet passed in through the "ball_bet" argument, or null. It decides the starting mode, is
     * restored into the grids, and its position is copied onto the new bet on confirm so the
     * receiver can match the edited entry.
     */
    protected BN_Shuangse_Ball_Bet ballBet;

    //  normal model (especially for moving action detecting)
    protected boolean normalMode = true;


    /**
     * Red ball values in grid order; buildBalls keeps this order, so the ball for number n sits at
     * index n - 1, which randomPick depends on.
     */
    protected int[] redBallNumbers = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
            21, 22, 23, 24, 25, 26, 27, 28, 29, 30,
            31, 32, 33, 34, 35};

    /**
     * Blue ball values in grid order; as with the red array, number n is at index n - 1 in every
     * blue grid.
     */
    protected int[] blueBallNumbers = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    /**
     * Normal-mode grids; they are created in initViews before any other method reads them, so
     * unlike the dan-tuo adapters they are never null after onCreateView.
     */
    AD_LotteryBallRecycle redBallAdapter;

    AD_LotteryBallRecycle blueBallAdapter;

    /**
     * Dan-tuo main red grid; at most four of its balls can be selected through taps. All four
     * dan-tuo adapters stay null until initDanTuoAdapters runs, from initViews, switchMode,
     * onMessageForward or refreshRunnable.
     */
    AD_LotteryBallRecycle danTuoRedMainAdapter;


    /**
     * Dan-tuo red dan grid; a number selected here is removed from danTuoRedMainAdapter and vice
     * versa, through clearMatchingBall.
     */
    AD_LotteryBallRecycle danTuoRedDanAdapter;

    AD_LotteryBallRecycle danTuoBlueMainAdapter;

    AD_LotteryBallRecycle danTuoBlueDanAdapter;

    /**
     * Set in onStart and left null when the system service is absent, which disables
     * shake-to-pick.
     */
    SensorManager sensorManager;

    Sensor accelerometer;

    Vibrator vibrator;


    /**
     * Banner returned by the news request; it stays null until that request succeeds, and
     * onImageEvent reads it.
     */
    protected BN_HomeBanner homeBanner;


    /**
     * True for one second after a shake triggers a random pick, so one shake that yields several
     * strong sensor readings only picks once.
     */
    boolean shakeCooling;


    /**
     * Read from the "fromPage" argument; chooses how the confirmed bet is handed on in onClick.
     */
    protected int fromPage;

    protected int lotteryId;

    /**
     * Set from the sale period response's getBaseName; this file only stores it.
     */
    protected String baseName;

    /**
     * Set true only after the miss response has been applied to all six grids; toggleMissDisplay
     * reloads instead of toggling while it is false.
     */
    protected boolean missLoaded = false;

    /**
     * Starts false and is flipped on each toggle; its current value is passed straight to
     * setShowMiss, so after the first toggle it is true and every ball gets showMiss true.
     */
    protected boolean missHidden = false;

    /**
     * Runs once, one second after initViews. It builds the four dan-tuo adapters only when they do
     * not exist yet, so in dan-tuo mode the incoming bet is restored again right after building.
     * The dan-tuo adapters must exist before loadMissData, whose callback reads all four.
     */
    protected Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                if (danTuoRedMainAdapter == null) {
                    initDanTuoAdapters();
                    if (!normalMode) {
                        restoreBet(ballBet, normalMode);
                        refreshResult();
                    }
                }
                loadMissData();
            }
        }
    };

    /**
     * The argument keys here must match the ones onCreateView reads ("lotteryId", "fromPage",
     * "ball_bet").
     */
    public static Bundle createArgs(int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    public static Bundle createArgsWithNid(int lotteryId, String nid) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putString("nid", nid);
        return bundle;

    }

    public static Bundle createArgsWithFromPage(int lotteryId, int fromPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putInt("fromPage", fromPage);
        return bundle;
    }

    /**
     * Used when an existing bet is edited or added to; the serialized bet is read back in
     * onCreateView and restored into the grids.
     */
    public static Bundle createArgsWithBet(int lotteryId, int fromPage, BN_Shuangse_Ball_Bet ballBet) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putInt("fromPage", fromPage);
        bundle.putSerializable("ball_bet", ballBet);
        return bundle;
    }


    /**
     * Order matters: arguments must be read before bindView and initViews, because initViews uses
     * normalMode and ballBet to decide which grids to show and what to restore.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup savedInstanceState, Bundle bundle) {


        super.onCreateView(inflater, savedInstanceState, bundle);

        Bundle arguments = getArguments();


        // With no arguments, normalMode keeps its default of true and lotteryId stays 0.
        if (arguments != null) {
            lotteryId = arguments.getInt("lotteryId");
            fromPage = arguments.getInt("fromPage");
            ballBet = (BN_Shuangse_Ball_Bet) arguments.getSerializable("ball_bet");
            // An incoming bet with any dan red balls opens in dan-tuo mode; otherwise in normal
            // mode, regardless of the saved preference.
            if (ballBet != null) {
                if (ballBet.getDantuoRedBalls().size() > 0) {
                    normalMode = false;
                } else {
                    normalMode = true;
                }
            } else {
                // No incoming bet: the last mode chosen is used, since switchMode writes
                // "DALETOU_TYPE" each time the mode changes; any value other than the normal
                // marker means dan-tuo.
                String daletouType = appSharedPreferences.getString("DALETOU_TYPE", "DALETOU_TYPE_NORMAL");
                if (daletouType.equals("DALETOU_TYPE_NORMAL")) {
                    normalMode = true;
                } else {
                    normalMode = false;
                }
            }
        }

        View contentView = bindView(R.layout.fg_daletou_bet, savedInstanceState);
        contentView = addChildView(contentView, "");


        // initViews runs before requestData so the label and head view exist when the network
        // callbacks write to them.
        initViews();

        requestData();

        return contentView;
    }

    /**
     * Starts two independent requests: the banner for the head view image button and the current
     * sale period for the title label and the sale-stop warning. Errors from both are ignored,
     * leaving the defaults on screen.
     */
    private void requestData() {

        NetworkApi.fetchNewsByKey(getActivity(), String.valueOf(lotteryId), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_HomeBanner bannerData = (BN_HomeBanner) o;
                showBanner(bannerData);
            }

            protected void showBanner(BN_HomeBanner bannerData) {

                // Stored even when the cover is empty, so onImageEvent always has the latest
                // banner once this callback ran.
                homeBanner = bannerData;

                // The image button only appears when a cover URL exists, so onImageEvent can only
                // be triggered after a banner with a cover arrived.
                if (!TextUtils.isEmpty(bannerData.getCover())) {

                    mHeadViewRelativeLayout.showImageButton();

                    ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), bannerData.getCover(), mHeadViewRelativeLayout.getIv_image_btn(), 0);

                }


            }

            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);


        HttpRequests.loadSalePeriod(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_LotteryTime bnLotteryTime = (BN_LotteryTime) o;
                showLotteryTime(bnLotteryTime);
            }

            protected void showLotteryTime(BN_LotteryTime bnLotteryTime) {
                String baseName = bnLotteryTime.getName();
                String buyEndTime = bnLotteryTime.getBuyEndTime();
                bnLotteryTime.getOpenTime();

                // The label shows the period name followed by the buy end time, separated by two
                // spaces.
                tv_lottery_num_and_time.setText(baseName + "  " + buyEndTime + " ");

                // Written to the field through the outer class because the local baseName above
                // shadows it.
                FG_DaLeTou.this.baseName = bnLotteryTime.getBaseName();


                // 当前时间处于上一期截止时间与当天停售结束时间之间时提示暂停销售
                long time = DateUtils.formatSimpleDate(bnLotteryTime.getNowTime(), DateUtils.slashDateTimePattern).getTime();

                // Both instants are parsed with the slash date-time pattern; the previous period's
                // end date is also reformatted to a slash date to build the stop time on that same
                // day.
                Date date = DateUtils.formatSimpleDate(bnLotteryTime.getPreBaseEndTime(), DateUtils.slashDateTimePattern);
                long time2 = date.getTime();
                String suffix = DateUtils.formatDateWithPattern(date, DateUtils.slashDatePattern);

                // The stop time is the resource string filled with the previous period's end date
                // in slash format, then parsed with the slash date-time pattern.
                Date stopTime = DateUtils.formatSimpleDate(getResources().getString(R.string.hour_20_str, suffix), DateUtils.slashDateTimePattern);

                long stopTimeLong = stopTime.getTime();

                // Warns only when now is strictly after the previous period's end and strictly
                // before the stop time; for an end at T and stop at S on that day, a now equal to
                // T or S shows nothing.
                if (time - time2 > 0 && stopTimeLong - time > 0) {
                    ToastUtil.showLongToastRes(getActivity(), R.string.current_sale_stop);
                }


            }

            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);


    }

    @Override
    public void onStart() {
        super.onStart();
        // The sensor is looked up here; the listener is added in onResume and removed in onPause.
        // If the device has no accelerometer, shake-to-pick stays off.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {//注册监听器
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //第一个参数是Listener，第二个参数是所得传感器类型，第三个参数值获取传感器信息的频率
        if (sensorManager != null && accelerometer != null) {
            sensorManager.registerListener(this,
                    accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * Unregistering here pairs with the registration in onResume, so the sensor only feeds this
     * fragment while it is in the foreground.
     */
    @Override
    public void onPause() {
        //记得解除监听器
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }

        // Stops a shake vibration that is still running when the screen leaves the foreground.
        if (vibrator != null) {
            vibrator.cancel();
        }

        super.onPause();

    }

    /**
     * Removes a pending refreshRunnable so it cannot build adapters or start a miss request
     * against views that were already torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }

    }

    /**
     * Seven columns per row: the 35 red balls fill 5 full rows and the 12 blue balls fill one row
     * of 7 plus one of 5.
     */
    protected void setGridLayout(RecyclerView rv) {
        StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(layout);
    }

    /**
     * Builds the whole screen once per view: hint texts, head view menus, the six grid layouts,
     * the normal adapters, then restores the incoming bet and shows the first result. Dan-tuo
     * adapters are only built here when the screen opens in dan-tuo mode; otherwise
     * refreshRunnable builds them a second later so miss data can reach all grids.
     */
    private void initViews() {


        // Needed by onSensorChanged, which vibrates after each shake pick.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);


        // 普通模式
        String hint = getResources().getString(R.string.daletou_hint_1);
        SpannableStringBuilder spanStr = new SpannableStringBuilder(hint);
        // Colors single characters counted from the end of the hint: for a 20-character hint the
        // first span covers index 12 and the second index 16, so the hint text must keep that
        // layout at its end.
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint.length() - 8, hint.length() - 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_13)), hint.length() - 4, hint.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_red_normal_hint.setText(spanStr);


        // 胆拖模式
        hint = getResources()
                .getString(R.string.daletou_hint_2);
        spanStr = new SpannableStringBuilder(hint);
        // Colors the three characters that end one before the last character; for a 10-character
        // hint that is indices 6 to 8.
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint.length() -
                        4,
                hint.length() - 1,
                Spannable
                        .SPAN_INCLUSIVE_EXCLUSIVE);
        tv_red_dantuo_hint.setText(spanStr);

        hint = getResources()
                .getString(R.string.daletou_hint_3);
        spanStr = new SpannableStringBuilder(hint);
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint.length() -
                        2,
                hint.length() - 1,
                Spannable
                        .SPAN_INCLUSIVE_EXCLUSIVE);
        tv_red_dantuo_hint_2.setText(spanStr);


        hint = getResources().getString(R.string.daletou_hint_4);
        spanStr = new SpannableStringBuilder(hint);
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_13)), hint.length() - 2, hint.length() - 1,
                Spannable
                        .SPAN_INCLUSIVE_EXCLUSIVE);
        tv_blue_dantuo_hint.setText(spanStr);


        hint = getResources()
                .getString(R.string.daletou_hint_5);
        spanStr = new SpannableStringBuilder(hint);
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_13)), hint.length() -
                        2,
                hint.length() - 1,
                Spannable
                        .SPAN_INCLUSIVE_EXCLUSIVE);
        tv_blue_dantuo_hint_2.setText(spanStr);


        // init headview
        mHeadViewRelativeLayout.setMoreItemVisible(View.VISIBLE);


        // Dan-tuo adapters must exist before switchMode and restoreBet fill them when the screen
        // opens in that mode.
        if (!normalMode) {
            initDanTuoAdapters();
        }

        switchMode(normalMode);
        // Entries are resource ids turned into strings; onMessageForward switches on these same
        // ids when an entry is chosen.
        List<String> slideDownItems = new ArrayList<>();
        slideDownItems.add(String.valueOf(R.string.normal_bet));
        slideDownItems.add(String.valueOf(R.string.dan_tuo_bet));

        mHeadViewRelativeLayout.setSlideDownItems(slideDownItems);

        // prize_history at index 0 and display_miss at index 1; toggleMissDisplay swaps the entry
        // at index 1, so the order of these adds must stay.
        List<String> titles = new ArrayList<>();
        titles.add(String.valueOf(R.string.prize_history));
        titles.add(String.valueOf(R.string.display_miss));
        // The trend chart entry is only added when selfApp() is true, so the play rule entry sits
        // at index 2 or 3.
        if (selfApp()) {
            titles.add(String.valueOf(R.string.trend_chart));

        }
        titles.add(String.valueOf(R.string.play_rule));


        mHeadViewRelativeLayout.setMenuDonwItems(titles);


        // init adapter

        setGridLayout(rv_normal_red_ball);
        setGridLayout(rv_normal_blue_ball);

        setGridLayout(rv_dan_tuo_red_ball_1);

        setGridLayout(rv_dan_tuo_red_ball_2);

        setGridLayout(rv_dan_tuo_blue_ball);

        setGridLayout(rv_dan_tuo_blue_ball_2);

        // 普通模式
        redBallAdapter = new AD_LotteryBallRecycle(getActivity(), buildBalls(redBallNumbers, true), new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                toggleBall(redBallAdapter, position);
            }
        });
        blueBallAdapter = new AD_LotteryBallRecycle(getActivity(), buildBalls(blueBallNumbers, false), new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                toggleBall(blueBallAdapter, position);
            }
        });


        rv_normal_red_ball.setAdapter(redBallAdapter);
        rv_normal_blue_ball.setAdapter(blueBallAdapter);

        // Restores only when ballBet is non-null; in dan-tuo mode this fills the adapters built
        // just above.
        restoreBet(ballBet, normalMode);

        refreshResult();

        // Delayed by 1000 ms; the runnable builds any missing dan-tuo adapters before loading miss
        // data, because the miss callback reads all six grids.
        handler.postDelayed(refreshRunnable, 1000);

        showLotteryHint();


    }

    /**
     * Fetches miss counts for the lottery and writes them into every grid; errors are ignored, so
     * missLoaded stays false and the next toggle asks again.
     */
    protected void loadMissData() {

        HttpRequests.loadMissData(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_Misss_List bn_misss_list = (BN_Misss_List) o;
                applyMissList(bn_misss_list);
            }

            protected void applyMissList(BN_Misss_List bn_misss_list) {
                // Front counts pair with red grids and back counts with blue grids, matched by
                // index, so the i-th count goes to the ball with number i + 1.
                List<BN_Miss> bn_misses_red = bn_misss_list.getFront();
                List<BN_Miss> bn_misses_blue = bn_misss_list.getBack();


                // Reads all six adapters, so this callback requires the dan-tuo adapters to exist;
                // refreshRunnable builds them before calling loadMissData.
                List<BN_Num> bn_nums_red = redBallAdapter.getBallList();
                List<BN_Num> bn_nums_blue = blueBallAdapter.getBallList();


                List<BN_Num> bn_nums_red_dantuo = danTuoRedMainAdapter.getBallList();
                List<BN_Num> bn_nums_red_dan = danTuoRedDanAdapter.getBallList();
                List<BN_Num> bn_nums_blue_dantuo = danTuoBlueMainAdapter.getBallList();
                List<BN_Num> bn_nums_blue_dan = danTuoBlueDanAdapter.getBallList();

                // Counts are copied before the lists are sorted, because applyMissCounts pairs by
                // index and sorting first would attach counts to the wrong balls.
                applyMissCounts(bn_misses_red, bn_nums_red);
                applyMissCounts(bn_misses_blue, bn_nums_blue);

                applyMissCounts(bn_misses_red, bn_nums_red_dantuo);
                applyMissCounts(bn_misses_red, bn_nums_red_dan);

                applyMissCounts(bn_misses_blue, bn_nums_blue_dantuo);
                applyMissCounts(bn_misses_blue, bn_nums_blue_dan);


                // Sorting reorders the response lists in place; the last element after the sort is
                // taken as the largest count.
                Collections.sort(bn_misses_red);
                Collections.sort(bn_misses_blue);

                // Example: if the highest red count is 23, every red ball whose miss text equals
                // "23" is marked, so ties all get the max marker.
                int maxMiss_red = bn_misses_red.get(bn_misses_red.size() - 1).getCounts();
                int maxMiss_blue = bn_misses_blue.get(bn_misses_blue.size() - 1).getCounts();


                markMaxMiss(maxMiss_red, bn_nums_red);
                markMaxMiss(maxMiss_blue, bn_nums_blue);

                markMaxMiss(maxMiss_red, bn_nums_red_dantuo);
                markMaxMiss(maxMiss_red, bn_nums_red_dan);
                markMaxMiss(maxMiss_blue, bn_nums_blue_dantuo);
                markMaxMiss(maxMiss_blue, bn_nums_blue_dan);

                // Set last, so a failure while applying leaves the flag false and the next toggle
                // reloads.
                missLoaded = true;
            }

            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);


    }

    /**
     * Writes the i-th miss count as text onto the i-th ball; the loop runs over the miss list, so
     * the ball list must be at least as long.
     */
    protected void applyMissCounts(List<BN_Miss> bn_misses_red, List<BN_Num> bn_nums_red) {
        for (int i = 0; i < bn_misses_red.size(); i++) {
            BN_Miss bn_miss = bn_misses_red.get(i);
            BN_Num bn_num = bn_nums_red.get(i);
            bn_num.setMiss(String.valueOf(bn_miss.getCounts()));
        }
    }

    /**
     * Compares text, not numbers: the ball's miss string, written by applyMissCounts, must equal
     * the decimal form of maxMiss. It only ever sets the marker to true and never clears it.
     */
    protected void markMaxMiss(int maxMiss, List<BN_Num> bn_nums_main) {
        for (int i = 0; i < bn_nums_main.size(); i++) {
            BN_Num bn_num = bn_nums_main.get(i);
            if (bn_num.getMiss().equals(String.valueOf(maxMiss))) {
                bn_num.setMaxMiss(true);
            }
        }
    }

    /**
     * When miss data is loaded, flips the shown state on every ball in all six grids and swaps
     * menu entry 1 between hide_miss and display_miss; otherwise it shows a toast and starts
     * loading, and the user must choose the entry again once the load finished.
     */
    protected void toggleMissDisplay() {


        if (missLoaded) {

            // Removes then re-inserts at index 1 so the menu keeps its order with only the label
            // changed.
            if (!missHidden) {
                String id = String.valueOf(R.string.hide_miss);
                mHeadViewRelativeLayout.getMenuDonwItems().remove(1);
                mHeadViewRelativeLayout.getMenuDonwItems().add(1, id);
            } else {
                String id = String.valueOf(R.string.display_miss);
                mHeadViewRelativeLayout.getMenuDonwItems().remove(1);
                mHeadViewRelativeLayout.getMenuDonwItems().add(1, id);
            }

            // Flipped before setShowMiss, so the first toggle passes true to every ball and the
            // menu then offers hide_miss.
            missHidden = !missHidden;


            List<BN_Num> bn_nums_support = blueBallAdapter.getBallList();
            List<BN_Num> bn_nums_red = redBallAdapter.getBallList();


            List<BN_Num> danTuoBlueMainBalls = danTuoBlueMainAdapter.getBallList();
            List<BN_Num> danTuoRedMainBalls = danTuoRedMainAdapter.getBallList();
            List<BN_Num> danTuoRedDanBalls = danTuoRedDanAdapter.getBallList();
            List<BN_Num> danTuoBlueDanBalls = danTuoBlueDanAdapter.getBallList();


            setShowMiss(bn_nums_red, missHidden);
            setShowMiss(bn_nums_support, missHidden);

            setShowMiss(danTuoRedMainBalls, missHidden);
            setShowMiss(danTuoRedDanBalls, missHidden);
            setShowMiss(danTuoBlueMainBalls, missHidden);
            setShowMiss(danTuoBlueDanBalls, missHidden);


            // All six grids are redrawn, including the hidden mode's, so switching modes later
            // shows the same miss state.
            redBallAdapter.notifyDataSetChanged();
            blueBallAdapter.notifyDataSetChanged();

            danTuoRedMainAdapter.notifyDataSetChanged();
            danTuoRedDanAdapter.notifyDataSetChanged();
            danTuoBlueMainAdapter.notifyDataSetChanged();
            danTuoBlueDanAdapter.notifyDataSetChanged();

        } else {

            ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.fetching_miss_data));
            loadMissData();

        }

    }

    /**
     * Sets the same flag on every ball of one grid; the caller must notify the adapter to redraw.
     */
    protected void setShowMiss(List<BN_Num> bnList, boolean missHidden) {
        for (BN_Num bn_num : bnList) {
            bn_num.setShowMiss(missHidden);
        }
    }

    /**
     * Marks the bet's balls as selected in the grids of the chosen mode. The field pairs match
     * what onClick writes: redBalls to the main red grid, dantuoRedBalls to the dan red grid,
     * blueBalls to the main blue grid, dantuoBlueBalls to the dan blue grid. A null bet leaves the
     * grids untouched.
     */
    protected void restoreBet(BN_Shuangse_Ball_Bet ballBet, boolean normalModel) {
        if (ballBet != null) {
            List<BN_Num> redBalls = ballBet.getRedBalls();
            List<BN_Num> danTuoRedBalls = ballBet.getDantuoRedBalls();
            List<BN_Num> blueBalls = ballBet.getBlueBalls();
            List<BN_Num> danTuoBlueBalls = ballBet.getDantuoBlueBalls();


            if (!normalModel) {

                switchMode(false);

                // When refreshRunnable restores again after building the dan-tuo adapters, this
                // branch finally fills them.
                if (danTuoRedMainAdapter != null && danTuoRedDanAdapter != null && danTuoBlueMainAdapter != null) {

                    LotteryBetUtils.markSelectedBalls(danTuoRedMainAdapter.getBallList(), redBalls);
                    LotteryBetUtils.markSelectedBalls(danTuoRedDanAdapter.getBallList(), danTuoRedBalls);
                    LotteryBetUtils.markSelectedBalls(danTuoBlueMainAdapter.getBallList(), blueBalls);
                    LotteryBetUtils.markSelectedBalls(danTuoBlueDanAdapter.getBallList(), danTuoBlueBalls);

                    danTuoRedMainAdapter.notifyDataSetChanged();
                    danTuoRedDanAdapter.notifyDataSetChanged();
                    danTuoBlueMainAdapter.notifyDataSetChanged();
                    danTuoBlueDanAdapter.notifyDataSetChanged();

                }

            } else {
                // Normal mode only uses redBalls and blueBalls; any dan lists on the bet are
                // ignored.
                switchMode(true);

                LotteryBetUtils.markSelectedBalls(redBallAdapter.getBallList(), redBalls);
                LotteryBetUtils.markSelectedBalls(blueBallAdapter.getBallList(), blueBalls);

                redBallAdapter.notifyDataSetChanged();
                blueBallAdapter.notifyDataSetChanged();
            }


        }
    }

    /**
     * Shows one mode's grids and hides the other, updates the head view title and selection, sets
     * normalMode and saves the mode so onCreateView reuses it when no bet is passed. Selections in
     * the hidden mode's grids are kept.
     */
    protected void switchMode(boolean normalModel) {
        if (normalModel) {


            mHeadViewRelativeLayout.setSelectedId(R.string.normal_bet);


            normalMode = true;

            ll_normal_ball.setVisibility(View.VISIBLE);
            ll_dan_tuo_ball.setVisibility(View.GONE);

            mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.da_le_tou) + "-" + getResources().getString(R.string.normal_bet));

            appSharedPreferences.put("DALETOU_TYPE", "DALETOU_TYPE_NORMAL");


        } else {

            mHeadViewRelativeLayout.setSelectedId(R.string.dan_tuo_bet);
            normalMode = false;

            // Building here lets any caller switch to dan-tuo mode without first calling
            // initDanTuoAdapters.
            if (danTuoRedMainAdapter == null) {
                initDanTuoAdapters();
            }


            ll_normal_ball.setVisibility(View.GONE);
            ll_dan_tuo_ball.setVisibility(View.VISIBLE);

            mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.da_le_tou) + "-" + getResources().getString(R.string.dan_tuo_bet));

            appSharedPreferences.put("DALETOU_TYPE", "DALETOU_TYPE_DANTUO");


        }
    }

    /**
     * Flips one ball, redraws its grid and recalculates the totals; callers that enforce limits
     * check before calling.
     */
    protected void toggleBall(AD_LotteryBallRecycle bnRecycleBase, int position) {

        BN_Num bn_num = bnRecycleBase.getBallList().get(position);
        bn_num.setSelected(!bn_num.isSelected());

        bnRecycleBase.notifyDataSetChanged();

        refreshResult();
    }

    /**
     * Counts selected balls in one adapter; the dan-tuo click handlers use it to enforce the
     * per-grid limits.
     */
    protected int countSelected(AD_LotteryBallRecycle double_ball_adapter) {
        int count = 0;
        List<BN_Num> bn_double_balls = double_ball_adapter.getBallList();
        for (BN_Num bn_num : bn_double_balls) {
            if (bn_num.isSelected()) {
                count++;
            }
        }
        return count;
    }


    /**
     * Deselects the ball with the same number in the other grid of the pair, if it is selected
     * there. Numbers are unique in a grid, so the loop stops at the first match.
     */
    protected void clearMatchingBall(BN_Num bn, AD_LotteryBallRecycle anotherAdapter) {

        for (int i = 0; i < anotherAdapter.getBallList().size(); i++) {
            BN_Num other_bn = anotherAdapter.getBallList().get(i);
            if (other_bn.isSelected() && other_bn.getBallNum().equals(bn.getBallNum())) {
                other_bn.setSelected(false);
                anotherAdapter.notifyItemChanged(i);

                refreshResult();

                // refreshResult runs only when a ball was actually cleared; the tap handler
                // already recalculated once in toggleBall.
                break;
            }
        }
    }

    /**
     * Creates the four dan-tuo grids and attaches them. Each main and dan pair shares the same
     * numbers, and every tap ends in clearMatchingBall so a number chosen in one grid of the pair
     * is removed from the other.
     */
    protected void initDanTuoAdapters() {


        danTuoRedMainAdapter = new AD_LotteryBallRecycle(getActivity(), buildBalls(redBallNumbers, true), new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                int selectCount = countSelected(danTuoRedMainAdapter);
                BN_Num bn = danTuoRedMainAdapter.getBallList().get(position);
                // With 4 red mains already selected, tapping an unselected ball only shows
                // ball_hint_3; tapping a selected one still deselects it, so the limit never
                // blocks removal.
                if (selectCount >= 4 && !bn.isSelected()) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.ball_hint_3));
                } else {
                    toggleBall(danTuoRedMainAdapter, position); // (不影响上面判断逻辑)辅助：如果有重复元素的主选选中，那么将辅选对应的元素清掉

                    bn = danTuoRedMainAdapter.getBallList().get(position); // (不影响future判断逻辑) 如果当前球被选中，需要将辅选对应点击球去掉 选中。

                    // Runs whether the tap selected or deselected the ball; the match is by ball
                    // number.
                    clearMatchingBall(bn, danTuoRedDanAdapter);


                }
            }
        });
        // The dan red grid has no limit on how many balls can be picked.
        danTuoRedDanAdapter = new AD_LotteryBallRecycle(getActivity(), buildBalls(redBallNumbers, true), new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                toggleBall(danTuoRedDanAdapter, position);
                BN_Num bn = danTuoRedDanAdapter.getBallList().get(position);
                // A ball picked here removes the same number from the main red grid.
                clearMatchingBall(bn, danTuoRedMainAdapter);
            }
        });
        danTuoBlueMainAdapter = new AD_LotteryBallRecycle(getActivity(), buildBalls(blueBallNumbers, false), new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                int selectCount = countSelected(danTuoBlueMainAdapter);
                BN_Num bn = danTuoBlueMainAdapter.getBallList().get(position);
                // Only one blue main ball may be selected; a second new pick shows ball_hint_4,
                // while deselecting the current one is allowed.
                if (selectCount >= 1 && !bn.isSelected()) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.ball_hint_4));
                } else {
                    toggleBall(danTuoBlueMainAdapter, position);

                    bn = danTuoBlueMainAdapter.getBallList().get(position); // (不影响future判断逻辑) 如果当前球被选中，需要将辅选对应点击球去掉 选中。

                    clearMatchingBall(bn, danTuoBlueDanAdapter);
                }
            }
        });
        // The dan blue grid has no limit; its picks remove the same number from the main blue
        // grid.
        danTuoBlueDanAdapter = new AD_LotteryBallRecycle(getActivity(), buildBalls(blueBallNumbers, false), new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                toggleBall(danTuoBlueDanAdapter, position);

                BN_Num bn = danTuoBlueDanAdapter.getBallList().get(position);
                clearMatchingBall(bn, danTuoBlueMainAdapter);
            }
        });


        rv_dan_tuo_red_ball_1.setAdapter(danTuoRedMainAdapter);
        rv_dan_tuo_red_ball_2.setAdapter(danTuoRedDanAdapter);
        rv_dan_tuo_blue_ball.setAdapter(danTuoBlueMainAdapter);
        rv_dan_tuo_blue_ball_2.setAdapter(danTuoBlueDanAdapter);


    }

    /**
     * Builds one unselected ball per value in array order, so index i holds ballNumbers[i]; each
     * call creates new objects, so no two grids share ball state.
     */
    private List<BN_Num> buildBalls(int[] ballNumbers, boolean isRedBall) {
        List<BN_Num> bn_ballList = new ArrayList<>();
        for (int j = 0; j < ballNumbers.length; j++) {
            BN_Num bn_num = new BN_Num();
            bn_num.setRedBall(isRedBall);
            bn_num.setBallNum(LotteryBetUtils.padTwoDigits(ballNumbers[j]));
            bn_ballList.add(bn_num);
        }

        return bn_ballList;
    }


    /**
     * Handles head view menu and mode list choices by resource id, the same ids stored as strings
     * in initViews.
     */
    @Override
    public void onMessageForward(int message) {
        super.onMessageForward(message);

        switch (message) {
            // Opens the prize list screen for this lottery in a container activity.
            case R.string.prize_history:
                Bundle args = FG_NumLotteryListPrize.buildArguments(lotteryId);
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryListPrize.class.getName(), getResources().getString(R.string.prize_detail), args);
                startActivity(intent);
                break;
            case R.string.play_rule:

                H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.PLAY_RULE_PATH + "39", getResources().getString(R.string.play_rule),
                        2023, true);



                break;
            case R.string.trend_chart:
                String url = UrlConstants.H5_BASE_URL + "zst/dlt/index.html";



                H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.da_le_tou),
                        2023, true);



                break;
            // Switches to dan-tuo mode and recalculates, so the totals reflect the dan-tuo grids'
            // current selections.
            case R.string.dan_tuo_bet:


                switchMode(false);

                if (danTuoRedMainAdapter == null) {
                    initDanTuoAdapters();
                }

                refreshResult();

                break;
            // Switching back recalculates from the normal grids, whose selections survived the
            // time in dan-tuo mode.
            case R.string.normal_bet:
                switchMode(true);
                refreshResult();

                break;
            // Both labels reach the same toggle, because entry 1 carries whichever label
            // toggleMissDisplay last put there.
            case R.string.display_miss:
                toggleMissDisplay();
                break;
            case R.string.hide_miss:
                toggleMissDisplay();
                break;
        }
    }


    /**
     * Tells an empty selection apart from an incomplete one in the current mode: true only when
     * every grid of that mode has zero selected balls.
     */
    protected boolean hasNoSelection() {

        boolean hasNoSelection = false;

        if (normalMode) {
            int selected_red_count = LotteryBetUtils.countSelected(redBallAdapter.getBallList());
            int selected_blue_count = LotteryBetUtils.countSelected(blueBallAdapter.getBallList());


            int selected_count = selected_red_count + selected_blue_count;

            if (selected_count == 0) {
                hasNoSelection = true;
            }
        } else {
            int red_dantuo_count = LotteryBetUtils.countSelected(danTuoRedMainAdapter.getBallList());
            int red_dan_count = LotteryBetUtils.countSelected(danTuoRedDanAdapter.getBallList());
            int blue_dantuo_count = LotteryBetUtils.countSelected(danTuoBlueMainAdapter.getBallList());
            int blue_dan_count = LotteryBetUtils.countSelected(danTuoBlueDanAdapter.getBallList());


            int total_count = red_dantuo_count + red_dan_count + blue_dantuo_count + blue_dan_count;
            if (total_count == 0) {
                hasNoSelection = true;
            }
        }


        return hasNoSelection;

    }


    /**
     * Counts the selected balls of the current mode and asks LotteryBetUtils for the number of
     * bets and money. A null result means the selection cannot form a bet; refreshResult shows the
     * hint and onClick falls back to a random pick or a toast.
     */
    protected BN_LotteryResult computeResult() {

        BN_LotteryResult result = null;



        // Passed unchanged to both calculators.
        int multiple = 2;


        if (normalMode) {
            int selected_red_count = LotteryBetUtils.countSelected(redBallAdapter.getBallList());
            int selected_blue_count = LotteryBetUtils.countSelected(blueBallAdapter.getBallList());

            // Normal mode needs only the red and blue counts, e.g. 6 red and 2 blue are passed as
            // (6, 2, 2).
            result = LotteryBetUtils.calcFivePlusTwoResult(selected_red_count, selected_blue_count, multiple);
        } else {
            int red_dantuo_count = LotteryBetUtils.countSelected(danTuoRedMainAdapter.getBallList());
            int red_dan_count = LotteryBetUtils.countSelected(danTuoRedDanAdapter.getBallList());

            int blue_dantuo_count = LotteryBetUtils.countSelected(danTuoBlueMainAdapter.getBallList());
            int blue_dan_count = LotteryBetUtils.countSelected(danTuoBlueDanAdapter.getBallList());


            // Dan-tuo mode passes all four counts in the order main red, dan red, main blue, dan
            // blue.
            result = LotteryBetUtils.calcDanTuoBlueResult(red_dantuo_count, red_dan_count, blue_dantuo_count, blue_dan_count, multiple);
        }

        return result;
    }


    /**
     * Shows either the hint for an incomplete pick or the bet count and the money formatted to two
     * decimals; every change to the grids ends here.
     */
    protected void refreshResult() {
        BN_LotteryResult bn_result = computeResult();
        if (bn_result == null) {
            tv_less_lottery_hint.setVisibility(View.VISIBLE);
            ll_lottery_price.setVisibility(View.GONE);
            ll_lottery_num.setVisibility(View.GONE);
        } else {
            tv_less_lottery_hint.setVisibility(View.GONE);
            ll_lottery_price.setVisibility(View.VISIBLE);
            ll_lottery_num.setVisibility(View.VISIBLE);
            tv_lottery_num.setText(String.valueOf(bn_result.getCount()));
            tv_lottery_price.setText(DecimalUtils.formatTwoDecimals(bn_result.getAccountMoney()));
        }


    }


    /**
     * One handler for the prize-history link, clear, confirm and the hint text.
     */
    @OnClick({R.id.tv_prize_histroy, R.id.ll_clean, R.id.btn_sure, R.id.tv_less_lottery_hint})
    public void onClick(View v) {
        switch (v.getId()) {
            // Loads recent prize numbers and shows them in a dialog; errors are ignored, so
            // nothing opens on failure.
            case R.id.tv_prize_histroy: {
                HttpSubscriber subscriber = new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object o) {
                        showPrizeHistory((List<BN_Prize_Num>) o);
                    }

                    protected void showPrizeHistory(List<BN_Prize_Num> bn_prize_list) {
                        FG_HistoryPrizeDialog fg_historyPrizeDialog = new FG_HistoryPrizeDialog();
                        BN_WinSerial bn_winSerial = new BN_WinSerial();
                        bn_winSerial.setResults(bn_prize_list);

                        fg_historyPrizeDialog.setArguments(FG_HistoryPrizeDialog.createArgs(lotteryId, bn_winSerial));

                        fg_historyPrizeDialog.show(getChildFragmentManager(), "FG_HistoryPrizeDialog");

                    }

                    @Override
                    protected void _onError(BN_Exception ex) {

                    }
                };

                HttpRequests.loadPrizeNumbers(getActivity(), lotteryId, subscriber, false, mLifeCycleEvents);

            }
            break;
            case R.id.ll_clean: {
                // Clears only the current mode's grids.
                clearSelection(normalMode);


            }
            break;
            case R.id.btn_sure: {


                // Recomputes instead of reading the labels, so the check matches the grids at tap
                // time.
                BN_LotteryResult bn_lotteryResult = computeResult();

                if (bn_lotteryResult != null) {

                    // Totals above 20000 are refused with a toast; exactly 20000 is accepted.
                    if (bn_lotteryResult.getAccountMoney() > 20000) {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.max_buy_money));
                    } else {
                        // Builds a new bet from copies of the selected balls, so later taps on
                        // this screen do not change the bet that was handed on.
                        final BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();


                        if (ballBet != null) {
                            bet.setPosition(ballBet.getPosition());
                        }


                        if (normalMode) {
                            bet.setRedBalls(LotteryBetUtils.copySelectedBalls(redBallAdapter.getBallList()));
                            bet.setBlueBalls(LotteryBetUtils.copySelectedBalls(blueBallAdapter.getBallList()));

                        } else {
                            bet.setRedBalls(LotteryBetUtils.copySelectedBalls(danTuoRedMainAdapter.getBallList()));
                            bet.setDantuoRedBalls(LotteryBetUtils.copySelectedBalls(danTuoRedDanAdapter.getBallList()));
                            bet.setBlueBalls(LotteryBetUtils.copySelectedBalls(danTuoBlueMainAdapter.getBallList()));
                            bet.setDantuoBlueBalls(LotteryBetUtils.copySelectedBalls(danTuoBlueDanAdapter.getBallList()));
                        }


                        // When adding to or editing an existing order, the bet goes back through
                        // EventBus and this screen closes; the task id tells the receiver which
                        // case applies.
                        if (fromPage == FROM_CONTINUE_ADD) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    ET_LotteryBetSpecialLogic et_lotteryBetSpecialLogic = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic
                                            .TASKID_CONTINUE_ADD);
                                    et_lotteryBetSpecialLogic.ball_bet = bet;
                                    EventBus.getDefault().post(et_lotteryBetSpecialLogic);

                                    finishActivity();

                                }
                            }).start();
                        } else if (fromPage == FROM_CONTINUE_MODIFY) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    ET_LotteryBetSpecialLogic et_lotteryBetSpecialLogic = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic
                                            .TASKID_CONTINUE_MODIFY);
                                    et_lotteryBetSpecialLogic.ball_bet = bet;
                                    EventBus.getDefault().post(et_lotteryBetSpecialLogic);

                                    finishActivity();
                                }
                            }).start();
                        } else {
                            // Default path: open the confirm-order screen with the new bet and
                            // close this one.
                            Bundle bundle = FG_LotteryNumberLetouConfirmOrder.createBetArgs
                                    (bet, lotteryId);
                            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberLetouConfirmOrder.class.getName(), "", bundle);
                            startActivity(intent);

                            finishActivity();

                        }
                    }
                } else {
                    // No valid bet: with nothing selected a random pick is made, otherwise the
                    // less_one_num toast asks for more numbers.
                    if (hasNoSelection()) {
                        randomPick();
                    } else {

                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.less_one_num));
                    }
                }

            }


            break;
            // Tapping the incomplete-selection hint also fills a random pick.
            case R.id.tv_less_lottery_hint: {
                randomPick();
            }
            break;
        }


    }

    /**
     * Deselects every ball in the given mode's grids and recalculates; the other mode's selections
     * stay as they were.
     */
    protected void clearSelection(boolean normalMode) {
        if (normalMode) {
            List<BN_Num> bn_nums_support = blueBallAdapter.getBallList();
            List<BN_Num> bn_nums_main = redBallAdapter.getBallList();

            for (BN_Num bn_num : bn_nums_support) {
                bn_num.setSelected(false);
            }
            for (BN_Num bn_num : bn_nums_main) {
                bn_num.setSelected(false);
            }
            blueBallAdapter.notifyDataSetChanged();
            redBallAdapter.notifyDataSetChanged();
        } else {
            List<BN_Num> bn_nums_dantuo_blue = danTuoBlueMainAdapter.getBallList();
            List<BN_Num> bn_nums_dantuo_red = danTuoRedMainAdapter.getBallList();


            List<BN_Num> bn_nums_dan_red = danTuoRedDanAdapter.getBallList();
            List<BN_Num> bn_nums_dan_blue = danTuoBlueDanAdapter.getBallList();
            for (BN_Num bn_num : bn_nums_dantuo_blue) {
                bn_num.setSelected(false);
            }
            for (BN_Num bn_num : bn_nums_dan_blue) {
                bn_num.setSelected(false);
            }
            for (BN_Num bn_num : bn_nums_dantuo_red) {
                bn_num.setSelected(false);
            }
            for (BN_Num bn_num : bn_nums_dan_red) {
                bn_num.setSelected(false);
            }
            danTuoBlueMainAdapter.notifyDataSetChanged();
            danTuoBlueDanAdapter.notifyDataSetChanged();
            danTuoRedMainAdapter.notifyDataSetChanged();
            danTuoRedDanAdapter.notifyDataSetChanged();
        }

        refreshResult();

    }


    /**
     * Triggers a random pick when any axis reads above the threshold, but only in normal mode and
     * at most once per second.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        //如果传感器改变
        // 为加速度传感器
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            // 三个方向上的加速度值
            float valueX = event.values[0];
            float valueY = event.values[1];
            float valueZ = event.values[2];

            // Accelerometer values are in m/s²; a device at rest reads about 9.8 on one axis from
            // gravity, below 17, while a shake giving 20 on X passes.
            float value = 17;


            if (Math.abs(valueX) > value || Math.abs(valueY) > value || Math.abs(valueZ) > value) {

                // Dan-tuo mode is excluded, since randomPick would force the screen back to normal
                // mode.
                if (!shakeCooling && normalMode) {

                    shakeCooling = true;

                    //加速度大于阈值时的处理
                    randomPick();
                    vibrator.vibrate(300);

                    // Clears the cooldown after 1000 ms on the handler; readings in between are
                    // ignored even if they pass the threshold.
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

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Draws 5 distinct red numbers from 1 to 35 and 2 distinct blue numbers from 1 to 12, then
     * shows them as a fresh normal-mode pick.
     */
    private void randomPick() {
        final int[] result_red = LotteryBetUtils.randomDistinctNumbers(1, 35, 5);
        final int[] result_blue = LotteryBetUtils.randomDistinctNumbers(1, 12, 2);

        // The view updates are posted to the UI thread, whichever thread called randomPick.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Switches to normal mode and clears it first, so only the drawn numbers remain
                // selected in the normal grids.
                switchMode(true);
                clearSelection(normalMode);
                List<BN_Num> bn_nums_red = redBallAdapter.getBallList();

                List<BN_Num> bn_nums_blue = blueBallAdapter.getBallList();

                // Each drawn number n selects index n - 1; for red number 7 that is index 6, the
                // ball built from redBallNumbers[6].
                for (int i = 0; i < result_red.length; i++) {
                    bn_nums_red.get(result_red[i] - 1).setSelected(true);
                }

                for (int i = 0; i < result_blue.length; i++) {
                    bn_nums_blue.get(result_blue[i] - 1).setSelected(true);
                }

                redBallAdapter.notifyDataSetChanged();
                blueBallAdapter.notifyDataSetChanged();

                refreshResult();


            }
        });

    }

    /**
     * Called when the head image button is tapped; that button is only shown after a banner with a
     * cover was stored, so homeBanner is set by then.
     */
    @Override
    public void onImageEvent() {
        super.onImageEvent();

        // Boot types 7 and 0 open the banner link as a web page titled with the banner title;
        // every other type is passed to PushJumper.
        if (homeBanner.getBootType() == 7 || homeBanner.getBootType() == 0) {


            H5_PageForward.h5ForwardToH5Page(getActivity(), homeBanner.getLink(), homeBanner.getTitle(), 2023, true);


        } else {
            PushJumper.jumpFromBanner(getActivity(), homeBanner);

        }

    }
}
