/*
 * Pairs one BN_MasterDetailBody profile with its int rank, which is 0 when unset; declaring the
 * fields after the accessors has no effect.
 */
package com.garrarel.lottery.bean.god;

public class BN_MasterRank {

    public BN_MasterDetailBody getDi() {
        return di;
    }

    public void setDi(BN_MasterDetailBody di) {
        this.di = di;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    private BN_MasterDetailBody di;


    private int rank;


}
