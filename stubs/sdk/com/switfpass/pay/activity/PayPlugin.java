/*
 * Stand-in for the SwiftPass pay SDK (com.switfpass.pay, not served by any registry): only the
 * members the app calls. No payment can be made here: every payment answers unpaid.
 */
package com.switfpass.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.switfpass.pay.bean.RequestMsg;

/**
 * Opens the pay screen for a result; the screen closes at once and hands back "resultCode" = "fail"
 * (anything but "success" is unpaid).
 */
public class PayPlugin extends Activity {
    private static final int REQUEST_PAY = 0x5f0;

    public static void unifiedH5Pay(Activity activity, RequestMsg msg) {
        activity.startActivityForResult(new Intent(activity, PayPlugin.class).putExtra("requestMsg", msg), REQUEST_PAY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("resultCode", "fail"));
        finish();
    }
}
