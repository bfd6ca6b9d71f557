/*
 * Process-wide hook for uncaught exceptions. register saves whatever handler was the default at
 * that moment and installs this singleton in its place. When a thread dies, the trace is printed,
 * written with its cause chain through LogWriter, and then passed to the saved handler so the
 * normal crash handling still follows. uncaughtException relies on register having set
 * defaultHandler first.
 */
package com.common.android.library_common.app;

import android.content.Context;

import com.common.android.library_common.log.LogWriter;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler
    implements Thread.UncaughtExceptionHandler {

	// 系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler defaultHandler;

	// CrashHandler实例
	private static CrashHandler instance = new CrashHandler();

	// 程序的Context对象
	private Context context;

	private CrashHandler() {
	}

	/** 获取CrashHandler实例 ,单例模式 */
	public static CrashHandler getInstance() {
		return instance;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		throwable.printStackTrace();
		logStackTrace(throwable);
		// Delegating last keeps the log write ahead of the default handler, which on Android
		// normally ends the process.
		defaultHandler.uncaughtException(thread, throwable);
	}

	/** 对应application的oncreate中调用，在这里会获取系统defaultHandler并注册 自定义的handler */
	public void register(Context ctx) {
		context = ctx;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	private void logStackTrace(Throwable throwable) {
		StringBuffer sb = new StringBuffer();
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		throwable.printStackTrace(pw);
		Throwable cause = throwable.getCause();
		// printStackTrace already includes "Caused by" sections, so causes repeat in the log: for
		// A caused by B caused by C, the text holds A's trace (with B and C), then B's (with C),
		// then C's.
		while (cause != null) { // 输出异常堆栈
			cause.printStackTrace(pw);
			cause = cause.getCause();
		}
		// Closing flushes the PrintWriter so sw holds the complete text before it is read.
		pw.close();
		sb.append(sw.toString());
		LogWriter.write("+++++++++++++++++++++++++++++++++++++++++++++++++++++\n" + sb.toString());
	}
}
