/*
 * Runs as a started service that downloads an update APK on a background thread, shows its
 * progress in a notification, and starts the package installer at 100 percent. onStartCommand
 * rebuilds the version details from the garraRel preferences; the DownloadTask thread reports
 * progress as handler messages, which redraw the notification on the handler's thread. A
 * completion flag in those preferences is cleared when a download starts and set at 100 percent,
 * and both onStartCommand and the connectivity receiver read it. Forced updates also open
 * TranslucentActivity and broadcast each progress value; losing the network stops the download and
 * regaining it restarts the task.
 */
package com.garrarel.lottery.upgrade;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.common.android.library_common.util_common.NetworkUtil;
import com.garrarel.lottery.R;
import com.garrarel.lottery.utils.DateUtils;
import com.garrarel.lottery.utils.ImageFileCache;

import java.io.File;
import java.math.BigDecimal;

public class NotificationService extends Service {

    /**
     * Passed to FileDownloader as its thread count.
     */
    private static final int THREAD_COUNT = 1;
    /**
     * Every notify and cancel uses this one ID, so each progress update replaces the previous
     * notification and MSG_CANCEL removes whichever one is showing.
     */
    private static final int NOTIFICATION_ID = 0;

    private static final int MSG_PROGRESS = 3;
    private static final int MSG_CANCEL = 4;

    /**
     * apkFileName is the version name plus .apk; apkFilePath is set only when external storage is
     * mounted, and it is the path the installer opens.
     */
    private String apkFileName;
    private String apkFilePath;

    /** notification manager */
    private NotificationManager notificationManager;

    /** notification object */
    Notification notification;
    Context context;

    IntentFilter connectivityFilter;
    private VersionInfo versionInfo;

    private DownloadTask downloadTask;
    /**
     * Set when connectivity is lost, so the receiver restarts the download only after a real
     * disconnect and not on every connectivity broadcast while online.
     */
    private boolean wasDisconnected = false;

    /**
     * Created while the service is constructed, so messages posted from the download thread are
     * handled on that thread; every notification update, toast and install runs here.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_PROGRESS:
                    // result is the whole percent from 0 to 100, and fileTotalSize is the total
                    // size reported by FileDownloader.
                    int intProgress = msg.getData().getInt("result");
                    int fileTotalSize =  msg.getData().getInt("fileTotalSize");
                    // Only forced updates broadcast progress under this action, carrying the same
                    // two values.
                    if (versionInfo.isCompel()) {
						/* 发送广播 */
                        Intent intent = new Intent();
                        // 设置Intent的action属性
                        intent.setAction("com.android.qiangzhi_update");
                        // 发送数据
                        intent.putExtra("result", intProgress);
                        intent.putExtra("fileTotalSize", fileTotalSize);// 总的大小
                        sendBroadcast(intent);
                    }

                    RemoteViews contentView = new RemoteViews(context
                            .getPackageName(), R.layout.notification_version);
                    notification.contentView = contentView;

                    // 设置更新进度
                    contentView.setTextViewText(R.id.n_process_per,
                            (intProgress) + "%");
                    contentView.setProgressBar(R.id.n_progress, 100,
                            intProgress, false);
                    contentView.setTextViewText(R.id.n_time,
                            DateUtils.currentTime());

                    String formatFileSize = ImageFileCache.formatFileSize(fileTotalSize);// 文件的总大小
                    if (!TextUtils.isEmpty(formatFileSize)) {// 不为空
                        // Drops the last two characters of the formatted size and scales the
                        // remaining number by the percent: a value like 20.0MB at 37 percent gives
                        // 20.0 × 37 / 100 = 7.4, rounded half up to one decimal and shown as
                        // 7.4M/20.0MB. If the remainder is not a number, parseDouble throws.
                        String number = formatFileSize.substring(0, formatFileSize.length() - 2);
                        double parseDouble = Double.parseDouble(number);
                        double valueOf = parseDouble * intProgress;
                        BigDecimal bigDecimal = new BigDecimal(valueOf / 100);
                        double progressDouble = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                        contentView.setTextViewText(R.id.n_process_per_total, progressDouble + "M/" + formatFileSize);
                    }

                    // Only an exact 100 counts as finished; because the percent is truncated, this
                    // happens only when the downloaded size equals the file size.
                    if (intProgress == 100) {

                        Toast.makeText(NotificationService.this.context, "下载完成", Toast.LENGTH_SHORT).show();

                        SharedPreferences preferences = context.getSharedPreferences("garraRel", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Marks the download complete, so the next onStartCommand skips
                        // downloading while the APK file still exists.
                        editor.putBoolean(NotificationService.this.context.getResources().getString(R.string.download_complete_flag), true);//标志位记录下载完整
                        editor.commit();

                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        notification.contentView = null;

                        Intent intent = new Intent();
                        intent.putExtra("apkFilePath", apkFilePath);
                        // Tapping the finished notification fires an intent that carries
                        // apkFilePath.
                        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notification =new Notification.Builder(context)
                                .setSmallIcon(R.drawable.ic_launcher)
                                .setContentTitle(NotificationService.this.context.getResources().getString(R.string.app_name))
                                .setContentText("已下载完成")
                                .setContentIntent(contentIntent).getNotification();
                        if (android.os.Build.VERSION.SDK_INT >= 24) {
                            installApkWithProvider(apkFilePath);//7.0及以上的手机要使用这个
                        } else {
                            installApk(apkFilePath);
                        }
                    }
                    // Posts either the progress view or, after completion, the finished
                    // notification under the same ID.
                    notificationManager.notify(NOTIFICATION_ID, notification);
                    break;

                case MSG_CANCEL:
                    // notificationManager is set only in showDownloadNotification, so it is null
                    // if no download notification was ever shown.
                    if(notificationManager != null) {
                        notificationManager.cancel(NOTIFICATION_ID);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        context = NotificationService.this;
        connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // service.
        registerReceiver(networkReceiver, connectivityFilter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //获得保存的应用版本信息
        SharedPreferences sp = context.getSharedPreferences("garraRel", Context.MODE_PRIVATE);
        // Flag left by the last download attempt; it is true only after a download has reached 100
        // percent.
        boolean isDownloadComplete = sp.getBoolean(context.getString(R.string.download_complete_flag), false);

        // All version details come from preferences; the Intent passed in is not read.
        versionInfo = new VersionInfo();

        String versionNameFromSp = sp.getString("versionName_v", "");
        versionInfo.setVersion(versionNameFromSp);

        String updateLogFromSp = sp.getString("updateLog_v", "");
        versionInfo.setNote(updateLogFromSp);

        String downloadUrlFromSp = sp.getString("downloadUrl_v", "");
        versionInfo.setDownloadUrl(downloadUrlFromSp);

        boolean updateInstallFromSp = sp.getBoolean("updateInstall_v", false);
        versionInfo.setCompel(updateInstallFromSp);

        String currentSizeFromSp = sp.getString("size_v", "");
        versionInfo.setSize(currentSizeFromSp);

        // 下载保存路径
        String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        String savePath = storage + "/" + context.getPackageName() + "/update/";
        // The file name comes from the version name, so each version downloads to its own file,
        // for example 2.1.0 to update/2.1.0.apk.
        apkFileName = versionInfo.getVersion() + ".apk";
        File apkFile = new File(savePath + apkFileName);
        // Without a network nothing happens here and no notification is shown.
        if (!isDownloadComplete || !apkFile.exists()) {//下载不完整或下载文件不存在则进行下载
            if (NetworkUtil.isNetworkAvailable(context)) {//网络可用才下
                showDownloadNotification();

                //强制更新的情况启动透明的Activity
                if (versionInfo.isCompel()) {
                    Intent t = new Intent(NotificationService.this,
                            TranslucentActivity.class);
                    // A Service is not an Activity context, so NEW_TASK is required to start an
                    // activity from it.
                    t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(t);
                }

                // Without mounted external storage only a toast appears, and the download
                // notification posted above stays.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File saveDir = new File(savePath);
                    if (!saveDir.exists()) {
                        saveDir.mkdirs();
                    }
                    apkFilePath = savePath + apkFileName;
                    downloadTask = new DownloadTask(versionInfo.getDownloadUrl(), saveDir);// 开始下载
                    // downloadTask is kept so the connectivity receiver can stop it and later run
                    // it again.
                    new Thread(downloadTask).start();

                    SharedPreferences prefs = context.getSharedPreferences("garraRel", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    // Cleared on every start, so an interrupted download is retried on the next
                    // start or reconnect.
                    editor.putBoolean(context.getString(R.string.download_complete_flag), false);//标志为记录下载不完整
                    editor.commit();
                } else {
                    Toast.makeText(context, "没有内存卡", Toast.LENGTH_SHORT).show();
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The delayed cancel goes through the handler, which keeps processing messages after this
        // service is destroyed.
        unregisterReceiver(networkReceiver);
        //600ms后取消通知
        handler.sendEmptyMessageDelayed(MSG_CANCEL, 600L);
        super.onDestroy();
    }

    /** 显示下载通知 */
    public void showDownloadNotification() {
        // 创建一个NotificationManager的引用
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Builds the in-progress notification, whose view later MSG_PROGRESS messages fill in; its
        // tap intent is empty.
        notification = new Notification(R.drawable.app_icon,
                getResources().getString(R.string.app_name) + "下载中...",
                System.currentTimeMillis());

        // 通知栏显示所用到的布局文件
        RemoteViews contentView = new RemoteViews(getPackageName(),
                R.layout.notification_version);
        notification.contentView = contentView;
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(),
                PendingIntent.FLAG_UPDATE_CURRENT);

        notification.contentIntent = contentIntent;

        // 把Notification传递给NotificationManager

        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /** 下载任务 */
    private final class DownloadTask implements Runnable {
        private String url;
        private File savePath;
        private FileDownloader downloader;

        public DownloadTask(String url, File savePath) {
            super();
            this.url = url;
            this.savePath = savePath;
        }

        @Override
        public void run() {
            try {

                // A new FileDownloader is created on every run, so a restart after reconnection
                // builds a fresh downloader with the same URL, directory and file name.
                downloader = new FileDownloader(context, url, savePath, THREAD_COUNT, apkFileName);
                downloader.download(new DownloadProgressListener() {
                    @Override
                    public void onProgress(int downloadedSize) {
                        // Turns the downloaded byte count into a truncated whole percent:
                        // 3,000,000 of 12,000,000 gives 25.
                        int curSize = (int) ((float) downloadedSize / downloader.getFileSize() * 100);

                        // 发送处理信息
                        Message msg = new Message();
                        msg.what = MSG_PROGRESS;
                        // The values go into the message's data Bundle under the keys the handler
                        // reads.
                        msg.getData().putInt("result", curSize);
                        msg.getData().putInt("fileTotalSize", downloader.getFileSize());
                        //延时500ms通知界面，显示下载进度
                        handler.sendMessageDelayed(msg, 500L);

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure removes the notification and posts the failure toast to the handler
                // thread, because a Toast needs a Looper thread.
                handler.sendEmptyMessage(MSG_CANCEL);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        /**
         * Does nothing until run has created a downloader.
         */
        public void cancel() {
            if (downloader != null) {
                downloader.stop();
            }
        }
    }

    /** 安装apk */
    private void installApk(String apkfile) {

        File file = new File(apkfile);

        if (file.exists()) {//文件存在可以安装
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the installer is started from the service's context; if
            // the file is missing, installation is silently skipped.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    /** 通过FileProvider安装apk */
    private void installApkWithProvider(String apkfile) {
        File file = new File(apkfile);
        if (file.exists()) {//文件存在可以安装
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority must match a FileProvider declared for this package with the
            // .fileprovider suffix, and the read grant lets the installer open the content URI.
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }


    BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the receiver's own context argument, which shadows the service's context field.
            if (NetworkUtil.isNetworkAvailable(context)) {//网络可用
                if (wasDisconnected) {//曾经断网，则继续下载
                    wasDisconnected = false;
                    SharedPreferences sp = context.getSharedPreferences("garraRel", Context.MODE_PRIVATE);
                    boolean isDownloadComplete = sp.getBoolean(context.getResources().getString(R.string.download_complete_flag), false);
                    Log.i("", "是否下载完整：" + isDownloadComplete);
                    if (!isDownloadComplete) {
                        // Runs the same task again, and its run builds a new downloader; nothing
                        // restarts once the download has finished.
                        new Thread(downloadTask).start();
                    }
                }
            } else {//无网络
                wasDisconnected = true;
                if (downloadTask != null) {
                    // Stops the running downloader, and the handler removes the notification 1.5 s
                    // later.
                    downloadTask.cancel();
                }
                //1500ms后取消通知
                handler.sendEmptyMessageDelayed(MSG_CANCEL, 1500L);
            }
        }
    };
}
