/*
 * Holds one row of a numbered-lottery draw list: an int ID plus Strings for name, winning number,
 * end time, total money, amount and money. Each value is set and read through a plain getter and
 * setter with no checks.
 */
package com.garrarel.lottery.bean.prize;

/**
 * 数字彩开奖列表
 */
public class BN_NumLotteryListPrize
{

    private int ID;
    private String Name;
    private String WinNumber;
    private String EndTime;
    /**
     * TotalMoney, Amount and Money are three independent Strings, and nothing here derives one
     * from the others.
     */
    private String TotalMoney;
    private String Amount;
    private String Money;

    public int getID()
    {
        return ID;
    }

    public void setID(int ID)
    {
        this.ID = ID;
    }

    public String getName()
    {
        return Name;
    }

    public void setName(String Name)
    {
        this.Name = Name;
    }

    public String getWinNumber()
    {
        return WinNumber;
    }

    public void setWinNumber(String WinNumber)
    {
        this.WinNumber = WinNumber;
    }

    public String getEndTime()
    {
        return EndTime;
    }

    public void setEndTime(String EndTime)
    {
        this.EndTime = EndTime;
    }

    public String getTotalMoney()
    {
        return TotalMoney;
    }

    public void setTotalMoney(String TotalMoney)
    {
        this.TotalMoney = TotalMoney;
    }

    public String getAmount()
    {
        return Amount;
    }

    public void setAmount(String Amount)
    {
        this.Amount = Amount;
    }

    public String getMoney()
    {
        return Money;
    }

    public void setMoney(String Money)
    {
        this.Money = Money;
    }

}
