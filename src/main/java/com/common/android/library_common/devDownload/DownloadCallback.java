/*
 * Lets a listener follow one download task through start, pause, finish, or failure with a code
 * and text.
 */
package com.common.android.library_common.devDownload;

public interface DownloadCallback {

    void onStart(DownloadTask task);

    void onError(DownloadTask task, int errorCode, String errorInfo);

    void onPause(DownloadTask task);

    void onFinish(DownloadTask task);
}
