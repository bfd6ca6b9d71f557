/*
 * Debug logging gated by the global AppConfig.DEBUG flag, so with the flag off a call builds no
 * string and prints nothing.
 */
package com.bralefen.sdk.base.utils;

import android.util.Log;

/**
 * 日志工具，只在 AppConfig.DEBUG 打开时输出
 */
public class LogUtils {

    /** 各段消息依次拼接后输出 */
    public static void d(String tag, String... msgs) {
        if (AppConfig.DEBUG) {
            StringBuilder sb = new StringBuilder();
            // Parts are joined with no separator, so d(tag, "a", "b") logs "ab".
            for (String msg : msgs) {
                sb.append(msg);
            }
            Log.d(tag, sb.toString());
        }
    }

    public static void printStackTrace(Throwable e) {
        if (AppConfig.DEBUG) {
            e.printStackTrace();
        }
    }
}
