/*
 * Sets SAVE_DIR once in init: the download folder under the app's external files directory when
 * storage is mounted, otherwise under internal files. SAVE_DIR stays null until init runs.
 */
package com.common.android.library_common.devDownload;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 下载配置：SAVE_DIR 为下载文件的保存目录（SD 卡可用时为应用外部文件目录下的 download，否则为内部文件目录下的 download）
 */
public class DownloadConfig {

    public static String SAVE_DIR;

    public static void init(Context context) {
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalFilesDir(null) : null;
        // getExternalFilesDir can return null even when storage is mounted, hence the fallback to
        // internal files.
        if (root == null) {
            root = context.getFilesDir();
        }
        SAVE_DIR = new File(root, "download").getAbsolutePath();
    }
}
