package com.garrarel.lottery.pay;

/**
 * comments 不管成功失败，由充值中心的回调逻辑处理
 */
public interface PayCallback {
    /**
     * comments 1. json:充值渠道返回结果的原生字符串
     *          2. type：充值类型
     */
    public void onResult(String json, PayType type);
}
