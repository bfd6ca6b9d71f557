/*
 * Serializable base for response payloads, holding only the server's message text behind a plain
 * getter and setter.
 */
package com.common.android.library_common.http.bean;

import java.io.Serializable;

/**
 * 接口返回数据的基类，msg 为服务端附带的提示文字
 */
public class BN_BaseObj implements Serializable {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
