/*
 * Uploads one file as a multipart form and parses the reply as a JSON object. getRequestBody wraps
 * the file as an octet-stream part. onResponse turns the body into a JSONObject or an HttpError,
 * and both results reach the listener through postOnMain. A null response becomes error type 1; an
 * unreadable or non-JSON body becomes type 2.
 */
package com.bralefen.sdk.hjbase.network.Request;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来上传文件的网络请求类
 *
 */
public class UploadFileRequest extends HttpRequest<JSONObject> {

    /**
     * Stays null unless the constructor taking a File is used; getRequestBody reads it.
     */
    private File file = null;

    public UploadFileRequest(String url, File file, HttpListener listener) {
        this(1, url, listener);
        // Set after this(...) because the delegating constructor call must come first.
        this.file = file;
    }

    public UploadFileRequest(int method, String url, HttpListener listener) {
        super(method, url, listener);
    }

    @Override
    public RequestBody getRequestBody() {
        // The part gets form field name uploadid and filename avatar, whatever the file is called.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

        MultipartBody requestBodyx = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uploadid", "avatar", fileBody)
                .build();

        return requestBodyx;
    }

    @Override
    public void onResponse(Response response) {
        // Without a listener the body is not read and nothing is posted.
        if (mListener != null) {
            if (response == null) {
                onFailure(new HttpError("", 1));
            } else {
                Exception ex = null;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.body().string());
                } catch (JSONException | IOException e) {
                    ex = e;
                }
                if (ex != null) {
                    LogUtils.printStackTrace(ex);
                    onFailure(new HttpError("", 2));
                } else {
                    // Picks the JSONObject overload by the argument's static type.
                    onResponse(jsonObject);
                }
            }
        }
    }

    /**
     * 回调放入主线程操作，可以直接修改ui
     */
    protected void onResponse(final JSONObject response) {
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
