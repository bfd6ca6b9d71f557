/*
 * Lets script read and write string pairs kept in the "H5_STORE_NAME" preference store. "get"
 * replies {"value": stored}, with "" for unknown keys. "set" saves a pair and echoes the arguments
 * with NO_RESULT. Both actions close the callback.
 */
package com.garrarel.lottery.h5.plugin;

import com.common.android.library_common.util_common.PreferenceStore;
import com.garrarel.lottery.application.LotteryApplication;
import com.garrarel.lottery.h5.droidpluginapi.Plugin;
import com.garrarel.lottery.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5文件存储
 */
public class PI_Store extends Plugin {

    /**
     * @param action   the action to execute.
     * @param args     JSONArry of arguments for the plugin.
     * @param callbackId The callback id used when calling back into JavaScript.
     * @return
     */
    @Override
    public PluginResult execute(final String action, JSONArray args, final String callbackId) {
        // Stays null for any other action or when reading the arguments fails, and execute then
        // returns that null.
        PluginResult pluginResult = null;

        if (action.equals("get")) {
            try {
                JSONObject argObject = args.getJSONObject(0);
                // getString throws when "key" is missing, unlike optString, so the catch skips the
                // reply.
                String key = argObject.getString("key");
                // Uses the same store name as "set", so both actions share one set of keys.
                PreferenceStore preferenceStore = new PreferenceStore(LotteryApplication.getInstance(), "H5_STORE_NAME");
                String value = preferenceStore.getString(key, "");
                JSONObject params = new JSONObject();
                try {
                    params.put("value", value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pluginResult = new PluginResult(PluginResult.Status.OK, params.toString());
                pluginResult.setKeepCallback(false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (action.equals("set")) {
            try {
                JSONObject argObject = args.getJSONObject(0);
                String key = argObject.getString("key");
                // A missing "value" also throws, and nothing is saved.
                String value = argObject.getString("value");
                PreferenceStore preferenceStore = new PreferenceStore(LotteryApplication.getInstance(), "H5_STORE_NAME");
                preferenceStore.put(key, value);
                pluginResult = new PluginResult(PluginResult.Status.NO_RESULT, argObject.toString());
                pluginResult.setKeepCallback(false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return pluginResult;
    }
}
