/*
 * Flat data object for one match entry: issue and week labels, league, start time, both teams with
 * logos, state and result, an advice block with its result, rate and hit flag, a purchased flag
 * and related articles. All values are plain fields with getters and setters and no logic, so any
 * rule about them is applied where they are read. Most are strings, including begin, resultScore
 * and adviceRate, so no parsing or formatting happens here.
 */
package com.garrarel.lottery.bean.news;

import java.util.List;

/**
 * 快递单场，state 为 2 时已开奖
 */
public class BN_Qd_Value {

    private String issueNo;
    private String week;
    private String no;
    private String league;
    private String begin;
    private String homeName;
    private String visitingName;
    private String homeLogo;
    /**
     * The home side uses homeLogo and the away side uses visitorLogo, while the away name field is
     * visitingName, so name-based mapping must match each spelling.
     */
    private String visitorLogo;
    /**
     * A plain int with no checks. An unset state is 0, which differs from the value 2 that the
     * class comment gives for a drawn result.
     */
    private int state;
    /**
     * result and resultScore are separate strings, and nothing here derives one from the other.
     */
    private String result;
    private String resultScore;
    /**
     * The advice fields are stored independently. adviceHit is a flag of its own and is not
     * computed from advice and result.
     */
    private String advice;
    private String adviceResult;
    private String adviceRate;
    private boolean adviceHit;
    /**
     * False until set, because boolean fields default to false.
     */
    private boolean hasBuy;
    /**
     * Null until set, so the list needs a null check before it is iterated.
     */
    private List<BN_Qd_News> newses;

    public String getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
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

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getVisitorLogo() {
        return visitorLogo;
    }

    public void setVisitorLogo(String visitorLogo) {
        this.visitorLogo = visitorLogo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultScore() {
        return resultScore;
    }

    public void setResultScore(String resultScore) {
        this.resultScore = resultScore;
    }

    public String getAdvice() {
        return advice;
    }

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public String getAdviceResult() {
        return adviceResult;
    }

    public void setAdviceResult(String adviceResult) {
        this.adviceResult = adviceResult;
    }

    public String getAdviceRate() {
        return adviceRate;
    }

    public void setAdviceRate(String adviceRate) {
        this.adviceRate = adviceRate;
    }

    public boolean isAdviceHit() {
        return adviceHit;
    }

    public void setAdviceHit(boolean adviceHit) {
        this.adviceHit = adviceHit;
    }

    public boolean isHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(boolean hasBuy) {
        this.hasBuy = hasBuy;
    }

    public List<BN_Qd_News> getNewses() {
        return newses;
    }

    public void setNewses(List<BN_Qd_News> newses) {
        this.newses = newses;
    }
}
