/*
 * Builds one Retrofit request per server action and hands it to BaseRequest.execute, which runs it
 * through ApiClient with the caller's subscriber, dialog flag and lifecycle subject. Five base
 * URLs are read once from string resources in the static initializer and shared by every method.
 * Each method asks RetrofitClient for a LotteryApi service on one of those URLs, names the action
 * through ApiAction and serialises its parameter object with toJson. The first use of the class
 * needs BaseApplication.getContext() to be ready, because the initializer reads resources through
 * it. The two upload methods send multipart parts instead of a JSON string.
 */
package com.garrarel.lottery.api;

import android.content.Context;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.LifecycleEvent;
import com.common.android.library_common.http.RetrofitClient;
import com.google.gson.Gson;
import com.garrarel.lottery.bean.home.hm.HM_VerifyTurn;
import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;
import com.garrarel.lottery.bean.httpparams.HM_IssueId;
import com.garrarel.lottery.bean.httpparams.HM_IssueName;
import com.garrarel.lottery.bean.httpparams.HM_IssueNo;
import com.garrarel.lottery.bean.httpparams.HM_Login;
import com.garrarel.lottery.bean.httpparams.HM_LotteryId;
import com.garrarel.lottery.bean.httpparams.HM_PersonInfo;
import com.garrarel.lottery.bean.httpparams.HM_Register;
import com.garrarel.lottery.bean.httpparams.HM_SendPhoneCode;
import com.garrarel.lottery.bean.httpparams.HM_ValidatePhone;
import com.garrarel.lottery.bean.login.hm.HM_EncryptUserID;
import com.garrarel.lottery.bean.login.hm.HM_EncryptUserID_Url;
import com.garrarel.lottery.bean.login.hm.HM_GroupNo;
import com.garrarel.lottery.bean.login.hm.HM_Third_Login;
import com.garrarel.lottery.bean.login.hm.HM_UserIDGuid;
import com.garrarel.lottery.bean.lottery.hm.HM_Forecast;
import com.garrarel.lottery.bean.lottery.hm.HM_Prize;
import com.garrarel.lottery.bean.lottery.hm.HM_Prize_Optimize;
import com.garrarel.lottery.bean.lottery.ren9.HM_Ren9_Prize;
import com.garrarel.lottery.bean.my.bank.hm.HM_Bind_Bank;
import com.garrarel.lottery.bean.my.hm.HM_Message;
import com.garrarel.lottery.bean.my.hm.HM_ModifyPerson;
import com.garrarel.lottery.bean.my.hm.HM_UnionImg;

import java.io.File;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Description : 接口请求
 */
public class HttpRequests {

    /**
     * Base URL for lottery listings, draw data, match lists, SP values, prize calculation and
     * prize lists; in this class it is assigned only by the static block.
     */
    static String API_URL;
    /**
     * Base URL for account, bank card, withdrawal, message, forecast and sign-in calls; with 26
     * callers it is the most used of the five.
     */
    static String USER_API_URL;
    /**
     * Used only by the two multipart upload methods.
     */
    static String RES_API_URL;
    /**
     * Used by the bank catalogue, city list, verifyTurn, minimum withdrawal and H5 release time
     * calls.
     */
    static String BASE_API_URL;
    /**
     * Used by sharePrize, givePresentMoney, both red-point calls and loadLotteryNotice.
     */
    static String ACTIVITY_API_URL;

    // 各接口域名从资源字符串中读取
    static {
        // getIdentifier looks a string up by name at runtime and returns 0 when the running
        // package has no string of that name; the names are used exactly as spelled, including
        // "domian".
        int ridApiUrl = BaseApplication.getContext().getResources().getIdentifier("domian_api_asp_net", "string", BaseApplication.getContext().getPackageName());
        int ridUserApiUrl = BaseApplication.getContext().getResources().getIdentifier("domian_user_api_asp_net", "string", BaseApplication.getContext().getPackageName());
        int ridResApiUrl = BaseApplication.getContext().getResources().getIdentifier("domian_res_api", "string", BaseApplication.getContext().getPackageName());
        int ridBaseApiUrl = BaseApplication.getContext().getResources().getIdentifier("domian_base_api", "string", BaseApplication.getContext().getPackageName());
        int ridActivityApiUrl = BaseApplication.getContext().getResources().getIdentifier("domian_hd_api", "string", BaseApplication.getContext().getPackageName());
        // getString(0) throws Resources.NotFoundException, so a missing resource fails the static
        // initializer: the first use of HttpRequests gets ExceptionInInitializerError and later
        // uses get NoClassDefFoundError.
        API_URL = BaseApplication.getContext().getResources().getString(ridApiUrl);
        USER_API_URL = BaseApplication.getContext().getResources().getString(ridUserApiUrl);
        RES_API_URL = BaseApplication.getContext().getResources().getString(ridResApiUrl);
        BASE_API_URL = BaseApplication.getContext().getResources().getString(ridBaseApiUrl);
        ACTIVITY_API_URL = BaseApplication.getContext().getResources().getString(ridActivityApiUrl);
    }

    /**
     * A new Gson with default settings is made on every call, so fields that are null are left out
     * of the JSON and a null object becomes the text null.
     */
    protected static String toJson(BN_ParamsBase p) {
        return new Gson().toJson(p);
    }

    /**
     * 首页--彩种列表
     */
    public static void loadLotteryList(Context ctx, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Uses API_URL with the LOTTERY_LIST action and an empty BN_ParamsBase, so the body
        // carries only what the base class itself holds.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchLotteryList(ApiAction.LOTTERY_LIST.value(), toJson(new BN_ParamsBase()));
        // Passing lifecycle as null is allowed: BaseRequest.execute then makes a fresh subject
        // that no caller can emit into.
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 首页-热门推介列表
     */
    public static void loadRecommendedLotteries(Context ctx, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Same pattern as loadLotteryList on API_URL with an empty body; only the LOTTERY_TUIJIAN
        // action and the fetchHomeRecommend service method differ.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchHomeRecommend(ApiAction.LOTTERY_TUIJIAN.value(), toJson(new BN_ParamsBase()));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 发送验证码
     */
    public static void sendPhoneCode(Context ctx, String params, int type, String title, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Goes to USER_API_URL; params, type and title are passed to HM_SendPhoneCode in that
        // order, and none of them is checked here.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchAccountText(ApiAction.SEND_PHONE_CODE.value(), toJson(new HM_SendPhoneCode(params, type, title)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 注册
     */
    public static void register(Context ctx, String telephone, String loginPwd, String tradePwd, String validCode, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Registration sends all four strings in one HM_Register object to USER_API_URL; no field
        // is validated or trimmed before serialising.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchRegisterStatus(ApiAction.REGISTER.value(), toJson(new HM_Register(telephone, loginPwd, tradePwd, validCode)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 登录
     */
    public static void login(Context ctx, String telephone, String pwd, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Telephone and password go into HM_Login unchanged and are posted to USER_API_URL like
        // the other account calls.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchRegisterInfo(ApiAction.LOGIN.value(), toJson(new HM_Login(telephone, pwd)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 登出
     */
    public static void logout(Context ctx, String userIdGuid, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Logout posts HM_UserIDGuid(userIdGuid) under the LOGOUT action through the service
        // method named sendPhoneCode, so its response type is whatever that LotteryApi method
        // declares.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .sendPhoneCode(ApiAction.LOGOUT.value(), toJson(new HM_UserIDGuid(userIdGuid)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 验证验证码是否有效
     */
    public static void validatePhone(Context ctx, String telephone, String validCode, String encrypt, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Builds HM_ValidatePhone from telephone, validCode and encrypt in that order;
        // loginWithoutPassword takes the same parameter class ready-made.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .verifyPhone(ApiAction.VALIDATE_PHOBE.value(), toJson(new HM_ValidatePhone(telephone, validCode, encrypt)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载个人信息
     */
    public static void loadPersonInfo(Context ctx, String userIdGuid, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Person info is keyed only by userIdGuid wrapped in HM_PersonInfo and fetched from
        // USER_API_URL.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchPersonInfo(ApiAction.PERSON_INFO.value(), toJson(new HM_PersonInfo(userIdGuid)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载彩种开奖时间
     */
    public static void loadSalePeriod(Context ctx, int lotteryId, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Wraps lotteryId in HM_LotteryId; loadPrizeNumbers, loadMissData and loadShengFuLottery
        // build the same parameter object and differ only in action and service method.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchLotteryTime(ApiAction.LOTTERY_SALE_PERIOD.value(), toJson(new HM_LotteryId(lotteryId)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载彩种开奖历史
     */
    public static void loadPrizeNumbers(Context ctx, int code, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // The int parameter is named code here but goes into HM_LotteryId exactly as lotteryId
        // does in loadSalePeriod.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchPrizeNumList(ApiAction.LOTTERY_PRIZE_NUM.value(), toJson(new HM_LotteryId(code)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载遗漏数据
     */
    public static void loadMissData(Context ctx, int code, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Same HM_LotteryId(code) body as loadPrizeNumbers, sent under LOTTERY_MISS through
        // fetchMissList.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchMissList(ApiAction.LOTTERY_MISS.value(), toJson(new HM_LotteryId(code)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载足彩赛事列表
     */
    public static void loadFootballNew(Context ctx, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Shares fetchGameOfDayList and the empty body with loadBasketball; the two requests
        // differ only in the action value, LOTTERY_FOOTBALL_NEW here.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchGameOfDayList(ApiAction.LOTTERY_FOOTBALL_NEW.value(), toJson(new BN_ParamsBase()));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载胜负彩
     */
    public static void loadShengFuLottery(Context ctx, int lotteryId, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Uses the fetchRenXuan9 service method with the LOTTERY_SHENG_FU action and an
        // HM_LotteryId body on API_URL.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchRenXuan9(ApiAction.LOTTERY_SHENG_FU.value(), toJson(new HM_LotteryId(lotteryId)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载足彩SP
     */
    public static void loadFootballSp(Context ctx, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // fetchFootballSpList also serves loadBasketballSp; the action value is what separates the
        // two requests.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchFootballSpList(ApiAction.LOTTERY_FOOTBALL_SP.value(), toJson(new BN_ParamsBase()));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载足彩玩法
     */
    public static void loadFootballPlayTypes(Context ctx, String issueNo, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // issueNo goes into HM_IssueNo; the basketball play-type request uses the same
        // fetchScoreBqcSp method and body type under a different action.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchScoreBqcSp(ApiAction.LOTTERY_FOOTBALL_PLAY_TYPE.value(), toJson(new HM_IssueNo(issueNo)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载篮球赛事列表
     */
    public static void loadBasketball(Context ctx, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Basketball counterpart of loadFootballNew: same service method and empty body, with the
        // LOTTERY_BASKETBALL action.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchGameOfDayList(ApiAction.LOTTERY_BASKETBALL.value(), toJson(new BN_ParamsBase()));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载篮球SP
     */
    public static void loadBasketballSp(Context ctx, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Reuses the football SP service method with the LOTTERY_BASKETBALL_SP action.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchFootballSpList(ApiAction.LOTTERY_BASKETBALL_SP.value(), toJson(new BN_ParamsBase()));

        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载篮球玩法
     */
    public static void loadBasketballPlayTypes(Context ctx, String issueNo, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Mirrors loadFootballPlayTypes, with the LOTTERY_BASKETBALL_PLAY_TYPE action.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchScoreBqcSp(ApiAction.LOTTERY_BASKETBALL_PLAY_TYPE.value(), toJson(new HM_IssueNo(issueNo)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 计算奖金
     */
    public static void calculatePrize(Context ctx, HM_Prize prizeParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // prizeParams is serialised as given, so a null object is sent as the JSON text null
        // instead of failing at this point.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchMaxMinPrize(ApiAction.CAL_PRIZE.value(), toJson(prizeParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 预测
     */
    public static void loadForecast(Context ctx, HM_Forecast forecastParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Unlike the other lottery queries this goes to USER_API_URL, posting the caller's
        // HM_Forecast unchanged.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchBetInfo(ApiAction.LOTTERY_YUCE.value(), toJson(forecastParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 修改个人信息
     */
    public static void modifyPersonInfo(Context ctx, HM_ModifyPerson requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Sends the caller's HM_ModifyPerson to USER_API_URL through fetchBetJumpInfo under
        // MODIFY_PERSON_INFO.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchBetJumpInfo(ApiAction.MODIFY_PERSON_INFO.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 上传文件(带文本字段)
     */
    public static void uploadFileWithText(Context ctx, String filedValue, String filePath, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // The text field travels as its own text/plain body beside the file part, not inside a
        // JSON string, and this call has no ApiAction value.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), filedValue);
        // new File(null) throws NullPointerException, so a null filePath fails here before any
        // request is built; a path to a missing file is not checked and only fails when OkHttp
        // reads the file while writing the body.
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "file" and the filename sent is the last path segment; for
        // example "/sdcard/a/b.jpg" gives "b.jpg".
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // Both upload methods go to RES_API_URL, and they are its only users.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, RES_API_URL)
                .uploadUserAvatar(body, part);
        // Upload requests go through the same execute path, so dialog and lifecycle handling match
        // the JSON calls.
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 上传文件
     */
    public static void uploadFile(Context ctx, String filePath, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Same file-part construction as uploadFileWithText, without the text body; the part goes
        // to uploadUnionImage.
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, RES_API_URL)
                .uploadUnionImage(part);
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 绑卡列表
     */
    public static void loadBankList(Context ctx, String userIdGuid, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Lists one user's cards, keyed by HM_UserIDGuid on USER_API_URL; fetchBankList further
        // down queries a different base URL.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchBankList(ApiAction.BANK_LIST.value(), toJson(new HM_UserIDGuid(userIdGuid)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 添加银行卡
     */
    public static void addBank(Context ctx, HM_Bind_Bank params, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // addBank and the five methods after it all take HM_Bind_Bank and post it unchanged to
        // USER_API_URL; only the action and the service method change.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .addBankCard(ApiAction.BANK_ADD.value(), toJson(params));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 修改银行卡
     */
    public static void modifyBank(Context ctx, HM_Bind_Bank params, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Same HM_Bind_Bank body as addBank, under BANK_MODIFY.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .modifyBankCard(ApiAction.BANK_MODIFY.value(), toJson(params));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 删除银行卡
     */
    public static void deleteBank(Context ctx, HM_Bind_Bank params, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Deletion sends the whole HM_Bind_Bank object, so the caller decides which fields
        // identify the card.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .deleteBankCard(ApiAction.BANK_DELETE.value(), toJson(params));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 设置默认银行卡
     */
    public static void setDefaultBank(Context ctx, HM_Bind_Bank params, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Posts the caller's HM_Bind_Bank under BANK_SET_DEFAULT through setDefaultBankCard.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .setDefaultBankCard(ApiAction.BANK_SET_DEFAULT.value(), toJson(params));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 提款申请
     */
    public static void withdraw(Context ctx, HM_Bind_Bank params, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // A withdrawal request also travels as HM_Bind_Bank, and no amount check happens here;
        // loadMinDrawMoney fetches the minimum from BASE_API_URL.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .addDrawing(ApiAction.BANK_DRAWING.value(), toJson(params));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 取消提款申请
     */
    public static void cancelWithdraw(Context ctx, HM_Bind_Bank params, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Cancels under BANK_DRAWING_CANCEL with the same parameter type as withdraw.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .cancelDrawing(ApiAction.BANK_DRAWING_CANCEL.value(), toJson(params));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 绑定银行卡-查询所有银行列表
     */
    public static void fetchBankList(Context ctx, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Fetches the catalogue of selectable banks from BASE_API_URL with an empty body, unlike
        // loadBankList, which lists one user's cards from USER_API_URL.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, BASE_API_URL)
                .fetchSelectBankList(ApiAction.FETCH_BANK_LIST.value(), toJson(new BN_ParamsBase()));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 绑定银行卡-查询所有省市列表
     */
    public static void fetchAllCities(Context ctx, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Province and city list from BASE_API_URL, sent with an empty BN_ParamsBase.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, BASE_API_URL)
                .fetchProvinceList(ApiAction.FETCH_ALL_CITIES.value(), toJson(new BN_ParamsBase()));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }


    /**
     * 免密登录
     */
    public static void loginWithoutPassword(Context ctx, HM_ValidatePhone requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {

        // Takes the same HM_ValidatePhone type that validatePhone builds from separate strings,
        // but here the caller supplies the ready object.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchRegisterResult(ApiAction.NO_PWD_LOGIN.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 第三方登录
     */
    public static void thirdPartyLogin(Context ctx, HM_Third_Login requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Posts HM_Third_Login through the registerUser service method under THIRD_LOGIN on
        // USER_API_URL.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .registerUser(ApiAction.THIRD_LOGIN.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 判断token是否有效
     */
    public static void checkTokenValid(Context ctx, HM_UserIDGuid requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // The token check sends only what HM_UserIDGuid carries and reads the reply through
        // fetchBaseResult.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchBaseResult(ApiAction.CHECK_TOKEN_VALIDE.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 消息--加载消息列表
     */
    public static void loadMessageList(Context ctx, HM_Message requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Any paging or filtering of messages lives in the caller's HM_Message; this method only
        // serialises it.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchMessageList(ApiAction.MESSAGE_LIST.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 校验回合信息
     */
    public static void verifyTurn(Context ctx, HM_VerifyTurn requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // One of the five BASE_API_URL calls; HM_VerifyTurn comes from the home bean package
        // rather than httpparams.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, BASE_API_URL)
                .fetchVerifyTurn(ApiAction.VERIFY_TURN.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 设置个性头像
     */
    public static void setUnionImg(Context ctx, HM_UnionImg requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Posts HM_UnionImg to USER_API_URL through fetchLotteryText; no file is sent by this
        // call.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchLotteryText(ApiAction.SET_UNION_IMG.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 获取个性头像
     */
    public static void getUnionImg(Context ctx, HM_UserIDGuid requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Reads the setting back with HM_UserIDGuid through the fetchRawText service method on
        // USER_API_URL.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchRawText(ApiAction.GET_UNION_IMG.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载全部彩种奖金
     */
    public static void loadAllLotteryPrize(Context ctx, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // The body is always HM_Ren9_Prize built with the constant 1, so callers cannot vary it.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchHomePrizeList(ApiAction.ALL_LOTTERY_PRIZE.value(), toJson(new HM_Ren9_Prize(1)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 单个数字彩详细奖金
     */
    public static void loadNumLotteryDetailPrize(Context ctx, HM_IssueId requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Posts the caller's HM_IssueId; loadRenDetail sends the same parameter type to
        // fetchRen14PrizeDetail.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchLotteryPrizeDetail(ApiAction.NUM_LOTTERY_DETAIL_PRIZE.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载数字彩开奖列表
     */
    public static void loadNumLotteryListPrize(Context ctx, HM_LotteryId requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // HM_LotteryId is taken from the caller here instead of being built from an int as in
        // loadSalePeriod.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchNumLotteryPrizeList(ApiAction.NUM_LOTTERY_LIST_PRIZE.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载足彩开奖列表
     */
    public static void loadFootballListPrize(Context ctx, HM_IssueName requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Sends an HM_IssueName body; the basketball list below uses the same type with its own
        // action and service method.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchFootballPrizeList(ApiAction.FOOTBALL_LIST_PRIZE.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载篮彩开奖列表
     */
    public static void loadBasketballListPrize(Context ctx, HM_IssueName requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Same as loadFootballListPrize apart from BASKETBALL_LIST_PRIZE and
        // fetchBasketballPrizeList.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchBasketballPrizeList(ApiAction.BASKETBALL_LIST_PRIZE.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 加载期数列表
     */
    public static void loadPrizeIssue(Context ctx, HM_LotteryId requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Fetches the issue list for one lottery, keyed by the caller's HM_LotteryId on API_URL.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchIssueList(ApiAction.LOTTERY_PRIZE_ISSUE.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 获取最低提现金额
     */
    public static void loadMinDrawMoney(Context ctx, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Sends an empty body to BASE_API_URL; the reply is read through fetchDoubleValue.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, BASE_API_URL)
                .fetchDoubleValue(ApiAction.MIN_DRAW_MONEY.value(), toJson(new BN_ParamsBase()));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 分享中奖领奖金
     */
    public static void sharePrize(Context ctx, String encryptUserId, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // First of the ACTIVITY_API_URL calls; encryptUserId is wrapped in HM_EncryptUserID as
        // passed, with no encryption done here.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, ACTIVITY_API_URL)
                .fetchIntegerValue(ApiAction.SHARE_PRIZE.value(), toJson(new HM_EncryptUserID(encryptUserId)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 返回短地址
     */
    public static void shortenUrl(Context ctx, String encryptUserId, String reqUrl, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Sends the encrypted user id and the URL to shorten together in HM_EncryptUserID_Url, to
        // USER_API_URL rather than the activity URL.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchShortUrl(ApiAction.SHORT_URL.value(), toJson(new HM_EncryptUserID_Url(encryptUserId, reqUrl)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 当前登录用户是否有第三方登录信息
     */
    public static void hasThirdLogin(Context ctx, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // No user id is passed; the body is an empty BN_ParamsBase.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchThirdLogin(ApiAction.LOGIN_HAVE_THIRD.value(), toJson(new BN_ParamsBase()));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 赠送彩金
     */
    public static void givePresentMoney(Context ctx, int groupNo, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // groupNo is the only input, wrapped in HM_GroupNo and sent to ACTIVITY_API_URL through
        // fetchBalance.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, ACTIVITY_API_URL)
                .fetchBalance(ApiAction.GIVE_PRESENT_MONEY.value(), toJson(new HM_GroupNo(groupNo)));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 获取新消息红点
     */
    public static void fetchRedPoint(Context ctx, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Counterpart of cancelRedPoint: both use ACTIVITY_API_URL with an empty body and differ
        // only in action and service method.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, ACTIVITY_API_URL)
                .fetchIntegerCount(ApiAction.FETCH_RED_POINT.value(), toJson(new BN_ParamsBase()));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 消除消息红点
     */
    public static void cancelRedPoint(Context ctx, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Submits an empty body under CANCEL_RED_POINT through submitText.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, ACTIVITY_API_URL)
                .submitText(ApiAction.CANCEL_RED_POINT.value(), toJson(new BN_ParamsBase()));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 首页-数据
     */
    public static void loadHomeHb(Context ctx, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Home data comes from USER_API_URL, unlike the home lottery list and the recommendations,
        // which use API_URL.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchHomeHbBody(ApiAction.HOME_HB.value(), toJson(new BN_ParamsBase()));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 获取H5发布时间
     */
    public static void loadH5ReleaseTime(Context ctx, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Sends an empty body to BASE_API_URL through submitForm under H5_RELEASE_TIME.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, BASE_API_URL)
                .submitForm(ApiAction.H5_RELEASE_TIME.value(), toJson(new BN_ParamsBase()));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 签到信息
     */
    public static void loadSignInfo(Context ctx, HM_UserIDGuid requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Sign-in info is keyed by the caller's HM_UserIDGuid on USER_API_URL.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchSignInfo(ApiAction.SIGN_INFO.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 获取开奖公告
     */
    public static void loadLotteryNotice(Context ctx, HM_UserIDGuid requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Also takes HM_UserIDGuid, but goes to ACTIVITY_API_URL through fetchNewNotices.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, ACTIVITY_API_URL)
                .fetchNewNotices(ApiAction.LOTTERY_NOTICE.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 奖金优化
     */
    public static void optimizePrize(Context ctx, HM_Prize_Optimize requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Posts the caller-built HM_Prize_Optimize to USER_API_URL, whereas calculatePrize sends
        // HM_Prize to API_URL.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, USER_API_URL)
                .fetchOptimizeGames(ApiAction.PRIZE_OPTIMIZE.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

    /**
     * 任选详细奖金
     */
    public static void loadRenDetail(Context ctx, HM_IssueId requestParams, HttpSubscriber requestResult, boolean showDialog, PublishSubject<LifecycleEvent> lifecycle) {
        // Last API_URL call; its HM_IssueId body type is shared with loadNumLotteryDetailPrize.
        Observable request = RetrofitClient
                .createServiceWithUrl(LotteryApi.class, API_URL)
                .fetchRen14PrizeDetail(ApiAction.REN_DETAIL.value(), toJson(requestParams));
        BaseRequest.execute(ctx, request, requestResult, showDialog, lifecycle);
    }

}
