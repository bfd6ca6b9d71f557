/*
 * Holds the header data for one issue: lottery name, issue name, end time and winning number, all
 * Strings stored and returned as given.
 */
package com.garrarel.lottery.bean.prize;

/**
 * 期号信息
 */
public class BN_Ren14Issue
{

    private String LotteryName;//彩种名称
    private String IssueName;//期号
    private String EndTime;//截止时间
    /**
     * WinNumber stays null until set, so a view reading it must handle a missing winning number.
     */
    private String WinNumber;//开奖号码

    public String getLotteryName()
    {
        return LotteryName;
    }

    public void setLotteryName(String lotteryName)
    {
        LotteryName = lotteryName;
    }

    public String getIssueName()
    {
        return IssueName;
    }

    public void setIssueName(String issueName)
    {
        IssueName = issueName;
    }

    public String getEndTime()
    {
        return EndTime;
    }

    public void setEndTime(String endTime)
    {
        EndTime = endTime;
    }

    public String getWinNumber()
    {
        return WinNumber;
    }

    public void setWinNumber(String winNumber)
    {
        WinNumber = winNumber;
    }
}
