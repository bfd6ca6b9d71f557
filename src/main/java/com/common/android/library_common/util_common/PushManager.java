package com.common.android.library_common.util_common;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.android.data.JPushLocalNotification;

import java.util.Set;

/**
 * Static pass-through to JPushInterface; arguments go to the SDK unchanged, and validation and
 * threading are the SDK's.
 */
public class PushManager
{
	/**
	 * 停止推送
	 * @param context
	 */
	public static void stopPush(Context context)
	{
		JPushInterface.stopPush(context);
	}
 
	/**
	 * 重启
	 * @param context
	 */
	public static void resumePush(Context context)
	{
		JPushInterface.resumePush(context);
	}
 
	/**
	 * 停止之后查询状态
	 * @param context
	 * @return
	 */
	public static boolean isPushStopped(Context context)
	{
		return JPushInterface.isPushStopped(context);
	}
	
	/**
	 * 设置别名和标签
	 * @param context
	 * @param alias 别名
	 * @param tags 标签
	 * @param callback 设置别名的回调
	 */
	public static void setAliasAndTags(final Context context, final String alias, final Set<String> tags,TagAliasCallback callback)
	{
		// Alias and tags are sent unfiltered; filterValidTags can be applied to the set first.
		JPushInterface.setAliasAndTags(context, alias, tags, callback);
	}
	
	/**
	 * 设置别名
	 * @param context
	 * @param alias
	 * @param callback
	 */
	public static void setAlias(final Context context, final String alias,TagAliasCallback callback)
	{
		JPushInterface.setAlias(context, alias, callback);
	}

	
	/**
	 * 设置标签
	 * @param context
	 * @param tags Android请传Set结构
	 * @param callback
	 */
	public static void setTags(final Context context, final Set<String> tags,TagAliasCallback callback)
	{
		JPushInterface.setTags(context, tags, callback);
	}
	
	/**
	 * 过滤tag
	 * @param tags
	 * @return
	 */
	public static Set<String> filterValidTags(Set<String> tags)
	{
		return JPushInterface.filterValidTags(tags);
	}
	
	/**
	 * 获取极光推送随机id
	 * @param context
	 * @return
	 */
	public static String getRegistrationId(Context context)
	{
		return JPushInterface.getRegistrationID(context);
	}
	
	/**
	 * Pair with reportPause from the same Activity's lifecycle callbacks.
	 */
	public static void reportResume(Activity ctx)
	{
		JPushInterface.onResume(ctx);
	}
	
	public static void reportPause(Activity ctx)
	{
		JPushInterface.onPause(ctx);
	}
	
	/**
	 * 统计上报（统计点击通知栏通知事件）
	 * @param context
	 * @param msgId
	 */
	public static void reportNotificationOpened(Context context, String msgId)
	{
		JPushInterface.reportNotificationOpened(context, msgId);
	}
	
	/**
	 * 清除通知栏上所有由JPush下发的通知
	 * @param context
	 */
	public static void clearAllNotifications(Context context)
	{
		JPushInterface.clearAllNotifications(context);
	}
	
	/**
	 * 根据messageId清除通知栏上由JPush下发的某条通知
	 * @param context
	 * @param messageId
	 */
	public static void clearNotificationById(Context context, int messageId)
	{
		JPushInterface.clearNotificationById(context, messageId);
	}
	
	/**
	 * 设置推送时间的星期和小时段
	 * @param context
	 * @param weekDays
	 * @param startHour
	 * @param endHour
	 */
	public static void setPushTime(Context context, Set<Integer> weekDays,  int startHour,int endHour)
	{
		// The week days and hours are not range-checked here.
		JPushInterface.setPushTime(context, weekDays, startHour, endHour);
	}
	
	/**
	 * 设置静默时间段
	 * @param context
	 * @param startHour
	 * @param startMinute
	 * @param endHour
	 * @param endMinute
	 */
	public static void setSilenceTime(Context context, int startHour,int startMinute, int endHour, int endMinute)
	{
		// The four time fields are passed through unchecked.
		JPushInterface.setSilenceTime(context, startHour, startMinute, endHour, endMinute);
	}
	
	/**
	 * 设置最新推送通知数
	 * @param context
	 * @param number
	 */
	public static void setLatestNotificationNumber(Context context,int number)
	{
		JPushInterface.setLatestNotificationNumber(context, number);
	}
	
	/**
	 * 是否保持连接
	 * @param context
	 * @return
	 */
	public static boolean isConnected(Context context)
	{
		// Reports the SDK's own connection state, not general network connectivity.
		return JPushInterface.getConnectionState(context);
	}
	
	public static void addLocalNotification(Context context, JPushLocalNotification notification)
	{
		JPushInterface.addLocalNotification(context, notification);
	}
	
	/**
	 * The id is a long here, while clearNotificationById takes an int.
	 */
	public static void removeLocalNotification(Context context, long id)
	{
		JPushInterface.removeLocalNotification(context, id);
	}
	
	public static void clearLocalNotifications(Context context)
	{
		JPushInterface.clearLocalNotifications(context);
	}
}
