package com.garrarel.lottery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.common.android.library_common.http.RetrofitClient;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.garrarel.lottery.AppRun;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.ServerCalls;
import com.garrarel.lottery.api.system.SystemApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * J2-J5 from the launcher: the verify gate picks the main tab set (server switch off, on, no
 * answer) and prefetches the home data, or opens the login page when the server asks for it; the
 * launch ad counts down, is skipped or tapped through to its page; a first run shows the guide
 * until it is closed.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The five slot ids in on-screen order, so the names tabs() returns follow slot order.
     */
    private static final int[] TABS = {R.id.ll_tab_1, R.id.ll_tab_2, R.id.ll_tab_3, R.id.ll_tab_4, R.id.ll_tab_5};

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Unregisters and destroys every activity AppRun opened, so a request still answering from
        // this test cannot reach views or bus subscribers in the next one.
        AppRun.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        // Later calls to ServerCalls.server() in a test give the base URL the app was pointed at
        // here, as the noAnswer and ad-tap cases rely on.
        ServerCalls.server();
        // no ad countdown unless a test asks for one
        prefs("VERSION").edit().putInt("firsttime", 1).commit();
    }

    /**
     * The tests both seed and inspect the launch flow through these private files: VERSION,
     * garraRel and USER_INFO.
     */
    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The installed app as another release of another store (what the gate sends). */
    private void release(String version, String channel) {
        // Edits, in place, the package info that Robolectric's package manager hands out for this
        // app, so the app's later lookups see the new values.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = version;
        info.applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
    }

    /** The tab fragments of the main screen, tapping each visible slot in turn. */
    static List<String> tabs(AC_Main main) throws Exception {
        List<String> shown = new ArrayList<String>();
        for (int id : TABS) {
            View tab = main.findViewById(id);
            // Slots the chosen tab set hides are skipped, so the list length counts only visible
            // tabs.
            if (tab.getVisibility() == View.VISIBLE) {
                tab.performClick();
                // Lets any work the click posts to the main looper run before the container is
                // read.
                AppRun.run(50);
                // Adds the simple name of the fragment visible in ll_fragment, or null when none
                // is.
                shown.add(AppRun.shown(main, R.id.ll_fragment));
            }
        }
        return shown;
    }

    /** Points the app's hosts elsewhere (as ServerCalls points them at the stand-in). */
    private static void hosts(String from, String to) throws Exception {
        // Each row is a class name followed by its static String fields; every listed field must
        // exist and hold a non-null String, or the reflection or cast throws.
        String[][] hosts = {{"com.garrarel.lottery.api.HttpRequests", "API_URL", "USER_API_URL", "RES_API_URL", "BASE_API_URL", "ACTIVITY_API_URL"},
                {"com.garrarel.lottery.api2.NetworkApi", "newsDomain", "masterDomain"},
                {"com.garrarel.lottery.api.system.ApiClient", "newsDomain", "masterDomain"},
                {"com.common.android.library_common.http.RetrofitClient", "baseUrl"}};
        for (String[] h : hosts) {
            for (int i = 1; i < h.length; i++) {
                Field f = Class.forName(h[0]).getDeclaredField(h[i]);
                f.setAccessible(true);
                // String.replace swaps every occurrence of from, so a field holding the base URL
                // twice changes in both places.
                f.set(null, ((String) f.get(null)).replace(from, to));
            }
        }
        // Called only after every field is rewritten, so the SystemApi service is created from the
        // new baseUrl.
        RetrofitClient.createServiceWithUrl(SystemApi.class, null);
    }

    @Test
    public void switchOffGivesTheFiveTabsAndStoresThePrefetch() throws Exception {
        Activity launch = AppRun.launch();
        // Waits up to 10 s of looper time for the launch screen to start its next activity; the
        // intent is only opened later, after the stored prefetch is checked.
        Intent toMain = AppRun.next(10000);
        assertTrue(launch.isFinishing());
        // the home tabs take the prefetched JSON once, so it is read before the main screen opens
        SharedPreferences rel = prefs("garraRel");
        // Default false and default true below make each assertion fail if the gate never wrote
        // the flag.
        assertTrue(rel.getBoolean("VERIFY_TURN_REQUEST_SUCCESS", false));
        assertFalse(rel.getBoolean("VERIFY_TURN", true));
        assertTrue(rel.getString("LOTTERY_JSON", "").contains("双色球"));
        assertTrue(rel.getString("BANNER_JSON", "").contains("cover"));
        assertTrue(rel.getString("NOTICE_JSON", "").contains("title"));
        assertTrue(rel.getString("RECOMMOND_JSON", "").length() > 2);
        assertEquals("2024-05-10 10:00:00", rel.getString("H5_RELEASE_TIME", ""));
        // AC_Main is built only now, from the captured intent; the five names are the switch-off
        // set in slot order.
        assertEquals(Arrays.asList("FG_Home_New_2", "FG_Score", "FG_GodListTab", "FG_Find_New", "FG_My_New"), tabs((AC_Main) AppRun.open(toMain)));
    }

    @Test
    public void switchOnGivesTheServersTabsAndAFixedMyTab() throws Exception {
        release("9.9.9", "huawei");
        AppRun.launch();
        // follow throws unless the next started activity is AC_Main.
        AC_Main main = AppRun.follow(AC_Main.class);
        assertTrue(prefs("garraRel").getBoolean("VERIFY_TURN", false));
        assertEquals(Arrays.asList("FG_InformationTab", "FG_DrawNumber_List", "FG_Score", "FG_Trend_Chart", "FG_My_Verify_New"), tabs(main));
        // The fifth slot is FG_My_Verify_New, labelled from the app's own main_tab5 string rather
        // than anything the server sent.
        assertEquals(app.getString(R.string.main_tab5), ((TextView) main.findViewById(R.id.tv_tab_5)).getText().toString());
    }

    @Test
    public void noAnswerGivesTheOfflineTabsAndTellsOfTheServer() throws Exception {
        String base = ServerCalls.server().baseUrl();
        // A loopback address with nothing serving the app, so the gate gets no answer.
        String closed = "http://127.0.0.1:9/";
        // Rewritten before launch so the gate's very first request already goes to the closed
        // address.
        hosts(base, closed);
        try {
            AppRun.launch();
            AC_Main main = AppRun.follow(AC_Main.class);
            // Default true: passing requires the gate to have stored false for a failed request.
            assertFalse(prefs("garraRel").getBoolean("VERIFY_TURN_REQUEST_SUCCESS", true));
            assertEquals(Arrays.asList("FG_Home_New_Verify_1", "FG_DrawNumber_List", "FG_Score", "FG_InformationTab", "FG_VerifyMy"), tabs(main));
            // J7: a request that finds no server is told to the user (the main screen hears the network event)
            assertTrue(AppRun.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(app.getString(R.string.server_error) + "("), 3000));
        } finally {
            // The host fields are static, so without this restore, even after a failed assertion,
            // later tests in the same JVM would still go to the closed address.
            hosts(closed, base);
        }
    }

    @Test
    public void serverAskingForLoginOpensTheLoginPage() throws Exception {
        release("9.9.8", "huawei");
        AppRun.launch();
        Intent next = AppRun.next(10000);
        // The launcher's next activity is the shared login host with FG_Login_New as its fragment,
        // not AC_Main.
        assertEquals(AC_Login.class.getName(), next.getComponent().getClassName());
        assertEquals("com.garrarel.lottery.activity.my.login.FG_Login_New", next.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        // Read with default false, so the gate's flow must have written isLogin true into
        // garraRel.
        assertTrue(prefs("garraRel").getBoolean("isLogin", false));
    }

    @Test
    public void launchAdCountsDownThenOpensMain() throws Exception {
        // firsttime 3 shows the ad with a count starting at 3s; skipOpensMainAtOnce removes the
        // key and sees 4s instead.
        prefs("VERSION").edit().putInt("firsttime", 3).commit();
        Activity launch = AppRun.launch();
        final TextView time = launch.findViewById(R.id.tv_time);
        // Polls every 50 ms, for up to 5 s, until the skip button shows.
        assertTrue(AppRun.until(() -> launch.findViewById(R.id.ll_jump_over).getVisibility() == View.VISIBLE, 5000));
        assertEquals("3s", time.getText().toString());
        assertTrue(AppRun.until(() -> "2s".equals(time.getText().toString()), 3000));
        // peek leaves any queued start in place; null shows nothing has started one second into
        // the count.
        assertNull(shadowOf(app).peekNextStartedActivity());
        // follow waits up to 10 s, which covers the rest of the countdown, and then requires
        // AC_Main.
        AppRun.follow(AC_Main.class);
        assertTrue(launch.isFinishing());
    }

    @Test
    public void skipOpensMainAtOnce() throws Exception {
        prefs("VERSION").edit().remove("firsttime").commit();
        Activity launch = AppRun.launch();
        View skip = launch.findViewById(R.id.ll_jump_over);
        assertTrue(AppRun.until(() -> skip.getVisibility() == View.VISIBLE, 5000));
        assertEquals("4s", ((TextView) launch.findViewById(R.id.tv_time)).getText().toString());
        skip.performClick();
        // A single 50 ms step is enough here, so the start cannot have waited for the count to run
        // out.
        AppRun.run(50);
        assertEquals(AC_Main.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void adTapOpensItsPageThroughMain() throws Exception {
        prefs("VERSION").edit().remove("firsttime").commit();
        Activity launch = AppRun.launch();
        assertTrue(AppRun.until(() -> launch.findViewById(R.id.ll_jump_over).getVisibility() == View.VISIBLE, 5000));
        // Tapping the ad image first starts AC_Main; the ad's own page is the start queued after
        // it.
        launch.findViewById(R.id.im_first_top).performClick();
        AppRun.follow(AC_Main.class);
        Intent page = AppRun.next(1000);
        assertEquals(AC_WebViewContainBase.class.getName(), page.getComponent().getClassName());
        assertEquals(ServerCalls.server().baseUrl() + "h5/activity/launch", page.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("url"));
    }

    @Test
    public void firstRunShowsTheGuideUntilItIsClosed() throws Exception {
        // a bought user skips the gate, and a new install shows the guide
        prefs("USER_INFO").edit().putInt("CAB_BUY", 1).commit();
        Activity launch = AppRun.launch();
        GuideActivity guide = AppRun.follow(GuideActivity.class);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.guidePages);
        View close = guide.findViewById(R.id.iv_close_guide);
        // Three pages; the close button stays GONE until the last one is current.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(View.GONE, close.getVisibility());
        // onKeyDown returns true for back, so the guide consumes the key instead of leaving.
        assertTrue(guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Index 2 is the last of the three pages, and selecting it shows the close button.
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // Closing stores versionCode 1 in VERSION; the second launch below must then reach AC_Main
        // rather than the guide.
        assertEquals(1, prefs("VERSION").getInt("versionCode", 0));
        AppRun.follow(AC_Main.class);
        assertTrue(guide.isFinishing());
        assertTrue(launch.isFinishing());

        // AppRun.launch unregisters and forgets the first run's activities, so this acts as a
        // fresh start of an app whose guide was already seen.
        AppRun.launch();
        AppRun.follow(AC_Main.class);
    }

    @Test
    public void theGuideIsNotCoveredByTheMainScreen() throws Exception {
        prefs("USER_INFO").edit().putInt("CAB_BUY", 1).commit();
        AppRun.launch();
        AppRun.follow(GuideActivity.class);
        // Two more seconds of looper time must start nothing, so no pending launch work opens
        // AC_Main over the guide.
        AppRun.run(2000);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
