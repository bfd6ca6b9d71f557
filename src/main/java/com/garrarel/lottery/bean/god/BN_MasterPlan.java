/*
 * Plan record that combines a bet block, a di profile, a match list and state text. The four
 * constants name state values, but setState accepts any string, so compare with equals and handle
 * values outside the set.
 */
package com.garrarel.lottery.bean.god;

import java.util.List;

public class BN_MasterPlan {

    /**
     * These are String constants, so test with BEGIN.equals(state) rather than ==, which matches
     * only the same instance.
     */
    public static final String BEGIN = "begin";

    public static final String WON = "won";
    public static final String END = "end";
    public static final String LOST = "lost";

    private BN_Master_Followed bet;

    private BN_MasterDetailBody di;
    private String profitRate;
    /**
     * followPlanId is a String while planId is an int, so the two ids can't be compared without
     * conversion.
     */
    private String followPlanId;

    /**
     * Null until assigned; check before iterating.
     */
    private List<BN_Master_MatchInfo> matches;
    private String parlay;

    private String state;

    private int planId;
    private String reason;

    public String getFollowPlanId() {
        return followPlanId;
    }

    public void setFollowPlanId(String followPlanId) {
        this.followPlanId = followPlanId;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public BN_Master_Followed getBet() {
        return bet;
    }

    public void setBet(BN_Master_Followed bet) {
        this.bet = bet;
    }

    public BN_MasterDetailBody getDi() {
        return di;
    }

    public void setDi(BN_MasterDetailBody di) {
        this.di = di;
    }

    public List<BN_Master_MatchInfo> getMatches() {
        return matches;
    }

    public void setMatches(List<BN_Master_MatchInfo> matches) {
        this.matches = matches;
    }

    public String getParlay() {
        return parlay;
    }

    public void setParlay(String parlay) {
        this.parlay = parlay;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
