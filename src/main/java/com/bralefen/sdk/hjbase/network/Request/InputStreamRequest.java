/*
 * Delivers a response as a raw InputStream instead of parsed text, handing the body's stream
 * straight to the listener.
 */
package com.bralefen.sdk.hjbase.network.Request;

import okhttp3.Response;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import java.io.InputStream;

/**
 * 直接返回InputStream类型
 *
 */
public class InputStreamRequest extends HttpRequest<InputStream> {
    public InputStreamRequest(String url, HttpListener<InputStream> listener) {
        this(0, url, listener);
    }

    public InputStreamRequest(int method, String url, HttpListener<InputStream> listener) {
        super(method, url, listener);
    }

    @Override
    public void onResponse(Response response) {
        // With no listener set, nothing happens, not even the failure report.
        if (mListener != null) {
            if (response == null) {
                onFailure(new HttpError("", 1));
            } else {
                // The stream is passed on unread, and the listener is called directly on the
                // current thread rather than through postOnMain, so the listener is left to read
                // the body.
                InputStream result = response.body().byteStream();
                mListener.onResponse(result);
            }
        }
    }
}
