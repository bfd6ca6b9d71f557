/*
 * Follow-bet request values: the multiple and the amount, both whole ints.
 */
package com.garrarel.lottery.bean.god.hm;

/**
 * 跟单倍数及金额
 */
public class HM_Bet_H5 {

    private int times;
    private int amount;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
