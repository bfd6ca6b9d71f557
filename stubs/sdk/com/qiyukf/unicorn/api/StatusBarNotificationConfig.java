package com.qiyukf.unicorn.api;

/**
 * Stand-in for Qiyu (NetEase customer service SDK, not served by any registry): which activity a
 * tap on an offline-message notification opens.
 */
public class StatusBarNotificationConfig {
    public Class<? extends android.app.Activity> notificationEntrance;
}
