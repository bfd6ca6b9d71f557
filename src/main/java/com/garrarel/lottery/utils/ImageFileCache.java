/*
 * Keeps downloaded images as JPEG files named from their URL in one image directory, and reads
 * them back as Bitmaps. Every per-URL method recomputes the directory through getImageDir, which
 * checks external storage state on each call. Files saved while storage was mounted are therefore
 * looked for in the cache directory once it is not. Static helpers measure, size-format and delete
 * directory trees.
 */
package com.garrarel.lottery.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.common.android.library_common.util_common.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Images are stored under /garrarel/images, named by StringUtils.toFileName(url). The root is
 * external storage when mounted and the app cache dir otherwise.
 */
public class ImageFileCache {
    private static String externalRoot = Environment.getExternalStorageDirectory().getPath();
    /**
     * This field is static but set by the constructor, so each new instance overwrites it for all
     * instances.
     */
    private static String cacheRoot = null;

    public ImageFileCache(Context context) {
        cacheRoot = context.getCacheDir().getPath();
    }

    private static final String imageSubDir = "/garrarel/images";

    private String getImageDir() {
        // location is either cache dr or if sdcard is available on external
        // storage
        String dir;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            dir = externalRoot + imageSubDir;
        } else {
            dir = cacheRoot + imageSubDir;
        }
        File fp = new File(dir);
        // Creates any missing parent folders. The return value is ignored, so an existing
        // directory is fine.
        fp.mkdirs();
        return dir;
    }

    /**
     * A null bitmap does nothing, and an existing file is overwritten because FileOutputStream
     * truncates it.
     */
    public void saveBitmap(String url, Bitmap bitmap) throws IOException {
        if (bitmap != null) {
            String dir = getImageDir();
            File fd = new File(dir);
            if (!fd.exists()) {
                fd.mkdir();
            }

            File fp = new File(dir + File.separator
                    + StringUtils.toFileName(url));
            fp.createNewFile();

            FileOutputStream fos = new FileOutputStream(fp);
            try {
                // JPEG has no alpha channel, so transparency is lost. Quality 100 keeps
                // compression loss lowest.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        }
    }

    /**
     * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
     */
    public Bitmap loadBitmap(String url) {
        String filePath = getImageDir() + File.separator
                + StringUtils.toFileName(url);
        return BitmapFactory.decodeFile(filePath);
    }

    public boolean hasBitmap(String url) {
        String fileId = StringUtils.toFileName(url);
        File fp = new File(getImageDir() + File.separator + fileId);
        return fp.exists();
    }

    public long getFileSize(String url) {
        String fileId = StringUtils.toFileName(url);
        File fp = new File(getImageDir() + File.separator + fileId);
        // length() is 0 for a missing file, so a missing file and an empty file look alike.
        return fp.length();
    }


    /**
     * Children are deleted first because File.delete cannot remove a non-empty directory. Delete
     * results are not checked.
     */
    public static void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isFile()) {                //判断是否是文件
                file.delete();                //删除文件
            } else if (file.isDirectory()) {    //否则如果它是一个目录
                File[] files = file.listFiles();//声明目录下所有的文件 files[];
                if (files != null && files.length != 0) {//如果存在图片
                    for (File file1 : files) {        //遍历目录下所有的文件
                        deleteRecursively(file1);    //但凡是文件即，递归删除
                    }
                    file.delete();
                } else {
                    file.delete();
                }
            }
        }

    }

    /**
     * Creates an empty file when none exists, so callers get a path to write to. A creation
     * failure is only printed.
     */
    public File getImageFile(String url) {
        String fileId = StringUtils.toFileName(url);
        File fp = new File(getImageDir() + File.separator + fileId);
        if (!fp.exists()) {
            try {
                fp.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fp;
    }

    /**
     * Sums file lengths recursively. listFiles returns null for a non-directory or on an I/O
     * error, which counts as 0.
     */
    public static long getDirectorySize(File file) throws Exception {
        long size = 0;
        File flist[] = file.listFiles();
        if (flist != null) {
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getDirectorySize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        }
        return size;
    }


    /**
     * Truncates to two decimals by string slicing rather than rounding. For example, 1536 bytes
     * gives 1.5, padded to "1.5000", then cut to "1.50KB". Values under 1024 print whole, such as
     * "500B".
     */
    public static String formatFileSize(long fileS) {
        String fileSizeString = null;
        if (fileS >= 1024 * 1024 * 1024) {
            int integerPlaces = String.valueOf((fileS / (1024 * 1024 * 1024.0f))).indexOf(".");

            // Appending "000" ensures at least two digits after the point before the substring.
            fileSizeString = String.valueOf((fileS / (1024 * 1024 * 1024.0f)) + "000").substring(0, integerPlaces + 3) + "GB";
        } else if (fileS >= 1024 * 1024) {
            int integerPlaces = String.valueOf((fileS / (1024 * 1024.0f))).indexOf(".");

            fileSizeString = String.valueOf((fileS / (1024 * 1024.0f)) + "000").substring(0, integerPlaces + 3) + "MB";
        } else if (fileS >= 1024) {
            int integerPlaces = String.valueOf((fileS / (1024.0f))).indexOf(".");

            fileSizeString = String.valueOf((fileS / (1024.0f)) + "000").substring(0, integerPlaces + 3) + "KB";
        } else if (fileS < 1024) {
            fileSizeString = Long.toString(fileS) + "B";
        }
        return fileSizeString;
    }
}
