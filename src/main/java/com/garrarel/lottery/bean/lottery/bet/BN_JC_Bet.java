/*
 * Holds one serializable bet as two independent lists, ren9Bets and bets, and each of them starts
 * as an empty ArrayList.
 */
package com.garrarel.lottery.bean.lottery.bet;

import com.garrarel.lottery.bean.lottery.blend.BN_Football_Game_Info;
import com.garrarel.lottery.bean.lottery.ren9.BN_Ren9Game;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BN_JC_Bet implements Serializable{

    private List<BN_Ren9Game> ren9Bets = new ArrayList<>();//任选9场投注
    private List<BN_Football_Game_Info> bets = new ArrayList<>();//自由过关投注

    public List<BN_Ren9Game> getRen9Bets() {
        return ren9Bets;
    }

    /**
     * The setters store the caller's list reference itself, so passing null makes the matching
     * getter return null, and later changes to the passed list show through here.
     */
    public void setRen9Bets(List<BN_Ren9Game> ren9Bets) {
        this.ren9Bets = ren9Bets;
    }

    public List<BN_Football_Game_Info> getBets() {
        return bets;
    }

    public void setBets(List<BN_Football_Game_Info> bets) {
        this.bets = bets;
    }
}
