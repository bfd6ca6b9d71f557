/*
 * Admits download tasks and runs them on a two-thread pool. addTask checks external storage and
 * creates the directory. It then drops a URL already in flight and caps in-flight tasks at five
 * before queueing. The shared runningTasks map tracks in-flight URLs; each task's callback removes
 * its URL on error, pause or finish. On finish, it first stores the Gson form of the DLFileInfo
 * under the hex hashCode of the URL.
 */
package com.common.android.library_common.devDownload;

import android.content.Context;
import android.os.Environment;

import com.common.android.library_common.log.Logger;
import com.google.gson.Gson;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载管理：addTask 检查存储与任务数后在后台线程下载，完成后把 DLFileInfo 记入 DLRecordStore
 * （键为地址 hashCode 的十六进制串）。同一地址正在下载时不重复添加。
 */
public class DLManager {

    /**
     * Counts queued tasks as well as running ones, since entries are added before execution
     * starts; with two threads, up to three tasks wait in the pool's queue.
     */
    private static final int MAX_TASKS = 5;

    private static final Map<String, DownloadTask> runningTasks = new ConcurrentHashMap<String, DownloadTask>();
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);

    public interface AddTaskCallback {
        void onSdCardUnwritable(int id, String msg);

        void onNoSdCard(int id, String msg);

        void onTaskListFull(int id, String msg);
    }

    public static void addTask(Context context, DLFileInfo info, AddTaskCallback callback) {
        File dir = new File(info.getSavePath());
        // 保存到 SD 卡上的文件需要 SD 卡已挂载
        if (dir.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())
                && !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            callback.onNoSdCard(DownloadConstants.ResultCodes.STATUS_CODE_1, "no sd card");
            return;
        }
        // Read as (!exists && !mkdirs) || !canWrite: a missing directory that cannot be created,
        // or any unwritable one, is rejected.
        if (!dir.exists() && !dir.mkdirs() || !dir.canWrite()) {
            callback.onSdCardUnwritable(DownloadConstants.ResultCodes.STATUS_CODE_2, "cannot write " + dir);
            return;
        }
        if (runningTasks.containsKey(info.getUrl())) {
            // A duplicate URL returns with no callback at all.
            return;
        }
        if (runningTasks.size() >= MAX_TASKS) {
            callback.onTaskListFull(DownloadConstants.ResultCodes.STATUS_CODE_3, "task list full");
            return;
        }
        // The application context is kept, so callbacks that run after the caller is gone do not
        // hold the context that was passed in.
        final Context appContext = context.getApplicationContext();
        DownloadTask task = new DownloadTask(info, new DownloadCallback() {
            @Override
            public void onStart(DownloadTask task) {
                Logger.debug("download start " + task.getFileInfo().getUrl());
            }

            @Override
            public void onError(DownloadTask task, int errorCode, String errorInfo) {
                Logger.error("download error " + errorCode + " " + errorInfo);
                runningTasks.remove(task.getFileInfo().getUrl());
            }

            @Override
            public void onPause(DownloadTask task) {
                runningTasks.remove(task.getFileInfo().getUrl());
            }

            @Override
            public void onFinish(DownloadTask task) {
                DLFileInfo fileInfo = task.getFileInfo();
                // A URL whose hashCode is -1 is stored under "ffffffff", because negative values
                // print as unsigned hex; two URLs with the same hashCode share one key.
                DLRecordStore.putRecord(appContext, Integer.toHexString(fileInfo.getUrl().hashCode()),
                        new Gson().toJson(fileInfo));
                runningTasks.remove(fileInfo.getUrl());
            }
        });
        // Registered before execute, so a second addTask for the same URL is dropped even before
        // the task starts.
        runningTasks.put(info.getUrl(), task);
        executor.execute(task);
    }
}
