/*
 * Sends broadcasts shaped as each push SDK sends them, to the app's receivers: a JPush message and
 * registration, a MiPush arrival and a Huawei token. Each test then checks the effects: the
 * EventBus event, what LotteryServer recorded, the notification with its tap intent, and the ids
 * kept in preferences. Server reports finish off the test thread, so await polls for them and
 * idles the main looper between polls.
 */
package com.garrarel.lottery.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.garrarel.lottery.bean.ET_AC_Main_SpecialLogic;
import com.garrarel.lottery.h5.ui.activity.home.FG_WebviewPage;
import com.garrarel.lottery.api.ServerCalls;
import com.garrarel.lottery.server.LotteryServer;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * J73-J75: a push message delivered to each receiver (as its SDK delivers it) is recorded,
 * reported to the server, shown as a notification, and a tap routes to its page; registration
 * ids are kept and registered with the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects every ET_AC_Main_SpecialLogic posted while this test is registered.
     */
    private final List<ET_AC_Main_SpecialLogic> events = new ArrayList<ET_AC_Main_SpecialLogic>();
    private LotteryServer server;

    @Subscribe
    public void onMain(ET_AC_Main_SpecialLogic event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // The tests read back what the app reported through this server's pushLog and
        // pushDeviceCode.
        server = ServerCalls.server();
        EventBus.getDefault().register(this);
        // the helper keeps the first context it is given: give it this test's application
        Field instance = NotificationHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        // Without unregistering, the next test's instance would not be the only one receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // At most 100 polls 30 ms apart, about 3 s; on timeout it returns silently and the
        // assertion after it reports the failure.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static String payload(String type, String code, String logId) {
        // The outer "m" holds the inner message escaped by hand; "abc" is the log id that shows up
        // as "arrive:<id>".
        return "{\"m\":\"{\\\"type\\\":\\\"" + type + "\\\",\\\"code\\\":\\\"" + code + "\\\",\\\"title\\\":\\\"活动\\\",\\\"abc\\\":\\\"" + logId + "\\\"}\"}";
    }

    @Test
    public void jpushMessageIsReportedShownAndTapOpensItsPage() throws Exception {
        String page = server.baseUrl() + "h5/activity/5";
        // The category is the package name, matching the receivers' filter.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, "活动").putExtra(JPushInterface.EXTRA_MESSAGE, "新活动上线")
                .putExtra(JPushInterface.EXTRA_EXTRA, payload("7", page, "901")));
        // Idling the main looper delivers the broadcast; the receiver posts TASKID_NEW_MESSAGE
        // first.
        ShadowLooper.idleMainLooper();
        assertEquals(ET_AC_Main_SpecialLogic.TASKID_NEW_MESSAGE, events.get(0).taskId);
        await(() -> server.pushLog().contains("arrive:901"));
        assertTrue(server.pushLog().contains("arrive:901"));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        // A tap must open the web container with FG_WebviewPage, and the page url comes from the
        // code.
        assertEquals(AC_WebViewContainBase.class.getName(), tap.getComponent().getClassName());
        assertEquals(FG_WebviewPage.class.getName(), tap.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        assertEquals(page, tap.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("url"));
    }

    @Test
    public void jpushRegistrationIsKeptAndRegisteredWithTheServer() throws Exception {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-77"));
        ShadowLooper.idleMainLooper();
        assertEquals("reg-77", app.getSharedPreferences("jpushInfo", Context.MODE_PRIVATE).getString("S_REGISTRATION_ID", ""));
        // The server keeps the registration id under the device's unique id.
        String device = AppUtil.getDeviceUniqueId(app);
        await(() -> "reg-77".equals(server.pushDeviceCode(device)));
        assertEquals("reg-77", server.pushDeviceCode(device));
    }

    @Test
    public void miPushArrivalIsReported() throws Exception {
        MiPushMessage message = new MiPushMessage();
        message.setExtra(Collections.singletonMap("m", payload("7", server.baseUrl() + "h5/activity/6", "902")));
        // The MiPush message travels under "key_message" with no category.
        app.sendBroadcast(new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").putExtra("key_message", message));
        await(() -> server.pushLog().contains("arrive:902"));
        assertTrue(server.pushLog().contains("arrive:902"));
    }

    @Test
    public void huaweiTokenIsKept() {
        app.sendBroadcast(new Intent("com.huawei.android.push.intent.REGISTRATION")
                .putExtra("device_token", "hw-1".getBytes(StandardCharsets.UTF_8)));
        ShadowLooper.idleMainLooper();
        assertEquals("hw-1", app.getSharedPreferences("huaweipushInfo", Context.MODE_PRIVATE).getString("S_REGISTRATION_ID_Huawei", ""));
    }
}
