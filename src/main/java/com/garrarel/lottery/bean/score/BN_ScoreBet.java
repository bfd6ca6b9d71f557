/*
 * One bet line in a scheme, with a title, the chosen bet text, the result text and a hit flag.
 */
package com.garrarel.lottery.bean.score;

/**
 * 方案中一场的投注项及赛果
 */
public class BN_ScoreBet {

    private String title;
    private String bet;
    private String result;
    /**
     * Stored as given. It is not computed here by comparing bet with result.
     */
    private boolean hit;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public boolean isHit() {
        return hit;
    }

    public void setHit(boolean hit) {
        this.hit = hit;
    }
}
