/*
 * Carries one match as a serializable, cloneable bean: identity and schedule fields, team and
 * league names, odds for each play type as raw strings, a linked BN_FootballAnalyse, a
 * showDetailData flag, and ten Integer lists such as spfList and bfList that start empty. Every
 * accessor reads or writes its field directly, with no parsing or checks. clone gives a shallow
 * copy, so the copy and the original share every list and the analysis object.
 */
package com.garrarel.lottery.bean.lottery.blend;

import com.garrarel.lottery.bean.score.BN_FootballAnalyse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩赛事信息
 */
public class BN_Football_Game_Info implements Serializable,Cloneable {
    /**
     * Public constant equal to 1 for comparison with a state value; nothing in this class compares
     * State against it.
     */
    public static final int SALING=1;//销售状态
    /**
     * ID and State are plain ints that default to 0, so an instance whose setters were never
     * called reports ID 0 and State 0.
     */
    private int ID,State;
    private int IssueID;//奖期ID
    private String IssueNo;//期次
    private String MNo;//比赛编号
    private String WkName;//星期{周一 周二...}
    /**
     * EndTime and BaseEndTime stay as strings with no parsing, so any comparison of deadlines has
     * to parse them first.
     */
    private String EndTime;//投注截至时间
    private String BaseEndTime;//基础截止时间
    private String LeagueName;//比赛名称
    private String HTeam;//主队名称
    private String VTeam;//客队名称
    /**
     * Each SP odds field holds the raw string as given. No accessor splits or converts it, so its
     * format is set by whoever calls the setter.
     */
    private String SPSPF;//胜平负赔率
    private String SPSF;//竞彩篮球赛事胜负赔率
    private String SPRFSF;//竞彩篮球赛事让分胜负赔率
    private String SPDXF;//竞彩篮球赛事大小分赔率
    private String SPBF;//竞彩足球赛事比分赔率
    private String SPBQC;//竞彩足球赛事半全场赔率
    private String SPSFC;//胜分差赔率

    /**
     * position is an int that defaults to 0, with no range check.
     */
    private int position;
    private String SPRQS;//让球
    private String PSState;//普通单关状态
    private String DGState;//会员单关状态
    private String SPJQS;//竞彩足球赛事进球数赔率
    /**
     * footballAnalyse and showDetailData start as null and false, and clone copies the reference,
     * so a clone shares the same analysis object.
     */
    private BN_FootballAnalyse footballAnalyse;
    private boolean showDetailData;//是否显示详细数据（预测情况）

    /**
     * All ten Integer lists start as empty ArrayLists, so their getters return an empty list
     * rather than null until a setter stores null. The setters keep the caller's list itself.
     */
    private List<Integer> totalScore = new ArrayList<>();
    private List<Integer> spfList = new ArrayList<>();
    private List<Integer> rqspfList = new ArrayList<>();
    private List<Integer> bqcList = new ArrayList<>();
    private List<Integer> bfList = new ArrayList<>();
    private List<Integer> sfList = new ArrayList<>();
    private List<Integer> rsfList = new ArrayList<>();
    private List<Integer> dxList = new ArrayList<>();
    private List<Integer> sfcGuestList = new ArrayList<>();
    private List<Integer> sfcMajorList = new ArrayList<>();

    public BN_FootballAnalyse getFootballAnalyse() {
        return footballAnalyse;
    }

    public void setFootballAnalyse(BN_FootballAnalyse footballAnalyse) {
        this.footballAnalyse = footballAnalyse;
    }

    public boolean isShowDetailData() {
        return showDetailData;
    }

    public void setShowDetailData(boolean showDetailData) {
        this.showDetailData = showDetailData;
    }

    public int getState() {
        return State;
    }

    /**
     * The parameter is lowercase state while the field is State, so the plain assignment reaches
     * the field; setters whose parameter matches the field name, such as setID, need this.
     */
    public void setState(int state) {
        State = state;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getIssueID() {
        return IssueID;
    }

    public void setIssueID(int issueID) {
        IssueID = issueID;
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

    public String getSPSPF() {
        return SPSPF;
    }

    public void setSPSPF(String SPSPF) {
        this.SPSPF = SPSPF;
    }

    public String getSPRQS() {
        return SPRQS;
    }

    public void setSPRQS(String SPRQS) {
        this.SPRQS = SPRQS;
    }

    public String getPSState() {
        return PSState;
    }

    public void setPSState(String PSState) {
        this.PSState = PSState;
    }

    public String getDGState() {
        return DGState;
    }

    public void setDGState(String DGState) {
        this.DGState = DGState;
    }

    public String getSPJQS() {
        return SPJQS;
    }

    public void setSPJQS(String SPJQS) {
        this.SPJQS = SPJQS;
    }

    public List<Integer> getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(List<Integer> totalScore) {
        this.totalScore = totalScore;
    }

    public List<Integer> getSpfList() {
        return spfList;
    }

    public void setSpfList(List<Integer> spfList) {
        this.spfList = spfList;
    }

    public List<Integer> getRqspfList() {
        return rqspfList;
    }

    public void setRqspfList(List<Integer> rqspfList) {
        this.rqspfList = rqspfList;
    }

    public List<Integer> getBqcList() {
        return bqcList;
    }

    public void setBqcList(List<Integer> bqcList) {
        this.bqcList = bqcList;
    }

    public List<Integer> getBfList() {
        return bfList;
    }

    public void setBfList(List<Integer> bfList) {
        this.bfList = bfList;
    }

    public String getBaseEndTime() {
        return BaseEndTime;
    }

    public void setBaseEndTime(String baseEndTime) {
        BaseEndTime = baseEndTime;
    }

    public String getSPSF() {
        return SPSF;
    }

    public void setSPSF(String SPSF) {
        this.SPSF = SPSF;
    }

    public String getSPRFSF() {
        return SPRFSF;
    }

    public void setSPRFSF(String SPRFSF) {
        this.SPRFSF = SPRFSF;
    }

    public String getSPDXF() {
        return SPDXF;
    }

    public void setSPDXF(String SPDXF) {
        this.SPDXF = SPDXF;
    }

    public List<Integer> getSfList() {
        return sfList;
    }

    public void setSfList(List<Integer> sfList) {
        this.sfList = sfList;
    }

    public List<Integer> getRsfList() {
        return rsfList;
    }

    public void setRsfList(List<Integer> rsfList) {
        this.rsfList = rsfList;
    }

    public List<Integer> getDxList() {
        return dxList;
    }

    public void setDxList(List<Integer> dxList) {
        this.dxList = dxList;
    }

    public List<Integer> getSfcGuestList() {
        return sfcGuestList;
    }

    public void setSfcGuestList(List<Integer> sfcGuestList) {
        this.sfcGuestList = sfcGuestList;
    }

    public List<Integer> getSfcMajorList() {
        return sfcMajorList;
    }

    public void setSfcMajorList(List<Integer> sfcMajorList) {
        this.sfcMajorList = sfcMajorList;
    }

    public String getSPBF() {
        return SPBF;
    }

    public void setSPBF(String SPBF) {
        this.SPBF = SPBF;
    }

    public String getSPBQC() {
        return SPBQC;
    }

    public void setSPBQC(String SPBQC) {
        this.SPBQC = SPBQC;
    }

    public String getSPSFC() {
        return SPSFC;
    }

    public void setSPSFC(String SPSFC) {
        this.SPSFC = SPSFC;
    }

    /**
     * Object.clone copies field by field: ints and String references carry over, but the lists and
     * footballAnalyse stay shared. For example, cloning a game whose spfList is [3] and then
     * calling clone.getSpfList().add(1) leaves both objects seeing [3, 1].
     */
    @Override
    public BN_Football_Game_Info clone() {
        try {
            return  (BN_Football_Game_Info)super.clone();
        } catch (CloneNotSupportedException e) {
           throw new RuntimeException(e);
        }
    }
}
