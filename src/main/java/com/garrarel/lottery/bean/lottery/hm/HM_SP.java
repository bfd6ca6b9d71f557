/*
 * Pairs one bet outcome with its value, both as plain strings with no parsing.
 */
package com.garrarel.lottery.bean.lottery.hm;

/**
 * 单个赛果及其 SP 值
 */
public class HM_SP {

    private String bet;
    private String value;

    public String getBet() {
        return bet;
    }

    public void setBet(String bet) {
        this.bet = bet;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
