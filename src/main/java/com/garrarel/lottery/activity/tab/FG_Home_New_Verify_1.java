/*
 * Builds a home tab that shows a featured match pick with its advice or result, a latest-draw
 * number row, an optional hot news list, and two child fragments for a banner and home data. After
 * the layout is bound, initView styles the views, wires the adapter, child fragments and
 * pull-to-refresh, then loadData sends three independent requests whose callbacks each fill their
 * own section. A recommendation cached as JSON in shared preferences is parsed on a background
 * thread, shown, and then cleared, so it is used once at most. EventBus events from other screens
 * reload the data, end the refresh indicator or reset the scroll position. Fields such as qdValue,
 * isOpen and lotteryId are set by the callbacks and read later by the click handler.
 */
package com.garrarel.lottery.activity.tab;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.TimeUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.home.FG_HomeInfoBanner;
import com.garrarel.lottery.activity.home.FG_Home_Data;
import com.garrarel.lottery.activity.news.adapter.InformationListAdapter;
import com.garrarel.lottery.activity.news.qd.FG_QdNewList2;
import com.garrarel.lottery.activity.prize.FG_NumLotteryDetailPrize;
import com.garrarel.lottery.activity.trendchart.FG_Fucai_3D_TrendChart;
import com.garrarel.lottery.bean.eventtypes.ET_BannerSpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryList_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_QdSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.garrarel.lottery.bean.home.BN_Qd_Pay;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.bean.home.banner.BN_HomeBannerBody;
import com.garrarel.lottery.bean.home.lottery.BN_Home_Recommond;
import com.garrarel.lottery.bean.home.lottery.BN_Recommond_Lottery_Number;
import com.garrarel.lottery.bean.news.BN_Qd_Newdetail;
import com.garrarel.lottery.bean.news.BN_Qd_Value;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the scroll view listener so refresh and load-more callbacks arrive here; only
 * onRefresh does any work, and onLoadMore is empty.
 */
public class FG_Home_New_Verify_1 extends FG_Tab implements XScrollView.IXScrollViewListener {
    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;
    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;
    //抢单**********************************************************************************************************s
    @BindView(R.id.ll_qiangdan)
    LinearLayout ll_qiangdan;
    @BindView(R.id.ll_qiangdan_title)
    LinearLayout ll_qiangdan_title;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_game_time)
    TextView tv_game_time;

    @BindView(R.id.tv_game_no)
    TextView tv_game_no;
    @BindView(R.id.tv_marjor_name)
    TextView tv_marjor_name;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    /**
     * Only one of rl_game_result and tv_query is made visible at a time; the pick callback in
     * loadData chooses which one.
     */
    @BindView(R.id.rl_game_result)
    RelativeLayout rl_game_result;
    @BindView(R.id.iv_marjor_icon)
    ImageView iv_marjor_icon;
    @BindView(R.id.iv_guest_icon)
    ImageView iv_guest_icon;
    @BindView(R.id.tv_query)
    TextView tv_query;

    /**
     * ll_pre_game_rate is shown while the match is pending and ll_game_rate once it has a result;
     * the pick callback toggles them together.
     */
    @BindView(R.id.ll_pre_game_rate)
    LinearLayout ll_pre_game_rate;
    @BindView(R.id.ll_game_rate)
    LinearLayout ll_game_rate;
    @BindView(R.id.tv_game_result)
    TextView tv_game_result;
    @BindView(R.id.tv_game_result_2)
    TextView tv_game_result_2;
    @BindView(R.id.tv_rato_value)
    TextView tv_rato_value;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_game_result_score)
    TextView tv_game_result_score;

//抢单**********************************************************************************************************e

    //动态模拟**********************************************************************************************************s
    @BindView(R.id.ll_random)
    LinearLayout ll_random;
    /**
     * Hidden whenever there is no usable recommendation or the draw is not open; showLotteryNumber
     * decides this.
     */
    @BindView(R.id.rl_lottery_random)
    RelativeLayout rl_lottery_random;
    @BindView(R.id.tv_lottery_random_type_name)
    TextView tv_lottery_random_type_name;
    /**
     * The seven ball views are shared by both draw layouts; setRandomNumbers splits them into
     * front and back groups as six plus one, or five plus two.
     */
    @BindView(R.id.tv_random_1)
    TextView tv_random_1;
    @BindView(R.id.tv_random_2)
    TextView tv_random_2;
    @BindView(R.id.tv_random_3)
    TextView tv_random_3;
    @BindView(R.id.tv_random_4)
    TextView tv_random_4;
    @BindView(R.id.tv_random_5)
    TextView tv_random_5;
    @BindView(R.id.tv_random_6)
    TextView tv_random_6;
    @BindView(R.id.tv_random_7)
    TextView tv_random_7;
//动态模拟**********************************************************************************************************e

    protected BN_Qd_Value qdValue;
    //新闻资讯
    protected InformationListAdapter hotNewsAdapter;
    @BindView(R.id.ll_hot_news)
    LinearLayout ll_hot_news;
    @BindView(R.id.lv_hot_news)
    MyListView lv_hot_news;

    /**
     * Read once from preferences in initView with a default of false, so the buy button stays
     * hidden unless the stored flag is true.
     */
    protected boolean isVerifyTurn;
    protected boolean isVerifyTurnRequestSuccess;//后台配置审核开关是否成功

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before the view exists; the @Subscribe handlers below rely on EventBus for
        // reload and refresh-end events.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout must be inflated and bound before initView runs, because initView and
        // loadData both use the bound views.
        View view = addChildView(bindView(R.layout.fg_home_new_verify_1, container), "");
        initView();
        // loadData runs only after initView, because its callbacks use hotNewsAdapter, which
        // initView creates.
        loadData();
        return view;
    }

    protected void initView() {
        // The buy button gets a rounded rectangle background built in code rather than from a
        // drawable resource.
        GradientDrawable queryDrawable = ShapeHelper.createRoundedDrawable(getActivity(),
                ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_07), .5f, 13);
        tv_query.setBackgroundDrawable(queryDrawable);
        // Both flags come from shared preferences on every view creation, so a value stored after
        // that is only picked up the next time the view is created.
        isVerifyTurn = appSharedPreferences.getBoolean("VERIFY_TURN", false);
        isVerifyTurnRequestSuccess = appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);
        // When selfApp() is false the news section is hidden and no adapter is created; loadData
        // checks the same condition, so the null adapter is never used.
        if (selfApp()) {
            hotNewsAdapter = new InformationListAdapter(getActivity());
            lv_hot_news.setAdapter(hotNewsAdapter);
            lv_hot_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    BN_HomeBanner banner = hotNewsAdapter.getData().get(position);
                    // The detail URL is the H5 base, the news detail path, the item id, then an
                    // appCode query. For id 42 it ends in "42?appCode=" followed by the app_type
                    // string.
                    String url = UrlConstants.H5_BASE_URL + UrlConstants.NEWS_DETAIL_PATH + banner.getId() + "?appCode" +
                            "=" + getResources().getString(R.string.app_type);
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R
                            .string.detail), 2023, true);
                }
            });
        } else {
            ll_hot_news.setVisibility(View.GONE);
        }
        setRandomBackground();
        // Both child fragments go into their containers in one transaction; replace means a repeat
        // call swaps in new instances rather than stacking them.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_banner, new FG_HomeInfoBanner());
        transaction.replace(R.id.ll_home_data, new FG_Home_Data());
        // commitAllowingStateLoss does not throw if the fragment's state has already been saved,
        // at the cost of the change possibly being lost.
        transaction.commitAllowingStateLoss();


        // The scroll view's own pull refresh and load more are switched off; refreshing is driven
        // by mRefreshLayout, which calls onRefresh.
        scrollView.setPullRefreshEnable(false);
        scrollView.setPullLoadEnable(false);
        scrollView.setIXScrollViewListener(this);
        scrollView.setRefreshTime(getRefreshTime());
        scrollView.setAutoLoadEnable(false);
        scrollView.setPullRefreshLayout(mRefreshLayout);

        mRefreshLayout.setPullDataEnable(true);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FG_Home_New_Verify_1.this.onRefresh();
            }
        });
        // Starts the cached recommendation read in the background; it may finish before or after
        // the network recommendation from loadData.
        loadCachedRecommond();
        // After 500 ms the page scrolls back to the top, since content loaded into the child
        // containers can move the position; the null check covers a view that is already gone.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                }
            }
        }, 500);
    }

    /**
     * 先读取本地缓存数据
     */
    protected void loadCachedRecommond() {
        // Reading preferences and parsing JSON happen off the main thread; only showLotteryNumber
        // is posted back with runOnUiThread, because it touches views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                String json = appSharedPreferences.getString("RECOMMOND_JSON", "");
                if (!TextUtils.isEmpty(json)) {
                    final BN_Home_Recommond recommond = gson.fromJson(json, BN_Home_Recommond.class);
                    // getActivity() is null once the fragment is detached; the update is then
                    // skipped, but the cache is still cleared below.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLotteryNumber(recommond);
                            }
                        });
                    }

                    // Clearing the key after reading means a cached recommendation is shown at
                    // most once; an empty string fails the isEmpty check on the next read.
                    appSharedPreferences.put("RECOMMOND_JSON", "");
                }
            }
        }).start();
    }

    /**
     * Sends all three requests on each call, on creation, on pull refresh and on reload events;
     * the callbacks are independent and may finish in any order.
     */
    protected void loadData() {

        //热点资讯
        if (selfApp()) {
            NetworkApi.fetchNewsRange(getActivity(), 1, 5, new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    handleBanners(((BN_HomeBannerBody) o));
                }

                @Override
                protected void _onError(BN_Exception exception) {

                }

                protected void handleBanners(BN_HomeBannerBody result) {
                    List<BN_HomeBanner> list = result.getNewses();
                    // An empty or null result does not hide the section; the adapter still
                    // receives the list, so earlier items are replaced.
                    if (list != null && list.size() > 0) {
                        ll_hot_news.setVisibility(View.VISIBLE);
                    }
                    hotNewsAdapter.setData(list);
                }
            }, false, mLifeCycleEvents);
        }

//        数字彩推荐
        HttpRequests.loadRecommendedLotteries(this.getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                handleRecommond(((BN_Home_Recommond) o));
            }

            protected void handleRecommond(BN_Home_Recommond recommond) {
                showLotteryNumber(recommond);
            }

            @Override
            protected void _onError(BN_Exception exception) {

            }
        }, false, mLifeCycleEvents);

//        抢单
        NetworkApi.fetchNewsByName(getActivity(), "", new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                handleQdDetail(((BN_Qd_Newdetail) o));
            }

            @Override
            protected void _onError(BN_Exception exception) {
                // Only the pick request shows an error toast, using the description in the
                // exception.
                ToastUtil.showShortToast(getActivity(), exception.getErrorDesc());
            }

            protected void handleQdDetail(BN_Qd_Newdetail result) {
                List<BN_Qd_Value> list = result.getValue();
                // A null or empty value list hides the whole pick section instead of leaving stale
                // data visible.
                if (list == null || list.size() == 0) {
                    ll_qiangdan.setVisibility(View.GONE);
                } else {
                    ll_qiangdan.setVisibility(View.VISIBLE);
                    BN_Qd_Newdetail newdetail = result;
                    // Only the first entry is shown; it is kept in qdValue so the buy click can
                    // read its issue number later.
                    qdValue = newdetail.getValue().get(0);
                    String app = getResources().getString(R.string.app_type);
                    String channel = AppUtil.getMetaDataString(BaseApplication.getContext(), "UMENG_CHANNEL");
                    //未购买、华为渠道且审核开关打开时，显示购买按钮
                    if (!qdValue.isHasBuy() && app.equals("3") && channel
                            .toLowerCase().equals("HUAWEI".toLowerCase())
                            && isVerifyTurn) {
                        // The buy button replaces the result block only when all four checks pass:
                        // not yet bought, app_type equal to "3", the channel metadata matching a
                        // fixed name ignoring case, and isVerifyTurn true. If any one fails, the
                        // result block is shown.
                        rl_game_result.setVisibility(View.GONE);
                        tv_query.setVisibility(View.VISIBLE);
                    } else {
                        rl_game_result.setVisibility(View.VISIBLE);
                        tv_query.setVisibility(View.GONE);
                    }
                    // s2 is formatted from the week and number for tv_game_no, then reused at the
                    // result step for the score text.
                    String s2 = getResources().getString(R.string.lottery_result_2, qdValue.getWeek
                            (), qdValue.getNo());
                    tv_game_name.setText(qdValue.getLeague());
                    tv_game_time.setText(qdValue.getBegin());
                    tv_game_no.setText(s2);
                    tv_marjor_name.setText(qdValue.getHomeName());
                    tv_guest_name.setText(qdValue.getVisitingName());

                    // 胜 平 负
                    GradientDrawable gd = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_06), 1f, 16);
                    tv_game_result.setBackgroundDrawable(gd);
                    tv_game_result.setText(qdValue.getAdviceResult());


                    // State 2 takes the result branch; any other state value is treated as
                    // pending.
                    if (qdValue.getState() == 2) {//已开奖
                        ll_game_rate.setVisibility(View.VISIBLE);
                        ll_pre_game_rate.setVisibility(View.GONE);

                        tv_game_result_2.setText(qdValue.getResult());
                        s2 = getResources().getString(R.string.rang_win, qdValue.getResultScore());
                        tv_game_result_score.setText(s2);

                        // The hit or miss icon is shown only for a result; the pending branch
                        // hides it so an earlier icon does not remain.
                        iv_result.setVisibility(View.VISIBLE);
                        //命中
                        if (qdValue.isAdviceHit()) {
                            iv_result.setImageResource(R.drawable.zx_ttkz1);
                        } else {//未命中
                            iv_result.setImageResource(R.drawable.zx_ttkz2);
                        }
                    } else {//尚未开奖
                        ll_game_rate.setVisibility(View.GONE);
                        ll_pre_game_rate.setVisibility(View.VISIBLE);

                        iv_result.setVisibility(View.GONE);
                        tv_rato_value.setText(qdValue.getAdviceRate());
                    }

                    //主队logo
                    if (TextUtils.isEmpty(qdValue.getHomeLogo())) {
                        // Empty logo URLs get the default home or visitor image directly;
                        // otherwise the same image is passed as a placeholder to the loader.
                        iv_marjor_icon.setImageResource(R.drawable.img_ommon_homepage_zd);
                    } else {
                        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), qdValue.getHomeLogo
                                (), iv_marjor_icon, R.drawable.img_ommon_homepage_zd);
                    }

                    //客队logo
                    if (TextUtils.isEmpty(qdValue.getVisitorLogo())) {
                        iv_guest_icon.setImageResource(R.drawable.img_ommon_homepage_kd);
                    } else {
                        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), qdValue
                                .getVisitorLogo(), iv_guest_icon, R.drawable.img_ommon_homepage_kd);
                    }

                }
            }
        }, false, mLifeCycleEvents);

    }

    /**
     * Called with both the cached and the network recommendation. It stores the draw fields that
     * the click handler reads, and it hides the row when the number is null, its ID is 0, or the
     * draw is not open.
     */
    protected void showLotteryNumber(BN_Home_Recommond recommond) {
        BN_Recommond_Lottery_Number number = recommond.getNumber();
        if (number != null && number.getID() != 0) {
            lotteryId = number.getLotteryID();
            numberId = "" + number.getID();
            numberName = number.getName();
            lotteryName = number.getLotteryName();
            // The draw counts as open only when isOpen() returns exactly 1.
            isOpen = number.isOpen() == 1;
            rl_lottery_random.setVisibility(View.VISIBLE);
            // The previous draw id is kept as the view tag; the rl_lottery_random click turns it
            // into a string for the prize detail screen.
            ll_random.setTag(number.getPreID());
//            是否已经开奖
            if (isOpen) {
                tv_lottery_random_type_name.setText(getResources().getString(R.string
                        .home_newest_prize, number.getLotteryName() + number.getPreName()));
                // Lottery id 3 uses the six plus one layout and sets hasBackBall; every other id
                // uses five plus two.
                if (lotteryId == 3) {
                    setRandomNumbers(number.getPreWinNumber(), true);
                    hasBackBall = true;
                } else {
                    setRandomNumbers(number.getPreWinNumber(), false);
                    hasBackBall = false;
                }
            } else {
                rl_lottery_random.setVisibility(View.GONE);
            }
        } else {
            rl_lottery_random.setVisibility(View.GONE);
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageSpecailLogic event) {
        // A banner refresh that completes ends the refresh indicator, a finished lottery list load
        // scrolls to the top after 100 ms, and a prepare-load event reloads this screen.
        if (event.taskId == ET_HomePageSpecailLogic.TASKID_BANNERREFRESH_COMPLETE) {
            finishRefresh();
        } else if (event.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scrollView != null) {
                        scrollView.scrollTo(0, 0);
                    }
                }
            }, 100);
        } else if (event.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_PREPARE_LOAD) {
            loadData();
        }
    }


    private void finishRefresh() {
        // Posted through handler, so both refresh indicators stop on its queue; the time label is
        // updated to the current time.
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.stopRefresh(getRefreshTime());
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ET_HomePageDataSpecailLogic event) {
        // A data refresh end from the home data fragment also ends the pull refresh; either event
        // may arrive first.
        if (event.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_END) {
            finishRefresh();
        }
    }

    private String getRefreshTime() {
        // Passes the current epoch milliseconds to TimeUtil as a string.
        return TimeUtil.formatTime(System.currentTimeMillis() + "");
    }

    /**
     * Pull refresh asks the banner and lottery list to refresh through events, then reloads this
     * screen's own three sections. The indicator stops only when a completion event comes back and
     * calls finishRefresh.
     */
    @Override
    public void onRefresh() {
        EventBus.getDefault().post(new ET_BannerSpecialLogic(ET_BannerSpecialLogic.TASKID_REFRESH));
        EventBus.getDefault().post(new ET_LotteryList_SpecialLogic(ET_LotteryList_SpecialLogic.TASKID_REFRESH));
        loadData();
    }

    @Override
    public void onLoadMore() {
    }


    /**
     * Rebuilt on each setRandomNumbers call to match the current layout.
     */
    protected TextView[] frontBallViews, backBallViews;
    protected String numberId, numberName, lotteryName;//号码Id，号码名称，彩种名称
    protected int lotteryId;
    protected boolean hasBackBall, isOpen;

    /***
     * 设置号码球
     */
    protected void setBallNumbers(String number, TextView[] frontBallViews, TextView[]
            backBallViews, boolean hasBack) {
        String[] winNumbers;
        // A number with no "+" sets no ball text at all. Anything after a second "+" is dropped,
        // because only indexes 0 and 1 are read.
        if (number.contains("+")) {
            winNumbers = number.split("\\+");
            String frontNumber = winNumbers[0];
            String backNumber = winNumbers[1];
            String[] frontNumbers = frontNumber.split(" ");
            String[] backNumbers;
            // With hasBack the whole back part becomes one ball, even if it contains spaces;
            // otherwise it is split on single spaces.
            if (hasBack) {
                backNumbers = new String[]{backNumber};
            } else {
                backNumbers = backNumber.split(" ");
            }

            // The loops run over the count of numbers, not the count of views. "01 02 03 04 05
            // 06+07" with hasBack fills tv_random_1 to tv_random_6 with front styling and
            // tv_random_7 with back styling.
            for (int i = 0; i < frontNumbers.length; i++) {
                setBallStyle(true, frontBallViews[i]);
                String fNumber = frontNumbers[i];
                frontBallViews[i].setText(fNumber);
            }

            for (int i = 0; i < backNumbers.length; i++) {
                setBallStyle(false, backBallViews[i]);
                String bNumber = backNumbers[i];
                backBallViews[i].setText(bNumber);
            }
        }
    }

    protected void setRandomNumbers(String preWinNumber, boolean hasBack) {
        // Without a back ball, "01 02 03 04 05+06 07" puts five front numbers into tv_random_1 to
        // tv_random_5 and "06" and "07" into tv_random_6 and tv_random_7.
        if (hasBack) {
            frontBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4,
                    tv_random_5, tv_random_6};
            backBallViews = new TextView[]{tv_random_7};
        } else {
            frontBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4
                    , tv_random_5};
            backBallViews = new TextView[]{tv_random_6, tv_random_7};
        }
        setBallNumbers(preWinNumber, frontBallViews, backBallViews, hasBack);
    }

    @OnClick({
            R.id.ll_hot_news_title, R.id.rl_lottery_random,
            R.id.ll_qiangdan_title, R.id.tv_query, R.id.ll_shuangseqiu, R.id.ll_daletou, R.id.ll_pailie3,
            R.id.ll_fucai_3d
    })
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.ll_hot_news_title:
                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_InformationTab.class.getName(), "",
                        FG_InformationTab.createBundle2(true));
                startActivity(intent);
                break;
//已开奖时跳转到开奖结果页面
            case R.id.rl_lottery_random:
                Bundle bundle = null;
                // A click does nothing unless the last recommendation was open; lotteryId and the
                // tag come from that same showLotteryNumber call.
                if (isOpen) {
                    bundle = FG_NumLotteryDetailPrize.createArguments(lotteryId, ll_random.getTag() + "");
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_NumLotteryDetailPrize.class
                                    .getName(), "", bundle));
                }
                break;

            case R.id.ll_qiangdan_title:
                Intent intent2 = AC_ContainFGBase.createIntent(getActivity(),
                        FG_QdNewList2.class
                                .getName(), getResources().getString(R.string.qiangdan_head),
                        FG_QdNewList2.createArguments(true));
                startActivity(intent2);
                break;

            case R.id.tv_query://购买
                // getUserInfo is called before ISLOGIN and TOKEN are read on the next lines.
                getUserInfo();
                if (ISLOGIN) {
                    // qdValue stays null until a pick has loaded, so a click before then does
                    // nothing.
                    if (qdValue != null) {
                        // The payload is built from the first pick's issue number and the login
                        // token and passed to the H5 pay page.
                        String json = buildPayJson(qdValue.getIssueNo(), TOKEN);
                        H5_PageForward.h5PayPage(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants
                                .QD_PAY_PATH, getResources().getString(R.string.pay_page), 1001, true, json);
                    }
                } else {
                    toLogin();
                }
                break;

            case R.id.ll_shuangseqiu:
                // Each chart entry opens a fixed H5 path under the base URL, using the same
                // request code as the news detail page.
                String url2 = UrlConstants.H5_BASE_URL + "zst/ssq/index.html#play=0";
                H5_PageForward.h5ForwardToH5Page(getActivity(), url2, getResources().getString(R.string.shuangse_ball), 2023, true);
                break;
            case R.id.ll_daletou:
                String url3 = UrlConstants.H5_BASE_URL + "zst/dlt/index.html";
                H5_PageForward.h5ForwardToH5Page(getActivity(), url3, getResources().getString(R.string.da_le_tou), 2023, true);

                break;
            case R.id.ll_pailie3:
                String url1 = UrlConstants.H5_BASE_URL + "zst/p3/index.html?z1";
                H5_PageForward.h5ForwardToH5Page(getActivity(), url1, getResources().getString(R.string.pailie_3), 2023, true);
                break;

            case R.id.ll_fucai_3d:
                // Unlike the other charts, this one opens a native fragment and passes it the
                // chart URL and 0 as arguments.
                Bundle bundle1 = FG_Fucai_3D_TrendChart.createArguments(UrlConstants.H5_BASE_URL + "zst/fc3d/index.html?z1", 0);
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_Fucai_3D_TrendChart.class
                                .getName(), "", bundle1));
                break;
        }
    }

    /**
     * The first parameter is the issue number string, not a BN_Qd_Value. It is serialized with
     * Gson together with the token as the user code.
     */
    private String buildPayJson(String qdValue, String token) {
        BN_Qd_Pay bn = new BN_Qd_Pay();
        bn.setIssueNo(qdValue);
        bn.setUserCode(token);
        Gson gson = new Gson();
        return gson.toJson(bn);
    }


    //    设置模拟动态 背景
    protected void setRandomBackground() {
        // Gives the draw row a rounded background in a single color.
        GradientDrawable gd = ShapeHelper.createRoundedDrawable(getActivity(),
                ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
                getResources().getColor(R.color.color_05), 0f, 5);
        ll_random.setBackgroundDrawable(gd);
    }

    /**
     * 设置背景样式
     */
    protected void setBallStyle(boolean isFrontBall, TextView tv_ball) {
        GradientDrawable gd;
        // Front and back balls differ only in their fill color; both use the same text color and
        // shape.
        if (isFrontBall) {
            gd = ShapeHelper.createRoundedDrawable(getActivity(),
                    ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), .5f, 16);
            tv_ball.setTextColor(getResources().getColor(R.color.color_05));
        } else {
            gd = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_07), getResources().getColor(R.color.color_07), .5f, 16);
            tv_ball.setTextColor(getResources().getColor(R.color.color_05));
        }
        tv_ball.setBackgroundDrawable(gd);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab becomes visible again, it posts a token check event for the home data
        // fragment.
        if (!hidden) {
            EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_CHECK_TOKEN));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ET_QdSpecailLogic event) {
        // After a successful payment it shows a toast and reloads, so the new bought state hides
        // the buy button.
        if (event.taskId == ET_QdSpecailLogic.TASKID_REFRESH_QD_RESULT) {
            ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.order_pay_success));
            loadData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ET_RegsiterOrLoginSpecailLogic event) {
        // Login or registration reloads all sections, so the pick's bought state reflects the user
        // who is now signed in.
        if (event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE
                || event.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_REGISTER_COMPLETE) {
            loadData();
        }
    }
}
