/*
 * Writes the back-flag boolean into the preferences file and key defined in JPush_Constant, and
 * offers a page-jump entry point that compares msid with FROM_FG_XXTZ.
 */
package com.garrarel.lottery.utils.jpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

@SuppressWarnings("ALL")
public class Jpush_constants_to_page {

    //#### 跳转页面类型

    public static final String JPUSH_TO_PAGE_DJQ = "JPUSH_TO_PAGE_DJQ";

    /**
     * Mode 0 opens the file as private to the app, and commit() writes synchronously, so a read
     * right after this call already sees the new value.
     */
    public static void setSPKey(Context mContext, boolean isback) {
        SharedPreferences settings = mContext.getSharedPreferences(JPush_Constant.sharePJPushIFBack, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(JPush_Constant.sp_isback_key, isback);
        editor.commit();
    }

    /**
     * 目前不会跳转任何页面
     */
    public static void JumpFromIndexPage(Context context, String pageFlag, String msid, Bundle bundle) {
        if (JPush_Constant.FROM_FG_XXTZ.equals(msid)) {
        }
    }
}
