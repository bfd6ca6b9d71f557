/*
 * A request failure with a numeric errorType; the cause-only constructor always sets type 1, which
 * is used for I/O failures.
 */
package com.bralefen.sdk.hjbase.network;

/**
 * 请求失败：errorType 1 为没有响应（网络错误），2 为解析失败，-1 为服务端返回的错误
 */
public class HttpError extends Exception {

    private final int errorType;

    public HttpError(String message, int errorType) {
        super(message);
        this.errorType = errorType;
    }

    public HttpError(Throwable cause) {
        super(cause);
        this.errorType = 1;
    }

    public int getErrorType() {
        return errorType;
    }
}
