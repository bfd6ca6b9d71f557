package com.garrarel.lottery.activity.lottery;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.api.ServerCalls;
import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.server.LotteryServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

/** Shared steps of the sports lottery tests: the server stand-in on a free port, login, screens opened as the app opens them. */
final class SportsTests {

    private static final List<ActivityController<AC_ContainFGBase>> OPEN = new ArrayList<>();

    private SportsTests() {
    }

    /** The server stand-in, with the app's hosts pointed at it. */
    static LotteryServer startServer() throws Exception {
        return ServerCalls.server();
    }

    /** Logs in by SMS code (a new number gets an account) and keeps the session as the login page does. */
    static void login(LotteryServer server, String mobile) throws Exception {
        String guid = ashx(server, 704, "{\"Mobile\":\"" + mobile + "\",\"TypeID\":4}").get("data").getAsString();
        JsonObject reply = ashx(server, 702, "{\"Mobile\":\"" + mobile + "\",\"ValidCode\":\"" + server.lastSmsCode(mobile)
                + "\",\"RandomGuid\":\"" + guid + "\"}");
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putString("S_USER_TOKEN", reply.getAsJsonObject("data").get("Guid").getAsString()).commit();
    }

    /** Logs in with user name and password and keeps the session as the login page does. */
    static void login(LotteryServer server, String user, String password) throws Exception {
        JsonObject reply = ashx(server, 701, "{\"UserName\":\"" + user + "\",\"Password\":\"" + password + "\"}");
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putString("S_USER_TOKEN", reply.getAsJsonObject("data").get("Guid").getAsString()).commit();
    }

    private static JsonObject ashx(LotteryServer server, int action, String params) throws Exception {
        URL url = new URL(server.baseUrl() + "user/Handler.ashx?action=" + action + "&params=" + URLEncoder.encode(params, "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Opens a screen in the host every caller uses. */
    static AC_ContainFGBase open(Class<? extends Fragment> screen, Bundle args) {
        return open(AC_ContainFGBase.createIntent(RuntimeEnvironment.getApplication(), screen.getName(), "", args));
    }

    static AC_ContainFGBase open(Intent intent) {
        ActivityController<AC_ContainFGBase> page = Robolectric.buildActivity(AC_ContainFGBase.class, intent).setup();
        OPEN.add(page);
        return page.get();
    }

    /** Closes the screens a test opened, so none of them still listens on the event bus. */
    static void closeAll() {
        for (ActivityController<AC_ContainFGBase> page : OPEN) {
            page.pause().stop().destroy();
        }
        OPEN.clear();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** The shown views with this id under root, in layout order. */
    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The first match in the list that passes the test. */
    static BN_Football_Game_Info game(ExpandableListView list, Predicate<BN_Football_Game_Info> test) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                BN_Football_Game_Info game = (BN_Football_Game_Info) adapter.getChild(g, c);
                if (test.test(game)) {
                    return game;
                }
            }
        }
        throw new AssertionError("no match");
    }

    /** The row of a match, as the list builds it. */
    static View row(ExpandableListView list, BN_Football_Game_Info game) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (adapter.getChild(g, c) == game) {
                    return adapter.getChildView(g, c, false, null, list);
                }
            }
        }
        throw new AssertionError("no row");
    }

    static Intent next(FragmentActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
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

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments == null ? new ArrayList<Fragment>() : fragments) {
            if (f == null) {
                continue;
            }
            if (type.isInstance(f)) {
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
