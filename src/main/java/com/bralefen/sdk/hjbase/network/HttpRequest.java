/*
 * Base for OkHttp requests. execute builds a GET, or a POST with getRequestBody's body when method
 * is 1, and enqueues it on one shared client. On OkHttp's callback thread, the subclass's
 * onResponse gets the raw Response, or onFailure gets the IOException wrapped as a type-1
 * HttpError. Each subclass decides how to parse and on which thread mListener is called;
 * postOnMain moves work to the main looper.
 */
package com.bralefen.sdk.hjbase.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求基类：method 0 为 GET，1 为 POST（请求体来自 getRequestBody）。execute 在 OkHttp 的线程上
 * 把响应交给子类的 onResponse，网络错误交给 onFailure。
 */
public abstract class HttpRequest<T> {

    /**
     * Static, so every request shares one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final int mMethod;
    private final String mUrl;
    public HttpListener<T> mListener;
    /** 由 SecurityPostStringRequest 加密后提交的参数 */
    protected Map<String, String> mSecurityPostParams;

    public HttpRequest(int method, String url, HttpListener<T> listener) {
        mMethod = method;
        mUrl = url;
        mListener = listener;
    }

    public abstract void onResponse(Response response);

    /** 默认在当前线程回调，需要主线程的子类自行覆盖 */
    public void onFailure(HttpError httpError) {
        if (mListener != null) {
            mListener.onFailure(httpError);
        }
    }

    /** POST 的请求体，默认为空 */
    public RequestBody getRequestBody() {
        // OkHttp requires a non-null body for POST, so the default is a zero-length body with no
        // media type.
        return RequestBody.create(null, new byte[0]);
    }

    protected void postOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void execute() {
        Request.Builder builder = new Request.Builder().url(mUrl);
        // Any method value other than 1 keeps the builder's default GET.
        if (mMethod == 1) {
            builder.post(getRequestBody());
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HttpRequest.this.onFailure(new HttpError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                HttpRequest.this.onResponse(response);
            }
        });
    }
}
