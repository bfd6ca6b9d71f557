/*
 * Parameter object for a plan bet, holding an amount, plan id, times count and user id, all set
 * only by the constructor.
 */
package com.garrarel.lottery.bean.god.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

public class HM_PlanBet extends BN_ParamsBase {
    private double amount;

    private int planId;
    private int times;
    private int uid;


    /**
     * The three int arguments are adjacent, so swapped values still compile.
     */
    public HM_PlanBet(double amount, int planId, int times, int uid) {
        this.amount = amount;
        this.planId = planId;
        this.times = times;
        this.uid = uid;
    }
}
