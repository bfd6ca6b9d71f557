/*
 * A Serializable order description. It gathers the lottery and issue identifiers, money amounts
 * held as Strings, and the multiple and stop-on-win flag held as ints. It also carries three
 * lists: ChaseDetail of HM_SmartZhuiHao, and Number and OptimizeNumber of HM_PayNumber. Per the
 * field note, the three lists must be passed together or not at all, but no setter checks this, so
 * whoever fills the object must keep that rule. Recommend and RecommendMsg are declared midway
 * through the class.
 */
package com.garrarel.lottery.bean.lottery;

import java.io.Serializable;
import java.util.List;

//[自动跟单注册BEAN]
public class HM_LotteryBuy implements Serializable{

    private int LotteryID;//: 6003001//彩种ID
    private String UserCode;
    private String IssueID;//: 119125//发单期Id
    private String IssueName;//: "2014047"//期号
    /**
     * TotalMoney and ExpectWinMoney are decimal text such as "1.00", so any arithmetic on them
     * needs parsing first.
     */
    private String TotalMoney;//: "1.00"//总金额
    private int Multi;//: 1//过滤倍数
    /**
     * IsStopWin is an int flag rather than a boolean, and it defaults to 0, which is the
     * keep-going value.
     */
    private int IsStopWin;//: 0//是否中奖即停(0-不停止1-停止)
    /**
     * ChaseCount is stored apart from ChaseDetail, so nothing here keeps it equal to the list
     * size; for example, ChaseCount 2 with a three-entry list is stored as is.
     */
    private int ChaseCount;//: 2//追号期数
    private List<HM_SmartZhuiHao> ChaseDetail;//: []//追号信息//[追号投注信息]
    private List<HM_PayNumber> Number;//: []//订单投注信息//彩票投注信息
    private List<HM_PayNumber> OptimizeNumber;//: []//订单投注优化信息//彩票投注优化信息 Number,ChaseDetai,OptimizeNumber,三个要么全部传，要么全部不传

    private String RewardRate;//: "0.2"//方案提成比例[分享时设定的佣金比例]
    private String ExpectWinMoney;//: "10.00"//预计奖金
    private String LotteryName;
	public String getRewardRate() {
		return RewardRate;
	}

	public void setRewardRate(String rewardRate) {
		RewardRate = rewardRate;
	}

    public List<HM_PayNumber> getOptimizeNumber() {
        return OptimizeNumber;
    }

    /**
     * The list setters store the caller's reference directly, so later edits to that list appear
     * in this object.
     */
    public void setOptimizeNumber(List<HM_PayNumber> optimizeNumber) {
        OptimizeNumber = optimizeNumber;
    }

    //方案游戏方式 [1：代表自定义方案2：代表跟单方案]
    private int Recommend;
    //分享的展示文字说明[如自定义的文字 方案提成20%....]
    private String RecommendMsg;

	public List<HM_SmartZhuiHao> getChaseDetail() {
		return ChaseDetail;
	}

	public void setChaseDetail(List<HM_SmartZhuiHao> chaseDetail) {
		ChaseDetail = chaseDetail;
	}

	public String getExpectWinMoney() {
		return ExpectWinMoney;
	}

	public void setExpectWinMoney(String expectWinMoney) {
		ExpectWinMoney = expectWinMoney;
	}

	public String getIssueName() {
		return IssueName;
	}

	public void setIssueName(String issueName) {
		IssueName = issueName;
	}

	public String getLotteryName() {
		return LotteryName;
	}

	public void setLotteryName(String lotteryName) {
		LotteryName = lotteryName;
	}

	public String getUserCode() {
		return UserCode;
	}

	public void setUserCode(String userCode) {
		UserCode = userCode;
	}

	public String getIssueID() {
		return IssueID;
	}

	public void setIssueID(String issueID) {
		IssueID = issueID;
	}

	public String getTotalMoney() {
		return TotalMoney;
	}

	public void setTotalMoney(String totalMoney) {
		TotalMoney = totalMoney;
	}

	public int getMulti() {
		return Multi;
	}

	public void setMulti(int multi) {
		Multi = multi;
	}

	public List<HM_PayNumber> getNumber() {
		return Number;
	}

	public void setNumber(List<HM_PayNumber> number) {
		Number = number;
	}

	public int getChaseCount() {
		return ChaseCount;
	}

	public void setChaseCount(int chaseCount) {
		ChaseCount = chaseCount;
	}

	public int getIsStopWin() {
		return IsStopWin;
	}

	public void setIsStopWin(int isStopWin) {
		IsStopWin = isStopWin;
	}

	public int getLotteryID() {
		return LotteryID;
	}

	public void setLotteryID(int lotteryID) {
		LotteryID = lotteryID;
	}

	public int getRecommend() {
		return Recommend;
	}

	public void setRecommend(int recommend) {
		Recommend = recommend;
	}

	public String getRecommendMsg() {
		return RecommendMsg;
	}

	public void setRecommendMsg(String recommendMsg) {
		RecommendMsg = recommendMsg;
	}
}
