package cn.jpush.android.data;

/**
 * Stand-in for the JPush client SDK's JPushLocalNotification (SDK not served by any registry);
 * only the type is used.
 */
public class JPushLocalNotification {
}
