/*
 * Checks the audit-mode home tab with the HomeTabs helpers: each test opens FG_Home_New_Verify_1,
 * waits for its data, clicks a section and reads the page name and args of the intent started()
 * returns. The first test covers news, the expert pick, the banner, the shortcuts and the draw
 * card while logged out; the second logs in, buys the pick and checks the reload after payment
 * succeeds.
 */
package com.garrarel.lottery.activity.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.common.android.library_common.util_ui.AC_Login;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.home.FG_HomePageBanner;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api.ServerCalls;
import com.garrarel.lottery.bean.eventtypes.ET_QdSpecailLogic;
import com.garrarel.lottery.bean.home.lottery.BN_Home_Recommond;
import com.garrarel.lottery.utils.UrlConstants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J25, J26: the home tab of audit mode (FG_Home_New_Verify_1) and buying its expert pick. */
@RunWith(RobolectricTestRunner.class)
public class AuditHomeTest extends HomeTabs {

    @Test
    public void auditHomeShowsNewsPickAndDrawAndOpensTheirPages() throws Exception {
        final FG_Home_New_Verify_1 home = open(FG_Home_New_Verify_1.class, R.id.ll_qiangdan);
        final ListView news = (ListView) host.findViewById(R.id.lv_hot_news);
        // The news list and qdValue load asynchronously, so the assertions wait for both.
        await(() -> news.getCount() > 0 && home.qdValue != null);
        // the week once, then the match number (周三001)
        assertEquals(home.qdValue.getWeek() + home.qdValue.getNo().replaceAll("\\D", ""), home.tv_game_no.getText().toString());
        // the pill between the teams is the expert's pick (胜 平 负)
        assertTrue(home.tv_game_result.getText().toString().matches("[胜平负](,[胜平负])*"));
        // the pick is not offered for sale outside the Huawei audit build
        assertEquals(View.GONE, home.tv_query.getVisibility());
        assertEquals(View.VISIBLE, home.rl_game_result.getVisibility());
        // a logged-out buyer is asked to log in first
        click(R.id.tv_query);
        // No login happened in this test, so the buy leads to the login screen even though
        // tv_query is hidden.
        assertEquals(AC_Login.class.getName(), started().getComponent().getClassName());

        FG_HomePageBanner banner = (FG_HomePageBanner) home.getChildFragmentManager().findFragmentById(R.id.rl_banner);
        banner.onBannerClick(0);
        assertEquals(ServerCalls.server.baseUrl() + "h5/news/7001", arg(started(), "url"));
        news.performItemClick(null, 0, 0);
        // The id is read from the adapter's first item after the click; audit mode builds the
        // address from NEWS_DETAIL_PATH.
        String id = ((com.garrarel.lottery.bean.home.banner.BN_HomeBanner) news.getAdapter().getItem(0)).getId();
        assertEquals(UrlConstants.H5_BASE_URL + UrlConstants.NEWS_DETAIL_PATH + id + "?appCode=1", arg(started(), "url"));
        click(R.id.ll_hot_news_title);
        Intent i = started();
        assertEquals("FG_InformationTab", page(i));
        assertEquals("true", arg(i, "canGoback"));
        click(R.id.ll_qiangdan_title);
        i = started();
        assertEquals("FG_QdNewList2", page(i));
        assertEquals("true", arg(i, "hasHead"));
        click(R.id.ll_shuangseqiu);
        assertEquals(UrlConstants.H5_BASE_URL + "zst/ssq/index.html#play=0", arg(started(), "url"));
        click(R.id.ll_fucai_3d);
        assertEquals("FG_Fucai_3D_TrendChart", page(started()));

        // The recommendation the screen loaded is fetched again and edited: lottery 3, drawn,
        // numbers "03 04 06 10 11 31+14". showLotteryNumber puts 14, the number after "+", in the
        // seventh ball; with open set back to 0 the draw card is hidden.
        BN_Home_Recommond rec = (BN_Home_Recommond) ServerCalls.call(s -> HttpRequests.loadRecommendedLotteries(APP, s, false, null));
        rec.getNumber().setLotteryID(3);
        rec.getNumber().setOpen(1);
        rec.getNumber().setPreWinNumber("03 04 06 10 11 31+14");
        home.showLotteryNumber(rec);
        assertEquals("14", home.tv_random_7.getText().toString());
        click(R.id.rl_lottery_random);
        assertEquals("FG_NumLotteryDetailPrize", page(started()));
        rec.getNumber().setOpen(0);
        home.showLotteryNumber(rec);
        assertEquals(View.GONE, home.rl_lottery_random.getVisibility());
    }

    @Test
    public void buyingThePickPaysForItsIssueAndReloadsOnSuccess() throws Exception {
        String token = login();
        final FG_Home_New_Verify_1 home = open(FG_Home_New_Verify_1.class, R.id.ll_qiangdan);
        await(() -> home.qdValue != null);
        click(R.id.tv_query);
        Intent pay = started();
        assertEquals("FG_PayWebviewPage", page(pay));
        assertEquals(UrlConstants.H5_BASE_URL + UrlConstants.QD_PAY_PATH, arg(pay, "url"));
        // payResult carries the order as a JSON string; its IssueNo must be the pick's and its
        // UserCode the login token.
        JsonObject order = new JsonParser().parse(arg(pay, "payResult")).getAsJsonObject();
        assertEquals(home.qdValue.getIssueNo(), order.get("IssueNo").getAsString());
        assertEquals(token, order.get("UserCode").getAsString());

        // Hiding the block first means the final wait passes only if the refresh event shows it
        // again.
        home.ll_qiangdan.setVisibility(View.GONE);
        EventBus.getDefault().post(new ET_QdSpecailLogic(ET_QdSpecailLogic.TASKID_REFRESH_QD_RESULT));
        // Runs queued main-thread work so the success toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(APP.getString(R.string.order_pay_success), ShadowToast.getTextOfLatestToast());
        await(() -> home.ll_qiangdan.getVisibility() == View.VISIBLE);
    }
}
