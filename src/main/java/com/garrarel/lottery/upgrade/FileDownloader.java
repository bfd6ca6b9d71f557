/*
 * Downloads one URL into a single file over one HTTP connection, appending to an existing partial
 * file by requesting only the remaining byte range. download blocks the calling thread until the
 * body ends, stop is called or an I/O error is thrown, and reports the running byte total after
 * each chunk; getFileSize holds a value only after a response has arrived.
 */
package com.garrarel.lottery.upgrade;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包到 保存目录/文件名，逐段报告已下载的字节数。
 * 已有部分文件时从断点续传（服务器不支持断点时重新下载）；stop 后可再次 download 继续。
 */
public class FileDownloader {

    private final String url;
    private final File file;
    private int fileSize;
    private volatile boolean stopped;

    /**
     * @param threadCount 下载线程数，本下载器用一个连接
     */
    public FileDownloader(Context context, String url, File saveDir, int threadCount, String fileName) {
        this.url = url;
        this.file = new File(saveDir, fileName);
    }

    public int getFileSize() {
        return fileSize;
    }

    public void stop() {
        stopped = true;
    }

    public void download(DownloadProgressListener listener) throws IOException {
        stopped = false;
        // The bytes already on disk set the resume point; for example, a 4000-byte partial file
        // sends the header bytes=4000-.
        int downloaded = file.exists() ? (int) file.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(30 * 1000);
        connection.setReadTimeout(30 * 1000);
        if (downloaded > 0) {
            connection.setRequestProperty("Range", "bytes=" + downloaded + "-");
        }
        try {
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                // A 200 answer carries the whole body because the server ignored the range, so
                // counting restarts at zero and the stream below overwrites the file instead of
                // appending.
                downloaded = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            // The total is the resume offset plus the length of this response.
            fileSize = downloaded + connection.getContentLength();
            InputStream in = connection.getInputStream();
            FileOutputStream out = new FileOutputStream(file, downloaded > 0);
            try {
                byte[] buffer = new byte[8192];
                int read;
                // The flag is checked before each read, so after stop the current chunk finishes
                // and the partial file stays for the next download to resume from.
                while (!stopped && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    // The listener gets the running total, including bytes resumed from disk, not
                    // the size of each chunk.
                    listener.onProgress(downloaded);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
