/*
 * Describes one selected outcome within a ticket: the match (issue, teams, handicap, match number,
 * weekday), the play type, the odds value and the chosen bet code and label. There is no
 * validation, so PlayTypeID can hold any int, not just the five declared constants.
 */
package com.garrarel.lottery.bean.lottery.optimize;

/**
 * 竞彩比赛信息
 */
public class BN_Game_Item {

    private String IssueNo;// string 期号(一般是今天)
    private String HTeam;// string 主队名称
    private String VTeam;// string 客队名称
    private String RQ;// string 让球：±1，±2，±3(球)
    private String MNo;//string 场次（串）周五003 ；
    private String WkName;// string 周五
    /**
     * Meant to be compared with the FOOTBALL_TYPE constants below; an unset field reads 0, which
     * matches none of them.
     */
    private int PlayTypeID ;// int 投注类型
    /**
     * The play type codes run in sequence from 101 to 105, one per play type.
     */
    public static final int FOOTBALL_TYPE_1 = 101; // 胜平负
    public static final int FOOTBALL_TYPE_2 = 102; // 让球胜平负
    public static final int FOOTBALL_TYPE_3 = 103; // 比分
    public static final int FOOTBALL_TYPE_4 = 104; // 总进球数
    public static final int FOOTBALL_TYPE_5 = 105; // 半全场
    /**
     * Stored as a double and reads 0.0 if never set.
     */
    private double SP;// double SP数值(浮点型)
    /**
     * BuyCode and BuyName are separate strings; nothing here keeps the name in step with the code.
     */
    private String BuyCode;// string 投注号码
    private String BuyName;// string 投注名称

    public String getIssueNo() {
        return IssueNo;
    }

    public void setIssueNo(String issueNo) {
        IssueNo = issueNo;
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

    public String getRQ() {
        return RQ;
    }

    public void setRQ(String rq) {
        RQ = rq;
    }

    public int getPlayTypeID() {
        return PlayTypeID;
    }

    public void setPlayTypeID(int playTypeID) {
        PlayTypeID = playTypeID;
    }

    public String getWkName() {
        return WkName;
    }

    public void setWkName(String wkName) {
        WkName = wkName;
    }

    public String getMNo() {
        return MNo;
    }

    public void setMNo(String mNo) {
        MNo = mNo;
    }

    public double getSP() {
        return SP;
    }

    /**
     * The parameter has the same name as the field and hides it, so the assignment needs this. to
     * reach the field.
     */
    public void setSP(double SP) {
        this.SP = SP;
    }

    public String getBuyCode() {
        return BuyCode;
    }

    public void setBuyCode(String buyCode) {
        BuyCode = buyCode;
    }

    public String getBuyName() {
        return BuyName;
    }

    public void setBuyName(String buyName) {
        BuyName = buyName;
    }
}
