/*
 * Holds three configuration values read through getters: a release time as text, a minimum amount
 * as a double and a minute count as an int.
 */
package com.garrarel.lottery.bean.system;

/**
 * App 初始配置
 */
public class BN_AppConfiguration {

    private String h5ReleaseTime;// H5 页面发布时间
    /**
     * A double, so comparing an amount against it is subject to binary rounding. For example, 0.1
     * + 0.2 is not exactly 0.3.
     */
    private double minDrawMoney;// 最低提款金额
    private int smsValidMinutes;// 短信验证码有效分钟数

    public String getH5ReleaseTime() {
        return h5ReleaseTime;
    }

    public void setH5ReleaseTime(String h5ReleaseTime) {
        this.h5ReleaseTime = h5ReleaseTime;
    }

    public double getMinDrawMoney() {
        return minDrawMoney;
    }

    public void setMinDrawMoney(double minDrawMoney) {
        this.minDrawMoney = minDrawMoney;
    }

    public int getSmsValidMinutes() {
        return smsValidMinutes;
    }

    public void setSmsValidMinutes(int smsValidMinutes) {
        this.smsValidMinutes = smsValidMinutes;
    }
}
