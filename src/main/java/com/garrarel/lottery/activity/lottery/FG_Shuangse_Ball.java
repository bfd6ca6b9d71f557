/*
 * Runs a bet-picking screen with 33 red and 16 blue numbered balls, shown either as one normal
 * red/blue grid pair or as three dan-tuo grids (two red, one blue). Each grid is a RecyclerView
 * whose AD_LotteryBallRecycle holds BN_Num objects, and their selected flags are the whole
 * selection state. Every toggle, clear, random pick or restore ends in refreshResultView, which
 * asks LotteryBetUtils for the bet count and amount. A one-second delayed runnable builds the
 * dan-tuo grids if they are missing and then fetches miss counts, which the header menu can show
 * or hide. A confirmed bet is either posted back over EventBus or passed to the order confirmation
 * screen.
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

import com.common.android.library_common.app.BaseApplication;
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
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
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
 * Listens to the accelerometer itself, so a shake can trigger a random pick. It registers in
 * onResume and unregisters in onPause.
 */
public class FG_Shuangse_Ball extends FG_GarrarelBase implements SensorEventListener
{

    @BindView(R.id.tv_prize_histroy)
    TextView    tv_prize_histroy;
    @BindView(R.id.ll_clean)
    LinearLayout ll_clean;
    @BindView(R.id.ll_lottery_price)
    LinearLayout ll_lottery_price;
    @BindView(R.id.ll_lottery_num)
    LinearLayout ll_lottery_num;
    @BindView(R.id.tv_lottery_num)
    TextView     tv_lottery_num;
    @BindView(R.id.tv_lottery_price)
    TextView     tv_lottery_price;
    @BindView(R.id.tv_lottery_num_and_time)
    TextView     tv_lottery_num_and_time;
    @BindView(R.id.ll_normal_ball)
    LinearLayout ll_normal_ball;
    @BindView(R.id.ll_dan_tuo_ball)
    LinearLayout ll_dan_tuo_ball;
    @BindView(R.id.btn_sure)
    Button       btn_sure;
    @BindView(R.id.tv_less_lottery_hint)
    TextView     tv_less_lottery_hint;
    @BindView(R.id.rv_normal_red_ball)
    RecyclerView rv_normal_red_ball;
    @BindView(R.id.rv_normal_blue_ball)
    RecyclerView rv_normal_blue_ball;
    /**
     * The normal-mode adapters are created in initViews after switchBetMode runs, so they exist
     * once initViews returns.
     */
    AD_LotteryBallRecycle normalRedAdapter;
    AD_LotteryBallRecycle normalBlueAdapter;
    @BindView(R.id.rv_dan_tuo_red_ball_1)
    RecyclerView          rv_dan_tuo_red_ball_1;
    @BindView(R.id.rv_dan_tuo_red_ball_2)
    RecyclerView          rv_dan_tuo_red_ball_2;
    @BindView(R.id.rv_dan_tuo_blue_ball)
    RecyclerView          rv_dan_tuo_blue_ball;
    /**
     * The dan-tuo adapters stay null until initDanTuoAdapters runs. That happens in initViews,
     * switchBetMode(false) or refreshRunnable, so code that reads them must run after one of
     * these.
     */
    AD_LotteryBallRecycle danTuoRedAdapter1;
    AD_LotteryBallRecycle danTuoRedAdapter2;
    AD_LotteryBallRecycle danTuoBlueAdapter;
    @BindView(R.id.tv_red_dantuo_hint)
    TextView tv_red_dantuo_hint;
    @BindView(R.id.tv_red_dantuo_hint_2)
    TextView tv_red_dantuo_hint_2;
    @BindView(R.id.tv_blue_dantuo_hint)
    TextView tv_blue_dantuo_hint;
    @BindView(R.id.tv_red_normal_hint)
    TextView tv_red_normal_hint;
    /**
     * Set only by the banner request callback. onImageEvent reads it to decide where a tap on the
     * header image leads.
     */
    protected BN_HomeBanner homeBanner;
    Vibrator vibrator;
    SensorManager sensorManager;
    Sensor        accelerometer;
    /**
     * True for one second after a shake is handled. While it is true, further shakes are ignored.
     */
    boolean       shakeCoolingDown;
    protected int      lotteryId;
    protected String   baseName;
    /**
     * Read with Bundle.getInt, so it is 0 (FROM_DEFAULT) when the caller used newArgs or
     * newArgsWithNid.
     */
    protected int      fromPage;
    /**
     * The value of fromPage picks what btn_sure does with a finished bet: post it over EventBus
     * for FROM_CONTINUE_ADD or FROM_CONTINUE_MODIFY, otherwise open FG_LotteryNumberConfirmOrder.
     */
    public static final int FROM_DEFAULT         = 0;
    public static final int FROM_CONTINUE_ADD    = 2;
    public static final int FROM_CONTINUE_MODIFY = 3;
    /**
     * A bet passed in to be edited. When present it decides the starting mode, its balls are
     * restored into the grids, and its position is copied onto the new bet on confirm.
     */
    protected BN_Shuangse_Ball_Bet betBean;

    /**
     * The argument builders share the keys that onCreateView reads: "lotteryId", "fromPage" and
     * "ball_bet".
     */
    public static Bundle newArgs(int lotteryId)
    {
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);

        return args;
    }

    public static Bundle newArgsWithNid(int lotteryId, String nid)
    {
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        args.putString("nid", nid);

        return args;
    }

    public static Bundle newArgsWithPage(int lotteryId, int fromPage)
    {
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        args.putInt("fromPage", fromPage);

        return args;
    }


    /**
     * Use this builder to reopen a saved bet. A non-empty dan-tuo red list in bet makes the screen
     * open in dan-tuo mode.
     */
    public static Bundle newArgsWithBet(int lotteryId, int fromPage, BN_Shuangse_Ball_Bet bet)
    {
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        args.putInt("fromPage", fromPage);
        args.putSerializable("ball_bet", bet);

        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // Without arguments, lotteryId and fromPage keep their defaults and normalMode keeps its
        // initial true.
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            lotteryId = bundle.getInt("lotteryId");
            fromPage = bundle.getInt("fromPage");
            betBean = (BN_Shuangse_Ball_Bet) bundle.getSerializable("ball_bet");
            if (betBean != null)
            {
                // 号码篮含有胆码即认为是胆拖
                normalMode = betBean.getDantuoRedBalls().size() <= 0;
            } else
            // 仅恢复玩法选择
            {
                // With no bet to restore, the mode comes from the value switchBetMode last stored
                // under "SHUANG_SE_BALL_TYPE". Any stored value other than the normal one means
                // dan-tuo.
                String type = appSharedPreferences.getString("SHUANG_SE_BALL_TYPE", "SHUANG_SE_BALL_TYPE_NORMAL");
                if (type.equals("SHUANG_SE_BALL_TYPE_NORMAL"))
                {
                    normalMode = true;
                } else
                {
                    normalMode = false;
                }
            }
        }
        // Views must be bound before initViews, because initViews fills the bound text views and
        // recycler views.
        View v = bindView(R.layout.fg_shuangse_ball_bet, container);
        View view = addChildView(v, "");
        initViews();
        // Both requests run in the background. Their results only change the header image and the
        // period line, so ball picking does not wait for them.
        loadBannerAndLotteryTime();
        showLotteryHint();
        return view;
    }
    private void loadBannerAndLotteryTime()
    {
        // The banner is looked up by the lottery id as a string. Errors are ignored, so a failed
        // request just leaves the header image button hidden.
        NetworkApi.fetchNewsByKey(getActivity(), String.valueOf(lotteryId), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_HomeBanner baseBanner = (BN_HomeBanner) o;
                onBannerLoaded(baseBanner);
            }

            @Override
            protected void _onError(BN_Exception ex) {

            }
        }, false, mLifeCycleEvents);


        // A failed period request leaves tv_lottery_num_and_time with its layout text and skips
        // the sale-stop check.
        HttpRequests.loadSalePeriod(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_LotteryTime bean = (BN_LotteryTime) o;
                onTimeLoaded(bean);
            }

            @Override
            protected void _onError(BN_Exception ex) {

            }
        }, false, mLifeCycleEvents);
    }

    private void onBannerLoaded(BN_HomeBanner baseBanner)
    {
        homeBanner = baseBanner;
        // The image button is shown only for a non-empty cover URL. An empty cover leaves the
        // header unchanged.
        if (!TextUtils.isEmpty(homeBanner.getCover()))
        {
            mHeadViewRelativeLayout.showImageButton();
            ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), homeBanner.getCover(),
                    mHeadViewRelativeLayout.getIv_image_btn(), 0);
        }
    }

    private void onTimeLoaded(BN_LotteryTime bean)
    {
        String lottery_name = bean.getName();
        String end = bean.getBuyEndTime();
        String open = bean.getOpenTime();
        // Shows the period name followed by the buy end time. The open time is read but not
        // displayed here.
        tv_lottery_num_and_time.setText(lottery_name + "  " + end + " ");
        baseName = bean.getBaseName();
        String start_time = bean.getNowTime();
        String end_time = bean.getPreBaseEndTime();
        // date4 is the R.string.hour_20_str text filled with the calendar date of the previous
        // period's end time, parsed with the same date-time pattern as the other two.
        Date date1 = DateUtils.formatSimpleDate(start_time, DateUtils.slashDateTimePattern);
        Date date2 = DateUtils.formatSimpleDate(end_time, DateUtils.slashDateTimePattern);
        String date3 = DateUtils.formatDateWithPattern(date2, DateUtils.slashDatePattern);
        Date date4 = DateUtils.formatSimpleDate(getResources().getString(R.string.hour_20_str, date3), DateUtils.
                slashDateTimePattern);
        // The sale-stop toast appears only when the server's current time is strictly after the
        // previous period's end and strictly before date4. A time equal to either bound shows
        // nothing.
        if (date1.getTime() - date2.getTime() > 0 && date4.getTime() - date1.getTime() > 0)
        {
            ToastUtil.showLongToastRes(getActivity(), R.string.current_sale_stop);
        }
    }
    /**
     * Registering here and unregistering in onPause keeps shake detection active only while the
     * fragment is resumed.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // accelerometer for shake detection
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null)
        {
            // Devices without an accelerometer get no listener, so shake-to-pick silently does
            // nothing there.
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelerometer != null)
            {
                // SENSOR_DELAY_UI sets the sampling rate at which onSensorChanged receives
                // readings.
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void onPause()
    {
        if (sensorManager != null)
        {
            // Removes the listener registered in onResume and stops any running shake vibration.
            sensorManager.unregisterListener(this);
        }
        if (vibrator != null)
        {
            vibrator.cancel();
        }
        super.onPause();
    }

    /**
     * Removing refreshRunnable stops it from building adapters or requesting miss data after the
     * views are gone.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (handler != null)
        {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * Seven vertical spans give seven balls per row. The 33 red balls take 5 rows (7, 7, 7, 7, 5)
     * and the 16 blue balls take 3 rows (7, 7, 2).
     */
    protected void setupRecyclerLayout(RecyclerView rv)
    {
        StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(layout);
    }

    /**
     * The order matters. Dan-tuo adapters may be built first, switchBetMode shows the right grid,
     * the normal adapters are built, restoreBet marks the balls, and only then do the result view
     * and the delayed runnable start.
     */
    private void initViews()
    {
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        //第一段提示
        String hint1 = getResources().getString(R.string.shuangse_hint_1);
        SpannableStringBuilder britesh1 = new SpannableStringBuilder(hint1);
        // Each span colours one character counted back from the string end. For a 20-character
        // hint1, index 12 gets color_06 and index 16 gets color_13. A localized string of a
        // different shape moves the coloured character.
        britesh1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint1.length() - 8, hint1.
                length() - 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        britesh1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_13)), hint1.length() - 4, hint1.
                length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_red_normal_hint.setText(britesh1);
        //第二段提示
        String hint2 = getResources().getString(R.string.shuangse_hint_2);
        SpannableStringBuilder britesh2 = new SpannableStringBuilder(hint2);
        // This span covers three characters, from length-4 up to but not including the last
        // character. In a 10-character string that is indexes 6 to 8.
        britesh2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint2.length() - 4, hint2.
                length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_red_dantuo_hint.setText(britesh2);
        //第三段提示
        String hint3 = getResources().getString(R.string.shuangse_hint_3);
        SpannableStringBuilder britesh3 = new SpannableStringBuilder(hint3);
        britesh3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint3.length() - 2, hint3.
                length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_red_dantuo_hint_2.setText(britesh3);
        //第四段提示
        String hint4 = getResources().getString(R.string.shuangse_hint_4);
        SpannableStringBuilder britesh4 = new SpannableStringBuilder(hint4);
        britesh4.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_13)), hint4.length() - 2, hint4.
                length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_blue_dantuo_hint.setText(britesh4);

        // Menu entries are stored as the decimal string of a string resource id. onMessageForward
        // receives those same ids and switches on them.
        mHeadViewRelativeLayout.setMoreItemVisible(View.VISIBLE);
        List<String> moreitems = new ArrayList<>();
        moreitems.add(String.valueOf(R.string.normal_bet));
        moreitems.add(String.valueOf(R.string.dan_tuo_bet));
        mHeadViewRelativeLayout.setSlideDownItems(moreitems);
        List<String> menuitems = new ArrayList<>();
        menuitems.add(String.valueOf(R.string.prize_history));
        menuitems.add(String.valueOf(R.string.display_miss));
        // The trend chart entry is added only when selfApp() is true. Later entries shift, but
        // display_miss stays at index 1, which toggleMissDisplay relies on.
        if(selfApp()){
            menuitems.add(String.valueOf(R.string.trend_chart));}
        menuitems.add(String.valueOf(R.string.play_rule));
        mHeadViewRelativeLayout.setMenuDonwItems(menuitems);
        setupRecyclerLayout(rv_normal_red_ball);
        setupRecyclerLayout(rv_normal_blue_ball);
        setupRecyclerLayout(rv_dan_tuo_red_ball_1);
        setupRecyclerLayout(rv_dan_tuo_red_ball_2);
        setupRecyclerLayout(rv_dan_tuo_blue_ball);
        // A restored or remembered dan-tuo mode needs its adapters before switchBetMode and
        // restoreBet fill them.
        if (!normalMode)
        {
            initDanTuoAdapters();
        }
        switchBetMode(normalMode);
        // Each adapter gets its own freshly built BN_Num list, so the normal and dan-tuo grids
        // never share selection state.
        normalRedAdapter = new AD_LotteryBallRecycle(getActivity(), buildBallNums(redBallNums, true),
                new ItemViewClickListener()
                {
                    @Override
                    public void onItemViewClick(View v, int position)
                    {
                        toggleBall(normalRedAdapter, position);
                    }
                });
        normalBlueAdapter = new AD_LotteryBallRecycle(getActivity(), buildBallNums(blueBallNums, false),
                new ItemViewClickListener()
                {
                    @Override
                    public void onItemViewClick(View v, int position)
                    {
                        toggleBall(normalBlueAdapter, position);
                    }
                });
        rv_normal_red_ball.setAdapter(normalRedAdapter);
        rv_normal_blue_ball.setAdapter(normalBlueAdapter);
        // At this point the dan-tuo adapters are guaranteed only if normalMode was false. That is
        // why restoreBet checks them in its dan-tuo branch.
        restoreBet(betBean, normalMode);
        refreshResultView();
        // The miss data and the lazy dan-tuo grids are loaded one second after the screen is built
        // rather than during onCreateView.
        handler.postDelayed(refreshRunnable, 1000);
    }

    /**
     * Ball numbers in list order. buildBallNums keeps this order, so index n-1 always holds number
     * n, which randomPick and applyMissToNums depend on.
     */
    protected int[] redBallNums = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23,
            24, 25,
            26, 27, 28, 29, 30, 31, 32, 33};
    protected int[] blueBallNums = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    protected boolean normalMode     = true;
    // 遗漏数据
    protected boolean missDataLoaded = false;
    /**
     * missDataLoaded becomes true only in onMissLoaded. missDataShown flips each time
     * toggleMissDisplay runs after loading.
     */
    protected boolean missDataShown  = false;
    /**
     * The getActivity check skips all work if the fragment is detached when the delayed post
     * fires.
     */
    protected Runnable refreshRunnable = new Runnable() {
        @Override
        public void run()
        {
            if (getActivity() != null)
            {
                // The dan-tuo adapters are built here only if none were built earlier. They
                // must exist before loadMissData, because onMissLoaded and toggleMissDisplay read
                // all five adapters.
                if (danTuoRedAdapter1 == null)
                {
                    initDanTuoAdapters();
                    if (!normalMode)
                    {
                        restoreBet(betBean, normalMode);
                        refreshResultView();
                    }
                }
                // Always runs, whether or not the adapters were built just now.
                loadMissData();
            }
        }
    };
    /**
     * Errors are swallowed, so missDataLoaded stays false. A later display_miss request then shows
     * the fetching toast and tries again.
     */
    protected void loadMissData()
    {
        HttpRequests.loadMissData(getActivity(), lotteryId,
                new HttpSubscriber(getActivity())
                {
                    @Override
                    protected void _onError(BN_Exception ex)
                    {
                    }

                    @Override
                    protected void _onNext(Object o)
                    {
                        BN_Misss_List bean = (BN_Misss_List) o;
                        onMissLoaded(bean);
                    }
                }
                ,false,mLifeCycleEvents);
    }

    private void onMissLoaded(BN_Misss_List misss)
    {
        // The red and blue lists are expected in ball-number order, matching the adapter lists
        // index by index.
        List<BN_Miss> redMisss = misss.getRed();
        List<BN_Miss> blueMisss = misss.getBlue();
        // All five adapters must exist here. refreshRunnable builds the dan-tuo ones before
        // calling loadMissData.
        List<BN_Num> normalRedNums = normalRedAdapter.getBallList();
        List<BN_Num> normalBlueNums = normalBlueAdapter.getBallList();
        List<BN_Num> danTuoRed1Nums = danTuoRedAdapter1.getBallList();
        List<BN_Num> danTuoRed2Nums = danTuoRedAdapter2.getBallList();
        List<BN_Num> danTuoBlueNums = danTuoBlueAdapter.getBallList();
        // Values are copied by position before sorting, because Collections.sort reorders redMisss
        // and blueMisss in place and would break the index pairing.
        applyMissToNums(redMisss, normalRedNums);
        applyMissToNums(blueMisss, normalBlueNums);
        applyMissToNums(redMisss, danTuoRed1Nums);
        applyMissToNums(redMisss, danTuoRed2Nums);
        applyMissToNums(blueMisss, danTuoBlueNums);
        Collections.sort(redMisss);
        Collections.sort(blueMisss);
        // The last element after sorting is taken as the largest count. An empty red or blue list
        // would make get(size - 1) throw.
        int maxRedMiss = redMisss.get(redMisss.size() - 1).getCounts();
        int maxBlueMiss = blueMisss.get(blueMisss.size() - 1).getCounts();
        // Every ball whose miss text equals the maximum is flagged, so ties flag several balls.
        // For example, two red balls both at 12 are both marked.
        markMaxMiss(maxRedMiss, normalRedNums);
        markMaxMiss(maxBlueMiss, normalBlueNums);
        markMaxMiss(maxRedMiss, danTuoRed1Nums);
        markMaxMiss(maxRedMiss, danTuoRed2Nums);
        markMaxMiss(maxBlueMiss, danTuoBlueNums);
        missDataLoaded = true;
    }

    /**
     * Pairs entries by index, so misses must not be longer than nums. Extra balls beyond
     * misses.size() keep their previous miss text.
     */
    protected void applyMissToNums(List<BN_Miss> misses, List<BN_Num> nums)
    {
        for (int i = 0; i < misses.size(); i++)
        {
            BN_Miss miss = misses.get(i);
            BN_Num num = nums.get(i);
            num.setMiss(String.valueOf(miss.getCounts()));
        }
    }

    protected void markMaxMiss(int maxMiss, List<BN_Num> nums)
    {
        for (int i = 0; i < nums.size(); i++)
        {
            BN_Num num = nums.get(i);
            // Compares as strings because applyMissToNums stored the count with String.valueOf.
            // Balls never given a miss value would need getMiss to be non-null for this check.
            if (num.getMiss().equals(String.valueOf(maxMiss)))
            {
                num.setMaxMiss(true);
            }
        }
    }

    /**
     * 恢复上次投注的选球。
     */
    protected void restoreBet(BN_Shuangse_Ball_Bet bet, boolean normalMode)
    {
        // A null bet leaves the current selections and mode untouched.
        if (bet != null)
        {
            List<BN_Num> redBalls = bet.getRedBalls();
            List<BN_Num> danRedBalls = bet.getDantuoRedBalls();
            List<BN_Num> blueBalls = bet.getBlueBalls();
            // In the saved bet, redBalls go to the first dan-tuo red grid and the dantuo red list
            // goes to the second. This mirrors how btn_sure builds the bet, so a round trip keeps
            // each ball in its grid.
            if (!normalMode)
            {
                switchBetMode(false);
                // switchBetMode(false) builds missing adapters, so this return is only reached if
                // construction left any of the three null.
                if (danTuoRedAdapter1 == null || danTuoRedAdapter2 == null || danTuoBlueAdapter == null)
                {
                    return;
                }
                // LotteryBetUtils.markSelectedBalls is given each adapter's own ball list and the
                // saved selection. The adapters are refreshed afterwards so the grids redraw.
                LotteryBetUtils.markSelectedBalls(danTuoRedAdapter1.getBallList(), redBalls);
                LotteryBetUtils.markSelectedBalls(danTuoRedAdapter2.getBallList(), danRedBalls);
                LotteryBetUtils.markSelectedBalls(danTuoBlueAdapter.getBallList(), blueBalls);
                danTuoRedAdapter1.notifyDataSetChanged();
                danTuoRedAdapter2.notifyDataSetChanged();
                danTuoBlueAdapter.notifyDataSetChanged();
            }else{
                switchBetMode(true);
                LotteryBetUtils.markSelectedBalls(normalRedAdapter.getBallList(), redBalls);
                LotteryBetUtils.markSelectedBalls(normalBlueAdapter.getBallList(), blueBalls);
                normalRedAdapter.notifyDataSetChanged();
                normalBlueAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 切换一个球的选中状态。
     */
    protected void toggleBall(AD_LotteryBallRecycle normalRedAdapter, int position)
    {
        // Works for any of the five adapters despite the parameter name. The whole grid is redrawn
        // and the bet summary recomputed after each tap.
        BN_Num num = normalRedAdapter.getBallList().get(position);
        num.setSelected(!num.isSelected());
        normalRedAdapter.notifyDataSetChanged();
        refreshResultView();
    }

    /**
     * Counts directly over the adapter's list. The dan-tuo red click handler uses it to enforce
     * its five-ball limit.
     */
    protected int countSelected(AD_LotteryBallRecycle adapter)
    {
        int count = 0;
        for (BN_Num num : adapter.getBallList())
        {
            if (num.isSelected()) count++;
        }
        return count;
    }

    /**
     * Matches by ball number text rather than object identity, because each grid owns separate
     * BN_Num objects. Only the first selected match is cleared.
     */
    protected void deselectMatching(BN_Num number, AD_LotteryBallRecycle adapter)
    {
        for (int i = 0; i < adapter.getBallList().size(); i++)
        {
            BN_Num num = adapter.getBallList().get(i);
            // Nothing is cleared when number is not selected in the other grid, so toggling off
            // never touches it.
            if (num.isSelected() && num.getBallNum().equals(number.getBallNum()))
            {
                num.setSelected(false);
                adapter.notifyItemChanged(i);
                refreshResultView();
                // Stops at the first match, so the result view is refreshed at most once per call.
                break;
            }
        }
    }

    /**
     * 初始化胆拖模式的两个红球群体和蓝球群体的Adapter。
     */
    protected void initDanTuoAdapters()
    {
        // The first dan-tuo red grid accepts at most five selected balls. A tap on an unselected
        // ball when five are already selected only shows a toast. Deselecting is always allowed.
        danTuoRedAdapter1 = new AD_LotteryBallRecycle(getActivity(), buildBallNums(redBallNums, true),
                new ItemViewClickListener()
                {
                    @Override
                    public void onItemViewClick(View v, int position)
                    {
                        // The count is taken before the toggle. With 5 selected, a tap on a sixth
                        // unselected ball is refused, while a tap on one of the five deselects it.
                        int selected = countSelected(danTuoRedAdapter1);
                        BN_Num number = danTuoRedAdapter1.getBallList().get(position);
                        if (selected >= 5 && !number.isSelected())
                        {
                            ToastUtil.showShortToast(getActivity(), BaseApplication
                                    .getContext().getResources().getString(R.string.ball_hint_2));
                        } else
                        {
                            toggleBall(danTuoRedAdapter1, position);
                            // After the toggle the ball is looked up again. deselectMatching
                            // clears the same number in the other grid only when number is now
                            // selected, so one number cannot sit in both red grids.
                            number = danTuoRedAdapter1.getBallList().get(position);
                            // 同号码在拖码群体中要取消选中。
                            deselectMatching(number, danTuoRedAdapter2);
                        }
                    }
                });
        // The second dan-tuo red grid has no count limit but enforces the same rule: a number
        // selected here is removed from the first grid.
        danTuoRedAdapter2 = new AD_LotteryBallRecycle(getActivity(), buildBallNums(redBallNums, true),
                new ItemViewClickListener()
                {
                    @Override
                    public void onItemViewClick(View v, int position)
                    {

                        toggleBall(danTuoRedAdapter2, position);
                        BN_Num number = danTuoRedAdapter2.getBallList().get(position);
                        // 同号码在胆码群体中要取消选中。
                        deselectMatching(number, danTuoRedAdapter1);
                    }
                });
        // The blue dan-tuo grid toggles freely with no count limit or cross-grid rule.
        danTuoBlueAdapter = new AD_LotteryBallRecycle(getActivity(), buildBallNums(blueBallNums, false),
                new ItemViewClickListener()
                {
                    @Override
                    public void onItemViewClick(View v, int position)
                    {
                        toggleBall(danTuoBlueAdapter, position);
                    }
                });
        // These adapters are attached as soon as they are built, even when the dan-tuo layout is
        // hidden, so switching modes later only changes visibility.
        rv_dan_tuo_red_ball_1.setAdapter(danTuoRedAdapter1);
        rv_dan_tuo_red_ball_2.setAdapter(danTuoRedAdapter2);
        rv_dan_tuo_blue_ball.setAdapter(danTuoBlueAdapter);
    }

    /**
     * Builds a new list of BN_Num, one per entry in nums, marked red or blue and keeping the input
     * order.
     */
    private List<BN_Num> buildBallNums(int[] nums, boolean isRed)
    {
        List<BN_Num> ball = new ArrayList<>();
        for (int i = 0; i < nums.length; i++)
        {
            BN_Num num = new BN_Num();
            num.setRedBall(isRed);
            // The number is stored as text from LotteryBetUtils.padTwoDigits. Other methods
            // compare these strings, so every grid must use the same formatting.
            num.setBallNum(LotteryBetUtils.padTwoDigits(nums[i]));
            ball.add(num);
        }
        return ball;
    }

    /**
     * Besides showing the right layout, this sets normalMode, which computeResult,
     * isSelectionEmpty, clearSelections and the shake handler all read. Selections in the hidden
     * mode are kept.
     */
    protected void switchBetMode(boolean isNormal)
    {
        if (isNormal)
        {
            mHeadViewRelativeLayout.setSelectedId(R.string.normal_bet);
            normalMode = true;
            ll_normal_ball.setVisibility(View.VISIBLE);
            ll_dan_tuo_ball.setVisibility(View.GONE);
            mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.shuangse_ball) + "-"+
                    getResources().getString(R.string.normal_bet));
            // The stored value is what onCreateView reads next time the screen opens without a
            // bet.
            appSharedPreferences.put("SHUANG_SE_BALL_TYPE", "SHUANG_SE_BALL_TYPE_NORMAL");
        } else
        {
            mHeadViewRelativeLayout.setSelectedId(R.string.dan_tuo_bet);
            normalMode = false;
            // Builds the dan-tuo adapters on first switch. Later calls reuse them, so the
            // selections made earlier survive mode changes.
            if (danTuoRedAdapter1 == null)
            {
                initDanTuoAdapters();
            }
            ll_normal_ball.setVisibility(View.GONE);
            ll_dan_tuo_ball.setVisibility(View.VISIBLE);
            mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.shuangse_ball) + "-"+
                    getResources().getString(R.string.dan_tuo_bet));
            appSharedPreferences.put("SHUANG_SE_BALL_TYPE", "SHUANG_SE_BALL_TYPE_DANTUO");
        }
    }

    /**
     * resFrom is the string resource id of the header entry chosen, matching the ids stored as
     * strings in initViews.
     */
    @Override
    public void onMessageForward(int resFrom)
    {
        super.onMessageForward(resFrom);
        // Switching modes is followed by refreshResultView, because the count and amount are
        // computed only from the grids of the current mode.
        switch (resFrom)
        {
            case R.string.prize_history:
                Bundle bundle = FG_NumLotteryListPrize.buildArguments(lotteryId);
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryListPrize
                        .class.getName(), getResources().getString(R.string.prize_detail), bundle);
                startActivity(intent);
                break;
            case R.string.normal_bet:
                switchBetMode(true);
                refreshResultView();
                break;
            case R.string.dan_tuo_bet:
                switchBetMode(false);
                refreshResultView();
                break;
            // Both the display and hide entries call the same toggle. toggleMissDisplay swaps the
            // menu label so the entry always offers the opposite action.
            case R.string.display_miss:
                toggleMissDisplay();
                break;
            case R.string.hide_miss:
                toggleMissDisplay();
                break;
            case R.string.play_rule:
            {
                String url = UrlConstants.H5_BASE_URL +UrlConstants.PLAY_RULE_PATH+"38";
                H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.play_rule),
                        2023, true);
            }
            break;
            case R.string.trend_chart:
            {
                String url = UrlConstants.H5_BASE_URL +"zst/ssq/index.html#play=0";
                H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.shuangse_ball),
                        2023, true);
            }

            default:
                break;
        }
    }

    /**
     * If miss data is not loaded yet, nothing toggles. A toast is shown and a fresh load starts,
     * so the user has to choose the entry again once data arrives.
     */
    protected void toggleMissDisplay()
    {
        if (missDataLoaded)
        {
            if (!missDataShown)
            {
                // Index 1 is the display_miss entry added in initViews. Its label is swapped to
                // hide_miss while misses are shown, and back again when they are hidden.
                String hideMiss = String.valueOf(R.string.hide_miss);
                mHeadViewRelativeLayout.getMenuDonwItems().remove(1);
                mHeadViewRelativeLayout.getMenuDonwItems().add(1,hideMiss);
            } else {
                String displayMiss = String.valueOf(R.string.display_miss);
                mHeadViewRelativeLayout.getMenuDonwItems().remove(1);
                mHeadViewRelativeLayout.getMenuDonwItems().add(1, displayMiss);
            }
            missDataShown = !missDataShown;
            // All five adapters are read here. missDataLoaded can only be true after onMissLoaded,
            // which already required all of them.
            List<BN_Num> normalBlueNums = normalBlueAdapter.getBallList();
            List<BN_Num> normalRedNums = normalRedAdapter.getBallList();
            List<BN_Num> danTuoBlueNums = danTuoBlueAdapter.getBallList();
            List<BN_Num> danTuoRed1Nums = danTuoRedAdapter1.getBallList();
            List<BN_Num> danTuoRed2Nums = danTuoRedAdapter2.getBallList();
            setShowMiss(normalRedNums, missDataShown);
            setShowMiss(normalBlueNums, missDataShown);
            setShowMiss(danTuoRed1Nums, missDataShown);
            setShowMiss(danTuoRed2Nums, missDataShown);
            setShowMiss(danTuoBlueNums, missDataShown);
            normalRedAdapter.notifyDataSetChanged();
            normalBlueAdapter.notifyDataSetChanged();
            danTuoRedAdapter1.notifyDataSetChanged();
            danTuoRedAdapter2.notifyDataSetChanged();
            danTuoBlueAdapter.notifyDataSetChanged();
        } else
        {
            ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.fetching_miss_data));
            loadMissData();
        }
    }

    protected void setShowMiss(List<BN_Num> nums, boolean isShow)
    {
        for (BN_Num num : nums)
        {
            num.setShowMiss(isShow);
        }
    }

    /**
     * One handler for the four views bound through ButterKnife, dispatched by view id.
     */
    @OnClick({R.id.tv_prize_histroy, R.id.ll_clean, R.id.btn_sure,R.id.tv_less_lottery_hint})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Errors from the history request are shown as a toast with the error description.
            // Success opens the history dialog via onPrizeLoaded.
            case R.id.tv_prize_histroy:
                // 获取历史开奖号码
                HttpRequests.loadPrizeNumbers(getActivity(),
                        lotteryId, new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onError(BN_Exception ex) {
                                ToastUtil.showShortToast(
                                        getActivity(), ex.getErrorDesc());

                            }

                            @Override
                            protected void _onNext(Object o) {
                                List<BN_Prize_Num> items = (List<BN_Prize_Num>) o;
                                onPrizeLoaded(items);
                            }
                        }, false, mLifeCycleEvents);
                break;
            // Clears only the grids of the current mode. Selections in the hidden mode stay.
            case R.id.ll_clean:
                clearSelections(normalMode);
                break;
            case R.id.btn_sure:
                // A null result means the selection does not form a complete bet. An empty
                // selection gets a random pick instead of an error.
                BN_LotteryResult result = computeResult();
                if (result == null)
                {
                    if (isSelectionEmpty())
                    {
                        randomPick();
                    } else
                    {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.less_one_num));
                    }
                } else
                // 可以下注
                {
                    // Amounts above 20000 are refused with the max_buy_money toast, so exactly
                    // 20000 still goes through.
                    if (result.getAccountMoney() > 20000)
                    {
                        ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.max_buy_money));
                    } else
                    {
                        // The bet stores copies of the selected balls from the current mode's
                        // grids. For dan-tuo, grid 1 goes to redBalls and grid 2 to
                        // dantuoRedBalls, matching restoreBet.
                        final BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
                        // Keeping the original bet's position lets the receiver of a modify event
                        // know which saved bet this one replaces.
                        if (betBean != null)
                        {
                            bet.setPosition(betBean.getPosition());
                        }
                        if (normalMode)
                        {
                            bet.setRedBalls(LotteryBetUtils.copySelectedBalls(normalRedAdapter.getBallList()));
                            bet.setBlueBalls(LotteryBetUtils.copySelectedBalls(normalBlueAdapter.getBallList()));
                        } else
                        {
                            bet.setRedBalls(LotteryBetUtils.copySelectedBalls(danTuoRedAdapter1.getBallList()));
                            bet.setDantuoRedBalls(LotteryBetUtils.copySelectedBalls(danTuoRedAdapter2.getBallList()));
                            bet.setBlueBalls(LotteryBetUtils.copySelectedBalls(danTuoBlueAdapter.getBallList()));
                        }
                        // For the two continue cases the bet goes back over EventBus with the
                        // matching task id and this screen closes. It does not open a confirmation
                        // page.
                        if (fromPage == FROM_CONTINUE_ADD)
                        {
                            new Thread(new Runnable() {
                                @Override
                                public void run()
                                {
                                    ET_LotteryBetSpecialLogic event = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic
                                            .TASKID_CONTINUE_ADD);
                                    event.ball_bet = bet;
                                    EventBus.getDefault().post(event);
                                    finishActivity();
                                }
                            }).start();
                        } else if (fromPage == FROM_CONTINUE_MODIFY)
                        {
                            new Thread(new Runnable() {
                                @Override
                                public void run()
                                {
                                    ET_LotteryBetSpecialLogic event = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic
                                            .TASKID_CONTINUE_MODIFY);
                                    event.ball_bet = bet;
                                    EventBus.getDefault().post(event);
                                    finishActivity();
                                }
                            }).start();
                        } else
                        {
                            // In the default flow the bet is handed to
                            // FG_LotteryNumberConfirmOrder, and this screen is finished so going
                            // back skips it.
                            Bundle args = FG_LotteryNumberConfirmOrder.createBetArgs(bet, lotteryId);
                            Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                                    FG_LotteryNumberConfirmOrder.class.getName(), "", args);
                            startActivity(intent);
                            finishActivity();
                        }
                    }
                }
                break;
                // Tapping the hint that shows when the selection is incomplete fills a random
                // normal bet.
                case R.id.tv_less_lottery_hint:
                    randomPick();
                    break;
            default:
                break;
        }
    }
    /**
     * Changes only the selected flags; miss values and max-miss marks stay.
     */
    protected void clearSelections(boolean isNormal)
    {
        if (isNormal)
        {
            List<BN_Num> normalBlueNums = normalBlueAdapter.getBallList();
            List<BN_Num> normalRedNums = normalRedAdapter.getBallList();
            for (BN_Num num : normalBlueNums)
            {
                num.setSelected(false);
            }
            for (BN_Num num : normalRedNums)
            {
                num.setSelected(false);
            }
            normalBlueAdapter.notifyDataSetChanged();
            normalRedAdapter.notifyDataSetChanged();
        } else
        {
            List<BN_Num> danTuoBlueNums = danTuoBlueAdapter.getBallList();
            List<BN_Num> danTuoRed1Nums = danTuoRedAdapter1.getBallList();
            List<BN_Num> danTuoRed2Nums = danTuoRedAdapter2.getBallList();
            for (BN_Num num : danTuoBlueNums)
            {
                num.setSelected(false);
            }
            for (BN_Num num : danTuoRed1Nums)
            {
                num.setSelected(false);
            }
            for (BN_Num num : danTuoRed2Nums)
            {
                num.setSelected(false);
            }
            danTuoBlueAdapter.notifyDataSetChanged();
            danTuoRedAdapter1.notifyDataSetChanged();
            danTuoRedAdapter2.notifyDataSetChanged();
        }
        // The summary is refreshed once, after all grids are cleared.
        refreshResultView();
    }
    /**
     * Readings come in m/s². Values above 17 on any single axis count as a shake.
     */
    @Override
    public void onSensorChanged(SensorEvent event)
    {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
        {
            float[] values = event.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];
            if ((Math.abs(x) > 17 || Math.abs(y) > 17 || Math.abs(z) > 17))
            {
                // Shakes act only in normal mode. In dan-tuo mode a shake does nothing, though
                // randomPick itself would switch to normal mode.
                if (!shakeCoolingDown && normalMode)
                {
                    shakeCoolingDown = true;
                    randomPick();
                    vibrator.vibrate(300);
                    // Releases the cooldown after 1000 ms, so a continuous shake produces at most
                    // about one pick per second.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run()
                        {
                            shakeCoolingDown = false;
                        }
                    }, 1000);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    /**
     * Always produces a normal-mode bet: it switches to normal mode, clears its grids, then
     * selects the drawn numbers. Dan-tuo selections are left as they were.
     */
    private void randomPick()
    {
        // Six red numbers are requested from 1 to 33 and one blue from 1 to 16. randomPick uses
        // each value as a 1-based ball number.
        final int[] red = LotteryBetUtils.randomDistinctNumbers(1, 33, 6);
        final int[] blue = LotteryBetUtils.randomDistinctNumbers(1, 16, 1);
        // The grid changes are posted to the UI thread, which lets this method be called from the
        // sensor callback as well as from click handlers.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                switchBetMode(true);
                clearSelections(normalMode);
                List<BN_Num> normalRedNums = normalRedAdapter.getBallList();
                List<BN_Num> normalBlueNums = normalBlueAdapter.getBallList();
                for (int i = 0; i < red.length; i++)
                {
                    int number = red[i];
                    // Because ball lists keep ascending order, number n sits at index n-1. A draw
                    // of 7 selects the ball at index 6, whose text is "07".
                    BN_Num ballnum = normalRedNums.get(number - 1);
                    ballnum.setSelected(true);
                }
                for (int i = 0; i < blue.length; i++)
                {
                    int number = blue[i];
                    BN_Num ballnum = normalBlueNums.get(number - 1);
                    ballnum.setSelected(true);
                }
                normalRedAdapter.notifyDataSetChanged();
                normalBlueAdapter.notifyDataSetChanged();
                refreshResultView();
            }
        });
    }

    /**
     * Sums selected balls over the current mode's grids only. An empty normal grid reports true
     * even if dan-tuo grids hold balls.
     */
    protected boolean isSelectionEmpty()
    {
        boolean result = true;
        if (normalMode)
        {
            int selected = LotteryBetUtils.countSelected(normalRedAdapter.getBallList())
                    + LotteryBetUtils.countSelected(normalBlueAdapter.getBallList());
            result = (selected == 0);
        } else
        {
            int selected = LotteryBetUtils.countSelected(danTuoRedAdapter1.getBallList())
                    + LotteryBetUtils.countSelected(danTuoRedAdapter2.getBallList())
                    + LotteryBetUtils.countSelected(danTuoBlueAdapter.getBallList());
            result = (selected == 0);
        }
        return result;
    }

    /**
     * Counts of selected balls per grid go to LotteryBetUtils. A null return is treated by callers
     * as an incomplete bet.
     */
    protected BN_LotteryResult computeResult()
    {
        return normalMode ? LotteryBetUtils.calcSixPlusOneResult(
                LotteryBetUtils.countSelected(normalRedAdapter.getBallList()),
                LotteryBetUtils.countSelected(normalBlueAdapter.getBallList()), 2) :
                LotteryBetUtils.calcDanTuoResult(LotteryBetUtils.countSelected(danTuoRedAdapter1.getBallList()),
                LotteryBetUtils.countSelected(danTuoRedAdapter2.getBallList()),
                LotteryBetUtils.countSelected(danTuoBlueAdapter.getBallList()), 2);
    }

    /**
     * A null result hides the count and price rows and shows the prompt. Otherwise the prompt is
     * hidden and the count and two-decimal amount are shown.
     */
    protected void refreshResultView()
    {
        BN_LotteryResult result = computeResult();
        if (result == null)
        {
            tv_less_lottery_hint.setVisibility(View.VISIBLE);
            ll_lottery_price.setVisibility(View.GONE);
            ll_lottery_num.setVisibility(View.GONE);
        } else
        {
            tv_less_lottery_hint.setVisibility(View.GONE);
            ll_lottery_price.setVisibility(View.VISIBLE);
            ll_lottery_num.setVisibility(View.VISIBLE);
            tv_lottery_num.setText(String.valueOf(result.getCount()));
            tv_lottery_price.setText(DecimalUtils.formatTwoDecimals(result.getAccountMoney()));
        }
    }

    /**
     * Wraps the fetched history list in a BN_WinSerial and shows it as a dialog through the child
     * fragment manager.
     */
    private void onPrizeLoaded(List<BN_Prize_Num> items)
    {
        FG_HistoryPrizeDialog fg = new FG_HistoryPrizeDialog();
        BN_WinSerial bean = new BN_WinSerial();
        bean.setResults(items);
        fg.setArguments(FG_HistoryPrizeDialog.createArgs(lotteryId, bean));
        fg.show(getChildFragmentManager(), "FG_HistoryPrizeDialog");
    }

    @Override
    public void onImageEvent()
    {
        super.onImageEvent();

        // Boot types 7 and 0 open the banner link in an in-app H5 page titled with the banner
        // title. Every other type is passed to PushJumper.jumpFromBanner.
        if(homeBanner.getBootType()==7 || homeBanner.getBootType()==0)
        {
            H5_PageForward.h5ForwardToH5Page(getActivity(), homeBanner.getLink(), homeBanner.getTitle(),
                    2023, true);
        }
        else
        {
            PushJumper.jumpFromBanner(getActivity(), homeBanner);
        }
    }
}
