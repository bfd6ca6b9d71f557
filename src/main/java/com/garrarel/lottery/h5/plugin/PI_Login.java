/*
 * Opens a login screen for script and returns the resulting token. execute saves the callback id,
 * starts the login activity through ctx with request code 200, and answers NO_RESULT with the
 * callback kept open. When login succeeds, onActivityResult sends the token to that saved id.
 */
package com.garrarel.lottery.h5.plugin;

import android.app.Activity;
import android.content.Intent;

import com.common.android.library_common.log.Logger;
import com.common.android.library_common.util_ui.AC_Login;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.my.login.FG_Login;
import com.garrarel.lottery.activity.my.login.FG_Login_New;
import com.garrarel.lottery.application.LotteryApplication;
import com.garrarel.lottery.h5.droidpluginapi.Plugin;
import com.garrarel.lottery.h5.droidpluginapi.PluginResult;
import com.garrarel.lottery.utils.LotteryBetUtils;

import org.json.JSONArray;

/**
 * 调用登录页面
 */
public class PI_Login extends Plugin {

    /**
     * Overwritten by each execute; onActivityResult builds its own local result instead of using
     * this field.
     */
    PluginResult pluginResult = null;
    private String callbackId = null;

    @Override
    public PluginResult execute(String action, JSONArray data, String callbackId) {
        this.callbackId = callbackId;
        Logger.info("login plugin");
        login();
        pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
        pluginResult.setKeepCallback(true);
        return pluginResult;
    }

    public void login() {
        Intent intent;
        // Special app types get the FG_Login_New fragment and all others get FG_Login; both open
        // through AC_Login with the login title string.
        if (LotteryBetUtils.isSpecialAppType(ctx.getActivity())) {
            intent = AC_Login.createIntent(ctx.getActivity(), FG_Login_New.class.getName(), ctx.getResources().getString(R.string.login), null);
        } else {
            intent = AC_Login.createIntent(ctx.getActivity(), FG_Login.class.getName(), ctx.getResources().getString(R.string.login), null);
        }
        // Request code 200 is the one onActivityResult checks before replying.
        ctx.startActivityForResult(this, intent, 200);
        // Flags the application as in background right after the login activity is started.
        LotteryApplication.getInstance().setInBackground(true);
    }

    public void logout() {

    }

    /**
     * 处理登录回调
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled login or any other request code sends nothing, so script's callback stays
        // pending.
        if (Activity.RESULT_OK == resultCode && requestCode == 200) {
            // The token is null if the login screen set no "token" extra.
            String token = intent.getStringExtra("token");

            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, token);
            pluginResult.setKeepCallback(true);
            success(pluginResult,  callbackId);
        }
    }
}
