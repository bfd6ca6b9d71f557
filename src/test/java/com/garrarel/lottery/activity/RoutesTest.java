/*
 * Launches the whole app through AppRun against the server reached via ServerCalls, signed in
 * through MyArea. It then fires Xiaomi, Huawei and JPush broadcasts, banner jumps and H5 jump
 * codes, and names the screen each started intent ends on. screen() follows an intent either to
 * the page it names or into AC_Main: it delivers to the running main held in the main field, or
 * opens a new one when that field is null, then takes the page main starts or the tab it shows.
 * setUp must run before start() so preferences and the notification helper are ready. Push click
 * reports are checked last through the server's push log.
 */
package com.garrarel.lottery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.AppRun;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.my.MyArea;
import com.garrarel.lottery.activity.score.FG_Football_Score_List;
import com.garrarel.lottery.api.ServerCalls;
import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;
import com.garrarel.lottery.utils.NotificationHelper;
import com.garrarel.lottery.utils.PushJumper;
import com.google.gson.JsonObject;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * J6 with J66/J74-J77: each push and banner route, notification tap (in front and with the app in
 * the background or closed) and H5 jump type ends on its screen, a page or the tab AC_Main shows;
 * the audit tab set finds its score slot; the score and "My" tabs as AC_Main hosts them.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The running main screen, set by start() and cleared when a test closes the app; screen()
     * delivers to it when set and opens a new one when null.
     */
    private AC_Main main;

    @After
    public void tearDown() {
        // Lets AppRun close its activities after each test.
        AppRun.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        MyArea.connect();
        // a signed-in user with one unread message
        MyArea.signIn(MyArea.register(), "pass123");
        // Written before launch so the app reads a firsttime value of 1 when it starts.
        prefs("VERSION").edit().putInt("firsttime", 1).commit();
        // the helper keeps the first context it is given: give it this test's application
        Field helper = NotificationHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        // The field is static, so set() takes null as its target object.
        helper.set(null, null);
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Must run before screen() or away() rely on a running main, as both use the main field it
     * sets.
     */
    private AC_Main start() throws Exception {
        AppRun.launch();
        return main = AppRun.follow(AC_Main.class);
    }

    /** The route message: push and banner table type, lottery, expert and plan, log id. */
    private static String inner(String type, String lott, String mid, String abc) {
        // code and msid are fixed; abc comes back in the server's push log as click:abc, e.g. abc
        // 616 logs click:616.
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("lott", lott);
        m.addProperty("code", "2024001");
        m.addProperty("mid", mid);
        m.addProperty("msid", "5007");
        m.addProperty("abc", abc);
        return m.toString();
    }

    /** The push payload every SDK carries: {"m": the route message}. */
    private static String payload(String type, String lott, String mid, String abc) {
        JsonObject outer = new JsonObject();
        // The route message goes in as a string property, so it arrives as escaped JSON text
        // inside the outer object rather than as a nested object.
        outer.addProperty("m", inner(type, lott, mid, abc));
        return outer.toString();
    }

    /** The activity the system reports on top when a notification is tapped. */
    private void top(String pkg, String cls) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(pkg, cls);
        // The shadow then reports this one task, so the app's check of which activity is on top
        // sees the given component.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private void miPushTap(String payload) throws Exception {
        MiPushMessage message = new MiPushMessage();
        // The Xiaomi message carries the payload in its extra map under the key m.
        message.setExtra(Collections.singletonMap("m", payload));
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("key_message", message));
        AppRun.run(50);
    }

    private void huaweiTap(String payload) throws Exception {
        // The Huawei click carries the payload inside a one-element JSON array.
        app.sendBroadcast(new Intent("com.huawei.android.push.intent.CLICK").putExtra("pushMsg", "[" + payload + "]"));
        AppRun.run(50);
    }

    /** The screen a started intent ends on: its page, or the tab AC_Main shows (the running one takes it, else a new one starts). */
    private String screen(Intent started) throws Exception {
        String fg = started.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME);
        if (fg != null) {
            // Page intents name their fragment class; the simple name after the last dot is
            // compared, e.g. a class ending in .FG_Register gives FG_Register.
            return fg.substring(fg.lastIndexOf('.') + 1);
        }
        assertEquals(AC_Main.class.getName(), started.getComponent().getClassName());
        AC_Main at = main;
        // With no running main the intent opens a new one; otherwise it is delivered to the
        // running one as a new intent.
        if (at == null) {
            at = AppRun.open(started);
        } else {
            AppRun.deliver(at, started);
        }
        // If main starts a page within the wait, its screen is resolved by recursion; otherwise
        // the answer is the fragment shown in ll_fragment.
        Intent page = AppRun.next(300);
        return page != null ? screen(page) : AppRun.shown(at, R.id.ll_fragment);
    }

    /** Leaves the tab a route may select (the Find tab). */
    private void away() throws Exception {
        main.findViewById(R.id.ll_tab_4).performClick();
        AppRun.run(50);
    }

    @Test
    public void pushTapsInFrontAndBannersRouteThroughMain() throws Exception {
        start();
        top(app.getPackageName(), AC_Main.class.getName());
        // Columns are push type, lott, mid and the screen expected; type 9 picks a lottery page by
        // its lott code, so codes 9 and 10 both land on FG_Kuai3, and type 4 needs mid 9007.
        String[][] table = {
                {"6", "", "", "FG_GodListTab"}, {"8", "", "", "FG_Home_New_2"}, {"10", "", "", "FG_DrawNumber_List"},
                {"4", "", "9007", "FG_MasterOrderDetail"}, {"13", "", "", "FG_Feedback_New"}, {"15", "", "", "FG_Register"},
                {"9", "3", "", "FG_Shuangse_Ball"}, {"9", "4", "", "FG_DaLeTou"}, {"9", "5", "", "FG_Fucai_3D"},
                {"9", "6", "", "FG_Pailie_3"}, {"9", "7", "", "FG_Lottery_5_of_11"}, {"9", "8", "", "FG_Lottery_5_of_11_old"},
                {"9", "9", "", "FG_Kuai3"}, {"9", "10", "", "FG_Kuai3"}};
        BN_HomeBanner banner = new BN_HomeBanner();
        for (String[] row : table) {
            away();
            // The log id is 61 plus the type, so types 6, 10 and 15 log 616, 6110 and 6115, the
            // ids checked at the end.
            miPushTap(payload(row[0], row[1], row[2], "61" + row[0]));
            assertEquals("push " + row[0] + "/" + row[1], row[3], screen(AppRun.next(1000)));
            // a banner with the same route (home, expert and lottery pages call it on their host)
            away();
            // A banner takes the inner route message directly, without the m wrapper or a log id.
            banner.setBootContent(inner(row[0], row[1], row[2], ""));
            PushJumper.jumpFromBanner(main, banner);
            assertEquals("banner " + row[0] + "/" + row[1], row[3], screen(AppRun.next(1000)));
        }
        // a kept basket opens its confirm page instead of the picker
        new PreferenceStore(app, "garraRel").put("shuangse_ball_bet", "[{}]");
        miPushTap(payload("9", "3", "", "619"));
        assertEquals("FG_LotteryNumberConfirmOrder", screen(AppRun.next(1000)));
        // The click reports are read from the server by polling until all three appear or the wait
        // runs out.
        assertTrue(AppRun.until(() -> ServerCalls.server.pushLog().containsAll(Arrays.asList("click:616", "click:6110", "click:6115")), 3000));
    }

    @Test
    public void backgroundTapsOpenMainWithTheirRoute() throws Exception {
        // twice back closes the app; a JPush message then shows a notification that opens the main screen
        start();
        AppRun.run(1500);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Two back presses in a row finish main; main is then cleared so screen() has to open a
        // new one.
        assertTrue(main.isFinishing());
        main = null;
        // A JPush custom message addressed by the app's package as category, carrying the route in
        // its extra.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, "投注").putExtra(JPushInterface.EXTRA_MESSAGE, "开奖了")
                .putExtra(JPushInterface.EXTRA_EXTRA, payload("9", "3", "", "620")));
        AppRun.run(50);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content intent is a PendingIntent; its saved Intent is what a tap
        // would start.
        assertEquals("FG_Shuangse_Ball", screen(shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent()));

        // a Huawei tap while another app is on top
        top("com.android.launcher", "com.android.launcher.Launcher");
        String[][] table = {
                {"3", "", "", "FG_Score"}, {"6", "", "", "FG_GodListTab"}, {"4", "", "9007", "FG_MasterOrderDetail"},
                {"13", "", "", "FG_Feedback_New"}, {"15", "", "", "FG_Register"}};
        for (String[] row : table) {
            huaweiTap(payload(row[0], row[1], row[2], "62" + row[0]));
            // Each read uses the opposite of the expected value as its default, so a missing key
            // fails; true here means the tap was taken as coming from the background.
            assertTrue(prefs("jpushIFBack").getBoolean("S_isback_key", false));
            assertEquals(row[0], row[3], screen(AppRun.next(1000)));
            // the main screen it opened marks the app as in front again
            assertFalse(prefs("jpushIFBack").getBoolean("S_isback_key", true));
        }
        // Log ids are 62 plus the type: 623 for the score route and 6213 for feedback.
        assertTrue(AppRun.until(() -> ServerCalls.server.pushLog().containsAll(Arrays.asList("click:623", "click:6213")), 3000));
    }

    @Test
    public void h5JumpTypesOpenTheirScreens() throws Exception {
        start();
        // Columns are the H5 jump code, its JSON written with single quotes, and the screen
        // expected; rows run in order, so the 6001 after the 6008 bet finds the basket that bet
        // stored.
        Object[][] table = {
                {6001, "{}", "FG_Shuangse_Ball"}, {6002, "{}", "FG_DaLeTou"}, {6003, "{}", "FG_Fucai_3D"},
                {6004, "{}", "FG_Pailie_3"}, {6005, "{}", "FG_Lottery_5_of_11"},
                // a bet made from the page's numbers opens the confirm page, and then so does the lottery
                {6008, "{'Multiple':2,'Context':[{'PlayTypeID':301,'BuyDetail':'01 02 03 04 05 06+07'}]}", "FG_LotteryNumberConfirmOrder"},
                {6001, "{}", "FG_LotteryNumberConfirmOrder"},
                {6009, "{'Multiple':1,'Context':[{'PlayTypeID':401,'BuyDetail':'01 02 03 04 05+06 07'}]}", "FG_LotteryNumberLetouConfirmOrder"},
                {6010, "{'Multiple':1,'Context':[{'PlayTypeID':501,'BuyDetail':'1|2|3'}]}", "FG_Lottery_Fucai_3D_ConfirmOrder"},
                {6011, "{'Multiple':1,'Context':[{'PlayTypeID':601,'BuyDetail':'4|5|6'}]}", "FG_Lottery_Pailie_3_ConfirmOrder"},
                {6012, "{}", "FG_Bind_Mobile"}, {6013, "{}", "FG_Extend_Page"}, {6014, "{}", "FG_Register"},
                {6015, "{}", "FG_Kuai3"}, {6016, "{}", "FG_Score"}, {6017, "{}", "FG_GodListTab"}};
        for (Object[] row : table) {
            // Single quotes become double quotes before the JSON reaches h5Jump.
            Intent started = InfoScreens.h5Jump((Integer) row[0], "", ((String) row[1]).replace('\'', '"'));
            assertEquals(String.valueOf(row[0]), row[2], screen(started));
        }
        // The basket saved by the 6008 bet holds 07 from its BuyDetail.
        assertTrue(new PreferenceStore(app, "garraRel").getString("shuangse_ball_bet", "").contains("\"ballNum\":\"07\""));
    }

    @Test
    public void auditTabsKeepFourOfTheServersAndTheScorePushFindsItsSlot() throws Exception {
        // Version and channel are changed in the package info before launch so main builds its tab
        // set from them.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "9.9.7";
        info.applicationInfo.metaData.putString("UMENG_CHANNEL", "huawei");
        start();
        assertEquals(Arrays.asList("FG_RecommondFootball_New", "FG_Home_New_Verify_1", "FG_Trend_Chart", "FG_Score", "FG_My_Verify_New"),
                LaunchTest.tabs(main));
        top(app.getPackageName(), AC_Main.class.getName());
        // Type 3 must still reach FG_Score within this tab set.
        miPushTap(payload("3", "", "", "633"));
        assertEquals("FG_Score", screen(AppRun.next(1000)));
    }

    @Test
    public void scoreTabPollsOnlyWhileShown() throws Exception {
        start().findViewById(R.id.ll_tab_2).performClick();
        Fragment score = main.getSupportFragmentManager().findFragmentByTag("score");
        // the live list of the football pager's first page
        Fragment[] live = new Fragment[1];
        // The nested fragments appear over time, so the chain of score tab, football tab, first
        // pager page and game list is walked again on each poll until the list has a view.
        assertTrue(AppRun.until(() -> {
            Fragment tab = InfoScreens.child(score, R.id.ll_score_football);
            List<Fragment> pages = tab == null ? null : tab.getChildFragmentManager().getFragments();
            live[0] = pages == null || pages.isEmpty() ? null : InfoScreens.child(pages.get(0), R.id.ll_game_list);
            return live[0] != null && live[0].getView() != null;
        }, 5000));
        Field field = FG_Football_Score_List.class.getDeclaredField("pollHandler");
        field.setAccessible(true);
        // pollHandler is private, so it is read by reflection; a queued message 17 means a poll is
        // pending.
        Handler poll = (Handler) field.get(live[0]);
        assertTrue(poll.hasMessages(17));
        main.findViewById(R.id.ll_tab_1).performClick();
        // Leaving the tab removes the queued poll, and coming back posts it again.
        assertFalse(poll.hasMessages(17));
        AppRun.run(50);
        main.findViewById(R.id.ll_tab_2).performClick();
        assertTrue(poll.hasMessages(17));
    }

    @Test
    public void myTabsRedPacketsClearTheMainDot() throws Exception {
        View dot = start().findViewById(R.id.view_red_point);
        // The dot shows for the signed-in user's unread message; opening red packets on the My tab
        // clears it.
        assertTrue(AppRun.until(() -> dot.getVisibility() == View.VISIBLE, 3000));
        main.findViewById(R.id.ll_tab_5).performClick();
        AppRun.run(50);
        main.findViewById(R.id.ll_red_packet).performClick();
        assertTrue(AppRun.until(() -> dot.getVisibility() == View.GONE, 3000));
    }
}
