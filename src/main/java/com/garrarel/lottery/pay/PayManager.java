/*
 * Picks a payment channel from the PayType given at construction and forwards pay and callback
 * calls to it. Only ALIPAY creates a channel; for other types channel stays null and both
 * forwarding methods do nothing. Call setCallback before pay so the result reaches the caller.
 */
package com.garrarel.lottery.pay;

import android.app.Activity;

import com.garrarel.lottery.pay.alipay.AlipayChannel;

public class PayManager {
    PayChannel channel;
    PayType type;
    Activity activity;

    public PayManager(Activity activity,PayType type) {
        this.activity = activity;
        this.type = type;
        if (type == PayType.ALIPAY) {
            channel = new AlipayChannel();
        } else if (type == PayType.WEIXIN) {

        }
    }

    public void pay(String order_info,String operationTag,String originJsonString) {
        if (channel != null) {
            // operationTag becomes the channel's tag argument, and originJsonString its last
            // argument.
            channel.pay2(activity,order_info,operationTag,originJsonString);
        }
    }


    /**
     * comments 支付结果异步返回, 无论是成功还是失败, 都调用:callback.onResult(json,type)
     *          不管成功失败，由充值中心的回调逻辑处理
     */
    public void setCallback(PayCallback callback) {
        if (channel != null) {
            channel.setCallback(callback);
        }
    }


}
