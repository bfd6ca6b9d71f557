/*
 * Returns a scanned barcode to script. execute saves the callback id and answers NO_RESULT with
 * the callback kept open. On success with request code 100, onActivityResult sends "barcode:" plus
 * the "barcode" extra and closes the callback.
 */
package com.garrarel.lottery.h5.plugin;

import android.app.Activity;
import android.content.Intent;

import com.garrarel.lottery.h5.droidpluginapi.Plugin;
import com.garrarel.lottery.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;

/**
 * 扫描插件
 */
public class PI_Scanner extends Plugin {

    private String callbackId;

    @Override
    public PluginResult execute(String action, JSONArray data, String callbackId) {
        this.callbackId = callbackId;
        // Other actions only record the callback id.
        if (action.equals("startScanner")) {
            showScanner();
        }
        PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
        pluginResult.setKeepCallback(true);
        return pluginResult;
    }

    public void showScanner() {
    }

    /**
     * 处理返回数据
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String barcode = intent.getStringExtra("barcode");
            // For example, extra "690123" gives "barcode:690123", and a missing extra gives
            // "barcode:null".
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, "barcode:" + barcode);
            pluginResult.setKeepCallback(false);
            success(pluginResult,  callbackId);
        }
    }
}
