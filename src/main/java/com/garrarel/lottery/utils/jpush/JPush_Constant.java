/*
 * Holds the shared preferences file name and the boolean key stored in it, plus a flag that
 * page-jump code compares against msid.
 */
package com.garrarel.lottery.utils.jpush;

/**
 * 用户接受消息
 */
@SuppressWarnings("ALL")
public class JPush_Constant {

    /**
     * SharedPreferenced保存的键值对文件名
     */
    public static final String sharePJPushIFBack = "jpushIFBack";

    /**
     * SharedPreferenced键值对Key
     */
    public static final String sp_isback_key = "S_isback_key";

    public static final String FROM_FG_XXTZ = "FROM_FG_XXTZ";

}
