/*
 * Small string helpers that append a query parameter to a URL, shorten counts of ten thousand or
 * more with a 万 suffix, and format seconds as a clock duration.
 */
package com.garrarel.lottery.utils;

import java.math.BigDecimal;
import java.util.Locale;

public class StringFormatUtils {

    public static String appendParam(String baseURL, String appendParamURL) {
        // Any "?" means a query already exists, so "a?x=1" plus "y=2" gives "a?x=1&y=2".
        if(baseURL.contains("?")){
            baseURL = baseURL + "&" + appendParamURL;
        }else{
            baseURL = baseURL + "?" + appendParamURL;
        }
        return baseURL;
    }

    public static String formatCount(long count){
        String str = "";
        if(count>=10000){
            // Scale 4 divides by 10000, and ROUND_UP rounds away from zero. So 12345 becomes
            // 1.2345, then 1.3, printed "1.3万", and exactly 10000 prints "1.0万".
            BigDecimal bg = BigDecimal.valueOf(count, 4);
            bg = bg.setScale(1, BigDecimal.ROUND_UP);
            str = bg.floatValue() + "万" ;
        }else{
            str = String.valueOf(count);
        }
        return str;
    }

    /**
     * Turns seconds into mm:ss, or hh:mm:ss from one hour up, so 125 gives "02:05" and 3725 gives
     * "01:02:05". The fixed locale keeps ASCII digits.
     */
    public static String formatDuration(int duration){
        String rltVal = "";

        int h = duration/3600;
        int m = (duration%3600)/60;
        int s = (duration%3600)%60 ;

        if(h==0){
            rltVal = String.format(Locale.CANADA,"%02d:%02d",m,s);
        }else{
            rltVal = String.format(Locale.CANADA,"%02d:%02d:%02d",h,m,s);
        }

        return rltVal;
    }
}
