package com.garrarel.lottery.h5.plugin;

import com.garrarel.lottery.h5.droidpluginapi.Plugin;
import com.garrarel.lottery.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;

/**
 * JS 选择日期控件
 */
public class PI_DatePicker extends Plugin {

    private static final String ACTION_SHOW_DTPICKER = "showdtpicker";

    private String callbackID = null;

    /**
     * @param action   the action to execute.
     * @param args     JSONArry of arguments for the plugin.
     * @param callbackId The callback id used when calling back into JavaScript.
     * @return
     */
    @Override
    public PluginResult execute(String action, JSONArray args, String callbackId) {
        PluginResult pluginResult = null;
        callbackID = callbackId;
        pluginResult = new PluginResult(PluginResult.Status.OK,
                "1234567890ngjhg");

        pluginResult.setKeepCallback(false); // // Don't keep
        return pluginResult;
    }
}
