package com.bralefen.sdk.hjbase.base;

/**
 * 接口返回的公共外层：errno 为 0 表示成功，data 保存 "data" 的原始 json
 */
public class BaseBean implements KeepProguard {

    public int errno;
    public String errmsg;
    public long time;
    public int consume;
    public String md5;
    public String data;
}
