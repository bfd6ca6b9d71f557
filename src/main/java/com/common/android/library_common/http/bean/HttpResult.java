/*
 * Generic response envelope with an integer status code, a message and a typed payload. data has a
 * getter but no setter.
 */
package com.common.android.library_common.http.bean;

/**
 * 服务端统一返回格式：{"code":0,"msg":"...","data":{...}}，code 为 0 表示成功
 */
public class HttpResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }
}
