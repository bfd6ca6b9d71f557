/*
 * Lets a user pick digits for a three-digit numeric lottery on three ten-ball grids, price the
 * pick, and send it on to order confirmation or back to an order list. onCreateView reads the
 * arguments, builds the views and starts network loads for the banner, the sale period and the
 * per-digit miss data. Every ball tap, clear, random pick or play-type switch ends in
 * refreshResult, which recomputes bet count, price and prize hint from the selected flags held in
 * the three adapters' ball lists. switchPlayType clears selections and reapplies miss data, so it
 * must run after the adapters exist. A shake on the accelerometer, guarded by shakeLocked,
 * triggers the same random pick as the hint button.
 */
package com.garrarel.lottery.activity.lottery;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_GarrarelBase;
import com.garrarel.lottery.activity.lottery.adapter.AD_LotteryBallRecycle;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Fucai_3D_ConfirmOrder;
import com.garrarel.lottery.activity.prize.FG_NumLotteryListPrize;
import com.garrarel.lottery.activity.trendchart.FG_Fucai_3D_TrendChart;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api2.NetworkApi;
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
 * Fragment for the pick screen; it also listens for accelerometer events so a strong shake can
 * trigger a random pick.
 */
public class FG_Fucai_3D extends FG_GarrarelBase implements SensorEventListener {
    /**
     * Play type 0 uses all three grids, one per digit position; play type 1, the zu_xuan_3 mode,
     * has no named constant and is written as the literal 1 throughout.
     */
    public static final int PLAY_TYPE_ZHI_XUAN = 0;// 直选
    /**
     * Play type 2 uses only the first grid and picks three balls when random picking.
     */
    public static final int PLAY_TYPE_ZU_XUAN_6 = 2;// 组选6
    public static final int PLAY_TYPE_OTHER = 3;
    /**
     * Read from the "lotteryId" argument and sent with every request and with the order, prize and
     * trend screens opened from here.
     */
    protected int lotteryId;
    /**
     * Shows the period name and buy-end time once the sale-period request returns.
     */
    @BindView(R.id.tv_lottery_num_and_time)
    TextView tv_lottery_num_and_time;
    @BindView(R.id.tv_red_normal_hint)
    TextView tv_red_normal_hint;
    @BindView(R.id.rv_3d_1)
    RecyclerView rv3d1;
    @BindView(R.id.rv_3d_2)
    RecyclerView rv3d2;
    @BindView(R.id.rv_3d_3)
    RecyclerView rv3d3;
    /**
     * Shown instead of the count and price rows while buildResult returns null; tapping it runs
     * randomPick.
     */
    @BindView(R.id.tv_less_lottery_hint)
    TextView tv_less_lottery_hint;
    @BindView(R.id.ll_clean)
    LinearLayout ll_clean;
    @BindView(R.id.ll_random)
    LinearLayout llRandom;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    /**
     * Container of the second grid; hidden for play types 1 and 2, which use only the first grid.
     */
    @BindView(R.id.ll_3d_2)
    LinearLayout ll_3d_2;
    @BindView(R.id.ll_3d_3)
    LinearLayout ll_3d_3;
    /**
     * Miss header labels; shown or hidden together with the showMiss flag.
     */
    @BindView(R.id.tv_miss_title_1)
    TextView tv_miss_title_1;
    @BindView(R.id.tv_miss_title_2)
    TextView tv_miss_title_2;
    @BindView(R.id.tv_miss_title_3)
    TextView tv_miss_title_3;
    /**
     * Each adapter owns its list of ten BN_Num balls, and the selected, miss and max-miss flags on
     * those balls are the state the rest of the fragment reads and writes.
     */
    AD_LotteryBallRecycle ballAdapter1;
    AD_LotteryBallRecycle ballAdapter2;
    AD_LotteryBallRecycle ballAdapter3;
    @BindView(R.id.iv_selected_num_1)
    TextView iv_selected_num_1;
    @BindView(R.id.iv_selected_num_2)
    TextView iv_selected_num_2;
    @BindView(R.id.iv_selected_num_3)
    TextView iv_selected_num_3;
    @BindView(R.id.ll_lottery_price)
    LinearLayout ll_lottery_price;
    @BindView(R.id.ll_lottery_num)
    LinearLayout ll_lottery_num;
    @BindView(R.id.tv_lottery_price)
    TextView tv_lottery_price;
    @BindView(R.id.tv_lottery_num)
    TextView tv_lottery_num;
    @BindView(R.id.tv_prize_money_hint)
    TextView tv_prize_money_hint;
    @BindView(R.id.view_line_prize_hint)
    View view_line_prize_hint;
    @BindView(R.id.tv_prize_histroy)
    TextView tv_prize_histroy;
    /**
     * Stopped in onPause so it does not keep flipping while the screen is not visible.
     */
    @BindView(R.id.vf_prize)
    ViewFlipper vf_prize;
    @BindView(R.id.ll_prize_poll)
    LinearLayout ll_prize_poll;
    /**
     * Set from the sale-period response.
     */
    protected String baseName;
    /**
     * A missing "fromPage" argument reads as 0, which takes the normal path to order confirmation
     * when the bet is confirmed.
     */
    protected int fromPage;// 2代表从继续加注列表进入，3代表从修改订单列表进入
    /**
     * Only the position of this bet is copied into the new bet on confirm; its play type and
     * numbers are shown once at start by showBet.
     */
    protected BN_Shuangse_Ball_Bet ballBet; // 用来处理选号传递，主要为了保存之前的选号
    /**
     * Fetched again in each onResume, where this fragment registers as listener.
     */
    SensorManager sensorManager;
    Sensor sensor;
    Vibrator vibrator;
    protected int playType = PLAY_TYPE_ZHI_XUAN;
    /**
     * The ten digits 0 to 9 used to build each of the three grids.
     */
    protected int[] ballNumbers = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9,};
    /**
     * Set on a detected shake and cleared by a delayed task one second later, so one shake
     * produces one random pick.
     */
    boolean shakeLocked;
    /**
     * Kept from the news response so onImageEvent can open the banner's target.
     */
    protected BN_HomeBanner banner;
    /**
     * Prepended with a dash to the selected play-type name in the header title, e.g.
     * "<notification_hint_4>-<zhi_xuan>".
     */
    protected String menuPrefix;
    /**
     * Latest miss response; switchPlayType reapplies it because the first grid shows different
     * miss data for play type 0 than for types 1 and 2.
     */
    protected BN_Misss_List missList;
    /**
     * Becomes true only after a miss response arrives; until then toggleMiss shows a toast and
     * requests the data again.
     */
    protected boolean missLoaded = false;
    /**
     * Whether miss counts are displayed; flipped only by toggleMiss and pushed to every ball by
     * setAllShowMiss.
     */
    protected boolean showMiss = false;

    /**
     * Builds arguments with only the lottery id, so onCreateView restores the play type from
     * preferences and fromPage reads as 0.
     */
    public static Bundle newArguments(int lotteryId) {
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        return args;
    }

    /**
     * Adds a "nid" string next to the lottery id in the argument bundle.
     */
    public static Bundle newArguments(int lotteryId, String nid) {
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        args.putString("nid", nid);
        return args;
    }

    /**
     * fromPage 2 and 3 make the confirm button post an event and close the screen instead of
     * opening order confirmation.
     */
    public static Bundle newArguments(int lotteryId, int fromPage) {
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        args.putInt("fromPage", fromPage);
        return args;
    }

    /**
     * With a previous bet, onCreateView takes the play type from that bet and initViews marks its
     * numbers on the grids.
     */
    public static Bundle newArguments(int lotteryId, int fromPage, BN_Shuangse_Ball_Bet ball_bet) {
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        args.putInt("fromPage", fromPage);
        args.putSerializable("ball_bet", ball_bet);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved here, before onCreateView, because switchPlayType builds the header title from
        // it.
        menuPrefix = getResources().getString(R.string.notification_hint_4) + "-";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads arguments before the layout is bound so playType is already set when initViews
        // calls switchPlayType.
        super.onCreateView(inflater, container, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            lotteryId = args.getInt("lotteryId");
            fromPage = args.getInt("fromPage");
            ballBet = (BN_Shuangse_Ball_Bet) args.getSerializable("ball_bet");
            if (ballBet != null) {
                // A passed bet wins over the saved preference so the grids match the numbers being
                // edited.
                playType = ballBet.getFucai_3D_type();
            } else {
                loadPlayType();
            }
        }
        // Views must be bound before initViews, which touches the bound fields directly.
        View view = addChildView(bindView(R.layout.fg_fucai_3d, container), "");
        initViews();
        // Network loads start only after initViews because their callbacks write to the bound
        // views and adapters.
        loadLotteryInfo();
        return view;
    }

    protected void loadPlayType() {
        // Restores the last play type chosen on this screen, defaulting to 0 on first use.
        playType = appSharedPreferences.getInt("FUCAI_3D_TYPE", 0);
    }

    protected void savePlayType(int playType) {
        // Called from every switchPlayType, so the preference always holds the mode last shown.
        appSharedPreferences.put("FUCAI_3D_TYPE", Integer.valueOf(playType));
    }

    private void loadLotteryInfo() {
        // The banner request keyed by the lottery id supplies the optional header image and its
        // click target.
        NetworkApi.fetchNewsByKey(getActivity(), String.valueOf(lotteryId), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                handleBanner((BN_HomeBanner) o);
            }

            protected void handleBanner(BN_HomeBanner banner) {
                FG_Fucai_3D.this.banner = banner;
                // The header image button is shown only when the banner has a cover, so
                // onImageEvent is reachable only in that case.
                if (!TextUtils.isEmpty(banner.getCover())) {
                    mHeadViewRelativeLayout.showImageButton();
                    ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), banner.getCover(),
                            mHeadViewRelativeLayout.getIv_image_btn(), 0);
                }
            }

            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);
        // The sale-period request fills the period line, runs the stop-sale check and then starts
        // the miss-data load.
        HttpRequests.loadSalePeriod(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                handleLotteryTime((BN_LotteryTime) o);
            }

            protected void handleLotteryTime(BN_LotteryTime lotteryTime) {
                String name = lotteryTime.getName();
                String buyEndTime = lotteryTime.getBuyEndTime();
                String openTime = lotteryTime.getOpenTime();
                tv_lottery_num_and_time.setText(name + "  " + buyEndTime);
                baseName = lotteryTime.getBaseName();
                // 首先检测一下是否已经到封锁时间
                Date now = DateUtils.formatSimpleDate(lotteryTime.getNowTime(), DateUtils.slashDateTimePattern);
                Date preBaseEndTime = DateUtils.formatSimpleDate(lotteryTime.getPreBaseEndTime(), DateUtils.slashDateTimePattern);
                String preBaseEndTimeDate = DateUtils.formatDateWithPattern(preBaseEndTime, DateUtils.slashDatePattern);
                // Builds 20:00 on the calendar day of the previous period's end by formatting that
                // day into the hour_20_str resource.
                Date eightEnd = DateUtils.formatSimpleDate(getResources().getString(R.string.hour_20_str, preBaseEndTimeDate),
                        DateUtils.slashDateTimePattern);
                // 上期截止之后、当天20点之前停售
                if (now.getTime() - preBaseEndTime.getTime() > 0 && eightEnd.getTime() - now.getTime() > 0) {
                    ToastUtil.showLongToastRes(getActivity(), R.string.current_sale_stop);
                }

                // Miss data is requested only after a successful sale-period response; an error
                // there leaves missLoaded false until the user asks to show misses.
                loadMissData();
            }

            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * add listener for shake; register sensor
     */
    @Override
    public void onResume() {
        // The listener is registered again in every onResume and removed in onPause.
        super.onResume();
        // sensor start;
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // Either the sensor service or the accelerometer can be absent, and in both cases no
        // listener is registered and shaking does nothing.
        if (sensorManager != null) {// 取得加速度感应器
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                // 注册加速度侦听器
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    /**
     * Stops shake handling, any running vibration and the prize flipper while the fragment is
     * paused.
     */
    @Override
    public void onPause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (vibrator != null)
            vibrator.cancel();
        if (vf_prize != null)
            vf_prize.stopFlipping();
        super.onPause();
    }

    /**
     * Six columns in a vertical staggered grid, so each ten-ball grid shows as a row of six and a
     * row of four.
     */
    protected void setupGrid(RecyclerView recyclerView) {
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(6,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Builds the hint, header menus and grids, then applies the current play type and any passed
     * bet and computes the first totals.
     */
    private void initViews() {
    	  // One rounded background drawable in color_12 with radius 10 is shared by all three miss
    	  // header labels.
    	  GradientDrawable bgGradientDrawable = ShapeHelper.createRoundedDrawable(getActivity(),
                  ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_12),getResources().getColor(R.color.color_12), 0,10);
          	tv_miss_title_1.setBackgroundDrawable(bgGradientDrawable);
          	tv_miss_title_2.setBackgroundDrawable(bgGradientDrawable);
          	tv_miss_title_3.setBackgroundDrawable(bgGradientDrawable);
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        String str_hint = getResources().getString(R.string.fucai_hint_1);
        SpannableStringBuilder style = new SpannableStringBuilder(str_hint);
        // Colors four characters ending just before the last character of the hint; for a
        // 20-character hint that is indexes 15 to 18.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), str_hint.length() - 5,
                str_hint.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_red_normal_hint.setText(style);

        // headview
        mHeadViewRelativeLayout.setMoreItemVisible(View.VISIBLE);

        // Menu entries hold resource ids as strings, and onMessageForward receives the same ids
        // back when an entry is chosen.
        List<String> slideDownItems = new ArrayList<String>();
        slideDownItems.add(String.valueOf(R.string.zhi_xuan));
        slideDownItems.add(String.valueOf(R.string.zu_xuan_3));
        slideDownItems.add(String.valueOf(R.string.zu_xuan_6));
        mHeadViewRelativeLayout.setSlideDownItems(slideDownItems);

        // display_miss must stay at index 1, because toggleMiss swaps that entry between
        // display_miss and hide_miss by position.
        List<String> moreDownItems = new ArrayList<>();
        moreDownItems.add(String.valueOf(R.string.prize_history));
        moreDownItems.add(String.valueOf(R.string.display_miss));
        // The trend chart entry is added only when selfApp() is true; otherwise play_rule moves up
        // to index 2.
        if (selfApp()) {
            moreDownItems.add(String.valueOf(R.string.trend_chart));
        }
        moreDownItems.add(String.valueOf(R.string.play_rule));
        mHeadViewRelativeLayout.setMenuDonwItems(moreDownItems);
        // add recyclerviews grid
        setupGrid(rv3d1);
        setupGrid(rv3d2);
        setupGrid(rv3d3);
        // ball adapters
        ballAdapter1 = new AD_LotteryBallRecycle(getActivity(), buildBalls(ballNumbers, true), new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View itemView, int position) {
                toggleBall(ballAdapter1, position);
            }
        });

        ballAdapter2 = new AD_LotteryBallRecycle(getActivity(), buildBalls(ballNumbers, true), new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View itemView, int position) {
                toggleBall(ballAdapter2, position);
            }
        });

        ballAdapter3 = new AD_LotteryBallRecycle(getActivity(), buildBalls(ballNumbers, true), new ItemViewClickListener() {
            @Override
            public void onItemViewClick(View itemView, int position) {
                toggleBall(ballAdapter3, position);
            }
        });

        rv3d1.setAdapter(ballAdapter1);
        rv3d2.setAdapter(ballAdapter2);
        rv3d3.setAdapter(ballAdapter3);

        // Clears any selection and sets the hints and visible grids for the restored play type
        // before a passed bet is marked.
        switchPlayType(playType);// 初始化
        // Marks the passed bet's numbers after the adapters exist; with no passed bet this does
        // nothing.
        showBet(ballBet, playType);
        // Computes totals for whatever is now selected, which sets the hint row and prize hint on
        // first display.
        refreshResult();
        showLotteryHint();
    }

    /**
     * Marks the numbers of a previous bet on the grids that the given play type uses.
     */
    protected void showBet(BN_Shuangse_Ball_Bet ball_bet, int playType) {
        if (ball_bet != null) {
            // 存储各个选号
            List<BN_Num> firstNum = ball_bet.getFucai_3D_1();
            List<BN_Num> secondNum = ball_bet.getFucai_3D_2();
            List<BN_Num> thirdNum = ball_bet.getFucai_3D_3();
            // Called again here because it clears all grids, so only the bet's numbers remain
            // selected after marking.
            switchPlayType(playType);
            // 更新列表界面
            if (playType == PLAY_TYPE_ZHI_XUAN) {
                // The three adapters are null-checked only for play type 0; types 1 and 2 use
                // ballAdapter1 directly.
                if (ballAdapter1 != null && ballAdapter2 != null && ballAdapter3 != null) {
                    LotteryBetUtils.markSelectedBalls(ballAdapter1.getBallList(), firstNum);
                    LotteryBetUtils.markSelectedBalls(ballAdapter2.getBallList(), secondNum);
                    LotteryBetUtils.markSelectedBalls(ballAdapter3.getBallList(), thirdNum);
                    ballAdapter1.notifyDataSetChanged();
                    ballAdapter2.notifyDataSetChanged();
                    ballAdapter3.notifyDataSetChanged();
                }
            } else if (playType == 1) {
                LotteryBetUtils.markSelectedBalls(ballAdapter1.getBallList(), firstNum);
                ballAdapter1.notifyDataSetChanged();
            } else if (playType == PLAY_TYPE_ZU_XUAN_6) {
                LotteryBetUtils.markSelectedBalls(ballAdapter1.getBallList(), firstNum);
                ballAdapter1.notifyDataSetChanged();
            }
        }
    }

    /**
     * Flips one ball with no limit on how many are selected per grid; the count and price are then
     * recomputed from all selected balls.
     */
    protected void toggleBall(AD_LotteryBallRecycle adapter, int position) {
        List<BN_Num> ballList = adapter.getBallList();
        BN_Num ball = ballList.get(position);
        ball.setSelected(!ball.isSelected());
        adapter.notifyDataSetChanged();
        refreshResult();
    }

    /**
     * Creates one BN_Num per entry with the digit as its text; every grid here is built with the
     * red flag set.
     */
    private List<BN_Num> buildBalls(int[] ballNumbers, boolean isRed) {
        List<BN_Num> ballList = new ArrayList<BN_Num>();
        for (int i = 0; i < ballNumbers.length; i++) {
            BN_Num num = new BN_Num();
            num.setRedBall(isRed);
            num.setBallNum(String.valueOf(ballNumbers[i]));
            ballList.add(num);
        }
        return ballList;
    }

    /**
     * Switches the visible mode: selections are cleared and the new type is saved before labels,
     * hint and grid visibility change.
     */
    protected void switchPlayType(int type) {
        // Runs first so no selection from the previous mode is carried into the new one; it needs
        // all three adapters to exist.
        clearSelection();
        savePlayType(type);// 保存选择的玩法
        // A type other than 0, 1 or 2 is still saved but leaves playType and the views unchanged.
        if (type == 0) {
            String str_hint = getResources().getString(R.string.fucai_hint_1);
            SpannableStringBuilder style = new SpannableStringBuilder(str_hint);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), str_hint.length() - 5,
                    str_hint.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_red_normal_hint.setText(style);
            mHeadViewRelativeLayout.setSelectedId(R.string.zhi_xuan);
            playType = PLAY_TYPE_ZHI_XUAN;
            updateSelectedLabels();
            ll_3d_2.setVisibility(View.VISIBLE);
            ll_3d_3.setVisibility(View.VISIBLE);
            mHeadViewRelativeLayout.setTv_slide_down(
                    menuPrefix + getResources().getString(R.string.zhi_xuan));
        } else if (type == 1) {
            String str_hint = getResources().getString(R.string.fucai_hint_2);
            SpannableStringBuilder style = new SpannableStringBuilder(str_hint);
            // For types 1 and 2 the colored part is three characters ending just before the last
            // character of the hint.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), str_hint.length() - 4,
                    str_hint.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_red_normal_hint.setText(style);
            mHeadViewRelativeLayout.setSelectedId(R.string.zu_xuan_3);
            playType = 1;
            updateSelectedLabels();
            // Grids two and three are hidden but keep their adapters, which clearSelection has
            // already emptied.
            ll_3d_2.setVisibility(View.GONE);
            ll_3d_3.setVisibility(View.GONE);
            mHeadViewRelativeLayout
                    .setTv_slide_down(menuPrefix + getResources().getString(R.string.zu_xuan_3));
        } else if (type == 2) {
            String str_hint = getResources().getString(R.string.fucai_hint_3);
            SpannableStringBuilder style = new SpannableStringBuilder(str_hint);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), str_hint.length() - 4,
                    str_hint.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_red_normal_hint.setText(style);
            mHeadViewRelativeLayout.setSelectedId(R.string.zu_xuan_6);
            playType = PLAY_TYPE_ZU_XUAN_6;
            updateSelectedLabels();
            ll_3d_2.setVisibility(View.GONE);
            ll_3d_3.setVisibility(View.GONE);
            mHeadViewRelativeLayout
                    .setTv_slide_down(menuPrefix + getResources().getString(R.string.zu_xuan_6));
        }

        // Reapplies miss counts for the new mode, because type 0 fills three grids from one list
        // while types 1 and 2 fill the first grid from another.
        if (missList != null) {
            applyMissData(missList);
            if (ballAdapter1 != null) {
                setAllShowMiss(ballAdapter1.getBallList(), showMiss);
                ballAdapter1.notifyDataSetChanged();
            }
            if (ballAdapter2 != null) {
                setAllShowMiss(ballAdapter2.getBallList(), showMiss);
                ballAdapter2.notifyDataSetChanged();
            }
            if (ballAdapter3 != null) {
                setAllShowMiss(ballAdapter3.getBallList(), showMiss);
                ballAdapter3.notifyDataSetChanged();
            }
        }
        // Keeps the miss headers in step with showMiss after the switch.
        if (showMiss) {// 处理一下头部
            tv_miss_title_1.setVisibility(View.VISIBLE);
            tv_miss_title_2.setVisibility(View.VISIBLE);
            tv_miss_title_3.setVisibility(View.VISIBLE);
        } else {
            tv_miss_title_1.setVisibility(View.GONE);
            tv_miss_title_2.setVisibility(View.GONE);
            tv_miss_title_3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMessageForward(int messageId) {
        super.onMessageForward(messageId);
        switch (messageId) {
            case R.string.zhi_xuan:
                // switchPlayType already ends in refreshResult through clearSelection, so totals
                // are computed twice here.
                switchPlayType(PLAY_TYPE_ZHI_XUAN);
                refreshResult();
                break;
            case R.string.zu_xuan_3:
                switchPlayType(1);
                refreshResult();
                break;
            case R.string.zu_xuan_6:
                switchPlayType(PLAY_TYPE_ZU_XUAN_6);
                refreshResult();
                break;
            case R.string.play_rule:
                // 分别做出处理
                String pathPostfix = "40";
                if (!menuPrefix.contains(getResources().getString(R.string.notification_hint_4))) {
                    pathPostfix = "41";
                }
                H5_PageForward.h5ForwardToH5Page(getActivity(),
                        UrlConstants.H5_BASE_URL + UrlConstants.PLAY_RULE_PATH + pathPostfix,
                        getResources().getString(R.string.play_rule), 2023, true);
                break;
            case R.string.prize_history:
                //显示列表
                Bundle prizeArgs = FG_NumLotteryListPrize.buildArguments(lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryListPrize.class.getName(),
                        getResources().getString(R.string.prize_detail), prizeArgs));
                break;
            case R.string.trend_chart:
                // 走势图
                openTrendChart();
                break;
            case R.string.display_miss:
            // Both ids reach toggleMiss because the index-1 entry alternates between them.
            case R.string.hide_miss:
                toggleMiss();
                break;
        }
    }

    // 切换miss数据
    protected void toggleMiss() {
        if (missLoaded) {
            // success
            if (!showMiss) {
                // 显示 miss
                String hideMiss = String.valueOf(R.string.hide_miss);
                // Index 1 is the display_miss or hide_miss entry as built in initViews.
                mHeadViewRelativeLayout.getMenuDonwItems().remove(1);
                mHeadViewRelativeLayout.getMenuDonwItems().add(1, hideMiss);
            } else {
                // 隐藏miss
                String displayMiss = String.valueOf(R.string.display_miss);
                mHeadViewRelativeLayout.getMenuDonwItems().remove(1);
                mHeadViewRelativeLayout.getMenuDonwItems().add(1, displayMiss);
            }
            if (!showMiss) {
                // set miss title
                tv_miss_title_1.setVisibility(View.VISIBLE);
                tv_miss_title_2.setVisibility(View.VISIBLE);
                tv_miss_title_3.setVisibility(View.VISIBLE);
            } else {
                tv_miss_title_1.setVisibility(View.GONE);
                tv_miss_title_2.setVisibility(View.GONE);
                tv_miss_title_3.setVisibility(View.GONE);
            }
            // The flag is flipped after the menu and labels, which were chosen from its old value.
            showMiss = !showMiss;
            if (ballAdapter1 != null) {
                setAllShowMiss(ballAdapter1.getBallList(), showMiss);
                ballAdapter1.notifyDataSetChanged();
            }
            if (ballAdapter2 != null) {
                setAllShowMiss(ballAdapter2.getBallList(), showMiss);
                ballAdapter2.notifyDataSetChanged();
            }
            if (ballAdapter3 != null) {
                setAllShowMiss(ballAdapter3.getBallList(), showMiss);
                ballAdapter3.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.fetching_miss_data));
            loadMissData();// 读取一下数据
        }
    }

    /**
     * Stores the response, applies it for the current play type and only then marks the data
     * loaded; errors leave missLoaded false.
     */
    private void loadMissData() {
        HttpRequests.loadMissData(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                handleMissList((BN_Misss_List) o);
            }

            protected void handleMissList(BN_Misss_List misssList) {
                missList = misssList;
                applyMissData(misssList);
                missLoaded = true;
            }

            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);
    }

    /**
     * For type 0 the 30 entries are split in order: entries 0–9 go to the first grid, 10–19 to the
     * second and 20–29 to the third.
     */
    protected void applyMissData(BN_Misss_List misssList) {
        List<BN_Miss> zhiMiss = misssList.getZhX();
        // 设置数据个数有问题的话就不设置了
        if (playType == PLAY_TYPE_ZHI_XUAN) {
            if (zhiMiss != null && zhiMiss.size() == 30) {
                List<BN_Miss> list1 = zhiMiss.subList(0, 10);
                List<BN_Miss> list2 = zhiMiss.subList(10, 20);
                List<BN_Miss> list3 = zhiMiss.subList(20, 30);
                if (ballAdapter1 != null) {
                    setMissCounts(list1, ballAdapter1.getBallList());
                    markMaxMiss(maxMissCount(list1), ballAdapter1.getBallList());
                    ballAdapter1.notifyDataSetChanged();
                }
                if (ballAdapter2 != null) {
                    setMissCounts(list2, ballAdapter2.getBallList());
                    markMaxMiss(maxMissCount(list2), ballAdapter2.getBallList());
                    ballAdapter2.notifyDataSetChanged();
                }
                if (ballAdapter3 != null) {
                    setMissCounts(list3, ballAdapter3.getBallList());
                    markMaxMiss(maxMissCount(list3), ballAdapter3.getBallList());
                    ballAdapter3.notifyDataSetChanged();
                }
            }
        } else if (playType == 1 || playType == PLAY_TYPE_ZU_XUAN_6) {
            List<BN_Miss> zuMiss = misssList.getZuX();
            if (ballAdapter1 != null) {
                setMissCounts(zuMiss, ballAdapter1.getBallList());
                markMaxMiss(maxMissCount(zuMiss), ballAdapter1.getBallList());
                ballAdapter1.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets the display flag on every ball, so the adapter shows or hides all miss counts of a grid
     * at once.
     */
    protected void setAllShowMiss(List<BN_Num> ballList, boolean showMiss) {
        for (BN_Num ball : ballList) {
            ball.setShowMiss(showMiss);
        }
    }

    /**
     * Pairs misses and balls by index, so entry i sets the miss text of digit i; a miss list
     * longer than the ball list throws IndexOutOfBoundsException.
     */
    protected void setMissCounts(List<BN_Miss> missList, List<BN_Num> ballList) {
        for (int i = 0; i < missList.size(); i++) {
            BN_Miss miss = missList.get(i);
            BN_Num num = ballList.get(i);
            num.setMiss(String.valueOf(miss.getCounts()));
        }
    }

    /**
     * All flags are cleared first so a mark from an earlier list does not survive; every ball
     * whose miss text equals the maximum is marked, so ties mark several balls.
     */
    protected void markMaxMiss(int maxCount, List<BN_Num> ballList) {
        // 首先重新置位所有miss数值，然后重新标注
        for (int i = 0; i < ballList.size(); i++) {
            BN_Num num = ballList.get(i);
            num.setMaxMiss(false);
        }
        for (int i = 0; i < ballList.size(); i++) {
            BN_Num num = ballList.get(i);
            // Compares as text, so a ball whose miss was never set has no text to compare and this
            // line needs setMissCounts to have covered it.
            if (num.getMiss().equals(String.valueOf(maxCount))) {
                num.setMaxMiss(true);
            }
        }
    }

    /**
     * Sorts copies so the adapter's order of miss entries is not changed, then returns the counts
     * of the last element under BN_Miss's own ordering; an empty list throws
     * IndexOutOfBoundsException.
     */
    private int maxMissCount(List<BN_Miss> missList) {
        List<BN_Miss> cloneList = new ArrayList<BN_Miss>();
        for (BN_Miss miss : missList) {
            BN_Miss miss_new = new BN_Miss();
            int counts = miss.getCounts();
            String num = miss.getNum();
            miss_new.setCounts(counts);
            miss_new.setNum(num);
            cloneList.add(miss_new);
        }
        Collections.sort(cloneList);
        return cloneList.get(cloneList.size() - 1).getCounts();
    }

    /**
     * Opens the trend chart page whose query matches the play type; a play type outside 0, 1 and 2
     * leaves the URL empty.
     */
    protected void openTrendChart() {
        String url = "";
        if (playType == PLAY_TYPE_ZHI_XUAN) {
            url = UrlConstants.H5_BASE_URL + "zst/fc3d/index.html?z1";
        } else if (playType == PLAY_TYPE_ZU_XUAN_6) {
            url = UrlConstants.H5_BASE_URL + "zst/fc3d/index.html?f6";
        } else if (playType == 1) {
            url = UrlConstants.H5_BASE_URL + "zst/fc3d/index.html?f3";
        }
        Bundle trendArgs = FG_Fucai_3D_TrendChart.createArguments(url, 0);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Fucai_3D_TrendChart.class.getName(), "", trendArgs));
    }

    /**
     * Turns the numbers of selected balls into a count and price for the current play type; null
     * means no complete bet, including for an unknown play type.
     */
    protected BN_LotteryResult buildResult() {
        BN_LotteryResult lotteryResult = null;
        if (playType == PLAY_TYPE_ZHI_XUAN) {
            // Type 0 passes the selected count of each of the three position grids.
            lotteryResult = LotteryBetUtils.calcThreeGroupResult(LotteryBetUtils.countSelected(ballAdapter1.getBallList()),
                    LotteryBetUtils.countSelected(ballAdapter2.getBallList()),
                    LotteryBetUtils.countSelected(ballAdapter3.getBallList()), 2);
        } else if (playType == 1) {
            // Types 1 and 2 pass only the selected count of the first grid to different
            // calculators.
            lotteryResult = LotteryBetUtils.calcTwoOfNResult(LotteryBetUtils.countSelected(ballAdapter1.getBallList()),
                    2);
        } else if (playType == PLAY_TYPE_ZU_XUAN_6) {
            lotteryResult = LotteryBetUtils.calcThreeOfNResult(LotteryBetUtils.countSelected(ballAdapter1.getBallList()),
                    2);
        }
        return lotteryResult;
    }

    /**
     * Shows either the at-least-one-bet hint or the count and price rows, then updates the prize
     * hint from the same result.
     */
    protected void refreshResult() {
        BN_LotteryResult lotteryResult = buildResult();
        if (lotteryResult == null) {
            // 最少一注提示
            tv_less_lottery_hint.setVisibility(View.VISIBLE);
            ll_lottery_price.setVisibility(View.GONE);
            ll_lottery_num.setVisibility(View.GONE);
        } else {
            tv_less_lottery_hint.setVisibility(View.GONE);
            ll_lottery_price.setVisibility(View.VISIBLE);
            ll_lottery_num.setVisibility(View.VISIBLE);
            tv_lottery_num.setText(String.valueOf(lotteryResult.getCount()));
            // The price is shown with two decimals.
            tv_lottery_price.setText(DecimalUtils.formatTwoDecimals(lotteryResult.getAccountMoney()));
        }
        // 奖项提示
        setPrizeHint(tv_prize_money_hint, playType, lotteryResult);
    }

    /**
     * Handles the history link, clear, confirm and the at-least-one-bet hint.
     */
    @OnClick({R.id.ll_clean, R.id.btn_sure, R.id.tv_less_lottery_hint, R.id.tv_prize_histroy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_prize_histroy:
                // Loads the latest prize numbers and shows them in a dialog wrapped in a
                // BN_WinSerial.
                HttpRequests.loadPrizeNumbers(getActivity(), lotteryId, new HttpSubscriber(getActivity()) {
                    @Override
                    protected void _onNext(Object o) {
                        handlePrizeList((List<BN_Prize_Num>) o);
                    }

                    protected void handlePrizeList(List<BN_Prize_Num> resultList) {
                        FG_HistoryPrizeDialog dialog = new FG_HistoryPrizeDialog();
                        BN_WinSerial prizeLottery = new BN_WinSerial();
                        prizeLottery.setResults(resultList);
                        dialog.setArguments(FG_HistoryPrizeDialog.createArgs(lotteryId, prizeLottery));
                        dialog.show(getChildFragmentManager(), "FG_HistoryPrizeDialog");
                    }

                    @Override
                    protected void _onError(BN_Exception e) {

                    }
                }, false, mLifeCycleEvents);
                break;
            case R.id.ll_clean:
                clearSelection();
                break;
            case R.id.btn_sure:
                // 检测数据是否合法，这个需要处理一下
                BN_LotteryResult lotteryResult = buildResult();
                if (lotteryResult == null) {
                    randomPick();
                } else {
                    // go to order confirm
                    final BN_Shuangse_Ball_Bet ball = new BN_Shuangse_Ball_Bet();
                    if (ballBet != null) {
                        // 传递参数
                        ball.setPosition(ballBet.getPosition());
                    }
                    ball.setFucai_3D_type(playType);
                    if (playType == PLAY_TYPE_ZHI_XUAN) {
                        ball.setFucai_3D_1(LotteryBetUtils.copySelectedBalls(ballAdapter1.getBallList()));
                        ball.setFucai_3D_2(LotteryBetUtils.copySelectedBalls(ballAdapter2.getBallList()));
                        ball.setFucai_3D_3(LotteryBetUtils.copySelectedBalls(ballAdapter3.getBallList()));
                    } else if (playType == 1) {
                        ball.setFucai_3D_1(LotteryBetUtils.copySelectedBalls(ballAdapter1.getBallList()));
                    } else if (playType == PLAY_TYPE_ZU_XUAN_6) {
                        ball.setFucai_3D_1(LotteryBetUtils.copySelectedBalls(ballAdapter1.getBallList()));
                    }
                    // fromPage 2 posts a continue-add event with the bet and closes this screen
                    // instead of opening order confirmation.
                    if (fromPage == 2) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ET_LotteryBetSpecialLogic betLogic = new ET_LotteryBetSpecialLogic(
                                        ET_LotteryBetSpecialLogic.TASKID_CONTINUE_ADD);
                                betLogic.ball_bet = ball;
                                EventBus.getDefault().post(betLogic);
                                FG_Fucai_3D.this.finishActivity();
                            }
                        }).start();
                    } else if (fromPage == 3) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ET_LotteryBetSpecialLogic betLogic = new ET_LotteryBetSpecialLogic(
                                        ET_LotteryBetSpecialLogic.TASKID_CONTINUE_MODIFY);
                                betLogic.ball_bet = ball;
                                EventBus.getDefault().post(betLogic);
                                FG_Fucai_3D.this.finishActivity();
                            }
                        }).start();
                    } else {
                        // go to confirm order
                        openConfirmOrder(ball);
                        finishActivity();
                    }
                }
                break;
            case R.id.tv_less_lottery_hint:
                randomPick();
                break;
        }
    }

    /**
     * Passes the bet and lottery id to the confirm screen in a generic container activity.
     */
    protected void openConfirmOrder(BN_Shuangse_Ball_Bet ball) {
        Bundle th_args = FG_Lottery_Fucai_3D_ConfirmOrder.createBetArgs(ball, lotteryId);
        startActivity(AC_ContainFGBase.createIntent(getActivity(),
                FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", th_args));
    }

    /**
     * Unselects every ball in all three grids whatever the play type, then recomputes totals so
     * the at-least-one-bet hint shows.
     */
    protected void clearSelection() {
        List<BN_Num> ballList1 = ballAdapter1.getBallList();
        List<BN_Num> ballList2 = ballAdapter2.getBallList();
        List<BN_Num> ballList3 = ballAdapter3.getBallList();

        for (BN_Num num : ballList1) {
            num.setSelected(false);
        }
        for (BN_Num num : ballList2) {
            num.setSelected(false);
        }
        for (BN_Num num : ballList3) {
            num.setSelected(false);
        }
        ballAdapter1.notifyDataSetChanged();
        ballAdapter2.notifyDataSetChanged();
        ballAdapter3.notifyDataSetChanged();

        refreshResult();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // 动作的立体坐标
            float X_lateral = event.values[SensorManager.DATA_X];
            float Y_longitudinal = event.values[SensorManager.DATA_Y];
            float Z_vertical = event.values[SensorManager.DATA_Z];
            int upValue = 17; // 调节晃动幅度
            if ((Math.abs(X_lateral) > upValue || Math.abs(Y_longitudinal) > upValue
                    || Math.abs(Z_vertical) > upValue) && !shakeLocked) {
                // Locked before the pick so readings that arrive during the same shake are
                // ignored.
                shakeLocked = true;
                randomPick();
                vibrator.vibrate(300);
                // 一秒后才响应下一次摇动
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shakeLocked = false;
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Replaces the current pick: all grids are cleared, then one ball per grid is drawn for type
     * 0, two balls from the first grid for type 1 and three for type 2.
     */
    public void randomPick() {
        clearSelection();
        if (playType == PLAY_TYPE_ZHI_XUAN) {
            // Each call passes the range 0 to 9 and the number of balls to select in that adapter.
            LotteryBetUtils.randomSelectBalls(ballAdapter1, 0, 9, 1);
            LotteryBetUtils.randomSelectBalls(ballAdapter2, 0, 9, 1);
            LotteryBetUtils.randomSelectBalls(ballAdapter3, 0, 9, 1);
        } else if (playType == 1) {
            LotteryBetUtils.randomSelectBalls(ballAdapter1, 0, 9, 2);
        } else if (playType == PLAY_TYPE_ZU_XUAN_6) {
            LotteryBetUtils.randomSelectBalls(ballAdapter1, 0, 9, 3);
        }
        refreshResult();
    }

    // set prize hint
    protected void setPrizeHint(TextView prizeMoneyHint, int playType, BN_LotteryResult lotteryResult) {
        if (lotteryResult != null) {
            String prizeMoney = "";
            int max = 0;
            int caclMoney = 0;
            if (playType == PLAY_TYPE_ZHI_XUAN) {
                max = 1040;
                // Example: type 0 with a price of 4 gives 1040 - 4 = 1036, so the fucai_hint_5
                // text is used with the difference in color_06.
                caclMoney = max - lotteryResult.getAccountMoney();
            } else if (playType == 1) {
                max = 346;
                caclMoney = max - lotteryResult.getAccountMoney();
            } else {
                max = 173;
                caclMoney = max - lotteryResult.getAccountMoney();
            }
            boolean behindTime = true;
            // A price above the value makes the difference negative, e.g. 173 - 200 = -27, which
            // switches to the fucai_hint_6 text and color_13.
            if (caclMoney < 0) {
                behindTime = false;
                prizeMoney = getResources().getString(R.string.fucai_hint_6, max, caclMoney);
            } else {
                prizeMoney = getResources().getString(R.string.fucai_hint_5, max, caclMoney);
            }
            SpannableStringBuilder style = new SpannableStringBuilder(prizeMoney);
            style.setSpan(
                    new ForegroundColorSpan(behindTime ? getResources().getColor(R.color.color_06)
                            : getResources().getColor(R.color.color_13)),
                    prizeMoney.length() - 1 - String.valueOf(caclMoney).length(), prizeMoney.length() - 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The second span starts at index 6 and is as long as the value's digits, e.g. indexes
            // 6 to 9 for 1040.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 6,
                    6 + String.valueOf(max).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            prizeMoneyHint.setText(style);
            prizeMoneyHint.setVisibility(View.VISIBLE);
            view_line_prize_hint.setVisibility(View.VISIBLE);
        } else {
            // Without a result the hint text is reset and the hint and its divider are hidden.
            prizeMoneyHint.setText(getResources().getString(R.string.fucai_hint_4));
            prizeMoneyHint.setVisibility(View.GONE);
            view_line_prize_hint.setVisibility(View.GONE);
        }
    }

    // show select mode lables
    protected void updateSelectedLabels() {
        if (playType == PLAY_TYPE_ZHI_XUAN) {
            iv_selected_num_1.setText(getResources().getString(R.string.place_1));
            iv_selected_num_2.setText(getResources().getString(R.string.place_2));
            iv_selected_num_3.setText(getResources().getString(R.string.place_3));
        } else {
            iv_selected_num_1.setText(getResources().getString(R.string.selected_num));
            iv_selected_num_2.setText(getResources().getString(R.string.selected_num));
            iv_selected_num_3.setText(getResources().getString(R.string.selected_num));
        }
    }

    @Override
    public void onImageEvent() {
        super.onImageEvent();
        // open H5; 跳转指定界面
        if (banner.getBootType() == 7 || banner.getBootType() == 0) {// h5
            H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(), banner.getTitle(), 2023, true);
        } else {
            // Every other boot type is handed to PushJumper with the whole banner.
            PushJumper.jumpFromBanner(getActivity(), banner);
        }
    }
}
