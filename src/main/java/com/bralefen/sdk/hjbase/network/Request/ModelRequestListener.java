/*
 * Callback for model requests; a failure carries the HttpError together with the server's errno
 * and errmsg.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.HttpError;

/**
 * ModelRequest 的回调；实现类须写明 T，ModelRequest 据此解析数据类
 */
public interface ModelRequestListener<T> {

    void onResponse(T response);

    void onFailure(HttpError httpError, int errno, String errmsg);
}
