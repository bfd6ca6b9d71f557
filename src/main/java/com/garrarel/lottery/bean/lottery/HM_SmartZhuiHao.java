/*
 * One issue in a chase plan: an issue name, a multiple and an amount. Unlike HM_PayNumber's Money,
 * this Money is an int, so an amount such as "1.50" cannot be held.
 */
package com.garrarel.lottery.bean.lottery;

import java.io.Serializable;

public class HM_SmartZhuiHao implements Serializable{

	private String IssueName;//期号
	private int Multiple;//倍数
	private int Money;//投注金额
	public String getIssueName() {
		return IssueName;
	}
	public void setIssueName(String issueName) {
		IssueName = issueName;
	}
	public int getMultiple() {
		return Multiple;
	}
	public void setMultiple(int multiple) {
		Multiple = multiple;
	}
	public int getMoney() {
		return Money;
	}
	public void setMoney(int money) {
		Money = money;
	}

}
