package com.garrarel.lottery.customview;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：小数点后最多保留两位，多出的输入不接受
 */
public class DecimalInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && result.length() - dot - 1 > DECIMAL_DIGITS) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
