/*
 * Base for Robolectric tests that host one tab fragment in AC_ContainFGBase and drive it against
 * the LotteryServer that ServerCalls starts before each test. open() stores the built activity in
 * host, which started() and click() then read, so they must follow open(). Waiting is polling:
 * real sleeps let network threads answer, and advancing the main looper runs the callbacks they
 * post.
 */
package com.garrarel.lottery.activity.tab;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.View;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.api.ServerCalls;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Shows the home tabs as the app does, against the server stand-in (test support). */
public abstract class HomeTabs {

    final Context APP = RuntimeEnvironment.getApplication();
    AC_ContainFGBase host;

    @Before
    public void server() throws Exception {
        ServerCalls.server();
    }

    /**
     * At most 150 rounds of a 20 ms sleep plus 100 ms of looper time, about 3 s of real time. The
     * last check fails the test with "timed out" if the condition still does not hold.
     */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 150 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.call());
    }

    /** Lets the requests in flight answer. */
    static void settle() throws Exception {
        // A fixed 25 rounds with no condition to check: about 0.5 s of sleep and 2.5 s of looper
        // time.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    SharedPreferences prefs(String name) {
        return APP.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * isLogin goes into the same USER_INFO file as the token. commit() writes at once, so a screen
     * opened next sees it.
     */
    String login() throws Exception {
        String token = ServerCalls.login("13800138000", "abc123");
        prefs("USER_INFO").edit().putBoolean("isLogin", true).commit();
        return token;
    }

    /** Shows a tab fragment in its host and waits until the view reports loaded. */
    <T extends Fragment> T open(Class<T> tab, final int loadedId) throws Exception {
        host = Robolectric.buildActivity(AC_ContainFGBase.class,
                AC_ContainFGBase.createIntent(APP, tab.getName(), "")).setup().get();
        await(() -> host.findViewById(loadedId) != null && host.findViewById(loadedId).getVisibility() == View.VISIBLE);
        return tab.cast(host.getSupportFragmentManager().findFragmentById(com.common.android.library_common.R.id.fl_fragment_container));
    }

    Intent started() {
        return shadowOf(host).getNextStartedActivity();
    }

    /** Fragment named by an AC_ContainFGBase/AC_WebViewContainBase intent. */
    static String page(Intent i) {
        String name = i.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME);
        // Keeps the text after the last dot, so "a.b.FG_Home" gives "FG_Home". A name with no dot
        // is returned whole.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    static String arg(Intent i, String key) {
        // String.valueOf turns a missing key into the text "null".
        return String.valueOf(i.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).get(key));
    }

    void click(int id) {
        host.findViewById(id).performClick();
        // Runs the main-looper tasks already due, so work the click posts is done before the
        // caller checks.
        ShadowLooper.idleMainLooper();
    }

}
