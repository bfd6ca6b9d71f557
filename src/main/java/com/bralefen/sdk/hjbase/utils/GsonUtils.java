/*
 * Thin wrappers around one shared Gson instance. Gson is thread-safe, so any thread can use them.
 */
package com.bralefen.sdk.hjbase.utils;

import com.google.gson.Gson;

/**
 * 共用一个 Gson 实例的 json 转换
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }
}
