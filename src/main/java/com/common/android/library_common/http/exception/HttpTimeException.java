/*
 * Unchecked exception whose message is either given as is or, through the int constructor, mapped
 * from a result code; RetrofitClient passes a JSON BN_Exception as the message.
 */
package com.common.android.library_common.http.exception;

public class HttpTimeException extends RuntimeException {
    public static final int NO_DATA = 0x2;//无数据

    public HttpTimeException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 根据错误码转换错误信息
     */
    private static String getApiExceptionMessage(int resultCode) {
        // Code 0x2 gives the "no data" text, and every other code gives "error".
        String message = "";
        switch (resultCode) {
            case NO_DATA: {
                message = "无数据";
                break;
            }
            default:
                message = "error";
        }
        return message;
    }
}
