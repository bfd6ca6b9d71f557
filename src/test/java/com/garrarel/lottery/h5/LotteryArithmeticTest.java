/*
 * Checks the bet counting that FG_Lottery_Arithmetic's hidden page does, without a real browser.
 * openPage starts the fragment in its host activity, reads the page's script from the assets and
 * runs it in a Rhino scope where AndroidWebView is a Bridge onto the fragment's registered
 * JavaScript interface. When the script reports a count through the bridge, the resulting event
 * reaches onCount and is added to counts, so each script call is followed by reading the newest
 * entry. A Rhino Context is entered in openPage and must be exited in close on the same thread.
 */
package com.garrarel.lottery.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.eventtypes.ET_H5_Lottery_Arith_SpecialLogic;
import com.garrarel.lottery.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.garrarel.lottery.bean.lottery.BN_Lottery_Js;
import com.garrarel.lottery.h5.ui.activity.home.FG_Lottery_Arithmetic;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * J72: the hidden script page counts the football bets for a set of picks and a pass way. The
 * page's own script (assets/lottery_arith.js) runs in Rhino with the page's Java bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryArithmeticTest {

    /**
     * Every ET_LotteryBetSpecialLogic seen on the default EventBus while this test is registered,
     * in arrival order.
     */
    private final List<ET_LotteryBetSpecialLogic> counts = new ArrayList<ET_LotteryBetSpecialLogic>();
    private WebView page;
    private Context js;
    private Scriptable scope;

    @Subscribe
    public void onCount(ET_LotteryBetSpecialLogic event) {
        counts.add(event);
    }

    @Before
    public void openPage() throws Exception {
        AC_ContainFGBase host = Robolectric.buildActivity(AC_ContainFGBase.class, AC_ContainFGBase.createIntent(
                RuntimeEnvironment.getApplication(), FG_Lottery_Arithmetic.class.getName(), "")).setup().get();
        page = (WebView) host.findViewById(R.id.wv_lottery_arithmetic);
        assertEquals("file:///android_asset/lottery_arith.html", shadowOf(page).getLastLoadedUrl());
        EventBus.getDefault().register(this);

        // the page as a WebView would run it: its script, and the bridge the fragment added
        js = Context.enter();
        // Level -1 makes Rhino interpret the script instead of compiling it into JVM classes.
        js.setOptimizationLevel(-1);
        scope = js.initStandardObjects();
        ScriptableObject.putProperty(scope, "AndroidWebView",
                Context.javaToJS(new Bridge(shadowOf(page).getJavascriptInterface("AndroidWebView")), scope));
        String html = asset("lottery_arith.html");
        // The greedy leading .* makes this pick the src of the last <script src="..."> tag; with
        // no such tag the whole HTML comes back unchanged and the asset lookup fails.
        String src = html.replaceAll("(?s).*<script src=\"([^\"]+)\">.*", "$1");
        js.evaluateString(scope, asset(src), src, 1, null);
    }

    /** What the WebView does for the page: calls the fragment's @JavascriptInterface method. */
    public static class Bridge {
        private final Object target;
        private final Method method;

        Bridge(Object target) throws Exception {
            this.target = target;
            // Looked up by name and exact parameter types (int, float), so a change to that
            // signature fails here, during setup.
            method = target.getClass().getMethod("getBuyLotteryInfoFromJs", int.class, float.class);
            // Lets invoke reach the method even when the fragment's class is not public.
            method.setAccessible(true);
        }

        public void getBuyLotteryInfoFromJs(int count, float maxPrize) throws Exception {
            method.invoke(target, count, maxPrize);
        }
    }

    @After
    public void close() {
        Context.exit();
        EventBus.getDefault().unregister(this);
    }

    private static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            // The \A delimiter makes the whole stream a single token; an empty asset would throw
            // NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private int count(String passType, String picks) {
        // The picks string is passed as both the count array and the max-odds array, because only
        // the count is checked.
        js.evaluateString(scope, "lotteryMaxPrize('" + passType + "','" + picks + "','" + picks + "')", "call", 1, null);
        // Takes the newest event; if the script posted none, remove(-1) throws instead of
        // returning an older count.
        return counts.remove(counts.size() - 1).count;
    }

    @Test
    public void countsBetsForPicksAndPassWay() {
        // a confirm-order screen asks: 2串1 over three games with 2, 1 and 3 picks
        BN_Lottery_Js request = new BN_Lottery_Js();
        request.setPassType("2串1");
        request.setArrCount("[2,1,3]");
        request.setArrMaxSP("[2.1,1.5,3.0]");
        request.setArithCount(1);
        ET_H5_Lottery_Arith_SpecialLogic event = new ET_H5_Lottery_Arith_SpecialLogic(ET_H5_Lottery_Arith_SpecialLogic.TASKID_ARITH_LOTTERY_MAX_PRIZE);
        event.setLottery_js(request);
        EventBus.getDefault().post(event);
        // Runs the fragment's main-thread work so that it loads its javascript: URL into the
        // WebView.
        ShadowLooper.idleMainLooper();

        String call = shadowOf(page).getLastLoadedUrl();
        assertEquals("javascript:lotteryMaxPrize('2串1','[2,1,3]','[2.1,1.5,3.0]')", call);
        // Strips the scheme and runs the call in Rhino, as the WebView would execute that URL.
        js.evaluateString(scope, call.substring("javascript:".length()), "page", 1, null);
        assertEquals(1, counts.size());
        // 2串1 pairs every two games: 2×1 + 2×3 + 1×3 = 2 + 6 + 3 = 11 bets.
        assertEquals(2 * 1 + 2 * 3 + 1 * 3, counts.get(0).count);
        // The arithCount set on the request comes back unchanged with the count.
        assertEquals(1, counts.get(0).arithCount);
    }

    @Test
    public void passWaysSplitIntoTheirCombinations() {
        // 1*1 counts singles only: 2 + 3 = 5.
        assertEquals(5, count("1*1", "[2,3]"));
        assertEquals(3 + 1, count("3串4", "[1,1,1]"));
        // 4串11 over four games of 2 picks: 6 pairs of 4 bets, 4 trebles of 8 and one four-fold of
        // 16, 72 in all.
        assertEquals(6 * 4 + 4 * 8 + 16, count("4串11", "[2,2,2,2]"));
        // 任选9: every 9 of the 10 picked games, one of them with two picks
        assertEquals(9 * 2 + 1, count("9*1", "[1,1,1,1,1,1,1,1,2,1]"));
        // A four-game pass way over only three games has no combination, so the count is 0.
        assertEquals(0, count("4串1", "[1,1,1]"));
    }
}
