/*
 * Data bean for a draw record: ID, Name, BuyEndTime, OpenTime and NowTime as strings, PreName,
 * PreID and PreWinNumber, plus a lottery id, lottery name, title and an int IsOpen flag. Every
 * accessor stores or returns its field directly.
 */
package com.garrarel.lottery.bean.home.lottery;

public class BN_Recommond_Lottery_Number {
    private int ID;
    private String Name;
    /**
     * BuyEndTime, OpenTime and NowTime are all raw strings, so any comparison or countdown between
     * them needs parsing by the caller.
     */
    private String BuyEndTime;
    private String OpenTime;
    private String NowTime;
    private String PreName;
    /**
     * PreWinNumber is a single string, and splitting it into separate numbers is left to callers.
     */
    private String PreWinNumber;
    private int LotteryID;
    private String LotteryName;
    private String Title;
    private int IsOpen;
    private int PreID;

    public int getPreID() {
        return PreID;
    }

    public void setPreID(int preID) {
        PreID = preID;
    }

    /**
     * Despite the is prefix, isOpen returns an int rather than a boolean, and setOpen takes an
     * int, so callers compare the value to numbers.
     */
    public int isOpen() {
        return IsOpen;
    }

    public void setOpen(int open) {
        IsOpen = open;
    }

    /**
     * ID and LotteryID are separate ints, and getID returns only ID.
     */
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBuyEndTime() {
        return BuyEndTime;
    }

    public void setBuyEndTime(String buyEndTime) {
        BuyEndTime = buyEndTime;
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public void setOpenTime(String openTime) {
        OpenTime = openTime;
    }

    public String getNowTime() {
        return NowTime;
    }

    public void setNowTime(String nowTime) {
        NowTime = nowTime;
    }

    public String getPreName() {
        return PreName;
    }

    public void setPreName(String preName) {
        PreName = preName;
    }

    public String getPreWinNumber() {
        return PreWinNumber;
    }

    public void setPreWinNumber(String preWinNumber) {
        PreWinNumber = preWinNumber;
    }

    public int getLotteryID() {
        return LotteryID;
    }

    public void setLotteryID(int lotteryID) {
        LotteryID = lotteryID;
    }

    public String getLotteryName() {
        return LotteryName;
    }

    public void setLotteryName(String lotteryName) {
        LotteryName = lotteryName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
