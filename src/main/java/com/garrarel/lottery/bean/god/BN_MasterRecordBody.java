/*
 * Flat statistics record: ints for counts, doubles for amounts, and strings for rates, states and
 * latestUpdate. No method computes anything; each accessor passes its value through unchanged, and
 * fields never assigned stay 0, 0.0 or null.
 */
package com.garrarel.lottery.bean.god;

public class BN_MasterRecordBody {

    private int followedCounts;
    /**
     * The rate fields are strings as given, so sort or compare them only after parsing; a plain
     * string compare ranks "9" above "10" because '9' is greater than '1'.
     */
    private String hitRate10t;
    private String hitRate7d;
    /**
     * hitState and hitState5t are separate strings; setting one leaves the other unchanged.
     */
    private String hitState;
    private String hitState5t;
    /**
     * latestUpdate is also kept as text; no parsing or time zone handling happens here.
     */
    private String latestUpdate;
    /**
     * lost7d, won7d and orderCounts7d are separate counters with no link between them, so don't
     * assume won7d plus lost7d equals orderCounts7d.
     */
    private int lost7d;
    private int lostCombo;
    private int orderCounts7d;
    private String profitRate10t;
    private String profitRate7d;
    private String state;
    /**
     * The amounts are doubles, so a sum such as 0.1 + 0.2 comes out as 0.30000000000000004; round
     * before display or equality checks.
     */
    private double totalFollowedBetAmount;
    private double totalFollowedBetWonAmount;
    private double winAmount10t;
    private int won7d;
    private double wonAmount3m;
    /**
     * wonCombo and lostCombo are independent ints; both can be nonzero at once, since setting one
     * never resets the other.
     */
    private int wonCombo;

    public String getHitState5t() {
        return hitState5t;
    }

    public void setHitState5t(String hitState5t) {
        this.hitState5t = hitState5t;
    }

    public int getFollowedCounts() {
        return followedCounts;
    }

    public void setFollowedCounts(int followedCounts) {
        this.followedCounts = followedCounts;
    }

    public String getHitRate10t() {
        return hitRate10t;
    }

    public void setHitRate10t(String hitRate10t) {
        this.hitRate10t = hitRate10t;
    }

    public String getHitRate7d() {
        return hitRate7d;
    }

    public void setHitRate7d(String hitRate7d) {
        this.hitRate7d = hitRate7d;
    }

    public String getHitState() {
        return hitState;
    }

    public void setHitState(String hitState) {
        this.hitState = hitState;
    }

    public String getLatestUpdate() {
        return latestUpdate;
    }

    public void setLatestUpdate(String latestUpdate) {
        this.latestUpdate = latestUpdate;
    }

    public int getLost7d() {
        return lost7d;
    }

    public void setLost7d(int lost7d) {
        this.lost7d = lost7d;
    }

    public int getLostCombo() {
        return lostCombo;
    }

    public void setLostCombo(int lostCombo) {
        this.lostCombo = lostCombo;
    }

    public int getOrderCounts7d() {
        return orderCounts7d;
    }

    public void setOrderCounts7d(int orderCounts7d) {
        this.orderCounts7d = orderCounts7d;
    }

    public String getProfitRate10t() {
        return profitRate10t;
    }

    public void setProfitRate10t(String profitRate10t) {
        this.profitRate10t = profitRate10t;
    }

    public String getProfitRate7d() {
        return profitRate7d;
    }

    public void setProfitRate7d(String profitRate7d) {
        this.profitRate7d = profitRate7d;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public double getWinAmount10t() {
        return winAmount10t;
    }

    public void setWinAmount10t(double winAmount10t) {
        this.winAmount10t = winAmount10t;
    }

    public int getWon7d() {
        return won7d;
    }

    public void setWon7d(int won7d) {
        this.won7d = won7d;
    }

    public double getWonAmount3m() {
        return wonAmount3m;
    }

    public void setWonAmount3m(double wonAmount3m) {
        this.wonAmount3m = wonAmount3m;
    }

    public int getWonCombo() {
        return wonCombo;
    }

    public void setWonCombo(int wonCombo) {
        this.wonCombo = wonCombo;
    }
}
