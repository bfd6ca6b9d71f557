/*
 * Flat data object for one match's analysis: history score text and a hit count, each side's
 * recent form and rank, three odds values and a link to a detail page. Every field has a getter
 * and a setter and nothing is computed, so values come back exactly as set.
 */
package com.garrarel.lottery.bean.score;

/**
 * 足球赛事分析
 */
public class BN_FootballAnalyse {

    private String historyScore;
    /**
     * The only numeric field. It defaults to 0 when unset, which cannot be told apart from a real
     * zero.
     */
    private int hisHitCount;
    /**
     * Host and visitor fields use mixed prefixes (hostRecent, visitRecent, hostRank, visitorRank),
     * so lookups by name must match each spelling.
     */
    private String hostRecent;
    private String visitRecent;
    private String hostRank;
    private String visitorRank;
    /**
     * Odds are kept as strings under the suffixes 3, 1 and 0, and nothing here parses or checks
     * them.
     */
    private String odds3;
    private String odds1;
    private String odds0;
    /**
     * A link stored as text, with no validation in this class.
     */
    private String originAnalyseDetailHref;

    public String getHistoryScore() {
        return historyScore;
    }

    public void setHistoryScore(String historyScore) {
        this.historyScore = historyScore;
    }

    public int getHisHitCount() {
        return hisHitCount;
    }

    public void setHisHitCount(int hisHitCount) {
        this.hisHitCount = hisHitCount;
    }

    public String getHostRecent() {
        return hostRecent;
    }

    public void setHostRecent(String hostRecent) {
        this.hostRecent = hostRecent;
    }

    public String getVisitRecent() {
        return visitRecent;
    }

    public void setVisitRecent(String visitRecent) {
        this.visitRecent = visitRecent;
    }

    public String getHostRank() {
        return hostRank;
    }

    public void setHostRank(String hostRank) {
        this.hostRank = hostRank;
    }

    public String getVisitorRank() {
        return visitorRank;
    }

    public void setVisitorRank(String visitorRank) {
        this.visitorRank = visitorRank;
    }

    public String getOdds3() {
        return odds3;
    }

    public void setOdds3(String odds3) {
        this.odds3 = odds3;
    }

    public String getOdds1() {
        return odds1;
    }

    public void setOdds1(String odds1) {
        this.odds1 = odds1;
    }

    public String getOdds0() {
        return odds0;
    }

    public void setOdds0(String odds0) {
        this.odds0 = odds0;
    }

    public String getOriginAnalyseDetailHref() {
        return originAnalyseDetailHref;
    }

    public void setOriginAnalyseDetailHref(String originAnalyseDetailHref) {
        this.originAnalyseDetailHref = originAnalyseDetailHref;
    }
}
