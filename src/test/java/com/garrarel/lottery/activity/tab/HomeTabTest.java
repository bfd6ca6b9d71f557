/*
 * Drives the normal-mode home tab FG_Home_New_2 through the HomeTabs helpers: a test opens it,
 * waits with await for sections that load asynchronously, clicks a view and reads the page name
 * and args of the intent started() returns. Some tests fetch the data the screen shows through
 * ServerCalls.call and edit it before handing it to showRandomNumber, so both the buy and the
 * drawn branch of the random card are reached. Login is set up per test with login(), and the
 * red-packet and activity dialogs are found by tag in the tab's child fragment manager. The
 * helpers after the red-packet test read gift amounts and packet rows, send SMS codes and reopen
 * the packet dialog.
 */
package com.garrarel.lottery.activity.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_Login;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.home.FG_HomePageBanner;
import com.garrarel.lottery.activity.my.FG_Improve_PersonInfo;
import com.garrarel.lottery.activity.my.login.FG_Register;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api.ServerCalls;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.bean.eventtypes.ET_HomePageDataSpecailLogic;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.bean.god.BN_Master_Recommend_Body;
import com.garrarel.lottery.bean.god.hm.HM_CreateRedpacket;
import com.garrarel.lottery.bean.home.lottery.BN_Home_Recommond;
import com.garrarel.lottery.bean.home.lottery.BN_Lottery;
import com.garrarel.lottery.bean.login.hm.HM_UserIDGuid;
import com.garrarel.lottery.bean.lottery.notices.BN_New_Notices;
import com.garrarel.lottery.utils.UrlConstants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/**
 * J15-J24: the home tab of normal mode (FG_Home_New_2 with its banners, lottery grid and hidden
 * data fragment) against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends HomeTabs {

    @Test
    public void dashboardLoadsEverySectionAndPullRefreshEnds() throws Exception {
        final FG_Home_New_2 home = open(FG_Home_New_2.class, R.id.ll_god_recommend);
        // The news list and the prize flipper fill from separate requests; both must have content
        // before the sections are read.
        await(() -> ((ListView) host.findViewById(R.id.lv_hot_news)).getCount() > 0 && home.vf_prize.getChildCount() > 0);
        BN_Home_Recommond rec = (BN_Home_Recommond) ServerCalls.call(s -> HttpRequests.loadRecommendedLotteries(APP, s, false, null));
        // The game name is the lottery name, followed by the pre name only when isOpen() is 1;
        // with 0 the name stands alone.
        assertEquals(rec.getNumber().getLotteryName() + (rec.getNumber().isOpen() == 1 ? rec.getNumber().getPreName() : ""),
                home.tv_lottery_random_game_name.getText().toString());
        assertEquals(3, home.vp_god_recommend.getAdapter().getCount());
        assertEquals(5, home.vf_prize.getChildCount());
        assertEquals(View.VISIBLE, home.ll_bottom_ad.getVisibility());
        assertEquals(View.VISIBLE, home.rl_ad.getVisibility());
        // logged out: no notice ticker; the new-user red packet is offered
        assertEquals(View.GONE, home.fl_new_notices.getVisibility());
        // With no user logged in, the new-user packet dialog is added without any click.
        assertNotNull(home.getChildFragmentManager().findFragmentByTag("FG_HB_Dialog"));
        // J18 logged out: the quick buy asks for the login first
        rec.getNumber().setOpen(0);
        home.showRandomNumber(rec);
        click(R.id.btn_random_buy);
        assertEquals(AC_Login.class.getName(), started().getComponent().getClassName());

        // J22: a card and its button open the plan, the title the list of all plans
        BN_MasterPlan plan = ((BN_Master_Recommend_Body) ServerCalls.call(s -> NetworkApi.fetchMasterFeed(APP, s, false, null))).getPlans().get(1);
        View card = home.vp_god_recommend.getChildAt(1);
        card.performClick();
        Intent i = started();
        assertEquals("FG_MasterOrderDetail", page(i));
        assertEquals(plan.getPlanId() + "", arg(i, "planId"));
        card.findViewById(R.id.btn_random_buy).performClick();
        assertEquals(plan.getDi().getUid() + "", arg(started(), "masterId"));
        click(R.id.ll_god_recommend_title);
        assertEquals("FG_MasterHomeOrderList", page(started()));

        // Setting refreshing first means the wait ends only once the reload has turned it off.
        home.mRefreshLayout.setRefreshing(true);
        home.onRefresh();
        await(() -> !home.mRefreshLayout.isRefreshing());
    }

    @Test
    public void bannersShortcutsAndHotNewsOpenTheirPages() throws Exception {
        final FG_Home_New_2 home = open(FG_Home_New_2.class, R.id.ll_bottom_ad);
        await(() -> ((ListView) host.findViewById(R.id.lv_hot_news)).getCount() > 0);
        FG_HomePageBanner top = (FG_HomePageBanner) home.getChildFragmentManager().findFragmentById(R.id.rl_banner);
        FG_HomePageBanner middle = (FG_HomePageBanner) home.getChildFragmentManager().findFragmentById(R.id.rl_ad);
        String base = ServerCalls.server.baseUrl();

        // The top banner's first entry opens a web page and its second a native lottery screen, so
        // both routes of onBannerClick are covered.
        top.onBannerClick(0);
        Intent i = started();
        assertEquals("FG_WebviewPage", page(i));
        assertEquals(base + "h5/activity/newuser", arg(i, "url"));
        top.onBannerClick(1);
        assertEquals("FG_Shuangse_Ball", page(started()));
        middle.onBannerClick(0);
        assertEquals("FG_FootballAndGod", page(started()));
        click(R.id.iv_ad_2);
        assertEquals(base + "h5/recharge", arg(started(), "url"));

        click(R.id.iv_gift);
        assertEquals(UrlConstants.H5_BASE_URL + UrlConstants.ACTIVITY_PATH, arg(started(), "url"));
        click(R.id.iv_combo);
        assertEquals(UrlConstants.H5_BASE_URL + "tg/#/activezhui", arg(started(), "url"));
        ListView news = (ListView) host.findViewById(R.id.lv_hot_news);
        news.performItemClick(null, 0, 0);
        String id = ((com.garrarel.lottery.bean.home.banner.BN_HomeBanner) news.getAdapter().getItem(0)).getId();
        // Normal mode builds the news address from DETAIL_PATH, while the audit home uses
        // NEWS_DETAIL_PATH.
        assertEquals(UrlConstants.H5_BASE_URL + UrlConstants.DETAIL_PATH + id + "?appCode=1", arg(started(), "url"));
        click(R.id.ll_hot_news_title);
        i = started();
        assertEquals("FG_InformationTab", page(i));
        assertEquals("true", arg(i, "canGoback"));
    }

    /** J17: each lottery of the grid opens its bet screen, or its saved basket when one is kept. */
    @Test
    public void gridOpensEachLotteryOrItsSavedBasket() throws Exception {
        final FG_Home_New_2 home = open(FG_Home_New_2.class, R.id.ll_random);
        final ViewPager grid = (ViewPager) host.findViewById(R.id.vp_lottery);
        // Both pages of the grid pager must be created before their grid views are read.
        await(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
        // id: bet screen, basket key, confirm-order screen
        String[][] screens = {{}, {"FG_FootballAndGod"}, {"FG_Basketball_Lottery"},
                {"FG_Shuangse_Ball", "shuangse_ball_bet", "FG_LotteryNumberConfirmOrder"},
                {"FG_DaLeTou", "dalete_bet", "FG_LotteryNumberLetouConfirmOrder"},
                {"FG_Fucai_3D", "FUCAI_3D_BET", "FG_Lottery_Fucai_3D_ConfirmOrder"},
                {"FG_Pailie_3", "PAILIE_3D_BET", "FG_Lottery_Pailie_3_ConfirmOrder"},
                {"FG_Lottery_5_of_11", "XUAN_5_OF_11_BET", "FG_Lottery_5_of_11_ConfirmOrder_Contianer"},
                {"FG_Lottery_5_of_11_old", "XUAN_5_OF_11_OLD_BET", "FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer"},
                {"FG_Kuai3", "KUAI3_BET", "FG_Lottery_Kuai3_ConfirmOrder_Contianer"},
                {"FG_Kuai3", "KUAI3_NEW_BET", "FG_Lottery_Kuai3_ConfirmOrder_Contianer"},
                {"FG_WinLoseLottery"}, {"FG_RenXuan9"}};
        // The table is indexed by lottery ID, so index 0 is empty and an ID above 12 would throw;
        // rows with one entry have no saved basket.
        int seen = 0;
        // Pass 0 clicks every lottery with no basket and expects its bet screen; pass 1 first
        // stores "[{}]" under the lottery's key in the "garraRel" preferences, so a lottery that
        // keeps a basket opens its confirm-order screen instead.
        for (int basket = 0; basket < 2; basket++) {
            for (int p = 0; p < grid.getChildCount(); p++) {
                AdapterView<?> page = (AdapterView<?>) grid.getChildAt(p).findViewById(R.id.mygridview);
                for (int pos = 0; pos < page.getCount(); pos++) {
                    String[] s = screens[((BN_Lottery) page.getItemAtPosition(pos)).getLotteryID()];
                    if (basket == 1 && s.length > 1) {
                        // commit writes synchronously, so the basket is in place for the click
                        // that follows.
                        prefs("garraRel").edit().putString(s[1], "[{}]").commit();
                    }
                    page.performItemClick(null, pos, 0);
                    assertEquals(basket == 1 && s.length > 1 ? s[2] : s[0], page(started()));
                    seen++;
                }
            }
        }
        // 24 clicks over two passes mean 12 lotteries across both pages, each clicked once per
        // pass.
        assertEquals(24, seen);
    }

    /** J18: the card's random pick goes to the pay page as the bet; a drawn issue shows its numbers. */
    @Test
    public void quickPickBuysTheShownNumbersAndDrawnIssueShowsResult() throws Exception {
        login();
        final FG_Home_New_2 home = open(FG_Home_New_2.class, R.id.ll_random);
        BN_Home_Recommond rec = (BN_Home_Recommond) ServerCalls.call(s -> HttpRequests.loadRecommendedLotteries(APP, s, false, null));
        rec.getNumber().setLotteryID(4);
        rec.getNumber().setOpen(0);
        home.showRandomNumber(rec);
        click(R.id.iv_refresh);
        click(R.id.view_letou_zhuijia);
        TextView[] balls = {home.tv_random_1, home.tv_random_2, home.tv_random_3, home.tv_random_4, home.tv_random_5, home.tv_random_6, home.tv_random_7};
        StringBuilder shown = new StringBuilder();
        // Joins the seven balls with no separator before the first, "+" before the sixth and a
        // space elsewhere, e.g. "01 02 03 04 05+06 07".
        for (int b = 0; b < 7; b++) {
            shown.append(b == 5 ? "+" : b == 0 ? "" : " ").append(balls[b].getText());
        }
        // Five front balls in 01 to 35 and two back balls in 01 to 12, each written with two
        // digits.
        assertTrue(shown.toString(), shown.toString().matches("(0[1-9]|[12]\\d|3[0-5])( (0[1-9]|[12]\\d|3[0-5])){4}\\+(0[1-9]|1[0-2]) (0[1-9]|1[0-2])"));

        click(R.id.btn_random_buy);
        // The pay page starts only after an asynchronous step, so the test waits for an intent
        // before reading it.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent pay = started();
        assertEquals("FG_PayWebviewPage", page(pay));
        JsonObject order = new JsonParser().parse(arg(pay, "payResult")).getAsJsonObject();
        JsonObject number = order.getAsJsonArray("Number").get(0).getAsJsonObject();
        assertEquals(403, number.get("PlayTypeID").getAsInt());
        // The first Number entry of the order must hold exactly the shown string, and IssueID the
        // card's ID.
        assertEquals(shown.toString(), number.get("Number").getAsString());
        assertEquals("3", order.get("TotalMoney").getAsString());
        assertEquals(String.valueOf(rec.getNumber().getID()), order.get("IssueID").getAsString());

        rec.getNumber().setLotteryID(3);
        rec.getNumber().setOpen(1);
        rec.getNumber().setPreWinNumber("03 04 06 10 11 31+14");
        // For a drawn issue the balls show the winning numbers, "03" first and "14", the number
        // after "+", last; the buy button then opens the prize page.
        home.showRandomNumber(rec);
        assertEquals("03", home.tv_random_1.getText().toString());
        assertEquals("14", home.tv_random_7.getText().toString());
        click(R.id.btn_random_buy);
        Intent prize = started();
        assertEquals("FG_NumLotteryDetailPrize", page(prize));
    }

    /** J19: a logged-in user's ticker lists packets, plans and wins; an opened one leaves the ticker. */
    @Test
    public void noticeTickerForLoggedInUser() throws Exception {
        final String token = login();
        // A fans packet is created first so the notice carries a packet row.
        HM_CreateRedpacket red = new HM_CreateRedpacket();
        red.setType("fans");
        red.setFans(2);
        red.setMoney(1);
        ServerCalls.call(s -> NetworkApi.createRedpacket(APP, red, s, false, null));
        final BN_New_Notices n = (BN_New_Notices) ServerCalls.call(s -> HttpRequests.loadLotteryNotice(APP, new HM_UserIDGuid(token), s, false, null));
        // The ticker is expected to hold one packet row, then one row per master item, then one
        // per win item.
        final int all = 1 + n.getMasterItem().size() + n.getWinItem().size();
        final FG_Home_New_2 home = open(FG_Home_New_2.class, R.id.fl_new_notices);
        await(() -> home.vf_notices.getChildCount() == all);
        assertEquals(home.getString(R.string.hb_not_used, n.getHB().getCount()),
                ((TextView) home.vf_notices.getChildAt(0).findViewById(R.id.tv_newmsg_content)).getText().toString());

        // The last row opens the last win item's URL; an opened row leaves the ticker, so the
        // count drops by one after each click.
        home.vf_notices.getChildAt(all - 1).performClick();
        assertEquals(n.getWinItem().get(n.getWinItem().size() - 1).getUrl(), arg(started(), "url"));
        await(() -> home.vf_notices.getChildCount() == all - 1);
        // Row 1 is now the first master item, which opens the plan detail by its scheme ID.
        home.vf_notices.getChildAt(1).performClick();
        Intent plan = started();
        assertEquals("FG_MasterOrderDetail", page(plan));
        assertEquals(n.getMasterItem().get(0).getSchemeID() + "", arg(plan, "planId"));
        await(() -> home.vf_notices.getChildCount() == all - 2);
        // Row 0 is the packet row, which opens the user's red-packet page.
        home.vf_notices.getChildAt(0).performClick();
        assertEquals(UrlConstants.H5_BASE_URL + UrlConstants.MY_RED_PACKET_PATH, arg(started(), "url"));

        click(R.id.iv_new_msg_close);
        assertEquals(View.GONE, home.ll_new_notices.getVisibility());
        click(R.id.iv_new_notices);
        assertEquals(View.VISIBLE, home.ll_new_notices.getVisibility());
    }

    /** J20: the new-user packet logs a new phone in by SMS code; a running countdown survives reopening. */
    @Test
    public void newUserRedPacketLogsInBySmsCode() throws Exception {
        // the packet holds what the register and improve-info screens offer a new user
        double register = gift(FG_Register.class);
        double improve = gift(FG_Improve_PersonInfo.class);
        final FG_Home_New_2 home = open(FG_Home_New_2.class, R.id.ll_random);
        await(() -> home.getChildFragmentManager().findFragmentByTag("FG_HB_Dialog") != null);
        final FG_HB_Dialog hb = (FG_HB_Dialog) home.getChildFragmentManager().findFragmentByTag("FG_HB_Dialog");
        // The dialog shows the sum of both gifts cut to a whole number, e.g. 5.0 and 3.5 give "8".
        assertEquals(String.valueOf((int) (register + improve)), hb.tvMoney1.getText().toString());
        hb.registerView.performClick();
        assertEquals(View.VISIBLE, hb.stepTwoLayout.getVisibility());
        // A seven-digit number is refused with a toast available after one looper pass; the
        // eleven-digit number below is refused as not new only after a server round trip, hence
        // the wait.
        hb.phoneInput.setText("1380013");
        hb.checkCodeView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(APP.getString(R.string.user_phone_not_true), ShadowToast.getTextOfLatestToast());
        hb.phoneInput.setText("13800138000");
        hb.checkCodeView.performClick();
        await(() -> APP.getString(R.string.not_new_user).equals(ShadowToast.getTextOfLatestToast()));

        String phone = sendCode(hb, "13712345678");
        // A wrong code gives code_error; the right one is then read from the last SMS the server
        // issued for that phone.
        hb.codeInput.setText("12");
        hb.quickGetView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(APP.getString(R.string.code_error), ShadowToast.getTextOfLatestToast());
        hb.codeInput.setText(ServerCalls.server.lastSmsCode(phone));
        hb.quickGetView.performClick();
        await(() -> hb.stepThreeLayout.getVisibility() == View.VISIBLE);
        // step 3 lists those parts
        assertEquals(2, hb.hbListView.getAdapter().getCount());
        assertEquals(register, part(hb, 0), 0.001);
        assertEquals(improve, part(hb, 1), 0.001);
        // The SMS login leaves the user logged in and stores the phone as the login account.
        assertTrue(prefs("USER_INFO").getBoolean("isLogin", false));
        assertEquals(phone, prefs("garraRel").getString("LOGIN_ACCOUNT", ""));
        hb.setLoginPwdView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("FG_Setting_Pwd", page(started()));
        // Leaving for the password screen dismisses the packet dialog.
        assertNull(hb.getDialog());

        // A second dialog with the same arguments starts a countdown and is dismissed; a third
        // still finds the code button disabled, so the countdown outlives any one dialog instance.
        FG_HB_Dialog again = reopen(home, hb);
        sendCode(again, "13712345679");
        again.dismiss();
        again = reopen(home, hb);
        assertFalse(again.checkCodeView.isEnabled());
        again.dismiss();
    }

    /** The gift a screen shows a logged-out user (注册即送 / 完善资料送 N 元). */
    double gift(Class<? extends Fragment> screen) throws Exception {
        open(screen, R.id.ll_give_money);
        final TextView money = (TextView) host.findViewById(R.id.tv_give_money);
        await(() -> !"--".equals(money.getText().toString()));
        return Double.parseDouble(money.getText().toString());
    }

    /**
     * Builds the row view from the adapter directly and parses its tv_money text.
     */
    static double part(FG_HB_Dialog hb, int row) {
        View v = hb.hbListView.getAdapter().getView(row, null, hb.hbListView);
        return Double.parseDouble(((TextView) v.findViewById(R.id.tv_money)).getText().toString());
    }

    /**
     * Types the phone, asks for a code and waits until the button label ends in "59)"; the phone
     * is returned so callers can look up its code.
     */
    static String sendCode(final FG_HB_Dialog hb, String phone) throws Exception {
        hb.phoneInput.setText(phone);
        hb.checkCodeView.performClick();
        await(() -> hb.checkCodeView.getText().toString().endsWith("59)"));
        return phone;
    }

    /**
     * show commits its transaction asynchronously, so the looper is idled to add the dialog before
     * it is returned.
     */
    static FG_HB_Dialog reopen(FG_Home_New_2 home, FG_HB_Dialog hb) {
        FG_HB_Dialog again = new FG_HB_Dialog();
        again.setArguments(hb.getArguments());
        again.show(home.getChildFragmentManager(), "again");
        ShadowLooper.idleMainLooper();
        return again;
    }

    /** J21: a registered user gets the activity popup once a day; its image opens the activity. */
    @Test
    public void activityPopupOncePerDay() throws Exception {
        login();
        FG_Home_New_2 home = open(FG_Home_New_2.class, R.id.ll_random);
        final FG_Home_New_2 first = home;
        await(() -> first.getChildFragmentManager().findFragmentByTag("FG_AD_Dialog") != null);
        // The popup is added on the first opening after login.
        FG_AD_Dialog ad = (FG_AD_Dialog) home.getChildFragmentManager().findFragmentByTag("FG_AD_Dialog");
        // Clicking the image opens the activity URL and dismisses the popup.
        ad.adImageView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ServerCalls.server.baseUrl() + "h5/activity/pop", arg(started(), "url"));
        assertNull(ad.getDialog());

        // Opening the tab again the same day must not add the popup; settle lets pending work run
        // before the check.
        home = open(FG_Home_New_2.class, R.id.ll_god_recommend);
        settle();
        assertNull(home.getChildFragmentManager().findFragmentByTag("FG_AD_Dialog"));
    }

    /** J24: the hidden data fragment flags new messages, refreshes the profile and logs out a dead token. */
    @Test
    public void backgroundSyncFlagsNewMessagesAndDropsADeadToken() throws Exception {
        final String token = login();
        FG_Home_New_2 home = open(FG_Home_New_2.class, R.id.ll_random);
        // The first sync stores message IDs and a connurl ending in the launch path; both must be
        // there before the fetch tasks are posted.
        await(() -> !prefs("garraRel").getString("MESSAGE_LIST_IDS", "").isEmpty()
                && prefs("VERSION").getString("connurl", "").endsWith("h5/activity/launch"));
        ServerCalls.call(s -> HttpRequests.givePresentMoney(APP, 0, s, false, null));
        // The two posted tasks make the hidden data fragment fetch messages and profile again; the
        // wait then needs NEW_MSG set and the stored nickName updated.
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_MESSAGE_LIST));
        EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO));
        await(() -> prefs("garraRel").getBoolean("NEW_MSG", false) && "老彩民".equals(prefs("USER_INFO").getString("nickName", "")));

        // The server ends the session, so the token the app holds is no longer valid.
        ServerCalls.call(s -> HttpRequests.logout(APP, token, s, false, null));
        // the tab shown again checks the token
        home.onHiddenChanged(false);
        await(() -> !prefs("USER_INFO").getBoolean("isLogin", false));
    }
}
