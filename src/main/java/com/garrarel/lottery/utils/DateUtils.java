/*
 * Static helpers that format Dates and epoch milliseconds as strings, parse strings back into
 * Dates, and compare or count days between them. Each method builds its own SimpleDateFormat,
 * which uses the JVM default time zone and locale, so the same input can give different results on
 * devices set to different zones. Every parsing helper except addDays prints the ParseException
 * and falls back to null, 0, false, an empty string or "no" instead of throwing. addDays throws a
 * NullPointerException instead.
 */
package com.garrarel.lottery.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static String fullDateTimePattern = "yyyy-MM-dd HH:mm:ss";
    public static String dateTimeMinutePattern = "yyyy-MM-dd HH:mm";
    public static String datePattern = "yyyy-MM-dd";
    public static String shortDateTimePattern = "MM-dd HH:mm";
    public static String compactDatePattern = "yyyyMMdd";
    /**
     * E prints the abbreviated day-of-week name in the default locale, so the text differs by
     * language.
     */
    public static String dateWeekPattern = "yyyy-MM-dd E";
    public static String shortDateWeekPattern = "MM-dd E";

    public static String slashDateTimePattern = "yyyy/MM/dd HH:mm:ss";
    public static String slashDatePattern = "yyyy/MM/dd";

    /**
     * Holds the same pattern as shortDateTimePattern.
     */
    public static String monthDayTimePattern = "MM-dd HH:mm";


    /**
     * Chooses a display form by age. A time within the last 24 hours that also falls on today's
     * day of month shows as HH:mm. A time from an earlier year shows as yyyy-MM-dd, and anything
     * else as two-digit month and day joined by a dash. For example, a time from earlier this
     * morning gives "08:05".
     */
    public static String formatSmartTime(long timeLong) {

        long nowTimeLong = new Date().getTime();
        // This holds a difference in milliseconds, not days, and is compared against 24 * 60 * 60
        // * 1000 below.
        long defDays = nowTimeLong - timeLong;
        StringBuffer smartTime = new StringBuffer();

        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            String nowY = String.valueOf(calendar.get(Calendar.YEAR));
            String nowM = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            // The day of month is kept unpadded, like D below, so the string comparison in the
            // 24-hour test compares like with like.
            String nowD = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));


            Date date = new Date(timeLong);
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(date);
            String Y = String.valueOf(dateCalendar.get(Calendar.YEAR));
            String M = String.valueOf(dateCalendar.get(Calendar.MONTH) + 1);
            // Only the month is padded here. The day is padded later inside each branch, because D
            // must stay unpadded for the comparison with nowD.
            if (dateCalendar.get(Calendar.MONTH) + 1 < 10) {
                M = "0" + String.valueOf(dateCalendar.get(Calendar.MONTH) + 1);
            }
            String D = String.valueOf(dateCalendar.get(Calendar.DAY_OF_MONTH));
            String H = String.valueOf(dateCalendar.get(Calendar.HOUR_OF_DAY));
            String m = String.valueOf(dateCalendar.get(Calendar.MINUTE));
            // Hour and minute are padded to two digits, so 9 and 5 become "09:05".
            if (Integer.parseInt(H) < 10)
                H = "0" + H;
            if (Integer.parseInt(m) < 10)
                m = "0" + m;


            // Both tests are needed. A time 20 hours ago passes the age test, but if it was before
            // midnight it falls on another day of month and drops to the date form.
            if (defDays < 24 * 60 * 60 * 1000 && nowD.equals(D)) {
                smartTime.append(H + ":" + m);
            } else {
                // Compares the numeric years, and only a strictly earlier year adds the year
                // prefix.
                if (dateCalendar.get(Calendar.YEAR) < calendar.get(Calendar.YEAR)) {
                    smartTime.append(Y + "-" + M + "-" + (dateCalendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + String.valueOf(dateCalendar.get(Calendar.DAY_OF_MONTH)) : D));
                } else {
                    smartTime.append(M + "-" + (dateCalendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + String.valueOf(dateCalendar.get(Calendar.DAY_OF_MONTH)) : D));
                }

            }

            return smartTime.toString();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return smartTime.toString();
        }
    }

    /**
     * Formats with a caller-supplied pattern, as formatDateWithPattern and formatDateUsing also
     * do. An invalid pattern throws IllegalArgumentException from the SimpleDateFormat
     * constructor.
     */
    public static String formatDate(Date date, String fmt) {
        SimpleDateFormat sdf = new SimpleDateFormat(fmt);
        String pDate = sdf.format(date);
        return pDate;
    }

    /**
     * Parses year, month and day separated by literal CJK characters, and returns null when the
     * text does not match.
     */
    public static Date formatChineseDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Works like formatChineseDate without the day, so the parsed Date is midnight on the first of
     * the month.
     */
    public static Date formatChineseShortDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }


    public static String formatDateWithPattern(Date date, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(date);
    }

    public static String formatTimeWithHourMinute(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }

    public static String formatMonthDay(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        return sdf.format(date);
    }

    public static String formatDateOnly(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String formatDateUsing(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }


    /**
     * Parses with a caller-supplied pattern and returns null on a mismatch, so callers must check
     * for null.
     */
    public static Date formatSimpleDate(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }


    /**
     * The flag picks the hour field, not seconds. True uses 24-hour HH; false uses 12-hour hh with
     * no AM/PM marker, so 14:30 prints as "02:30".
     */
    public static String formatDateWithHm(Date date, Boolean hasSecond) {
        String pattern = (hasSecond) ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd hh:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static String formatTimeOnly(Date endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(endTime);
    }

    /**
     * An empty format falls back to yyyy-MM-dd, and a null format throws NullPointerException at
     * the equals call.
     */
    public static String currentDate(String format) {
        String realFormat = (format.equals("")) ? "yyyy-MM-dd" : format;
        SimpleDateFormat formatter = new SimpleDateFormat(realFormat);
        Date curDate = new Date(System.currentTimeMillis());
        String qStr = formatter.format(curDate);
        return qStr;
    }

    public static String currentTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date(System.currentTimeMillis());
        String formatDate = sDateFormat.format(date);
        return formatDate;
    }

    public static String formatMonth(Date occurDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        return sdf.format(occurDate);
    }

    public static Date formatDate(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Uses 12-hour hh without an AM/PM marker, so morning and afternoon times print alike.
     */
    public static String formatDateWithHm(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 hh:mm");
        return sdf.format(date);
    }

    public static String formatDate(Date occurDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(occurDate);
    }

    public static String formatYearMonth2(Date occurDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(occurDate);
    }


    /**
     * Reads qDate in yyyy-MM-dd HH:mm:ss form and rewrites it in the given pattern. An unparseable
     * qDate yields an empty string.
     */
    public static String formatDateFromLongWithPattern(String qDate, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;

        try {
            d = formatter2.parse(qDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return formatter.format(d);
    }

    /**
     * Both formatters are built before the try, so a bad pattern still throws. Any failure while
     * parsing or formatting returns the empty pDate.
     */
    public static String formatDateFromLongWithPattern2(String qDate, String pattern, String inputPattern) {
        String pDate = "";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        SimpleDateFormat formatter2 = new SimpleDateFormat(inputPattern);
        Date d = null;

        try {
            d = formatter2.parse(qDate);
            pDate = formatter.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pDate;
    }

    /**
     * Returns the signed day count from date2 to date1, both in yyyy-MM-dd HH:mm form, truncated
     * toward zero.
     */
    public static int daysBetweenMinutes(String date1, String date2) {
        float days = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1 = null;
        Date d2 = null;

        try {
            d1 = sdf.parse(date1);
            d2 = sdf.parse(date2);
            days = (d1.getTime() - d2.getTime()) / 1000f / 60f / 60f / 24f;
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        // A negative gap under one day is forced to -1, while a positive gap under one day
        // truncates to 0. For example, 12 hours earlier gives -0.5 and then -1, 12 hours later
        // gives 0, and 36 hours later gives 1. A parse failure leaves 0.
        if (days != 0) {
            if (days < 0 && days > -1)
                days = -1;
        }

        return (int) days;
    }

    /**
     * Counts whole calendar days from d1 (yyyy-MM-dd) to the day of time. The result is positive
     * when time's day is later and 0 on a parse failure.
     */
    public static int daysFromToday(long time, String d1) {
        long minutes = 0;

        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Formatting and then parsing drops the time of day, leaving local midnight of that
            // day.
            date = sdf.parse(sdf.format(date));

            Date dd1 = sdf.parse(d1);
            minutes = date.getTime() - dd1.getTime();
            // Rounding rather than truncating absorbs 23- or 25-hour days around daylight-saving
            // changes, so 23 hours counts as 1.
            minutes = Math.round(minutes / (1000.0 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return (int) minutes;
    }

    /**
     * Gives the absolute gap in whole 24-hour periods, truncated, so 47 hours gives 1 whichever
     * argument is later.
     */
    public static int daysBetween(Date d1, Date d2) {
        return (int) ((Math.abs(d1.getTime() - d2.getTime())) / 1000 / 60 / 60 / 24);
    }

    /**
     * Returns true only when time is strictly later than d1 read to the minute. Equal instants and
     * parse failures give false.
     */
    public static boolean isAfterMinute(long time, String d1) {
        boolean isAfter = false;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dd1 = sdf.parse(d1);
            if (time > dd1.getTime()) {
                isAfter = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isAfter;
    }

    /**
     * Returns true when d1 is equal to or later than d2, both read to the minute, and false on a
     * parse failure.
     */
    public static boolean isNotBefore(String d1, String d2) {
        boolean isAfter = false;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dd1 = sdf.parse(d1);
            Date dd2 = sdf.parse(d2);
            if (dd1.getTime() >= dd2.getTime()) {
                isAfter = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isAfter;
    }

    /**
     * Compares at day precision and strictly, so the same day gives false.
     */
    public static boolean isAfterDate(String d1, String d2) {
        boolean isAfter = false;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dd1 = sdf.parse(d1);
            Date dd2 = sdf.parse(d2);
            if (dd1.getTime() > dd2.getTime()) {
                isAfter = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isAfter;
    }


    /**
     * Works on times of day only: each HH:mm string parses to that clock time on the epoch day.
     * The start time date1 is shifted by intervals * factor hours. The shifted HH:mm is returned
     * when it is later than the current clock time, and "no" otherwise or on a parse failure. For
     * example, with date1 "10:00", intervals 2 and factor 1, the result at 11:30 is "12:00" and at
     * 12:30 is "no".
     */
    public static String getNextOccurrence(String date1, int intervals, int factor) {
        Date now = new Date();
        String nextDay = "next";
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
        Date d2 = new Date();
        long nextTime;
        long today;
        long nowDate;
        try {
            // Round-tripping the current time through HH:mm puts it on the same epoch day as
            // nextTime, so the two compare directly.
            d2 = sdf.parse(sdf.format(System.currentTimeMillis()));
            // The 1000L forces long arithmetic, so large interval products do not overflow int.
            nextTime = sdf.parse(date1).getTime() + intervals * 1000L * 60 * 60 * factor;
            today = sdfDate.parse(sdfDate.format(System.currentTimeMillis())).getTime();
            // today is added to both sides of the check below and cancels out, so nextTime is in
            // effect compared with 23:59 on the epoch day.
            nowDate = today + sdf.parse("23:59").getTime();
            System.out.println(nextTime + ":" + nowDate);

            // "next" when the shifted time falls after 23:59 today
            if (nextTime + today > nowDate) {
                return nextDay;
            } else if (nextTime > d2.getTime()) {
                return sdf.format(nextTime);
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        return "no";
    }

    /**
     * Adds days as fixed 24-hour blocks, so across a daylight-saving change the clock time moves
     * by an hour. Negative days go backward.
     */
    public static Date addDays(String dateStr, String format, int days) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // date is still null here when parsing failed, so this line throws NullPointerException.
        long interval = date.getTime() + days * 1000L * 60 * 60 * 24;
        return new Date(interval);
    }
}
