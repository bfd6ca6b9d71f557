/*
 * Posts new-message notifications with a custom layout and tracks the ones posted under this
 * process's session tag so they can be cancelled together. showNotification reads the on/off,
 * sound and vibration switches from the "garraRel" preferences on every call and builds the
 * notification. It records the notification's id when the tag equals sessionId, and
 * cancelNotifications and cancelAll remove only those recorded ids. The remaining methods query
 * ActivityManager to log or test whether the app is in front.
 */
package com.garrarel.lottery.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.common.android.library_common.log.Logger;
import com.garrarel.lottery.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class NotificationHelper {
    /**
     * A new random value is created per process at class load. Notifications tagged with it are
     * the only ones recorded for cancellation.
     */
    public static final String sessionId = UUID.randomUUID().toString();

    /**
     * volatile makes the double-checked creation in getInstance see a fully built object.
     */
    private static volatile NotificationHelper instance;
    /**
     * The first caller's context is kept for the life of the singleton, and contexts passed later
     * are ignored.
     */
    private Context context;

    private NotificationManager notificationManager;
    private SimpleDateFormat timeFormat;


    /**
     * Holds the ids of notifications posted under sessionId and is cleared after cancellation.
     */
    private List<Integer> notificationIds = null;

    private NotificationHelper(Context c) {
        this.context = c;
        notificationManager = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationIds = new ArrayList<Integer>();
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from creating two instances.
     */
    public static NotificationHelper getInstance(Context c) {
        if (instance == null) {
            synchronized(NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(c);
                }
            }
        }
        return instance;
    }


    /**
     * Returns without posting when either preference switch checked below is off; both default to
     * true when unset.
     */
    @TargetApi(5)
    public void showNotification(String id, String title, String content, final Intent intent) {
        if(!context.getSharedPreferences("garraRel", Context.MODE_PRIVATE).getBoolean("newMessage_remind",true))
            return;

// 接收消息时，三个开关，如果有一个不提醒，则全都不提醒。
        if(!context.getSharedPreferences("garraRel", Context.MODE_PRIVATE).getBoolean("newMessage_exit",true))
            return;
        if(!context.getSharedPreferences("garraRel", Context.MODE_PRIVATE).getBoolean("newMessage_exit",true))
            return;


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true);

        builder.setSmallIcon(R.drawable.app_icon);

        // The notification is built first and then its public fields are set directly, and those
        // later writes are what gets posted.
        Notification n = builder.build();
        n.icon = R.drawable.app_icon;

        boolean newmsgToneShow = context.getSharedPreferences("garraRel", Context.MODE_PRIVATE).getBoolean("newMessage_sound",true);
        if (newmsgToneShow) {
            // Sound and vibration are OR-ed into defaults, each enabled unless its preference is
            // set to false.
            n.defaults |= Notification.DEFAULT_SOUND;
        }

        boolean msgVibrateShow = context.getSharedPreferences("garraRel", Context.MODE_PRIVATE).getBoolean("newMessage_vibration",true);
        if (msgVibrateShow) {
            n.defaults |= Notification.DEFAULT_VIBRATE;
        }

        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
        contentView.setImageViewResource(R.id.notification_large_icon, R.drawable.ic_launcher);
        contentView.setTextViewText(R.id.notification_title, title);
        contentView.setTextViewText(R.id.notification_text, content);
        contentView.setTextViewText(R.id.notification_time, timeFormat.format(new Date()));
        n.contentView = contentView;

        // The truncated clock time serves only as the PendingIntent request code.
        int notificationId = (int) System.currentTimeMillis();

        if (intent != null) {
            // A random action makes each PendingIntent distinct, so FLAG_UPDATE_CURRENT cannot
            // overwrite the extras of an earlier notification's intent.
            intent.setAction(UUID.randomUUID().toString());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            n.contentIntent = contentIntent;
        } else {
            Intent notificationIntent = new Intent();
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            notificationIntent.setAction(UUID.randomUUID().toString());
            PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            n.contentIntent = contentIntent;
        }


        // A random id per notification means new ones are added beside earlier ones rather than
        // replacing them. A null id throws at the equals call below.
        int nId = UUID.randomUUID().hashCode();

        if (id.equals(sessionId)) {
            notificationIds.add(nId);
        }

        // Tag and id together identify the notification, so cancel must pass both.
        notificationManager.notify(id, nId, n);

    }

    /**
     * Cancels only notifications recorded under sessionId, and any other tag does nothing. A null
     * id throws NullPointerException.
     */
    @TargetApi(5)
    public void cancelNotifications(String id) {

        List<Integer> ids = null;
        if (id.equals(sessionId)) {
            ids = notificationIds;
        }

        if (ids != null) {
            int len = ids.size();
            for (int i = 0; i < len; i++) {
                notificationManager.cancel(id, ids.get(i));
            }
            ids.clear();
        }
    }

    public void cancelAll() {
        cancelNotifications(sessionId);
    }

    /**
     * Logs the top activity's class name and its app label. It throws when no task is returned,
     * since get(0) fails on an empty list, or when the package is not found.
     */
    public void logTopActivity() throws Exception {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
        String shortClassName = info.topActivity.getPackageName(); //包名
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(shortClassName, 0);
        String appName = pi.applicationInfo.loadLabel(pm).toString();
        Logger.verbose("#### ->" + info.topActivity.getClassName());
        Logger.verbose("#### ->" + appName);
    }

    /**
     * Returns true when the top running task belongs to this package; an empty task list gives
     * false.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks.size() > 0) {
            String packageName = tasks.get(0).topActivity.getPackageName();
            return TextUtils.equals(context.getPackageName(), packageName);
        }
        return false;
    }

    /**
     * 判断App处于后台还是前台
     */
    public static boolean isAppInBackground(final Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            if (runningProcesses == null) {
                return false;
            }

            for (ActivityManager.RunningAppProcessInfo appProcess : runningProcesses) {
                // Only the process whose name equals the package name is checked. Any importance
                // other than IMPORTANCE_FOREGROUND counts as background.
                if (appProcess.processName.equals(context.getPackageName())) {
                    Logger.logInfo(context.getPackageName(),
                            "此appimportace =" + appProcess.importance + ",context.getClass().getName()="
                                    + context.getClass().getName());
                    if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        Logger.logInfo(context.getPackageName(), "处于后台" + appProcess.processName);
                        return true;
                    } else {
                        Logger.logInfo(context.getPackageName(), "处于前台" + appProcess.processName);
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No matching process, a null list or any exception gives false, meaning not in
        // background.
        return false;
    }

}
