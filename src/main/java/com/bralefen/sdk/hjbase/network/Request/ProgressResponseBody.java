/*
 * Wraps an OkHttp response body so that reading it reports progress. Content type and length come
 * from the wrapped body, and source() puts the wrapped source inside a ProgressSource that calls
 * the listener on every read.
 */
package com.bralefen.sdk.hjbase.network.Request;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Source;

/**
 * 响应体带进度类
 *
 */
public class ProgressResponseBody extends ResponseBody {

    //实际的待包装响应体
    final ResponseBody responseBody;
    //进度回调接口
    final ResponseProgressListener listener;
    //包装完成的BufferedSource
    private okio.BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ResponseProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public okio.BufferedSource source() {
        // The buffered wrapper is built once and cached, so repeated source() calls share one
        // progress count instead of starting another.
        if (bufferedSource == null) {
            //包装
            bufferedSource = okio.Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        // ProgressSource calls the listener without a null check, so a null listener fails on the
        // first read.
        return new ProgressSource(this, source);
    }

    /**
     * 进度回调接口
     */
    public interface ResponseProgressListener {
        /**
         * 回调进度
         *
         * @param bytesRead    读取字节数
         * @param contentLength 总长度
         * @param done         是否完成
         */
        void onResponseProgress(long bytesRead, long contentLength, boolean done);
    }
}
