package com.qiyukf.unicorn.api;

/**
 * Stand-in for Qiyu (NetEase customer service SDK, not served by any registry): the signed-in
 * user handed to the customer service.
 */
public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}
