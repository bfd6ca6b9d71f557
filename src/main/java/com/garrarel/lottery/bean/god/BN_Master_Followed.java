/*
 * Bet block nested in BN_MasterPlan.bet and BN_Master_Recommend.followedBet, holding times,
 * amounts, fees and counts. Amounts and fees are doubles, followedCounts and limitBetAmount are
 * ints, and the three time fields stay strings. Nothing is derived: the totals are stored values,
 * not sums computed from the other fields.
 */
package com.garrarel.lottery.bean.god;

public class BN_Master_Followed {

    /**
     * diBetTime, betTime and deadline are plain text with no format enforced here, so ordering
     * them needs parsing first.
     */
    private String diBetTime;

    private double diBetAmount;
    /**
     * fee and totalFee are set independently; totalFee isn't recomputed when fee changes.
     */
    private double fee;
    private int followedCounts;

    private double selfBetAmount;
    private double selfBetWonAmount;
    private double totalFee;
    /**
     * These totals share their names with fields in BN_MasterRecordBody but are separate storage,
     * so updating one object doesn't touch the other.
     */
    private double totalFollowedBetAmount;
    private double totalFollowedBetWonAmount;


    private String betTime;
    private String deadline;
    /**
     * Unlike the double amounts, this limit is an int, so any fractional value must be rounded
     * before it is set.
     */
    private int limitBetAmount;

    public String getDiBetTime() {
        return diBetTime;
    }

    public void setDiBetTime(String diBetTime) {
        this.diBetTime = diBetTime;
    }

    public String getBetTime() {
        return betTime;
    }

    public void setBetTime(String betTime) {
        this.betTime = betTime;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public double getDiBetAmount() {
        return diBetAmount;
    }

    public void setDiBetAmount(double diBetAmount) {
        this.diBetAmount = diBetAmount;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getFollowedCounts() {
        return followedCounts;
    }

    public void setFollowedCounts(int followedCounts) {
        this.followedCounts = followedCounts;
    }

    public int getLimitBetAmount() {
        return limitBetAmount;
    }

    public void setLimitBetAmount(int limitBetAmount) {
        this.limitBetAmount = limitBetAmount;
    }

    public double getSelfBetAmount() {
        return selfBetAmount;
    }

    public void setSelfBetAmount(double selfBetAmount) {
        this.selfBetAmount = selfBetAmount;
    }

    public double getSelfBetWonAmount() {
        return selfBetWonAmount;
    }

    public void setSelfBetWonAmount(double selfBetWonAmount) {
        this.selfBetWonAmount = selfBetWonAmount;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public double getTotalFollowedBetAmount() {
        return totalFollowedBetAmount;
    }

    public void setTotalFollowedBetAmount(double totalFollowedBetAmount) {
        this.totalFollowedBetAmount = totalFollowedBetAmount;
    }

    public double getTotalFollowedBetWonAmount() {
        return totalFollowedBetWonAmount;
    }

    public void setTotalFollowedBetWonAmount(double totalFollowedBetWonAmount) {
        this.totalFollowedBetWonAmount = totalFollowedBetWonAmount;
    }
}
