/*
 * Reads a response as text and unwraps the "data" member of a JSON envelope whose errno is 0. The
 * string, or an HttpError, is posted to the listener through postOnMain. Subclasses change how the
 * string is produced by overriding parseString, which onResponse calls.
 */
package com.bralefen.sdk.hjbase.network.Request;

import okhttp3.Response;

import com.bralefen.sdk.hjbase.base.KeepProguard;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个用于发起网络请求的请求类，回调String类型结果的返回
 *
 */
public class StringRequest extends HttpRequest<String> implements KeepProguard {

    public StringRequest(String url, HttpListener<String> listener) {
        this(0, url, listener);
    }

    public StringRequest(int method, String url, HttpListener<String> listener) {
        super(method, url, listener);
    }

    @Override
    public void onResponse(Response response) {
        // With no listener the body is not read and nothing is posted.
        if (mListener != null) {
            if (response == null) {
                onFailure(new HttpError("", 1));
            } else {
                String result = parseString(response);
                // A null from parseString, for example after a read error, is reported as type 2.
                if (result == null) {
                    onFailure(new HttpError("", 2));
                } else {
                    onResponse(result);
                }
            }
        }
    }

    protected String parseString(Response response) {
        if (response == null) {
            return null;
        }
        String result = null;
        try {
            result = response.body().string();
            try {
                JSONObject jsonObject = new JSONObject(result);

                // Example: {"errno":0,"data":"abc"} yields abc, while {"errno":3,"data":"abc"} and
                // any non-JSON body yield the full body text.
                if (jsonObject.getInt("errno") == 0) {
                    result = jsonObject.getString("data");
                }
            } catch (JSONException e) {
                // A missing errno or data member, or non-JSON text, is only logged here, leaving
                // the full body as the result.
                e.printStackTrace();
            }
        } catch (IOException e) {
            // result stays null after a read error, which onResponse reports as a failure.
            e.printStackTrace();
        }


        return result;
    }

    /**
     * 回调放入主线程操作，可以直接修改ui
     */
    protected void onResponse(final String response) {
        postOnMain(new Runnable() {

            public void run() {
                // mListener is not checked here; onResponse(Response) checks it before calling.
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
