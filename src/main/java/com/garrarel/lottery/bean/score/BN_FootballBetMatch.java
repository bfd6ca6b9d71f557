/*
 * Links one scheme entry to its issue number, a BN_Score_Detail, a list of BN_ScoreBet picks and a
 * hit flag.
 */
package com.garrarel.lottery.bean.score;

import java.util.List;

/**
 * 方案中的一场比赛
 */
public class BN_FootballBetMatch {

    private String issueNo;
    /**
     * The same BN_Score_Detail type that BN_Score lists. It is null until set.
     */
    private BN_Score_Detail score;
    private List<BN_ScoreBet> betMatch;
    /**
     * A stored flag, not derived from the hit values inside betMatch, so the two can disagree if
     * they are set independently.
     */
    private boolean hit;

    public String getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public BN_Score_Detail getScore() {
        return score;
    }

    public void setScore(BN_Score_Detail score) {
        this.score = score;
    }

    public List<BN_ScoreBet> getBetMatch() {
        return betMatch;
    }

    public void setBetMatch(List<BN_ScoreBet> betMatch) {
        this.betMatch = betMatch;
    }

    public boolean isHit() {
        return hit;
    }

    public void setHit(boolean hit) {
        this.hit = hit;
    }
}
