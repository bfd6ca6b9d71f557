/*
 * Describes one match inside an HM_Prize request: its name, the SP values of its selected results,
 * the highest and lowest of those SP values, and an optional handicap.
 */
package com.garrarel.lottery.bean.lottery.hm;

import java.util.List;

public class HM_Prize_Game {
    private String cname;
    /**
     * Holds several entries when the play type allows more than one result for a single match.
     */
    private List<HM_SP> sp;//单个赛事SP值,根据不同的玩法，赛果可能为多个
    /**
     * Both bounds are set by the caller and are never derived from sp here, so they must be kept
     * in step with that list by hand.
     */
    private double spMax ;
    private double spMin;
    /**
     * Stays null when the play type has no handicap.
     */
    private String rq;//让球数，玩法有让球时，需要传递

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public List<HM_SP> getSp() {
        return sp;
    }

    public void setSp(List<HM_SP> sp) {
        this.sp = sp;
    }

    public double getSpMax() {
        return spMax;
    }

    public void setSpMax(double spMax) {
        this.spMax = spMax;
    }

    public double getSpMin() {
        return spMin;
    }

    public void setSpMin(double spMin) {
        this.spMin = spMin;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }
}
