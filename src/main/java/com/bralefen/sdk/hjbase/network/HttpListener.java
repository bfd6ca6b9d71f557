/*
 * Receives either the typed result or an HttpError for one request.
 */
package com.bralefen.sdk.hjbase.network;

/**
 * 请求结果回调
 */
public interface HttpListener<T> {

    void onResponse(T response);

    void onFailure(HttpError httpError);
}
