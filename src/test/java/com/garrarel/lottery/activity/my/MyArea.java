package com.garrarel.lottery.activity.my;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.tab.FG_My_New;
import com.garrarel.lottery.server.LotteryServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/** The "My" screens' tests: one server stand-in on a free port, the app's requests sent to it. */
public final class MyArea {
    public static LotteryServer server;
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 100000));

    /** The data layer's test server (a free port, the app's hosts pointed at it); a clean slate for the screens. */
    public static void connect() throws Exception {
        server = com.garrarel.lottery.api.ServerCalls.server();
        // screens left open by an earlier test stay subscribed: a new bus leaves them behind
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // toasts go through one ToastManager bound to the first context it sees: give it this test's
        Field toasts = com.common.android.library_common.util_common.ToastManager.class.getDeclaredField("instance");
        toasts.setAccessible(true);
        toasts.set(null, null);
        // ButterKnife lets one click through per frame; a test that ended mid-frame must not block the next
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        com.garrarel.lottery.application.LotteryApplication.getInstance().setInBackground(false);
        new PreferenceStore(RuntimeEnvironment.getApplication(), "USER_INFO").clear();
        new PreferenceStore(RuntimeEnvironment.getApplication(), "garraRel").clear();
    }

    public static String newPhone() {
        return "136" + String.format("%08d", PHONES.incrementAndGet());
    }

    /** Calls the stand-in directly (setting up accounts the way another device would). */
    public static JsonObject call(String group, int action, String params, String token) throws Exception {
        URL url = new URL(server.baseUrl() + group + "/Handler.ashx?action=" + action + "&params=" + URLEncoder.encode(params, "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject();
        }
    }

    /** Reads one of the stand-in's REST paths as this user. */
    public static JsonObject rest(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("token", token);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** Registers a new account with password pass123 and returns its phone. */
    public static String register() throws Exception {
        String phone = newPhone();
        String guid = call("user", 704, "{\"Mobile\":\"" + phone + "\",\"TypeID\":1}", null).get("data").getAsString();
        call("user", 703, "{\"UserName\":\"" + phone + "\",\"Password\":\"pass123\",\"ValidCode\":\""
                + server.lastSmsCode(phone) + "\",\"RandomGuid\":\"" + guid + "\"}", null);
        return phone;
    }

    /** Logs the app in as this account (what a finished login leaves in USER_INFO). */
    public static String signIn(String phone, String pwd) throws Exception {
        return use(call("user", 701, "{\"UserName\":\"" + phone + "\",\"Password\":\"" + pwd + "\"}", null)
                .getAsJsonObject("data").get("Guid").getAsString());
    }

    /** Logs the app in as a new WeChat account: no mobile, no password. */
    public static String signInThirdParty() throws Exception {
        return use(call("user", 707, "{\"ThirdID\":\"wx" + newPhone() + "\",\"ThirdType\":\"WX\",\"NickName\":\"微信\"}", null)
                .getAsJsonObject("data").get("Guid").getAsString());
    }

    private static String use(String token) throws Exception {
        PreferenceStore u = new PreferenceStore(RuntimeEnvironment.getApplication(), "USER_INFO");
        JsonObject p = profile(token);
        u.put("isLogin", true);
        u.put("S_USER_TOKEN", token);
        u.put("ACCOUNT_NAME", p.get("Name").getAsString());
        u.put("nickName", p.get("NickName").getAsString());
        u.put("hav_nickName", p.get("IsHavNickName").getAsBoolean());
        u.put("mobile", p.get("Mobile").getAsString());
        u.put("REAL_NAME", p.get("RealityName").getAsString());
        u.put("ID_CARD_NUM", p.get("IDCardNumber").getAsString());
        u.put("DIST_BALANCE", p.get("DistillBalance").getAsString());
        u.put("BALANCE", p.get("Balance").getAsString());
        u.put("PWD_LOGIN", p.get("IsHavPwd").getAsBoolean());
        u.put("THIRD_LOGIN", p.get("IsThird").getAsBoolean());
        u.put("ENCRYPT_USER_ID", p.get("EncryptUserID").getAsString());
        return token;
    }

    public static JsonObject profile(String token) throws Exception {
        return call("user", 801, "{}", token).getAsJsonObject("data");
    }

    /** Opens a screen the way the app does: AC_ContainFGBase with the fragment's name. */
    public static Activity open(Class<? extends Fragment> fg, Bundle args) {
        Intent i = AC_ContainFGBase.createIntent(RuntimeEnvironment.getApplication(), fg.getName(), "", args);
        return Robolectric.buildActivity(AC_ContainFGBase.class, i).setup().get();
    }

    /** Opens the screen an intent the app started names. */
    public static Activity follow(Intent started) throws Exception {
        assertTrue(started != null);
        Class<? extends Activity> c = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(c, started).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(Activity a) {
        return (T) ((AC_ContainFGBase) a).getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        if (!stepping) {
            idle();
        }
    }

    /** "Withdraw" on the "My" tab. */
    public static Activity withdraw() throws Exception {
        Activity my = open(FG_My_New.class, null);
        click(my, R.id.rl_drawing);
        return follow(awaitStarted());
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void row(ListView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.getChildAt(position).findViewById(id).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server replies come back on it). */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(10);
        }
    }

    public interface Action {
        void run() throws Exception;
    }

    private static boolean stepping;

    /** Runs the action and waits for it to show this toast (checked after every main-thread task). */
    public static void assertToast(String expected, Action action) throws Exception {
        ShadowToast.reset();
        stepping = true;
        try {
            action.run();
        } finally {
            stepping = false;
        }
        long end = System.currentTimeMillis() + 15000;
        while (!expected.equals(ShadowToast.getTextOfLatestToast())) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no toast " + expected + "; last: " + ShadowToast.getTextOfLatestToast());
            }
        }
        idle();
    }

    /** Waits until the app starts a screen and returns its intent. */
    public static Intent awaitStarted() throws Exception {
        Intent[] i = new Intent[1];
        await(() -> (i[0] = started()) != null);
        return i[0];
    }

    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The URL an H5 page was opened with. */
    public static String h5Url(Intent i) {
        return i.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("url");
    }

    /** Presses the second button of the dialog on top (the confirm one in these screens). */
    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_negative).performClick();
        idle();
    }

    public static void type(Activity a, int id, String text) {
        ((android.widget.EditText) a.findViewById(id)).setText(text);
    }

    /** Presses the ID card keypad's keys (digits, X, delete) in the dialog on top. */
    public static void keys(String labels) {
        View pad = ShadowDialog.getLatestDialog().findViewById(R.id.ll_keyboard);
        for (char c : labels.toCharArray()) {
            String label = c == '<' ? s(R.string.keyboard_delete) : String.valueOf(c);
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            pad.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
        idle();
    }

    public static String fragmentOf(Intent i) {
        return i.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME);
    }

    public static String s(int res, Object... args) {
        return RuntimeEnvironment.getApplication().getString(res, args);
    }

    private MyArea() {
    }
}
