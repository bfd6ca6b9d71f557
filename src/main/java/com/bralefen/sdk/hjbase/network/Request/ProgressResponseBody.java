package com.bralefen.sdk.hjbase.network.Request;

import b.ae;
import b.w;

import c.u;

/**
 * 响应体带进度类
 *
 */
public class ProgressResponseBody extends ae {

    //实际的待包装响应体
    final ae responseBody;
    //进度回调接口
    final ResponseProgressListener listener;
    //包装完成的BufferedSource
    private c.e bufferedSource;

    /**
     * listener must be non-null, because ProgressSource calls it on every read without checking.
     */
    public ProgressResponseBody(ae responseBody, ResponseProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public w contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public c.e source() {
        // The source is wrapped once and cached, so every reader shares one progress count and it
        // is never restarted.
        if (bufferedSource == null) {
            //包装
            bufferedSource = c.n.a(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private u wrapSource(u source) {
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
