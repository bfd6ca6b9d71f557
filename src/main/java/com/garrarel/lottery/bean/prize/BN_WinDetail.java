/*
 * Row of three String values for a prize tier with no arithmetic. Multiplying money by count, for
 * example, needs both parsed to numbers first.
 */
package com.garrarel.lottery.bean.prize;

/**
 * 奖级、单注奖金、中奖注数
 */
public class BN_WinDetail {

    private String winLevel;
    private String winMoney;
    private String winCount;

    public String getWinLevel() {
        return winLevel;
    }

    public void setWinLevel(String winLevel) {
        this.winLevel = winLevel;
    }

    public String getWinMoney() {
        return winMoney;
    }

    public void setWinMoney(String winMoney) {
        this.winMoney = winMoney;
    }

    public String getWinCount() {
        return winCount;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }
}
