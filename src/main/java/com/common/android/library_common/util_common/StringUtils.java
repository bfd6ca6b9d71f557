package com.common.android.library_common.util_common;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 由 url 得到可作文件名的字符串（url 的 MD5）
     */
    public static String toFileName(String url) {
        return DigestUtil.digest(url);
    }
}
