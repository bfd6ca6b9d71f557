/*
 * Data bean for a recommendation record holding a lottery id, IssueNo and IssueID, MNo, WkName, an
 * end time, a league name, HTeam, VTeam, SP and RQState, each behind a plain getter and setter.
 */
package com.garrarel.lottery.bean.home.lottery;

public class BN_Recommond_JC {
    private int LotteryID;
    /**
     * IssueNo is a string and IssueID is an int; they are separate fields, and nothing here keeps
     * them consistent.
     */
    private String IssueNo;
    private String MNo;
    private String WkName;
    /**
     * EndTime is kept as a raw string, with no parsing or time-zone handling in this class.
     */
    private String EndTime;
    private String LeagueName;
    private String HTeam;
    private String VTeam;
    /**
     * SP is a String, not a number, so any arithmetic on it needs parsing by the caller.
     */
    private String SP;
    /**
     * RQState is an int whose values this class never interprets.
     */
    private int RQState;
    private int IssueID;

    public int getLotteryID() {
        return LotteryID;
    }

    public void setLotteryID(int lotteryID) {
        LotteryID = lotteryID;
    }

    public String getIssueNo() {
        return IssueNo;
    }

    public void setIssueNo(String issueNo) {
        IssueNo = issueNo;
    }

    public String getMNo() {
        return MNo;
    }

    public void setMNo(String MNo) {
        this.MNo = MNo;
    }

    public String getWkName() {
        return WkName;
    }

    public void setWkName(String wkName) {
        WkName = wkName;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public void setLeagueName(String leagueName) {
        LeagueName = leagueName;
    }

    public String getHTeam() {
        return HTeam;
    }

    public void setHTeam(String HTeam) {
        this.HTeam = HTeam;
    }

    public String getVTeam() {
        return VTeam;
    }

    public void setVTeam(String VTeam) {
        this.VTeam = VTeam;
    }

    public String getSP() {
        return SP;
    }

    public void setSP(String SP) {
        this.SP = SP;
    }

    public int getRQState() {
        return RQState;
    }

    public void setRQState(int RQState) {
        this.RQState = RQState;
    }

    public int getIssueID() {
        return IssueID;
    }

    public void setIssueID(int issueID) {
        IssueID = issueID;
    }
}
