package com.bralefen.sdk.base.utils;

/**
 * 调试开关：为 true 时 LogUtils 才输出日志
 */
public class AppConfig {

    public static boolean DEBUG = false;
}
