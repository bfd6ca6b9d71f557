/*
 * Holds one match of a plan: team names, score, the bet, the result and a status. All of these are
 * stored as strings, so any parsing of the score or comparison of bet with result is left to
 * callers.
 */
package com.garrarel.lottery.bean.god;

/**
 * 计划单中的一场比赛，status 为 begin 时未开赛
 */
public class BN_Master_MatchInfo {

    private String no;
    private String homeName;
    private String visitingName;
    private String score;
    private String bet;
    private String result;
    /**
     * Compared as text; begin is the only value this class documents.
     */
    private String status;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getVisitingName() {
        return visitingName;
    }

    public void setVisitingName(String visitingName) {
        this.visitingName = visitingName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getBet() {
        return bet;
    }

    public void setBet(String bet) {
        this.bet = bet;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
