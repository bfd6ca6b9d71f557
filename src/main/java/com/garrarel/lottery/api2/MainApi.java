/*
 * Declares Retrofit endpoints for announcements, news, banners, live and finished scores, master
 * plans and rankings, red packets, feedback, system settings and push callbacks. Each method
 * returns an rx Observable of HttpResult wrapping a response bean. Every POST sends exactly one
 * @Body object with an explicit JSON Content-type header. GETs pass filters and paging as @Query
 * values, except checkMasterValidByUid, which puts the uid into the path through @Path. Paths
 * beginning with "/" are resolved by Retrofit against the host root of the base URL, discarding
 * any path segment the base URL carries.
 */
package com.garrarel.lottery.api2;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.HttpResult;
import com.garrarel.lottery.bean.god.BN_BetRateBody;
import com.garrarel.lottery.bean.god.BN_DrawRedpacket;
import com.garrarel.lottery.bean.god.BN_FollowResult;
import com.garrarel.lottery.bean.god.BN_MasterDetailBody;
import com.garrarel.lottery.bean.god.BN_MasterFollowedBody;
import com.garrarel.lottery.bean.god.BN_MasterPlan;
import com.garrarel.lottery.bean.god.BN_MasterRankBody;
import com.garrarel.lottery.bean.god.BN_MasterRecordBody;
import com.garrarel.lottery.bean.god.BN_Master_Recommend_Body;
import com.garrarel.lottery.bean.god.BN_PlanBet;
import com.garrarel.lottery.bean.god.BN_Redpacket;
import com.garrarel.lottery.bean.god.BN_RedpacketRecordBody;
import com.garrarel.lottery.bean.god.BN_RedpacketRptList;
import com.garrarel.lottery.bean.god.hm.HM_CreateRedpacket;
import com.garrarel.lottery.bean.god.hm.HM_Di;
import com.garrarel.lottery.bean.god.hm.HM_Intro;
import com.garrarel.lottery.bean.god.hm.HM_PlanBet;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.bean.home.banner.BN_HomeBannerBody;
import com.garrarel.lottery.bean.home.notice.BN_NoticesList;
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
import com.garrarel.lottery.bean.score.BN_OrderScore;
import com.garrarel.lottery.bean.score.BN_Score;
import com.garrarel.lottery.bean.score.hm.HM_ScoreFollow;
import com.garrarel.lottery.bean.system.BN_FeedbackResultBody;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Several methods name their paging argument offset, but its value is still sent under the "page"
 * key. getSpecifiedScores expands its List into one issue= parameter per element. Segments such as
 * ":all" and ":listByIssue" are sent literally, since only {name} is substituted. "news/todayHot"
 * has no leading slash, so unlike its neighbours it is resolved relative to the base URL's path.
 * "/system/set" is served by both a GET for reading and a POST for updating.
 */
public interface MainApi {

    //公告
    @GET("/announcement")
    Observable<HttpResult<BN_NoticesList>> getAnnouncements();

    //下注公告列表
    @GET("/announcement/bet")
    Observable<HttpResult<BN_NoticesList>> getBetAnnouncements(@Query("lottery") int lottery);

    //热点新闻
    @GET("/news/hot")
    Observable<HttpResult<BN_HomeBannerBody>> getHotNews(@Query("page") int offset,
                                                  @Query("pageSize") int pageSize);

    //大神的历史推荐计划列表
    @GET("/di/plan/listHistory")
    Observable<HttpResult<BN_Master_Recommend_Body>> getPlanHistory(@Query("uid") int masterId, @Query("filter") String filter,
                                                             @Query("page") int offset,
                                                             @Query("pageSize") int pageSize);

    //实时比分
    @GET("/score/instant")
    Observable<HttpResult<BN_Score>> getInstantScores(@Query("lotteryId") int lotteryId,
                                               @Query("issue") String issue, @Query("league") String leagues,
                                               @Query("page") int page,
                                               @Query("pageSize") int pageSize);

    //指定比赛场次的比分
    @GET("/score/specify")
    Observable<HttpResult<BN_OrderScore>> getSpecifiedScores(@Query("lotteryId") int lotteryId, @Query("issue") List<String> issue);

    //按方案获取比分
    @GET("/score/byScheme")
    Observable<HttpResult<BN_FootballlSchemeScore>> getSchemeScore(@Query("schemeId") long schemeId);

    //开红包
    @Headers({"Content-type: application/json"})
    @POST("/di/act/red/create")
    Observable<HttpResult<BN_BaseObj>> createRedpacket(@Body HM_CreateRedpacket requestData);

    //领取红包
    @Headers({"Content-type: application/json"})
    @POST("/di/act/red/draw")
    Observable<HttpResult<BN_DrawRedpacket>> drawRedpacket(@Body HM_Di requestData);

    //简介
    @Headers({"Content-type: application/json"})
    @POST("/di/updateIntro")
    Observable<HttpResult<BN_BaseObj>> updateIntro(@Body HM_Intro requestData);

    //跟单
    @Headers({"Content-type: application/json"})
    @POST("/di/plan/bet")
    Observable<HttpResult<BN_PlanBet>> betPlan(@Body HM_PlanBet requestData);

    //关注大神
    @Headers({"Content-type: application/json"})
    @POST("/di/follow")
    Observable<HttpResult<BN_FollowResult>> followMaster(@Body HM_UID requestData);

    //用户反馈
    @Headers({"Content-type: application/json"})
    @POST("/system/feedback")
    Observable<HttpResult<BN_BaseObj>> submitFeedback(@Body HM_Feedback requestData);

    //系统设置
    @Headers({"Content-type: application/json"})
    @POST("/system/set")
    Observable<HttpResult<BN_BaseObj>> updateSystemSet(@Body HM_SystemSet requestData);

    //推送到达回调
    @Headers({"Content-type: application/json"})
    @POST("/notify/callback/arrive")
    Observable<HttpResult<BN_BaseObj>> arriveCallback(@Body HM_LogId requestData);

    //删除自己评论
    @Headers({"Content-type: application/json"})
    @POST("/news/comment/remove")
    Observable<HttpResult<BN_BaseObj>> removeComment(@Body HM_id requestData);

    //添加订阅(关注)比分
    @Headers({"Content-type: application/json"})
    @POST("/score/follow")
    Observable<HttpResult<BN_BaseObj>> followScore(@Body HM_ScoreFollow requestData);

    //投注banner
    @GET("/banner/byBet")
    Observable<HttpResult<BN_HomeBanner>> getBetBanners(@Query("lottery") String lottery_id);

    @GET("/news/list")
    Observable<HttpResult<BN_HomeBannerBody>> getNewsList(@Query("code") String code,
                                                 @Query("page") int offset,
                                                 @Query("pageSize") int pageSize);

    //首页banner
    @GET("/banner")
    Observable<HttpResult<BN_HomeBannerBody>> getBanners();

    //进行中的大神计划列表
    @GET("/di/plan/listBetting")
    Observable<HttpResult<BN_Master_Recommend_Body>> getBettingPlans(@Query("uid") int masterId);

    //今日热点列表
    @GET("news/todayHot")
    Observable<HttpResult<BN_HomeBannerBody>> getTodayHotNews(@Query("page") int page,
                                                     @Query("pageSize") int pageSize);

    //已完结比分
    @GET("/score/ending")
    Observable<HttpResult<BN_Score>> getEndingScores(@Query("lotteryId") int lotteryId,
                                              @Query("issue") String issue, @Query("league") String leagues,
                                              @Query("page") int page,
                                              @Query("pageSize") int pageSize);

    //获取大神的活动红包
    @GET("/di/act/red/active")
    Observable<HttpResult<BN_Redpacket>> getActiveRedpacket(@Query("di") long diId);

    //取消关注大神
    @Headers({"Content-type: application/json"})
    @POST("/di/follow/cancel")
    Observable<HttpResult<BN_BaseObj>> cancelFollowMaster(@Body HM_UID requestData);

    //推送点击回调
    @Headers({"Content-type: application/json"})
    @POST("/notify/callback/click")
    Observable<HttpResult<BN_BaseObj>> clickCallback(@Body HM_LogId requestData);

    //取消订阅(关注)比分
    @Headers({"Content-type: application/json"})
    @POST("/score/unfollow")
    Observable<HttpResult<BN_BaseObj>> unfollowScore(@Body HM_ScoreFollow requestData);

    //获取快告列表
    @GET("/news/qd/:listByIssue")
    Observable<HttpResult<BN_Qd_Newdetail>> getQdNewsDetail(@Query("issueName") String issueName);

    //验证大神
    @GET("/master/valid")
    Observable<HttpResult<BN_BaseObj>> checkMasterValid();

    //大神简介
    @GET("/di/infoByID")
    Observable<HttpResult<BN_MasterDetailBody>> getMasterDetail(@Query("uid") int masterId);

    //所有收藏新闻
    @GET("/news/collect/:all")
    Observable<HttpResult<BN_HomeBannerBody>> getCollectedNews(@Query("page") int offset,
                                                      @Query("pageSize") int pageSize);

    //已订阅比分
    @GET("/score/follow")
    Observable<HttpResult<BN_Score>> getFollowedScores(@Query("lotteryId") int lotteryId,
                                                @Query("issue") String issue, @Query("league") String leagues,
                                                @Query("page") int page,
                                                @Query("pageSize") int pageSize);

    //红包领取详情
    @GET("/di/act/red/record")
    Observable<HttpResult<BN_RedpacketRecordBody>> getRedpacketRecord(@Query("id") long redpacketId);

    //足球分析
    @GET("/football/analyse")
    Observable<HttpResult<BN_FootballAnalyse>> getFootballAnalyse(@Query("issueNo") String issueNo);

    //系统设置
    @GET("/system/set")
    Observable<HttpResult<BN_SystemSet>> getSystemSet();

    //大神成绩单
    @GET("/di/record")
    Observable<HttpResult<BN_MasterRecordBody>> getMasterRecord(@Query("uid") int masterId);

    //所有评论
    @GET("/news/comment/:all")
    Observable<HttpResult<BN_CommentBody>> getComments(@Query("page") int offset,
                                                @Query("pageSize") int pageSize);

    //新闻轮播图
    @GET("/banner/4news")
    Observable<HttpResult<BN_HomeBannerBody>> get4NewsBanners();

    //计划单详情
    @GET("/di/plan/byID")
    Observable<HttpResult<BN_MasterPlan>> getPlanById(@Query("planId") int planId);

    //获取反馈列表
    @GET("/system/feedback/all")
    Observable<HttpResult<BN_FeedbackResultBody>> getFeedbackList(@Query("page") int offset,
                                                           @Query("pageSize") int pageSize);

    //新闻类别列表
    @GET("/news/category")
    Observable<HttpResult<BN_New_Catalog_List>> getNewsCategories();

    //验证指定大神
    @GET("/di/specifyDiValid")
    Observable<HttpResult<BN_BaseObj>> checkSpecifiedMaster(@Query("uid") int masterId);

    //全部计划单
    @GET("/di/plan/listAllBetting")
    Observable<HttpResult<BN_Master_Recommend_Body>> getAllBettingPlans(@Query("page") int offset,
                                                                 @Query("pageSize") int pageSize);

    //获取快告期号列表
    @GET("/news/qd/issue/:all")
    Observable<HttpResult<BN_Qd_Issue_Body>> getQdIssues();

    //跟单中计划单列表
    @GET("/di/plan/listFollowed")
    Observable<HttpResult<BN_Master_Recommend_Body>> getFollowedPlans(@Query("page") int offset,
                                                               @Query("pageSize") int pageSize);

    //活动弹窗
    @GET("/activity/pop")
    Observable<HttpResult<BN_HomeBanner>> getPopActivity();

    //全部足球分析
    @GET("/football/analyse/all")
    Observable<HttpResult<BN_FootballAnalyseBody>> getAllFootballAnalyses();

    //可参与大神计划单推荐列表
    @GET("/di/plan/listIndexBetting")
    Observable<HttpResult<BN_Master_Recommend_Body>> getIndexBettingPlans();

    //大神认证评分
    @GET("/di/rank/certified")
    Observable<HttpResult<BN_MasterRankBody>> getCertifiedRank();

    //荣誉连红
    @GET("/di/rank/combo")
    Observable<HttpResult<BN_MasterRankBody>> getComboRank();

    //净盈利排行榜
    @GET("/di/rank/profit")
    Observable<HttpResult<BN_MasterRankBody>> getProfitRank();

    //大神实力评分
    @GET("/di/rank/strength")
    Observable<HttpResult<BN_MasterRankBody>> getStrengthRank();

    //关注的大神列表
    @GET("/di/listFollowed")
    Observable<HttpResult<BN_MasterFollowedBody>> getFollowedMasters();

    //验证是否为大神
    @GET("/master/valid/{uid}")
    Observable<HttpResult<BN_BaseObj>> checkMasterValidByUid(@Path("uid") int uid);

    //大神轮播图
    @GET("/banner/4di")
    Observable<HttpResult<BN_HomeBannerBody>> get4DiBanners();

    //赔率列表
    @GET("/di/listRate")
    Observable<HttpResult<BN_BetRateBody>> getBetRates();

    //申请状态
    @GET("/di/applyStateValid")
    Observable<HttpResult<BN_BaseObj>> checkApplyState();

    //大神红包报表
    @GET("/di/act/red/rpt")
    Observable<HttpResult<BN_RedpacketRptList>> getRedpacketReport();
}
