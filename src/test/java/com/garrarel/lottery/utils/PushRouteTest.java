/*
 * Feeds PushJumper push payloads built as JSON, and one banner, then takes the next intent the
 * Robolectric activity started to see where it leads. Web routes must open AC_WebViewContainBase
 * with the page url (and the message id as "nid") in EXTRA_ARGS, and native routes are checked by
 * the fragment class name extra.
 */
package com.garrarel.lottery.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.garrarel.lottery.activity.lottery.basketball.FG_Basketball_Lottery;
import com.garrarel.lottery.activity.lottery.football.FG_FootballAndGod;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_RenXuan9;
import com.garrarel.lottery.activity.lottery.renxuan9.FG_WinLoseLottery;
import com.garrarel.lottery.activity.prize.FG_NumLotteryDetailPrize;
import com.garrarel.lottery.activity.tab.FG_InformationTab;
import com.garrarel.lottery.activity.tab.FG_Score;
import com.garrarel.lottery.activity.tab.FG_Trend_Chart;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J76/J77: each route type of the push table and of the banner table opens its target (the
 * H5 routes and the native screens that compile).
 */
@RunWith(RobolectricTestRunner.class)
public class PushRouteTest {

    /**
     * JUnit builds a new instance for each test, so each test starts with an empty queue of
     * started activities.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    private Bundle push(String type, String lott, String code) {
        // The message is nested: this inner JSON becomes the string value of "m" in the outer
        // object, and Gson escapes its quotes; "abc" carries the id read back as "nid".
        String inner = "{\"type\":\"" + type + "\",\"lott\":\"" + lott + "\",\"code\":\"" + code + "\",\"title\":\"T\",\"abc\":\"31\"}";
        PushJumper.jumpToPage(screen, new Gson().toJson(java.util.Collections.singletonMap("m", inner)), false);
        // getNextStartedActivity takes the intent off the queue, so each push call checks its own
        // page.
        return args(shadowOf(screen).getNextStartedActivity());
    }

    private static Bundle args(Intent page) {
        assertEquals(AC_WebViewContainBase.class.getName(), page.getComponent().getClassName());
        return page.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS);
    }

    @Test
    public void pushTypesOpenTheirH5Pages() {
        String base = UrlConstants.baseUrl;
        Bundle order = push("1", "1", "8001");
        // Type 1 appends the code to an order path chosen by lott: 1 leads to the sports order
        // detail, 3 to the number order detail.
        assertEquals(base + UrlConstants.URL_SPORTS_ORDER_DETAIL + "8001", order.getString("url"));
        assertEquals("31", order.getString("nid"));
        assertEquals(base + UrlConstants.URL_NUMBER_ORDER_DETAIL + "8002", push("1", "3", "8002").getString("url"));
        assertEquals(base + UrlConstants.URL_MY_RED_PACKET, push("5", "", "").getString("url"));
        // Type 7 takes the code itself as the full url.
        assertEquals(base + "h5/news/4", push("7", "", base + "h5/news/4").getString("url"));
        assertEquals(base + UrlConstants.URL_RECHARGE, push("11", "", "").getString("url"));
        assertEquals(base + UrlConstants.URL_HOME_ACTIVITY, push("12", "", "").getString("url"));

        // an unknown type opens nothing
        PushJumper.jumpToPage(screen, "{\"m\":\"{\\\"type\\\":\\\"99\\\"}\"}", false);
        // Null means no activity was started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void bannerRoutesOpenTheirH5Pages() {
        // bootContent holds the same inner JSON as a push "m" value, and the banner's title
        // becomes the page title.
        BN_HomeBanner banner = new Gson().fromJson("{\"title\":\"周末活动\",\"bootContent\":\"{\\\"type\\\":\\\"7\\\",\\\"code\\\":\\\"http://127.0.0.1:18480/h5/act\\\"}\"}", BN_HomeBanner.class);
        PushJumper.jumpFromBanner(screen, banner);
        Bundle args = args(shadowOf(screen).getNextStartedActivity());
        assertEquals("http://127.0.0.1:18480/h5/act", args.getString("url"));
        assertEquals("周末活动", args.getString("title"));
    }

    @Test
    public void pushTypesOpenTheirScreens() {
        // Each row is type, lott and the expected fragment; type 9 picks its screen by lott.
        Object[][] table = {
                {"2", "3", FG_NumLotteryDetailPrize.class}, {"3", "", FG_Score.class},
                {"9", "1", FG_FootballAndGod.class}, {"9", "2", FG_Basketball_Lottery.class},
                {"9", "11", FG_WinLoseLottery.class}, {"9", "12", FG_RenXuan9.class},
                {"14", "", FG_Trend_Chart.class}, {"16", "", FG_InformationTab.class}};
        for (Object[] row : table) {
            String inner = "{\"type\":\"" + row[0] + "\",\"lott\":\"" + row[1] + "\",\"code\":\"2024001\",\"abc\":\"32\"}";
            PushJumper.jumpToPage(screen, new Gson().toJson(java.util.Collections.singletonMap("m", inner)), false);
            Intent page = shadowOf(screen).getNextStartedActivity();
            // The message "type/lott" names the failing row; native routes are matched by fragment
            // name alone.
            assertEquals(row[0] + "/" + row[1], ((Class<?>) row[2]).getName(), page.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        }
    }
}
