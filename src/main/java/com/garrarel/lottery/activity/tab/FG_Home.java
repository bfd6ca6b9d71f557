/*
 * Runs the lottery app's home tab as one fragment. It holds a pull-to-refresh scroll view with
 * four child fragments (banner, middle ad, lottery list, home data), plus sections it fills
 * itself: winner notices, personal notices, bottom ads, hot news, a number-lottery quick pick card
 * and a football match card. onCreateView binds the layout, initViews wires styles, child
 * fragments, refresh and cached data, and loadHomeData then starts parallel HTTP requests whose
 * subscribers fill each section. The recommendation response fills shared fields that the click
 * handlers later turn into order JSON for the payment page. EventBus events from the child
 * fragments end the refresh, scroll to the top or reload everything.
 */
package com.garrarel.lottery.activity.tab;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.TimeUtil;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoadListener;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.god.FG_MasterOrderDetail;
import com.garrarel.lottery.activity.home.FG_HomeMiddleBanner;
import com.garrarel.lottery.activity.home.FG_HomePageBanner;
import com.garrarel.lottery.activity.home.FG_Home_Data;
import com.garrarel.lottery.activity.home.FG_Lottery_List;
import com.garrarel.lottery.activity.news.adapter.InformationListAdapter;
import com.garrarel.lottery.activity.prize.FG_NumLotteryDetailPrize;
import com.garrarel.lottery.activity.tab.adapter.MoneyAdapter;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.ET_AC_Main_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_BannerSpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryList_SpecialLogic;
import com.garrarel.lottery.bean.home.BN_HomeHBBody;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.bean.home.banner.BN_HomeBannerBody;
import com.garrarel.lottery.bean.home.banner.BN_LotteryPrizePoll;
import com.garrarel.lottery.bean.home.lottery.BN_Home_Recommond;
import com.garrarel.lottery.bean.home.lottery.BN_Recommond_JC;
import com.garrarel.lottery.bean.home.lottery.BN_Recommond_Lottery_Number;
import com.garrarel.lottery.bean.home.notice.BN_NoticesList;
import com.garrarel.lottery.bean.login.hm.HM_UserIDGuid;
import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.HM_PayNumber;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.bean.lottery.notices.BN_HomeNotices;
import com.garrarel.lottery.bean.lottery.notices.BN_MasterItem;
import com.garrarel.lottery.bean.lottery.notices.BN_New_Notices;
import com.garrarel.lottery.bean.lottery.notices.BN_Notice_Count;
import com.garrarel.lottery.bean.lottery.notices.BN_WinItem;
import com.garrarel.lottery.bean.my.BN_Person_Info;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.DateUtils;
import com.garrarel.lottery.utils.DecimalUtils;
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.garrarel.lottery.utils.PushJumper;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 首页
public class FG_Home extends FG_Tab implements XScrollView.IXScrollViewListener {

    /**
     * Outer pull-to-refresh container; its listener calls onRefresh, and finishRefresh clears its
     * refreshing state once a child fragment reports completion.
     */
    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;
    /**
     * Scroll view whose own pull refresh and load-more are disabled in initViews; it is linked to
     * mRefreshLayout and scrolled back to the top after delayed posts.
     */
    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;
    @BindView(R.id.ll_notices)
    LinearLayout ll_notices;
    /**
     * Flipper of winner announcements, emptied and rebuilt by showPrizePolls from either the
     * cached notice JSON or the fetched notice list.
     */
    @BindView(R.id.vf_prize)
    ViewFlipper vf_prize;
    /**
     * Container that receives FG_HomeMiddleBanner; TASKID_AD_SHOW events switch it between VISIBLE
     * and GONE.
     */
    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;
    /**
     * First bottom ad image; a click opens bottomBanner1, and createFitImageCallback resizes it
     * once its bitmap loads.
     */
    @BindView(R.id.iv_ad_1)
    ImageView iv_ad_1;
    @BindView(R.id.iv_ad_2)
    ImageView iv_ad_2;

    @BindView(R.id.tv_lottery_random_type_name)
    TextView tv_lottery_random_type_name;
    @BindView(R.id.tv_lottery_random_game_name)
    TextView tv_lottery_random_game_name;
    @BindView(R.id.tv_price_desc)
    TextView tv_price_desc;
    /**
     * Chase-number toggle, shown only when the draw is not yet open and the lottery id is not 3;
     * clicks flip isZhuihao.
     */
    @BindView(R.id.view_letou_zhuijia)
    LinearLayout view_letou_zhuijia;
    @BindView(R.id.tv_random_time_end)
    TextView tv_random_time_end;
    /**
     * Buy button of the number-lottery card; its tag holds the previous issue id, and its label
     * switches between quick buy and prize detail with isPrizeOpen.
     */
    @BindView(R.id.btn_random_buy)
    Button btn_random_buy;
    /**
     * The seven ball views are reused for both layouts: either six red plus tv_random_7 as the one
     * blue ball, or five red plus tv_random_6 and tv_random_7 as two blue balls.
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
    /**
     * Hook icon showing the chase state; the view_letou_zhuijia click sets it from isZhuihao just
     * before toggling the flag.
     */
    @BindView(R.id.iv_zhuihao_selected)
    ImageView iv_zhuihao_selected;
    @BindView(R.id.ll_random)
    LinearLayout ll_random;
    @BindView(R.id.iv_random_shadow)
    ImageView iv_random_shadow;
    @BindView(R.id.rl_home_hb_root)
    RelativeLayout rl_home_hb_root;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    /**
     * Hidden and shown together with fl_new_notices whenever the personal notice block appears or
     * disappears.
     */
    @BindView(R.id.view_transport)
    View view_transport;
    /**
     * Outer frame of the personal notice block; inside it ll_new_notices is the expanded panel and
     * iv_new_notices the collapsed icon, only one of which is visible at a time.
     */
    @BindView(R.id.fl_new_notices)
    FrameLayout fl_new_notices;
    @BindView(R.id.iv_new_notices)
    ImageView iv_new_notices;
    @BindView(R.id.ll_new_notices)
    LinearLayout ll_new_notices;
    /**
     * Flipper of personal notice rows built in refreshNewNotices; flipping is stopped before each
     * rebuild.
     */
    @BindView(R.id.vf_notices)
    ViewFlipper vf_notices;
    @BindView(R.id.rl_lottery_random)
    RelativeLayout rl_lottery_random;

    @BindView(R.id.iv_notice_shadow)
    ImageView iv_notice_shadow;

    @BindView(R.id.ll_bottom_ad)
    LinearLayout ll_bottom_ad;

    /**
     * 最热资讯
     */
    @BindView(R.id.ll_hot_news)
    LinearLayout ll_hot_news;
    @BindView(R.id.ll_hot_news_title)
    LinearLayout ll_hot_news_title;
    @BindView(R.id.lv_hot_news)
    MyListView lv_hot_news;
    /**
     * Created only when selfApp() is true; the hot-news request that calls setData runs under the
     * same check, so the adapter exists whenever it is used.
     */
    protected InformationListAdapter hotNewsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    /**
     * The base view is replaced by the fg_home layout wrapped through addChildView; initViews must
     * run after binding because every step in it touches bound views, and loadHomeData follows to
     * start the requests.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view = addChildView(bindView(R.layout.fg_home, container), "");
        initViews();


        loadHomeData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reads the verify flags, builds hot news only for selfApp, styles the two cards, installs the
     * child fragments, wires refresh, restores cached data and finally scrolls to the top after
     * 500 ms.
     */
    protected void initViews() {
        // Both flags default to false when nothing has been stored under these keys.
        isVerifyTurn = appSharedPreferences.getBoolean("VERIFY_TURN", false);
        isVerifyRequestSuccess = appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);

        // When selfApp() is false the hot-news block is hidden and hotNewsAdapter stays null.
        if (selfApp()) {
            hotNewsAdapter = new InformationListAdapter(getActivity());
            lv_hot_news.setAdapter(hotNewsAdapter);
            lv_hot_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                    // The item comes from the adapter's current list at the clicked position; the
                    // URL is the H5 base plus the news detail path, the item id and an appCode
                    // query taken from the app_type string.
                    BN_HomeBanner item = hotNewsAdapter.getData().get(position);
                    String url = UrlConstants.H5_BASE_URL + UrlConstants.NEWS_DETAIL + item.getId() + "?appCode=" + getResources().getString(R.string.app_type);
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R.string.detail), 2023, true);
                }
            });
        } else {
            ll_hot_news.setVisibility(View.GONE);
        }


        // Rounded rectangle background for the notice strip, built with color_05 for both colors
        // passed to ShapeHelper.
        GradientDrawable notice_bg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0.0F, 3.0F);
        ll_notices.setBackgroundDrawable(notice_bg);


        setupJingcaiStyle();
        setupRandomStyle();


        // replace rather than add means a second run swaps the fragments in each container instead
        // of stacking them; commitAllowingStateLoss lets the commit go through even if the
        // activity state was already saved.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.rl_banner, new FG_HomePageBanner());
        ft.replace(R.id.rl_ad, new FG_HomeMiddleBanner());
        ft.replace(R.id.ll_lottery_list, new FG_Lottery_List());
        ft.replace(R.id.ll_home_data, new FG_Home_Data());
        ft.commitAllowingStateLoss();


        // Pull handling belongs to mRefreshLayout, so the scroll view's own refresh, load-more and
        // auto-load are turned off and the layout is handed to it and enabled.
        scrollView.setPullRefreshEnable(false);
        scrollView.setPullLoadEnable(false);
        scrollView.setIXScrollViewListener(this);
        scrollView.setRefreshTime(getRefreshTime());
        scrollView.setAutoLoadEnable(false);
        scrollView.setPullRefreshLayout(mRefreshLayout);
        mRefreshLayout.setPullDataEnable(true);

        // Routes the refresh gesture to this fragment's onRefresh, which posts refresh events to
        // the banner and lottery-list fragments and reloads home data.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                FG_Home.this.onRefresh();
            }
        });


        // Cached notices and recommendation can appear while the requests started by loadHomeData
        // are still pending.
        loadCachedData();

        /**
         * 延迟滚动到顶部
         */
        handler.postDelayed(new Runnable() {
            public void run() {
                // Null check stops the delayed scroll from touching the scroll view after the view
                // binding has been cleared.
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                }
            }
        }, 500);
    }

    /**
     * Reads NOTICE_JSON and RECOMMOND_JSON from app preferences on a new thread, parses each with
     * Gson, posts the display to the UI thread, and then empties each key so the same cached JSON
     * is not shown again by this method.
     */
    protected void loadCachedData() {

        /**
         * 在子线程中读取缓存的公告和推荐数据
         */
        new Thread(new Runnable() {
            @Override
            public void run() {

                // An empty string means nothing is cached, and that branch is skipped entirely.
                String notice_cache = appSharedPreferences.getString("NOTICE_JSON", "");

                Gson gson = new Gson();
                if (!TextUtils.isEmpty(notice_cache)) {
                    final BN_NoticesList noticeList = gson.fromJson(notice_cache, BN_NoticesList.class);

                    // getActivity() returns null once the fragment is detached; the parsed data is
                    // then dropped, but the key is still cleared below.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                showPrizePolls(noticeList.getNewses());
                            }


                        });
                    }

                    appSharedPreferences.put("NOTICE_JSON", "");
                }


                // Same read-show-clear sequence as the notice cache, feeding showRecommond instead
                // of showPrizePolls.
                String recommond_cache = appSharedPreferences.getString("RECOMMOND_JSON", "");
                if (!TextUtils.isEmpty(recommond_cache)) {
                    final BN_Home_Recommond recommond = gson.fromJson(recommond_cache, BN_Home_Recommond.class);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                showRecommond(recommond);
                            }
                        });
                    }

                    appSharedPreferences.put("RECOMMOND_JSON", "");
                }

            }
        }).start();

    }

    /**
     * Selection state of the recommended football match; created lazily in showRecommond and then
     * read by selectSpOption, the btn_buy click and buildJcOrder, so those need a shown football
     * recommendation first.
     */
    protected BN_Football_Game_Info footballGameInfo;
    /**
     * Lottery id of the football recommendation, sent as the order's lottery id by buildJcOrder.
     */
    protected int extendLotteryId;
    /**
     * Lottery id of the number-lottery recommendation; value 3 selects the six-plus-one ball
     * layout and buildShuangseOrder, any other value the five-plus-two layout and
     * buildShuangseChaseOrder.
     */
    protected int randomLotteryId;
    // 期号
    protected String randomIssueId;
    // 期名
    protected String randomIssueName;
    // 彩票名
    protected String randomLotteryName;
    // 弹出活动广告
    protected void showAdPopup() {
        // Fetches one banner item and shows it in FG_AD_Dialog under the date and link rules
        // below; request errors are ignored, so no popup appears.
        NetworkApi.fetchNewsSnapshot(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_HomeBanner bn = (BN_HomeBanner) o;
                showPopup(bn);
            }

            protected void showPopup(BN_HomeBanner bn) {
                if (bn != null) {
                    // Default 0 formats as the epoch date, so on first run the stored date differs
                    // from today and the day test passes.
                    long time = appSharedPreferences.getLong("HOME_ACTIVTY_POP", 0l);
                    long currentTime = System.currentTimeMillis();
                    String link = appSharedPreferences.getString("HOME_ACTIVTY_POP_LINK", "");
                    Date record = new Date(time);
                    Date current = new Date(currentTime);
                    String formatRecord = DateUtils.formatDateUsing(record, DateUtils.datePattern);
                    String formatCurrent = DateUtils.formatDateUsing(current, DateUtils.datePattern);

                    // Grouped as ((link non-empty and link differs from the stored one) or date
                    // differs) and cover non-empty. Example: the same link already shown earlier
                    // today gives false on both inner tests, so no popup; the same link last shown
                    // yesterday pops up again if a cover is set.
                    if ((!TextUtils.isEmpty(bn.getLink()) && !bn.getLink().equals(link) || !formatRecord.equals(formatCurrent)) && !TextUtils.isEmpty(bn.getCover())) {

                        // Time and link are stored before showing, which limits the popup to once
                        // per calendar day for the same link.
                        appSharedPreferences.put("HOME_ACTIVTY_POP", System.currentTimeMillis());
                        appSharedPreferences.put("HOME_ACTIVTY_POP_LINK", bn.getLink());
                        final FG_AD_Dialog fragAdDialog = new FG_AD_Dialog();
                        Bundle bundle = FG_AD_Dialog.createArguments(bn);
                        fragAdDialog.setArguments(bundle);
                        fragAdDialog.show(getChildFragmentManager(), "FG_AD_Dialog");
                    }
                }
            }

            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Resizes the view after its image loads: width is half the screen width (1280 if detached)
     * and height keeps the bitmap's aspect ratio. Example: screen 1080, bitmap 600x300 gives width
     * 540 and height 540 / 600 * 300 = 270. LayoutParams must match the parent's layout class, so
     * only FrameLayout, RelativeLayout and LinearLayout parents get new params; any other parent
     * keeps its old size. Load failures change nothing.
     */
    protected ImageLoadListener createFitImageCallback(final ImageView view) {
        return new ImageLoadListener() {

            @Override
            public void onLoadFailed() {
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    int realWidth = bitmap.getWidth();
                    int realHeight = bitmap.getHeight();
                    int width = 1280;
                    if (getActivity() != null) {
                        width = ScreenUtil.getScreenWidth(getActivity()) / 2;
                    }
                    // Multiplying by 1.0f forces float division; integer division would truncate
                    // width / realWidth to 0 whenever the bitmap is wider than the target width.
                    int height = (int) (width * 1.0f / realWidth * realHeight);
                    ViewGroup.LayoutParams params = null;
                    if (view.getParent() instanceof FrameLayout) {
                        params = new FrameLayout.LayoutParams(width, height);
                    } else if (view.getParent() instanceof RelativeLayout) {
                        params = new RelativeLayout.LayoutParams(width, height);
                    } else if (view.getParent() instanceof LinearLayout) {
                        params = new LinearLayout.LayoutParams(width, height);
                    }
                    if (params != null) {
                        view.setLayoutParams(params);
                    }
                }
            }

        };
    }

    /**
     * 加载首页数据
     */
    protected void loadHomeData() {


        /**
         * 首页红包弹窗
         * 未注册时按周期天数弹出红包, 否则弹出活动广告
         */
         if (selfApp()) {
             // Red-packet request, run only for selfApp; its callback picks between FG_HB_Dialog
             // and showAdPopup, and these are the only three places showAdPopup is called, so the
             // activity ad never appears outside selfApp. Errors show neither dialog.
             HttpRequests.loadHomeHb(getActivity(), new HttpSubscriber(getActivity()) {
                 @Override
                 protected void _onNext(Object o) {
                     BN_HomeHBBody bn = (BN_HomeHBBody) o;
                     showHbDialog(bn);
                 }

                 protected void showHbDialog(BN_HomeHBBody bn) {
                     // 未注册
                     if (!bn.isRegister()) {
                         long time = appSharedPreferences.getLong("HOME_HB_TIME", -1l);
                         int hbDay = appSharedPreferences.getInt("HOME_HB_TIME_COUNT", -1);
                         // A cycle length from the server that differs from the stored one,
                         // including the -1 default on first run, shows the dialog at once and
                         // stores the new length and time.
                         boolean b = hbDay != bn.getDay();
                         if (b) {
                             FG_HB_Dialog dialog = new FG_HB_Dialog();
                             Bundle bundle = FG_HB_Dialog.createArguments(bn);
                             dialog.setArguments(bundle);
                             dialog.show(FG_Home.this.getChildFragmentManager(), "FG_HB_Dialog");
                             appSharedPreferences.put("HOME_HB_TIME", System.currentTimeMillis());
                             appSharedPreferences.put("HOME_HB_TIME_COUNT", bn.getDay());
                         } else {
                             // A stored cycle of 0 never shows the red packet again until the
                             // server's day value changes. Otherwise it shows again after hbDay
                             // days: with hbDay 3 and last show at T, it appears once now -
                             // 259,200,000 ms >= T.
                             if (hbDay != 0) {
                                 // Casting to long before multiplying avoids int overflow; 25 days
                                 // already equal 2,160,000,000 ms, more than Integer.MAX_VALUE.
                                 long day = ((long) hbDay) * 24 * 60 * 60 * 1000;
                                 if ((System.currentTimeMillis() - day) >= time) {
                                     FG_HB_Dialog dialog = new FG_HB_Dialog();
                                     Bundle bundle = FG_HB_Dialog.createArguments(bn);
                                     dialog.setArguments(bundle);
                                     dialog.show(FG_Home.this.getChildFragmentManager(), "FG_HB_Dialog");
                                     appSharedPreferences.put("HOME_HB_TIME", System.currentTimeMillis());
                                     appSharedPreferences.put("HOME_HB_TIME_COUNT", bn.getDay());
                                 } else {
                                     showAdPopup();
                                 }
                             } else {
                                 showAdPopup();
                             }
                         }
                     } else {
                         showAdPopup();
                     }
                 }

                 @Override
                 protected void _onError(BN_Exception e) {

                 }
             }, false, mLifeCycleEvents);

             // Hot-news request; the section becomes visible only when items arrive, but the
             // adapter receives the list even when it is empty or null.
             NetworkApi.fetchNewsRange(getActivity(), 1, 5, new HttpSubscriber(getActivity()) {
                 @Override
                 protected void _onNext(Object o) {
                     BN_HomeBannerBody bn = (BN_HomeBannerBody) o;
                     showHotNews(bn);
                 }

                 protected void showHotNews(BN_HomeBannerBody bn) {
                     List<BN_HomeBanner> homeBanners = bn.getNewses();
                     if (homeBanners != null && homeBanners.size() > 0) {
                         ll_hot_news.setVisibility(View.VISIBLE);
                     }
                     hotNewsAdapter.setData(homeBanners);
                 }


                 @Override
                 protected void _onError(BN_Exception e) {

                 }
             }, false, mLifeCycleEvents);

         }
        // 拉取底部广告
        NetworkApi.fetchNews(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_HomeBannerBody bn = (BN_HomeBannerBody) o;
                showBottomBanners(bn);
            }

            // No bottom ads hides the strip. One item shows iv_ad_1 and makes iv_ad_2 INVISIBLE,
            // so it still takes its space. Two items fill both images. Three or more leave the
            // strip visible without touching the images.
            protected void showBottomBanners(BN_HomeBannerBody bn) {
                if (bn.getBottomBanners() == null || bn.getBottomBanners().size() == 0) {
                    ll_bottom_ad.setVisibility(View.GONE);
                } else {
                    ll_bottom_ad.setVisibility(View.VISIBLE);
                    List<BN_HomeBanner> bottomBanners = bn.getBottomBanners();
                    if (bottomBanners.size() == 1) {
                        // bottomBanner1 and bottomBanner2 are kept for the onClick cases; with one
                        // item, bottomBanner2 keeps any earlier value, but its view is invisible
                        // and cannot be tapped.
                        bottomBanner1 = bottomBanners.get(0);
                        iv_ad_1.setVisibility(View.VISIBLE);
                        iv_ad_2.setVisibility(View.INVISIBLE);
                        // A placeholder drawable is set before the load, and
                        // createFitImageCallback resizes the view once the real bitmap arrives.
                        iv_ad_1.setImageResource(R.drawable.bg_nomal_two);
                        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), bottomBanners.get(0).getCover(), iv_ad_1, createFitImageCallback(iv_ad_1));
                    } else if (bottomBanners.size() == 2) {
                        bottomBanner1 = bottomBanners.get(0);
                        bottomBanner2 = bottomBanners.get(1);
                        iv_ad_1.setVisibility(View.VISIBLE);
                        iv_ad_2.setVisibility(View.VISIBLE);
                        iv_ad_1.setImageResource(R.drawable.bg_nomal_two);
                        iv_ad_2.setImageResource(R.drawable.bg_nomal_two);
                        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), bottomBanners.get(0).getCover(), iv_ad_1, createFitImageCallback(iv_ad_1));
                        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), bottomBanners.get(1).getCover(), iv_ad_2, createFitImageCallback(iv_ad_2));
                    }
                }
            }


            @Override
            protected void _onError(BN_Exception e) {
                // Only this request reports its failure to the user, as a short toast with the
                // error text.
                ToastUtil.showShortToast(getActivity(), e.getErrorDesc());
            }
        }, false, mLifeCycleEvents);

        NetworkApi.fetchNewsById(getActivity(), 0, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_NoticesList bn = (BN_NoticesList) o;
                showNotices(bn);
            }

            // A non-empty list shows rl_notice and rebuilds vf_prize; a null body, null list,
            // empty list or failed request hides rl_notice.
            protected void showNotices(BN_NoticesList bn) {
                if (bn != null && bn.getNewses() != null && bn.getNewses().size() != 0) {
                    rl_notice.setVisibility(View.VISIBLE);
                    showPrizePolls(bn.getNewses());
                } else {
                    rl_notice.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
                rl_notice.setVisibility(View.GONE);
            }
        }, false, mLifeCycleEvents);

        // 获取 推荐 彩种 数字彩 、竞彩足球
        HttpRequests.loadRecommendedLotteries(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                // The recommendation fills both the number-lottery card and the football card
                // through showRecommond; on error, whatever the cache showed stays in place.
                final BN_Home_Recommond recommond = (BN_Home_Recommond) o;
                handleRecommond(recommond);
            }

            protected void handleRecommond(BN_Home_Recommond recommond) {
                showRecommond(recommond);
            }

            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);

        // Refreshes the personal notices as part of every home load, including pull-to-refresh and
        // TASKID_LOTTERY_PREPARE_LOAD reloads.
        refreshNewNotices();


    }

    /*********************************************** Region : 最新动态 *****************************************************************/

    boolean isNoticeLoading = false;
    /**
     * Remembers whether the notice panel is expanded (ll_new_notices) or collapsed to
     * iv_new_notices across rebuilds; the open and close clicks set it, and it is forced to false
     * when no notices remain. isNoticeLoading above blocks a second request while one is pending.
     */
    protected boolean isNewNoticesExpanded = true;
    /**
     * Loads the logged-in user's red-packet count, followed master orders and wins, drops the
     * master and win items the user has already opened, and rebuilds vf_notices. isNoticeLoading
     * is reset in both the success and the error callback. Logged-out users get the whole block
     * hidden. Any exception here is printed and swallowed.
     */
    protected void refreshNewNotices() {
        // Called first so that ISLOGIN and TOKEN are read after it runs.
        getUserInfo();
        try {
            if (ISLOGIN) {
                vf_notices.stopFlipping();
                if (!isNoticeLoading) {
                    isNoticeLoading = true;
                    HttpRequests.loadLotteryNotice(getActivity(), new HM_UserIDGuid(TOKEN), new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object o) {
                            BN_New_Notices bn = (BN_New_Notices) o;
                            showNewNotices(bn);
                        }

                        protected void showNewNotices(BN_New_Notices bn) {
                            // Notices get type 1 for an unused red-packet count, 2 for a master
                            // order and 3 for a win; the layout and the click action below branch
                            // on this type.
                            BN_Notice_Count hbCount = bn.getHB();
                            List<BN_MasterItem> masterItems = bn.getMasterItem();
                            List<BN_WinItem> winItems = bn.getWinItem();
                            List<BN_HomeNotices> notices = new ArrayList<>();
                            if (hbCount != null && hbCount.getCount() != 0) {
                                BN_HomeNotices item = new BN_HomeNotices();
                                item.setType(1);
                                item.setCount(hbCount.getCount());
                                notices.add(item);
                            }

                            // NOTICE_MASTER holds scheme ids joined with leading commas, such as
                            // ",12,40". Appending "," and searching for ",id," matches whole ids
                            // only: with id 4, ",12,40," does not contain ",4,", so the notice is
                            // kept, while id 40 matches and is skipped.
                            String notice_master = userSharedPreferences.getString("NOTICE_MASTER", "");
                            if (masterItems != null && masterItems.size() != 0) {
                                for (BN_MasterItem item : masterItems) {
                                    if (!(notice_master + ",").contains("," + item.getSchemeID() + ",")) {
                                        BN_HomeNotices notice_item = new BN_HomeNotices();
                                        notice_item.setType(2);
                                        notice_item.setMasterID(item.getMasterID());
                                        notice_item.setSchemeID(item.getSchemeID());
                                        notice_item.setFaceUrl(item.getFaceUrl());
                                        notice_item.setNickName(item.getNickName());
                                        notice_item.setUrl(item.getUrl());
                                        notices.add(notice_item);
                                    }
                                }
                            }

                            // Same exact-id filter against NOTICE_PRIZE for win notices.
                            String notice_prize = userSharedPreferences.getString("NOTICE_PRIZE", "");
                            if (winItems != null && winItems.size() != 0) {
                                for (BN_WinItem item : winItems) {
                                    if (!(notice_prize + ",").contains("," + item.getSchemeID() + ",")) {
                                        BN_HomeNotices notice_item = new BN_HomeNotices();
                                        notice_item.setType(3);
                                        notice_item.setSchemeID(item.getSchemeID());
                                        notice_item.setLotteryName(item.getLotteryName());
                                        notice_item.setWinMoney(item.getWinMoney());
                                        notice_item.setUrl(item.getUrl());
                                        notices.add(notice_item);
                                    }
                                }
                            }
                            // Old rows are removed before the rebuild so repeated refreshes do not
                            // pile up duplicate rows.
                            vf_notices.removeAllViews();
                            // With nothing to show, the whole block is hidden and the panel state
                            // reset to collapsed, so the collapsed icon appears when notices next
                            // arrive.
                            if (notices.size() == 0) {
                                isNewNoticesExpanded = false;
                                fl_new_notices.setVisibility(View.GONE);
                                ll_new_notices.setVisibility(View.GONE);
                                iv_new_notices.setVisibility(View.GONE);
                                view_transport.setVisibility(View.GONE);
                            } else {
                                // With notices, the previous expanded or collapsed choice is kept.
                                if (isNewNoticesExpanded) {
                                    ll_new_notices.setVisibility(View.VISIBLE);
                                    iv_new_notices.setVisibility(View.GONE);
                                } else {
                                    ll_new_notices.setVisibility(View.GONE);
                                    iv_new_notices.setVisibility(View.VISIBLE);
                                }
                                view_transport.setVisibility(View.VISIBLE);
                                fl_new_notices.setVisibility(View.VISIBLE);
                                for (final BN_HomeNotices notice : notices) {
                                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_notices, null);
                                    ImageView iv_newmsg = (ImageView) view.findViewById(R.id.iv_new_msg);
                                    TextView tv_newmsg_content = (TextView) view.findViewById(R.id.tv_newmsg_content);
                                    TextView tv_newmsg_look = (TextView) view.findViewById(R.id.tv_newmsg_look);
                                    tv_newmsg_look.setBackgroundDrawable(ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                                            getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 11.0F));
                                    if (notice.getType() == 1) {
                                        iv_newmsg.setImageResource(R.drawable.icon_giftb);
                                        tv_newmsg_look.setText(getResources().getString(R.string.quick_look));
                                        String content = getResources().getString(R.string.hb_not_used, notice.getCount());
                                        SpannableStringBuilder b = new SpannableStringBuilder(content);
                                        // Colors from index 2 for as many characters as the count
                                        // has digits, so the hb_not_used text must place the count
                                        // at index 2. Example: count 15 colors range [2, 4).
                                        b.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 2, 2 + String.valueOf(notice.getCount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tv_newmsg_content.setText(b);
                                    } else if (notice.getType() == 2) {
                                        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), notice.getFaceUrl(), iv_newmsg, R.drawable.img_head);
                                        tv_newmsg_look.setText(getResources().getString(R.string.quick_follow));
                                        tv_newmsg_content.setText(getResources().getString(R.string.follow_send_order, notice.getNickName()));
                                    } else if (notice.getType() == 3) {
                                        iv_newmsg.setImageResource(R.drawable.icon_giftd);
                                        tv_newmsg_look.setText(getResources().getString(R.string.quick_look));
                                        String content = getResources().getString(R.string.order_prize, notice.getLotteryName(), String.valueOf(notice.getWinMoney()));
                                        SpannableStringBuilder b = new SpannableStringBuilder(content);
                                        // Bold runs from index 4 to 6 plus the lottery name
                                        // length. The win money is colored counting from the end,
                                        // from length - 2 - digits to length - 2, so order_prize
                                        // must end with exactly two characters after the amount.
                                        // Example: content length 20 and money 500 color range
                                        // [15, 18).
                                        b.setSpan(new StyleSpan(Typeface.BOLD), 4, 6 + notice.getLotteryName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        b.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), content.length() - 2 - String.valueOf(notice.getWinMoney()).length(), content.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tv_newmsg_content.setText(b);
                                    }
                                    // Type 1 clears the red point on the server and posts
                                    // TASKID_HONGBAO_POINT when that succeeds, but opens the red
                                    // packet page at once without waiting. Types 2 and 3 open
                                    // their detail, record the scheme id so the row is filtered
                                    // next time, and refresh the list.
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (notice.getType() == 1) {

                                                HttpRequests.cancelRedPoint(getActivity(), new HttpSubscriber(getActivity()) {
                                                    @Override
                                                    protected void _onNext(Object o) {

                                                        ET_AC_Main_SpecialLogic logic = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
                                                        EventBus.getDefault().post(logic);
                                                    }

                                                    @Override
                                                    protected void _onError(BN_Exception e) {

                                                    }
                                                }, false, mLifeCycleEvents);

                                                H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.MY_RED_PACKET, getResources().getString(R.string.my_red_packet), 2023, true);
                                            } else if (notice.getType() == 2) {
                                                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MasterOrderDetail.class.getName(), "", FG_MasterOrderDetail.createArguments(notice.getMasterID(), notice.getSchemeID()));
                                                startActivity(intent);
                                                String notice_master = userSharedPreferences.getString("NOTICE_MASTER", "");
                                                // Appending ",id" keeps the leading-comma format the
                                                // filter in showNewNotices depends on.
                                                notice_master += "," + notice.getSchemeID();
                                                userSharedPreferences.put("NOTICE_MASTER", notice_master);
                                                refreshNewNotices();
                                            } else if (notice.getType() == 3) {
                                                H5_PageForward.h5ForwardToH5Page(getActivity(), notice.getUrl(), getResources().getString(R.string.order_detail), 2023, true);
                                                String notice_prize = userSharedPreferences.getString("NOTICE_PRIZE", "");
                                                notice_prize += "," + notice.getSchemeID();
                                                userSharedPreferences.put("NOTICE_PRIZE", notice_prize);
                                                refreshNewNotices();
                                            }
                                        }
                                    });
                                    vf_notices.addView(view);
                                }


                                // A single notice does not flip; with several, flipping is started
                                // in the open-animation callback in onClick.
                                if (notices.size() == 1) {
                                    vf_notices.stopFlipping();

                                }

                            }
                            isNoticeLoading = false;
                        }

                        @Override
                        protected void _onError(BN_Exception e) {
                            isNoticeLoading = false;
                        }
                    }, false, mLifeCycleEvents);
                }
            } else {
                fl_new_notices.setVisibility(View.GONE);
                ll_new_notices.setVisibility(View.GONE);
                iv_new_notices.setVisibility(View.GONE);
                view_transport.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*********************************************** Region : 竞彩足球的变量 *****************************************************************/

    /**
     * 竞彩足球
     */
    @BindView(R.id.ll_jingcai)
    LinearLayout ll_jingcai;

    // 彩种名称
    @BindView(R.id.tv_lottery_type_name)
    TextView tv_lottery_type_name;
    // 联赛名称(竞彩足球名称)
    @BindView(R.id.tv_lottery_game_name)
    TextView tv_lottery_game_name;
    // 投注倍额
    @BindView(R.id.ll_buy_price)
    LinearLayout ll_buy_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    // 预计奖金
    @BindView(R.id.tv_bonus_price)
    TextView tv_bonus_price;
    // 截止时间
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    // 胜利状态
    @BindView(R.id.ll_win)
    LinearLayout ll_win;
    // 胜利名称
    @BindView(R.id.tv_win_name)
    TextView tv_win_name;
    // 胜利赔率
    @BindView(R.id.tv_win_sp_content)
    TextView tv_win_sp_content;
    // 平局状态
    @BindView(R.id.ll_flat)
    LinearLayout ll_flat;
    // 平局名称
    @BindView(R.id.tv_flat_name)
    TextView tv_flat_name;
    // 平局赔率
    @BindView(R.id.tv_flat_sp_content)
    TextView tv_flat_sp_content;
    // 输状态
    @BindView(R.id.ll_lose)
    LinearLayout ll_lose;
    // 输名称
    @BindView(R.id.tv_lose_name)
    TextView tv_lose_name;
    // 输赔率
    @BindView(R.id.tv_lose_sp_content)
    TextView tv_lose_sp_content;
    // 立即购买
    @BindView(R.id.btn_buy)
    Button btn_buy;
    // 标志(即期开奖图片标志)
    @BindView(R.id.iv_hint)
    ImageView iv_hint;
    // 刷新按钮
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;

    // 中奖公告
    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;

    // 竞彩足球推荐盒子
    @BindView(R.id.rl_lottery_extends)
    RelativeLayout rl_lottery_extends;

    @BindView(R.id.iv_extends_shadow)
    ImageView iv_extends_shadow;

    /**
     * Bet amount in yuan, default 10, picked from the price dialog's fixed list; buildJcOrder
     * sends betAmount / 2 as the multiple.
     */
    protected int betAmount = 10;
    /**
     * Odds split from the recommendation's SP string: indexes 0, 1 and 2 are win, draw and lose,
     * and index 3 is the handicap when RQState is 1. It stays null until a football recommendation
     * arrives, and updateBonusPrice does nothing while it is null.
     */
    String[] spValues = null;
    // 0 代表胜利,1 代表平局, 2 代表输
    protected int selectedSpIndex = -1;
    /**
     * Kept in a field so that both the list's item click and the cancel button can dismiss it.
     */
    CustomDialog priceDialog;

    /******************************************************** Region : 随机号 变量 *************************************************/

    // 是否为双色球 (彩种 id 为 3)
    protected boolean isLetou;

    // 是否选择 追号
    protected boolean isZhuihao;

    /**
     * Last random pick from showRandomBalls, sorted ascending; submitRandomBuy reads these arrays,
     * so a buy orders the numbers currently drawn, including after an iv_refresh redraw.
     */
    int[] selectedRedBalls, selectedBlueBalls;

    /**
     * Ball views mapped for the current layout by setupBallViews or showPreWinNumber; their
     * lengths set how many numbers fit.
     */
    protected TextView[] redBallViews, blueBallViews;
    // 是否已开奖
    protected boolean isPrizeOpen;

    protected boolean isVerifyTurn; // 验证开关
    protected boolean isVerifyRequestSuccess; // 验证开关请求是否成功

    /**
     * When the tab becomes visible again, posts a token check event and reloads personal notices,
     * so the block follows the current ISLOGIN and TOKEN.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_CHECK_TOKEN));
            refreshNewNotices();
        }
    }

    // 显示获取回来的推荐数据
    protected void showRecommond(BN_Home_Recommond recommond) {

        /**
         * 随 机 号
         */
        BN_Recommond_Lottery_Number r_number = recommond.getNumber();
        // The number card and the football card are filled independently; either can be hidden
        // while the other shows.
        BN_Recommond_JC r_recommond = recommond.getRecommend();
        // Missing number data or an issue ID of 0 hides the quick pick card and leaves the random
        // fields at their previous values.
        if (r_number == null || r_number.getID() == 0) {
            rl_lottery_random.setVisibility(View.GONE);
        } else {
            // 随机号需要的参数 彩票id 期号
            randomLotteryId = r_number.getLotteryID();
            // The issue id is kept as a string because both number order builders pass it to
            // setIssueID as text.
            randomIssueId = r_number.getID() + "";
            randomIssueName = r_number.getName();
            randomLotteryName = r_number.getLotteryName();

            // 是否已开奖
            isPrizeOpen = r_number.isOpen() == 1;
            rl_lottery_random.setVisibility(View.VISIBLE);
            // The previous issue id travels in the button tag; when the draw is open, the click
            // passes it to FG_NumLotteryDetailPrize.
            btn_random_buy.setTag(r_number.getPreID());
            // Drawn: shows the last winning numbers, the prize-detail label and ttfont3, and hides
            // the timer, refresh button and chase toggle. Not drawn: shows a fresh random pick,
            // the end time, the refresh button and ttfont2, and shows the chase toggle only for
            // ids other than 3.
            if (isPrizeOpen) {
                view_letou_zhuijia.setVisibility(View.GONE);
                tv_lottery_random_game_name.setText(r_number.getLotteryName() + r_number.getPreName());
                iv_hint.setImageResource(R.drawable.ttfont3);
                btn_random_buy.setText(getResources().getString(R.string.prize_detail));
                tv_random_time_end.setVisibility(View.GONE);
                iv_refresh.setVisibility(View.GONE);
                // isLetou records the layout choice so that iv_refresh can redraw in the same
                // layout later.
                if (randomLotteryId == 3) {
                    showPreWinNumber(r_number.getPreWinNumber(), true);
                    isLetou = true;
                } else {
                    showPreWinNumber(r_number.getPreWinNumber(), false);
                    isLetou = false;
                }
                tv_price_desc.setTextColor(getResources().getColor(R.color.color_06));
            } else {

                tv_lottery_random_game_name.setText(r_number.getLotteryName() + r_number.getName());
                tv_price_desc.setTextColor(getResources().getColor(R.color.color_03));
                iv_hint.setImageResource(R.drawable.ttfont2);
                btn_random_buy.setText(getResources().getString(R.string.quick_buy));
                tv_random_time_end.setVisibility(View.VISIBLE);
                iv_refresh.setVisibility(View.VISIBLE);
                tv_random_time_end.setText(r_number.getBuyEndTime());
                if (randomLotteryId == 3) {
                    setupBallViews(true);
                    isLetou = true;
                    view_letou_zhuijia.setVisibility(View.GONE);
                } else {
                    setupBallViews(false);
                    isLetou = false;
                    view_letou_zhuijia.setVisibility(View.VISIBLE);
                }
            }
            // The title is set in both branches; only its text color differs between drawn and not
            // drawn.
            tv_price_desc.setText(r_number.getTitle());
        }

        /**
         * 竞 彩 足 球
         */
        if (r_recommond == null || r_recommond.getLotteryID() == 0) {
            rl_lottery_extends.setVisibility(View.GONE);
        } else {
            rl_lottery_extends.setVisibility(View.VISIBLE);

            // 竞彩需要的参数 彩票id wkName hTeam vTeam mNo leagueName sp rQState endTime issueNo issueID
            extendLotteryId = r_recommond.getLotteryID();
            // 周
            String wkName = r_recommond.getWkName();
            // 胜队(主队)
            String hTeam = r_recommond.getHTeam();
            // 负队(客队)
            String vTeam = r_recommond.getVTeam();
            // 比赛编号
            String mNo = r_recommond.getMNo();
            // 联赛名称
            String leagueName = r_recommond.getLeagueName();
            // sp值
            String sp = r_recommond.getSP();
            // 让球状态 1让球
            int rQState = r_recommond.getRQState();
            String endTime = r_recommond.getEndTime();
            String issueNo = r_recommond.getIssueNo();
            int issueID = r_recommond.getIssueID();
            // Created once and then updated in place; this block overwrites only the match fields,
            // not the pick lists inside it.
            if (footballGameInfo == null) {
                footballGameInfo = new BN_Football_Game_Info();
            }
            footballGameInfo.setIssueNo(issueNo);
            footballGameInfo.setEndTime(endTime);
            footballGameInfo.setLeagueName(leagueName);
            footballGameInfo.setHTeam(hTeam);
            footballGameInfo.setVTeam(vTeam);
            footballGameInfo.setWkName(wkName);
            footballGameInfo.setMNo(mNo);
            footballGameInfo.setIssueID(issueID);
            // RQState 1 stores the odds as SPRQS and blanks SPSPF, otherwise the reverse;
            // selectSpOption and buildJcOrder both choose their list or play type by testing
            // whether SPSPF is empty.
            if (rQState == 1) {
                footballGameInfo.setSPRQS(sp);
                footballGameInfo.setSPSPF("");
            } else {
                footballGameInfo.setSPSPF(sp);
                footballGameInfo.setSPRQS("");
            }

            rl_lottery_extends.setVisibility(View.VISIBLE);
            tv_lottery_type_name.setText(r_recommond.getLeagueName());
            tv_lottery_game_name.setText(r_recommond.getLeagueName());
            tv_time_end.setText(r_recommond.getEndTime());
            tv_win_name.setText(r_recommond.getHTeam() + " " + getResources().getString(R.string.win_hint));
            tv_lose_name.setText(r_recommond.getVTeam() + " " + getResources().getString(R.string.win_hint));
            if (r_recommond.getRQState() == 1) {
                // SP is a comma list such as "1.85,3.20,4.10,1": the first three fill the win,
                // draw and lose odds, and with a handicap the fourth value is formatted into the
                // draw label.
                spValues = recommond.getRecommend().getSP().split(",");
                tv_win_sp_content.setText(spValues[0]);
                tv_flat_sp_content.setText(spValues[1]);
                tv_lose_sp_content.setText(spValues[2]);
                String rq = spValues[3];
                String content = getResources().getString(R.string.home_recommond_flat, rq);
                SpannableStringBuilder b = new SpannableStringBuilder(content);
                // Colors everything except the last character of the draw label.
                b.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 0, content.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_flat_name.setText(b);
            } else {
                spValues = recommond.getRecommend().getSP().split(",");
                tv_win_sp_content.setText(spValues[0]);
                tv_flat_sp_content.setText(spValues[1]);
                tv_lose_sp_content.setText(spValues[2]);
            }
            // Recomputes the bonus from the new odds with the current betAmount and
            // selectedSpIndex, which this method does not reset.
            updateBonusPrice(spValues);
        }
    }

    /**
     * Bottom ad items set by showBottomBanners; they stay null until loaded, and openBanner
     * ignores null.
     */
    protected BN_HomeBanner bottomBanner1, bottomBanner2;

    /**
     * Rebuilds vf_prize. Each item's BootContent is itself JSON, parsed into BN_LotteryPrizePoll,
     * and its win money is colored counting from the end, leaving the last character plain.
     * Example: content length 30 and money 1000 color range [25, 29). Flipping starts for any item
     * count other than exactly one.
     */
    protected void showPrizePolls(List<BN_HomeBanner> newses) {
        vf_prize.stopFlipping();
        vf_prize.removeAllViews();
        Gson gson = new Gson();
        for (int i = 0; i < newses.size(); i++) {
            BN_HomeBanner item = newses.get(i);
            BN_LotteryPrizePoll prizegPoll = gson.fromJson(item.getBootContent(), BN_LotteryPrizePoll.class);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_prize_poll_content, null);
            TextView tv_newmsg_content = (TextView) view.findViewById(R.id.tv_newmsg_content);

            String content = getResources().getString(R.string.home_prize_poll, prizegPoll.getNickName(), prizegPoll.getLotteryName(), String.valueOf(prizegPoll.getWinMoney()));
            SpannableStringBuilder b = new SpannableStringBuilder(content);
            b.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), content.length() - 1 - String.valueOf(prizegPoll.getWinMoney()).length(), content.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_newmsg_content.setText(b);
            vf_prize.addView(view);
        }
        if (newses.size() == 1) {
            vf_prize.stopFlipping();
        } else {
            vf_prize.startFlipping();
        }
    }

    /**
     * Events from the child fragments arrive on the main thread. Banner refresh done ends the
     * spinner; lottery list loaded scrolls to the top after 100 ms; prepare-load runs loadHomeData
     * again, including the popup checks; ad-show toggles rl_ad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageSpecailLogic bn) {
        if (bn.taskId == ET_HomePageSpecailLogic.TASKID_BANNERREFRESH_COMPLETE) {
            finishRefresh();
        } else if (bn.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (scrollView != null) {
                        scrollView.scrollTo(0, 0);
                    }
                }
            }, 100);
        } else if (bn.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_PREPARE_LOAD) {
            loadHomeData();
        } else if (bn.taskId == ET_HomePageSpecailLogic.TASKID_AD_SHOW) {
            if (!bn.showAd) {
                rl_ad.setVisibility(View.GONE);
            } else {
                rl_ad.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posted through handler rather than run inline; it stops the scroll view header with a fresh
     * refresh time and clears the outer layout's refreshing state.
     */
    private void finishRefresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.stopRefresh(getRefreshTime());
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The home-data refresh end also finishes the refresh, so whichever of this event or the
     * banner event arrives first stops the spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic bn) {
        if (bn.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_END) {
            finishRefresh();
        }

    }

    /**
     * Current time in milliseconds as a decimal string, formatted by TimeUtil for the refresh
     * header.
     */
    private String getRefreshTime() {
        String time = System.currentTimeMillis() + "";
        return TimeUtil.formatTime(time);
    }

    /**
     * Posts refresh events to the banner and lottery-list fragments, then reloads this fragment's
     * data; the spinner stops only when one of the completion events comes back.
     */
    @Override
    public void onRefresh() {
        EventBus.getDefault().post(new ET_BannerSpecialLogic(ET_BannerSpecialLogic.TASKID_REFRESH));
        EventBus.getDefault().post(new ET_LotteryList_SpecialLogic(ET_LotteryList_SpecialLogic.TASKID_REFRESH));
        loadHomeData();
    }

    /**
     * Load-more is turned off in initViews, so this listener method has no work.
     */
    @Override
    public void onLoadMore() {

    }

    /**************************************** Region : 随机号码 格式化 *********************************************************/

    // 红球在前,例如08+01
    protected void fillBallViews(String preWinNumber, TextView[] redBallViews, TextView[] blueBallViews, boolean isShuangse) {
        // Only strings containing '+' are drawn, with red numbers separated by spaces before it,
        // such as "03 08 15 22 27 31+09" in the six-plus-one layout. In the five-plus-two layout
        // the blue part is also split on spaces, such as "01 05 17 23 34+02 11". A string without
        // '+' leaves the views unchanged, and there must be no more numbers than views.
        if (preWinNumber.contains("+")) {
            String[] split = preWinNumber.split("\\+");
            String[] split2 = split[0].split(" ");
            String[] split3;
            if (isShuangse) {
                // In the six-plus-one layout the whole text after '+' is taken as one blue ball
                // without splitting it.
                split3 = new String[1];
                split3[0] = split[1];
            } else {
                split3 = split[1].split(" ");
            }

            for (int i = 0; i < split2.length; i++) {
                styleSelectedBall(true, redBallViews[i]);
                String text = split2[i];
                redBallViews[i].setText(text);

            }
            for (int i = 0; i < split3.length; i++) {
                styleSelectedBall(false, blueBallViews[i]);
                String text = split3[i];
                blueBallViews[i].setText(text);

            }
        }
    }

    // 随机号码: 双色球红球6个(1-33)蓝球1个(1-16), 否则前区5个(1-35)后区2个(1-12)
    private void showRandomBalls(boolean isShuangse, TextView[] redBallViews, TextView[] blueBallViews) {
        if (isShuangse) {
            selectedRedBalls = LotteryBetUtils.randomDistinctNumbers(1, 33, 6);
            selectedBlueBalls = LotteryBetUtils.randomDistinctNumbers(1, 16, 1);
        } else {
            selectedRedBalls = LotteryBetUtils.randomDistinctNumbers(1, 35, 5);
            selectedBlueBalls = LotteryBetUtils.randomDistinctNumbers(1, 12, 2);
        }
        // Sorting puts both groups in ascending order before they are formatted with padTwoDigits
        // and kept in the fields that submitRandomBuy reads.
        Arrays.sort(selectedRedBalls);
        Arrays.sort(selectedBlueBalls);
        for (int i = 0; i < selectedRedBalls.length; i++) {
            // Random picks use styleBall, while drawn numbers in fillBallViews use
            // styleSelectedBall, so the two states look different.
            styleBall(true, redBallViews[i]);
            String text = LotteryBetUtils.padTwoDigits(selectedRedBalls[i]);
            redBallViews[i].setText(text);
        }
        for (int i = 0; i < selectedBlueBalls.length; i++) {
            styleBall(false, blueBallViews[i]);
            String text = LotteryBetUtils.padTwoDigits(selectedBlueBalls[i]);
            blueBallViews[i].setText(text);
        }
    }

    // 机选下的球
    protected void setupBallViews(boolean isShuangseBall) {
        // The two arrays are rebuilt on every call because the blue ball set changes between
        // layouts: tv_random_7 alone, or tv_random_6 and tv_random_7.
        if (isShuangseBall) {
            redBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5, tv_random_6};
            blueBallViews = new TextView[]{tv_random_7};
            showRandomBalls(true, redBallViews, blueBallViews);
        } else {
            redBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5};
            blueBallViews = new TextView[]{tv_random_6, tv_random_7};
            showRandomBalls(false, redBallViews, blueBallViews);
        }
    }

    // 上次开过奖的球
    protected void showPreWinNumber(String preWinNumber, boolean isShuangse) {
        // Uses the same view mapping as setupBallViews but fills the views with the previous
        // winning numbers instead of a random pick.
        if (isShuangse) {
            redBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5, tv_random_6};
            blueBallViews = new TextView[]{tv_random_7};
        } else {
            redBallViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5};
            blueBallViews = new TextView[]{tv_random_6, tv_random_7};
        }
        fillBallViews(preWinNumber, redBallViews, blueBallViews, isShuangse);
    }

    /**
     * BootType 7 or 0 opens the banner link as an H5 page titled with the banner's title; any
     * other type goes to PushJumper.jumpFromBanner. A null banner does nothing.
     */
    public void openBanner(BN_HomeBanner bn) {
        if (bn != null) {
            if (bn.getBootType() == 7 || bn.getBootType() == 0) {
                H5_PageForward.h5ForwardToH5Page(getActivity(), bn.getLink(), bn.getTitle(), 2023, true);
            } else {
                PushJumper.jumpFromBanner(getActivity(), bn);
            }
        }
    }

    /**
     * Single ButterKnife handler for the ads, hot news title, activity center, the notice panel
     * and both buy cards; the clicked view's id selects the case.
     */
    @OnClick({R.id.iv_ad_1, R.id.iv_ad_2, R.id.ll_hot_news_title, R.id.iv_gift, R.id.iv_new_notices, R.id.iv_new_msg_close, R.id.ll_buy_price, R.id.btn_buy, R.id.iv_refresh, R.id.view_letou_zhuijia, R.id.btn_random_buy, R.id.ll_flat, R.id.ll_lose, R.id.ll_win})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ad_1: {
                openBanner(bottomBanner1);
                break;
            }
            case R.id.iv_ad_2: {
                openBanner(bottomBanner2);
                break;
            }
            case R.id.ll_hot_news_title: {
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_InformationTab.class.getName(), "", FG_InformationTab.createBundle2(true)));
                break;
            }
            // 活动中心
            case R.id.iv_gift: {
                H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.ACTIVITY_CENTER, getResources().getString(R.string.home_activity), 2023, true);
                break;
            }

            // Expanding shows the panel at once, slides it in, and starts flipping when the
            // animation ends, but only if more than one notice row exists.
            case R.id.iv_new_notices: {
                isNewNoticesExpanded = true;
                ll_new_notices.setVisibility(View.VISIBLE);
                iv_new_notices.setVisibility(View.GONE);
                Animation anim = AnimationUtils.makeInAnimation(getActivity(), false);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        iv_new_notices.setVisibility(View.GONE);
                        if (vf_notices.getChildCount() > 1)
                            vf_notices.startFlipping();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ll_new_notices.setAnimation(anim);
                break;
            }


            // Collapsing hides the panel at once and shows the collapsed icon only when the out
            // animation ends.
            case R.id.iv_new_msg_close: {
                isNewNoticesExpanded = false;


                ll_new_notices.setVisibility(View.GONE);
                Animation anim = AnimationUtils.makeOutAnimation(getActivity(), true);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        iv_new_notices.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ll_new_notices.setAnimation(anim);
                break;
            }

            /**
             * 竞彩足球
             */
            // 选择购买倍额
            case R.id.ll_buy_price: {
                // Offers fixed amounts of 10, 20, 50, 100 and 500; a pick sets betAmount, updates
                // the price label and bonus, and closes priceDialog.
                final ListView listView = new ListView(getActivity());
                final MoneyAdapter adapter = new MoneyAdapter(getActivity());
                listView.setAdapter(adapter);
                final List<Integer> prices = new ArrayList<>();
                prices.add(10);
                prices.add(20);
                prices.add(50);
                prices.add(100);
                prices.add(500);
                adapter.setData(prices);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        betAmount = prices.get(position);
                        tv_price.setText(String.valueOf(betAmount) + getResources().getString(R.string.yuan));
                        updateBonusPrice(spValues);
                        priceDialog.dismiss();
                    }
                });

                // priceDialog is assigned before the dialog can be clicked, and both the list and
                // the cancel button dismiss it through the field.
                priceDialog = DialogFactory.getInstance(getContext()).showDialog(null, DialogFactory.DialogType.INFO, null, getResources().getString(R.string.cancel),
                        null, listView, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                priceDialog.dismiss();
                            }
                        }, null);
                priceDialog.show();
                break;
            }
            // 立即购买
            case R.id.btn_buy: {
                // A win, draw or lose pick must be in either list first; selectSpOption is what
                // fills one of them. footballGameInfo exists only after a football recommendation
                // has been shown.
                if (footballGameInfo.getSpfList().size() == 0 && footballGameInfo.getRqspfList().size() == 0) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.selected_less_one_item));
                    break;
                }
                // Logged-in users load person info first and build the order inside its callback;
                // logged-out users are sent to login.
                if (ISLOGIN) {
                    HttpRequests.loadPersonInfo(getActivity(), TOKEN, new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object o) {
                            BN_Person_Info bn = (BN_Person_Info) o;
                            submitPayment(bn);
                        }

                        protected void submitPayment(BN_Person_Info bn) {
                            String result;
                            List<BN_Football_Game_Info> footballGames = new ArrayList<>();
                            footballGames.add(footballGameInfo);
                            // The multiple is betAmount / 2: betAmount 50 gives multiple 25, and
                            // buildJcOrder then sets the total money to 25 * 2 = 50.
                            result = buildJcOrder(footballGames, extendLotteryId, betAmount / 2);
                            H5_PageForward.h5PayPage(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.PAY_PAGE, getResources().getString(R.string.pay_page), 1001, true, result);
                        }


                        @Override
                        protected void _onError(BN_Exception e) {

                        }
                    }, false, mLifeCycleEvents);
                } else {
                    toLogin();
                }


                break;
            }

            // 刷新按钮,只针对机选区间
            case R.id.iv_refresh: {
                // Draws a new random pick in the layout chosen by isLetou; the refresh button is
                // visible only while the draw is not open.
                setupBallViews(isLetou);
                break;
            }
            case R.id.view_letou_zhuijia: {
                // The icon is chosen from the value before the toggle, so icon_hook_2 ends up
                // shown exactly when isZhuihao becomes true.
                if (isZhuihao) {
                    iv_zhuihao_selected.setImageResource(R.drawable.icon_hook);
                } else {
                    iv_zhuihao_selected.setImageResource(R.drawable.icon_hook_2);
                }
                isZhuihao = !isZhuihao;
                break;
            }
            // 立即购买
            case R.id.btn_random_buy: {
                // 已经开过奖 跳转开奖详情页面
                if (isPrizeOpen) {
                    // Passes the lottery id and the previous issue id stored in the button tag to
                    // the prize detail screen.
                    Bundle bundle = FG_NumLotteryDetailPrize.createArguments(randomLotteryId, "" + btn_random_buy.getTag());
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryDetailPrize.class.getName(), "", bundle));
                } else {
                    // 有机选号码
                    if (ISLOGIN) {
                        HttpRequests.loadPersonInfo(getActivity(), TOKEN, new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object o) {
                                BN_Person_Info bn2 = (BN_Person_Info) o;
                                submitRandomBuy(bn2);
                            }

                            protected void submitRandomBuy(BN_Person_Info bn2) {
                                String result;
                                List<BN_Shuangse_Ball_Bet> bets = new ArrayList<BN_Shuangse_Ball_Bet>();
                                BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
                                List<BN_Num> redBalles = new ArrayList<BN_Num>();
                                // Builds a single bet from the current random pick, with every
                                // ball marked selected and flagged red or blue by the array it
                                // came from.
                                for (int i = 0; i < selectedRedBalls.length; i++) {
                                    BN_Num num = new BN_Num();
                                    num.setSelected(true);
                                    num.setRedBall(true);
                                    num.setBallNum(LotteryBetUtils.padTwoDigits(selectedRedBalls[i]));
                                    redBalles.add(num);
                                }
                                bet.setRedBalls(redBalles);
                                List<BN_Num> blueBalles = new ArrayList<BN_Num>();
                                for (int i = 0; i < selectedBlueBalls.length; i++) {
                                    BN_Num num = new BN_Num();
                                    num.setSelected(true);
                                    num.setRedBall(false);
                                    num.setBallNum(LotteryBetUtils.padTwoDigits(selectedBlueBalls[i]));
                                    blueBalles.add(num);
                                }
                                bet.setBlueBalls(blueBalles);
                                bets.add(bet);
                                // Lottery id 3 goes to buildShuangseOrder; any other id first
                                // copies the chase flag into the bet, then goes to
                                // buildShuangseChaseOrder.
                                if (randomLotteryId == 3) {
                                    result = buildShuangseOrder(bets, randomLotteryId, randomIssueId);
                                } else {
                                    // 非双色球时带上追号选项
                                    bet.setZhuihao(isZhuihao);
                                    result = buildShuangseChaseOrder(bets, randomLotteryId, randomIssueId);
                                }
                                H5_PageForward.h5PayPage(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants.PAY_PAGE, getResources().getString(R.string.pay_page), 1001, true, result);
                            }


                            @Override
                            protected void _onError(BN_Exception e) {

                            }
                        }, false, mLifeCycleEvents);
                    } else {
                        toLogin();
                    }
                }
                break;
            }
            /**
             * 竞彩 选胜负平
             */
            case R.id.ll_flat: {
                // The argument is the index into spValues: 0 for win, 1 for draw, 2 for lose.
                selectSpOption(1);
                break;
            }
            case R.id.ll_lose: {
                selectSpOption(2);
                break;
            }
            case R.id.ll_win: {
                selectSpOption(0);
                break;
            }
        }
    }

    /****************************************************** Region : 竞彩足球 方法 (根据点击对象改变样式) **********************************************/

    // 根据选中的结果, 更新金额
    protected void updateBonusPrice(String[] spValues) {
        // The bonus is the odds at selectedSpIndex times betAmount, rounded by
        // DecimalUtils.roundTwoDecimals. Example: odds "1.85" with bet 20 gives 37.0, and the
        // button shows buy_hint_2 with 20. With no pick the bonus reads 0 with the quick-buy
        // label. When spValues is null nothing changes.
        if (spValues != null) {
            tv_price.setText(String.valueOf(betAmount) + getResources().getString(R.string.yuan));
            if (selectedSpIndex < 0) {
                tv_bonus_price.setText("0");
                btn_buy.setText(getResources().getString(R.string.quick_buy));
            } else {
                // Float.parseFloat throws NumberFormatException if the chosen odds string is not
                // numeric.
                double result = DecimalUtils.roundTwoDecimals(Float.parseFloat(spValues[selectedSpIndex]) * betAmount);
                tv_bonus_price.setText(String.valueOf(result));
                btn_buy.setText(getResources().getString(R.string.buy_hint_2, betAmount));
            }

        }
    }


    // 改变 胜, 平, 负 的状态 (对应的状态为选中状态)
    protected void selectSpOption(int i) {
        // Index 0 is win, 1 is draw and anything else lose. The picked box gets a drawable built
        // with color_06 where the others use color_05, and its texts turn color_05 while the
        // others revert. Afterwards spfList, when SPSPF is set, or rqspfList otherwise holds just
        // the new index.
        selectedSpIndex = i;

        GradientDrawable win = null, falt = null, lose = null;
        if (i == 0) {// 选择胜
            win = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_04), 0.5F, 5.0F);
            falt = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5F, 5.0F);
            lose = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5F, 5.0F);

            tv_win_name.setTextColor(getResources().getColor(R.color.color_05));
            tv_win_sp_content.setTextColor(getResources().getColor(R.color.color_05));
            tv_flat_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_flat_sp_content.setTextColor(getResources().getColor(R.color.color_03));
            tv_lose_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_lose_sp_content.setTextColor(getResources().getColor(R.color.color_03));

        } else if (i == 1) {// 选择平局
            tv_win_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_win_sp_content.setTextColor(getResources().getColor(R.color.color_03));
            tv_flat_name.setTextColor(getResources().getColor(R.color.color_05));
            tv_flat_sp_content.setTextColor(getResources().getColor(R.color.color_05));
            tv_lose_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_lose_sp_content.setTextColor(getResources().getColor(R.color.color_03));

            win = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5F, 5.0F);
            falt = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_04), 0.5F, 5.0F);
            lose = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5F, 5.0F);


        } else {// 选择负
            tv_win_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_win_sp_content.setTextColor(getResources().getColor(R.color.color_03));
            tv_flat_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_flat_sp_content.setTextColor(getResources().getColor(R.color.color_03));
            tv_lose_name.setTextColor(getResources().getColor(R.color.color_05));
            tv_lose_sp_content.setTextColor(getResources().getColor(R.color.color_05));

            win = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5F, 5.0F);
            falt = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5F, 5.0F);
            lose = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_04), 0.5F, 5.0F);


        }
        ll_win.setBackgroundDrawable(win);
        ll_flat.setBackgroundDrawable(falt);
        ll_lose.setBackgroundDrawable(lose);
        // This list choice must agree with the play type buildJcOrder picks through the same SPSPF
        // test.
        if (!TextUtils.isEmpty(footballGameInfo.getSPSPF())) {
            footballGameInfo.getSpfList().clear();
            footballGameInfo.getSpfList().add(i);
        } else {
            footballGameInfo.getRqspfList().clear();
            footballGameInfo.getRqspfList().add(i);
        }
        updateBonusPrice(spValues);

    }

    // 设置竞彩足球的背景
    protected void setupJingcaiStyle() {
        // All three outcome boxes start with the same drawable colors that selectSpOption gives to
        // the boxes that are not picked.
        GradientDrawable ll_jingcai_bg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0.5F, 5.0F);
        ll_jingcai.setBackgroundDrawable(ll_jingcai_bg);
        GradientDrawable ll_win_bg, ll_flat_bg, ll_lose_bg;
        ll_win_bg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5F, 5.0F);
        ll_flat_bg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5F, 5.0F);
        ll_lose_bg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5F, 5.0F);
        ll_win.setBackgroundDrawable(ll_win_bg);
        ll_flat.setBackgroundDrawable(ll_flat_bg);
        ll_lose.setBackgroundDrawable(ll_lose_bg);
        GradientDrawable ll_buy_price_bg, btn_buy_bg;
        ll_buy_price_bg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5F, 5.0F);
        ll_buy_price.setBackgroundDrawable(ll_buy_price_bg);
        btn_buy_bg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 5.0F);
        btn_buy.setBackgroundDrawable(btn_buy_bg);


    }

    // 设置随机号码的背景
    protected void setupRandomStyle() {
        GradientDrawable ll_random_bg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0.0F, 5.0F);
        ll_random.setBackgroundDrawable(ll_random_bg);
        GradientDrawable btn_random_buy_bg;
        btn_random_buy_bg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.0F, 5.0F);
        btn_random_buy.setBackgroundDrawable(btn_random_buy_bg);
    }


    /**
     * Style for random picks: the fill is color_08 or color_09 and the text takes the ball's own
     * color, color_06 or color_07.
     */
    protected void styleBall(boolean isRed, TextView ball) {
        GradientDrawable ball_bg;
        if (isRed) {
            ball_bg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_08), getResources().getColor(R.color.color_06), 0.5F, 16.0F);
            ball.setTextColor(getResources().getColor(R.color.color_06));
        } else {
            ball_bg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_09), getResources().getColor(R.color.color_07), 0.5F, 16.0F);
            ball.setTextColor(getResources().getColor(R.color.color_07));
        }
        ball.setBackgroundDrawable(ball_bg);
    }


    /**
     * Style for drawn numbers: the fill uses the ball color itself, with color_05 text on both red
     * and blue.
     */
    protected void styleSelectedBall(boolean isRed, TextView ball) {
        GradientDrawable ball_bg;
        if (isRed) {
            ball_bg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.5F, 16.0F);
            ball.setTextColor(getResources().getColor(R.color.color_05));
        } else {
            ball_bg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_07), getResources().getColor(R.color.color_07), 0.5F, 16.0F);
            ball.setTextColor(getResources().getColor(R.color.color_05));
        }
        ball.setBackgroundDrawable(ball_bg);
    }


    /******************************************************** 下单 拼json 串方法 *************************************************/
    // 构建竞彩足球订单
    protected String buildJcOrder(List<BN_Football_Game_Info> list, int lotterId, int multiple) {
        // Builds the football order JSON. The issue id comes from the first game; the total is
        // multiple * 2, so multiple 5 gives "10"; the expected win is copied from tv_bonus_price's
        // current text. There is one HM_PayNumber with money "2" whose number is each game's
        // "issueNo=" plus its joined picks, games separated by ',', then "|1*1".
        HM_LotteryBuy lBuy = new HM_LotteryBuy();
        lBuy.setLotteryID(lotterId);
        lBuy.setIssueID(list.get(0).getIssueID() + "");
        lBuy.setLotteryName(getResources().getString(R.string.jc_football));
        lBuy.setMulti(multiple);
        lBuy.setIsStopWin(0);
        lBuy.setChaseCount(0);
        lBuy.setRecommend(0);
        lBuy.setRecommendMsg("");
        lBuy.setTotalMoney(String.valueOf(multiple * 2));
        lBuy.setUserCode(TOKEN);
        lBuy.setExpectWinMoney(tv_bonus_price.getText().toString());


        List<HM_PayNumber> hmnLis = new ArrayList<>();
        HM_PayNumber hmn = new HM_PayNumber();
        hmn.setMoney("2");

        // 场次 胜平负号码 拼成一行
        StringBuffer sbSC = new StringBuffer();
        for (BN_Football_Game_Info info : list) {
            StringBuffer sb = new StringBuffer();
            List<Integer> selectedItems = info.getSpfList();
            List<Integer> selectedItems2 = info.getRqspfList();
            sb.append(info.getIssueNo() + "=");
            if (selectedItems.size() > 0) {
                // For the first part, sb holds only "issueNo=", so '^' is added only when the
                // issue number or an earlier part already contains '_'.
                if (sb.toString().contains("_")) {
                    sb.append("^");
                }
                String item2 = LotteryBetUtils.joinPrizeText(getActivity(), selectedItems, info.getIssueNo(), "spf.properties", "1_");
                sb.append(item2);
            }
            if (selectedItems2.size() > 0) {
                if (sb.toString().contains("_")) {
                    sb.append("^");
                }
                String item2 = LotteryBetUtils.joinPrizeText(getActivity(), selectedItems2, info.getIssueNo(), "spf.properties", "2_");
                sb.append(item2);

            }
            // Every game ends with a ',', and the final one is cut by the substring in setNumber
            // below.
            sbSC.append(sb).append(",");
        }


        StringBuffer sbGG = new StringBuffer();
        // 单关
        String ggfs = "1*1";
        sbGG.append(ggfs);
        // Play type follows the same SPSPF emptiness test as selectSpOption: empty gives 102, set
        // gives 101.
        hmn.setPlayTypeID(TextUtils.isEmpty(footballGameInfo.getSPSPF()) ? 102 : 101);
        hmn.setNumber(sbSC.substring(0, sbSC.length() - 1) + new StringBuffer("|").append(sbGG).toString());


        hmnLis.add(hmn);
        lBuy.setNumber(hmnLis);
        return new Gson().toJson(lBuy);
    }


    // 构建双色球订单
    protected String buildShuangseOrder(List<BN_Shuangse_Ball_Bet> list, int lotterId, String issueId) {
        // Builds a single-issue order with multiple 1 for the six-plus-one layout. Bets are split
        // by whether getDantuoRedBalls is empty, and those without dantuo balls become one
        // HM_PayNumber whose money is the sum of their prices.
        HM_LotteryBuy lBuy = new HM_LotteryBuy();
        lBuy.setLotteryID(lotterId);
        lBuy.setIssueID(issueId);
        lBuy.setIssueName(randomIssueName);
        lBuy.setLotteryName(randomLotteryName);
        lBuy.setMulti(1);
        lBuy.setIsStopWin(0);
        lBuy.setChaseCount(1);
        lBuy.setRecommend(0);
        lBuy.setRecommendMsg("");
        lBuy.setUserCode(TOKEN);

        List<HM_PayNumber> hmnList = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> simpleList = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> dantuoList = new ArrayList<>();
        // 筛选出 不带胆拖的 list
        for (BN_Shuangse_Ball_Bet bet : list) {
            if (bet.getDantuoRedBalls().size() > 0) {
                dantuoList.add(bet);
            } else {
                simpleList.add(bet);
            }
        }
        int totalPrices = 0;
        if (simpleList.size() > 0) {
            HM_PayNumber hmn = new HM_PayNumber();
            // 设置不带胆拖的 playtype :301
            hmn.setPlayTypeID(301);
            int simpleTotalPrice = 0;
            StringBuffer numbers = new StringBuffer();
            for (BN_Shuangse_Ball_Bet bet : simpleList) {
                List<BN_Num> redBalles = bet.getRedBalls();
                List<BN_Num> blueBalles = bet.getBlueBalls();
                // Each bet's price comes from calcSixPlusOneResult with the counts of selected red
                // and blue balls and 2.
                simpleTotalPrice += LotteryBetUtils.calcSixPlusOneResult(LotteryBetUtils.countSelected(redBalles), LotteryBetUtils.countSelected(blueBalles), 2).getAccountMoney();
                String hongqiu = "";
                for (BN_Num num : redBalles) {
                    hongqiu += num.getBallNum() + " ";
                }
                String lanqiu = "";
                for (BN_Num num : blueBalles) {
                    lanqiu += num.getBallNum() + " ";
                }
                // Each bet becomes red numbers, '+', blue numbers and ';'; the trailing ';' is cut
                // at setNumber, so two bets give "a+b;c+d".
                numbers.append(hongqiu.trim()).append("+").append(lanqiu.trim()).append(";");
            }
            hmn.setNumber(numbers.substring(0, numbers.length() - 1));
            hmn.setMoney(String.valueOf(simpleTotalPrice));
            hmnList.add(hmn);
            // With no simple bets, the number list stays empty and the total is "0".
            totalPrices += simpleTotalPrice;
        }
        lBuy.setNumber(hmnList);
        lBuy.setTotalMoney(String.valueOf(totalPrices));
        return new Gson().toJson(lBuy);
    }


    // 构建带追号选项的订单
    protected String buildShuangseChaseOrder(List<BN_Shuangse_Ball_Bet> list, int lotterId, String issueId) {
        // Same structure as buildShuangseOrder for the five-plus-two layout. The play type follows
        // only the first bet's chase flag, while each bet's price passes 3 or 2 to
        // calcFivePlusTwoResult by its own flag.
        HM_LotteryBuy lBuy = new HM_LotteryBuy();
        lBuy.setLotteryID(lotterId);
        lBuy.setIssueID(issueId);
        lBuy.setIssueName(randomIssueName);
        lBuy.setLotteryName(randomLotteryName);
        lBuy.setMulti(1);
        lBuy.setIsStopWin(0);
        lBuy.setChaseCount(1);
        lBuy.setRecommend(0);
        lBuy.setRecommendMsg("");
        lBuy.setUserCode(TOKEN);

        List<HM_PayNumber> hmnList = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> simpleList = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> dantuoList = new ArrayList<>();
        // 筛选出 不带胆拖的 list
        for (BN_Shuangse_Ball_Bet bet : list) {
            if (bet.getDantuoRedBalls().size() > 0) {
                dantuoList.add(bet);
            } else {
                simpleList.add(bet);
            }
        }
        int totalPrices = 0;
        if (simpleList.size() > 0) {
            HM_PayNumber hmn = new HM_PayNumber();
            // 追号 playtype :403, 否则 401
            if (simpleList.get(0).isZhuihao()) {
                hmn.setPlayTypeID(403);
            } else {
                hmn.setPlayTypeID(401);
            }

            int simpleTotalPrice = 0;
            StringBuffer numbers = new StringBuffer();
            for (BN_Shuangse_Ball_Bet bet : simpleList) {
                List<BN_Num> redBalles = bet.getRedBalls();
                List<BN_Num> blueBalles = bet.getBlueBalls();
                simpleTotalPrice += LotteryBetUtils.calcFivePlusTwoResult(LotteryBetUtils.countSelected(redBalles), LotteryBetUtils.countSelected(blueBalles), (bet.isZhuihao() ? 3 : 2)).getAccountMoney();
                String hongqiu = "";
                for (BN_Num num : redBalles) {
                    hongqiu += num.getBallNum() + " ";
                }
                String lanqiu = "";
                for (BN_Num num : blueBalles) {
                    lanqiu += num.getBallNum() + " ";
                }
                // A five-plus-two bet is written as, for example, "01 05 17 23 34+02 11"; several
                // bets are joined with ';' after the trailing one is cut.
                numbers.append(hongqiu.trim()).append("+").append(lanqiu.trim()).append(";");
            }
            hmn.setNumber(numbers.substring(0, numbers.length() - 1));
            hmn.setMoney(String.valueOf(simpleTotalPrice));
            hmnList.add(hmn);
            totalPrices += simpleTotalPrice;
        }
        lBuy.setNumber(hmnList);
        lBuy.setTotalMoney(String.valueOf(totalPrices));
        return new Gson().toJson(lBuy);
    }
}
