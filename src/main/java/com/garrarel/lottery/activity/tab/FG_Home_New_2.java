/*
 * Drives a lottery home tab. It inflates a scrolling page and hosts child fragments for the
 * banner, the lottery list, a middle ad and home data. loadHomeData then fires independent
 * requests that fill the rest of the page: the master recommendation pager, the bottom ad images,
 * a red-packet or activity popup, a featured draw, hot news, a flipping prize feed and a flipping
 * notice strip. Pull-to-refresh posts refresh events to the child fragments and calls loadHomeData
 * again. EventBus events from those fragments stop the refresh indicator. Random picks are kept in
 * fields so the buy button can turn them into purchase JSON, and SharedPreferences record which
 * notices were opened and when popups last appeared.
 */
package com.garrarel.lottery.activity.tab;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.TimeUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoadListener;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.god.FG_MasterOrderDetail;
import com.garrarel.lottery.activity.god.home.FG_MasterHomeOrderList;
import com.garrarel.lottery.activity.home.FG_HomeMiddleBanner;
import com.garrarel.lottery.activity.home.FG_HomePageBanner;
import com.garrarel.lottery.activity.home.FG_Home_Data;
import com.garrarel.lottery.activity.home.FG_Lottery_List_4;
import com.garrarel.lottery.activity.home.adapter.AD_HomeGod_Recommend;
import com.garrarel.lottery.activity.news.adapter.InformationListAdapter;
import com.garrarel.lottery.activity.prize.FG_NumLotteryDetailPrize;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.ET_AC_Main_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_BannerSpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageSpecailLogic;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryList_SpecialLogic;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.bean.god.BN_Master_Recommend_Body;
import com.garrarel.lottery.bean.home.BN_HomeHBBody;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.bean.home.banner.BN_HomeBannerBody;
import com.garrarel.lottery.bean.home.banner.BN_LotteryPrizePoll;
import com.garrarel.lottery.bean.home.lottery.BN_Home_Recommond;
import com.garrarel.lottery.bean.home.lottery.BN_Recommond_Lottery_Number;
import com.garrarel.lottery.bean.home.notice.BN_NoticesList;
import com.garrarel.lottery.bean.login.hm.HM_UserIDGuid;
import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.bean.lottery.HM_LotteryBuy;
import com.garrarel.lottery.bean.lottery.HM_PayNumber;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.bean.lottery.notices.BN_HomeNotices;
import com.garrarel.lottery.bean.lottery.notices.BN_MasterItem;
import com.garrarel.lottery.bean.lottery.notices.BN_New_Notices;
import com.garrarel.lottery.bean.lottery.notices.BN_Notice_Count;
import com.garrarel.lottery.bean.lottery.notices.BN_WinItem;
import com.garrarel.lottery.bean.my.BN_Person_Info;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.DateUtils;
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.garrarel.lottery.utils.PushJumper;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IXScrollViewListener so onRefresh and onLoadMore receive scroll view callbacks.
 * onRefresh is also reached through the PullRefreshLayout listener set up in initViews.
 */
public class FG_Home_New_2 extends FG_Tab implements XScrollView.IXScrollViewListener {
    @BindView(R.id.tv_lottery_random_game_name)
    TextView tv_lottery_random_game_name;
    @BindView(R.id.tv_price_desc)
    TextView tv_price_desc;
    @BindView(R.id.btn_random_buy)
    Button btn_random_buy;
    @BindView(R.id.tv_random_time_end)
    TextView tv_random_time_end;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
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
    @BindView(R.id.ll_random)
    LinearLayout ll_random;
    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;

    @BindView(R.id.iv_ad_1)
    ImageView iv_ad_1;
    @BindView(R.id.iv_ad_2)
    ImageView iv_ad_2;
    /**
     * Cycles through the prize-feed rows that showPrizePolls builds, one row per banner in the
     * list it receives.
     */
    @BindView(R.id.vf_prize)
    ViewFlipper vf_prize;
    @BindView(R.id.ll_ad)
    LinearLayout ll_ad;
    @BindView(R.id.ll_hot_news)
    LinearLayout ll_hot_news;
    @BindView(R.id.lv_hot_news)
    MyListView lv_hot_news;

    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;

    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;

    @BindView(R.id.view_letou_zhuijia)
    LinearLayout view_letou_zhuijia;

    @BindView(R.id.iv_zhuihao_selected)
    ImageView iv_zhuihao_selected;

    @BindView(R.id.iv_combo)
    ImageView iv_combo;

    @BindView(R.id.iv_gift)
    ImageView iv_gift;

    @BindView(R.id.fl_new_notices)
    FrameLayout fl_new_notices;

    @BindView(R.id.ll_new_notices)
    LinearLayout ll_new_notices;

    @BindView(R.id.iv_new_notices)
    ImageView iv_new_notices;

    /**
     * Holds one row per pending notice built in refreshNotices. Flipping is stopped when it holds
     * a single row and started when it holds several.
     */
    @BindView(R.id.vf_notices)
    ViewFlipper vf_notices;
    /**
     * Banners behind iv_ad_1 and iv_ad_2. handleBottomBanners assigns them and openBanner opens
     * them when the matching image is tapped.
     */
    protected BN_HomeBanner bottomBanner1;
    protected BN_HomeBanner bottomBanner2;
    @BindView(R.id.ll_bottom_ad)
    LinearLayout ll_bottom_ad;

    @BindView(R.id.view_transport)
    View view_transport;

    // 大神推荐
    @BindView(R.id.ll_god_recommend)
    LinearLayout ll_god_recommend;

    @BindView(R.id.vp_god_recommend)
    ViewPager vp_god_recommend;

    /**
     * Chooses between the full notice strip and the collapsed icon whenever notices are redrawn.
     * Expanding sets it true; closing or an empty notice list sets it false. It starts true, so
     * the first non-empty load shows the full strip.
     */
    protected boolean isNoticeExpanded = true;
    AD_HomeGod_Recommend godRecommendAdapter;


    /**
     * Draw context copied from the last showRandomNumber call. lotteryId 3 selects the
     * six-plus-one layout and any other id the five-plus-two one; the ids and names are later
     * written into the purchase JSON.
     */
    protected int lotteryId;
    protected String issueId;
    protected String issueName;
    protected String lotteryName;

    /**
     * isMultiRedMode remembers the layout so iv_refresh redraws picks in the same shape.
     * isRandomOpen switches the buy button between prize detail and purchase. isZhuihao is toggled
     * by view_letou_zhuijia and only read for lotteries other than 3.
     */
    protected boolean isMultiRedMode;
    protected boolean isRandomOpen;
    protected boolean isZhuihao;

    /**
     * Sorted picks written by generateAndShowNumbers and read by the buy handler. The purchase
     * branch is only reachable after showRandomNumbers has run, so both arrays are filled by then.
     */
    int[] redBalls;
    int[] blueBalls;

    protected boolean verifyTurn;
    protected boolean verifyTurnRequestSuccess;

    // 随机选号
    protected TextView[] redViews;
    protected TextView[] blueViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class is told this fragment needs EventBus; the two @Subscribe handlers below
        // depend on receiving events.
        setNeedEventBus(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initViews must run after the layout is bound because it touches the bound views.
        // loadHomeData comes last because its callbacks write into those views and into the
        // adapter initViews may create.
        View contentView = addChildView(bindView(R.layout.fg_home_new_2, container), "");
        initViews();
        loadHomeData();
        return contentView;
    }

    /**
     * Rebuilds the notice strip from the server. Each notice becomes one row: type 1 for an unused
     * red-packet count, type 2 for a master's plan and type 3 for a win. Rows whose scheme ID was
     * already opened are filtered out. Tapping a row opens its page, records the scheme ID and
     * calls this method again, so the tapped row disappears.
     */
    protected void refreshNotices() {
        // Called before the ISLOGIN check and the TOKEN read that follow.
        getUserInfo();
        try {
            // When logged out, every part of the notice area is hidden and no request is made.
            if (!ISLOGIN) {
                view_transport.setVisibility(View.GONE);
                fl_new_notices.setVisibility(View.GONE);
                ll_new_notices.setVisibility(View.GONE);
                iv_new_notices.setVisibility(View.GONE);
                return;
            }
            // Flipping is paused while the rows are rebuilt; it is restarted below only when more
            // than one row results.
            if (vf_notices != null&&vf_notices.isFlipping()) {
                vf_notices.stopFlipping();
            }

            // Prevents overlapping requests. The flag is set here and cleared at the end of the
            // success handler and in the error handler.
            if (isNoticeRequesting) {
                return;
            }
            isNoticeRequesting = true;

            // 刷新最新消息
            HttpRequests.loadLotteryNotice(getActivity(), new HM_UserIDGuid(TOKEN), new HttpSubscriber(getActivity()) {
                @Override
                protected void _onNext(Object o) {
                    BN_New_Notices newNotices = (BN_New_Notices) o;
                    handleNotices(newNotices);
                }

                protected void handleNotices(BN_New_Notices newNotices) {
                    // Each of the three sources is optional. A missing or empty source adds no
                    // rows, and a red-packet count of zero adds no type 1 row.
                    BN_Notice_Count hbCount = newNotices.getHB();
                    List<BN_MasterItem> masterItems = newNotices.getMasterItem();
                    List<BN_WinItem> winItems = newNotices.getWinItem();

                    List<BN_HomeNotices> noticeList = new ArrayList<BN_HomeNotices>();
                    if (hbCount != null && hbCount.getCount() != 0) {

                        BN_HomeNotices homeNotices = new BN_HomeNotices();
                        homeNotices.setType(1);
                        homeNotices.setCount(hbCount.getCount());
                        noticeList.add(homeNotices);
                    }

                    // NOTICE_MASTER and NOTICE_PRIZE hold the comma-joined scheme IDs of notices
                    // already opened. An item whose ID matches one of the stored entries is
                    // skipped.
                    String notificationMasters = userSharedPreferences.getString("NOTICE_MASTER", "");
                    // Master notices whose scheme ID was already opened are skipped. Example:
                    // stored ",12,34" plus a trailing comma gives ",12,34,"; ID 34 matches ",34,"
                    // and is skipped, while ID 3 looks for ",3," and is kept. The commas on both
                    // sides stop one ID from matching inside a longer one.
                    if (masterItems != null && masterItems.size() != 0) {
                        for (BN_MasterItem item : masterItems) {
                            if (!(notificationMasters + ",").contains("," + item.getSchemeID() + ",")) {
                                BN_HomeNotices homeNotices = new BN_HomeNotices();
                                homeNotices.setType(2);
                                homeNotices.setMasterID(item.getMasterID());
                                homeNotices.setSchemeID(item.getSchemeID());
                                homeNotices.setFaceUrl(item.getFaceUrl());
                                homeNotices.setNickName(item.getNickName());
                                homeNotices.setUrl(item.getUrl());

                                noticeList.add(homeNotices);
                            }
                        }
                    }

                    // Win notices use the same comma-delimited filter against a separate key, so
                    // opened master and win IDs are tracked independently.
                    String notificationWins = userSharedPreferences.getString("NOTICE_PRIZE", "");
                    if (winItems != null && winItems.size() != 0) {
                        for (BN_WinItem item : winItems) {
                            if (!(notificationWins + ",").contains("," + item.getSchemeID() + ",")) {
                                BN_HomeNotices homeNotices = new BN_HomeNotices();
                                homeNotices.setType(3);
                                homeNotices.setSchemeID(item.getSchemeID());
                                homeNotices.setLotteryName(item.getLotteryName());
                                homeNotices.setWinMoney(item.getWinMoney());
                                homeNotices.setUrl(item.getUrl());

                                noticeList.add(homeNotices);
                            }
                        }
                    }

                    // The old rows are removed first so that repeated refreshes replace the
                    // content rather than stacking duplicates.
                    vf_notices.removeAllViews();
                    vf_notices.invalidate();
                    // An empty result hides the whole area and collapses the strip, so the next
                    // non-empty result shows only the icon until the user expands it.
                    if (noticeList.size() == 0) {
                        fl_new_notices.setVisibility(View.GONE);
                        ll_new_notices.setVisibility(View.GONE);
                        iv_new_notices.setVisibility(View.GONE);
                        view_transport.setVisibility(View.GONE);
                        isNoticeExpanded = false;
                    } else {
                        // The saved expanded/collapsed choice decides which of the strip or the
                        // small icon is visible. The outer frame and view_transport are shown
                        // either way.
                        if (isNoticeExpanded) {
                            ll_new_notices.setVisibility(View.VISIBLE);
                            iv_new_notices.setVisibility(View.GONE);
                        } else {
                            ll_new_notices.setVisibility(View.GONE);
                            iv_new_notices.setVisibility(View.VISIBLE);
                        }
                        view_transport.setVisibility(View.VISIBLE);

                        fl_new_notices.setVisibility(View.VISIBLE);

                        for (final BN_HomeNotices notice : noticeList) {
                            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_notices,
                                    null);
                            ImageView iv_new_msg = (ImageView) view.findViewById(R.id.iv_new_msg);
                            TextView tv_newmsg_content = (TextView) view.findViewById(R.id.tv_newmsg_content);
                            TextView tv_newmsg_look = (TextView) view.findViewById(R.id.tv_newmsg_look);

                            tv_newmsg_look.setBackgroundDrawable(ShapeHelper.createRoundedDrawable(getActivity(),
                                    ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06),
                                    getResources().getColor(R.color.color_06), 0, 11));

                            if (notice.getType() == 1) {
                                iv_new_msg.setImageResource(R.drawable.icon_giftb);
                                tv_newmsg_look.setText(getResources().getString(R.string.quick_look));
                                String str = getResources().getString(R.string.hb_not_used, notice.getCount());
                                SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                                // Colors the characters from index 2, spanning as many characters
                                // as the count has digits. Example: a count of 12 colors [2, 4).
                                // The formatted hb_not_used text must therefore place the count at
                                // index 2.
                                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 2, 2
                                                + String.valueOf(notice.getCount()).length(),
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                tv_newmsg_content.setText(ssb);
                            } else if (notice.getType() == 2) {
                                // The avatar loads asynchronously with img_head passed as the
                                // fallback image.
                                ImageLoaderManager.getInstance().getImageLoader()
                                        .loadImage(getActivity(), notice.getFaceUrl(), iv_new_msg, R.drawable
                                                .img_head);
                                tv_newmsg_look.setText(getResources().getString(R.string.quick_follow));
                                String str = getResources().getString(R.string.follow_send_order, notice.getNickName
                                        ());
                                SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                                // Bolds from index 6 to 8 plus the nickname length. Example: a
                                // three-character nickname bolds [6, 11). This relies on where
                                // follow_send_order places the name.
                                ssb.setSpan(new StyleSpan(Typeface.BOLD), 6, 8 + notice.getNickName().length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_newmsg_content.setText(ssb);
                            } else if (notice.getType() == 3) {
                                iv_new_msg.setImageResource(R.drawable.icon_giftd);
                                tv_newmsg_look.setText(getResources().getString(R.string.quick_look));
                                String str = getResources().getString(R.string.order_prize, notice.getLotteryName(),
                                        notice.getWinMoney() + "");
                                SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                                // Bolds from index 4 to 6 plus the lottery name length. The
                                // following span then colors the win amount, which is assumed to
                                // end two characters before the end of the text.
                                ssb.setSpan(new StyleSpan(Typeface.BOLD), 4, 6 + notice.getLotteryName().length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // Example: a text of length 30 with winMoney 1500 colors [24, 28),
                                // the four digits just before the last two characters.
                                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), str
                                                .length() - 2 - String.valueOf(notice.getWinMoney()).length(), str
                                                .length() - 2,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                tv_newmsg_content.setText(ssb);
                            }

                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (notice.getType() == 1) {
                                        // The red-point request runs in the background while the
                                        // H5 page opens immediately. On success it posts
                                        // TASKID_HONGBAO_POINT; errors are ignored.
                                        HttpRequests.cancelRedPoint(getActivity(), new HttpSubscriber(getActivity()) {
                                            @Override
                                            protected void _onNext(Object o) {
                                                // 红包累计积分
                                                ET_AC_Main_SpecialLogic eventTypes = new ET_AC_Main_SpecialLogic
                                                        (ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
                                                EventBus.getDefault().post(eventTypes);
                                            }

                                            @Override
                                            protected void _onError(BN_Exception bn_exception) {

                                            }
                                        }, false, mLifeCycleEvents);
                                        H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_BASE_URL +
                                                        UrlConstants
                                                                .MY_RED_PACKET_PATH, getResources().getString(R
                                                        .string.my_red_packet),
                                                2023, true);

                                    } else if (notice.getType() == 2) {
                                        // Opens the master's order detail for this scheme. The ID
                                        // is then marked as opened so the row no longer appears.
                                        Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                                                FG_MasterOrderDetail.class.getName(), "",
                                                FG_MasterOrderDetail.createArguments(notice.getMasterID(), notice
                                                        .getSchemeID()));
                                        startActivity(intent);

                                        // Preferences are read again at click time instead of
                                        // reusing the string captured when the list was built.
                                        // This keeps IDs that other clicks stored in the meantime.
                                        String notificationMasters = userSharedPreferences.getString
                                                ("NOTICE_MASTER", "");
                                        notificationMasters += "," + notice.getSchemeID();
                                        userSharedPreferences.put("NOTICE_MASTER", notificationMasters);
                                        // Redraws the strip. The filter above now drops the scheme
                                        // ID just stored, so the tapped row disappears.
                                        refreshNotices();
                                    } else if (notice.getType() == 3) {

                                        // Opens the URL carried by the notice, then records its
                                        // scheme ID under the prize key, the same way the master
                                        // branch does.
                                        H5_PageForward.h5ForwardToH5Page(getActivity(), notice.getUrl(),
                                                getResources()
                                                        .getString(R.string.order_detail),
                                                2023, true);
                                        String notificationWins = userSharedPreferences.getString(
                                                "NOTICE_PRIZE", "");
                                        notificationWins += "," + notice.getSchemeID();
                                        userSharedPreferences.put("NOTICE_PRIZE", notificationWins);
                                        refreshNotices();
                                    }
                                }
                            });

                            vf_notices.addView(view);
                        }
                        // A single row is not flipped, so it stays in place instead of cycling to
                        // itself.
                        if (vf_notices.getChildCount() == 1) {
                            vf_notices.stopFlipping();
                        } else {
                            vf_notices.startFlipping();
                        }

                    }
                    // Clears the guard only after all rows are in place, so the next
                    // refreshNotices call can issue a new request.
                    isNoticeRequesting = false;
                }

                @Override
                protected void _onError(BN_Exception bn_exception) {
                    // A failed request only releases the guard; the previous rows stay on screen.
                    isNoticeRequesting = false;
                }
            }, false, mLifeCycleEvents);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Created only when selfApp() is true. Otherwise it stays null and handleNewsList returns
     * early.
     */
    protected InformationListAdapter hotNewsAdapter;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Guard shared by refreshNotices and its callbacks. It is true from the moment a request is
     * issued until its response has been handled.
     */
    protected boolean isNoticeRequesting = false;

    /**
     * One-time view setup: styling, the hot-news list, child fragments, refresh wiring, cached
     * prize polls and an initial scroll to the top.
     */
    protected void initViews() {
        GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(),
                ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_21), getResources().getColor
                        (R.color.color_21), 0, 5);
        btn_random_buy.setBackgroundDrawable(drawable);

        verifyTurn = appSharedPreferences.getBoolean("VERIFY_TURN", false);
        verifyTurnRequestSuccess = appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);

        // Without selfApp() the hot-news section is hidden and never given an adapter.
        if (selfApp()) {
            hotNewsAdapter = new InformationListAdapter(getActivity());
            lv_hot_news.setAdapter(hotNewsAdapter);

            lv_hot_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped position indexes the adapter's current data. The detail URL is
                    // the H5 base, the detail path, the item id and an appCode query parameter.
                    BN_HomeBanner newest = hotNewsAdapter.getData().get(position);
                    String url = UrlConstants.H5_BASE_URL + UrlConstants.DETAIL_PATH + newest.getId() + "?appCode=" +
                            getResources().getString(R.string.app_type);
                    H5_PageForward.h5ForwardToH5Page(getActivity(), url, getResources().getString(R
                                    .string.detail),
                            2023, true);
                }
            });
        } else {
            ll_hot_news.setVisibility(View.GONE);
        }

        // The four child fragments fill their containers. commitAllowingStateLoss lets the commit
        // proceed even after state has been saved, at the cost of that change possibly not being
        // restored.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_banner, new FG_HomePageBanner());
        transaction.replace(R.id.ll_lottery_list, new FG_Lottery_List_4());
        transaction.replace(R.id.rl_ad, new FG_HomeMiddleBanner());
        transaction.replace(R.id.ll_home_data, new FG_Home_Data());
        transaction.commitAllowingStateLoss();

        // The scroll view's own pull gestures are disabled; refresh comes from the
        // PullRefreshLayout attached below.
        scrollView.setPullRefreshEnable(false);
        scrollView.setPullLoadEnable(false);
        scrollView.setIXScrollViewListener(this);

        // Seeds the "last refreshed" label with the current time. stopRefreshing updates it again
        // later.
        scrollView.setRefreshTime(currentRefreshTime());

        scrollView.setAutoLoadEnable(false);

        scrollView.setPullRefreshLayout(mRefreshLayout);

        mRefreshLayout.setPullDataEnable(true);
        // Routes the layout's pull gesture to this fragment's onRefresh. That method tells the
        // child fragments to refresh and reloads this page's data.
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FG_Home_New_2.this.onRefresh();
            }
        });

        // Shows any saved prize feed at once, before the network copy from loadHomeData arrives.
        loadCachedNotices();

        // Scrolls back to the top after half a second. The null check covers a view that has
        // already been torn down.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ( scrollView!=null ) {
                    scrollView.scrollTo(0, 0);
                }
            }
        }, 500);
    }

    /**
     * Reads and parses the saved notice JSON on a background thread and shows it on the UI thread.
     * The saved copy is then cleared, so it is shown at most once.
     */
    protected void loadCachedNotices() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String notices = appSharedPreferences.getString("NOTICE_JSON", "");
                Gson gson = new Gson();
                if (!TextUtils.isEmpty(notices)) {
                    final BN_NoticesList noticesList = gson.fromJson(notices, BN_NoticesList.class);
                    FragmentActivity activity = getActivity();
                    // If the fragment is no longer attached, nothing is shown, but the key below
                    // is still cleared.
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FG_Home_New_2.this.showPrizePolls(noticesList.getNewses());
                            }
                        });
                    }
                    // Clearing the key means later launches rely on the network feed until
                    // something writes NOTICE_JSON again.
                    appSharedPreferences.put("NOTICE_JSON", "");
                }
            }
        }).start();
    }


    /**
     * Replaces the prize feed with one row per banner. Each banner's bootContent is parsed as a
     * BN_LotteryPrizePoll JSON object and formatted through home_prize_poll.
     */
    protected void showPrizePolls(List<BN_HomeBanner> dataList) {
        // Stopping and clearing first makes repeated calls, from the cache and then from the
        // network, replace the rows rather than append to them.
        vf_prize.stopFlipping();
        vf_prize.removeAllViews();
        Gson gson = new Gson();
        for (BN_HomeBanner bn : dataList) {
            BN_LotteryPrizePoll prizePoll = gson.fromJson(bn.getBootContent(), BN_LotteryPrizePoll.class);
            View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_prize_poll_content, null);
            TextView tv_newmsg_content = (TextView) view.findViewById(R.id.tv_newmsg_content);
            String str = getResources().getString(R.string.home_prize_poll, prizePoll.getNickName(), prizePoll
                    .getLotteryName(), prizePoll.getWinMoney() + "");
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            // Colors the win amount, assumed to end one character before the end. Example: a text
            // of length 20 with winMoney 500 colors [16, 19).
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), str
                            .length() - 1 - String.valueOf(prizePoll.getWinMoney()).length(), str.length() - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_newmsg_content.setText(ssb);
            vf_prize.addView(view);
        }

        // A single entry does not flip. Otherwise flipping starts after a one-second delay, posted
        // through the handler.
        if (dataList.size() == 1) {
            vf_prize.stopFlipping();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    vf_prize.startFlipping();
                }
            }, 1000);
        }
    }


    /**
     * 活动广告图根据图片样式调整高度
     */
    protected ImageLoadListener buildAdImageCallback(final ImageView iv) {
        // Resizes an ad image to half the screen width while keeping the bitmap's aspect ratio.
        // Example: a 1080-pixel screen gives 540, and a 600×300 bitmap gets height 540 / 600 × 300
        // = 270.
        return new ImageLoadListener() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Used as the width unchanged when the fragment has no activity; otherwise it
                    // is replaced by half the screen width.
                    int screenWidth = 1280;
                    if (getActivity() != null) {
                        screenWidth = ScreenUtil.getScreenWidth((Context) getActivity()) / 2;
                    }
                    int h = (int) (screenWidth * 1.0f / width * height);
                    ViewGroup.MarginLayoutParams lp = null;
                    // New layout params must match the parent's type. A parent that is none of the
                    // three layouts keeps the image's current params.
                    if (iv.getParent() instanceof FrameLayout) {
                        lp = new FrameLayout.LayoutParams(screenWidth, h);
                    } else if (iv.getParent() instanceof RelativeLayout) {
                        lp = new RelativeLayout.LayoutParams(screenWidth, h);
                    } else if (iv.getParent() instanceof LinearLayout) {
                        lp = new LinearLayout.LayoutParams(screenWidth, h);
                    }
                    if (lp != null) {
                        iv.setLayoutParams(lp);
                    }
                }
            }
        };
    }

    /**
     * Starts every section request for the page. Each callback updates only its own section and
     * ignores the others, and refreshNotices runs last. It is called from onCreateView, onRefresh
     * and the TASKID_LOTTERY_PREPARE_LOAD event.
     */
    protected void loadHomeData() {


        // 大神推荐
        NetworkApi.fetchMasterFeed(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_Master_Recommend_Body body = (BN_Master_Recommend_Body) o;
                handleMasterRecommend(body);
            }

            protected void handleMasterRecommend(BN_Master_Recommend_Body body) {
                List<BN_MasterPlan> plans = body.getPlans();
                if (plans != null && plans.size() != 0) {
                    ll_god_recommend.setVisibility(View.VISIBLE);

                    // At most the first three plans are shown.
                    if (plans.size() > 3) {
                        plans = plans.subList(0, 3);
                    }
                    final List<BN_MasterPlan> finalPlans = plans;
                    List<View> views = new ArrayList<View>();
                    for (int i = 0; i < finalPlans.size(); i++) {
                        final BN_MasterPlan plan = finalPlans.get(i);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_master_recommend,
                                null);

                        ImageView iv_arr_left = (ImageView) view.findViewById(R.id.iv_arr_left);
                        ImageView iv_god_icon = (ImageView) view.findViewById(R.id.iv_god_icon);
                        TextView tv_god_name = (TextView) view.findViewById(R.id.tv_god_name);
                        ImageView iv_official = (ImageView) view.findViewById(R.id.iv_official);
                        ImageView iv_free = (ImageView) view.findViewById(R.id.iv_free);
                        TextView tv_god_history_win = (TextView) view.findViewById(R.id.tv_god_history_win);
                        ImageView iv_arr_right = (ImageView) view.findViewById(R.id.iv_arr_right);
                        TextView tv_follow_money = (TextView) view.findViewById(R.id.tv_follow_money);
                        Button btn_random_buy = (Button) view.findViewById(R.id.btn_random_buy);

                        // Avatar, nickname, the certified and free markers and the state text all
                        // come from the object returned by getDi().
                        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(),
                                plan.getDi().getAvatar(), iv_god_icon, R.drawable.img_head);
                        tv_god_name.setText(plan.getDi().getNick());
                        if (plan.getDi().isCertified()) {
                            iv_official.setVisibility(View.VISIBLE);
                        } else {
                            iv_official.setVisibility(View.GONE);
                        }
                        if (plan.getDi().isFree()) {
                            iv_free.setVisibility(View.VISIBLE);
                        } else {
                            iv_free.setVisibility(View.GONE);
                        }
                        tv_god_history_win.setBackgroundDrawable(ShapeHelper.createRoundedDrawable(getActivity(),
                                ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05),
                                getResources().getColor(R.color.color_06),
                                1, 10));
                        tv_god_history_win.setText(plan.getDi().getState());

                        // Colors the formatted amount, assumed to end one character before the end
                        // of had_follow_money. Example: a formatted amount "1,200" in a
                        // 15-character text colors [9, 14).
                        String followMoney = LotteryBetUtils.formatNumber(plan.getBet().getTotalFollowedBetAmount());
                        String str = getResources().getString(R.string.had_follow_money, followMoney);
                        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), str
                                        .length() - 1 - followMoney.length(),
                                str
                                        .length() - 1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tv_follow_money.setText(ssb);

                        btn_random_buy.setBackgroundDrawable(ShapeHelper.createRoundedDrawable(getActivity(),
                                ShapeHelper.ShapeType.RECTANGLE, getResources().getColor(R.color.color_21),
                                getResources().getColor(R.color.color_21), 0, 5));

                        // Arrows hint that there are neighbouring pages. Example with three plans:
                        // page 0 shows only the right arrow, page 1 shows both, page 2 shows only
                        // the left. A single plan shows neither.
                        if (i == 0) {
                            iv_arr_left.setVisibility(View.INVISIBLE);
                            if (finalPlans.size() > 1) {
                                iv_arr_right.setVisibility(View.VISIBLE);
                            } else {
                                iv_arr_right.setVisibility(View.INVISIBLE);
                            }
                        } else if (i == finalPlans.size() - 1) {
                            iv_arr_left.setVisibility(View.VISIBLE);
                            iv_arr_right.setVisibility(View.INVISIBLE);
                        } else {
                            iv_arr_left.setVisibility(View.VISIBLE);
                            iv_arr_right.setVisibility(View.VISIBLE);
                        }

                        // The buy button and the whole card open the same order detail, identified
                        // by the user id and plan id.
                        btn_random_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                                        FG_MasterOrderDetail.class.getName(), "",
                                        FG_MasterOrderDetail.createArguments(plan.getDi().getUid(), plan
                                                .getPlanId()));
                                startActivity(intent);

                            }
                        });

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                                        FG_MasterOrderDetail.class.getName(), "",
                                        FG_MasterOrderDetail.createArguments(plan.getDi().getUid(), plan
                                                .getPlanId()));
                                startActivity(intent);
                            }
                        });


                        views.add(view);
                    }

                    // A fresh adapter is built on every load, so a refresh replaces the previous
                    // pages.
                    godRecommendAdapter = new AD_HomeGod_Recommend(getActivity());
                    godRecommendAdapter.setViews(views);
                    vp_god_recommend.setAdapter(godRecommendAdapter);
                } else {
                    ll_god_recommend.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
                ll_god_recommend.setVisibility(View.GONE);
            }
        }, false, mLifeCycleEvents);


        // 底部广告显示
        NetworkApi.fetchNews(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_HomeBannerBody body = (BN_HomeBannerBody) o;
                handleBottomBanners(body);

            }

            protected void handleBottomBanners(BN_HomeBannerBody body) {
                if (body.getBottomBanners() == null || body.getBottomBanners().size() == 0) {
                    ll_bottom_ad.setVisibility(View.GONE);
                } else {
                    ll_bottom_ad.setVisibility(View.VISIBLE);
                    List<BN_HomeBanner> bottomBanners = body.getBottomBanners();
                    if (bottomBanners.size() == 1) {
                        bottomBanner1 = bottomBanners.get(0);
                        iv_ad_1.setVisibility(View.VISIBLE);
                        iv_ad_2.setVisibility(View.INVISIBLE);
                        // A placeholder is set before the asynchronous load. The callback then
                        // resizes the image to the loaded bitmap's proportions.
                        iv_ad_1.setImageResource(R.drawable.bg_nomal_two);
                        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), bottomBanners.get(0).getCover
                                ()
                                , iv_ad_1, buildAdImageCallback(iv_ad_1));
                    } else if (bottomBanners.size() == 2) {
                        bottomBanner1 = bottomBanners.get(0);
                        bottomBanner2 = bottomBanners.get(1);
                        iv_ad_1.setVisibility(View.VISIBLE);
                        iv_ad_2.setVisibility(View.VISIBLE);
                        iv_ad_1.setImageResource(R.drawable.bg_nomal_two);
                        iv_ad_2.setImageResource(R.drawable.bg_nomal_two);

                        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), bottomBanners.get(0).getCover
                                ()
                                , iv_ad_1, buildAdImageCallback(iv_ad_1));
                        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), bottomBanners.get(1).getCover
                                ()
                                , iv_ad_2, buildAdImageCallback(iv_ad_2));
                    }

                }
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
                // Unlike the other sections, a failure here shows the error description as a
                // toast.
                ToastUtil.showShortToast(getActivity(), bn_exception.getErrorDesc());
            }
        }, false, mLifeCycleEvents);

        // 领取红包
        HttpRequests.loadHomeHb(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_HomeHBBody homeHBBody = (BN_HomeHBBody) o;
                handleHbBody(homeHBBody);

            }

            protected void handleHbBody(BN_HomeHBBody homeHBBody) {
                // For a non-registered response, the stored day value is compared with the
                // server's value. A mismatch shows the dialog at once; the first launch counts as
                // a mismatch because the default is -1.
                if (!homeHBBody.isRegister()) {
                    long refreshTime = appSharedPreferences.getLong("HOME_HB_TIME", -1L);
                    int fetchDayInterval = appSharedPreferences.getInt("HOME_HB_TIME_COUNT", -1);
                    int fetchTime = fetchDayInterval;
                    // Showing the dialog stores the current time and the server's day value. Those
                    // two preferences drive the interval check below.
                    if (fetchTime != homeHBBody.getDay()) {
                        FG_HB_Dialog hb_dialog = new FG_HB_Dialog();
                        Bundle b = FG_HB_Dialog.createArguments(homeHBBody);
                        hb_dialog.setArguments(b);
                        hb_dialog.show(getChildFragmentManager(), "FG_HB_Dialog");
                        appSharedPreferences.put("HOME_HB_TIME", System.currentTimeMillis());
                        appSharedPreferences.put("HOME_HB_TIME_COUNT", homeHBBody.getDay());
                    } else if (fetchDayInterval != 0) {
                        // Example: day value 3, last shown at time T. The dialog reappears once
                        // now − 3 × 86,400,000 ms ≥ T, that is, three days after T.
                        if (System.currentTimeMillis() - fetchDayInterval * 24 * 60 * 60 * 1000L >= refreshTime) {
                            // 间隔期已过
                            FG_HB_Dialog hb_dialog = new FG_HB_Dialog();
                            Bundle b = FG_HB_Dialog.createArguments(homeHBBody);
                            hb_dialog.setArguments(b);
                            hb_dialog.show(getChildFragmentManager(), "FG_HB_Dialog");
                            appSharedPreferences.put("HOME_HB_TIME", System.currentTimeMillis());
                            appSharedPreferences.put("HOME_HB_TIME_COUNT", homeHBBody.getDay());

                        } else {
                            // 直接显示活动
                            showActivityPopup();
                        }
                    } else {
                        showActivityPopup();
                    }
                } else {
                    showActivityPopup();
                }

            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
            }
        }, false, mLifeCycleEvents);

        // The recommended draw feeds showRandomNumber; on error the section keeps whatever it
        // showed before.
        HttpRequests.loadRecommendedLotteries(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_Home_Recommond homeRecommond = (BN_Home_Recommond) o;
                handleRecommend(homeRecommond);

            }

            protected void handleRecommend(BN_Home_Recommond homeRecommond) {
                showRandomNumber(homeRecommond);
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
            }
        }, false, mLifeCycleEvents);

        // Hot news is only applied when the adapter exists. A non-empty list reveals the section,
        // but an empty one does not hide it here.
        NetworkApi.fetchNewsRange(getActivity(), 1, 5, new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_HomeBannerBody body = (BN_HomeBannerBody) o;
                handleNewsList(body);
            }

            protected void handleNewsList(BN_HomeBannerBody body) {
                if (hotNewsAdapter == null) {
                    return;
                }
                List<BN_HomeBanner> newestList = body.getNewses();
                if (newestList != null && newestList.size() > 0) {
                    ll_hot_news.setVisibility(View.VISIBLE);
                }
                hotNewsAdapter.setData(newestList);
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
            }
        }, false, mLifeCycleEvents);

        // The network prize feed replaces the cached one shown by loadCachedNotices. An empty list
        // or an error hides the whole ad block.
        NetworkApi.fetchNewsList(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_NoticesList list = (BN_NoticesList) o;
                if (list != null && list.getNewses() != null && list.getNewses().size() != 0) {
                    ll_ad.setVisibility(View.VISIBLE);
                    showPrizePolls(list.getNewses());
                } else {
                    ll_ad.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {
                ll_ad.setVisibility(View.GONE);
            }
        }, false, mLifeCycleEvents);

        // 消息列表
        refreshNotices();

    }

    /**
     * Fills the featured-draw card. An open draw shows the drawn numbers and a prize-detail
     * button; otherwise it shows random picks, the buy end time, a reshuffle icon and a buy
     * button. Lottery 3 uses six red plus one blue; any other id uses five red plus two blue.
     */
    protected void showRandomNumber(BN_Home_Recommond homeRecommond) {
        BN_Recommond_Lottery_Number number = homeRecommond.getNumber();

        // 开奖或出号
        if (number == null || number.getID() == 0) {
            // A missing number or an ID of 0 hides the card and leaves the stored draw fields
            // unchanged.
            ll_random.setVisibility(View.GONE);
        } else {
            // These fields outlive this call: the buy handler copies them into the purchase JSON.
            lotteryId = number.getLotteryID();
            issueId=""+number.getID();

            issueName=number.getName();
            lotteryName=number.getLotteryName();
            // Only the value 1 counts as open; any other value takes the pick-numbers branch.
            isRandomOpen = number.isOpen() == 1;
            ll_random.setVisibility(View.VISIBLE);
            // The previous draw's id is kept on the button's tag. It is read back when the open
            // branch opens prize detail.
            btn_random_buy.setTag(number.getPreID());
            if (isRandomOpen) {
                // 出号
                view_letou_zhuijia.setVisibility(View.GONE);
                // The open branch shows the previous draw's name and numbers, and hides the
                // reshuffle icon and end time, since there is nothing to pick.
                tv_lottery_random_game_name.setText(number.getLotteryName() + number.getPreName());
                btn_random_buy.setText(getResources().getString(R.string.prize_detail));
                tv_random_time_end.setVisibility(View.INVISIBLE);
                iv_refresh.setVisibility(View.GONE);
                // The second argument chooses the layout: true gives six red slots and one blue.
                if ( lotteryId ==3) {
                    // 双色球
                    showWinNumbers(number.getPreWinNumber(), true);
                    isMultiRedMode = true;
                } else {
                    // 大乐透
                    showWinNumbers(number.getPreWinNumber(), false);
                    isMultiRedMode = false;
                }

                tv_price_desc.setTextColor(getResources().getColor(R.color.color_06));
            } else {
                // 选号
                tv_lottery_random_game_name.setText(number.getLotteryName());

                // The pick branch shows the buy end time and the reshuffle icon, and generates
                // fresh picks. The add-on toggle appears only for lotteries other than 3.
                tv_price_desc.setTextColor(getResources().getColor(R.color.color_03));
                btn_random_buy.setText(getResources().getString(R.string.quick_buy));
                tv_random_time_end.setVisibility(View.VISIBLE);
                iv_refresh.setVisibility(View.VISIBLE);
                tv_random_time_end.setText(number.getBuyEndTime());
                if ( lotteryId ==3) {
                    // 双色球
                    showRandomNumbers(true);
                    isMultiRedMode = true;
                    view_letou_zhuijia.setVisibility(View.GONE);
                } else {
                    // 大乐透
                    showRandomNumbers(false);
                    isMultiRedMode = false;
                    view_letou_zhuijia.setVisibility(View.VISIBLE);

                }
            }
            // The title text is set in both branches; only its color differs.
            tv_price_desc.setText(number.getTitle());
        }
    }


    /**
     * Styles the slots that show drawn numbers. Red slots use color_21 and blue slots color_07,
     * both with text in color_05.
     */
    protected void applyRedBadge(boolean isRedBall, TextView textView) {
        GradientDrawable drawable;
        if (isRedBall) {
            // 红气泡着色
            drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_21), getResources().getColor(R.color.color_21), (float) 0.5,
                    16
            );
            textView.setTextColor(getResources().getColor(R.color.color_05));
        } else {
            // 蓝气泡着色
            drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_07), getResources().getColor(R.color.color_07), (float) 0.5,
                    16
            );
            textView.setTextColor(getResources().getColor(R.color.color_05));
        }
        textView.setBackgroundDrawable(drawable);
    }

    /**
     * Splits a draw string at "+" into red and blue parts and writes them into the given views.
     * Example with isDlt false: "03 11 19 24 30+02 09" puts five reds into tv_random_1…5 and "02",
     * "09" into tv_random_6 and 7.
     */
    protected void showSplitNumbers(final String str, TextView[] redViews, TextView[] blueViews, boolean
            isDlt) {
        // A string without "+" leaves the views unchanged.
        if (str.contains("+")) {
            String[] arr = str.split("\\+");
            String redStr = arr[0];
            String blueStr = arr[1];
            String[] winRedNumbers = redStr.split(" ");
            String[] winBlueNumbers;
            // With isDlt true, the blue part is not split and goes into a single view as is.
            if (isDlt) {
                winBlueNumbers = new String[]{blueStr};
            } else {
                winBlueNumbers = blueStr.split(" ");
            }
            // The token count must not exceed the view array length, or indexing throws. Slots
            // beyond the token count keep their earlier text.
            for (int i = 0; i < winRedNumbers.length; i++) {
                TextView textView = redViews[i];
                applyRedBadge(true, textView);
                String number = winRedNumbers[i];
                textView.setText(number);
            }
            for (int i = 0; i < winBlueNumbers.length; i++) {
                TextView textView = blueViews[i];
                applyRedBadge(false, textView);
                String number = winBlueNumbers[i];
                textView.setText(number);
            }
        }
    }

    /**
     * Assigns the view arrays for the chosen layout, then delegates the parsing to
     * showSplitNumbers.
     */
    protected void showWinNumbers(String winNumbers, boolean isDlt) {

        if (isDlt) {
            // 双色球
            redViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5,
                    tv_random_6};
            blueViews = new TextView[]{tv_random_7,};
        } else {
            // 大乐透
            redViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5};
            blueViews = new TextView[]{tv_random_6, tv_random_7};
        }
        showSplitNumbers(winNumbers, redViews, blueViews, isDlt);
    }



    /**
     * Same layout choice as showWinNumbers, but the slots are filled with fresh random picks. It
     * also backs the reshuffle icon.
     */
    protected void showRandomNumbers(boolean isDlt) {
        if (isDlt) {
            // 双色球
            redViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5,
                    tv_random_6};
            blueViews = new TextView[]{tv_random_7,};
            generateAndShowNumbers(true, redViews,blueViews);
        } else {
            // 大乐透
            redViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5};
            blueViews = new TextView[]{tv_random_6, tv_random_7};
            generateAndShowNumbers(false, redViews,blueViews);
        }
    }

    /**
     * Generates picks, sorts them ascending and writes them both to the views and to redBalls and
     * blueBalls, which the buy handler reads.
     */
    private void generateAndShowNumbers(boolean isDlt, TextView[] redViews,TextView[] blueViews) {

        if ( isDlt) {
            // 双色球
            redBalls = LotteryBetUtils.randomDistinctNumbers(1, 33, 6);
            blueBalls = LotteryBetUtils.randomDistinctNumbers(1, 16, 1);
        } else {
            // 大乐透
            redBalls = LotteryBetUtils.randomDistinctNumbers(1, 35, 5);
            blueBalls = LotteryBetUtils.randomDistinctNumbers(1, 12, 2);
        }
        // Sorting makes the displayed order and the order written into the bet the same.
        Arrays.sort(redBalls);
        Arrays.sort(blueBalls);
        for (int i = 0; i < redBalls.length; i++) {
            TextView textView = redViews[i];
            applyBlueBadge(true, textView);
            // padTwoDigits formats each pick, and the same call is used when the bet is built, so
            // the purchase text matches what the user saw.
            String number = LotteryBetUtils.padTwoDigits(redBalls[i]);
            textView.setText(number);
        }
        for (int i = 0; i < blueBalls.length; i++) {
            TextView textView = blueViews[i];
            applyBlueBadge(false, textView);
            String number = LotteryBetUtils.padTwoDigits(blueBalls[i]);
            textView.setText(number);
        }
    }



    /**
     * Styles the slots that show random picks. Red slots use color_08 and color_06 with text in
     * color_06; blue slots use color_09 and color_07 with text in color_07.
     */
    protected void applyBlueBadge(boolean isRedBall, TextView textView) {
        GradientDrawable drawable;
        if (isRedBall) {
            // 红气泡着色
            drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_08), getResources().getColor(R.color.color_06), (float) 0.5,
                    16
            );
            textView.setTextColor(getResources().getColor(R.color.color_06));
        } else {
            // 蓝气泡着色
            drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeHelper.ShapeType.RECTANGLE,
                    getResources().getColor(R.color.color_09), getResources().getColor(R.color.color_07), (float) 0.5,
                    16
            );
            textView.setTextColor(getResources().getColor(R.color.color_07));
        }
        textView.setBackgroundDrawable(drawable);
    }

    /**
     * Receives home-page events on the main thread: the banner finished refreshing, the lottery
     * list finished loading, a request to reload the data, and ad visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageSpecailLogic eventTypes) {
        if (eventTypes.taskId == ET_HomePageSpecailLogic.TASKID_BANNERREFRESH_COMPLETE) {
            // Banner refresh completion ends the pull-to-refresh state.
            stopRefreshing();
        } else if (eventTypes.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH) {
            // After the lottery list loads, the page is scrolled back to the top. The short delay
            // comes before the scroll.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if ( scrollView!=null ) {
                        scrollView.scrollTo(0, 0);
                    }
                }
            }, 100);
        } else if (eventTypes.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_PREPARE_LOAD) {
            // Reloads every section; it is the same call onRefresh makes.
            loadHomeData();
        } else if (eventTypes.taskId == ET_HomePageSpecailLogic.TASKID_AD_SHOW) {
            // The showAd flag decides whether the middle ad container is shown or hidden.
            if (!eventTypes.showAd) {
                rl_ad.setVisibility(View.GONE);
            } else {
                rl_ad.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stops both the scroll view's and the layout's refresh indicators. It is posted through the
     * handler, so it runs as a separate message.
     */
    private void stopRefreshing() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.stopRefresh(currentRefreshTime());
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic eventTypes) {
        // The data fragment's refresh-end event also stops the indicators, so either of the two
        // completion events can end the refresh.
        if (eventTypes.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_END) {
            stopRefreshing();
        }
    }

    /**
     * Formats the current epoch milliseconds, passed as a string, through TimeUtil for the refresh
     * label.
     */
    private String currentRefreshTime() {
        return TimeUtil.formatTime("" + System.currentTimeMillis());
    }

    /**
     * Tells the banner and lottery-list fragments to refresh, then reloads this page's sections.
     * The indicator stops when one of the completion events above arrives.
     */
    @Override
    public void onRefresh() {
        EventBus.getDefault().post(new ET_BannerSpecialLogic(ET_BannerSpecialLogic.TASKID_REFRESH));
        EventBus.getDefault().post(new ET_LotteryList_SpecialLogic(ET_LotteryList_SpecialLogic
                .TASKID_REFRESH));

        loadHomeData();
    }

    /**
     * Nothing to load, since pull-load and auto-load are disabled in initViews.
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * A null banner is ignored, for example when an ad image is tapped before any banner has been
     * assigned. Boot types 7 and 0 open the link as an H5 page; every other type goes through
     * PushJumper.
     */
    public void openBanner(BN_HomeBanner banner) {
        Log.i("banner", "banner start");
        if (banner != null) {
            Log.i("banner", banner.getBootType() + "," + banner.getLink());
            if (banner.getBootType() == 7 || banner.getBootType() == 0) {
                // h5页面
                H5_PageForward.h5ForwardToH5Page(getActivity(), banner.getLink(), banner.getTitle(), 2023, true);
            } else {
                PushJumper.jumpFromBanner(getActivity(), banner);
            }
        }
    }

    /**
     * One ButterKnife handler for all bound clicks; the view id selects the action.
     */
    @OnClick({R.id.iv_ad_1, R.id.iv_ad_2, R.id.ll_hot_news_title, R.id.iv_gift, R.id.iv_new_notices,
            R.id.iv_new_msg_close, R.id.iv_refresh, R.id.view_letou_zhuijia, R.id.btn_random_buy,
            R.id.iv_combo, R.id.ll_god_recommend_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ad_1:
                // 图1
                openBanner(bottomBanner1);
                break;
            case R.id.iv_ad_2:
                // Opens whatever banner handleBottomBanners last stored as the second one.
                openBanner(bottomBanner2);
                // 图2
                break;
            case R.id.ll_hot_news_title:
                Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                        FG_InformationTab.class.getName(), "", FG_InformationTab.createBundle2(true));
                startActivity(intent);
                break;
            case R.id.iv_gift:
                H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_BASE_URL + UrlConstants
                                .ACTIVITY_PATH, getResources().getString(R.string.home_activity),
                        2023, true);
                break;
            // Expanding shows the strip and hides the icon immediately. The slide-in animation
            // then restarts flipping if there are several rows.
            case R.id.iv_new_notices: {
                ll_new_notices.setVisibility(View.VISIBLE);
                iv_new_notices.setVisibility(View.GONE);
                isNoticeExpanded = true;
                Animation animation = AnimationUtils.makeInAnimation(getActivity(), false);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        iv_new_notices.setVisibility(View.GONE);
                        // Flipping is restarted only when there are several rows and it is not
                        // already running.
                        if (vf_notices.getChildCount() > 1 && !vf_notices.isFlipping()) {
                            vf_notices.startFlipping();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ll_new_notices.setAnimation(animation);
            }
            break;
            // Closing stops flipping first. The icon only reappears when the slide-out animation
            // ends.
            case R.id.iv_new_msg_close: {
                isNoticeExpanded = false;
                if (vf_notices.getChildCount() > 1 && vf_notices.isFlipping()) {
                    vf_notices.stopFlipping();
                }
                ll_new_notices.setVisibility(View.GONE);
                Animation animation = AnimationUtils.makeOutAnimation(getActivity(), true);
                animation.setAnimationListener(new Animation.AnimationListener() {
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
                ll_new_notices.setAnimation(animation);
            }
            break;
            case R.id.iv_refresh:
                // Redraws new picks in the current layout, replacing redBalls and blueBalls for
                // the next purchase.
                showRandomNumbers(isMultiRedMode);
                break;
            case R.id.view_letou_zhuijia:
                // The icon is chosen from the value before the flip. Example: false shows
                // icon_hook_2 and then becomes true, so icon_hook_2 marks the selected state.
                if (isZhuihao) {
                    iv_zhuihao_selected.setImageResource(R.drawable.icon_hook);
                } else {
                    iv_zhuihao_selected.setImageResource(R.drawable.icon_hook_2);
                }
                isZhuihao = !isZhuihao;
                break;
            case R.id.btn_random_buy:
                // An open draw opens prize detail for the lottery and the previous draw id stored
                // on the button tag.
                if (isRandomOpen) {
                    // 出号
                    Bundle bundle = FG_NumLotteryDetailPrize.createArguments(lotteryId, btn_random_buy.getTag() + "");
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryDetailPrize.class.getName(), "", bundle));
                } else {
                    // 选号
                    if (ISLOGIN) {
                        // A purchase first requires a successful person-info request. A logged-out
                        // user is sent to login instead.
                        HttpRequests.loadPersonInfo(getActivity(), TOKEN, new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object o) {
                                BN_Person_Info personInfo = (BN_Person_Info) o;
                                handlePersonInfo(personInfo);
                            }

                            protected void handlePersonInfo(BN_Person_Info personInfo) {
                                // Builds one bet from the current picks, with every ball marked
                                // selected, red and blue flags set, and numbers padded the same
                                // way as on screen.
                                List<BN_Shuangse_Ball_Bet> betList = new ArrayList<>();
                                BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
                                List<BN_Num> selectedReds = new ArrayList<>();
                                for (int i = 0; i < redBalls.length; i++) {
                                    BN_Num ball = new BN_Num();
                                    ball.setSelected(true);
                                    ball.setRedBall(true);
                                    ball.setBallNum(LotteryBetUtils.padTwoDigits(redBalls[i]));
                                    selectedReds.add(ball);
                                }
                                bet.setRedBalls(selectedReds);

                                List<BN_Num> selectedBlues = new ArrayList<>();
                                for (int i = 0; i < blueBalls.length; i++) {
                                    BN_Num ball = new BN_Num();
                                    ball.setSelected(true);
                                    ball.setRedBall(false);
                                    ball.setBallNum(LotteryBetUtils.padTwoDigits(blueBalls[i]));
                                    selectedBlues.add(ball);
                                }
                                bet.setBlueBalls(selectedBlues);

                                betList.add(bet);

                                String betJson;
                                // Lottery 3 uses the plain bet builder. Other lotteries carry the
                                // add-on flag into the chase builder, which uses it to pick the
                                // play type and amount.
                                if ( lotteryId==3) {
                                    // 双色球
                                    betJson = buildPlainBetJson(betList, lotteryId,issueId);
                                } else {
                                    bet.setZhuihao(isZhuihao);
                                    betJson = buildChaseBetJson(betList, lotteryId,issueId);
                                }
                                // The JSON is handed to the H5 pay page together with its title.
                                H5_PageForward.h5PayPage(getActivity(), UrlConstants.H5_BASE_URL +
                                                UrlConstants.PAY_PATH, getResources().getString(R
                                        .string.pay_page),
                                        1001, true, betJson);
                            }

                            @Override
                            protected void _onError(BN_Exception bn_exception) {
                            }
                        }, false, mLifeCycleEvents);
                    } else {
                        toLogin();
                    }
                }
                break;
            case R.id.iv_combo:
                H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.H5_BASE_URL +
                                "tg/#/activezhui", getResources().getString(R.string.combo_title),
                        2023, true);

                break;
            case R.id.ll_god_recommend_title:
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_MasterHomeOrderList.class.getName(), getResources().getString(R.string
                                .master_all_title)));
                break;
        }


    }

    /**
     * Each time the tab becomes visible, a token check is posted and the notices are reloaded, so
     * items opened elsewhere drop out of the strip.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("fg_home_new", "hidden " + hidden);
        if (!hidden) {
            EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic
                    .TASKID_CHECK_TOKEN));
            // 消息列表
            refreshNotices();
        }
    }

    /**
     * 每天首次启动时显示活动窗口
     */
    protected void showActivityPopup() {
        // Shows the activity dialog when the cover is non-empty and either the link is non-empty
        // and differs from the last one shown, or the last showing was on another calendar day.
        NetworkApi.fetchNewsSnapshot(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                BN_HomeBanner homeBanner = (BN_HomeBanner) o;
                handlePopupBanner(homeBanner);
            }

            protected void handlePopupBanner(BN_HomeBanner homeBanner) {
                if ( homeBanner !=null ) {
                    long popupTime = appSharedPreferences.getLong("HOME_ACTIVTY_POP", 0L);
                    long now= System.currentTimeMillis();
                    String cachedLink = appSharedPreferences.getString("HOME_ACTIVTY_POP_LINK", "");
                    Date popupDate = new Date(popupTime);
                    Date now1 = new Date(now);
                    String lastDay = DateUtils.formatDateUsing(popupDate, DateUtils.datePattern);
                    String currentDay = DateUtils.formatDateUsing(now1, DateUtils.datePattern);
                    // Example: shown yesterday with the same link, so the days differ and it shows
                    // again. Shown today with the same link, so it is skipped. A new non-empty
                    // link shows on the same day.
                    if ( ( (!TextUtils.isEmpty(homeBanner.getLink()) && !homeBanner.getLink().equals
                            (cachedLink) )|| !lastDay.equals(currentDay ))
                            && !TextUtils.isEmpty(homeBanner.getCover() ) ) {
                        // The time and link are stored before the dialog is shown, so the next
                        // check compares against this showing.
                        appSharedPreferences.put("HOME_ACTIVTY_POP", System.currentTimeMillis());
                        appSharedPreferences.put("HOME_ACTIVTY_POP_LINK", homeBanner.getLink());

                        FG_AD_Dialog hb_dialog = new FG_AD_Dialog();
                        Bundle b = FG_AD_Dialog.createArguments(homeBanner);
                        hb_dialog.setArguments(b);
                        hb_dialog.show(getChildFragmentManager(), "FG_AD_Dialog");

                    }
                }
            }

            @Override
            protected void _onError(BN_Exception bn_exception) {

            }
        }, false, mLifeCycleEvents);
    }
    /**
     * Serializes a purchase for lottery 3: one HM_LotteryBuy with a single payment entry. The
     * entry joins every plain bet's numbers and the summed amount. Multiple, chase count and the
     * other flags are fixed values.
     */
    protected String buildPlainBetJson(List<BN_Shuangse_Ball_Bet> betList, int lotteryId, String issueCode) {
        HM_LotteryBuy lotteryBuyData = new HM_LotteryBuy();
        lotteryBuyData.setLotteryID(lotteryId);
        lotteryBuyData.setIssueID(issueCode);
        lotteryBuyData.setIssueName(issueName);
        lotteryBuyData.setLotteryName(lotteryName);
        lotteryBuyData.setMulti(1);
        lotteryBuyData.setIsStopWin(0);
        lotteryBuyData.setChaseCount(1);
        lotteryBuyData.setRecommend(0);
        lotteryBuyData.setRecommendMsg("");
        lotteryBuyData.setUserCode(TOKEN);
        List<HM_PayNumber> payNumbers = new ArrayList<>();

        // 投注号码
        List<BN_Shuangse_Ball_Bet> betListSingle = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> betListDuoshi = new ArrayList<>();

        // Bets are split by whether getDantuoRedBalls() is non-empty. Only the other group,
        // betListSingle, is turned into a payment entry below.
        for (BN_Shuangse_Ball_Bet bet : betList) {
            if (bet.getDantuoRedBalls().size() > 0) {
                // 胆拖
                betListDuoshi.add(bet);
            } else {
                betListSingle.add(bet);
            }
        }

        int totalMoney = 0;
        if (betListSingle.size() > 0) {
            HM_PayNumber number = new HM_PayNumber();
            // Play type 301 is written for the plain entry.
            number.setPlayTypeID(301);
            int money = 0;
            String numberText = "";
            for (BN_Shuangse_Ball_Bet bet : betListSingle) {
                List<BN_Num> selectedReds = bet.getRedBalls();
                List<BN_Num> selectedBlues = bet.getBlueBalls();
                int redCount = LotteryBetUtils.countSelected(selectedReds);
                int blueCount = LotteryBetUtils.countSelected(selectedBlues);

                // The amount for each bet comes from calcSixPlusOneResult, using the selected red
                // and blue counts and type argument 2.
                int count = LotteryBetUtils.calcSixPlusOneResult(redCount, blueCount, 2).getAccountMoney();
                money += count;

                String blueStr = "";
                String redStr = "";
                for (BN_Num red : selectedReds) {
                    redStr += red.getBallNum() + " ";
                }
                for (BN_Num blue : selectedBlues) {
                    blueStr += blue.getBallNum() + " ";
                }

                // Each bet becomes reds + "+" + blues followed by ";". Example: 01 05 12 20 28 33
                // and 07 give "01 05 12 20 28 33+07;".
                numberText += redStr.trim() + "+" + blueStr.trim() + ";";
            }
            // Removes the final ";", so two bets read "a+b;c+d". This only runs when at least one
            // bet exists, so the string is never empty here.
            numberText = numberText.substring(0, numberText.length() - 1);
            number.setNumber(numberText);

            number.setMoney(money + "");
            payNumbers.add(number);
            totalMoney += money;
        }

        lotteryBuyData.setNumber(payNumbers);
        lotteryBuyData.setTotalMoney(totalMoney + "");


        // Gson serializes the whole object; the pay page receives it as a string.
        String lotteryBuyDataStr = new Gson().toJson(lotteryBuyData);

        return lotteryBuyDataStr;
    }
    /**
     * Same structure as buildPlainBetJson, for lotteries other than 3. Here the add-on flag
     * changes both the play type and how each bet's amount is calculated.
     */
    protected String buildChaseBetJson(List<BN_Shuangse_Ball_Bet> betList, int lotteryId, String issueCode) {
        HM_LotteryBuy lotteryBuyData = new HM_LotteryBuy();
        lotteryBuyData.setLotteryID(lotteryId);
        lotteryBuyData.setIssueID(issueCode);
        lotteryBuyData.setIssueName(issueName);
        lotteryBuyData.setLotteryName(lotteryName);
        lotteryBuyData.setMulti(1);
        lotteryBuyData.setIsStopWin(0);
        lotteryBuyData.setChaseCount(1);
        lotteryBuyData.setRecommend(0);
        lotteryBuyData.setRecommendMsg("");
        lotteryBuyData.setUserCode(TOKEN);
        List<HM_PayNumber> payNumbers = new ArrayList<>();

        // 投注号码
        List<BN_Shuangse_Ball_Bet> betListSingle = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> betListDuoshi = new ArrayList<>();

        for (BN_Shuangse_Ball_Bet bet : betList) {
            if (bet.getDantuoRedBalls().size() > 0) {
                // 胆拖
                betListDuoshi.add(bet);
            } else {
                betListSingle.add(bet);
            }
        }

        int totalMoney = 0;
        if (betListSingle.size() > 0) {
            HM_PayNumber number = new HM_PayNumber();
            // The first bet's add-on flag decides the play type for the whole entry: 403 when set,
            // otherwise 401.
            if (betListSingle.get(0).isZhuihao()) {
                number.setPlayTypeID(403);
            } else {
                number.setPlayTypeID(401);
            }
            int money = 0;
            String numberText = "";
            for (BN_Shuangse_Ball_Bet bet : betListSingle) {
                List<BN_Num> selectedReds = bet.getRedBalls();
                List<BN_Num> selectedBlues = bet.getBlueBalls();
                int redCount = LotteryBetUtils.countSelected(selectedReds);
                int blueCount = LotteryBetUtils.countSelected(selectedBlues);

                int lotteryType = 2;
                boolean isZhuihao = bet.isZhuihao();
                // Each bet's own flag picks the type argument for calcFivePlusTwoResult: 3 when
                // set, otherwise 2. The results are summed into the entry's amount.
                int count = LotteryBetUtils.calcFivePlusTwoResult(redCount, blueCount, isZhuihao ? 3 : lotteryType)
                        .getAccountMoney();
                money += count;

                String blueStr = "";
                String redStr = "";
                for (BN_Num red : selectedReds) {
                    redStr += red.getBallNum() + " ";
                }
                for (BN_Num blue : selectedBlues) {
                    blueStr += blue.getBallNum() + " ";
                }
                numberText += redStr.trim() + "+" + blueStr.trim() + ";";
            }
            numberText = numberText.substring(0, numberText.length() - 1);
            number.setNumber(numberText);

            number.setMoney(money + "");
            payNumbers.add(number);
            totalMoney += money;
        }

        lotteryBuyData.setNumber(payNumbers);
        lotteryBuyData.setTotalMoney(totalMoney + "");


        String lotteryBuyDataStr = new Gson().toJson(lotteryBuyData);

        return lotteryBuyDataStr;
    }
}
