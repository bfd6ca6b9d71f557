package com.garrarel.lottery.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J76/J77: each route type of the push table and of the banner table opens its target (here the
 * H5 routes; the native targets are checked with their screens).
 */
@RunWith(RobolectricTestRunner.class)
public class PushRouteTest {

    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    private Bundle push(String type, String lott, String code) {
        String inner = "{\"type\":\"" + type + "\",\"lott\":\"" + lott + "\",\"code\":\"" + code + "\",\"title\":\"T\",\"abc\":\"31\"}";
        PushJumper.jumpToPage(screen, new Gson().toJson(java.util.Collections.singletonMap("m", inner)), false);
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
        assertEquals(base + UrlConstants.URL_SPORTS_ORDER_DETAIL + "8001", order.getString("url"));
        assertEquals("31", order.getString("nid"));
        assertEquals(base + UrlConstants.URL_NUMBER_ORDER_DETAIL + "8002", push("1", "3", "8002").getString("url"));
        assertEquals(base + UrlConstants.URL_MY_RED_PACKET, push("5", "", "").getString("url"));
        assertEquals(base + "h5/news/4", push("7", "", base + "h5/news/4").getString("url"));
        assertEquals(base + UrlConstants.URL_RECHARGE, push("11", "", "").getString("url"));
        assertEquals(base + UrlConstants.URL_HOME_ACTIVITY, push("12", "", "").getString("url"));

        // an unknown type opens nothing
        PushJumper.jumpToPage(screen, "{\"m\":\"{\\\"type\\\":\\\"99\\\"}\"}", false);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void bannerRoutesOpenTheirH5Pages() {
        BN_HomeBanner banner = new Gson().fromJson("{\"title\":\"周末活动\",\"bootContent\":\"{\\\"type\\\":\\\"7\\\",\\\"code\\\":\\\"http://127.0.0.1:18480/h5/act\\\"}\"}", BN_HomeBanner.class);
        PushJumper.jumpFromBanner(screen, banner);
        Bundle args = args(shadowOf(screen).getNextStartedActivity());
        assertEquals("http://127.0.0.1:18480/h5/act", args.getString("url"));
        assertEquals("周末活动", args.getString("title"));
    }
}
