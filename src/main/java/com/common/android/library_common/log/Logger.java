package com.common.android.library_common.log;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.util.Log;

import com.common.android.library_common.app.BaseApplication;

/**
 * Logging helpers gated by the string resource "log_switch". Every call is a no-op unless that
 * resource is exactly "true".
 */
public class Logger {
	
	private static String logSwitch = "false"; //log开关默认设为false
	
	static {
		// Runs when the class is first loaded and needs BaseApplication's context. Loading Logger
		// before Application.onCreate fails with an initializer error.
		String pkgName = BaseApplication.getContext().getPackageName();
		Resources resources = BaseApplication.getContext().getResources();
    	int StringId = resources.getIdentifier("log_switch", "string", pkgName);
    	// getIdentifier returns 0 when the resource is missing, so the switch stays "false".
    	if (StringId > 0)
    	{
    		Logger.logSwitch = BaseApplication.getContext().getResources().getString(StringId);
    	}
	}
	
	private Logger() {
	}

	static int callerLine;
	static String callerMethod;
	static String callerFile;

	public static boolean isLogEnabled() {
		// Case-sensitive, so "TRUE" leaves logging off.
		return logSwitch.equals("true");
	}


	private static String formatMessage(String msg) {
		StringBuffer sb = new StringBuffer();
		sb.append("[").append(callerMethod).append(":")
		.append(callerLine).append("]").append(msg);
		return sb.toString();
	}

	/**
	 * 捕获调用栈
	 * 
	 * @param traces
	 */
	private static void captureCaller(StackTraceElement[] traces) {
		// Index 0 is the public method that created the Throwable, and index 1 is its caller.
		// Calling these through another wrapper would report the wrapper instead.
		callerFile = traces[1].getFileName();
		callerMethod = traces[1].getMethodName();
		callerLine = traces[1].getLineNumber();
	}

	// //////////////////////////////////////////////////////////////////////// error
	// 错误

	/**
	 * 用于显示error, 错误
	 * 
	 * @param msg
	 */
	public static synchronized void error(String msg) {
		// The tag is the caller's source file name, such as "MainActivity.java".
		captureCaller(new Throwable().getStackTrace());
		logError(callerFile, msg);
	}

	/**
	 * 用于显示error, 错误
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void logError(String tag, String msg) {
		// When called directly, the method and line shown come from the last
		// error/info/debug/verbose/warning/wtf call, not from this one.
		if (isLogEnabled()) {
			Log.e(tag, formatMessage(msg));
		}
	}

	// //////////////////////////////////////////////////////////////////////// info
	// 信息

	/**
	 * 用于显示info, 信息
	 * 
	 * @param msg
	 */
	public static synchronized void info(String msg) {
		captureCaller(new Throwable().getStackTrace());
		logInfo(callerFile, msg);
	}

	/**
	 * 用于显示info, 信息
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void logInfo(String tag, String msg) {
		if (isLogEnabled()) {
			Log.i(tag, formatMessage(msg));
		}
	}

	// //////////////////////////////////////////////////////////////////////// debug
	// 调试

	/**
	 * 用于显示debug, 调试
	 * 
	 * @param msg
	 */
	public static synchronized void debug(String msg) {
		captureCaller(new Throwable().getStackTrace());
		logDebug(callerFile, msg);
	}

	/**
	 * 用于显示debug, 调试
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void logDebug(String tag, String msg) {
		if (isLogEnabled()) {
			Log.d(tag, formatMessage(msg));
		}
	}

	// //////////////////////////////////////////////////////////////////////// verbose
	// 详细

	/**
	 * 用于显示verbose, 详细
	 * 
	 * @param msg
	 */
	public static synchronized void verbose(String msg) {
		captureCaller(new Throwable().getStackTrace());
		logVerbose(callerFile, msg);
	}

	/**
	 * 用于显示verbose, 详细
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void logVerbose(String tag, String msg) {
		if (isLogEnabled()) {
			Log.v(tag, formatMessage(msg));
		}
	}

	// //////////////////////////////////////////////////////////////////////// warning
	// 警告

	/**
	 * 用于显示warning, 警告
	 * 
	 * @param msg
	 */
	public static synchronized void warning(String msg) {
		captureCaller(new Throwable().getStackTrace());
		logWarning(callerFile, msg);
	}

	/**
	 * 用于显示warning, 警告
	 * 
	 * @param tag
	 * @param msg
	 */
	public static void logWarning(String tag, String msg) {
		if (isLogEnabled()) {
			Log.w(tag, formatMessage(msg));
		}
	}

	// //////////////////////////////////////////////////////////////////////// what
	// a
	// terrible
	// failure
	// 天啊，怎么会发生这种错误

	/**
	 * 用于显示what a terrible failure, 天啊，怎么会发生这种错误。
	 * 
	 * @param msg
	 */
	@TargetApi(8)
	public static synchronized void wtf(String msg) {
		captureCaller(new Throwable().getStackTrace());
		logWtf(callerFile, msg);
	}

	/**
	 * 用于显示what a terrible failure, 天啊，怎么会发生这种错误。
	 * 
	 * @param tag
	 * @param msg
	 */
	@TargetApi(8)
	public static void logWtf(String tag, String msg) {
		if (isLogEnabled()) {
			Log.wtf(tag, formatMessage(msg));
		}
	}

}
