package com.common.android.library_common.devDownload;

import android.content.Context;

import java.io.File;

/**
 * 下载配置：SAVE_DIR 为下载文件的保存目录（应用外部文件目录下的 download，不可用时用内部文件目录）
 */
public class DownloadConfig {

    public static String SAVE_DIR;

    public static void init(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        SAVE_DIR = new File(root, "download").getAbsolutePath();
    }
}
