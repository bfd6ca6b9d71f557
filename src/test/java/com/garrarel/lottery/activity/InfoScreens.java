package com.garrarel.lottery.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.common.android.library_common.util_ui.AdapterBase;
import com.garrarel.lottery.api.ServerCalls;
import com.garrarel.lottery.h5.droidplugin.DroidGap;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.PushJumper;
import com.garrarel.lottery.utils.UrlConstants;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

/** Test support: opens the info screens the way the app does (push, H5 jump, screen host) against the server stand-in. */
public final class InfoScreens {

    private InfoScreens() {
    }

    /** The server stand-in on a free port, the app's hosts pointed at it. */
    public static void server() throws Exception {
        ServerCalls.server();
    }

    /** Signs the seed user in and keeps the session the way the login screen does. */
    public static void login() throws Exception {
        ServerCalls.login("13800138000", "abc123");
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).commit();
    }

    /** Runs the main looper until the condition holds (answers come back on other threads). */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The screen a push with this inner message opens (PushJumper). */
    public static Intent push(String message) {
        Activity from = caller();
        PushJumper.jumpToPage(from, "{\"m\":" + new Gson().toJson(message) + "}", false);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The screen an H5 page's SkipApp.startSkipApp call with this jump type opens (PI_SkipApp). */
    public static Intent h5Jump(int jumpType, String url, String params) {
        Activity from = caller();
        H5_PageForward.h5ForwardToH5Page(from, UrlConstants.baseUrl, "", 2023, true);
        AC_ContainFGBase web = Robolectric.buildActivity(AC_WebViewContainBase.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        DroidGap page = page(web);
        page.pluginManager.exec("SkipApp", "startSkipApp", "cb", "[{\"title\":\"t\",\"pageType\":1,\"jumpType\":" + jumpType
                + ",\"url\":\"" + url + "\",\"params\":" + params + "}]");
        return shadowOf(web).getNextStartedActivity();
    }

    public static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for the next screen the activity starts. */
    public static Intent opened(Activity from) throws Exception {
        Intent[] intent = new Intent[1];
        until(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    public static AC_ContainFGBase host(Intent intent) {
        return Robolectric.buildActivity(AC_ContainFGBase.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F page(FragmentActivity activity) {
        return (F) activity.getSupportFragmentManager().findFragmentById(com.common.android.library_common.R.id.fl_fragment_container);
    }

    /** The screen host and page an intent opens. */
    public static <F extends Fragment> F open(Intent intent) {
        return page(host(intent));
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F child(Fragment parent, int id) {
        return (F) parent.getChildFragmentManager().findFragmentById(id);
    }

    public static String fragmentOf(Intent intent) {
        return intent.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME);
    }

    /** The rows of a list (header rows left out). */
    @SuppressWarnings("unchecked")
    public static <T> List<T> rows(ListView list) {
        ListAdapter a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        return ((AdapterBase<T>) a).getData();
    }

    /** Taps data row i of a list. */
    public static void tapRow(ListView list, int i) {
        list.performItemClick(null, list.getHeaderViewsCount() + i, 0);
    }
}
