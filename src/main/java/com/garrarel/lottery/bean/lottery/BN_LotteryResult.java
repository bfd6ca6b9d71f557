/*
 * Bet count and money for a selection. Both are ints, so the amount holds whole units only.
 */
package com.garrarel.lottery.bean.lottery;

/**
 * 注数及金额
 */
public class BN_LotteryResult {

    private int count;
    private int accountMoney;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(int accountMoney) {
        this.accountMoney = accountMoney;
    }
}
