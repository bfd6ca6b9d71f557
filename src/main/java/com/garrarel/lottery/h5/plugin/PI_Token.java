/*
 * Replies to script with one JSON object of the current user's session and device details. These
 * are the token, ids, balances, version, channel, audit flag, app code, avatar, device code and
 * brand. The values come from fields on ctx, app metadata and a preference store. The reply is OK
 * and closes the callback.
 */
package com.garrarel.lottery.h5.plugin;

import android.os.Build;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.util_common.AppUtil;
import com.common.android.library_common.util_common.PreferenceStore;
import com.garrarel.lottery.R;
import com.garrarel.lottery.h5.droidpluginapi.Plugin;
import com.garrarel.lottery.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取Token
 */
public class PI_Token extends Plugin {

    @Override
    public PluginResult execute(String action, JSONArray data, String callbackId) {
        JSONObject object = new JSONObject();
        // Called before the ctx user fields below are read.
        ctx.getUserInfo();
        try {
            // 审核版本
            boolean verifyTurn = new PreferenceStore(ctx.getContext(), "garraRel").getBoolean("VERIFY_TURN", false);
            object.put("token", ctx.TOKEN);
            object.put("passportId", ctx.PASSPORTID);
            object.put("mobile", ctx.ACCOUNT_NAME);
            object.put("balance", ctx.BALANCE);//可用余额
            object.put("distBalance", ctx.DIST_BALANCE);//分销余额
            object.put("havPay", ctx.HAV_PAY);//彩金
            object.put("EncryptUserID", ctx.ENCRYPT_USER_ID);
            object.put("version", AppUtil.getVersionName(ctx.getContext()));
            // The channel comes from the "UMENG_CHANNEL" meta-data value.
            object.put("channel", AppUtil.getMetaDataString(ctx.getContext(), "UMENG_CHANNEL"));
            object.put("auditState", verifyTurn);
            object.put("appCode", ctx.getResources().getString(R.string.app_type));
            object.put("userHead", ctx.HEAD_IMG);
            object.put("deviceCode", AppUtil.getDeviceUniqueId(BaseApplication.getContext()));
            object.put("brand", Build.BRAND);
        } catch (JSONException e) {
            // A put failure keeps the fields added so far, and the reply is still sent.
            e.printStackTrace();
        }
        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, object.toString());
        pluginResult.setKeepCallback(false);

        return pluginResult;
    }
}
