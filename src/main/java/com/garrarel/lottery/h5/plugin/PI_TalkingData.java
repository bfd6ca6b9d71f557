package com.garrarel.lottery.h5.plugin;

import android.text.TextUtils;

import com.garrarel.lottery.h5.droidpluginapi.Plugin;
import com.garrarel.lottery.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PI_TalkingData extends Plugin {

    /**
     * @param action   the action to execute.
     * @param args     JSONArry of arguments for the plugin.
     * @param callbackId The callback id used when calling back into JavaScript.
     * @return
     */
    @Override
    public PluginResult execute(String action, JSONArray args, String callbackId) {
        try {
            JSONObject pluginInfo = args
                    .getJSONObject(0);
            pluginInfo.optString("key"); // 需要的参数
            TextUtils.isEmpty(pluginInfo.optString("property")); // 需要的参数
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
        pluginResult.setKeepCallback(false);
        return pluginResult;
    }
}
