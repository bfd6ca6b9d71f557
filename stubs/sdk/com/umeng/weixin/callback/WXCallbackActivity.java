/*
 * Stand-in for the Umeng social share SDK's WeChat callback (com.umeng.weixin, not served by any
 * registry): only the members the app calls.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

/** The screen the WeChat client returns to; no WeChat client is here, so it just closes. */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
