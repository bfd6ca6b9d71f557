/*
 * Combines a BN_Recommond_Lottery_Number in Number and a BN_Recommond_JC in Recommend, both held
 * by reference and null until set.
 */
package com.garrarel.lottery.bean.home.lottery;

public class BN_Home_Recommond {
    private BN_Recommond_Lottery_Number Number;
    private BN_Recommond_JC Recommend;

    public BN_Recommond_Lottery_Number getNumber() {
        return Number;
    }

    public void setNumber(BN_Recommond_Lottery_Number number) {
        Number = number;
    }

    public BN_Recommond_JC getRecommend() {
        return Recommend;
    }

    public void setRecommend(BN_Recommond_JC recommend) {
        Recommend = recommend;
    }
}
