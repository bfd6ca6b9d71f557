/*
 * Works out the app's storage paths and creates files for it. initDirs picks a root through
 * getStorageRoot, builds appRootDir and filesDir under it and creates both folders; the singleton
 * constructor runs it and also records package-specific external and internal data paths. The file
 * helpers create uniquely named .jpg or .txt files in the app's external files directory for a
 * media type, and getAvailableExternalSize reports free external bytes. getStorageRoot and the
 * file helpers read the context from BaseApplication, not the one passed to getInstance.
 */
package com.common.android.library_common.storage;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.common.android.library_common.app.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class StorageManager {
    /**
     * Read only in the constructor, to get the package name.
     */
    private Context context;

    /**
     * Returned when external storage is not mounted, so it can be told apart from a real zero.
     */
    private static final int INVALID_SIZE = -1;

    private static StorageManager instance = null;
    private static String baseDir;

    private static String internalDataDir = null;
    private static String externalDataDir = null;
    private static String rootDirName = "garrarel";
    private static String subDirName = "files";
    private static String filesDir;
    private static String appRootDir;

    public static StorageManager getInstance(Context context) {
        // Only the first call's context is kept; later calls return the same instance whatever
        // context they pass.
        if (instance == null) {
            synchronized (StorageManager.class) {
                if (instance == null) {
                    instance = new StorageManager(context);
                }
            }
        }
        return instance;
    }

    private StorageManager(Context ctx) {
        context =  ctx;
        String pkgName = context.getPackageName();
        // Public and static, so it can be called again later to rebuild the static paths from the
        // current mount state.
        initDirs();


        // For package com.example.app this gives "<external root>/data/com.example.app/", ending
        // with a separator.
        externalDataDir =  Environment.getExternalStorageDirectory() + File.separator +
                "data" + File.separator + pkgName + File.separator;
        internalDataDir = Environment.getDataDirectory() + File.separator +
                "data" + File.separator + pkgName + File.separator;

    }

    public static void initDirs(){
        baseDir = getStorageRoot();
        // Otherwise all three paths become empty strings rather than null.
        if (null!=baseDir&&!"".equals(baseDir)) {
            // For example, root "/storage/emulated/0/Android/data" gives appRootDir
            // ".../Android/data/garrarel" and filesDir ".../garrarel/files".
            appRootDir = baseDir + '/' + rootDirName;
            filesDir = appRootDir + '/' + subDirName;
            File dir = new File(appRootDir);
            if (!dir.exists()) {
                // mkdirs also creates any missing parent folders.
                dir.mkdirs();
            }

            File dirMsg = new File(appRootDir + '/' + subDirName);
            if (!dirMsg.exists()) {
                dirMsg.mkdirs();
            }
        }
        else{
            baseDir = "";
            appRootDir ="";
            filesDir="";
        }
    }

    /**
     * Uses the external "Android/data" folder when media is mounted, and otherwise the app's own
     * internal files directory.
     */
    public static String getStorageRoot() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ?
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data" :
                BaseApplication.getContext().getFilesDir().getAbsolutePath();
    }

    public  boolean isExternalMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public File createPictureFileAsync(final String prefix) {
       Callable callable = new Callable() {
            @Override
            public File call() throws Exception {
                return createFile();
            }
            public File createFile() throws Exception {
                return createPictureFile(prefix);
            }

        };

        // The caller blocks on future.get until the worker thread finishes, so only the file
        // creation moves to another thread and the call returns no sooner than a direct
        // createPictureFile.
        FutureTask future = new FutureTask(callable);
        new Thread(future).start();
        try {
            return (File)future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // Reached when the wait is interrupted or createPictureFile throws.
        return  null;

    }

    public File createPictureFile(String prefix) {
        return createJpegFile(prefix, Environment.DIRECTORY_PICTURES);
    }

    public File createJpegFile(String prefix, String mediaType) {
        // getExternalFilesDir returns null when shared storage is unavailable, and createTempFile
        // then falls back to the system temp directory.
        File filesPath =  BaseApplication.getContext().getExternalFilesDir(mediaType);
        File file = null;

        try {
            // createTempFile puts a random part between prefix and suffix, so prefix "IMG_" gives
            // a name like "IMG_1234567890.jpg"; a prefix shorter than three characters throws
            // IllegalArgumentException, which this catch does not handle.
            file = File.createTempFile(prefix, ".jpg", filesPath);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return file;
    }

    public File createTextFile(String prefix, String mediaType) {
        File filesPath =  BaseApplication.getContext().getExternalFilesDir(mediaType);
        File file = null;

        try {
            file = File.createTempFile(prefix, ".txt", filesPath);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return file;
    }

    public long getAvailableExternalSize() {
        long size = INVALID_SIZE;
        if (isExternalMounted()) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            // Both values are held as long before multiplying, so the product cannot overflow an
            // int: 1,000,000 free blocks of 4096 bytes give 4,096,000,000 bytes.
            long blockSize = sf.getBlockSize();
            long availCount = sf.getAvailableBlocks();
            size = availCount * blockSize;
        }

        return size;
    }
}
