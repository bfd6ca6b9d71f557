/*
 * Routes app requests to one of two servers whose base URLs are read from string resources when
 * this class is first loaded. A caller picks a static method, which creates a MainApi service on
 * newsDomain or masterDomain at call time, calls one endpoint with the caller's arguments
 * unchanged, and hands the resulting call to the inherited execute with the subscriber, the isShow
 * flag and the lifecycle subject. The two domain strings are the only state the methods share, and
 * no call order is needed. The application context must exist before anything first touches this
 * class.
 */
package com.garrarel.lottery.api2;

import android.content.Context;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.LifecycleEvent;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.RetrofitClient;
import com.garrarel.lottery.api.BaseRequest;
import com.garrarel.lottery.bean.god.hm.HM_CreateRedpacket;
import com.garrarel.lottery.bean.god.hm.HM_Di;
import com.garrarel.lottery.bean.god.hm.HM_Intro;
import com.garrarel.lottery.bean.god.hm.HM_PlanBet;
import com.garrarel.lottery.bean.login.hm.HM_UID;
import com.garrarel.lottery.bean.my.hm.HM_Feedback;
import com.garrarel.lottery.bean.my.hm.HM_SystemSet;
import com.garrarel.lottery.bean.my.news.hm.HM_LogId;
import com.garrarel.lottery.bean.my.news.hm.HM_id;
import com.garrarel.lottery.bean.score.hm.HM_ScoreFollow;

import rx.subjects.PublishSubject;

import java.util.List;

/**
 * Static facade over MainApi. Each method builds a service bound to either newsDomain or
 * masterDomain and passes the resulting call, with the caller's subscriber, loading flag and
 * lifecycle subject, to execute from BaseRequest. The domain argument decides which server gets the
 * request, so it has to move together with the endpoint.
 */
public class NetworkApi extends BaseRequest {

    //配置接口及域名
    static String newsDomain = BaseApplication.getContext().getResources().getString((BaseApplication.getContext().getResources().getIdentifier("domian_news_api", "string", BaseApplication.getContext().getPackageName())));
    /**
     * Resolved the same way as newsDomain above, once, during static initialization, by looking up
     * a string resource by name in the running package. If the name is missing, getIdentifier
     * returns 0 and getString throws, which fails class initialization and leaves every method
     * here unusable. Neither field is final, and each method reads it when called, so reassigning
     * one sends all later requests to the new host.
     */
    static String masterDomain = BaseApplication.getContext().getResources().getString((BaseApplication.getContext().getResources().getIdentifier("domian_master_api", "string", BaseApplication.getContext().getPackageName())));

    /**
     * Calls getBanners on the news server with no arguments. No result is kept here, so each call
     * issues its own request through execute.
     */
    public static void fetchNews(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getBanners(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Passes key unchanged to getBetBanners on the news server; this method does not check for
     * null or empty keys.
     */
    public static void fetchNewsByKey(Context mContext, String key, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getBetBanners(key), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getAnnouncements on the news server with no arguments.
     */
    public static void fetchNewsList(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getAnnouncements(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Forwards the int id to getBetAnnouncements on the news server, with no range check here.
     */
    public static void fetchNewsById(Context mContext, int id, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getBetAnnouncements(id), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls checkMasterValid on the master server with no arguments, so it has no per-user
     * parameter, unlike fetchMasterStatus.
     */
    public static void fetchMasterDefault(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).checkMasterValid(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Sends the HM_Feedback body to submitFeedback on the master server. The object is passed by
     * reference, so fields changed before execute serializes it would go out as changed.
     */
    public static void submitFeedback(Context mContext, HM_Feedback rd_feed, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).submitFeedback(rd_feed), httpSubscriber, isShow, requestListener);
    }

    /**
     * Sends hm_systemSet to updateSystemSet on the news server, not the master server.
     * fetchNewsSummary reads the same setting back from that host.
     */
    public static void submitSystemSettings(Context mContext, HM_SystemSet hm_systemSet, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).updateSystemSet(hm_systemSet), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getSystemSet on the news server, the read side of the endpoint that
     * submitSystemSettings writes.
     */
    public static void fetchNewsSummary(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getSystemSet(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getInstantScores on the master server. The five filter values go through in the order
     * page, period, game, roomId, isCropped, so reordering arguments here silently changes the
     * query.
     */
    public static void queryOrders(Context mContext, int page, String period, String game, int roomId, int isCropped,
                                   HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getInstantScores(page, period, game, roomId, isCropped), httpSubscriber, isShow, requestListener);
    }

    /**
     * Same five parameters and order as queryOrders, but sent to getEndingScores on the master
     * server.
     */
    public static void queryOrderDetail(Context mContext, int page, String period, String game, int roomId, int isCropped,
                                        HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getEndingScores(page, period, game, roomId, isCropped), httpSubscriber, isShow, requestListener);
    }

    /**
     * Same five parameters and order as queryOrders, but sent to getFollowedScores on the master
     * server, a read call.
     */
    public static void cancelOrder(Context mContext, int page, String period, String game, int roomId, int isCropped,
                                   HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getFollowedScores(page, period, game, roomId, isCropped), httpSubscriber, isShow, requestListener);
    }

    /**
     * Posts the HM_ScoreFollow body to followScore on the master server. unfollowScore takes the
     * same body type, so only the endpoint differs between the two.
     */
    public static void followScore(Context mContext, HM_ScoreFollow follow, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).followScore(follow), httpSubscriber, isShow, requestListener);
    }

    /**
     * Posts the HM_ScoreFollow body to unfollowScore on the master server.
     */
    public static void unfollowScore(Context mContext, HM_ScoreFollow follow, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).unfollowScore(follow), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls get4NewsBanners on the news server with no arguments.
     */
    public static void fetchNewsCount(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).get4NewsBanners(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getNewsCategories on the news server with no arguments.
     */
    public static void fetchNewsLatest(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getNewsCategories(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Forwards startIndex and endIndex unchanged to getHotNews on the news server;
     * fetchNewsPage(ctx, 0, 20, …) asks for getHotNews(0, 20). Nothing here checks that startIndex
     * is at most endIndex.
     */
    public static void fetchNewsPage(Context mContext, int startIndex, int endIndex, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getHotNews(startIndex, endIndex), httpSubscriber, isShow, requestListener);
    }

    /**
     * Same index pair as fetchNewsPage, sent to getTodayHotNews on the news server.
     */
    public static void fetchNewsRange(Context mContext, int startIndex, int endIndex, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getTodayHotNews(startIndex, endIndex), httpSubscriber, isShow, requestListener);
    }

    /**
     * Passes category first, then the two indices, to getNewsList on the news server. category is
     * not checked for null here.
     */
    public static void searchNews(Context mContext, String category, int startIndex, int endIndex, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getNewsList(category, startIndex, endIndex), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getQdIssues on the news server with no arguments.
     */
    public static void fetchNewsTotal(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getQdIssues(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Passes period as the single argument to getQdNewsDetail on the news server.
     */
    public static void fetchNewsByName(Context mContext, String period, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getQdNewsDetail(period), httpSubscriber, isShow, requestListener);
    }

    /**
     * Forwards the index pair to getCollectedNews on the news server.
     */
    public static void fetchNewsCategory(Context mContext, int startIndex, int endIndex, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getCollectedNews(startIndex, endIndex), httpSubscriber, isShow, requestListener);
    }

    /**
     * Forwards page and pageRows to getComments on the news server. These are a page number and a
     * page size, unlike the start and end indices of the other news list calls.
     */
    public static void fetchNewsSummaryRange(Context mContext, int page, int pageRows, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getComments(page, pageRows), httpSubscriber, isShow, requestListener);
    }

    /**
     * Sends the HM_id body to removeComment on the news server, so the call goes to a removal
     * endpoint.
     */
    public static void fetchNewsDetail(Context mContext, HM_id hm_id, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).removeComment(hm_id), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getPopActivity on the news server with no arguments.
     */
    public static void fetchNewsSnapshot(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getPopActivity(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Sends the HM_LogId body to arriveCallback on the news server.
     */
    public static void fetchLog(Context mContext, HM_LogId hm_logId, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).arriveCallback(hm_logId), httpSubscriber, isShow, requestListener);
    }

    /**
     * Sends the same HM_LogId body type to clickCallback on the news server. Only the endpoint
     * separates it from fetchLog.
     */
    public static void deleteLog(Context mContext, HM_LogId hm_logId, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).clickCallback(hm_logId), httpSubscriber, isShow, requestListener);
    }

    /**
     * Passes title to getFootballAnalyse on the news server.
     */
    public static void fetchNewsByTag(Context mContext, String title, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getFootballAnalyse(title), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getAllFootballAnalyses on the news server with no arguments.
     */
    public static void fetchNewsBanner(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).getAllFootballAnalyses(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Forwards page and pageRows to getFeedbackList on the master server, the same host that
     * submitFeedback posts to.
     */
    public static void fetchMasterRange(Context mContext, int page, int pageRows, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getFeedbackList(page, pageRows), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getIndexBettingPlans on the master server with no arguments.
     */
    public static void fetchMasterFeed(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getIndexBettingPlans(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Forwards startIndex and pageSize to getAllBettingPlans on the master server. The second
     * value is a size, not an end index as in the news paging calls.
     */
    public static void fetchMasterPage(Context mContext, int startIndex, int pageSize, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getAllBettingPlans(startIndex, pageSize), httpSubscriber, isShow, requestListener);
    }

    /**
     * Passes startIndex as the only argument to getBettingPlans on the master server.
     */
    public static void fetchMasterById(Context mContext, int startIndex, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getBettingPlans(startIndex), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getPlanHistory on the master server with startIndex, playId, pageSize and status in
     * that order. Because two of these are ints that sit apart, swapping them would still compile.
     */
    public static void fetchMasterBySpec(Context mContext, int startIndex, String playId, int pageSize, int status, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getPlanHistory(startIndex, playId, pageSize, status), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getCertifiedRank on the master server with no arguments.
     */
    public static void fetchMasterBanner(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getCertifiedRank(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getComboRank on the master server with no arguments.
     */
    public static void fetchMasterMenu(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getComboRank(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getProfitRank on the master server with no arguments.
     */
    public static void fetchMasterNotice(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getProfitRank(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getStrengthRank on the master server with no arguments.
     */
    public static void fetchMasterVersion(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getStrengthRank(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Passes masterId to getMasterDetail on the master server.
     */
    public static void fetchMasterCount(Context mContext, int masterId, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getMasterDetail(masterId), httpSubscriber, isShow, requestListener);
    }

    /**
     * Passes masterId to getMasterRecord on the master server.
     */
    public static void fetchMasterDetail(Context mContext, int masterId, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getMasterRecord(masterId), httpSubscriber, isShow, requestListener);
    }

    /**
     * Forwards startIndex and pageSize to getFollowedPlans on the master server.
     */
    public static void fetchMasterGroup(Context mContext, int startIndex, int pageSize, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getFollowedPlans(startIndex, pageSize), httpSubscriber, isShow, requestListener);
    }

    /**
     * Passes the value named masterId to getPlanById on the master server, so it is used there as
     * a plan identifier.
     */
    public static void fetchMasterItem(Context mContext, int masterId, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getPlanById(masterId), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getFollowedMasters on the master server with no arguments.
     */
    public static void fetchMasterSettings(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getFollowedMasters(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Passes uid to checkMasterValidByUid on the master server, the per-user form of
     * fetchMasterDefault's check.
     */
    public static void fetchMasterStatus(Context mContext, int uid, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).checkMasterValidByUid(uid), httpSubscriber, isShow, requestListener);
    }

    /**
     * Passes masterId to checkSpecifiedMaster on the master server.
     */
    public static void fetchMasterRecord(Context mContext, int masterId, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).checkSpecifiedMaster(masterId), httpSubscriber, isShow, requestListener);
    }

    /**
     * Sends the HM_UID body to followMaster on the master server.
     */
    public static void fetchUser(Context mContext, HM_UID hm_uid, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).followMaster(hm_uid), httpSubscriber, isShow, requestListener);
    }

    /**
     * Sends the HM_UID body to cancelFollowMaster on the master server, the reverse of what
     * fetchUser calls.
     */
    public static void updateUser(Context mContext, HM_UID hm_uid, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).cancelFollowMaster(hm_uid), httpSubscriber, isShow, requestListener);
    }

    /**
     * Sends the HM_Intro body to updateIntro on the master server.
     */
    public static void submitIntro(Context mContext, HM_Intro hm_intro, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).updateIntro(hm_intro), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls get4DiBanners on the news server with no arguments.
     */
    public static void fetchNewsFeed(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).get4DiBanners(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Sends the HM_PlanBet body to betPlan on the news server. Although it concerns plans, this
     * call does not use masterDomain.
     */
    public static void submitPlanBet(Context mContext, HM_PlanBet planBet, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, newsDomain).betPlan(planBet), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getBetRates on the master server with no arguments.
     */
    public static void fetchMasterRules(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getBetRates(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls checkApplyState on the master server with no arguments.
     */
    public static void fetchMasterHistory(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).checkApplyState(), httpSubscriber, isShow, requestListener);
    }

    /**
     * Passes planId and the winLose list unchanged to getSpecifiedScores on the master server. The
     * list is neither copied nor checked here, so an empty or null list reaches the endpoint as it
     * is.
     */
    public static void submitSelection(Context mContext, int planId, List<String> winLose, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getSpecifiedScores(planId, winLose), httpSubscriber, isShow, requestListener);
    }

    /**
     * Takes planId as a long, unlike the int identifiers elsewhere, and forwards it to
     * getSchemeScore on the master server.
     */
    public static void fetchById(Context mContext, long planId, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getSchemeScore(planId), httpSubscriber, isShow, requestListener);
    }

    /**
     * Sends the HM_CreateRedpacket body, despite its parameter name, to createRedpacket on the
     * master server.
     */
    public static void createRedpacket(Context mContext, HM_CreateRedpacket planId, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).createRedpacket(planId), httpSubscriber, isShow, requestListener);
    }

    /**
     * Sends the HM_Di body to drawRedpacket on the master server.
     */
    public static void submitDi(Context mContext, HM_Di planId, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).drawRedpacket(planId), httpSubscriber, isShow, requestListener);
    }

    /**
     * Forwards the long planId to getActiveRedpacket on the master server, a read call.
     */
    public static void removeById(Context mContext, long planId, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getActiveRedpacket(planId), httpSubscriber, isShow, requestListener);
    }

    /**
     * Forwards the long planId to getRedpacketRecord on the master server.
     */
    public static void fetchItemById(Context mContext, long planId, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getRedpacketRecord(planId), httpSubscriber, isShow, requestListener);
    }

    /**
     * Calls getRedpacketReport on the master server with no arguments.
     */
    public static void fetchMasterTerms(Context mContext, HttpSubscriber httpSubscriber, boolean isShow, PublishSubject<LifecycleEvent> requestListener) {
        execute(mContext, RetrofitClient.createServiceWithUrl(MainApi.class, masterDomain).getRedpacketReport(), httpSubscriber, isShow, requestListener);
    }

}
