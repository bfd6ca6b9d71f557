/*
 * Formats millisecond values: an epoch timestamp string into local date-time text, and a duration
 * into zero-padded day, hour, minute and second fields.
 */
package com.common.android.library_common.util_common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtil {

    /**
     * 毫秒时间戳（字符串）转为 "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatTime(String millis) {
        // Long.parseLong throws NumberFormatException on non-numeric text. The date is shown in
        // the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }

    /**
     * 时长（毫秒）拆为两位的 天、时、分、秒，如 90061000 得 {"01","01","01","01"}
     */
    public static String[] formatDuration(long millis) {
        // Sub-second remainders are dropped. Days are not capped, so 100 days gives "100".
        long seconds = millis / 1000;
        long days = seconds / (24 * 3600);
        long hours = seconds % (24 * 3600) / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        return new String[]{twoDigits(days), twoDigits(hours), twoDigits(minutes), twoDigits(secs)};
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
