/*
 * Data bean for one entry, made of an int PlayTypeID and a BuyDetail string, each with a plain
 * getter and setter.
 */
package com.garrarel.lottery.bean.h5;

public class BN_LotteryNumber {
    private int PlayTypeID;
    private String BuyDetail;

    public int getPlayTypeID() {
        return PlayTypeID;
    }

    public void setPlayTypeID(int playTypeID) {
        PlayTypeID = playTypeID;
    }

    public String getBuyDetail() {
        return BuyDetail;
    }

    public void setBuyDetail(String buyDetail) {
        BuyDetail = buyDetail;
    }
}
