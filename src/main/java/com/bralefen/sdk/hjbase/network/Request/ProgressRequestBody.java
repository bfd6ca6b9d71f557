/*
 * Request body that copies a file or an InputStream into the outgoing sink in chunks. After each
 * chunk it reports the bytes written so far to a ProgressRequestListener. The total comes from the
 * file's length, or from the length the caller passes for a stream, and contentLength returns it
 * unchanged.
 */
package com.bralefen.sdk.hjbase.network.Request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Source;

import com.bralefen.sdk.hjbase.base.KeepProguard;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 请求体带进度类
 *
 */
public class ProgressRequestBody extends RequestBody implements KeepProguard {

    private InputStream inputStream;
    private File file;
    private MediaType mediaType;
    /**
     * Maximum bytes asked for per read, so each progress step covers at most 1024 bytes.
     */
    private int bufferSize = 1024;
    private ProgressRequestListener progressListener;
    private long totalLength;
    /**
     * Reset at the start of each writeTo, so a body written again counts from zero.
     */
    private long bytesWritten;

    public ProgressRequestBody(MediaType mediaType, File file) {
        this.mediaType = mediaType;
        this.file = file;
        if (file != null) {
            totalLength = file.length();
        }
    }

    public ProgressRequestBody(MediaType mediaType, File file, ProgressRequestListener listener) {
        this.mediaType = mediaType;
        this.file = file;
        if (file != null) {
            totalLength = file.length();
        }
        this.progressListener = listener;
    }

    public ProgressRequestBody(MediaType mediaType, InputStream inputStream, long contentLength, ProgressRequestListener listener) {
        this.mediaType = mediaType;
        this.inputStream = inputStream;
        this.progressListener = listener;
        totalLength = contentLength;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws IOException {
        Source source = null;
        try {
            bytesWritten = 0;//重置byte
            // A stream takes priority over a file. With no stream and a file that is null or does
            // not exist, source stays null and the body writes nothing.
            if (inputStream == null && file != null && file.exists()) {
                source = okio.Okio.source(file);
            }
            if (inputStream != null) {
                source = okio.Okio.source(inputStream);
            }
            if (source == null) {
                return;
            }
            okio.Buffer buf = new okio.Buffer();
            long read;
            // Example: a 2500-byte file read in full 1024-byte chunks reports 1024, 2048 and 2500,
            // and only the last call has isDone true. If the given length differs from what is
            // actually written, isDone may never be true.
            while ((read = source.read(buf, bufferSize)) != -1) {
                sink.write(buf, read);
                if (progressListener != null) {
                    bytesWritten += read;

                    progressListener.onRequestProgress(bytesWritten, contentLength(), bytesWritten == contentLength());
                }
            }
        } catch (Exception e) {
            // Exceptions here are printed and rethrown, so the request fails.
            e.printStackTrace();
            // writeTo may only throw IOException, so any other exception caught above is wrapped
            // in one.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            if (source != null) {
                // Closing the Okio source also closes the wrapped InputStream.
                source.close();
            }
        }
    }

    @Override
    public long contentLength() throws IOException {
        return totalLength;
    }

    public interface ProgressRequestListener extends KeepProguard {
        /**
         * 进度回调
         *
         * @param bytesWritten 已写长度
         * @param totalLength  总长度
         * @param isDone       是否完成
         */
        void onRequestProgress(long bytesWritten, long totalLength, boolean isDone);
    }
}
