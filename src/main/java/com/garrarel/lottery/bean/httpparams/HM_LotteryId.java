/*
 * Request parameter carrying one integer lottery ID set at construction.
 */
package com.garrarel.lottery.bean.httpparams;

public class HM_LotteryId extends BN_ParamsBase {

    public HM_LotteryId(int LotteryID) {
        this.LotteryID = LotteryID;
    }

    public int LotteryID;
}
