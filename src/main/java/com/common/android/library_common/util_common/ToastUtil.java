/*
 * Static helpers that drop null or empty text and forward the rest to the ToastManager instance.
 * The resource variants forward without any check, and an unknown resource id makes getString
 * throw.
 */
package com.common.android.library_common.util_common;

import android.content.Context;
import android.text.TextUtils;

public class ToastUtil
{
    public static void showShortToast(Context context, String text)
    {
        if (!TextUtils.isEmpty(text))
        {
            ToastManager.getInstance(context).showShortToast(text);
        }
    }
    
    public static void showShortToastRes(Context context, int resId)
    {
            ToastManager.getInstance(context).showShortToastRes(resId);
    }
    
    public static void showLongToast(Context context, String text)
    {
        if (!TextUtils.isEmpty(text))
        {
            ToastManager.getInstance(context).showLongToast(text);
        }
    }
    
    public static void showLongToastRes(Context context, int resId)
    {
    	ToastManager.getInstance(context).showLongToastRes(resId);
    }
    
}
