package com.garrarel.lottery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_Login;
import com.garrarel.lottery.AppRun;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.my.register.BN_Register;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.api.ServerCalls;
import com.garrarel.lottery.bean.ET_AC_Main_SpecialLogic;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * J5-J8 on the main screen reached from the launcher: back returns to the first tab and twice back
 * exits; intents route to tabs and pages (with the click report); the server's token answers log
 * the user out; the "My" red dot follows the user's unread state.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Destroys and unregisters every activity AppRun opened, so answers still arriving cannot
        // reach the next test's screens.
        AppRun.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        ServerCalls.server();
        // firsttime 1 leaves the launch screen without the ad countdown, so follow reaches AC_Main
        // without waiting out an ad.
        prefs("VERSION").edit().putInt("firsttime", 1).commit();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Passes through the launcher's gate, so the main screen gets the tab set and stored
     * preferences a real start would give it.
     */
    private static AC_Main start() throws Exception {
        AppRun.launch();
        return AppRun.follow(AC_Main.class);
    }

    private static String shown(AC_Main main) {
        return AppRun.shown(main, R.id.ll_fragment);
    }

    /**
     * Sends only the key-down; the result is onKeyDown's, true when the screen handles back
     * itself.
     */
    private static boolean back(AC_Main main) {
        return main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Registers a new user through the app's calls; the app keeps them signed in. */
    private void signIn(String mobile) throws Exception {
        // ServerCalls.call hands back the answer given to the callback s; here that answer is the
        // String guid that register needs.
        String guid = (String) ServerCalls.call(s -> HttpRequests.sendPhoneCode(app, mobile, 1, null, s, false, null));
        String code = ServerCalls.server().lastSmsCode(mobile);
        BN_Register r = (BN_Register) ServerCalls.call(s -> HttpRequests.register(app, mobile, "pass123", code, guid, s, false, null));
        // Keeps the new user's guid as the session token with isLogin true, so the start that
        // follows runs as this user.
        prefs("USER_INFO").edit().putString("S_USER_TOKEN", r.getGuid()).putBoolean("isLogin", true).commit();
    }

    @Test
    public void backReturnsToTheFirstTabAndTwiceBackExits() throws Exception {
        AC_Main main = start();
        // In the switch-off set, slot 3 holds FG_GodListTab.
        main.findViewById(R.id.ll_tab_3).performClick();
        AppRun.run(50);
        assertEquals("FG_GodListTab", shown(main));
        // Back from any tab other than the first moves to the first tab and is consumed.
        assertTrue(back(main));
        assertEquals("FG_Home_New_2", shown(main));
        assertTrue(back(main));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // On the first tab, one back only shows the exit toast; the next back finishes the screen.
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void serverTabWithNoPageOpensAndTheOtherTabsStillWork() throws Exception {
        // Preferences as a successful gate with the switch on would leave them, with the modules
        // Live,Score; AC_Main is opened directly, so no gate request replaces them.
        prefs("garraRel").edit().putBoolean("VERIFY_TURN_REQUEST_SUCCESS", true).putBoolean("VERIFY_TURN", true)
                .putString("VERIFY_TURN_MODULE", "Live,Score").commit();
        AC_Main main = AppRun.open(new Intent(app, AC_Main.class));
        // Index 1 is Score; index 0 is Live, for which nothing is shown, yet selecting tabs keeps
        // working.
        main.selectTab(1);
        assertEquals("FG_Score", shown(main));
        main.selectTab(0);
        assertNull(shown(main));
        // after a login the tabs are built again
        AppRun.deliver(main, new Intent().putExtra(AC_Main.keyVerifyTurnNotification, true));
        main.selectTab(1);
        assertEquals("FG_Score", shown(main));
    }

    @Test
    public void loggedOutWalkThroughTheTabsOpensNoLoginPage() throws Exception {
        AC_Main main = start();
        assertEquals(5, LaunchTest.tabs(main).size());
        AppRun.run(1000);
        // next(0) checks the queue once and otherwise runs 50 ms and returns null, so this loop
        // drains every start queued during the walk; none may be the login host or carry
        // needLogin.
        for (Intent i = AppRun.next(0); i != null; i = AppRun.next(0)) {
            assertFalse(i.toString(), AC_Login.class.getName().equals(i.getComponent().getClassName()) || i.getBooleanExtra("needLogin", false));
        }
    }

    @Test
    public void intentsRouteToTabsAndPages() throws Exception {
        AC_Main main = start();
        AppRun.deliver(main, new Intent().putExtra("bootType", "3").putExtra("abc", "701"));
        assertEquals("FG_Score", shown(main));
        AppRun.deliver(main, new Intent().putExtra(AC_Main.keyBackToGodList, true));
        assertEquals("FG_GodListTab", shown(main));
        AppRun.deliver(main, new Intent().putExtra("bootType", "8").putExtra("abc", "702"));
        assertEquals("FG_Home_New_2", shown(main));
        // bootType 6 opens the master detail page, with godId 9008 passed on as the int argument
        // masterId.
        AppRun.deliver(main, new Intent().putExtra("bootType", "6").putExtra("godId", "9008").putExtra("abc", "703"));
        Intent page = AppRun.next(500);
        assertEquals("com.garrarel.lottery.activity.god.FG_MasterDetail", page.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        assertEquals(9008, page.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getInt("masterId"));
        AppRun.deliver(main, new Intent().putExtra("needLogin", true));
        assertEquals(AC_Login.class.getName(), AppRun.next(500).getComponent().getClassName());
        // Click reports arrive as requests on other threads, so the log is polled for up to 3 s
        // until all three ids are in.
        assertTrue(AppRun.until(() -> ServerCalls.server.pushLog().containsAll(Arrays.asList("click:701", "click:702", "click:703")), 3000));
    }

    @Test
    public void tokenAnswersLogTheUserOut() throws Exception {
        signIn("13977770001");
        AC_Main main = start();
        View dot = main.findViewById(R.id.view_red_point);
        // the start's unread answer is in before the token goes bad
        assertTrue(AppRun.until(() -> dot.getVisibility() == View.VISIBLE, 2000));
        // a token the server no longer knows: signed out, asked to log in
        ServerCalls.call(s -> HttpRequests.loadPersonInfo(app, "gone", s, false, null));
        // Read with default false, so the wait ends only when the app has stored isLogin false for
        // this user.
        assertTrue(AppRun.until(() -> !prefs("USER_INFO").getBoolean("isLogin", false), 1000));
        assertEquals(AC_Login.class.getName(), AppRun.next(500).getComponent().getClassName());
        // Signing out also hides the red dot.
        assertEquals(View.GONE, dot.getVisibility());
        // no token at all: the main screen is brought back to its first tab with the login page
        ServerCalls.call(s -> HttpRequests.loadPersonInfo(app, "", s, false, null));
        // With an empty token, the app starts AC_Main again carrying both needLogin and
        // keyBackToHome, rather than opening the login host directly.
        Intent again = AppRun.next(500);
        assertEquals(AC_Main.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("needLogin", false) && again.getBooleanExtra(AC_Main.keyBackToHome, false));
    }

    @Test
    public void myRedDotFollowsUnreadMessages() throws Exception {
        signIn("13977770002");
        AC_Main main = start();
        View dot = main.findViewById(R.id.view_red_point);
        assertTrue(AppRun.until(() -> dot.getVisibility() == View.VISIBLE, 2000));
        ET_AC_Main_SpecialLogic read = new ET_AC_Main_SpecialLogic(ET_AC_Main_SpecialLogic.TASKID_HONGBAO_POINT);
        EventBus.getDefault().post(read);
        // Checked right after post with no looper run, so the screen handles this event during
        // post itself.
        assertEquals(View.GONE, dot.getVisibility());

        // signed out, the server's answer is not asked and the dot stays hidden
        prefs("USER_INFO").edit().clear().commit();
        // start() relaunches, and AppRun.launch first unregisters the earlier main screen so it no
        // longer hears events.
        View none = start().findViewById(R.id.view_red_point);
        // Half a second in which an unread answer would have arrived; with USER_INFO cleared, the
        // dot must stay GONE.
        AppRun.run(500);
        assertEquals(View.GONE, none.getVisibility());
    }
}
