/*
 * Holds the detail of one draw: issue id and name, end time, winning number, lottery name, sale
 * and total money, and an ordered list of ItemBean prize tiers. The outer object and each ItemBean
 * are plain mutable holders whose accessors store and return values as given. The item list
 * reference is shared with the caller, not copied.
 */
package com.garrarel.lottery.bean.prize;

import java.util.List;

/**
 * 开奖详情
 */
public class BN_LotteryPrizeDetail
{

    private int IssueID;
    private String IssueName;
    private String EndTime;
    private String WinNumber;
    private String LotteryName;
    /**
     * SaleMoney and TotalMoney are Strings, so any formatting is kept as set, and arithmetic on
     * them needs parsing first.
     */
    private String SaleMoney;
    private String TotalMoney;
    private List<ItemBean> item;

    public int getIssueID() {
        return IssueID;
    }

    public void setIssueID(int IssueID) {
        this.IssueID = IssueID;
    }

    public String getIssueName() {
        return IssueName;
    }

    public void setIssueName(String IssueName) {
        this.IssueName = IssueName;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getWinNumber() {
        return WinNumber;
    }

    public void setWinNumber(String WinNumber) {
        this.WinNumber = WinNumber;
    }

    public String getLotteryName() {
        return LotteryName;
    }

    public void setLotteryName(String LotteryName) {
        this.LotteryName = LotteryName;
    }

    public String getSaleMoney() {
        return SaleMoney;
    }

    public void setSaleMoney(String SaleMoney) {
        this.SaleMoney = SaleMoney;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * 奖级
     */
    public static class ItemBean {
        /**
         * resId is the only int in ItemBean and reads 0 when never set.
         */
        private int resId;
        private String winLevel;
        /**
         * winCount and winMoney are Strings held as given, and no numeric parse or total is
         * computed from them.
         */
        private String winCount;
        private String winMoney;

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public String getWinLevel() {
            return winLevel;
        }

        public void setWinLevel(String winLevel) {
            this.winLevel = winLevel;
        }

        public String getWinCount() {
            return winCount;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }

        public String getWinMoney() {
            return winMoney;
        }

        public void setWinMoney(String winMoney) {
            this.winMoney = winMoney;
        }
    }
}
