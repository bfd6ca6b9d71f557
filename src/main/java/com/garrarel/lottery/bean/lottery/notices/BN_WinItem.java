/*
 * Describes one win notice: the lottery name, a win amount held as a double, the scheme ID, and a
 * URL to open.
 */
package com.garrarel.lottery.bean.lottery.notices;

/**
 * @Type BN_WinItem
 */
public class BN_WinItem {
    private String LotteryName;  //红包彩种名字
    private double WinMoney; //红包中奖金额
    private int SchemeID; //方案Id
    private String Url;
    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getSchemeID() {
        return SchemeID;
    }

    public void setSchemeID(int schemeID) {
        SchemeID = schemeID;
    }

    public String getLotteryName() {
        return LotteryName;
    }

    public void setLotteryName(String lotteryName) {
        LotteryName = lotteryName;
    }

    public double getWinMoney() {
        return WinMoney;
    }

    public void setWinMoney(double winMoney) {
        WinMoney = winMoney;
    }
}
