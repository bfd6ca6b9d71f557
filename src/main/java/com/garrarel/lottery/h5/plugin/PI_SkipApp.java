/*
 * Handles the "startSkipApp" call from the hybrid web layer and turns its JSON request into a
 * navigation. A pageType of 2 leads to another H5 or payment page, and any other pageType leads to
 * a native screen chosen by the numeric jumpType. execute reads title, pageType, url, jumpType,
 * params and progressbar from the first array element, settles the final url and hands everything
 * to skipApp. Several native branches share state through the "garraRel" PreferenceStore. Branches
 * 6008 to 6011 turn params into bet objects via createBallBet and save them as JSON under a
 * lottery key, and branches 6001 to 6004 read those same keys to choose between the selection
 * screen and the confirm-order screen. onActivityResult notifies the page through the common
 * plugin when request code 200 comes back OK.
 */
package com.garrarel.lottery.h5.plugin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.google.gson.Gson;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.AC_Main;
import com.garrarel.lottery.activity.lottery.FG_DaLeTou;
import com.garrarel.lottery.activity.lottery.FG_Fucai_3D;
import com.garrarel.lottery.activity.lottery.FG_Lottery_5_of_11;
import com.garrarel.lottery.activity.lottery.FG_Lottery_5_of_11_old;
import com.garrarel.lottery.activity.lottery.FG_Pailie_3;
import com.garrarel.lottery.activity.lottery.FG_Shuangse_Ball;
import com.garrarel.lottery.activity.lottery.basketball.FG_Basketball_Lottery;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_LotteryNumberLetouConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_5_of_11_ConfirmOrder_Contianer;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Fucai_3D_ConfirmOrder;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Kuai3_ConfirmOrder_Contianer;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_Pailie_3_ConfirmOrder;
import com.garrarel.lottery.activity.lottery.football.FG_FootballAndGod;
import com.garrarel.lottery.activity.lottery.kuai3.FG_Kuai3;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_RenXuan9;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_WinLoseLottery;
import com.garrarel.lottery.activity.my.FG_Extend_Page;
import com.garrarel.lottery.activity.my.login.FG_Register;
import com.garrarel.lottery.activity.my.personinfo.FG_Bind_Mobile;
import com.garrarel.lottery.activity.prize.FG_BasketBallPrize;
import com.garrarel.lottery.activity.prize.FG_FootBallPrize;
import com.garrarel.lottery.activity.prize.FG_NumLotteryListPrize;
import com.garrarel.lottery.activity.score.FG_Scheme_Score_Detail;
import com.garrarel.lottery.activity.tab.FG_DrawNumber_List;
import com.garrarel.lottery.activity.tab.FG_InformationTab;
import com.garrarel.lottery.activity.tab.FG_Trend_Chart;
import com.garrarel.lottery.bean.h5.BN_LotteryList;
import com.garrarel.lottery.bean.h5.BN_LotteryNumber;
import com.garrarel.lottery.bean.lottery.BN_Num;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.h5.droidpluginapi.Plugin;
import com.garrarel.lottery.h5.droidpluginapi.PluginResult;
import com.garrarel.lottery.h5.ui.activity.home.FG_ThirdPayWebviewPage;
import com.garrarel.lottery.h5.ui.activity.home.FG_WebviewPage;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS接口：APP跳转
 */
public class PI_SkipApp extends Plugin {

    public static final String COMMON_SUCCESS = "commonSuccess";
    private String callbackId;

    public PI_SkipApp() {
    }

    /**
     * Entry point for calls from JavaScript. It parses the request and performs the jump only for
     * action "startSkipApp". For any action, including unknown ones, it returns the same kept-open
     * NO_RESULT.
     */
    @Override
    public PluginResult execute(String action, JSONArray data, String callbackId) {
        // Overwritten on every call, so it only ever holds the id of the latest request.
        this.callbackId = callbackId;
        // These defaults survive when the first array element is missing or not an object. In that
        // case getJSONObject throws and the catch only logs. skipApp then runs with pageType 0 and
        // jumpType 0, takes the native path, matches no branch and opens nothing.
        String title = "";
        int pageType = 0;
        String url = "";
        JSONObject params = null;
        int jumpType = 0;
        boolean progressBar = false;
        try {
            JSONObject jsonObject = data.getJSONObject(0);
            title = jsonObject.optString("title");
            pageType = jsonObject.optInt("pageType");
            url = jsonObject.optString("url");
            jumpType = jsonObject.optInt("jumpType");
            // optJSONObject yields null when "params" is absent or not an object. The branches
            // that read params (2006, 6008 to 6011 and 6025) need the caller to send it.
            params = jsonObject.optJSONObject("params");
            // Unlike the other fields, a missing "progressbar" key defaults to true rather than
            // false. skipApp reads this flag only in the generic H5 branch.
            progressBar = jsonObject.optBoolean("progressbar", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses a case-sensitive match, so any other spelling skips navigation but still receives
        // the result below.
        if (action.equals("startSkipApp")) {
            boolean absoluteUrl = false;
            // A url containing "http:" or "https:" anywhere counts as absolute. For pageType 2, a
            // relative url such as "/pay/index.html" becomes UrlConstants.baseUrl +
            // "/pay/index.html", while an absolute one passes unchanged. For any other pageType
            // the url is passed raw, because native branches read it as a value: 6020 parses "1"
            // as a prize type, and a base prefix would make that parse fail.
            if (url.contains("http:") || url.contains("https:")) {
                absoluteUrl = true;
            }
            // 只有网页跳转的 url 是页面地址；原生跳转的 url 是参数（如 6020 的开奖类型）
            skipApp(title, absoluteUrl || pageType != 2 ? url : UrlConstants.baseUrl + url, pageType, jumpType, params, progressBar);
        }
        // Don't return any result now
        PluginResult r = new PluginResult(PluginResult.Status.NO_RESULT);
        // Nothing is reported back immediately; keepCallback asks the plugin framework to keep the
        // JavaScript callback registered instead of releasing it with this empty result.
        r.setKeepCallback(true);
        return r;
    }

    /**
     * Performs the navigation: pageType 2 opens web pages, and any other pageType opens a native
     * screen picked by jumpType, with an unmatched jumpType doing nothing. Screens start through
     * ctx. Many native branches then finish the hosting activity, so Back from the new screen does
     * not return to the web page.
     */
    public void skipApp(String title, String url, int pageType, int jumpType, JSONObject params, boolean progressBar) {

        // Reassigned only by branches that build arguments; branches that start a screen without a
        // bundle never read it.
        Bundle extra = new Bundle();
        if (pageType == 2) { // 页面跳转
            // Third-party payment jump. params must carry "html" and "payCode", and what html
            // contains decides which of three ways the payment opens.
            if (jumpType == 2006) { //第三方支付跳转 (H5/第三方App)
                String html = "";
                String payCode = "";
                // getString throws when a key is missing, and the catch covers any exception, so
                // whichever value was not read stays empty. A missing html sends the flow to the
                // direct-link case, while html present with a missing payCode sends it to the
                // system-intent case.
                try {
                    html = params.getString("html");
                    payCode = params.getString("payCode");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("skipapp", html + ", " + url);
                // With no html, the already resolved url is opened as a third-party H5 page,
                // passing true instead of the request's progressBar flag.
                if (TextUtils.isEmpty(html)) {//直接跳转链接 （第三方App）
                    H5_PageForward.h5ForwardToThirdH5Page(ctx.getActivity(), url, title, jumpType, true);
                } else { //跳转H5、第三方App

                    //微信跳转H5页面
                    if ("ZYF_WX".equals(payCode)) {
                        // For payCode "ZYF_WX", html is not opened externally. It goes to
                        // FG_ThirdPayWebviewPage under "h5PayData", hosted in an
                        // AC_WebViewContainBase activity.
                        Bundle bundle = FG_ThirdPayWebviewPage.createWithTitleBundle(title, url, true, jumpType, "");
                        // Set after the bundle is built, so false replaces whatever value the
                        // factory may have stored under this key.
                        bundle.putBoolean("loadUrlType", false);
                        bundle.putString("h5PayData", html);
                        Intent intent = AC_WebViewContainBase.createIntent(ctx.getActivity(), FG_ThirdPayWebviewPage.class.getName(), title, bundle, AC_WebViewContainBase.class);
                        ctx.getActivity().startActivity(intent);
                    } else {
                        // Any other payCode treats html itself as a URI, letting the system pick a
                        // handler such as a browser or an app registered for that scheme.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(html));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // Clearing component and selector means Android resolves the target only
                        // from the action, the browsable category and the URI.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        ctx.startActivity(intent);
                    }
                }
            } else { //其他
                // All other page jumps open url in the hybrid H5 container; this is the only place
                // progressBar is used, and "H5_HYBIRD" is passed as written.
                H5_PageForward.h5ForwardToH5Page(ctx.getActivity(), url, title, jumpType, progressBar, "H5_HYBIRD");
            }
        } else { //原生跳转
                // Entries 6001 to 6005, 6024, 6015 and 6023 share one pattern. A non-empty saved
                // bet string under the lottery's key opens the confirm-order screen with history
                // arguments; otherwise the number-selection screen opens. Each branch passes the
                // same number to both screens.
                if (jumpType == 6001) { //双色球
                // This key is written by the 6008 branch, so a bet generated there makes a later
                // 6001 jump land on the confirm screen.
                String bet_shuangse_ball = new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("shuangse_ball_bet", "");
                if (TextUtils.isEmpty(bet_shuangse_ball)) {
                    extra = FG_Shuangse_Ball.newArgs(3);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Shuangse_Ball.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                } else {
                    extra = FG_LotteryNumberConfirmOrder.createHistoryArgs(true, 3);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_LotteryNumberConfirmOrder.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                }
                // Finishing right after startActivity removes the web page from the back stack;
                // the account and information branches further down keep it.
                ctx.getActivity().finish();
            } else if (jumpType == 6002) { //大乐透
                // Written by the 6009 branch.
                String bet_jsonstr = new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("dalete_bet", "");
                if (TextUtils.isEmpty(bet_jsonstr)) {
                    extra = FG_DaLeTou.createArgs(4);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_DaLeTou.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                } else {
                    extra = FG_LotteryNumberLetouConfirmOrder.createHistoryArgs(true, 4);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_LotteryNumberLetouConfirmOrder.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                }
                ctx.getActivity().finish();
            } else if (jumpType == 6003) { //3D
                // Written by the 6010 branch.
                String bet_jsonstr = new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("FUCAI_3D_BET", "");
                if (TextUtils.isEmpty(bet_jsonstr)) {
                    extra = FG_Fucai_3D.newArguments(5);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Fucai_3D.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                } else {
                    extra = FG_Lottery_Fucai_3D_ConfirmOrder.createHistoryArgs(true, 5);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                }
                ctx.getActivity().finish();
            } else if (jumpType == 6004) {//排列3
                // Written by the 6011 branch.
                String bet_jsonstr = new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("PAILIE_3D_BET", "");
                if (TextUtils.isEmpty(bet_jsonstr)) {
                    extra = FG_Pailie_3.newArguments(6);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Pailie_3.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                } else {
                    extra = FG_Lottery_Pailie_3_ConfirmOrder.createHistoryArgs(true, 6);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                }
                ctx.getActivity().finish();
            } else if (jumpType == 6005) { //11选5
                // Same pattern with its own key and the number 7; the confirm container's factory
                // here is createHistoryArguments.
                String bet_jsonstr = new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("XUAN_5_OF_11_BET", "");
                if (TextUtils.isEmpty(bet_jsonstr)) {
                    extra = FG_Lottery_5_of_11.newArgs(7);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Lottery_5_of_11.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                } else {
                    extra = FG_Lottery_5_of_11_ConfirmOrder_Contianer.createHistoryArguments(true, 7);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                }
                ctx.getActivity().finish();
            } else if (jumpType == 6024) { //老11选5
                String bet_jsonstr = new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("XUAN_5_OF_11_OLD_BET", "");
                if (TextUtils.isEmpty(bet_jsonstr)) {
                    extra = FG_Lottery_5_of_11_old.newArgs(8);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Lottery_5_of_11_old.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                } else {
                    extra = FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.createHistoryArguments(true, 8);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                }
                ctx.getActivity().finish();
            } else if (jumpType == 6006 || jumpType == 6007) { //足球赛事、篮球赛事
                if (jumpType == 6006) {
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_FootballAndGod.class.getName(), "");
                    ctx.getActivity().startActivity(intent);
                } else {
                    extra = FG_Basketball_Lottery.newArgs(2);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Basketball_Lottery.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                }
                ctx.getActivity().finish();
            } else if (jumpType == 6008) { //生成双色球投注记录并投注
                // params is turned back into text and parsed by Gson into BN_LotteryList; its
                // multiple and its number list are all this branch uses.
                String jsonStr = params.toString();
                Gson gson = new Gson();
                BN_LotteryList betData = gson.fromJson(jsonStr, BN_LotteryList.class);

                int multiple = betData.getMultiple();
                List<BN_LotteryNumber> numbers = betData.getContext();

                // Entries whose play type is not recognised, or whose text lacks the expected
                // separator, are dropped. An empty result still serialises to "[]", a non-empty
                // string, so a later 6001 jump would open the confirm screen.
                List<BN_Shuangse_Ball_Bet> bet = createBallBet(numbers);
                String betJsonStr = gson.toJson(bet);
                PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                // Stored before the next screen starts. The bundle built next holds only the flag,
                // the number 3, the multiple and 100, so the bet list travels only through this
                // key, the one 6001 also checks.
                preferenceStore.put("shuangse_ball_bet", betJsonStr);

                extra = FG_LotteryNumberConfirmOrder.createMultipleArgs(true, 3, multiple, 100);
                Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_LotteryNumberConfirmOrder.class.getName(), "", extra);
                ctx.getActivity().startActivity(intent);
                ctx.getActivity().finish();
            } else if (jumpType == 6009) { //生成大乐透投注记录并投注
                String jsonStr = params.toString();
                Gson gson = new Gson();
                BN_LotteryList betData = gson.fromJson(jsonStr, BN_LotteryList.class);

                int multiple = betData.getMultiple();
                List<BN_LotteryNumber> numbers = betData.getContext();

                // One converter serves all four lotteries because createBallBet picks fields by
                // each entry's playTypeID, not by the jumpType.
                List<BN_Shuangse_Ball_Bet> bet = createBallBet(numbers);
                String betJsonStr = gson.toJson(bet);
                PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                preferenceStore.put("dalete_bet", betJsonStr);

                extra = FG_LotteryNumberLetouConfirmOrder.createMultipleArgs(true, 4, multiple, 100);
                Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_LotteryNumberLetouConfirmOrder.class.getName(), "", extra);
                ctx.getActivity().startActivity(intent);
                ctx.getActivity().finish();
            } else if (jumpType == 6010) { //生成3D投注记录并投注
                String jsonStr = params.toString();
                Gson gson = new Gson();
                BN_LotteryList betData = gson.fromJson(jsonStr, BN_LotteryList.class);

                int multiple = betData.getMultiple();
                List<BN_LotteryNumber> numbers = betData.getContext();

                List<BN_Shuangse_Ball_Bet> bet = createBallBet(numbers);
                String betJsonStr = gson.toJson(bet);
                PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                preferenceStore.put("FUCAI_3D_BET", betJsonStr);

                extra = FG_Lottery_Fucai_3D_ConfirmOrder.createMultipleArgs(true, 5, multiple, 100);
                Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", extra);
                ctx.getActivity().startActivity(intent);
                ctx.getActivity().finish();
            } else if (jumpType == 6011) { //生成排列三并投注
                String jsonStr = params.toString();
                Gson gson = new Gson();
                BN_LotteryList betData = gson.fromJson(jsonStr, BN_LotteryList.class);

                int multiple = betData.getMultiple();
                List<BN_LotteryNumber> numbers = betData.getContext();

                List<BN_Shuangse_Ball_Bet> bet = createBallBet(numbers);
                String betJsonStr = gson.toJson(bet);
                PreferenceStore preferenceStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
                preferenceStore.put("PAILIE_3D_BET", betJsonStr);

                extra = FG_Lottery_Pailie_3_ConfirmOrder.createMultipleArgs(true, 6, multiple, 100);
                Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", extra);
                ctx.getActivity().startActivity(intent);
                ctx.getActivity().finish();
            } else if (jumpType == 6012) {//快速注册
                Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Bind_Mobile.class.getName(), "");
                ctx.startActivity(intent);
            } else if (jumpType == 6013) {//推广页面
                Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Extend_Page.class.getName(), "");
                ctx.startActivity(intent);
            } else if (jumpType == 6014) {//注册
                Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Register.class.getName(), "");
                ctx.startActivity(intent);
            } else if (jumpType == 6015) { //快3投注页面
                String bet_jsonstr = new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("KUAI3_BET", "");
                if (TextUtils.isEmpty(bet_jsonstr)) {
                    extra = FG_Kuai3.createArguments(9);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Kuai3.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                } else {
                    extra = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgs(true, 9);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                }
                ctx.getActivity().finish();
            } else if (jumpType == 6023) { // 新快3投注页面
                String bet_jsonstr = new PreferenceStore(BaseApplication.getContext(), "garraRel").getString("KUAI3_NEW_BET", "");
                if (TextUtils.isEmpty(bet_jsonstr)) {
                    extra = FG_Kuai3.createArguments(10);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Kuai3.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                } else {
                    extra = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArgs(true, 10);
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", extra);
                    ctx.getActivity().startActivity(intent);
                }
                ctx.getActivity().finish();
            } else if (jumpType == 6016) {//比分
                Intent intent = new Intent(ctx.getActivity(), AC_Main.class);
                // If AC_Main already exists in the task, CLEAR_TOP with SINGLE_TOP closes the
                // activities above it and delivers this intent to that instance instead of
                // creating a new one. The boolean extra is the only payload.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("is_back_to_score", true);
                ctx.startActivity(intent);
            } else if (jumpType == 6017) {//大神榜
                Intent intent = new Intent(ctx.getActivity(), AC_Main.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Same return to AC_Main as 6016, differing only in the extra's key.
                intent.putExtra("is_back_to_god_list", true);
                ctx.startActivity(intent);
            } else if (jumpType == 6018) {//资讯
                // Opened on top without finishing, with createBundle2(true) as arguments.
                extra = FG_InformationTab.createBundle2(true);
                Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_InformationTab.class.getName(), "", extra);
                ctx.startActivity(intent);
            } else if (jumpType == 6019) {//开奖列表
                // Builds its arguments with FG_InformationTab.createBundle2(true), the same bundle
                // as 6018, but hosts FG_DrawNumber_List.
                extra = FG_InformationTab.createBundle2(true);
                Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_DrawNumber_List.class.getName(), "", extra);
                ctx.startActivity(intent);
            } else if (jumpType == 6021) {//走势图
                extra = FG_Trend_Chart.createArguments(true);
                Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Trend_Chart.class.getName(), "", extra);
                ctx.startActivity(intent);
            } else if (jumpType == 6022) { // 首页
                // Ignores the request's url and title, building the address from UrlConstants and
                // taking the title from a string resource. 2023 and true sit in the positions that
                // the generic call above uses for jumpType and progressBar.
                String url_home = UrlConstants.baseUrl + UrlConstants.homePage;
                H5_PageForward.h5ForwardToH5Page(ctx.getActivity(), url_home, ctx.getResources().getString(R.string.home_activity),
                        2023, true);
            } else if (jumpType == 6020) {//中奖喜报，类型由url传入
                // url carries a prize type here, which works only because non-page urls are never
                // prefixed. For example, "2" opens FG_BasketBallPrize, "1" opens FG_FootBallPrize,
                // and "3" goes to FG_NumLotteryListPrize with buildArguments(3). The request title
                // is used as the screen title.
                try {
                    int type = Integer.parseInt(url);
                    if (type == 2) {//篮球赛事
                        Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_BasketBallPrize.class.getName(), title);
                        ctx.startActivity(intent);
                    } else if (type == 1) {//足球赛事
                        Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_FootBallPrize.class.getName(), title);
                        ctx.startActivity(intent);
                    } else {
                        extra = FG_NumLotteryListPrize.buildArguments(type);
                        Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_NumLotteryListPrize.class.getName(), title, extra);
                        ctx.startActivity(intent);
                    }
                } catch (NumberFormatException e) {
                    // A non-numeric url, including the empty default, ends here with only a stack
                    // trace and no screen.
                    e.printStackTrace();
                }
            } else if (jumpType == 6025) {//跳转方案详情
                try {
                    // A missing "SchemeID" makes getLong throw. The catch below then leaves the
                    // web page where it is.
                    long schemeId = params.getLong("SchemeID");
                    Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Scheme_Score_Detail.class.getName(), "",
                            FG_Scheme_Score_Detail.createArguments(schemeId));
                    ctx.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (jumpType == 6026) {// 任选9
                // 6026 and 6027 open their screens with no arguments and finish the web page.
                Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_RenXuan9.class.getName(), "");
                ctx.getActivity().startActivity(intent);
                ctx.getActivity().finish();
            } else if (jumpType == 6027) {// 胜负彩
                Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_WinLoseLottery.class.getName(), "");
                ctx.getActivity().startActivity(intent);
                ctx.getActivity().finish();
            }
        }
    }

    /**
     * Only a result with RESULT_OK for request code 200 reaches JavaScript; every other result is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            // Requires ctx to be an FG_WebviewPage, otherwise the cast throws ClassCastException.
            // The message "3001" is sent through the plugin registered under
            // PluginParams.PLUGIN_COMMON_NAME.
            PI_Android2JS pluginAndroid2JS = (PI_Android2JS) ((FG_WebviewPage) ctx).pluginManager.getPlugin(PluginParams.PLUGIN_COMMON_NAME);
            pluginAndroid2JS.invokeJsFromAndroid("3001");
        }
    }

    /**
     * Converts server number entries into BN_Shuangse_Ball_Bet objects by parsing each buyDetail
     * according to its playTypeID. Within a part, numbers are separated by spaces, red and blue by
     * "+", the two groups of a part by ",", and 3D positions by "|". Entries with other play
     * types, or lacking the separator their type expects, produce nothing.
     */
    protected List<BN_Shuangse_Ball_Bet> createBallBet(List<BN_LotteryNumber> numbers) {

        // The output keeps input order, minus dropped entries; an empty input yields an empty
        // list.
        List<BN_Shuangse_Ball_Bet> betList = new ArrayList<>();
        for (int i = 0; i < numbers.size(); i++) {
            BN_Shuangse_Ball_Bet bet = new BN_Shuangse_Ball_Bet();
            BN_LotteryNumber data = numbers.get(i);
            int playTypeID = data.getPlayTypeID();
            String buyDetail = data.getBuyDetail();
            // Plain red-plus-blue format. For example, "01 02 03 04 05 06+07" gives six red balls
            // and one blue ball; 403 is handled the same way but also marks the bet zhuihao.
            if (playTypeID == 301 || playTypeID == 401 || playTypeID == 403) {
                if (playTypeID == 403) {
                    bet.setZhuihao(true);
                }
                // Without "+" the prepared bet is discarded and the entry adds nothing.
                if (buyDetail.contains("+")) {
                    String[] split = buyDetail.split("\\+");//分离蓝红球
                    String red_detail = split[0];
                    String blue_detail = split[1];
                    String[] red_array = red_detail.split(" ");
                    String[] blue_array = blue_detail.split(" ");

                    List<BN_Num> redBalls = new ArrayList<>();
                    for (int j = 0; j < red_array.length; j++) {
                        BN_Num bnRed = new BN_Num();
                        bnRed.setRedBall(true);
                        bnRed.setBallNum(red_array[j]);
                        bnRed.setSelected(true);
                        redBalls.add(bnRed);
                    }
                    List<BN_Num> blueBalls = new ArrayList<>();
                    for (int j = 0; j < blue_array.length; j++) {
                        BN_Num bnBlue = new BN_Num();
                        bnBlue.setRedBall(false);
                        bnBlue.setBallNum(blue_array[j]);
                        bnBlue.setSelected(true);
                        blueBalls.add(bnBlue);
                    }
                    bet.setRedBalls(redBalls);
                    bet.setBlueBalls(blueBalls);
                    betList.add(bet);
                }

            } else if (playTypeID == 302) {
                // Red part in two comma-separated groups. For example, "01 02,03 04 05 06 07+08"
                // puts 01 02 into redBalls, 03 to 07 into the dantuo reds and 08 into blueBalls.
                if (buyDetail.contains("+")) {
                    String[] split = buyDetail.split("\\+");//分离蓝红球和蓝球
                    String red_detail = split[0];
                    String blue_detail = split[1];
                    // The red part must contain a comma, because red_total[1] is read
                    // unconditionally.
                    String[] red_total = red_detail.split(",");
                    String red_ball = red_total[0];
                    String red_dantuo = red_total[1];
                    String[] red_ball_arr = red_ball.split(" ");
                    String[] red_dantuo_arr = red_dantuo.split(" ");
                    String[] blue_ball_arr = blue_detail.split(" ");

                    List<BN_Num> redBalls = new ArrayList<>();
                    List<BN_Num> red_dantuo_balls = new ArrayList<>();
                    for (int j = 0; j < red_ball_arr.length; j++) {
                        BN_Num bnRed = new BN_Num();
                        bnRed.setRedBall(true);
                        bnRed.setBallNum(red_ball_arr[j]);
                        bnRed.setSelected(true);
                        redBalls.add(bnRed);
                    }
                    for (int j = 0; j < red_dantuo_arr.length; j++) {
                        BN_Num bnRed = new BN_Num();
                        bnRed.setRedBall(true);
                        bnRed.setBallNum(red_dantuo_arr[j]);
                        bnRed.setSelected(true);
                        red_dantuo_balls.add(bnRed);
                    }
                    List<BN_Num> blueBalls = new ArrayList<>();
                    for (int j = 0; j < blue_ball_arr.length; j++) {
                        BN_Num bnBlue = new BN_Num();
                        bnBlue.setRedBall(false);
                        bnBlue.setBallNum(blue_ball_arr[j]);
                        bnBlue.setSelected(true);
                        blueBalls.add(bnBlue);
                    }
                    bet.setRedBalls(redBalls);
                    bet.setDantuoRedBalls(red_dantuo_balls);
                    bet.setBlueBalls(blueBalls);
                    betList.add(bet);
                }

            } else if (playTypeID == 402 || playTypeID == 404) {
                // Both parts have two comma-separated groups, with 404 additionally marked
                // zhuihao. For example, "01,02 03 04 05+06,07 08" gives red 01, dantuo reds 02 to
                // 05, blue 06 and dantuo blues 07 08.
                if (playTypeID == 404) {
                    bet.setZhuihao(true);
                }
                if (buyDetail.contains("+")) {
                    String[] split = buyDetail.split("\\+");//分离红球和蓝球
                    String red_detail = split[0];
                    String blue_detail = split[1];
                    // Both the red and the blue part must contain a comma, since index 1 of each
                    // split is read.
                    String[] red_total = red_detail.split(",");
                    String[] blue_total = blue_detail.split(",");
                    String red_ball = red_total[0];
                    String red_dantuo = red_total[1];
                    String[] red_ball_arr = red_ball.split(" ");
                    String[] red_dantuo_arr = red_dantuo.split(" ");

                    String blue_ball = blue_total[0];
                    String blue_dantuo = blue_total[1];
                    String[] blue_ball_arr = blue_ball.split(" ");
                    String[] blue_dantuo_arr = blue_dantuo.split(" ");

                    List<BN_Num> redBalls = new ArrayList<>();
                    List<BN_Num> red_dantuo_balls = new ArrayList<>();
                    for (int j = 0; j < red_ball_arr.length; j++) {
                        BN_Num bnRed = new BN_Num();
                        bnRed.setRedBall(true);
                        bnRed.setBallNum(red_ball_arr[j]);
                        bnRed.setSelected(true);
                        redBalls.add(bnRed);
                    }
                    for (int j = 0; j < red_dantuo_arr.length; j++) {
                        BN_Num bnRed = new BN_Num();
                        bnRed.setRedBall(true);
                        bnRed.setBallNum(red_dantuo_arr[j]);
                        bnRed.setSelected(true);
                        red_dantuo_balls.add(bnRed);
                    }

                    List<BN_Num> blueBalls = new ArrayList<>();
                    List<BN_Num> blue_dantuo_balls = new ArrayList<>();
                    for (int j = 0; j < blue_ball_arr.length; j++) {
                        BN_Num bnBlue = new BN_Num();
                        bnBlue.setRedBall(false);
                        bnBlue.setBallNum(blue_ball_arr[j]);
                        bnBlue.setSelected(true);
                        blueBalls.add(bnBlue);
                    }
                    for (int j = 0; j < blue_dantuo_arr.length; j++) {
                        BN_Num bnBlue = new BN_Num();
                        bnBlue.setRedBall(false);
                        bnBlue.setBallNum(blue_dantuo_arr[j]);
                        bnBlue.setSelected(true);
                        blue_dantuo_balls.add(bnBlue);
                    }
                    bet.setRedBalls(redBalls);
                    bet.setDantuoRedBalls(red_dantuo_balls);
                    bet.setBlueBalls(blueBalls);
                    bet.setDantuoBlueBalls(blue_dantuo_balls);
                    betList.add(bet);
                }
            } else if (playTypeID == 501 || playTypeID == 601) {
                // Positional 3D format, type 0. The type is set before the separator check, but an
                // entry without "|" is still dropped. For example, "1 2|3|4 5" fills the three
                // position lists with 2, 1 and 2 numbers.
                bet.setFucai_3D_type(0);
                if (buyDetail.contains("|")) {
                    // Exactly the first three "|" sections are read, so at least three must be
                    // present.
                    String[] split = buyDetail.split("\\|");//分离其中的3个平球
                    String red_detail_1 = split[0];
                    String red_detail_2 = split[1];
                    String red_detail_3 = split[2];

                    String[] ball_red_detail_1 = red_detail_1.split(" ");
                    String[] ball_red_detail_2 = red_detail_2.split(" ");
                    String[] ball_red_detail_3 = red_detail_3.split(" ");

                    List<BN_Num> redBalls_1 = new ArrayList<>();
                    List<BN_Num> redBalls_2 = new ArrayList<>();
                    List<BN_Num> redBalls_3 = new ArrayList<>();

                    for (int j = 0; j < ball_red_detail_1.length; j++) {
                        BN_Num rn = new BN_Num();
                        // 3D digits are flagged as red balls too; every number this method builds
                        // is also marked selected.
                        rn.setRedBall(true);
                        rn.setBallNum(ball_red_detail_1[j]);
                        rn.setSelected(true);
                        redBalls_1.add(rn);
                    }

                    for (int j = 0; j < ball_red_detail_2.length; j++) {
                        BN_Num rn = new BN_Num();
                        rn.setRedBall(true);
                        rn.setBallNum(ball_red_detail_2[j]);
                        rn.setSelected(true);
                        redBalls_2.add(rn);
                    }

                    for (int j = 0; j < ball_red_detail_3.length; j++) {
                        BN_Num rn = new BN_Num();
                        rn.setRedBall(true);
                        rn.setBallNum(ball_red_detail_3[j]);
                        rn.setSelected(true);
                        redBalls_3.add(rn);
                    }
                    bet.setFucai_3D_1(redBalls_1);
                    bet.setFucai_3D_2(redBalls_2);
                    bet.setFucai_3D_3(redBalls_3);
                    betList.add(bet);
                }
            } else if (playTypeID == 502 || playTypeID == 602) {
                // Single list, type 1. For example, "1 2 3" becomes three numbers in fucai_3D_1. A
                // detail without a space, such as a lone "5", is dropped.
                bet.setFucai_3D_type(1);
                if (buyDetail.contains(" ")) {
                    String[] split = buyDetail.split(" ");
                    List<BN_Num> redBalls_1 = new ArrayList<>();
                    for (int j = 0; j < split.length; j++) {
                        BN_Num rn = new BN_Num();
                        rn.setRedBall(true);
                        rn.setBallNum(split[j]);
                        rn.setSelected(true);
                        redBalls_1.add(rn);
                    }
                    bet.setFucai_3D_1(redBalls_1);
                    betList.add(bet);

                }

            } else if (playTypeID == 503 || playTypeID == 603) {
                // Built exactly like the type 1 case and also stored in fucai_3D_1, so the type
                // value 2 is the only thing that tells the two apart.
                bet.setFucai_3D_type(2);
                if (buyDetail.contains(" ")) {
                    String[] split = buyDetail.split(" ");
                    List<BN_Num> redBalls_2 = new ArrayList<>();
                    for (int j = 0; j < split.length; j++) {
                        BN_Num rn = new BN_Num();
                        rn.setRedBall(true);
                        rn.setBallNum(split[j]);
                        rn.setSelected(true);
                        redBalls_2.add(rn);
                    }
                    bet.setFucai_3D_1(redBalls_2);
                    betList.add(bet);

                }
            }
        }

        // Each entry contributes at most one bet, so the list is never longer than the input.
        return betList;
    }
}
