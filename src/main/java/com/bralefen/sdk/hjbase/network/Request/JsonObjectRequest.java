/*
 * Parses a response body as one JSON object and hands it, or an HttpError, to the listener through
 * postOnMain. A null response becomes error type 1. A body that cannot be read or is not a JSON
 * object becomes error type 2, after the exception is logged through LogUtils.
 */
package com.bralefen.sdk.hjbase.network.Request;

import okhttp3.Response;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个用于发起网络请求的请求类，回调JSONObject类型结果的返回
 *
 */
public class JsonObjectRequest extends HttpRequest<JSONObject> {

    public JsonObjectRequest(String url, HttpListener listener) {
        this(0, url, listener);
    }

    public JsonObjectRequest(int method, String url, HttpListener listener) {
        super(method, url, listener);
    }

    @Override
    public void onResponse(Response response) {
        // With no listener the body is never read and no callback is posted.
        if (mListener != null) {
            if (response == null) {
                onFailure(new HttpError("", 1));
            } else {
                JSONObject jsonObject = null;
                Exception ex = null;
                try {
                    String s = response.body().string();
                    jsonObject = new JSONObject(s);
                } catch (JSONException | IOException e) {
                    ex = e;
                }
                if (ex != null) {
                    LogUtils.printStackTrace(ex);
                    onFailure(new HttpError("", 2));
                } else {
                    // The argument is typed JSONObject, so this picks the overload below, not the
                    // Response one.
                    onResponse(jsonObject);
                }
            }
        }
    }

    /**
     * 回调放入主线程操作，可以直接修改ui
     */
    protected void onResponse(final JSONObject response) {
        // mListener is not checked here; the only caller above has already checked it.
        postOnMain(new Runnable() {
            public void run() {
                mListener.onResponse(response);
            }
        });
    }

    @Override
    public void onFailure(final HttpError httpError) {
        if (mListener != null) {
            postOnMain(new Runnable() {
                public void run() {
                    mListener.onFailure(httpError);
                }
            });
        }
    }
}
