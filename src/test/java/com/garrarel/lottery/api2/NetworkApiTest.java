/*
 * Drives NetworkApi against the server through the ServerCalls helpers and checks, for each call,
 * the bean type or content of its answer or the numeric code of its refusal. Several tests are
 * stateful: a call that succeeds once is repeated to show the server refuses the duplicate, and
 * the token set by login, useToken or thirdUser decides which user the calls after it act as.
 * Later steps reuse values read from earlier answers, such as a category code, an issue, a comment
 * id or a red packet id, so steps within a test cannot be reordered freely.
 */
package com.garrarel.lottery.api2;

import static com.garrarel.lottery.api.ServerCalls.call;
import static com.garrarel.lottery.api.ServerCalls.ok;
import static com.garrarel.lottery.api.ServerCalls.login;
import static com.garrarel.lottery.api.ServerCalls.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garrarel.lottery.activity.my.register.BN_Register;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api.ServerCalls;
import com.garrarel.lottery.bean.god.BN_DrawRedpacket;
import com.garrarel.lottery.bean.god.BN_FollowResult;
import com.garrarel.lottery.bean.god.BN_MasterDetailBody;
import com.garrarel.lottery.bean.god.BN_MasterFollowedBody;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.bean.god.BN_MasterRankBody;
import com.garrarel.lottery.bean.god.BN_Master_Recommend_Body;
import com.garrarel.lottery.bean.god.BN_BetRateBody;
import com.garrarel.lottery.bean.god.BN_Redpacket;
import com.garrarel.lottery.bean.god.BN_RedpacketRecordBody;
import com.garrarel.lottery.bean.god.BN_RedpacketRptList;
import com.garrarel.lottery.bean.god.hm.HM_CreateRedpacket;
import com.garrarel.lottery.bean.god.hm.HM_Di;
import com.garrarel.lottery.bean.god.hm.HM_Intro;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.bean.home.banner.BN_HomeBannerBody;
import com.garrarel.lottery.bean.home.notice.BN_NoticesList;
import com.garrarel.lottery.bean.login.hm.HM_Third_Login;
import com.garrarel.lottery.bean.login.hm.HM_UID;
import com.garrarel.lottery.bean.my.BN_SystemSet;
import com.garrarel.lottery.bean.my.hm.HM_Feedback;
import com.garrarel.lottery.bean.my.hm.HM_SystemSet;
import com.garrarel.lottery.bean.my.news.BN_CommentBody;
import com.garrarel.lottery.bean.my.news.hm.HM_LogId;
import com.garrarel.lottery.bean.my.news.hm.HM_id;
import com.garrarel.lottery.bean.news.BN_New_Catalog_List;
import com.garrarel.lottery.bean.news.BN_Qd_Issue_Body;
import com.garrarel.lottery.bean.news.BN_Qd_Newdetail;
import com.garrarel.lottery.bean.score.BN_FootballAnalyse;
import com.garrarel.lottery.bean.score.BN_FootballAnalyseBody;
import com.garrarel.lottery.bean.score.BN_FootballlSchemeScore;
import com.garrarel.lottery.bean.score.BN_Score;
import com.garrarel.lottery.bean.score.BN_Score_Detail;
import com.garrarel.lottery.bean.score.hm.HM_ScoreFollow;
import com.garrarel.lottery.bean.system.BN_FeedbackResultBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** NetworkApi (MainApi REST paths on the news and master domains) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkApiTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Logs in through thirdPartyLogin, passing id in two of the request's fields, so every
     * distinct id gives its own account. The guid of the answer is the session token; useToken
     * makes it current so the calls after this one act as that user. The token is also returned,
     * though the tests here ignore it.
     */
    private String thirdUser(String id) throws Exception {
        String token = ((BN_Register) call(s -> HttpRequests.thirdPartyLogin(ctx, new HM_Third_Login(id, "QQ", id, ""), s, false, null))).getGuid();
        ServerCalls.useToken(token);
        return token;
    }

    @Test
    public void bannersAndNews() throws Exception {
        assertFalse(((BN_HomeBannerBody) call(s -> NetworkApi.fetchNews(ctx, s, false, null))).getNewses().isEmpty());
        assertFalse(((BN_HomeBanner) call(s -> NetworkApi.fetchNewsByKey(ctx, "3", s, false, null))).getLink().isEmpty());
        // Key "3" gives a banner with a link, while key "99" is refused, so the server checks the
        // key rather than answering every request.
        assertEquals(4004, refused(s -> NetworkApi.fetchNewsByKey(ctx, "99", s, false, null)));
        assertFalse(((BN_NoticesList) call(s -> NetworkApi.fetchNewsList(ctx, s, false, null))).getNewses().isEmpty());
        // Only the bean type is checked for id 0; the list inside may be empty.
        assertTrue(call(s -> NetworkApi.fetchNewsById(ctx, 0, s, false, null)) instanceof BN_NoticesList);
        assertFalse(((BN_HomeBannerBody) call(s -> NetworkApi.fetchNewsCount(ctx, s, false, null))).getNewses().isEmpty());
        assertTrue(call(s -> NetworkApi.fetchNewsFeed(ctx, s, false, null)) instanceof BN_HomeBannerBody);
        assertTrue(call(s -> NetworkApi.fetchNewsSnapshot(ctx, s, false, null)) instanceof BN_HomeBanner);
        // The first category's code becomes the search key below; an empty category list would
        // make get(0) throw before the search runs.
        String code = ((BN_New_Catalog_List) call(s -> NetworkApi.fetchNewsLatest(ctx, s, false, null))).getCategories().get(0).getCode();
        assertFalse(((BN_HomeBannerBody) call(s -> NetworkApi.searchNews(ctx, code, 1, 10, s, false, null))).getNewses().isEmpty());
        assertFalse(((BN_HomeBannerBody) call(s -> NetworkApi.fetchNewsPage(ctx, 1, 10, s, false, null))).getNewses().isEmpty());
        assertTrue(call(s -> NetworkApi.fetchNewsRange(ctx, 1, 5, s, false, null)) instanceof BN_HomeBannerBody);
        // The first issue of the list is fed to fetchNewsByName, tying the two calls together.
        String issue = ((BN_Qd_Issue_Body) call(s -> NetworkApi.fetchNewsTotal(ctx, s, false, null))).getValue().get(0);
        assertTrue(call(s -> NetworkApi.fetchNewsByName(ctx, issue, s, false, null)) instanceof BN_Qd_Newdetail);
    }

    @Test
    public void userData() throws Exception {
        // An empty token means no session, so the category call below is refused with the code
        // asserted.
        ServerCalls.useToken("");
        assertEquals(17031702, refused(s -> NetworkApi.fetchNewsCategory(ctx, 1, 10, s, false, null)));
        login("13800138000", "abc123");
        // After login the same call succeeds and returns exactly two items for this account.
        assertEquals(2, ((BN_HomeBannerBody) call(s -> NetworkApi.fetchNewsCategory(ctx, 1, 10, s, false, null))).getNewses().size());
        String comment = ((BN_CommentBody) call(s -> NetworkApi.fetchNewsSummaryRange(ctx, 1, 10, s, false, null))).getValue().get(0).getId();
        // The first call on this comment succeeds and the identical second one is refused, so this
        // pair works only once per server state.
        ok(s -> NetworkApi.fetchNewsDetail(ctx, new HM_id(comment), s, false, null));
        assertEquals(4004, refused(s -> NetworkApi.fetchNewsDetail(ctx, new HM_id(comment), s, false, null)));

        HM_SystemSet set = new HM_SystemSet();
        set.setDlt(1);
        // Saving dlt 1 is then read back through fetchNewsSummary, proving the setting was stored.
        ok(s -> NetworkApi.submitSystemSettings(ctx, set, s, false, null));
        assertEquals(1, ((BN_SystemSet) call(s -> NetworkApi.fetchNewsSummary(ctx, s, false, null))).getDlt());
        set.setDlt(2);
        // The same object with dlt changed to 2 makes the server refuse the submit with the code
        // asserted.
        assertEquals(1001, refused(s -> NetworkApi.submitSystemSettings(ctx, set, s, false, null)));

        ok(s -> NetworkApi.submitFeedback(ctx, new HM_Feedback("开奖太慢"), s, false, null));
        // Non-empty feedback is accepted, while the empty text is refused.
        assertEquals(1001, refused(s -> NetworkApi.submitFeedback(ctx, new HM_Feedback(""), s, false, null)));
        // The feedback just sent must come back as the first entry of the list.
        assertEquals("开奖太慢", ((BN_FeedbackResultBody) call(s -> NetworkApi.fetchMasterRange(ctx, 1, 10, s, false, null))).getFeedbacks().get(0).getContent());
    }

    @Test
    public void experts() throws Exception {
        // These ranking and rank-body calls run before any login in this test; the first must
        // return a non-empty ranking.
        assertFalse(((BN_MasterRankBody) call(s -> NetworkApi.fetchMasterVersion(ctx, s, false, null))).getRanking().isEmpty());
        assertTrue(call(s -> NetworkApi.fetchMasterMenu(ctx, s, false, null)) instanceof BN_MasterRankBody);
        assertTrue(call(s -> NetworkApi.fetchMasterNotice(ctx, s, false, null)) instanceof BN_MasterRankBody);
        assertTrue(call(s -> NetworkApi.fetchMasterBanner(ctx, s, false, null)) instanceof BN_MasterRankBody);
        // Master 9001 exists and its uid is echoed back; uid 1 is refused.
        assertEquals(9001, ((BN_MasterDetailBody) call(s -> NetworkApi.fetchMasterCount(ctx, 9001, s, false, null))).getUid());
        assertEquals(4004, refused(s -> NetworkApi.fetchMasterCount(ctx, 1, s, false, null)));
        ok(s -> NetworkApi.fetchMasterDetail(ctx, 9001, s, false, null));
        ok(s -> NetworkApi.fetchMasterStatus(ctx, 9001, s, false, null));
        // Before the login below, the record call for 9001 is refused; after login the same call
        // for 9008 succeeds.
        assertEquals(2001, refused(s -> NetworkApi.fetchMasterRecord(ctx, 9001, s, false, null)));
        assertFalse(((BN_Master_Recommend_Body) call(s -> NetworkApi.fetchMasterFeed(ctx, s, false, null))).getPlans().isEmpty());
        assertTrue(call(s -> NetworkApi.fetchMasterPage(ctx, 1, 10, s, false, null)) instanceof BN_Master_Recommend_Body);
        assertTrue(call(s -> NetworkApi.fetchMasterById(ctx, 9001, s, false, null)) instanceof BN_Master_Recommend_Body);
        assertEquals(5001, ((BN_MasterPlan) call(s -> NetworkApi.fetchMasterItem(ctx, 5001, s, false, null))).getPlanId());
        assertFalse(((BN_BetRateBody) call(s -> NetworkApi.fetchMasterRules(ctx, s, false, null))).getRates().isEmpty());

        // the master sends a fans red packet and updates the intro; a fan follows and gets a share
        login("13800138000", "abc123");
        // From here on, 9008 is the master id that the red packet, follow and draw calls below
        // refer to.
        ok(s -> NetworkApi.fetchMasterRecord(ctx, 9008, s, false, null));
        ok(s -> NetworkApi.fetchMasterDefault(ctx, s, false, null));
        ok(s -> NetworkApi.submitIntro(ctx, new HM_Intro("专注竞彩足球"), s, false, null));
        HM_CreateRedpacket red = new HM_CreateRedpacket();
        red.setType("fans");
        red.setFans(2);
        red.setMoney(3);
        red.setRemark("谢谢关注");
        // The packet asks for 2 fans and money 3; the identical create sent again is refused.
        ok(s -> NetworkApi.createRedpacket(ctx, red, s, false, null));
        assertEquals(2001, refused(s -> NetworkApi.createRedpacket(ctx, red, s, false, null)));
        // The answer read by master id 9008 is the packet just made, its fans matching the 2 set
        // above; its id is reused for the record list near the end.
        BN_Redpacket active = (BN_Redpacket) call(s -> NetworkApi.removeById(ctx, 9008, s, false, null));
        assertEquals(2, active.getFans());

        thirdUser("fan1");
        // As the new fan, submitting an intro is refused, and so is drawing before following.
        assertEquals(2001, refused(s -> NetworkApi.submitIntro(ctx, new HM_Intro("x"), s, false, null)));
        assertEquals(2001, refused(s -> NetworkApi.submitDi(ctx, new HM_Di(9008), s, false, null)));
        // Following through fetchUser answers with a positive red value for this new follower.
        assertTrue(((BN_FollowResult) call(s -> NetworkApi.fetchUser(ctx, new HM_UID(9008), s, false, null))).getRed() > 0);
        // After following, the draw that was refused above succeeds and reports the packet as
        // picked.
        assertTrue(((BN_DrawRedpacket) call(s -> NetworkApi.submitDi(ctx, new HM_Di(9008), s, false, null))).isPicked());
        // The fan's followed list holds exactly the one master just followed.
        assertEquals(1, ((BN_MasterFollowedBody) call(s -> NetworkApi.fetchMasterSettings(ctx, s, false, null))).getRanking().size());
        assertTrue(call(s -> NetworkApi.fetchMasterGroup(ctx, 1, 10, s, false, null)) instanceof BN_Master_Recommend_Body);
        ok(s -> NetworkApi.updateUser(ctx, new HM_UID(9008), s, false, null));
        // updateUser on 9008 succeeds once and is refused when repeated.
        assertEquals(2001, refused(s -> NetworkApi.updateUser(ctx, new HM_UID(9008), s, false, null)));
        // The packet's record list holds one entry, the draw this fan made above.
        assertEquals(1, ((BN_RedpacketRecordBody) call(s -> NetworkApi.fetchItemById(ctx, active.getId(), s, false, null))).getRecords().size());
        // The fan is refused this list; after logging back in as the first account, it shows one
        // packet, the one created above.
        assertEquals(2001, refused(s -> NetworkApi.fetchMasterTerms(ctx, s, false, null)));
        login("13800138000", "abc123");
        assertEquals(1, ((BN_RedpacketRptList) call(s -> NetworkApi.fetchMasterTerms(ctx, s, false, null))).getReds().size());
    }

    @Test
    public void liveScores() throws Exception {
        // The first match of the list must have a state below 2; its issue number drives the
        // follow calls below.
        BN_Score instant = (BN_Score) call(s -> NetworkApi.queryOrders(ctx, 1, "", "", 1, 50, s, false, null));
        BN_Score_Detail match = instant.getScores().get(0);
        assertTrue(match.getState() < 2);
        assertTrue(call(s -> NetworkApi.queryOrderDetail(ctx, 1, "", "", 1, 50, s, false, null)) instanceof BN_Score);

        // A fresh third-party user starts with no followed matches, so the follow below is its
        // first.
        thirdUser("scorefan");
        HM_ScoreFollow follow = new HM_ScoreFollow();
        follow.setLotteryId("1");
        follow.setIssueNo(match.getIssueNo());
        // Following by lottery "1" and the match's issue succeeds once; the repeat is refused.
        ok(s -> NetworkApi.followScore(ctx, follow, s, false, null));
        assertEquals(2001, refused(s -> NetworkApi.followScore(ctx, follow, s, false, null)));
        // With the same arguments as queryOrders, this list shows the followed match first and
        // flags it with isFollow.
        BN_Score mine = (BN_Score) call(s -> NetworkApi.cancelOrder(ctx, 1, "", "", 1, 50, s, false, null));
        assertEquals(match.getIssueNo(), mine.getScores().get(0).getIssueNo());
        assertTrue(mine.getScores().get(0).isFollow());
        ok(s -> NetworkApi.unfollowScore(ctx, follow, s, false, null));
        // Unfollow mirrors follow: it succeeds once and is refused when repeated.
        assertEquals(2001, refused(s -> NetworkApi.unfollowScore(ctx, follow, s, false, null)));

        // 5001 is the same id the experts test reads as a plan; it has matches here, while id 1 is
        // refused.
        assertFalse(((BN_FootballlSchemeScore) call(s -> NetworkApi.fetchById(ctx, 5001, s, false, null))).getMatches().isEmpty());
        assertEquals(4004, refused(s -> NetworkApi.fetchById(ctx, 1, s, false, null)));
        // The issue number from the live list above is used to fetch its analysis.
        assertTrue(call(s -> NetworkApi.fetchNewsByTag(ctx, match.getIssueNo(), s, false, null)) instanceof BN_FootballAnalyse);
        assertFalse(((BN_FootballAnalyseBody) call(s -> NetworkApi.fetchNewsBanner(ctx, s, false, null))).getAnalyses().isEmpty());
    }

    @Test
    public void pushCallbacks() throws Exception {
        // One log id, "L1", serves both calls; the empty id is refused by deleteLog.
        ok(s -> NetworkApi.fetchLog(ctx, new HM_LogId("L1"), s, false, null));
        ok(s -> NetworkApi.deleteLog(ctx, new HM_LogId("L1"), s, false, null));
        assertEquals(1001, refused(s -> NetworkApi.deleteLog(ctx, new HM_LogId(""), s, false, null)));
    }
}
