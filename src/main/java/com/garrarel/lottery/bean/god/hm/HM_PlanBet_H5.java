/*
 * Pairs a user id and an id with an HM_Bet_H5 bet, all fixed by the constructor.
 */
package com.garrarel.lottery.bean.god.hm;

public class HM_PlanBet_H5 {

    private int uid;
    private HM_Bet_H5 bet;
    private int id;

    public HM_PlanBet_H5(int uid, int id, HM_Bet_H5 bet) {
        this.uid = uid;
        this.bet = bet;
        this.id = id;
    }
}
