/*
 * Keeps finished-download records in a private SharedPreferences file. putRecord saves with apply,
 * which updates memory at once, so a getRecord right after already sees the new value.
 */
package com.common.android.library_common.devDownload;

import android.content.Context;

/**
 * 已完成下载的记录：键为下载地址 hashCode 的十六进制串，值为 DLFileInfo 的 JSON
 */
public class DLRecordStore {

    private static final String STORE_NAME = "dl_records";

    public static void putRecord(Context context, String key, String json) {
        context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE).edit().putString(key, json).apply();
    }

    /**
     * 没有记录时返回 null
     */
    public static String getRecord(Context context, String key) {
        return context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
