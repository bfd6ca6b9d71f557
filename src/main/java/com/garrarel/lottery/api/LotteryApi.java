/*
 * Declares the Retrofit contract for the lottery backend. Each abstract method becomes one HTTP
 * call whose reply is converted into an HttpResult of the declared type and handed out through an
 * RxJava 1 Observable. Apart from the two multipart uploads, every call goes to the same
 * Handler.ashx path and differs only in the int action code, the params string and the type the
 * reply is parsed into. The codes in ApiAction, read through value(), are ints of the shape the
 * action parameter takes. A Retrofit instance with an RxJava call adapter and a converter must
 * build the implementation, and each Observable is cold, so no request is sent until something
 * subscribes.
 */
package com.garrarel.lottery.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.HttpResult;
import com.garrarel.lottery.activity.my.register.BN_Register;
import com.garrarel.lottery.bean.home.BN_HomeHBBody;
import com.garrarel.lottery.bean.home.BN_VerifyTurn;
import com.garrarel.lottery.bean.home.lottery.BN_Home_Recommond;
import com.garrarel.lottery.bean.home.lottery.BN_Lottery;
import com.garrarel.lottery.bean.live.BN_ShortUrl;
import com.garrarel.lottery.bean.login.BN_Third;
import com.garrarel.lottery.bean.lottery.BN_Football_SP;
import com.garrarel.lottery.bean.lottery.BN_LotteryTime;
import com.garrarel.lottery.bean.lottery.BN_Max_Min_Prize;
import com.garrarel.lottery.bean.lottery.BN_Prize_Num;
import com.garrarel.lottery.bean.lottery.BN_Score_Bqc_SP;
import com.garrarel.lottery.bean.lottery.blend.BN_Game_Of_Day;
import com.garrarel.lottery.bean.lottery.miss.BN_Misss_List;
import com.garrarel.lottery.bean.lottery.notices.BN_New_Notices;
import com.garrarel.lottery.bean.lottery.optimize.BN_Optimize_Games;
import com.garrarel.lottery.bean.lottery.ren9.BN_RenXuan9;
import com.garrarel.lottery.bean.my.BN_MessageBody;
import com.garrarel.lottery.bean.my.BN_Person_Info;
import com.garrarel.lottery.bean.my.BN_SignInfo;
import com.garrarel.lottery.bean.my.bank.BN_Bank;
import com.garrarel.lottery.bean.my.bank.BN_Select_Bank;
import com.garrarel.lottery.bean.my.city.BN_Provice;
import com.garrarel.lottery.bean.prize.BN_BasketballPrize;
import com.garrarel.lottery.bean.prize.BN_FootballPrize;
import com.garrarel.lottery.bean.prize.BN_HomePrize;
import com.garrarel.lottery.bean.prize.BN_Issue;
import com.garrarel.lottery.bean.prize.BN_LotteryPrizeDetail;
import com.garrarel.lottery.bean.prize.BN_NumLotteryListPrize;
import com.garrarel.lottery.bean.prize.BN_Ren14PrizeDetail;

import java.util.List;

import rx.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Many methods here have the same action-and-params signature and the same path, so at the HTTP
 * level they send identical requests. Only the generic result type changes, which means passing an
 * action whose reply does not fit that type still sends the request but makes parsing fail, and
 * that failure reaches the subscriber as onError. Retrofit URL-encodes both query values, and a
 * null params makes it leave that parameter out of the URL entirely.
 */
public  interface  LotteryApi {


	/** 获取省市 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<List<BN_Provice>>> fetchProvinceList(@Query("action") int action, @Query("params") String params);

	/** 获取注册结果 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_Register>>  fetchRegisterResult(@Query("action") int action, @Query("params") String params);

	/** 注册 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_Register>>  registerUser(@Query("action") int action, @Query("params") String params);

	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_BaseObj>>  fetchBaseResult(@Query("action") int action, @Query("params") String params);

	/**
	 * Same POST to Handler.ashx as its neighbours, with only the BN_MessageBody result type
	 * differing. Any paging or filter values must be packed into the params string, because the
	 * method takes no other argument that could carry them.
	 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_MessageBody>>  fetchMessageList(@Query("action") int action, @Query("params") String params);


	@GET("Handler.ashx")
	@Headers("Content-type: application/json")
	Observable<HttpResult<BN_VerifyTurn>> fetchVerifyTurn(@Query("action") int action, @Query("params") String params);

	/** 数字彩，竞彩 */
	@GET("Handler.ashx")
	@Headers("Content-type: application/json")
	Observable<HttpResult<String>> fetchLotteryText(@Query("action") int action, @Query("params") String params);

	/** 原样返回Text数据 */
	@GET("Handler.ashx")
	@Headers("Content-type: application/json")
	Observable<HttpResult<String>> fetchRawText(@Query("action") int action,@Query("params") String params);

	/** 获取首页中奖信息 */
	@GET("Handler.ashx")
	@Headers("Content-type: application/json")
	Observable<HttpResult<List<BN_HomePrize>>> fetchHomePrizeList(@Query("action") int action, @Query("params") String params);

	//彩种详情
	@GET("Handler.ashx")
	@Headers("Content-type: application/json")
	Observable<HttpResult<BN_LotteryPrizeDetail>> fetchLotteryPrizeDetail(@Query("action") int action, @Query("params") String params);

	//获取数字彩中奖信息
	@GET("Handler.ashx")
	@Headers("Content-type: application/json")
	Observable<HttpResult<List<BN_NumLotteryListPrize>>> fetchNumLotteryPrizeList(@Query("action") int action, @Query("params") String params);

	//体彩中奖信息 足球
	@GET("Handler.ashx")
	@Headers("Content-type: application/json")
	Observable<HttpResult<List<BN_FootballPrize>>> fetchFootballPrizeList(@Query("action") int action, @Query("params") String params);

	//体彩中奖信息 篮球
	@GET("Handler.ashx")
	@Headers("Content-type: application/json")
	Observable<HttpResult<List<BN_BasketballPrize>>> fetchBasketballPrizeList(@Query("action") int action, @Query("params") String params);

	//核对投注
	@GET("Handler.ashx")
	@Headers("Content-type: application/json")
	Observable<HttpResult<List<BN_Issue>>> fetchIssueList(@Query("action") int action, @Query("params") String params);

	//获取 Double类型值
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<Double>> fetchDoubleValue(@Query("action") int action, @Query("params") String params);

	/**
	 * The result is declared as a boxed Integer because generics cannot take int. Callers that
	 * unbox it into an int get a NullPointerException when the value is null. fetchIntegerCount
	 * further down has the identical signature under another name, so the two differ only at their
	 * call sites.
	 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<Integer>> fetchIntegerValue(@Query("action") int action, @Query("params") String params);

	/** 短连接生成 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_ShortUrl>> fetchShortUrl(@Query("action") int action, @Query("params") String params);

	/** 第三方登录数据 头像 昵称 等 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_Third>>  fetchThirdLogin(@Query("action") int action, @Query("params") String params);

	/** 获取彩豆数 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<Double>>  fetchBalance(@Query("action") int action, @Query("params") String params);


	/**
	 * 获取 [抢红包数]
	 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<Integer>>  fetchIntegerCount(@Query("action") int action, @Query("params") String params);

	/** 可直接返回JSON 的数据 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<String>>  submitText(@Query("action") int action, @Query("params") String params);

	/**
	 * 获取首页 红包body部分
	 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_HomeHBBody>> fetchHomeHbBody(@Query("action") int action, @Query("params") String params);
	
	
	/** 无校验 或者 表单校验 的数据 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<String>>  submitForm(@Query("action") int action, @Query("params") String params);


	/** 签到 信息 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_SignInfo>>  fetchSignInfo(@Query("action") int action, @Query("params") String params);


	/** 彩市风云 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_New_Notices>>  fetchNewNotices(@Query("action") int action, @Query("params") String params);

	/** 智能优化 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_Optimize_Games>>  fetchOptimizeGames(@Query("action") int action, @Query("params") String params);



	//-----------------------------------------------------

	/** 彩种列表 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<List<BN_Lottery>>> fetchLotteryList(@Query("action") int action, @Query("params") String params);

	@Multipart
	@POST("Handler.ashx")
	Observable<HttpResult<String>> uploadUserAvatar(@Part("UserID") RequestBody userID,
	                                            @Part MultipartBody.Part file);


	/** 上传 联盟广告图片 */
	@Multipart
	@POST("UnionHandler.ashx")
	Observable<HttpResult<String>> uploadUnionImage(@Part MultipartBody.Part file);


	/* 中出资讯查询 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_Ren14PrizeDetail>> fetchRen14PrizeDetail(@Query("action") int action, @Query("params") String params);



	/* 大神推荐 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_Home_Recommond>> fetchHomeRecommend(@Query("action") int action, @Query("params") String params);


	//查询登录信息
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<String>>  fetchAccountText(@Query("action") int action, @Query("params") String params);

	//查询登录（或登录第三方）时的注册状态
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_Register>>  fetchRegisterStatus(@Query("action") int action, @Query("params") String params);



	//获取注册信息
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_Register>>  fetchRegisterInfo(@Query("action") int action, @Query("params") String params);

	//获取手机短信验证码
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<String>>  sendPhoneCode(@Query("action") int action, @Query("params") String params);

	//验证短信验证码
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<String>>  verifyPhone(@Query("action") int action,@Query("params") String params);



	/** 获取个人信息 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_Person_Info>> fetchPersonInfo(@Query("action") int action, @Query("params") String params);


	/** 获取彩种开售时间 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_LotteryTime>> fetchLotteryTime(@Query("action") int action, @Query("params") String params);

	/** 获取开奖号的集合 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<List<BN_Prize_Num>>>  fetchPrizeNumList(@Query("action") int action, @Query("params") String params);

	/** 获取遗漏数据 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_Misss_List>>  fetchMissList(@Query("action") int action, @Query("params") String params);

	//获取当期赛程
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<List<BN_Game_Of_Day>>> fetchGameOfDayList(@Query("action") int action, @Query("params") String params);

	/** 任选9 数据 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_RenXuan9>> fetchRenXuan9(@Query("action") int action, @Query("params") String params);

	/** 竞足 SP值 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<List<BN_Football_SP>>> fetchFootballSpList(@Query("action") int action, @Query("params") String params);


	/** 比分/半全场 SP值 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_Score_Bqc_SP>>  fetchScoreBqcSp(@Query("action") int action, @Query("params") String params);


	/** 最大最小奖金 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<BN_Max_Min_Prize>>  fetchMaxMinPrize(@Query("action") int action, @Query("params") String params);


	/**
	 *查询用户投注信息，推荐号码
	 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<String>>  fetchBetInfo(@Query("action") int action, @Query("params") String params);



	/**
	 *查询用户投注页面跳转信息
	 */
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<String>>  fetchBetJumpInfo(@Query("action") int action, @Query("params") String params);


	//获取银行信息列表
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<List<BN_Bank>>>  fetchBankList(@Query("action") int action, @Query("params") String params);


	//添加银行卡
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<String>>  addBankCard(@Query("action") int action, @Query("params") String params);


	//编辑银行卡
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<String>>  modifyBankCard(@Query("action") int action, @Query("params") String params);


	//删除银行卡
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<String>>  deleteBankCard(@Query("action") int action, @Query("params") String params);


	//设置默认银行卡
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<String>>  setDefaultBankCard(@Query("action") int action, @Query("params") String params);

	//添加提现信息
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<String>>  addDrawing(@Query("action") int action, @Query("params") String params);


	//取消提现信息
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<String>>  cancelDrawing(@Query("action") int action, @Query("params") String params);



	//获取可用的银行信息
	@Headers("Content-type: application/json")
	@POST("Handler.ashx")
	Observable<HttpResult<List<BN_Select_Bank>>>  fetchSelectBankList(@Query("action") int action, @Query("params") String params);



}
