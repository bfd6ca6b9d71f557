/*
 * Holds one home-screen draw entry: ids, lottery name, issue name, winning number, end time, two
 * team names, and the Rz and RValue strings. Every value is stored exactly as passed to its
 * setter, with ints defaulting to 0 and Strings to null.
 */
package com.garrarel.lottery.bean.prize;

/**
 * 首页开奖
 */
public class BN_HomePrize
{

    /**
     * ID and LotteryID are separate ints; setting one never changes the other, and both read 0
     * until set.
     */
    private int ID;
    private int LotteryID;
    private String LotteryName;
    private String IssueName;
    /**
     * The winning number is kept as a single String, so any splitting into individual numbers
     * happens wherever it is read.
     */
    private String WinNumber;
    private String EndTime;
    private String HTeam;
    private String VTeam;
    private String Rz;
    private String RValue;

    public int getID()
    {
        return ID;
    }

    public void setID(int ID)
    {
        this.ID = ID;
    }

    public int getLotteryID()
    {
        return LotteryID;
    }

    public void setLotteryID(int lotteryID)
    {
        LotteryID = lotteryID;
    }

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

    public String getHTeam()
    {
        return HTeam;
    }

    public void setHTeam(String HTeam)
    {
        this.HTeam = HTeam;
    }

    public String getVTeam()
    {
        return VTeam;
    }

    public void setVTeam(String VTeam)
    {
        this.VTeam = VTeam;
    }

    public String getRz()
    {
        return Rz;
    }

    public void setRz(String rz)
    {
        Rz = rz;
    }

    public String getRValue()
    {
        return RValue;
    }

    public void setRValue(String RValue)
    {
        this.RValue = RValue;
    }
}
