/*
 * Data bean for one lottery entry, holding an id, name, icon URL, title, style tag, order number
 * and two int flags, each behind a plain getter and setter.
 */
package com.garrarel.lottery.bean.home.lottery;

public class BN_Lottery {
    private int LotteryID;
    private String LotteryName;
    private String IconUrl;
    private String Title;
    private int StyleTag;
    /**
     * OrderNo is stored as given, and nothing in this class sorts by it.
     */
    private int OrderNo;
    /**
     * IsOpen and IsAward are ints, not booleans, so callers compare them against the numbers the
     * data supplies rather than testing true or false.
     */
    private int IsOpen;
    private int IsAward;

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

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getStyleTag() {
        return StyleTag;
    }

    public void setStyleTag(int styleTag) {
        StyleTag = styleTag;
    }

    public int getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(int orderNo) {
        OrderNo = orderNo;
    }

    public int getIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(int isOpen) {
        IsOpen = isOpen;
    }

    public int getIsAward() {
        return IsAward;
    }

    public void setIsAward(int isAward) {
        IsAward = isAward;
    }
}
