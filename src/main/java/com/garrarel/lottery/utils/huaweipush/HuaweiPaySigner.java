/*
 * Builds the parameter string and signs it in one static call, reading the key from resources each
 * time. Any exception from loading the key or from signing is printed, and an empty string is
 * returned instead of a signature.
 */
package com.garrarel.lottery.utils.huaweipush;

import android.util.Base64;

import com.common.android.library_common.app.BaseApplication;
import com.garrarel.lottery.R;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

/**
 * 华为支付请求签名：除 sign 外的非空参数按键名排序，拼成 key=value&amp;key=value，
 * 以商户私钥（资源 huawei_pay_private_key，PKCS#8 Base64）做 SHA256WithRSA，结果 Base64
 */
public class HuaweiPaySigner {

    public static String sign(Map<String, Object> params) {
        StringBuilder content = new StringBuilder();
        // TreeMap orders keys by String.compareTo, so uppercase letters sort before lowercase
        // ones.
        for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(params).entrySet()) {
            // For example, {b=2, sign=x, a=1, c=""} becomes "a=1&b=2".
            if ("sign".equals(entry.getKey()) || entry.getValue() == null || String.valueOf(entry.getValue()).length() == 0) {
                continue;
            }
            if (content.length() > 0) {
                content.append('&');
            }
            // Values are written through String.valueOf without any URL encoding.
            content.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            String key = BaseApplication.getContext().getResources().getString(R.string.huawei_pay_private_key);
            PrivateKey privateKey = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(privateKey);
            signature.update(content.toString().getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 signature on one line with no line breaks.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
