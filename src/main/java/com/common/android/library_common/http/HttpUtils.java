/*
 * Builds the one shared OkHttp client and the request signing it applies. ErrorInterceptor runs
 * first: it adds device, user and push headers plus a sign header to every request, and it posts a
 * network-error event when a call fails to connect, times out or returns a status other than 200.
 * LoggingInterceptor runs next and logs text and JSON bodies. Signing reads the token, city, push
 * IDs and a server time offset from preference stores on every call.
 */
package com.common.android.library_common.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.log.Logger;
import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.DigestUtil;
import com.common.android.library_common.util_common.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class HttpUtils {
    private static OkHttpClient client;
    /**
     * Evaluated when the class loads, so BaseApplication must already hold a context; the cache
     * lives in a MyCache folder under the app cache directory and holds up to 10 MiB (10 * 1024 *
     * 1024 bytes).
     */
    private static File cacheDir = new File(BaseApplication.getContext().getCacheDir().getAbsolutePath(), "MyCache");
    private static Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);

    /**
     * Built lazily on the first call and reused afterwards, so every later call shares the same
     * interceptors, 30-second timeouts and cache.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new HttpUtils.ErrorInterceptor())
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .cache(cache);

            // Added after ErrorInterceptor, so it runs inside that interceptor and sees the
            // request already carrying the signed headers.
            builder.addInterceptor(new HttpUtils.LoggingInterceptor());
            client = builder.build();
        }
        return client;
    }

    public static class LoggingInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Logger.logVerbose("GifHeaderParser", "------------------start--------------------");
            long t1 = System.nanoTime();
            // The timing spans the rest of the chain, the network call included; t2 - t1 in
            // nanoseconds divided by 1e6 gives milliseconds, e.g. 250,000,000 ns is 250 ms.
            Response response = chain.proceed(chain.request());
            long t2 = System.nanoTime();
            MediaType responseBody = response.body().contentType();
            // Only text is read for the log; any other body (an image, a file) passes on untouched.
            if (responseBody == null || !("text".equals(responseBody.type()) || "json".equals(responseBody.subtype()))) {
                return response;
            }
            // string() consumes the body, so the response is rebuilt below with a fresh body
            // holding the same text; returning the original response would hand the caller an
            // exhausted body.
            String responseBodyString = response.body().string();
            Logger.logInfo("GifHeaderParser", "response body:" + request.toString() + "\n" + "content:" + responseBodyString);
            double memory = (t2 - t1) / 1e6d;
            Logger.logVerbose("GifHeaderParser", "------------------end in " + String.format(Locale.getDefault(), "", memory) + "--------------------");
            return response.newBuilder().body(ResponseBody.create(responseBody, responseBodyString)).build();
        }
    }

    private static class ErrorInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // The tag names the call in error events: for Handler.ashx URLs it is the action query
            // parameter, which is null when that parameter is absent; for other URLs it is the
            // encoded path.
            String errorTip = "";
            Request request = chain.request();
            if (request.url().toString().contains("Handler.ashx")) {
                String action = request.url().queryParameter("action");
                errorTip = action;
            } else {
                errorTip = request.url().encodedPath();
            }
            //签名
            Request newReTryRequest = signRequest(request);
            Response response = null;
            try {
                response = chain.proceed(newReTryRequest);
                // Only a non-200 code raises an event, and the response is still returned to the
                // caller, e.g. a 500 posts (path:500) and then passes the response on.
                if (response.code() != 200) {
                    ET_TokenLogic tEvent = new ET_TokenLogic(ET_TokenLogic.TASKID_NETWORK_INVALIDE);
                    tEvent.setErrorDesc( "(" + errorTip + ":" + response.code() + ")");
                    EventBus.getDefault().post(tEvent);
                }
            }catch (ConnectException e){
                e.printStackTrace();
                ET_TokenLogic tEvent = new ET_TokenLogic(ET_TokenLogic.TASKID_NETWORK_INVALIDE);
                tEvent.setErrorDesc( "(" + errorTip + ")");
                EventBus.getDefault().post(tEvent);
                // Connection failures and timeouts post the event without a status code and are
                // then rethrown, so the caller's error path still runs; other exceptions are only
                // printed and rethrown.
                throw e;
            }catch (SocketTimeoutException e)
            {
                e.printStackTrace();
                ET_TokenLogic tEvent = new ET_TokenLogic(ET_TokenLogic.TASKID_NETWORK_INVALIDE);
                tEvent.setErrorDesc( "(" + errorTip + ")");
                EventBus.getDefault().post(tEvent);
                throw e;
            }catch(Exception e)
            {
                e.printStackTrace();
                throw e;
            }
            return response;
        }
    }

    /**
     * Reads the stored values and adds the fixed header set. It then collects the timestamp and
     * token headers into a TreeMap ordered by name, appends each name and value, and digests the
     * resulting string into the sign header.
     */
    private static Request signRequest(Request request) {
        String str_value = "";
        String timestamp = System.currentTimeMillis() / 1000 + str_value;
        PreferenceStore userInfoStore = new PreferenceStore(BaseApplication.getContext(), "garraRel");
        PreferenceStore mSP = new PreferenceStore(BaseApplication.getContext(), "USER_INFO");
        String token = mSP.getString("S_USER_TOKEN", str_value);
        String cityName = mSP.getString("CITY_NAME", str_value);
        try {
            cityName = URLEncoder.encode(cityName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Three push registration IDs are read here; pushDeviceCode starts as the second one and
        // may be replaced by the rules below.
        String jpushId = new PreferenceStore(BaseApplication.getContext(), "jpushInfo").getString("S_REGISTRATION_ID", str_value);
        String miId = new PreferenceStore(BaseApplication.getContext(), "mipushInfo").getString("S_REGISTRATION_ID_Mi", str_value);
        String pushDeviceCode = miId;
        String huaweiDeviceCode = new PreferenceStore(BaseApplication.getContext(), "huaweipushInfo").getString("S_REGISTRATION_ID_Huawei", str_value);
        Log.i("jpushid", jpushId);
        Log.i("miid", miId);
        // An offset added to the local clock for the timestamp header; it is 0 when none is
        // stored, which leaves the local time unchanged.
        long serverTimeStamp = userInfoStore.getLong("server_time_stamp", 0);
        // appType comes from a string resource looked up by name, and its value decides which push
        // ID is sent.
        int resId = BaseApplication.getContext().getResources().getIdentifier("app_type", "string", BaseApplication.getContext().getPackageName());
        String appType = BaseApplication.getContext().getResources().getString(resId);
        String channel = AppUtil.getMetaDataString(BaseApplication.getContext(), "UMENG_CHANNEL");
        // For app types 49, 3 and 2, the first ID replaces the default unless Build.BRAND is
        // empty; for any other type it always does. Type 100 then switches to the third ID when
        // the lowercased brand is empty.
        if (appType.equals("49") || appType.equals("3") || appType.equals("2")) {
            if (!Build.BRAND.equals("")) {
                pushDeviceCode = jpushId;
            }
        } else {
            pushDeviceCode = jpushId;
        }
        if (appType.equals("100") && Build.BRAND.toLowerCase().equals("".toLowerCase())) {
            pushDeviceCode = huaweiDeviceCode;
        }
        // The timestamp header is the local milliseconds plus the stored offset, e.g. a local 1000
        // with offset 50 sends 1050.
        Request newReTryRequest = request.newBuilder().addHeader("token", token).addHeader("appCode", appType).addHeader("channel", channel).addHeader("lat", "").addHeader("lng", "").addHeader("timestamp", System.currentTimeMillis() + serverTimeStamp + "").addHeader("deviceType", "Android").addHeader("deviceCode", AppUtil.getDeviceUniqueId(BaseApplication.getContext())).addHeader("pushDeviceCode", pushDeviceCode).addHeader("version", AppUtil.getVersionName(BaseApplication.getContext())).addHeader("city", cityName).addHeader("phoneModel", Build.MODEL).addHeader("brand", Build.BRAND).build();
        TreeMap<String, Object> paramsTree1 = new TreeMap<>();
        StringBuilder signStr = new StringBuilder(str_value);
        Headers header = newReTryRequest.headers();
        // Only timestamp and token enter the signature; every header is logged, with the token's
        // value masked.
        for (String name : header.names()) {
            String value = header.get(name);
            if (name.equals("timestamp") || name.equals("token")) {
                paramsTree1.put(name, value);
            }
            // 不在日志中输出token
            Logger.logInfo("header name ", name + "-" + (name.equals("token") ? "***" : value));
        }
        // 遍历排序后的Map
        for (String key : paramsTree1.keySet()) {
            key = key.trim();
            // TreeMap order puts timestamp before token, so timestamp 1050 with token abc yields
            // timestamp1050tokenabc before digesting.
            signStr.append(key).append((String) paramsTree1.get(key));
        }
        String sign = DigestUtil.digest(signStr.toString());
        // Added on a second builder because the signature depends on headers set by the first
        // build.
        Request signRequest = newReTryRequest.newBuilder().addHeader("sign", sign).build();
        return signRequest;
    }

    protected static Request applyBaseUrl(Request request) {
        int urlResId = BaseApplication.getContext().getResources().getIdentifier("domian_api_asp_net", "string", BaseApplication.getContext().getPackageName());
        String urlString = BaseApplication.getContext().getResources().getString(urlResId);
        // Replaces only the host, taken from the domian_api_asp_net string resource, and forces
        // port 80; the scheme, path and query are kept.
        HttpUrl url = request.url().newBuilder().host(urlString).port(80).build();
        return request.newBuilder().url(url).build();
    }

    public static Boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Reports false when there is no active network at all.
        return activeNetworkInfo == null ? Boolean.valueOf(false) : Boolean.valueOf(activeNetworkInfo.isAvailable());
    }
}
