/*
 * Score list page holding a count, the current date and issue, the lists of issues and leagues on
 * offer, and the BN_Score_Detail rows.
 */
package com.garrarel.lottery.bean.score;

import java.util.List;

/**
 * 比分列表
 */
public class BN_Score {

    /**
     * A separate int, and nothing keeps it equal to scores.size().
     */
    private int counts;
    private String date;
    /**
     * A single issue stored next to the issues list. Nothing here checks that it appears in that
     * list.
     */
    private String issue;
    private List<String> issues;
    /**
     * Plain lists of strings that stay null until set.
     */
    private List<String> leagues;
    private List<BN_Score_Detail> scores;

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public List<String> getIssues() {
        return issues;
    }

    public void setIssues(List<String> issues) {
        this.issues = issues;
    }

    public List<String> getLeagues() {
        return leagues;
    }

    public void setLeagues(List<String> leagues) {
        this.leagues = leagues;
    }

    public List<BN_Score_Detail> getScores() {
        return scores;
    }

    public void setScores(List<BN_Score_Detail> scores) {
        this.scores = scores;
    }
}
