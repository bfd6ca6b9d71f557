/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize, not served by any registry): only
 * the members the app calls. No WeChat, QQ or Weibo client is installed here, so authorization and
 * sharing report an error through their listeners.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/** The screen the Weibo client returns to after a share; no Weibo client is here, so it just closes. */
public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
