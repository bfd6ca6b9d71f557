package com.garrarel.lottery.activity.god;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.http.RetrofitClient;
import com.garrarel.lottery.api2.MainApi;
import com.garrarel.lottery.api2.NetworkApi;
import com.garrarel.lottery.server.LotteryServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Shared steps of the expert screens' tests: the server stand-in on a free port, login, screens opened as the app opens them. */
final class GodTests {

    private GodTests() {
    }

    private static final String[] HOSTS = {"newsDomain", "masterDomain"};
    private static final String[] saved = new String[HOSTS.length];

    /** Starts the server stand-in and points the app's REST hosts (read once from resources) at it. */
    static LotteryServer startServer() throws Exception {
        LotteryServer server = LotteryServer.start(0);
        for (int i = 0; i < HOSTS.length; i++) {
            Field f = NetworkApi.class.getDeclaredField(HOSTS[i]);
            f.setAccessible(true);
            saved[i] = (String) f.get(null);
            f.set(null, server.baseUrl());
        }
        return server;
    }

    /** Stops the server and gives the hosts back to what the next test class expects. */
    static void stopServer(LotteryServer server) throws Exception {
        server.stop();
        for (int i = 0; i < HOSTS.length; i++) {
            Field f = NetworkApi.class.getDeclaredField(HOSTS[i]);
            f.setAccessible(true);
            f.set(null, saved[i]);
        }
        // each call leaves the shared Retrofit on its host: put it back on the default one
        RetrofitClient.createServiceWithUrl(MainApi.class, null);
    }

    /** Logs in by SMS code (a new number gets an account) and stores the session the way the login page does. */
    static void login(LotteryServer server, String mobile) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true)
                .putString("S_USER_TOKEN", token(server, mobile))
                .commit();
    }

    static String token(LotteryServer server, String mobile) throws Exception {
        String guid = ashx(server, 704, "{\"Mobile\":\"" + mobile + "\",\"TypeID\":4}", null).get("data").getAsString();
        JsonObject reply = ashx(server, 702, "{\"Mobile\":\"" + mobile + "\",\"ValidCode\":\"" + server.lastSmsCode(mobile)
                + "\",\"RandomGuid\":\"" + guid + "\"}", null);
        return reply.getAsJsonObject("data").get("Guid").getAsString();
    }

    /** A REST call of the given user straight to the server, for state another user has made. */
    static JsonObject post(LotteryServer server, String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", token);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new java.io.InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static JsonObject ashx(LotteryServer server, int action, String params, String token) throws Exception {
        URL url = new URL(server.baseUrl() + "user/Handler.ashx?action=" + action + "&params=" + URLEncoder.encode(params, "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new java.io.InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Opens a screen in the host every caller uses: AC_ContainFGBase.createIntent(ctx, name, title, args). */
    static AC_ContainFGBase open(Class<? extends Fragment> screen, Bundle args) {
        return open(AC_ContainFGBase.createIntent(RuntimeEnvironment.getApplication(), screen.getName(), "", args));
    }

    static AC_ContainFGBase open(Intent intent) {
        return Robolectric.buildActivity(AC_ContainFGBase.class, intent).setup().get();
    }

    /** Taps a view and lets the main looper run (ButterKnife re-enables taps in a posted task). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button of the latest dialog that carries the given label. */
    static void tapDialog(String label) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((android.widget.TextView) v).getText().toString().equals(label)) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** Runs the main looper, frames included, until the condition holds (replies arrive on OkHttp threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Data rows of a list, its pull-to-refresh header and load-more footer left out. */
    static int rows(android.widget.ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static View row(android.widget.ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    /** The screen name and arguments of the next activity the given one started. */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent peek(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    static String screen(Intent intent) {
        return intent.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME);
    }

    static Bundle args(Intent intent) {
        return intent.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS);
    }

    static <T extends Fragment> T child(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments == null ? java.util.Collections.<Fragment>emptyList() : fragments) {
            if (f == null) {
                continue;
            }
            if (f.getClass() == type) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
