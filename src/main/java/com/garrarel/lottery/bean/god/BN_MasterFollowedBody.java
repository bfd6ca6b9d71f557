/*
 * Wraps a ranking list of BN_MasterDetailBody profiles; the list is null until it is assigned.
 */
package com.garrarel.lottery.bean.god;

import java.util.List;

public class BN_MasterFollowedBody {

    private List<BN_MasterDetailBody> ranking;

    public List<BN_MasterDetailBody> getRanking() {
        return ranking;
    }

    public void setRanking(List<BN_MasterDetailBody> ranking) {
        this.ranking = ranking;
    }
}
