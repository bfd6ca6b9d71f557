/*
 * Symmetric AES/CBC with PKCS5 padding, using a fixed key and IV held in the class; Base64 without
 * line wraps is the text form on both sides. Each call builds a new Cipher, so concurrent calls
 * share no cipher state.
 */
package com.bralefen.sdk.hjbase.network.security;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数与返回数据的加解密：AES/CBC，结果为 Base64 文本
 */
public class SecurityUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final byte[] KEY = "hjbase#sdk#key16".getBytes(UTF_8);
    private static final byte[] IV = "hjbase#sdk#iv#16".getBytes(UTF_8);

    public static String encrypt(String plain) {
        try {
            // Any failure, including a null plain, is rethrown as an unchecked
            // IllegalStateException.
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns null when the text is not something encrypt made. */
    public static String decrypt(String encrypted) {
        try {
            // Invalid Base64, bad padding or a null input all end in the catch and produce null.
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
