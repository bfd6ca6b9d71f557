/*
 * Runs one download on whatever thread executes it: run reports start to the callback, calls
 * download, then reports finish or an error carrying a result code. download creates the save
 * directory and requests the URL with 30-second connect and read timeouts. It streams a 200
 * response into a sibling .tmp file, and only after the stream is fully read replaces any existing
 * target by renaming the temp file.
 */
package com.common.android.library_common.devDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 一个下载任务：把 DLFileInfo 的地址下载到 保存目录/文件名（先写 .tmp，完成后改名），结果交给 DownloadCallback
 */
public class DownloadTask implements Runnable {

    private final DLFileInfo fileInfo;
    private final DownloadCallback callback;

    public DownloadTask(DLFileInfo fileInfo, DownloadCallback callback) {
        this.fileInfo = fileInfo;
        this.callback = callback;
    }

    public DLFileInfo getFileInfo() {
        return fileInfo;
    }

    @Override
    public void run() {
        // onStart fires before any I/O. onFinish fires only if download returns without throwing,
        // while each caught failure kind goes to onError with its own code and the exception
        // message.
        callback.onStart(this);
        try {
            download();
            callback.onFinish(this);
        } catch (DownloadFailedException e) {
            callback.onError(this, DownloadConstants.ResultCodes.STATUS_CODE_5, e.getMessage());
        } catch (DownloadException e) {
            callback.onError(this, DownloadConstants.ResultCodes.STATUS_CODE_6, e.getMessage());
        } catch (IOException e) {
            // Also covers a malformed URL, which is an IOException, along with connection
            // failures, timeouts, and stream or file errors.
            callback.onError(this, DownloadConstants.ResultCodes.STATUS_CODE_7, e.getMessage());
        }
    }

    private void download() throws IOException, DownloadException, DownloadFailedException {
        File dir = new File(fileInfo.getSavePath());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new DownloadException("cannot create " + dir);
        }
        File target = new File(dir, fileInfo.getFileName());
        // The target name is only ever given a complete download: for a file named a.apk, bytes go
        // to a.apk.tmp first.
        File temp = new File(dir, fileInfo.getFileName() + ".tmp");
        HttpURLConnection connection = (HttpURLConnection) new URL(fileInfo.getUrl()).openConnection();
        connection.setConnectTimeout(30 * 1000);
        connection.setReadTimeout(30 * 1000);
        try {
            int code = connection.getResponseCode();
            // Any status other than 200, such as 404 or 206, fails here, before the temp file is
            // opened.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new DownloadFailedException("HTTP " + code + " for " + fileInfo.getUrl());
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
        // Read as (target exists and cannot be deleted) or (rename fails): an old file that
        // deletes is replaced, while one that cannot be deleted stops the save before any rename.
        if (target.exists() && !target.delete() || !temp.renameTo(target)) {
            throw new DownloadException("cannot save " + target);
        }
    }
}
