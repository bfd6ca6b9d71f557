/*
 * A home-page red-packet detail row with amount, time and lott, all kept as strings. Implementing
 * Serializable lets it be put into an Intent or Bundle.
 */
package com.garrarel.lottery.bean.home;

import java.io.Serializable;

/**
 * 首页红包明细
 */
public class BN_HB_Item implements Serializable {

    private String money;
    private String time;
    private String lott;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLott() {
        return lott;
    }

    public void setLott(String lott) {
        this.lott = lott;
    }
}
