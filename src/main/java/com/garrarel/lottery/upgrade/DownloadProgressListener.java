/*
 * Callback that FileDownloader calls during a download; NotificationService reads the value as the
 * bytes downloaded so far.
 */
package com.garrarel.lottery.upgrade;

/**
 * 下载进度监听
 */

public interface DownloadProgressListener {
    public void onProgress(int progress);
}
