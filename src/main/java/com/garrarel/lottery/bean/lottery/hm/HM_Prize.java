/*
 * Carries the request for joint-purchase prize optimisation: the play ID, the chosen pass ways, a
 * multiple and one HM_Prize_Game entry per match in betData. Fields are set independently, and
 * nothing here checks them against each other.
 */
package com.garrarel.lottery.bean.lottery.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

import java.util.List;

/**
 * @desc  合买奖金优化
 */
public class HM_Prize extends BN_ParamsBase {
    private int playID ;//玩法ID
    /**
     * Each string is one pass way; the list is null until setPassWay is called.
     */
    private List<String> passWay ;	//连串过关
    /**
     * An int field that defaults to 0 when it is never set.
     */
    private int multiple;	//倍数
    private List<HM_Prize_Game> betData;

    public int getPlayID() {
        return playID;
    }

    public void setPlayID(int playID) {
        this.playID = playID;
    }

    public List<String> getPassWay() {
        return passWay;
    }

    public void setPassWay(List<String> passWay) {
        this.passWay = passWay;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public List<HM_Prize_Game> getBetData() {
        return betData;
    }

    public void setBetData(List<HM_Prize_Game> betData) {
        this.betData = betData;
    }
}
