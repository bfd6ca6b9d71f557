/*
 * Request parameters for creating a red packet, built on BN_ParamsBase. Money is a double here,
 * while BN_Redpacket returns amounts as strings. Type uses the same text values as BN_Redpacket's
 * type, and fans is the packet count.
 */
package com.garrarel.lottery.bean.god.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

/**
 * 发红包：类型、个数、总金额、留言
 */
public class HM_CreateRedpacket extends BN_ParamsBase {

    private String type;
    private int fans;
    /**
     * A double rather than a string, so the value sent is whatever the double holds.
     */
    private double money;
    private String remark;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
