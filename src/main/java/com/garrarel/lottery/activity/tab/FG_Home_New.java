/*
 * Drives the home tab: it fills its bound views from cached JSON, several network requests and
 * child fragments, and turns user taps into lottery orders. initViews sets up the hot-news list,
 * the four child fragments and pull-to-refresh, then loadData starts separate requests for bottom
 * ads, the popup dialogs, hot news, the prize poll, the recommended lotteries and the notices bar.
 * updateRecommend turns the recommendation into two quick-bet cards: a football card (pick win,
 * flat or lose and an amount) and a number card whose balls are drawn locally. Buying needs a
 * login and a successful person-info request; an order is then serialised with Gson and handed to
 * the H5 pay page. Refresh completion comes back from child fragments through EventBus events
 * handled here.
 */
package com.garrarel.lottery.activity.tab;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_common.util_common.DialogFactory.DialogType;
import com.common.android.library_common.util_common.TimeUtil;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.shape.ShapeHelper;
import com.common.android.library_common.util_common.shape.ShapeHelper.ShapeType;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoadListener;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.activity.god.FG_MasterOrderDetail;
import com.garrarel.lottery.activity.home.FG_HomeMiddleBanner;
import com.garrarel.lottery.activity.home.FG_HomePageBanner;
import com.garrarel.lottery.activity.home.FG_Home_Data;
import com.garrarel.lottery.activity.home.FG_Lottery_List_3;
import com.garrarel.lottery.activity.news.adapter.InformationListAdapter;
import com.garrarel.lottery.activity.prize.FG_NumLotteryDetailPrize;
import com.garrarel.lottery.activity.tab.adapter.MoneyAdapter;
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
import com.garrarel.lottery.utils.LotteryBetUtils;
import com.garrarel.lottery.utils.DecimalUtils;
import com.garrarel.lottery.utils.PushJumper;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The BindView fields are first read in initViews, which onCreateView calls right after bindView.
 * Because the class is the scroll view's IXScrollViewListener, that view's onRefresh and
 * onLoadMore calls land here, next to the PullRefreshLayout listener that also calls onRefresh.
 */
public class FG_Home_New extends FG_Tab implements XScrollView.IXScrollViewListener {

    @BindView(R.id.tv_flat_name)
    TextView tv_flat_name;
    @BindView(R.id.tv_flat_sp_content)
    TextView tv_flat_sp_content;
    @BindView(R.id.tv_price_desc)
    TextView tv_price_desc;
    @BindView(R.id.iv_hint)
    ImageView iv_hint;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    @BindView(R.id.btn_random_buy)
    Button btn_random_buy;
    @BindView(R.id.tv_lottery_game_name)
    TextView tv_lottery_game_name;
    @BindView(R.id.tv_lottery_type_name)
    TextView tv_lottery_type_name;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.tv_win_name)
    TextView tv_win_name;
    @BindView(R.id.tv_lose_name)
    TextView tv_lose_name;
    @BindView(R.id.tv_win_sp_content)
    TextView tv_win_sp_content;
    @BindView(R.id.tv_lose_sp_content)
    TextView tv_lose_sp_content;
    @BindView(R.id.tv_bonus_price)
    TextView tv_bonus_price;
    @BindView(R.id.x_scrollveiw)
    XScrollView scrollView;
    @BindView(R.id.iv_ad_1)
    ImageView iv_ad_1;
    @BindView(R.id.iv_ad_2)
    ImageView iv_ad_2;
    @BindView(R.id.ll_ad)
    LinearLayout ll_ad;
    @BindView(R.id.ll_bottom_ad)
    LinearLayout ll_bottom_ad;
    @BindView(R.id.ll_win)
    LinearLayout ll_win;
    @BindView(R.id.ll_flat)
    LinearLayout ll_flat;
    @BindView(R.id.ll_lose)
    LinearLayout ll_lose;
    @BindView(R.id.ll_buy_price)
    LinearLayout ll_buy_price;
    @BindView(R.id.ll_random)
    LinearLayout ll_random;
    @BindView(R.id.ll_jingcai)
    LinearLayout ll_jingcai;
    @BindView(R.id.rl_ad)
    RelativeLayout rl_ad;
    @BindView(R.id.rl_lottery_extends)
    RelativeLayout rl_lottery_extends;
    @BindView(R.id.rl_lottery_random)
    RelativeLayout rl_lottery_random;
    @BindView(R.id.view_transport)
    View view_transport;
    @BindView(R.id.vf_notices)
    ViewFlipper vf_notices;
    @BindView(R.id.vf_prize)
    ViewFlipper vf_prize;
    @BindView(R.id.iv_new_notices)
    ImageView iv_new_notices;
    @BindView(R.id.fl_new_notices)
    FrameLayout fl_new_notices;
    @BindView(R.id.ll_new_notices)
    LinearLayout ll_new_notices;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.ll_hot_news)
    LinearLayout ll_hot_news;
    @BindView(R.id.lv_hot_news)
    MyListView lv_hot_news;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_lottery_random_type_name)
    TextView tv_lottery_random_type_name;
    @BindView(R.id.tv_lottery_random_game_name)
    TextView tv_lottery_random_game_name;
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
    @BindView(R.id.tv_random_time_end)
    TextView tv_random_time_end;
    @BindView(R.id.iv_zhuihao_selected)
    ImageView iv_zhuihao_selected;
    @BindView(R.id.view_letou_zhuijia)
    LinearLayout view_letou_zhuijia;
    @BindView(R.id.iv_gift)
    ImageView iv_gift;
    @BindView(R.id.swipe_container)
    PullRefreshLayout mRefreshLayout;
    /**
     * Flipped by each tap on view_letou_zhuijia. It is copied into the bet only when the number
     * card's lottery ID is not 3, where it picks the play type and the money rule in
     * buildShuangseZhuihaoOrder.
     */
    protected boolean isZhuihao; //是否是追号
    /**
     * Set in updateRecommend from number.isOpen() == 1. It decides whether btn_random_buy opens
     * the prize detail page or starts a purchase.
     */
    protected boolean isRandomOpen;//是否已开奖
    protected boolean verifyTurn;
    protected boolean verifyTurnSuccess;
    /**
     * Comma-split SP text of the recommended football match: indices 0, 1 and 2 feed the win, flat
     * and lose boxes, and index 3 is read only when the match has RQState 1. It stays null until a
     * recommendation with a match arrives, and updateOdds does nothing while it is null.
     */
    String[] odds = null;
    /**封装了足球的比赛信息*/
    protected BN_Football_Game_Info footballGameInfo;
    /**
     * Lottery ID of the recommended match, copied in updateRecommend and passed to
     * buildFootballOrder as the order's lottery ID.
     */
    protected int recommendLotteryId;
    /**
     * -1 means nothing is picked yet. onClick maps ll_win to 0, ll_flat to 1 and ll_lose to 2, and
     * updateOdds uses the value as an index into odds.
     */
    protected int selectedResult = -1;//0，1，2
    /**
     * Amount picked in the price dialog, one of 10, 20, 50, 100 or 500, with 10 before any pick.
     * updateOdds multiplies the odds by it, and the football order uses half of it as the
     * multiple, so 20 gives multi 10 and total money "20".
     */
    protected int multiplier = 10;
    /**
     * The four random* fields are copied from the recommendation's number part and go into the
     * number-lottery order; randomIssueId holds number.getID() as text.
     */
    protected int randomLotteryId;
    protected String randomIssueId;
    protected String randomIssueName;
    protected String randomLotteryName;
    /**
     * Kept in a field so both the list item click and the cancel button can dismiss the same
     * dialog.
     */
    CustomDialog priceDialog;
    /**
     * True when the number card's lottery ID is 3. It picks the 6 red plus 1 blue layout; false
     * picks 5 red plus 2 blue, in both ball generation and winning-number display.
     */
    protected boolean isLetou;
    /**是否开展最新消息bar**/
    protected boolean noticesExpanded = true;
    /**新消息是否在加载中*/
    boolean noticeLoading = false;


    /**
     * Only turns on the base fragment's event bus flag; the two Subscribe handlers in this class
     * are the receivers of the home-page events.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    /**
     * Created only when selfApp() is true. handleHotNews returns early while it is null, so in the
     * other case hot news is requested but never shown.
     */
    protected InformationListAdapter hotNewsAdapter;

    /**
     * The order matters: views are bound and wrapped first, initViews then builds the adapter and
     * child fragments, and only then does loadData start requests whose callbacks write into those
     * views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View viewMain = bindView(R.layout.fg_home_new, container);
        viewMain = addChildView(viewMain, "");
        initViews();
        loadData();
        return viewMain;
    }

    /**
     * 加载新消息滚动栏
     */
    protected void loadNotices() {
        // getUserInfo runs first, and ISLOGIN and TOKEN are read right after it, both for the
        // login branch and for the request below.
        getUserInfo();
        try {
            // A logged-in user gets the bar rebuilt from the server. Flipping stops first because
            // every child view is about to be removed. A logged-out user only gets the bar hidden,
            // in the else branch.
            if (ISLOGIN) {
                if (vf_notices != null && vf_notices.isFlipping()) {
                    vf_notices.stopFlipping();
                }
                // noticeLoading blocks a second request while one is pending. The notice click
                // handlers below call loadNotices again, and so does onHiddenChanged. The flag is
                // cleared at the end of the success handler and in the error handler.
                if (!noticeLoading) {
                    noticeLoading = true;
                    // The token is wrapped in HM_UserIDGuid. Results go through handleNotices,
                    // which merges three server lists into one flipper.
                    HttpRequests.loadLotteryNotice(getActivity(), new HM_UserIDGuid(TOKEN), new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object result) {
                            BN_New_Notices body = (BN_New_Notices) result;
                            handleNotices(body);
                        }

                        // Builds one merged list in a fixed order: at most one type 1 entry for
                        // the HB count, then type 2 entries from masterList, then type 3 entries
                        // from winList. Types 2 and 3 are filtered by the scheme IDs saved in user
                        // preferences.
                        protected void handleNotices(BN_New_Notices body) {
                            /**消息内容**/
                            final BN_Notice_Count hbItem = body.getHB();
                            final List<BN_MasterItem> masterList = body.getMasterItem();
                            final List<BN_WinItem> winList = body.getWinItem();
                            List<BN_HomeNotices> notices = new ArrayList<>();/**合并后消息大集合**/
                            // A missing HB item or a count of 0 adds no type 1 entry. A count of 3
                            // adds one entry that carries 3.
                            if (null != hbItem) {
                                if (hbItem.getCount() != 0) {
                                    BN_HomeNotices notice = new BN_HomeNotices();
                                    notice.setType(1);
                                    notice.setCount(hbItem.getCount());
                                    notices.add(notice);
                                }
                            }
                            /**获取上次保存的跟单结果格式为xxxx,xxxxx,xxxx类型*/
                            final String local = userSharedPreferences.getString("NOTICE_MASTER", "");
                            // A null or empty list adds nothing. For example, with NOTICE_MASTER
                            // stored as ",12,15", the checked text is ",12,15,". Scheme 15 is
                            // skipped because ",15," matches, while scheme 1 still shows because
                            // ",1," does not appear.
                            if (masterList != null && masterList.size() != 0) {
                                for (BN_MasterItem item : masterList) {
                                    // A notice is skipped when its scheme ID already appears as
                                    // an entry in the stored string. That string is built by the
                                    // click handlers below.
                                    if (!(local + ",").contains("," + item.getSchemeID() + ",")) {
                                        BN_HomeNotices notice = new BN_HomeNotices();
                                        notice.setType(2);
                                        notice.setMasterID(item.getMasterID());
                                        notice.setSchemeID(item.getSchemeID());
                                        notice.setFaceUrl(item.getFaceUrl());
                                        notice.setNickName(item.getNickName());
                                        notice.setUrl(item.getUrl());
                                        notices.add(notice);
                                    }
                                }
                            }
                            /**本地保存中奖消息*/
                            final String localPrize = userSharedPreferences.getString("NOTICE_PRIZE", "");
                            // Prize notices use their own key, NOTICE_PRIZE. Clicking a master
                            // notice therefore never hides a win notice that has the same scheme
                            // ID, and the other way round.
                            if (winList != null && winList.size() != 0) {
                                for (BN_WinItem item : winList) {
                                    if (!(localPrize + ",").contains("," + item.getSchemeID() + ",")) {
                                        BN_HomeNotices notice = new BN_HomeNotices();
                                        notice.setType(3);
                                        notice.setSchemeID(item.getSchemeID());
                                        notice.setLotteryName(item.getLotteryName());
                                        notice.setWinMoney(item.getWinMoney());
                                        notice.setUrl(item.getUrl());
                                        notices.add(notice);
                                    }
                                }
                            }
                            // The old rows are cleared so repeated loads replace the flipper's
                            // content instead of adding to it.
                            vf_notices.removeAllViews();
                            vf_notices.invalidate();
                            // With nothing to show, the whole bar hides and noticesExpanded
                            // becomes false. The next load that does have notices therefore shows
                            // the collapsed icon rather than the open bar.
                            if (notices.size() == 0) {
                                fl_new_notices.setVisibility(View.GONE);
                                ll_new_notices.setVisibility(View.GONE);
                                iv_new_notices.setVisibility(View.GONE);
                                view_transport.setVisibility(View.GONE);
                                noticesExpanded = false;
                            } else {
                                // noticesExpanded starts true and is changed only by the empty
                                // case above and the expand and close taps in onClick. Here it
                                // picks whether the open bar or the collapsed icon is visible.
                                if (noticesExpanded){
                                    ll_new_notices.setVisibility(View.VISIBLE);
                                    iv_new_notices.setVisibility(View.GONE);
                                }else{
                                    ll_new_notices.setVisibility(View.GONE);
                                    iv_new_notices.setVisibility(View.VISIBLE);
                                }
                                view_transport.setVisibility(View.VISIBLE);
                                fl_new_notices.setVisibility(View.VISIBLE);
                                /**需要展示通告内容*/
                                for (BN_HomeNotices notice : notices) {
                                    final BN_HomeNotices innerNotice = notice;
                                    // Each notice gets a freshly inflated row, and innerNotice is
                                    // the final copy the row's click listener captures.
                                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_notices, null);
                                    ImageView ivLogo = (ImageView) view.findViewById(R.id.iv_new_msg);
                                    TextView tvContent = (TextView) view.findViewById(R.id.tv_newmsg_content);
                                    TextView tvLook = (TextView) view.findViewById(R.id.tv_newmsg_look);
                                    tvLook.setBackgroundDrawable(ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 11));
                                    if (notice.getType() == 1) {
                                        ivLogo.setImageResource(R.drawable.icon_giftb);
                                        tvLook.setText(getResources().getString(R.string.quick_look));
                                        String prize = getResources().getString(R.string.hb_not_used, notice.getCount());
                                        SpannableStringBuilder builder = new SpannableStringBuilder(prize);
                                        /**前景色*/
                                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
                                        // The colour span starts at index 2 and covers as many
                                        // characters as the count has digits. A count of 15
                                        // colours indices 2 and 3.
                                        builder.setSpan(foregroundColorSpan, 2, String.valueOf(notice.getCount()).length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tvContent.setText(builder);

                                    } else if (notice.getType() == 2) {
                                        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), notice.getFaceUrl(), ivLogo, R.drawable.img_head);
                                        tvLook.setText(getResources().getString(R.string.quick_follow));
                                        String prize = getResources().getString(R.string.follow_send_order, notice.getNickName());
                                        SpannableStringBuilder builder = new SpannableStringBuilder(prize);
                                        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                                        // Bold runs from index 6 to the nickname length plus 8. A
                                        // 4-character nickname makes it span 6 to 12.
                                        builder.setSpan(boldSpan, 6, notice.getNickName().length() + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 6位置开始设置为粗体
                                        tvContent.setText(builder);
                                    } else if (notice.getType() == 3) {
                                        ivLogo.setImageResource(R.drawable.icon_giftd);
                                        tvLook.setText(getResources().getString(R.string.quick_look));
                                        String prize = getResources().getString(R.string.order_prize, notice.getLotteryName(), notice.getWinMoney() + "");
                                        SpannableStringBuilder builder = new SpannableStringBuilder(prize);
                                        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                                        builder.setSpan(boldSpan, 4, notice.getLotteryName().length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
                                        // The money colour span ends two characters before the end
                                        // of the text and is as long as the win money's text. With
                                        // a 30-character text and money text "200", it covers 25
                                        // to 28.
                                        int sstart = prize.length() - 2 - String.valueOf(notice.getWinMoney()).length();
                                        int send = prize.length() - 2;
                                        builder.setSpan(foregroundColorSpan, sstart, send, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        tvContent.setText(builder);
                                    }
                                    // Type 1 clears the red point and opens the red packet page.
                                    // Types 2 and 3 open their detail page, record the scheme ID
                                    // so the notice is filtered out next time, and reload the bar.
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (innerNotice.getType() == 1) {
                                                /**清除小红点*/
                                                HttpRequests.cancelRedPoint(getActivity(), new HttpSubscriber(getActivity()) {
                                                    @Override
                                                    protected void _onError(BN_Exception exception) {

                                                    }

                                                    @Override
                                                    protected void _onNext(Object result) {
                                                        /**统一红点计数发送一次event*/
                                                        ET_AC_Main_SpecialLogic event = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
                                                        EventBus.getDefault().post(event);
                                                    }
                                                }, false, mLifeCycleEvents);
                                                H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.BASE_URL + UrlConstants.RED_PACKET_PATH, getResources().getString(R.string.my_red_packet), 2023, true);
                                            } else if (innerNotice.getType() == 2) {
                                                Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_MasterOrderDetail.class.getName(), "", FG_MasterOrderDetail.createArguments(innerNotice.getMasterID(), innerNotice.getSchemeID()));
                                                startActivity(intent);
                                                // The new ID is appended with a leading comma, which
                                                // is what the ",id," check in handleNotices matches.
                                                // Stored "" becomes ",15", then ",15,22" after a
                                                // second click.
                                                String newLocal = userSharedPreferences.getString("NOTICE_MASTER", "") + "," + innerNotice.getSchemeID();
                                                userSharedPreferences.put("NOTICE_MASTER", newLocal);
                                                // Reloading rebuilds the bar without the notice just
                                                // clicked.
                                                loadNotices();
                                            } else if (innerNotice.getType() == 3) {
                                                H5_PageForward.h5ForwardToH5Page(getActivity(), innerNotice.getUrl(), getResources().getString(R.string.order_detail), 2023, true);
                                                // Same bookkeeping as the master branch, under the
                                                // NOTICE_PRIZE key.
                                                String newLocal = userSharedPreferences.getString("NOTICE_PRIZE", "") + "," + innerNotice.getSchemeID();
                                                userSharedPreferences.put("NOTICE_PRIZE", newLocal);
                                                loadNotices();
                                            }
                                        }
                                    });
                                    vf_notices.addView(view);
                                }
                                // Flipping was stopped at the start of this load. It restarts
                                // here when the bar is expanded, through auto-start on attach, or
                                // from the expand handler, which starts it only with more than one
                                // child.
                                vf_notices.setAutoStart(true);
                                if (noticesExpanded && vf_notices.getChildCount() > 1 && !vf_notices.isFlipping()) {
                                    vf_notices.startFlipping();
                                }
                            }
                            // Cleared only once the list is fully built, so a load that is still
                            // running blocks new ones.
                            noticeLoading = false;
                        }

                        @Override
                        protected void _onError(BN_Exception exception) {
                            // Clearing the flag on error lets the next loadNotices call try again.
                            noticeLoading = false;
                        }
                    }, false, mLifeCycleEvents);
                }
            } else {
                // Without a login, all four notice views are hidden and nothing is requested.
                view_transport.setVisibility(View.GONE);
                fl_new_notices.setVisibility(View.GONE);
                ll_new_notices.setVisibility(View.GONE);
                iv_new_notices.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Exceptions thrown while this method runs are printed and swallowed, so the calling
            // screen keeps working.
            e.printStackTrace();
        }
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
     * Reads preference flags, sets up hot news, commits the child fragments and wires
     * pull-to-refresh, then shows cached data before any network result arrives.
     */
    protected void initViews() {
        // Both flags default to false when the keys are absent.
        verifyTurn = appSharedPreferences.getBoolean("VERIFY_TURN", false);
        verifyTurnSuccess = appSharedPreferences.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false);
        // When selfApp() is false, the hot news section is hidden and hotNewsAdapter stays null.
        if (selfApp()){
            hotNewsAdapter = new InformationListAdapter(getActivity());
            lv_hot_news.setAdapter(hotNewsAdapter);
            lv_hot_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes the adapter's data list directly. The detail URL is
                    // BASE_URL plus NEWS_DETAIL_PATH plus the item ID, with the app_type string as
                    // the appCode query value.
                    BN_HomeBanner innerBanner = hotNewsAdapter.getData().get(position);
                    String hb = UrlConstants.BASE_URL + UrlConstants.NEWS_DETAIL_PATH + innerBanner.getId()+"?appCode="+getResources().getString(R.string.app_type);
                    H5_PageForward.h5ForwardToH5Page(getActivity(), hb, getResources().getString(R.string.detail), 2023, true);
                }
            });
        }else{
            ll_hot_news.setVisibility(View.GONE);
        }
        initJingcaiBackgrounds();
        initRandomBackgrounds();
        // Each child fragment replaces the content of its own container. commitAllowingStateLoss
        // lets the commit go through even after state has been saved, at the cost of losing it on
        // restore.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.rl_banner, new FG_HomePageBanner());
        transaction.replace(R.id.ll_lottery_list, new FG_Lottery_List_3());
        transaction.replace(R.id.rl_ad, new FG_HomeMiddleBanner());
        transaction.replace(R.id.ll_home_data, new FG_Home_Data());
        transaction.commitAllowingStateLoss();
        // The scroll view's own pull refresh and pull load are off. mRefreshLayout supplies the
        // gesture and its listener forwards to onRefresh.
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
                FG_Home_New.this.onRefresh();
            }
        });
        // Cached JSON is read on a background thread, so network results can arrive before or
        // after it. Whichever arrives last is what stays on screen.
        loadCachedData();
        // The 500 ms delay lets child fragments lay out before the page returns to the top. The
        // null check covers a view that is already gone.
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
     * On a worker thread, reads the notice and recommendation JSON saved in app preferences,
     * parses each with Gson and posts the UI update to the main thread. Each key is then emptied,
     * so a cached copy is shown at most once.
     */
    protected void loadCachedData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String notice = appSharedPreferences.getString("NOTICE_JSON", "");
                Gson gson = new Gson();

                // An empty string means nothing is cached, and that part is skipped.
                if (!TextUtils.isEmpty(notice)) {
                    final BN_NoticesList noticeList = gson.fromJson(notice, BN_NoticesList.class);
                    // With no activity the UI update is skipped, but the key below is still
                    // emptied.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showPrizePoll(noticeList.getNewses());
                            }
                        });
                    }
                    appSharedPreferences.put("NOTICE_JSON", "");
                }
                // Same one-shot pattern for the recommendation, which feeds updateRecommend just
                // like the network result does.
                String recommend = appSharedPreferences.getString("RECOMMOND_JSON", "");
                if (!TextUtils.isEmpty(recommend)) {
                    final BN_Home_Recommond recommendBody = gson.fromJson(recommend, BN_Home_Recommond.class);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateRecommend(recommendBody);
                            }
                        });
                    }
                    appSharedPreferences.put("RECOMMOND_JSON", "");
                }
            }
        }).start();
    }

    /**
     * Rebuilds the prize flipper from scratch. Each banner's bootContent is JSON parsed into
     * BN_LotteryPrizePoll, and each banner becomes one inflated row.
     */
    protected void showPrizePoll(List<BN_HomeBanner> banners){
        vf_prize.stopFlipping();
        vf_prize.removeAllViews();
        Gson gson = new Gson();
        for (BN_HomeBanner banner : banners) {
            BN_LotteryPrizePoll prizePoll = gson.fromJson(banner.getBootContent(), BN_LotteryPrizePoll.class);
            /**在viewflipped中填入数据*/
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_prize_poll_content, null);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_newmsg_content);
            String prize = getResources().getString(R.string.home_prize_poll, prizePoll.getNickName(), prizePoll.getLotteryName(), prizePoll.getWinMoney() + "");
            SpannableStringBuilder builder = new SpannableStringBuilder(prize);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
            // The colour span ends one character before the end and is as long as the win money's
            // text. A 20-character text with money "500" colours 16 to 19.
            int sstart = prize.length() - 1 - String.valueOf(prizePoll.getWinMoney()).length();
            int send = prize.length() - 1;
            builder.setSpan(foregroundColorSpan, sstart, send, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(builder);
            vf_prize.addView(view);
        }
        // A single row stays still. Any other count starts flipping.
        if (banners.size() == 1) {
            vf_prize.stopFlipping();
        } else {
            vf_prize.startFlipping();
        }
    }


    /**
     * On a successful load, sizes the ImageView to half the screen width and keeps the bitmap's
     * aspect ratio. Failures are ignored, so the placeholder image set before loading stays.
     */
    protected ImageLoadListener createImageLoadListener(final ImageView iv){
        return new ImageLoadListener() {
            @Override
            public void onLoadFailed() {

            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    // 1280 is used only when the fragment has no activity to measure the screen
                    // with.
                    int imageWidth = 1280;
                    if (getActivity() != null) {
                        /**半个屏幕宽度*/
                        imageWidth = ScreenUtil.getScreenWidth(getActivity()) / 2;
                    }
                    // Example: on a 1080-pixel screen, imageWidth is 540. A 750×300 bitmap gives
                    // wRatio 0.72 and imageHeight 216.
                    float wRatio = 1.0F * imageWidth / bitmapWidth;
                    int imageHeight = (int) (wRatio * bitmapHeight);
                    ViewGroup.MarginLayoutParams r = null;
                    // The LayoutParams class has to match the parent's type. For any other parent,
                    // r stays null and the view's size is left unchanged.
                    if (iv.getParent() instanceof FrameLayout) {
                        r = new FrameLayout.LayoutParams(imageWidth, imageHeight);
                    } else if (iv.getParent() instanceof RelativeLayout) {
                        r = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
                    } else if (iv.getParent() instanceof LinearLayout) {
                        r = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                    }
                    if (r != null) {
                        iv.setLayoutParams(r);
                    }
                }
            }
        };

    }
    /**
     * 加载顶部方块，以及中奖记录
     */
    protected void loadData() {
        // 底部两个广告
        NetworkApi.fetchNews(getActivity(), new HttpSubscriber(getActivity()) {
            // Bottom ads: the result is cast to BN_HomeBannerBody, and only its bottom banner list
            // is used.
            @Override
            protected void _onNext(Object result) {
                BN_HomeBannerBody body = (BN_HomeBannerBody) result;
                handleBottomBanners(body);
            }

            // One banner shows in iv_ad_1 while iv_ad_2 goes INVISIBLE and keeps its space; two
            // banners fill both. The banners are kept in bottomBannerOne and bottomBannerTwo for
            // the click handler.
            protected void handleBottomBanners(BN_HomeBannerBody body){
                if (null != body.getBottomBanners() && body.getBottomBanners().size() != 0) {
                    ll_bottom_ad.setVisibility(View.VISIBLE);
                    List<BN_HomeBanner> list = body.getBottomBanners();
                    if (list.size() == 1) {
                        bottomBannerOne = list.get(0);
                        iv_ad_1.setVisibility(View.VISIBLE);
                        iv_ad_2.setVisibility(View.INVISIBLE);
                        // The placeholder is set before the remote load. The listener then resizes
                        // the view to half the screen width.
                        iv_ad_1.setImageResource(R.drawable.bg_nomal_two);
                        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), list.get(0).getCover(), iv_ad_1, createImageLoadListener(iv_ad_1));
                    } else if (list.size() == 2) {
                        bottomBannerOne = list.get(0);
                        bottomBannerTwo = list.get(1);
                        iv_ad_1.setVisibility(View.VISIBLE);
                        iv_ad_2.setVisibility(View.VISIBLE);
                        iv_ad_1.setImageResource(R.drawable.bg_nomal_two);
                        iv_ad_2.setImageResource(R.drawable.bg_nomal_two);
                        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), list.get(0).getCover(), iv_ad_1, createImageLoadListener(iv_ad_1));
                        ImageLoaderManager.getInstance().getImageLoader().loadImage(getActivity(), list.get(1).getCover(), iv_ad_2, createImageLoadListener(iv_ad_2));
                    }
                } else {
                    // A null or empty list hides the whole bottom ad row.
                    ll_bottom_ad.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception exception) {
                // A failed request shows the error description as a toast.
                ToastUtil.showShortToast(getActivity(), exception.getErrorDesc());
            }
        }, false, mLifeCycleEvents);

        //弹窗红包
        HttpRequests.loadHomeHb(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object result) {
                BN_HomeHBBody body = (BN_HomeHBBody) result;
                handleHbBody(body);
            }
            // Decides between the HB dialog and the activity popup, never both in one call. A
            // registered body, or a repeat that isn't due yet, falls through to loadActivityPopup.
            protected void handleHbBody(BN_HomeHBBody body){
                if (!body.isRegister()) {
                    // Both values come from the last time the dialog was shown. The -1 defaults
                    // make a first run show it for any server day value other than -1.
                    long popTime = appSharedPreferences.getLong("HOME_HB_TIME", -1L);
                    int incrementDay = appSharedPreferences.getInt("HOME_HB_TIME_COUNT", -1);
                    // A changed day value shows the dialog at once and stores the new time and
                    // day.
                    if (incrementDay != body.getDay()) {
                        FG_HB_Dialog dialog = new FG_HB_Dialog();
                        dialog.setArguments(FG_HB_Dialog.createArguments(body));
                        dialog.show(getChildFragmentManager(), "FG_HB_Dialog");
                        appSharedPreferences.put("HOME_HB_TIME", System.currentTimeMillis());
                        appSharedPreferences.put("HOME_HB_TIME_COUNT", body.getDay());
                    } else {
                        // An unchanged day value of 0 never shows the dialog again; the code goes
                        // straight to the popup.
                        if (incrementDay != 0) {//递增天数不为0
                            //距上次弹出已满递增天数则再次弹出并保存当前时间，否则直接弹广告
                            if (System.currentTimeMillis() - incrementDay * 86400000L >= popTime) {
                                FG_HB_Dialog dialog = new FG_HB_Dialog();
                                dialog.setArguments(FG_HB_Dialog.createArguments(body));
                                dialog.show(getChildFragmentManager(), "FG_HB_Dialog");
                                appSharedPreferences.put("HOME_HB_TIME", System.currentTimeMillis());
                                appSharedPreferences.put("HOME_HB_TIME_COUNT", body.getDay());
                            } else {
                                //红包弹窗不显示，直接弹广告
                                loadActivityPopup();
                            }
                        }else{
                            loadActivityPopup();
                        }
                    }

                } else {
                    //红包弹窗不显示，直接弹广告
                    loadActivityPopup();
                }

            }

            // On error, neither the HB dialog nor the activity popup is shown.
            @Override
            protected void _onError(BN_Exception exception) {
            }
        }, false, mLifeCycleEvents);

        //热点资讯
        NetworkApi.fetchNewsRange(getActivity(), 1, 5,  new HttpSubscriber(getActivity()) {
            // Hot news: the request is made with the arguments 1 and 5, and the result is read as
            // BN_HomeBannerBody.
            @Override
            protected void _onNext(Object result) {
                BN_HomeBannerBody body = (BN_HomeBannerBody) result;
                handleHotNews(body);
            }

            // This path makes the section visible but never hides it, so an empty result leaves
            // its current visibility. The adapter still receives the list as given.
            protected void handleHotNews(BN_HomeBannerBody body){
                if (hotNewsAdapter == null) {
                    return;
                }
                List<BN_HomeBanner> list = body.getNewses();
                if (null != list && list.size() > 0) {
                    ll_hot_news.setVisibility(View.VISIBLE);
                }
                hotNewsAdapter.setData(list);
            }

            @Override
            protected void _onError(BN_Exception exception) {
            }
        }, false, mLifeCycleEvents);

        // Prize poll feed: a non-empty list shows ll_ad and rebuilds the flipper. An empty list or
        // an error hides ll_ad.
        NetworkApi.fetchNewsList(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object result) {
                BN_NoticesList body = (BN_NoticesList) result;
                handleNoticeList(body);
            }

            protected void handleNoticeList(BN_NoticesList body){
                if (null != body && null != body.getNewses() && body.getNewses().size() != 0) {
                    ll_ad.setVisibility(View.VISIBLE);
                    showPrizePoll(body.getNewses());
                } else {
                    ll_ad.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(BN_Exception exception) {
                ll_ad.setVisibility(View.GONE);
            }
        }, false, mLifeCycleEvents);

        //平台推荐
        HttpRequests.loadRecommendedLotteries(getActivity(), new HttpSubscriber(getActivity()) {
            // Recommended lotteries go through the same updateRecommend as the cached JSON. An
            // error leaves whatever is already shown.
            @Override
            protected void _onNext(Object result) {
                BN_Home_Recommond body = (BN_Home_Recommond) result;
                handleRecommend(body);
            }

            protected void handleRecommend(BN_Home_Recommond body){
                updateRecommend(body);
            }

            @Override
            protected void _onError(BN_Exception exception) {
            }
        }, false, mLifeCycleEvents);
        // loadData runs from onCreateView, onRefresh and the prepare-load event, so each run
        // repeats all of these requests and the notice bar load.
        loadNotices(); //加载最新消息条
    }

    /**
     * Receives home-page events from the child fragments on the main thread. Banner refresh
     * completion ends the spinner, the lottery list finishing scrolls to the top, a prepare-load
     * reloads the data, and an ad event toggles rl_ad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageSpecailLogic event) {
        if (event.taskId == ET_HomePageSpecailLogic.TASKID_BANNERREFRESH_COMPLETE) {
            onRefreshComplete();
        } else if (event.taskId == ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH) {
            // Scrolling is delayed 100 ms so the newly filled list has been laid out first.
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
        } else if (event.taskId == ET_HomePageSpecailLogic.TASKID_AD_SHOW) {
            if (!event.showAd) {
                rl_ad.setVisibility(View.GONE);
            } else {
                rl_ad.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posted through the handler, so the scroll view and the layout spinner are reset after the
     * current work. The scroll view also gets a fresh refresh timestamp.
     */
    private void onRefreshComplete() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.stopRefresh(getRefreshTime());
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * A refresh-end event from the data fragment ends the spinner too. Whichever completion event
     * arrives first stops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_HomePageDataSpecailLogic homePageSpecialLogic) {
        if (homePageSpecialLogic.taskId == ET_HomePageDataSpecailLogic.TASKID_REFRESH_END) {
            onRefreshComplete();
        }
    }

    /**
     * Passes the current time in milliseconds to TimeUtil as text and returns the formatted
     * result.
     */
    private String getRefreshTime() {
        String time = TimeUtil.formatTime(System.currentTimeMillis() + "");

        return time;
    }

    /**
     * Tells the banner and lottery list fragments to refresh through EventBus, then reloads this
     * fragment's own requests. The spinner stops only when one of the completion events above
     * comes back.
     */
    @Override
    public void onRefresh() {
        ET_BannerSpecialLogic logic = new ET_BannerSpecialLogic(ET_BannerSpecialLogic.TASKID_REFRESH);
        EventBus.getDefault().post(logic);
        ET_LotteryList_SpecialLogic logic_2 = new ET_LotteryList_SpecialLogic(ET_LotteryList_SpecialLogic.TASKID_REFRESH);
        EventBus.getDefault().post(logic_2);
        loadData();
    }

    /**
     * Left empty; pull load is turned off in initViews.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Set by the bottom ad handler and null until it has run. onBannerClick ignores null, so
     * tapping an empty slot does nothing.
     */
    protected BN_HomeBanner bottomBannerOne;
    protected BN_HomeBanner bottomBannerTwo;

    /**
     * Boot types 7 and 0 open the banner link in an H5 page with its title. Every other type goes
     * to PushJumper.
     */
    public void onBannerClick(BN_HomeBanner info){
        Log.i("banner","banner start");
        if (null != info){
            Log.i("banner",info.getBootType()+","+info.getLink());
            if (info.getBootType() == 7 || info.getBootType() == 0){//H5跳转
                H5_PageForward.h5ForwardToH5Page(getActivity(), info.getLink(), info.getTitle(), 2023, true);
            }else{
                PushJumper.jumpFromBanner(getActivity(), info);
            }
        }
    }

    /**
     * One handler serves every id listed in the annotation and switches on the tapped view's id.
     */
    @OnClick({R.id.ll_buy_price, R.id.btn_buy, R.id.iv_ad_1, R.id.iv_ad_2, R.id.iv_gift, R.id.ll_hot_news_title,
            R.id.ll_flat, R.id.ll_lose, R.id.ll_win, R.id.iv_refresh, R.id.view_letou_zhuijia, R.id.btn_random_buy,
            R.id.iv_new_notices, R.id.iv_new_msg_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ad_1:
                onBannerClick(bottomBannerOne);
                break;
            case R.id.iv_ad_2:
                onBannerClick(bottomBannerTwo);
                break;
            case R.id.ll_hot_news_title:
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_InformationTab.class.getName(), "",
                        FG_InformationTab.createBundle2(true)));
                break;
            case R.id.iv_gift:
                H5_PageForward.h5ForwardToH5Page(getActivity(), UrlConstants.BASE_URL + UrlConstants.HOME_ACTIVITY_PATH,
                        getResources().getString(R.string.home_activity), 2023, true);
                break;
            // Opens the notice bar and marks it expanded. Flipping starts only after the slide-in
            // animation ends, and only with more than one row.
            case R.id.iv_new_notices:
                ll_new_notices.setVisibility(View.VISIBLE);
                iv_new_notices.setVisibility(View.GONE);
                noticesExpanded = true;
                // With fromLeft set to false, the bar slides in from the right.
                final Animation animation = AnimationUtils.makeInAnimation(getActivity(), false);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        iv_new_notices.setVisibility(View.GONE);
                        if (vf_notices.getChildCount() > 1 && !vf_notices.isFlipping()) {
                            vf_notices.startFlipping();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // setAnimation attaches the animation, which starts when the view is next drawn.
                ll_new_notices.setAnimation(animation);
                break;
            // Collapsing records the state so the next notice load keeps the bar closed. The icon
            // reappears when the slide-out animation ends.
            case R.id.iv_new_msg_close:
                noticesExpanded = false;
                if (vf_notices.getChildCount() > 1 && vf_notices.isFlipping()) {
                    vf_notices.stopFlipping();
                }
                ll_new_notices.setVisibility(View.GONE);
                final Animation animationout = AnimationUtils.makeOutAnimation(getActivity(), true);
                animationout.setAnimationListener(new Animation.AnimationListener() {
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
                ll_new_notices.setAnimation(animationout);
                break;
            // Shows the five amounts in a list inside a dialog. Picking one updates multiplier,
            // the price label and the bonus, then closes the dialog.
            case R.id.ll_buy_price:
                final ListView lv = new ListView(getActivity());
                final MoneyAdapter adapter = new MoneyAdapter(getActivity());
                lv.setAdapter(adapter);
                final List<Integer> list = new ArrayList<>();
                list.add(10);
                list.add(20);
                list.add(50);
                list.add(100);
                list.add(500);
                adapter.setData(list);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Example: picking 50 sets multiplier to 50, the price text to 50 followed
                        // by the yuan string, and the bonus to 50 times the selected odds.
                        multiplier = list.get(position);
                        tv_price.setText(String.valueOf(multiplier) + getResources().getString(R.string.yuan));
                        updateOdds(odds);
                        priceDialog.dismiss();
                    }
                });
                priceDialog = DialogFactory.getInstance(getContext()).showDialog(null, DialogType.INFO, null, getResources().getString(R.string.cancel), null, lv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        priceDialog.dismiss();
                    }
                }, null);
                priceDialog.show();
                break;
            case R.id.btn_buy:
                // A football order needs one pick in either the spf or the rqspf list.
                // selectResult is what fills them.
                if (footballGameInfo.getSpfList().size() == 0 && footballGameInfo.getRqspfList().size() == 0) {
                    ToastUtil.showShortToast(getActivity(), getResources().getString(R.string.selected_less_one_item));
                    return;
                }
                if (ISLOGIN) {
                    // The order is built only after loadPersonInfo succeeds. On error a message
                    // is shown and no payment page opens.
                    HttpRequests.loadPersonInfo(getActivity(), TOKEN, new HttpSubscriber(getActivity()) {
                        @Override
                        protected void _onNext(Object result) {
                            BN_Person_Info person_info = (BN_Person_Info) result;
                            handlePersonInfo(person_info);
                        }

                        protected void handlePersonInfo(BN_Person_Info person_info){
                            List<BN_Football_Game_Info> form = new ArrayList<BN_Football_Game_Info>();
                            form.add(footballGameInfo);
                            // The multiple is half the amount. With multiplier 10, multi is 5 and
                            // buildFootballOrder sets total money to "10".
                            String order = buildFootballOrder(form, recommendLotteryId, multiplier / 2);
                            H5_PageForward.h5PayPage(getActivity(), UrlConstants.BASE_URL + UrlConstants.PAY_PATH,
                                    getResources().getString(R.string.pay_page), 1001, true, order);
                        }

                        @Override
                        protected void _onError(BN_Exception exception) {
                            ToastUtil.showShortToast(getActivity(), exception.getErrorDesc());
                        }
                    }, false, mLifeCycleEvents);
                } else {
                    toLogin();
                }
                break;
            // Draws new balls with the current layout; the result replaces redBalls and blueBalls.
            case R.id.iv_refresh:
                generateRandomNumbers(isLetou);
                break;
            // The icon is chosen from the value before the flip: icon_hook when it was true,
            // icon_hook_2 when it was false.
            case R.id.view_letou_zhuijia:
                if (isZhuihao) {
                    iv_zhuihao_selected.setImageResource(R.drawable.icon_hook);
                } else {
                    iv_zhuihao_selected.setImageResource(R.drawable.icon_hook_2);
                }
                isZhuihao = !isZhuihao;
                break;
            // After the draw, the button opens the prize detail with the lottery ID and the tag's
            // text, which holds the previous issue ID set in updateRecommend. Before the draw it
            // buys the balls currently shown.
            case R.id.btn_random_buy:
                if (isRandomOpen) {
                    Bundle bundle = FG_NumLotteryDetailPrize.createArguments(randomLotteryId, String.valueOf(btn_random_buy.getTag()));
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryDetailPrize.class.getName(), "", bundle));
                } else {
                    if (ISLOGIN) {
                        HttpRequests.loadPersonInfo(getActivity(), TOKEN, new HttpSubscriber(getActivity()) {
                            @Override
                            protected void _onNext(Object result) {
                                BN_Person_Info person_info = (BN_Person_Info) result;
                                handlePersonInfo(person_info);
                            }

                            // Turns the last drawn redBalls and blueBalls into one bet of selected
                            // balls. Those arrays are drawn by updateRecommend whenever the number
                            // card is not yet drawn, which is the only case that reaches this
                            // branch.
                            protected void handlePersonInfo(BN_Person_Info person_info){
                                List<BN_Shuangse_Ball_Bet> form = new ArrayList<BN_Shuangse_Ball_Bet>();
                                BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
                                List<BN_Num> reds = new ArrayList<>();
                                for (int i = 0; i < redBalls.length; i++) {
                                    BN_Num num = new BN_Num();
                                    num.setSelected(true);
                                    num.setRedBall(true);
                                    num.setBallNum(LotteryBetUtils.padTwoDigits(redBalls[i]));
                                    reds.add(num);
                                }
                                bet.setRedBalls(reds);
                                List<BN_Num> blues = new ArrayList<>();
                                for (int i = 0; i < blueBalls.length; i++) {
                                    BN_Num num = new BN_Num();
                                    num.setSelected(true);
                                    num.setRedBall(false);
                                    num.setBallNum(LotteryBetUtils.padTwoDigits(blueBalls[i]));
                                    blues.add(num);
                                }
                                bet.setBlueBalls(blues);
                                form.add(bet);
                                String order;
                                // Lottery ID 3 takes the order builder without the zhuihao flag.
                                // Other IDs copy isZhuihao into the bet first, because
                                // buildShuangseZhuihaoOrder reads it.
                                if (randomLotteryId == 3) { //双色球
                                    order = buildShuangseOrder(form, randomLotteryId, randomIssueId);
                                } else {
                                    bet.setZhuihao(isZhuihao);
                                    order = buildShuangseZhuihaoOrder(form, randomLotteryId, randomIssueId);
                                }
                                H5_PageForward.h5PayPage(getActivity(), UrlConstants.BASE_URL + UrlConstants.PAY_PATH, getResources().getString(R.string.pay_page), 1001, true, order);
                            }

                            // Errors are ignored, so no pay page opens and no message is shown.
                            @Override
                            protected void _onError(BN_Exception exception) {
                            }
                        }, false, mLifeCycleEvents);
                    } else {
                        toLogin();
                    }
                }
                break;
            // The three result boxes map to indices 1, 2 and 0, which selectResult and updateOdds
            // use as positions in odds.
            case R.id.ll_flat:
                selectResult(1);
                break;
            case R.id.ll_lose:
                selectResult(2);
                break;
            case R.id.ll_win:
                selectResult(0);
                break;
            default:
                break;
        }
    }

    /**
     * Each time the tab becomes visible again, the child fragments are asked to check the token
     * and the notice bar is reloaded.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("fg_home_new", "hidden " + hidden);
        if (!hidden) {
            EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_CHECK_TOKEN));
            loadNotices();
        }
    }




    /**
     * Shows FG_AD_Dialog for the popup banner, at most once per calendar day unless the banner's
     * link differs from the last one shown. A banner without a cover never shows, and showing one
     * records the time and link.
     */
    protected void loadActivityPopup(){
        NetworkApi.fetchNewsSnapshot(getActivity(), new HttpSubscriber(getActivity()){

            @Override
            protected void _onError(BN_Exception exception) {

            }

            @Override
            protected void _onNext(Object result) {
                BN_HomeBanner banner = (BN_HomeBanner) result;
                handleActivityBanner(banner);
            }

            protected void handleActivityBanner(BN_HomeBanner banner){
                if (null != banner){
                    long lastTime = appSharedPreferences.getLong("HOME_ACTIVTY_POP", 0L);
                    long nowTime = System.currentTimeMillis();
                    String link = appSharedPreferences.getString("HOME_ACTIVTY_POP_LINK", "");
                    Date temp = new Date(lastTime);
                    Date template = new Date(nowTime);
                    // The stored time and now are compared as formatted dates. A default of 0
                    // formats to a different date than today, so a first run passes the date test.
                    String last = DateUtils.formatDate(temp, DateUtils.datePattern);
                    String now = DateUtils.formatDate(template, DateUtils.datePattern);
                    //如果相等或者等于上一次跳转的地址则不管，如果当前时间和上一次时间不相等，或者连接不相等，则弹出
                    if ((!TextUtils.isEmpty(banner.getLink()) && !banner.getLink().equals(link)) || !last.equals(now)){
                        if (!TextUtils.isEmpty(banner.getCover())){
                            appSharedPreferences.put("HOME_ACTIVTY_POP", System.currentTimeMillis());
                            appSharedPreferences.put("HOME_ACTIVTY_POP_LINK", banner.getLink());
                            FG_AD_Dialog dialog = new FG_AD_Dialog();
                            dialog.setArguments(FG_AD_Dialog.createArguments(banner));
                            dialog.show(getChildFragmentManager(), "FG_AD_Dialog");
                        }
                    }
                }
            }
        }, false, mLifeCycleEvents);

    }

    /**
     * Does nothing until odds exist. With no pick, the bonus shows 0 and the button keeps its
     * plain label. Otherwise the bonus is the picked odds times the amount, rounded by
     * DecimalUtils.
     */
    protected void updateOdds(String[] odds) {
        if (odds != null) {
            tv_price.setText(String.valueOf(multiplier) + getResources().getString(R.string.yuan));
            if (selectedResult < 0) {
                tv_bonus_price.setText("0");
                btn_buy.setText(getResources().getString(R.string.quick_buy));
            } else {
                // Example: odds text "2.5" and multiplier 20 give 50.0, which is shown as the
                // bonus.
                float s = Float.parseFloat(odds[selectedResult]) * multiplier;
                double bonus = DecimalUtils.roundTwoDecimals(s);
                tv_bonus_price.setText(String.valueOf(bonus));
                btn_buy.setText(getResources().getString(R.string.buy_hint_2, multiplier));
            }
        }
    }

    /**
     * Highlights the picked box with color_06 and gives the other two the unselected pair. It then
     * stores the index as the only pick in the list that matches the match's play, and recomputes
     * the bonus.
     */
    protected void selectResult(int index) {
        selectedResult = index;
        GradientDrawable winBg = null;
        GradientDrawable flatBg = null;
        GradientDrawable loseBg = null;
        if (selectedResult == 0) {
            winBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_04), 0.5f, 5);
            flatBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
            loseBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
            tv_win_name.setTextColor(getResources().getColor(R.color.color_05));
            tv_win_sp_content.setTextColor(getResources().getColor(R.color.color_05));
            tv_flat_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_flat_sp_content.setTextColor(getResources().getColor(R.color.color_03));
            tv_lose_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_lose_sp_content.setTextColor(getResources().getColor(R.color.color_03));
        } else if (selectedResult == 1) {
            tv_win_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_win_sp_content.setTextColor(getResources().getColor(R.color.color_03));
            tv_flat_name.setTextColor(getResources().getColor(R.color.color_05));
            tv_flat_sp_content.setTextColor(getResources().getColor(R.color.color_05));
            tv_lose_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_lose_sp_content.setTextColor(getResources().getColor(R.color.color_03));

            winBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
            flatBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_04), 0.5f, 5);
            loseBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
        } else {
            // Every index other than 0 or 1 takes this lose branch.
            tv_win_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_win_sp_content.setTextColor(getResources().getColor(R.color.color_03));
            tv_flat_name.setTextColor(getResources().getColor(R.color.color_02));
            tv_flat_sp_content.setTextColor(getResources().getColor(R.color.color_03));
            tv_lose_name.setTextColor(getResources().getColor(R.color.color_05));
            tv_lose_sp_content.setTextColor(getResources().getColor(R.color.color_05));

            winBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
            flatBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
            loseBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_04), 0.5f, 5);
        }
        ll_win.setBackgroundDrawable(winBg);
        ll_flat.setBackgroundDrawable(flatBg);
        ll_lose.setBackgroundDrawable(loseBg);
        // updateRecommend sets exactly one of SPSPF and SPRQS. A non-empty SPSPF sends the pick to
        // the spf list, and buildFootballOrder then chooses play type 101 on the same test.
        if (!TextUtils.isEmpty(footballGameInfo.getSPSPF())) {
            footballGameInfo.getSpfList().clear();
            footballGameInfo.getSpfList().add(index);
        } else {
            footballGameInfo.getRqspfList().clear();
            footballGameInfo.getRqspfList().add(index);
        }
        updateOdds(odds);
    }

    /**
     * Gives the three result boxes the same colour pair selectResult uses for unselected boxes, so
     * nothing looks picked at start. It also styles the amount box and the buy button.
     */
    protected void initJingcaiBackgrounds() {
        GradientDrawable jcBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0.5f, 5);
        ll_jingcai.setBackgroundDrawable(jcBg);

        GradientDrawable winBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
        GradientDrawable flatBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
        GradientDrawable loseBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
        ll_win.setBackgroundDrawable(winBg);
        ll_flat.setBackgroundDrawable(flatBg);
        ll_lose.setBackgroundDrawable(loseBg);

        GradientDrawable buyBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_04), 0.5f, 5);
        ll_buy_price.setBackgroundDrawable(buyBg);
        GradientDrawable theBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 5);
        btn_buy.setBackgroundDrawable(theBg);
    }

    /**
     * Styles the number card's container and its buy button.
     */
    protected void initRandomBackgrounds() {
        GradientDrawable drawable = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_05), getResources().getColor(R.color.color_05), 0, 5);
        ll_random.setBackgroundDrawable(drawable);
        GradientDrawable tmpBg = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 5);
        btn_random_buy.setBackgroundDrawable(tmpBg);
    }

    /**
     * Rebuilt by generateRandomNumbers and showWinNumbers. In the layout for lottery ID 3,
     * tv_random_6 is a red ball; otherwise it becomes the first blue ball.
     */
    protected TextView[] randomRedViews;
    protected TextView[] randomBlueViews;

    /**产生红球篮球*/
    protected void generateRandomNumbers(boolean letou) {
        // The two branches differ only in how the seven views are split between red and blue.
        if (letou) {
            randomRedViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5, tv_random_6};
            randomBlueViews = new TextView[]{tv_random_7};
            fillRandomBalls(true, randomRedViews, randomBlueViews);
        } else {
            randomRedViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5};
            randomBlueViews = new TextView[]{tv_random_6, tv_random_7};
            fillRandomBalls(false, randomRedViews, randomBlueViews);
        }
    }

    /**
     * The balls drawn last, kept in sorted order. The buy click reads them. showWinNumbers leaves
     * them unchanged.
     */
    int[] redBalls;
    int[] blueBalls;

    /**填充红蓝两色*/
    private void fillRandomBalls(boolean letou, TextView[] reds, TextView[] blues) {
        // randomDistinctNumbers is called with (1, 33, 6) and (1, 16, 1) for letou, and with (1,
        // 35, 5) and (1, 12, 2) otherwise.
        if (letou) {
            redBalls = LotteryBetUtils.randomDistinctNumbers(1, 33, 6);
            blueBalls = LotteryBetUtils.randomDistinctNumbers(1, 16, 1);
        } else {
            redBalls = LotteryBetUtils.randomDistinctNumbers(1, 35, 5);
            blueBalls = LotteryBetUtils.randomDistinctNumbers(1, 12, 2);
        }
        // Sorting makes the display and the later order text list the balls in ascending order.
        Arrays.sort(redBalls);
        Arrays.sort(blueBalls);
        // The loops run over the ball arrays, so each view array needs at least as many views as
        // there are balls. generateRandomNumbers pairs 6 with 1 and 5 with 2 to match.
        for (int i = 0; i < redBalls.length; i++) {
            setBallStyle(true, reds[i]);
            reds[i].setText(LotteryBetUtils.padTwoDigits(redBalls[i]));
        }
        for (int i = 0; i < blueBalls.length; i++) {
            setBallStyle(false, blues[i]);
            blues[i].setText(LotteryBetUtils.padTwoDigits(blueBalls[i]));
        }
    }

    /**
     * Styles a ball that was drawn locally before the draw: an outlined look in color_06 for red
     * and color_07 for blue.
     */
    protected void setBallStyle(boolean red, TextView target) {
        GradientDrawable bgRed = null;
        if (red) {
            bgRed = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_08), getResources().getColor(R.color.color_06), 0.5f, 16);
            target.setTextColor(getResources().getColor(R.color.color_06));
        } else {
            bgRed = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_09), getResources().getColor(R.color.color_07), 0.5f, 16);
            target.setTextColor(getResources().getColor(R.color.color_07));
        }
        target.setBackgroundDrawable(bgRed);
    }

    /**
     * Styles a winning-number ball: filled in color_06 or color_07 with color_05 text. showNumbers
     * uses it.
     */
    protected void setBallStyleAlt(boolean red, TextView target) {
        GradientDrawable bgRed = null;
        if (red) {
            bgRed = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0.5f, 16);
            target.setTextColor(getResources().getColor(R.color.color_05));
        } else {
            bgRed = ShapeHelper.createRoundedDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_07), getResources().getColor(R.color.color_07), 0.5f, 16);
            target.setTextColor(getResources().getColor(R.color.color_05));
        }
        target.setBackgroundDrawable(bgRed);
    }

    /**构建销售订单*/
    protected String buildFootballOrder(List<BN_Football_Game_Info> list, int lotteryID, int multiple) {
        // Builds a single-issue order for the listed matches with a fixed money of "2" per note.
        // The number text is, per match, the issue number, "=", the spf part, a caret and the
        // rqspf part; matches are joined by commas and "|1*1" is appended.
        HM_LotteryBuy buy = new HM_LotteryBuy();
        buy.setLotteryID(lotteryID);
        buy.setIssueID(list.get(0).getIssueID() + "");
        buy.setLotteryName(getResources().getString(R.string.jc_football));
        buy.setMulti(multiple);
        buy.setIsStopWin(0);
        buy.setChaseCount(0);
        buy.setRecommend(0);
        buy.setRecommendMsg("");
        // Total money is twice the multiple, so a multiple of 5 gives "10".
        buy.setTotalMoney(String.valueOf(multiple * 2));
        buy.setUserCode(TOKEN);
        // The expected win is copied from the bonus label, so updateOdds must already have run for
        // the current pick.
        buy.setExpectWinMoney(tv_bonus_price.getText().toString());
        List<HM_PayNumber> numbers = new ArrayList<>();
        HM_PayNumber payNumber = new HM_PayNumber();
        payNumber.setMoney("2");
        StringBuffer number = new StringBuffer();
        for (BN_Football_Game_Info info : list) {
            StringBuffer sb = new StringBuffer();
            List<Integer> spfList = info.getSpfList();
            List<Integer> rqspfList = info.getRqspfList();
            //构建每个单式投注信息
            sb.append(info.getIssueNo() + "=");
            // A caret is added only when the text so far already contains an underscore. The
            // prefixes given to joinPrizeText, "1_" and "2_", carry one.
            if (spfList.size() > 0) {
                String text = sb.toString();
                if (text.contains("_")) {
                    sb.append("^");
                }
                String spf = LotteryBetUtils.joinPrizeText(getActivity(), spfList, info.getIssueNo(), "spf.properties" ,"1_");
                sb.append(spf);
            }
            if (rqspfList.size() > 0) {
                String text = sb.toString();
                if (text.contains("_")) {
                    sb.append("^");
                }
                String rqspf = LotteryBetUtils.joinPrizeText(getActivity(), rqspfList, info.getIssueNo(), "spf.properties" ,"2_");
                sb.append(rqspf);
            }
            number.append(sb).append(",");
        }
        // An empty SPSPF selects play type 102; any other value selects 101.
        payNumber.setPlayTypeID(TextUtils.isEmpty(footballGameInfo.getSPSPF()) ? 102 : 101);
        // The substring drops the trailing comma. list.get(0) above already needs at least one
        // match.
        payNumber.setNumber(number.substring(0, number.length() - 1) +
                new StringBuffer("|").append("1*1").toString());
        numbers.add(payNumber);
        buy.setNumber(numbers);
        return new Gson().toJson(buy);
    }

    /**构建买双色球*/
    protected String buildShuangseOrder(List<BN_Shuangse_Ball_Bet> list, int lotteryID, String issueID) {
        // Bets with dantuo red balls go to duplexList. Only the other bets are written as numbers,
        // in the form "red red ...+blue;" with the last semicolon dropped, and money is summed per
        // bet.
        HM_LotteryBuy buy = new HM_LotteryBuy();

        buy.setLotteryID(lotteryID);
        buy.setIssueID(issueID);
        buy.setIssueName(randomIssueName);
        buy.setLotteryName(randomLotteryName);
        // The number order is one issue with multi 1, a chase count of 1 and no stop-on-win.
        buy.setMulti(1);
        buy.setIsStopWin(0);
        buy.setChaseCount(1);
        buy.setRecommend(0);
        buy.setRecommendMsg("");
        buy.setUserCode(TOKEN);
        List<HM_PayNumber> numbers = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> ordinaryList = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> duplexList = new ArrayList<>();
        for (BN_Shuangse_Ball_Bet bet : list) {
            if (bet.getDantuoRedBalls().size() > 0) { //存在胆拖球的情况呢
                duplexList.add(bet);
            } else {
                ordinaryList.add(bet);
            }
        }
        int ordinary = 0;
        if (ordinaryList.size() > 0) {
            HM_PayNumber payNumber = new HM_PayNumber();
            payNumber.setPlayTypeID(301);
            StringBuffer number = new StringBuffer();
            for (BN_Shuangse_Ball_Bet bet : ordinaryList) {
                List<BN_Num> reds = bet.getRedBalls();
                List<BN_Num> blues = bet.getBlueBalls();
                int red_ = LotteryBetUtils.countSelected(reds);
                int blue_ = LotteryBetUtils.countSelected(blues);
                // calcSixPlusOneResult is given the selected red and blue counts and 2, and its
                // account money is added to the running total.
                ordinary += LotteryBetUtils.calcSixPlusOneResult(red_, blue_, 2).getAccountMoney();
                StringBuffer redBuffer = new StringBuffer();
                for (BN_Num ball_ : reds) {
                    String ball = ball_.getBallNum();
                    redBuffer.append(ball + " ");
                }
                StringBuffer blueBuffer = new StringBuffer();
                for (BN_Num blue : blues) {
                    String ball = blue.getBallNum();
                    blueBuffer.append(ball + " ");
                }
                // Spaces join the ball texts and a plus separates red from blue. Red balls 01 to
                // 06 and blue 07 become "01 02 03 04 05 06+07;".
                number.append(redBuffer.toString().trim() + "+" + blueBuffer.toString().trim() + ";");
            }
            payNumber.setNumber(number.substring(0, number.length() - 1));
            payNumber.setMoney(String.valueOf(ordinary));
            numbers.add(payNumber);
        }
        buy.setNumber(numbers);
        // With no ordinary bets, the number list is empty and total money is "0".
        buy.setTotalMoney(String.valueOf(ordinary));
        return new Gson().toJson(buy);
    }

    /**构建订单*/
    protected String buildShuangseZhuihaoOrder(List<BN_Shuangse_Ball_Bet> list, int lotteryID, String issueID) {
        // Same layout as buildShuangseOrder, except that the zhuihao flag picks both the play type
        // and the money rule.
        HM_LotteryBuy buy = new HM_LotteryBuy();

        buy.setLotteryID(lotteryID);
        buy.setIssueID(issueID);
        buy.setIssueName(randomIssueName);
        buy.setLotteryName(randomLotteryName);
        buy.setMulti(1);
        buy.setIsStopWin(0);
        buy.setChaseCount(1);
        buy.setRecommend(0);
        buy.setRecommendMsg("");
        buy.setUserCode(TOKEN);
        List<HM_PayNumber> numbers = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> ordinaryList = new ArrayList<>();
        List<BN_Shuangse_Ball_Bet> duplexList = new ArrayList<>();
        for (BN_Shuangse_Ball_Bet bet : list) {
            if (bet.getDantuoRedBalls().size() > 0) { //存在胆拖球的情况呢
                duplexList.add(bet);
            } else {
                ordinaryList.add(bet);
            }
        }
        int ordinary = 0;
        if (ordinaryList.size() > 0) {
            HM_PayNumber payNumber = new HM_PayNumber();
            // The first ordinary bet's flag picks 403 or 401 for the whole payment entry. Each
            // bet's own flag picks the money rule below.
            if (ordinaryList.get(0).isZhuihao()) {//追号一般投注
                payNumber.setPlayTypeID(403);
            } else {
                payNumber.setPlayTypeID(401);
            }
            StringBuffer number = new StringBuffer();
            for (BN_Shuangse_Ball_Bet bet : ordinaryList) {
                List<BN_Num> reds = bet.getRedBalls();
                List<BN_Num> blues = bet.getBlueBalls();
                int red_ = LotteryBetUtils.countSelected(reds);
                int blue_ = LotteryBetUtils.countSelected(blues);
                // calcFivePlusTwoResult gets 3 for a zhuihao bet and 2 otherwise.
                ordinary += LotteryBetUtils.calcFivePlusTwoResult(red_, blue_, bet.isZhuihao() ? 3 : 2).getAccountMoney();
                StringBuffer redBuffer = new StringBuffer();
                for (BN_Num ball_ : reds) {
                    String ball = ball_.getBallNum();
                    redBuffer.append(ball + " ");
                }
                StringBuffer blueBuffer = new StringBuffer();
                for (BN_Num blue : blues) {
                    String ball = blue.getBallNum();
                    blueBuffer.append(ball + " ");
                }
                number.append(redBuffer.toString().trim() + "+" + blueBuffer.toString().trim() + ";");
            }
            payNumber.setNumber(number.substring(0, number.length() - 1));
            payNumber.setMoney(String.valueOf(ordinary));
            numbers.add(payNumber);
        }
        buy.setNumber(numbers);
        buy.setTotalMoney(String.valueOf(ordinary));
        return new Gson().toJson(buy);
    }

    /**
     * Fills the number card and the football card separately. Each card is hidden when its part is
     * missing or has a zero ID.
     */
    protected void updateRecommend(BN_Home_Recommond body) {
        BN_Recommond_Lottery_Number number = body.getNumber();
        BN_Recommond_JC jc = body.getRecommend();
        if (null != number && number.getID() != 0) {/**存在数字彩*/
            randomLotteryId = number.getLotteryID();
            randomIssueId = "" + number.getID();
            randomIssueName = number.getName();
            randomLotteryName = number.getLotteryName();
            // An isOpen value of 1 shows the previous draw's winning numbers and turns the button
            // into a prize-detail link. Any other value draws fresh balls and shows the end time
            // and the refresh icon.
            isRandomOpen = number.isOpen() == 1;
            rl_lottery_random.setVisibility(View.VISIBLE);
            // The previous issue ID is kept on the button as its tag and read back by the click
            // handler when opening the prize detail.
            btn_random_buy.setTag(number.getPreID());
            if (isRandomOpen) {
                view_letou_zhuijia.setVisibility(View.GONE);
                tv_lottery_random_game_name.setText(number.getLotteryName() + number.getPreName());
                iv_hint.setImageResource(R.drawable.ttfont3);
                btn_random_buy.setText(getResources().getString(R.string.prize_detail));
                tv_random_time_end.setVisibility(View.GONE);
                iv_refresh.setVisibility(View.GONE);
                if (randomLotteryId == 3) {// 双色球
                    showWinNumbers(number.getPreWinNumber(), true);
                    isLetou = true;
                } else {
                    showWinNumbers(number.getPreWinNumber(), false);
                    isLetou = false;
                }
                tv_price_desc.setTextColor(getResources().getColor(R.color.color_06));
            } else {/**未開獎*/
                tv_lottery_random_game_name.setText(number.getLotteryName() + number.getName());
                tv_price_desc.setTextColor(getResources().getColor(R.color.color_03));
                iv_hint.setImageResource(R.drawable.ttfont2);
                btn_random_buy.setText(getResources().getString(R.string.quick_buy));
                tv_random_time_end.setVisibility(View.VISIBLE);
                iv_refresh.setVisibility(View.VISIBLE);
                tv_random_time_end.setText(number.getBuyEndTime());
                // Lottery ID 3 uses the 6 plus 1 layout and hides the zhuijia toggle. Every other
                // ID uses 5 plus 2 and shows it.
                if (randomLotteryId == 3) {// 双色球
                    generateRandomNumbers(true);
                    isLetou = true;
                    view_letou_zhuijia.setVisibility(View.GONE);
                } else {
                    generateRandomNumbers(false);
                    isLetou = false;
                    view_letou_zhuijia.setVisibility(View.VISIBLE);
                }
            }
            tv_price_desc.setText(number.getTitle());
        } else {//不存在数字彩
            rl_lottery_random.setVisibility(View.GONE);
        }
        // The match part fills the shared footballGameInfo that selectResult and
        // buildFootballOrder read. The instance is created only once.
        if (null != jc && jc.getLotteryID() != 0) {
            rl_lottery_extends.setVisibility(View.VISIBLE);
            recommendLotteryId = jc.getLotteryID();
            String wkName = jc.getWkName();
            String hTeam = jc.getHTeam();
            String vTeam = jc.getVTeam();
            String MNo = jc.getMNo();
            String leagueName = jc.getLeagueName();
            String SP = jc.getSP();
            int rQState = jc.getRQState();
            String endTime = jc.getEndTime();
            String issueNo = jc.getIssueNo();
            int issueID = jc.getIssueID();
            if (footballGameInfo == null) {
                footballGameInfo = new BN_Football_Game_Info();
            }
            footballGameInfo.setIssueNo(issueNo);
            footballGameInfo.setEndTime(endTime);
            footballGameInfo.setLeagueName(leagueName);
            footballGameInfo.setHTeam(hTeam);
            footballGameInfo.setVTeam(vTeam);
            footballGameInfo.setWkName(wkName);
            footballGameInfo.setMNo(MNo);
            footballGameInfo.setIssueID(issueID);
            // The same footballGameInfo instance is reused across updates. Only one of SPRQS and
            // SPSPF holds the SP here, and the other is cleared so no earlier value remains.
            if (rQState == 1) {
                footballGameInfo.setSPRQS(SP);
                footballGameInfo.setSPSPF(null);
            } else {
                footballGameInfo.setSPSPF(SP);
                footballGameInfo.setSPRQS(null);
            }
            rl_lottery_extends.setVisibility(View.VISIBLE);
            tv_lottery_type_name.setText(jc.getLeagueName());
            tv_lottery_game_name.setText(jc.getLeagueName());
            tv_time_end.setText(jc.getEndTime());
            tv_win_name.setText(jc.getHTeam() + " " + getResources().getString(R.string.win_hint));
            tv_lose_name.setText(jc.getVTeam() + " " + getResources().getString(R.string.win_hint));
            if (jc.getRQState() == 1) { // 让球
                // The SP text is split on commas. For a value "a,b,c,d", the boxes show a, b and
                // c, and in this RQState 1 branch d is formatted into the flat label.
                odds = jc.getSP().split(",");
                tv_win_sp_content.setText(odds[0]);
                tv_flat_sp_content.setText(odds[1]);
                tv_lose_sp_content.setText(odds[2]);
                String text = getResources().getString(R.string.home_recommond_flat, odds[3]);
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                ForegroundColorSpan col = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
                // The colour covers all but the last character of the flat label.
                builder.setSpan(col, 0, text.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_flat_name.setText(builder);
            } else {
                odds = jc.getSP().split(",");
                tv_win_sp_content.setText(odds[0]);
                tv_flat_sp_content.setText(odds[1]);
                tv_lose_sp_content.setText(odds[2]);
            }
            // Recomputes the bonus and button text with the new odds and the current amount and
            // pick.
            updateOdds(odds);
        } else {
            rl_lottery_extends.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the same red and blue split as generateRandomNumbers, then writes the winning numbers
     * into those views.
     */
    protected void showWinNumbers(String numbers, boolean letou) {
        if (letou) {
            randomRedViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5, tv_random_6};
            randomBlueViews = new TextView[]{tv_random_7};
        } else {
            randomRedViews = new TextView[]{tv_random_1, tv_random_2, tv_random_3, tv_random_4, tv_random_5};
            randomBlueViews = new TextView[]{tv_random_6, tv_random_7};
        }
        showNumbers(numbers, randomRedViews, randomBlueViews, letou);
    }

    /**
     * Text without a plus changes nothing, and the views keep their previous content.
     */
    protected void showNumbers(String numbers, TextView[] redTextViews, TextView[] blueTextViews, boolean letou) {
       /* 01 02 03 04 05 06+07*/
        if (numbers.contains("+")) {
            // The red part is split on single spaces. With letou the blue part is taken whole as
            // one ball; otherwise it is also split on spaces, so "01 02 03 04 05+06 07" gives five
            // reds and the blues 06 and 07.
            String[] splits = numbers.split("\\+");
            String[] reds = splits[0].split(" ");
            String[] blues = letou ? new String[]{splits[1]} : splits[1].split(" ");
            for (int i = 0; i < reds.length; i++) {
                setBallStyleAlt(true, redTextViews[i]);
                redTextViews[i].setText(reds[i]);
            }
            for (int i = 0; i < blues.length; i++) {
                setBallStyleAlt(false, blueTextViews[i]);
                blueTextViews[i].setText(blues[i]);
            }
        }
    }
}
