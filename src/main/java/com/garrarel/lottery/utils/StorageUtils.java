/*
 * Reports external storage state and path and the free bytes on the external or data partition. It
 * also reads a script file and rewrites its path markers to local file URLs. All members are
 * static, and the constructor throws so the class cannot be instantiated even by reflection.
 */
package com.garrarel.lottery.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class StorageUtils {
    private StorageUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    public static long getAvailableExternalSize() {
        if (isExternalStorageMounted()) {
            StatFs statFs = new StatFs(getExternalStoragePath());
            // Four blocks are held back from the count, so 4096-byte blocks with 1000 available
            // give 4096 * 996 = 4079616 bytes. The 4L makes the product long, and unmounted
            // storage reports 0.
            return statFs.getBlockSize() * (statFs.getAvailableBlocks() - 4L);
        } else {
            return 0l;
        }
    }
    /**
     * 获取指定目录所在分区的可用空间
     *
     * @param path 指定目录
     * @return 可用空间，单位B
     */
    public static long getAvailableSize(String path) {
        // Any path under the external root maps to the external partition. Every other path is
        // measured on the data partition, wherever it really lives.
        if (path.startsWith(getExternalStoragePath())) {
            path = getExternalStoragePath();
        } else {
            path = Environment.getDataDirectory().getAbsolutePath();
        }
        StatFs statFs = new StatFs(path);
        return statFs.getBlockSize() * (statFs.getAvailableBlocks() - 4L);
    }

    /**
     * 获取根路径
     *
     * @return 根路径
     */
    public static String getRootPath() {
        return Environment.getRootDirectory().getAbsolutePath();
    }


    public static String readJsFile(String fileName) {
        StringBuffer par = new StringBuffer();
        try {
            File f = new File(fileName);
            BufferedReader sr = new BufferedReader(new FileReader(f));
            String lineStr;
            while ((lineStr = sr.readLine()) != null)
                par.append(lineStr);
            sr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The longer marker ending in "/js" is replaced first, because otherwise the next
        // replacement would consume its prefix. A read failure still runs these replacements on
        // whatever was read.
        String result = par.toString().replaceAll("_#QZSP#_/js", "file:///android_asset");
        result = result.replaceAll("_#QZSP#_", "file://" + Environment.getExternalStorageDirectory() + "/data/com.qw.android/js");
        return result;
    }
}
