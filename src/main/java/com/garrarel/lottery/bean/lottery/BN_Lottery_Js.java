/*
 * Holds four values for a calculation as the caller sets them. arrMaxSP, arrCount and passType
 * stay unparsed Strings, so a list such as "[3, 6, 8]" or a ratio such as "2/1" must be split by
 * whoever reads it. arithCount is a plain int that defaults to 0.
 */
package com.garrarel.lottery.bean.lottery;

public class BN_Lottery_Js{

	private String arrMaxSP;//: 45//预计最大奖金
	private String arrCount;//: [3, 6, 8]//可以计算的组数
	private String passType;//:: 2/1//(默认2/1)
	private int arithCount;//: 3//注数

	public String getArrMaxSP() {
		return arrMaxSP;
	}

	public void setArrMaxSP(String arrMaxSP) {
		this.arrMaxSP = arrMaxSP;
	}

	public String getArrCount() {
		return arrCount;
	}

	public void setArrCount(String arrCount) {
		this.arrCount = arrCount;
	}

	public String getPassType() {
		return passType;
	}

	public void setPassType(String passType) {
		this.passType = passType;
	}

	public int getArithCount() {
		return arithCount;
	}

	public void setArithCount(int arithCount) {
		this.arithCount = arithCount;
	}

}
