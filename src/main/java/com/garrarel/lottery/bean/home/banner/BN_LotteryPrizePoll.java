/*
 * Data bean for one prize record, holding a nickname, issue name, lottery name and win amount,
 * each with a plain getter and setter.
 */
package com.garrarel.lottery.bean.home.banner;

public class BN_LotteryPrizePoll {
    private String NickName;

    private String IssueName;//": "2018-2298",

    private String LotteryName;//": "福彩3D",

    /**
     * WinMoney is a primitive double, so it reads 0.0 when unset, and fractional amounts are held
     * in binary floating point rather than as exact decimals.
     */
    private double WinMoney;//": 10000.01

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        this.NickName = nickName;
    }

    public String getIssueName() {
        return IssueName;
    }

    public void setIssueName(String issueName) {
        this.IssueName = issueName;
    }

    public String getLotteryName() {
        return LotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.LotteryName = lotteryName;
    }

    public double getWinMoney() {
        return WinMoney;
    }

    public void setWinMoney(double winMoney) {
        this.WinMoney = winMoney;
    }
}
