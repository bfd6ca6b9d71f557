/*
 * Holds one row of a smart chase plan: issue identifiers, the starting and current multiple, the
 * money put in, the single-multiple prize, the income and its rate, and the draw numbers. Values
 * are stored as given and none is computed from another, so income stays 0 and incomeRate stays
 * null unless they are set.
 */
package com.garrarel.lottery.bean.lottery.smartzhuihao;

/**
 * 智能追号Bean
 */

public class BN_SmartZhuihao {

    /**
     * startMutiple and multiple are separate fields; setting one leaves the other unchanged.
     */
    private int startMutiple;//起始倍数
    private String issueName;//期号名称
    /**
     * Money amounts are ints, so fractions cannot be stored; incomeRate alone is a String,
     * formatted by whoever sets it.
     */
    private int income;//收益
    private String issueNo;//期号
    private String incomeRate;//收益率
    private  int castMoney;//投入
    private String prizeNum;//开奖号码
    private int multiple;//倍数
    /**
     * A row's total prize would be perAward times multiple, for example 100 × 3 = 300, but no such
     * product is computed here.
     */
    private int perAward;//单倍奖金

    public int getPerAward() {
        return perAward;
    }

    public void setPerAward(int perAward) {
        this.perAward = perAward;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public String getPrizeNum() {
        return prizeNum;
    }

    public void setPrizeNum(String prizeNum) {
        this.prizeNum = prizeNum;
    }

    public String getIssueName() {
        return issueName;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public int getStartMutiple() {
        return startMutiple;
    }

    public void setStartMutiple(int startMutiple) {
        this.startMutiple = startMutiple;
    }

    public String getIncomeRate() {
        return incomeRate;
    }

    public void setIncomeRate(String incomeRate) {
        this.incomeRate = incomeRate;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getCastMoney() {
        return castMoney;
    }

    public void setCastMoney(int castMoney) {
        this.castMoney = castMoney;
    }


}
