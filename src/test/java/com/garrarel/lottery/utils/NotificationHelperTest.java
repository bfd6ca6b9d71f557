/*
 * Shows a notification through NotificationHelper and reads it back through Robolectric's
 * notification manager: the custom view must carry the title and text, and the tap must target the
 * given activity. cancelAll must empty the manager, and with the remind switch off nothing may be
 * shown.
 */
package com.garrarel.lottery.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrarel.lottery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void showsTappableMessageThenCancelsAndHonoursRemindSwitch() throws Exception {
        // the helper keeps the first application it was given; an earlier test may have made it
        Field first = NotificationHelper.class.getDeclaredField("instance");
        first.setAccessible(true);
        first.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        NotificationHelper helper = NotificationHelper.getInstance(app);

        helper.showNotification(NotificationHelper.sessionId, "开奖通知", "双色球第88期已开奖", new Intent(app, Activity.class));
        assertEquals(1, shown.size());
        Notification n = shown.getAllNotifications().get(0);
        // contentView is a RemoteViews; applying it inflates the layout so the two TextViews can
        // be read.
        View view = n.contentView.apply(app, null);
        assertEquals("开奖通知", ((TextView) view.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("双色球第88期已开奖", ((TextView) view.findViewById(R.id.notification_text)).getText().toString());
        assertEquals(Activity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        helper.cancelAll();
        assertEquals(0, shown.size());

        // commit writes at once, so the helper sees the switch off on the very next call.
        app.getSharedPreferences("garraRel", Context.MODE_PRIVATE).edit().putBoolean("newMessage_remind", false).commit();
        // With the switch off, the call with a null intent must neither fail nor post anything.
        helper.showNotification(NotificationHelper.sessionId, "开奖通知", "大乐透已开奖", null);
        assertEquals(0, shown.size());
    }
}
