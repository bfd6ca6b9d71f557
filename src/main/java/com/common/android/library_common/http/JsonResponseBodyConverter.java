/*
 * Decodes a response envelope: a body whose code is 0 is parsed whole into the target type, and
 * any other code yields an HttpResult holding that code and its msg.
 */
package com.common.android.library_common.http;

import okhttp3.ResponseBody;

import com.common.android.library_common.http.bean.HttpResult;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONObject;

import retrofit2.Converter;

final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private TypeAdapter<T> adapter;
    private Type type;

    JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    public T parseResponse(ResponseBody value) throws IOException {
        HttpResult httpResult = new HttpResult();
        String response = "";
        try {
            response = value.string();
            JSONObject json = new JSONObject(response);
            // Both code and msg must be present, e.g. {"code":0} alone throws when msg is read,
            // and that failure surfaces as a RuntimeException.
            int code = json.getInt("code");
            String msg = json.getString("msg");
            if (code == 0) {
                return gson.fromJson(response, type);
            }
            httpResult.setMsg(msg);
            httpResult.setCode(code);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        } finally {
            value.close();
        }
        // An unchecked cast, so for a nonzero code the caller receives an HttpResult whatever T
        // is, e.g. code 401 gives an HttpResult with code 401.
        return (T) httpResult;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseResponse(value);
    }
}
