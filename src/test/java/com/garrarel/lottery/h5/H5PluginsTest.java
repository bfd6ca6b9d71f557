/*
 * Calls the DroidGap plugins the way page script does: onJsPrompt of the WebChromeClient gets the
 * JSON argument array as its message and "gap:[service, action, callbackId]" as its default value,
 * and the reply is read from the javascript: URL the page loads next. send only delivers a call,
 * for plugins whose result is a new screen, a toast or a later callback, while call also requires
 * a callback URL to have been loaded and returns its match. answer parses the reply's message, a
 * JSON string that itself holds a JSON object. Pages open through H5_PageForward and
 * H5PageTest.openStarted from one launcher activity per test instance.
 */
package com.garrarel.lottery.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.basketball.FG_Basketball_Lottery;
import com.garrarel.lottery.activity.lottery.football.FG_FootballAndGod;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_RenXuan9;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_WinLoseLottery;
import com.garrarel.lottery.activity.my.MyArea;
import com.garrarel.lottery.activity.my.login.FG_Login_New;
import com.garrarel.lottery.activity.prize.FG_BasketBallPrize;
import com.garrarel.lottery.activity.prize.FG_FootBallPrize;
import com.garrarel.lottery.activity.prize.FG_NumLotteryListPrize;
import com.garrarel.lottery.activity.score.FG_Scheme_Score_Detail;
import com.garrarel.lottery.activity.tab.FG_DrawNumber_List;
import com.garrarel.lottery.activity.tab.FG_InformationTab;
import com.garrarel.lottery.activity.tab.FG_Trend_Chart;
import com.garrarel.lottery.h5.droidplugin.DroidGap;
import com.garrarel.lottery.h5.ui.activity.home.FG_PayWebviewPage;
import com.garrarel.lottery.h5.ui.activity.home.FG_ThirdPayWebviewPage;
import com.garrarel.lottery.h5.ui.activity.home.FG_WebviewPage;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;
import com.switfpass.pay.activity.PayPlugin;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * J65-J71: each plugin called the way the page's script calls it (prompt with "gap:[service,
 * action, callbackId]" and the argument array), its answer read from the callback the page gets.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PluginsTest {

    /**
     * The groups are, in order, the callback function name (success or error), the callback id,
     * the numeric status, the message text and the keepCallback flag.
     */
    private static final Pattern CALLBACK = Pattern.compile(
            "javascript:DroidGap\\.(callback\\w+)\\('([^']*)', \\{ status: (\\d+), message: (.*), keepCallback: (\\w+) \\}\\);");

    /**
     * JUnit makes a new instance for each test, so each test gets its own launcher activity and
     * started-intent queue.
     */
    private final Activity from = Robolectric.buildActivity(Activity.class).setup().get();

    private FG_WebviewPage open(String title, int pageType) {
        H5_PageForward.h5ForwardToH5Page(from, UrlConstants.H5_BASE_URL + "#/p", title, pageType, false);
        return H5PageTest.openStarted(from);
    }

    /** The page script's call. */
    private static void send(DroidGap page, String service, String action, String callbackId, String args) {
        // The default page URL is the one open() loads, so the call comes from the page's own
        // address.
        send(page, UrlConstants.H5_BASE_URL + "#/p", service, action, callbackId, args);
    }

    /** The script's call from a page at pageUrl. */
    private static void send(DroidGap page, String pageUrl, String service, String action, String callbackId, String args) {
        // The prompt result is not read; the reply is taken from the URL the WebView loads.
        JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult r) {
            }
        });
        // onJsPrompt must return true, i.e. the prompt was handled; the arguments go in as the
        // message and the gap array as the default value.
        assertTrue(page.appView.getWebChromeClient().onJsPrompt(page.appView, pageUrl, args,
                "gap:[\"" + service + "\",\"" + action + "\",\"" + callbackId + "\"]", result));
        // Idling the main looper lets plugin work posted to it finish before the caller checks the
        // WebView.
        ShadowLooper.idleMainLooper();
    }

    /** The page script's call; returns the callback the page gets. */
    private static Matcher call(DroidGap page, String service, String action, String callbackId, String args) {
        send(page, service, action, callbackId, args);
        Matcher m = CALLBACK.matcher(shadowOf(page.appView).getLastLoadedUrl());
        // If the last loaded URL is not a callback, the failure message shows that URL.
        assertTrue(shadowOf(page.appView).getLastLoadedUrl(), m.matches());
        return m;
    }

    private static JSONObject answer(Matcher m) throws Exception {
        // Group 4 is a quoted JSON string; nextValue() turns it into a String, which is then
        // parsed as the object. A message of "{\"value\":\"3|5\"}" with its outer quotes gives an
        // object whose value is 3|5.
        return new JSONObject((String) new JSONTokener(m.group(4)).nextValue());
    }

    @Test
    public void sessionStoreAndLotteryAnswerThePage() throws Exception {
        // Token, passport id and account name are stored before the page opens, and the Token
        // plugin's answer is expected to report them.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit()
                .putString("S_USER_TOKEN", "tk-9").putInt("S_USER_PASSPORTID", 42).putString("ACCOUNT_NAME", "13800000000").commit();
        FG_WebviewPage page = open("T", 2023);

        Matcher token = call(page, "Token", "getToken", "Token1", "[]");
        assertEquals("callbackSuccess", token.group(1));
        assertEquals("Token1", token.group(2));
        JSONObject session = answer(token);
        assertEquals("tk-9", session.getString("token"));
        assertEquals(42, session.getInt("passportId"));
        assertEquals("13800000000", session.getString("mobile"));
        assertEquals("1", session.getString("appCode"));

        call(page, "Store", "set", "Store1", "[{\"key\":\"betDraft\",\"value\":\"3|5\"}]");
        assertEquals("3|5", answer(call(page, "Store", "get", "Store2", "[{\"key\":\"betDraft\"}]")).getString("value"));
        // A key never set answers with an empty value rather than an error callback.
        assertEquals("", answer(call(page, "Store", "get", "Store3", "[{\"key\":\"none\"}]")).getString("value"));

        JSONObject lotteries = answer(call(page, "Lottery", "list", "Lottery1", "[]"));
        // The lottery list is a fixed comma-separated string, so both order and contents are
        // checked.
        assertEquals("1,2,4,5,6,7,9,10,8,12,11", lotteries.getString("lotteryList"));

        Matcher unknown = call(page, "NoSuchPlugin", "x", "No1", "[]");
        // An unknown service still answers, through the error callback with status 2.
        assertEquals("callbackError", unknown.group(1));
        assertEquals("2", unknown.group(3));
    }

    @Test
    public void pageOfAnotherSiteRunsNoPlugin() {
        FG_WebviewPage page = open("T", 2023);
        // A prompt from a page at another address is still consumed, since send asserts that, but
        // no callback is loaded: the last URL stays the page's own.
        send(page, "https://pay.example.com/form", "Token", "getToken", "Token1", "[]");
        assertEquals(UrlConstants.H5_BASE_URL + "#/p", shadowOf(page.appView).getLastLoadedUrl());
    }

    @Test
    public void loginPluginHandsThePageTheTokenOfTheLogin() throws Exception {
        MyArea.connect();
        String phone = MyArea.register();
        FG_WebviewPage page = open("T", 2023);
        // send, not call: the Login plugin answers only after the login screen finishes.
        send(page, "Login", "login", "Login1", "[]");
        // the page's callback stays open until the login ends
        assertEquals(UrlConstants.H5_BASE_URL + "#/p", shadowOf(page.appView).getLastLoadedUrl());
        Intent toLogin = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(FG_Login_New.class.getName(), toLogin.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        Activity login = MyArea.follow(toLogin);
        MyArea.type(login, R.id.et_login_name, phone);
        MyArea.type(login, R.id.et_login_pwd, "pass123");
        MyArea.click(login, R.id.btn_login);
        MyArea.await(login::isFinishing);
        // Hands the login screen's result back to the page's activity, as the system would on
        // return.
        shadowOf(page.getActivity()).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Matcher m = CALLBACK.matcher(shadowOf(page.appView).getLastLoadedUrl());
        assertTrue(m.matches());
        assertEquals("Login1", m.group(2));
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).getString("S_USER_TOKEN", "");
        // The message is the JSON string of the token stored by the login, quotes included.
        assertEquals("\"" + token + "\"", m.group(4));
    }

    @Test
    public void uiCommandsDriveTheScreen() {
        FG_WebviewPage page = open("", 2023);
        TextView title = (TextView) page.getView().findViewById(R.id.tv_head_title);

        // The test shows types 1 and 14 both setting the head title, type 4 showing a toast and
        // type 8 finishing the page.
        send(page, "App", "run", "App1", "[{\"type\":1,\"message\":\"页面标题\"}]");
        assertEquals("页面标题", title.getText().toString());
        send(page, "App", "run", "App2", "[{\"type\":14,\"message\":\"新标题\"}]");
        assertEquals("新标题", title.getText().toString());
        send(page, "App", "run", "App3", "[{\"type\":4,\"message\":\"已保存\"}]");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        send(page, "App", "run", "App4", "[{\"type\":8}]");
        assertTrue(page.getActivity().isFinishing());
    }

    @Test
    public void nativeCallsBackIntoThePage() {
        FG_WebviewPage page = open("购彩记录", 2004);
        // the page registers its channel; nothing is answered yet
        send(page, "PluginCommon", "register", "Common7", "[]");
        assertEquals(UrlConstants.H5_BASE_URL + "#/p", shadowOf(page.appView).getLastLoadedUrl());

        // the head's 近一周 on an order page asks the page for its order filter (3001)
        TextView filter = (TextView) page.getView().findViewById(R.id.tv_head_filter_title);
        // The filter item of the head is shown for page type 2004.
        assertEquals(View.VISIBLE, filter.getVisibility());
        filter.performClick();
        Matcher m = CALLBACK.matcher(shadowOf(page.appView).getLastLoadedUrl());
        assertTrue(m.matches());
        assertEquals("Common7", m.group(2));
        assertEquals("\"3001\"", m.group(4));
        // keepCallback true keeps the Common7 channel open for further events after this one.
        assertEquals("true", m.group(5));
    }

    @Test
    public void paymentsAnswerUnpaidAndPayPageHandsBackItsOrder() throws Exception {
        FG_WebviewPage page = open("充值", 2005);
        // This pay action starts the PayPlugin screen instead of answering the page directly.
        send(page, "Pay", "weifutongPay", "Pay1", "[{\"token_id\":\"t-1\",\"trade_type\":\"pay.weixin.wappay\",\"paynumber\":\"100\"}]");
        Activity host = page.getActivity();
        Intent payScreen = shadowOf(host).getNextStartedActivity();
        assertEquals(PayPlugin.class.getName(), payScreen.getComponent().getClassName());
        // the pay stand-in answers unpaid
        shadowOf(host).receiveResult(payScreen, Activity.RESULT_CANCELED, new Intent().putExtra("resultCode", "fail"));
        ShadowLooper.idleMainLooper();
        // A cancelled result with resultCode "fail" ends in the failure toast.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        H5_PageForward.h5PayPage(from, UrlConstants.H5_BASE_URL + "#/security/pay", "支付", 1001, true, "{\"orderId\":7}");
        FG_PayWebviewPage payPage = (FG_PayWebviewPage) H5PageTest.openStarted(from);
        // The pay page returns the order JSON it was opened with, unchanged, as payResult.
        assertEquals("{\"orderId\":7}", answer(call(payPage, "Pay", "masterfollowpay", "Pay2", "[{}]")).getString("payResult"));
        // a pay-by-link answer opens the link in a third-party pay page
        send(payPage, "Pay", "zhangyifuPay", "Pay3", "[{\"url\":\"http://127.0.0.1:18480/pay/zy\"}]");
        FG_WebviewPage zy = H5PageTest.openStarted(payPage.getActivity());
        assertTrue(zy instanceof FG_ThirdPayWebviewPage);
        // startsWith allows for anything appended to the link when the third-party page loads it.
        assertTrue(shadowOf(zy.appView).getLastLoadedUrl(), shadowOf(zy.appView).getLastLoadedUrl().startsWith("http://127.0.0.1:18480/pay/zy"));
    }

    /**
     * Fails unless the intent targets AC_WebViewContainBase, then returns the page arguments it
     * carries.
     */
    private static Bundle args(Intent h5) {
        assertEquals(AC_WebViewContainBase.class.getName(), h5.getComponent().getClassName());
        return h5.getBundleExtra(AC_WebViewContainBase.EXTRA_ARGS);
    }

    @Test
    public void skipAppOpensH5AndThirdPartyPayPages() {
        FG_WebviewPage page = open("活动", 2023);
        send(page, "SkipApp", "startSkipApp", "Skip1", "[{\"title\":\"红包\",\"pageType\":2,\"url\":\"#/my/redpacket\",\"jumpType\":2023}]");
        Bundle args = args(shadowOf(page.getActivity()).getNextStartedActivity());
        // jumpType 2023 opens an H5 page, with the relative url appended to UrlConstants.baseUrl,
        // a different constant from H5_BASE_URL.
        assertEquals(UrlConstants.baseUrl + "#/my/redpacket", args.getString("url"));
        assertEquals("红包", args.getString("title"));

        send(page, "SkipApp", "startSkipApp", "Skip3", "[{\"pageType\":1,\"jumpType\":6022}]");
        // jumpType 6022 needs no url: it opens baseUrl plus the home page path.
        assertEquals(UrlConstants.baseUrl + UrlConstants.homePage, args(shadowOf(page.getActivity()).getNextStartedActivity()).getString("url"));

        // J65: a third-party pay form comes as html and is loaded as the page's content
        send(page, "SkipApp", "startSkipApp", "Skip2", "[{\"title\":\"微信支付\",\"pageType\":2,\"url\":\"#/pay\",\"jumpType\":2006,"
                + "\"params\":{\"payCode\":\"ZYF_WX\",\"html\":\"<form id='f'></form>\"}}]");
        FG_WebviewPage third = H5PageTest.openStarted(page.getActivity());
        assertTrue(third instanceof FG_ThirdPayWebviewPage);
        // With jumpType 2006 the html given in params is loaded as the content of a third-party
        // pay page, not fetched from a URL.
        assertEquals("<form id='f'></form>", shadowOf(third.appView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void skipAppOpensNativeScreensByJumpType() {
        FG_WebviewPage page = open("活动", 2023);
        // Each row holds a jumpType, the url sent with it and the fragment class expected; for
        // 6020 the url value, "1", "2" or "5", picks the prize screen.
        Object[][] table = {
                {6006, "", FG_FootballAndGod.class}, {6007, "", FG_Basketball_Lottery.class},
                {6018, "", FG_InformationTab.class}, {6019, "", FG_DrawNumber_List.class},
                {6020, "1", FG_FootBallPrize.class}, {6020, "2", FG_BasketBallPrize.class}, {6020, "5", FG_NumLotteryListPrize.class},
                {6021, "", FG_Trend_Chart.class}, {6025, "", FG_Scheme_Score_Detail.class},
                {6026, "", FG_RenXuan9.class}, {6027, "", FG_WinLoseLottery.class}};
        for (Object[] row : table) {
            send(page, "SkipApp", "startSkipApp", "Skip" + row[0], "[{\"title\":\"\",\"pageType\":1,\"jumpType\":" + row[0]
                    + ",\"url\":\"" + row[1] + "\",\"params\":{\"SchemeID\":5}}]");
            Intent screen = shadowOf(page.getActivity()).getNextStartedActivity();
            // The jump type is the failure message, so a failing assertion names its row.
            assertEquals(String.valueOf(row[0]), ((Class<?>) row[2]).getName(), screen.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        }
    }
}
