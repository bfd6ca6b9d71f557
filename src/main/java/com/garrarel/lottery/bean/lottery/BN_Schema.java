/*
 * Serializable settings that start with fixed defaults: zhuijiaCount 10, winRate 30, winRateFlag
 * true, beiCount 1 and winMoney 1. A new instance already carries these values, and every setter
 * replaces one without any range check, so a zero or negative count is stored as given.
 */
package com.garrarel.lottery.bean.lottery;

import java.io.Serializable;

public class BN_Schema implements Serializable{

	private int zhuijiaCount = 10;

	private int winRate = 30;

	private boolean winRateFlag = true; // 中奖即停

	private int beiCount = 1;

	private int winMoney = 1;
	
	public int getZhuijiaCount() {
		return zhuijiaCount;
	}

	public void setZhuijiaCount(int zhuijiaCount) {
		this.zhuijiaCount = zhuijiaCount;
	}

	public int getWinRate() {
		return winRate;
	}

	public void setWinRate(int winRate) {
		this.winRate = winRate;
	}

	public boolean isWinRateFlag() {
		return winRateFlag;
	}

	public void setWinRateFlag(boolean winRateFlag) {
		this.winRateFlag = winRateFlag;
	}

	public int getBeiCount() {
		return beiCount;
	}

	public void setBeiCount(int beiCount) {
		this.beiCount = beiCount;
	}

	public int getWinMoney() {
		return winMoney;
	}

	public void setWinMoney(int winMoney) {
		this.winMoney = winMoney;
	}

}
