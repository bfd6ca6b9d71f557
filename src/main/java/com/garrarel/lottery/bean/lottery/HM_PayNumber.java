/*
 * One bet line: content text, an int multiple, money as a String and an int play type ID. Money is
 * not computed from Multiple here, so the two stay consistent only if whoever sets them keeps them
 * so.
 */
package com.garrarel.lottery.bean.lottery;

import java.io.Serializable;

public class HM_PayNumber implements Serializable{

	private String Number; //	2X2、直选、和值、1510、1/2	投注内容
	private int Multiple; //	2X2、直选、和值、1510、1/2	投注倍数
	private String Money; //等值 是	2X2、直选、和值、1510、1/2	投注金额
	private int PlayTypeID; //等值 是	2X2、直选、和值、1510、1/2	玩法
	public int getMultiple() {
		return Multiple;
	}
	public void setMultiple(int multiple) {
		Multiple = multiple;
	}
	public int getPlayTypeID() {
		return PlayTypeID;
	}
	public void setPlayTypeID(int playTypeID) {
		PlayTypeID = playTypeID;
	}
	public String getNumber() {
		return Number;
	}
	public void setNumber(String number) {
		Number = number;
	}
	public String getMoney() {
		return Money;
	}
	public void setMoney(String money) {
		Money = money;
	}
}
