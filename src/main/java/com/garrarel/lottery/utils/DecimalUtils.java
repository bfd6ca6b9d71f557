/*
 * Rounds doubles to two decimals and formats doubles and longs as text. Each method chooses its
 * own rounding mode, decimal separator and digit grouping.
 */
package com.garrarel.lottery.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DecimalUtils {

    @Deprecated
    public static double roundDouble(double value,int proximity){
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below
        // that, rounds to 2.67 at scale 2.
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal bigDecimal1 = bigDecimal.setScale(proximity, BigDecimal.ROUND_HALF_UP);
        return bigDecimal1.doubleValue();
    }

    public static double roundTwoDecimals(double value){
        // US symbols keep '.' as the separator, so Double.valueOf can parse the text back.
        // DecimalFormat rounds HALF_EVEN by default, so 0.125 becomes 0.12.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(decimalFormat.format(value));
    }

    public static String formatTwoDecimals(double value){
        // Uses the default locale's symbols, so the separator may be a comma.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(value);
    }

    /**
     * Allows at most two fraction digits with locale grouping. In a US locale, FLOOR turns
     * 1234.567 into 1,234.56 and -1.234 into -1.24, while HALF_UP gives 1,234.57.
     */
    public static String formatDoubleGrouped(double value, boolean isRoundUp){
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setGroupingSize(3);
        RoundingMode roundingMode =  isRoundUp ? RoundingMode.HALF_UP : RoundingMode.FLOOR;
        decimalFormat.setRoundingMode(roundingMode);
        return decimalFormat.format(value);
    }

    /**
     * A long has no fraction, so the rounding settings never change the output; 1234567 prints as
     * 1,234,567 in a US locale.
     */
    public static String formatLongGrouped(long value, boolean isRoundUp){
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);
        //设置数字分组
        decimalFormat.setGroupingSize(3);
        RoundingMode roundingMode =  isRoundUp ? RoundingMode.HALF_UP : RoundingMode.FLOOR;
        decimalFormat.setRoundingMode(roundingMode);
        return decimalFormat.format(value);
    }
}
