/*
 * Payment kinds, each with a numeric code from value(): 1 for ALIPAY, 2 for WEIXIN.
 */
package com.garrarel.lottery.pay;

public enum PayType {
    /**
     * comments 1. 支付宝
     */
    ALIPAY(1),

    /**
     * comments 2. 微信支付
     */
    WEIXIN(2);

    private PayType(int type) {
        this.value = type;
    }

    /**
     * Though written after the constructor, this initializer runs first, so the constructor's
     * value is the one kept.
     */
    private int value = 0;

    public int value() {
        return this.value;
    }
}
