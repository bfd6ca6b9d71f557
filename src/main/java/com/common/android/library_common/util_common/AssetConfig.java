/*
 * Loads a properties file from the app's assets as UTF-8 and returns a single key's value.
 */
package com.common.android.library_common.util_common;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 读取 assets 下的 properties 配置（UTF-8）
 */
public class AssetConfig {

    /**
     * 返回 fileName 中 key 的值；文件或键不存在时返回 ""
     */
    public static String getString(Context context, String key, String fileName) {
        // The file is opened and parsed again on every call; nothing is cached between calls.
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            properties.load(new InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return properties.getProperty(key, "");
    }
}
