/*
 * Holds a ranking list of BN_MasterRank entries plus one extra entry, self, which Gson fills from
 * the "zj" key.
 */
package com.garrarel.lottery.bean.god;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BN_MasterRankBody {

    private List<BN_MasterRank> ranking;

    /**
     * Kept apart from ranking; it can be null even when the list is filled.
     */
    @SerializedName("zj")
    private BN_MasterRank self;

    public List<BN_MasterRank> getRanking() {
        return ranking;
    }

    public void setRanking(List<BN_MasterRank> ranking) {
        this.ranking = ranking;
    }


    public BN_MasterRank getSelf() {
        return self;
    }

    public void setSelf(BN_MasterRank self) {
        this.self = self;
    }
}
