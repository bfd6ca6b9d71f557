/*
 * Holds one match row of the pick-nine game: issue number, league, teams, odds text, kick-off time
 * and the buttons the user has chosen. Every field except spfList is plain stored data. spfList
 * starts as an empty ArrayList, so callers can add selections without checking for null first.
 */
package com.garrarel.lottery.bean.lottery.ren9;

import java.util.ArrayList;
import java.util.List;

public class BN_Ren9Game {

    /**
     * Kept as an int here, while the period ids in BN_Ren9Issue are an int and a long.
     */
    private int IssueNo;// 期号
    private String MatchName;// 联赛名称
    private String HTeam;//主队
    private String VTeam;//客队
    /**
     * Odds is kept as text, so any arithmetic on it needs parsing first.
     */
    private String Odds;// 赔率
    private String MatchTime;// 比赛时间
    /**
     * setSpfList replaces this list outright; passing null undoes the empty default.
     */
    private List<Integer> spfList = new ArrayList<Integer>();// 选中的按钮

    public List<Integer> getSpfList() {
        return spfList;
    }

    public void setSpfList(List<Integer> spfList) {
        this.spfList = spfList;
    }

    public int getIssueNo() {
        return IssueNo;
    }

    public void setIssueNo(int issueNo) {
        IssueNo = issueNo;
    }

    public String getMatchName() {
        return MatchName;
    }

    public void setMatchName(String matchName) {
        MatchName = matchName;
    }

    public String getHTeam() {
        return HTeam;
    }

    public void setHTeam(String hTeam) {
        HTeam = hTeam;
    }

    public String getVTeam() {
        return VTeam;
    }

    public void setVTeam(String vTeam) {
        VTeam = vTeam;
    }

    public String getOdds() {
        return Odds;
    }

    public void setOdds(String odds) {
        Odds = odds;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String matchTime) {
        MatchTime = matchTime;
    }
}
