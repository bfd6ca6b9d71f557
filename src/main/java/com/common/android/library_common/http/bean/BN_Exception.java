/*
 * Immutable pair of a server error code and its description: both are set once in the constructor
 * and only read afterwards.
 */
package com.common.android.library_common.http.bean;

/**
 * 请求失败时交给 HttpSubscriber._onError 的错误：服务端错误码与描述
 */
public class BN_Exception {

    private int errorCode;
    private String errorDesc;

    public BN_Exception(int errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }
}
