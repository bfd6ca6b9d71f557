/*
 * Checks the date parsing and formatting helpers and the money formatters against fixed values
 * under Robolectric, so a countdown difference, a rolled-over issue date and each rounding mode
 * can be read off directly.
 */
package com.garrarel.lottery.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/**
 * The date rules the sale-period countdowns and issue lists rest on, and the money formats.
 */
@RunWith(RobolectricTestRunner.class)
public class DateDecimalUtilsTest {

    @Test
    public void serverTimesParseIntoCountdownsAndDisplayForms() {
        Date end = DateUtils.formatSimpleDate("2016/07/08 20:05:00", DateUtils.slashDateTimePattern);
        Date now = DateUtils.formatSimpleDate("2016/07/08 19:00:30", DateUtils.slashDateTimePattern);
        // 20:05:00 minus 19:00:30 is 64 min 30 s, that is 3870 s or 3,870,000 ms; both strings use
        // the same pattern and zone, so the difference does not depend on the machine's time zone.
        assertEquals(3870000L, end.getTime() - now.getTime());
        // A dash-separated date does not fit the slash pattern, and the helper answers with null
        // rather than throwing.
        assertNull(DateUtils.formatSimpleDate("2016-07-08", DateUtils.slashDateTimePattern));

        Date ren9End = DateUtils.formatSimpleDate("2016-07-08 20:05:00", DateUtils.fullDateTimePattern);
        assertEquals("07-08 20:05", DateUtils.formatDate(ren9End, DateUtils.shortDateTimePattern));
        assertEquals("20:05", DateUtils.formatTimeWithHourMinute(ren9End));
    }

    @Test
    public void addDaysRollsTheIssueDateOverMonthAndYear() {
        Date tomorrow = DateUtils.addDays("2016/12/31 23:50:00", DateUtils.slashDateTimePattern, 1);
        // One day after 31 December 2016 crosses both a month and a year; the compact pattern
        // keeps only the date, so the 23:50 time drops out.
        assertEquals("20170101", DateUtils.formatDateUsing(tomorrow, DateUtils.compactDatePattern));
    }

    @Test
    public void moneyRoundsAndGroups() {
        assertEquals("1,234.57", DecimalUtils.formatDoubleGrouped(1234.567, true));
        // With false the value is cut rather than rounded: 1234.567 gives .56, where true gives
        // .57.
        assertEquals("1,234.56", DecimalUtils.formatDoubleGrouped(1234.567, false));
        // A whole amount loses its ".00" in the grouped form, while formatTwoDecimals keeps two
        // places (2.5 gives "2.50").
        assertEquals("1,234", DecimalUtils.formatDoubleGrouped(1234.0, true));
        assertEquals("1,000,000", DecimalUtils.formatLongGrouped(1000000L, false));
        assertEquals("2.50", DecimalUtils.formatTwoDecimals(2.5));
        // The float product is rounded to two places and must come out exactly 37.0, since the
        // delta is zero.
        assertEquals(37.0, DecimalUtils.roundTwoDecimals(1.85f * 20), 0);
    }
}
