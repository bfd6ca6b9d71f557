/*
 * Page of BN_MasterPlan entries plus an int counts stored independently, so it need not match
 * plans.size(); plans is null until assigned.
 */
package com.garrarel.lottery.bean.god;

import java.util.List;

public class BN_Master_Recommend_Body {
    private int counts;
    private List<BN_MasterPlan> plans;


    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public List<BN_MasterPlan> getPlans() {
        return plans;
    }

    public void setPlans(List<BN_MasterPlan> plans) {
        this.plans = plans;
    }
}
