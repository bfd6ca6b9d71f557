/*
 * Turns a JSON envelope response into a BaseBean model and reports it to a ModelRequestListener
 * through postOnMain, or reports a failure with errno and errmsg. onResponse(Response) reads the
 * body through getData and, for some feed URLs, strips an empty origin array. parseBaseBean then
 * fills the model from the "data" object and the envelope fields. A non-zero envelope errno goes
 * to onFailure instead of onResponse. The base class gets a null listener, so every callback here
 * goes through mModelListener.
 */
package com.bralefen.sdk.hjbase.network.Request;

import android.text.TextUtils;

import okhttp3.Response;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpRequest;
import com.bralefen.sdk.hjbase.utils.ClassTypeUtils;
import com.bralefen.sdk.hjbase.utils.GsonUtils;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 一个用于发起网络请求的请求类，用于返回一个数据类的请求，解析非java通用封装好json中的一层嵌套。如果不满足，请自行继承。
 *
 */
public class ModelRequest<T extends BaseBean> extends HttpRequest {
    /**
     * Stands in for the base mListener, which the constructor sets to null; its class is also what
     * the model class is looked up from.
     */
    protected final ModelRequestListener<T> mModelListener;

    /**
     * Kept only for the URL checks in onResponse.
     */
    private String url;

    public ModelRequest(String url, ModelRequestListener<T> listener) {
        this(0, url, listener);
    }

    public ModelRequest(int method, String url, ModelRequestListener<T> listener) {
        super(method, url, null);
        mModelListener = listener;

        this.url = url;

    }

    @Override
    public void onResponse(Response response) {
        if (response != null && mModelListener != null) {
            final Class<T> tClass = ClassTypeUtils.getGenericClass(mModelListener.getClass(), ModelRequestListener.class);
            LogUtils.d("ModelRequest", "onResponse:tClass:" + tClass + "AppConfig.DEBUG:" + AppConfig.DEBUG);
            // A null class leaves nothing to parse into, so it is reported as a type 2 failure.
            if (tClass == null) {
                onFailure(new HttpError("解析失败", 2),
                        2,
                        "解析失败"
                );
            } else {
                String dataAfterTrim = getData(response);
                LogUtils.d("ModelRequest", "onResponse:data:" + dataAfterTrim);
                // An empty body produces no further callback. This includes the empty string
                // getData returns after a read error it has already reported.
                if (!TextUtils.isEmpty(dataAfterTrim)) {
                    if (url.contains("feed.getNewsFeeds") || url.contains("feed.getUserFeeds") || url.contains("feed.getFeeds") || url.contains("live/getVideos")) {
                        // Only this exact text, with its trailing comma, is removed:
                        // {"a":1,"origin":[],"b":2} becomes {"a":1,"b":2}, while "origin":[] as
                        // the last member stays.
                        dataAfterTrim = dataAfterTrim.replace("\"origin\":[],", "");
                    }
                    if (BaseBean.class.isAssignableFrom(tClass)) {
                        BaseBean bb = parseBaseBean(dataAfterTrim, tClass);
                        if (bb == null) {
                            onFailure(new HttpError("解析失败", 2),
                                    2,
                                    "解析失败");
                        } else if (bb.errno != 0) {
                            // The envelope's errno and errmsg go to the listener; the HttpError
                            // itself carries type -1.
                            onFailure(new HttpError(bb.errmsg, -1),
                                    bb.errno,
                                    bb.errmsg);
                        } else {
                            onResponse(bb);
                        }
                    } else {
                        // Here the whole body, not just its "data" member, is deserialized with
                        // Gson.
                        dataAfterTrim = dataAfterTrim.trim();
                        LogUtils.d("ModelRequest", "onResponse:dataAfterTrim:" + dataAfterTrim);
                        BaseBean m = (BaseBean) GsonUtils.fromJson(dataAfterTrim, tClass);
                        onResponse(m);
                    }
                }
            }
        }
    }

    /**
     * 回调放入主线程操作，可以直接修改ui
     */
    @SuppressWarnings("unchecked")
    protected void onResponse(final BaseBean response) {
        if (mModelListener != null) {
            postOnMain(new Runnable() {

                public void run() {
                    mModelListener.onResponse((T) response);
                }
            });
        }
    }

    @Override
    public void onFailure(HttpError httpError) {
        // Maps a plain HttpError to the three-argument form, using its error type as errno and its
        // message as errmsg.
        onFailure(httpError, httpError.getErrorType(), httpError.getMessage());

    }

    protected void onFailure(final HttpError httpError, final int errno, final String errmsg) {
        if (mModelListener != null) {
            postOnMain(new Runnable() {

                public void run() {
                    mModelListener.onFailure(httpError, errno, errmsg);
                }
            });
        }
    }

    protected String getData(Response response) {
        String dataAfterTrim;
        try {
            dataAfterTrim = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            // The failure is reported here, and the empty return makes onResponse skip parsing, so
            // the listener hears of it once.
            onFailure(new HttpError(e), 2, "解析失败");
            dataAfterTrim = "";
        }
        return dataAfterTrim;
    }

    public static <T extends BaseBean> T parseBaseBean(String src, Class<T> tClass) {
        T result;
        try {
            // Example: {"errno":0,"errmsg":"","data":{"id":1}} gives a model built from {"id":1},
            // with data holding that text. If "data" is missing or is not an object, an empty
            // instance from tClass.newInstance() gets only the envelope fields.
            JSONObject jsonObject = new JSONObject(src);
            final JSONObject data = jsonObject.optJSONObject("data");

            if (data != null) {
                result = GsonUtils.fromJson(data.toString(), tClass);
                result.data = data.toString();
            } else {
                result = null;
            }

            if (result == null) {
                result = tClass.newInstance();
            }
            // Missing envelope keys fall back to org.json defaults: 0 for the numbers and an empty
            // string for errmsg and md5.
            result.errno = jsonObject.optInt("errno");
            result.errmsg = jsonObject.optString("errmsg");
            result.time = jsonObject.optLong("time");
            result.consume = jsonObject.optInt("consume");
            result.md5 = jsonObject.optString("md5");
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }
}
