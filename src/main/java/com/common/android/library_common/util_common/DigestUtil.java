/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte result as 32 lowercase hex
 * characters.
 */
package com.common.android.library_common.util_common;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要：字符串 UTF-8 编码后的 MD5，32 位小写十六进制
 */
public class DigestUtil {

    public static String digest(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff widens the signed byte into 0..255, so -1 becomes 255 and prints ff.
                // %02x pads values below 16, so 10 prints 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Both checked exceptions are rethrown unchecked, because MD5 and UTF-8 are required
            // on every Java platform.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
