/*
 * Lets native code push messages into the page. execute stores the callback id and keeps that
 * callback open, and invokeJsFromAndroid then sends each message to that id. invokeJsFromAndroid
 * must come after execute; before that the id is null.
 */
package com.garrarel.lottery.h5.plugin;

import com.garrarel.lottery.h5.droidpluginapi.Plugin;
import com.garrarel.lottery.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;

/**
 * android调用H5
 */
public class PI_Android2JS extends Plugin {
    /**
     * The field is static, so the latest execute on any instance decides where every
     * invokeJsFromAndroid message goes.
     */
    public static String CALLBACK_ID = null;

    @Override
    public PluginResult execute(String action, JSONArray args, String callbackId) {
//      callback 是在连续调用js方法时，使用的。不能修改为false
        this.CALLBACK_ID = callbackId;
        PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
        pluginResult.setKeepCallback(true);
        return pluginResult;
    }

    public void invokeJsFromAndroid(String message) {
        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, message);
        pluginResult.setKeepCallback(true);
        success(pluginResult, CALLBACK_ID);
    }
}
