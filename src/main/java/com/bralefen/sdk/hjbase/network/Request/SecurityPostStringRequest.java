/*
 * StringRequest variant whose body is the encrypted JSON form of mSecurityPostParams and whose
 * result is the decrypted payload. StringRequest's onResponse still handles dispatch and calls the
 * parseString override here.
 */
package com.bralefen.sdk.hjbase.network.Request;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.security.SecurityUtils;
import com.bralefen.sdk.hjbase.utils.GsonUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参数加密后以POST方式提交，并解密返回数据的请求类
 */

public class SecurityPostStringRequest extends StringRequest {
    public SecurityPostStringRequest(String url, HttpListener<String> listener) {
        super(1, url, listener);
    }

    @Override
    public RequestBody getRequestBody() {
        String result = "";
        if (mSecurityPostParams != null && mSecurityPostParams.size() > 0) {
            // With no params the empty string is encrypted, so a body is still sent.
            result = GsonUtils.toJson(mSecurityPostParams);
        }
        LogUtils.d("SecurityPostStringRequest", "getRequestBody:json:", result);
        String ret = SecurityUtils.encrypt(result);
        return RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), ret);
    }

    @Override
    protected String parseString(Response response) {
        if (response == null) {
            return null;
        }
        String result = null;
        try {
            result = response.body().string();
            try {
                JSONObject jsonObject = new JSONObject(result);

                // Only errno 0 swaps in the "data" string. Otherwise, or when the body is not JSON
                // or lacks errno, the whole body text is what gets decrypted.
                if (jsonObject.getInt("errno") == 0) {
                    result = jsonObject.getString("data");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            result = SecurityUtils.decrypt(result);
        } catch (IOException e) {
            e.printStackTrace();
            // A null here makes StringRequest.onResponse report an error of type 2.
            result = null;
        }


        return result;
    }
}
