package com.garrarel.lottery.h5.droidpluginapi;

import android.content.Intent;

import com.garrarel.lottery.h5.droidplugin.DroidGap;

import org.json.JSONArray;

/**
 * 页面可调用的本地插件。页面脚本的每次调用交给 execute，结果由 DroidGap 送回页面
 */
public abstract class Plugin {

    /** 承载插件的网页页面，由 PluginManager 创建插件时设置 */
    public DroidGap ctx;

    /**
     * @param action     页面调用的动作名
     * @param args       页面传来的参数数组
     * @param callbackId 页面回调的编号
     */
    public abstract PluginResult execute(String action, JSONArray args, String callbackId);

    /**
     * 由本插件发起的 startActivityForResult 的结果
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /**
     * 稍后把结果送回页面的成功回调
     */
    public void success(PluginResult pluginResult, String callbackId) {
        ctx.sendJavascript(pluginResult.toSuccessCallbackString(callbackId));
    }
}
