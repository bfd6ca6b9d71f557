/*
 * Pairs an int CID with a String CN through plain accessors; CID is 0 and CN null until set.
 */
package com.garrarel.lottery.bean.my.city;

/**
 * 城市
 */
public class BN_City {

    private int CID;
    private String CN;

    public int getCID() {
        return CID;
    }

    public void setCID(int CID) {
        this.CID = CID;
    }

    public String getCN() {
        return CN;
    }

    public void setCN(String CN) {
        this.CN = CN;
    }
}
