/*
 * Each setter just stores its argument in a static field this stub never reads.
 */
package com.tencent.stat;

/**
 * Stand-in for Tencent MTA's StatConfig (SDK not served by any registry): keeps the settings,
 * reports nothing.
 */
public class StatConfig {

    private static String installChannel;
    private static boolean debugEnable;
    private static boolean autoExceptionCaught;
    private static StatReportStrategy statSendStrategy;
    private static int sendPeriodMinutes;

    public static void setInstallChannel(String channel) {
        installChannel = channel;
    }

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static void setAutoExceptionCaught(boolean caught) {
        autoExceptionCaught = caught;
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        statSendStrategy = strategy;
    }

    public static void setSendPeriodMinutes(int minutes) {
        sendPeriodMinutes = minutes;
    }
}
