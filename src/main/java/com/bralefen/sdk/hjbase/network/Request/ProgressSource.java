/*
 * Forwarding source that keeps a running byte count and, after each read, reports it with the
 * wrapped body's content length to the owning body's listener.
 */
package com.bralefen.sdk.hjbase.network.Request;

import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

/**
 * 读取时回调进度的Source
 *
 */
class ProgressSource extends ForwardingSource {

    final ProgressResponseBody progressBody;

    long totalBytesRead = 0L;

    ProgressSource(ProgressResponseBody progressBody, Source delegate) {
        super(delegate);
        this.progressBody = progressBody;
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // read() returns the number of bytes read, or -1 if this source is exhausted.
        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
        //回调进度接口
        progressBody.listener.onResponseProgress(totalBytesRead, progressBody.responseBody.contentLength(), bytesRead == -1);
        // Example: if reads return 2048, then 952, then -1, the listener gets 2048, then 3000,
        // then 3000 with done true.
        return bytesRead;
    }
}
