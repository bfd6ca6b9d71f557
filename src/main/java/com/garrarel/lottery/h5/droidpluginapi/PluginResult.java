package com.garrarel.lottery.h5.droidpluginapi;

import org.json.JSONObject;

/**
 * 插件执行结果：状态、消息与是否保留回调，按页面脚本的约定拼成回调语句
 */
public class PluginResult {

    /**
     * 页面脚本按序号判断状态，顺序不可变
     */
    public enum Status {
        NO_RESULT,
        OK,
        CLASS_NOT_FOUND_EXCEPTION,
        ILLEGAL_ACCESS_EXCEPTION,
        INSTANTIATION_EXCEPTION,
        MALFORMED_URL_EXCEPTION,
        IO_EXCEPTION,
        INVALID_ACTION,
        JSON_EXCEPTION,
        ERROR
    }

    private final Status status;
    private final String message;
    private boolean keepCallback = false;

    public PluginResult(Status status) {
        this(status, null);
    }

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }

    public Status getStatus() {
        return status;
    }

    public boolean getKeepCallback() {
        return keepCallback;
    }

    /**
     * { status: 序号, message: "消息", keepCallback: 是否保留 }
     */
    public String getJSONString() {
        return "{ status: " + status.ordinal() + ", message: " + (message == null ? "null" : JSONObject.quote(message))
                + ", keepCallback: " + keepCallback + " }";
    }

    public String toSuccessCallbackString(String callbackId) {
        return "DroidGap.callbackSuccess('" + callbackId + "', " + getJSONString() + ");";
    }

    public String toErrorCallbackString(String callbackId) {
        return "DroidGap.callbackError('" + callbackId + "', " + getJSONString() + ");";
    }
}
