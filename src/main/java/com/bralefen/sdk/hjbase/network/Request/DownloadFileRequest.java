/*
 * Fetches a URL with GET and streams the body into the given file. When a progress listener is
 * given, the body is read through ProgressResponseBody so progress is reported as bytes arrive. A
 * non-2xx status becomes a type-1 HttpError with the message "HTTP <code>". Both the success
 * result and each failure are handed to postOnMain rather than run on OkHttp's thread.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * 下载文件的网络请求类：响应体写入 file，给了进度回调时经 ProgressResponseBody 读取。结果在主线程回调。
 */
public class DownloadFileRequest extends HttpRequest<File> {

    private final File file;
    private final ProgressResponseBody.ResponseProgressListener progressListener;

    public DownloadFileRequest(String url, File file, HttpListener<File> listener,
                               ProgressResponseBody.ResponseProgressListener progressListener) {
        super(0, url, listener);
        this.file = file;
        this.progressListener = progressListener;
    }

    @Override
    public void onResponse(Response response) {
        if (response == null) {
            onFailure(new HttpError("", 1));
            return;
        }
        if (!response.isSuccessful()) {
            // The body is never read on this path, so it is closed here to release the connection.
            response.body().close();
            onFailure(new HttpError(new IOException("HTTP " + response.code())));
            return;
        }
        ResponseBody body = response.body();
        if (progressListener != null) {
            body = new ProgressResponseBody(body, progressListener);
        }
        try {
            // Okio.sink(file) opens the file for writing from the start, replacing any existing
            // content.
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            try {
                sink.writeAll(body.source());
            } finally {
                // The inner finally closes the sink even when writeAll throws, which flushes
                // buffered bytes before the outer catch reports the error.
                sink.close();
            }
        } catch (IOException e) {
            onFailure(new HttpError(e));
            return;
        } finally {
            // Runs on both the success and the error path, closing the body or its progress
            // wrapper.
            body.close();
        }
        // Reached only after the whole body has been written and both streams closed.
        postOnMain(new Runnable() {
            public void run() {
                if (mListener != null) {
                    mListener.onResponse(file);
                }
            }
        });
    }

    @Override
    public void onFailure(HttpError httpError) {
        postOnMain(new FailureRunnable(this, httpError));
    }
}
