/*
 * Returns the host page's lottery list to script as one JSON string: {"lotteryList": <list
 * string>, "watch_score_live": true}. The callback closes after this single OK reply, and ctx must
 * be an FG_WebviewPage.
 */
package com.garrarel.lottery.h5.plugin;

import com.garrarel.lottery.h5.droidpluginapi.Plugin;
import com.garrarel.lottery.h5.droidpluginapi.PluginResult;
import com.garrarel.lottery.h5.ui.activity.home.FG_WebviewPage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 彩种列表
 */
public class PI_Lottery extends Plugin {

    @Override
    public PluginResult execute(String action, JSONArray args, String callbackId) {
        JSONObject params = new JSONObject();
        String lotterList = ((FG_WebviewPage) ctx).lotteryList();

        try {
            params.put("lotteryList", lotterList);
            params.put("watch_score_live", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The list is nested as a string value, not as parsed JSON.
        PluginResult results = new PluginResult(PluginResult.Status.OK, params.toString());
        results.setKeepCallback(false);
        return results;
    }

}
