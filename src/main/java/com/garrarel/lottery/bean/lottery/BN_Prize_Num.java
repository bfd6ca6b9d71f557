/*
 * A Serializable record of one draw result: the winning number text, an ID and a name, a display
 * type code kept as a String, and an int count of correct numbers that defaults to 0. Each field
 * is reached only through its getter and setter.
 */
package com.garrarel.lottery.bean.lottery;

import java.io.Serializable;

public class BN_Prize_Num implements Serializable{
	/** [号码] */
	private String WinNumber;
	private int ID;
	private String Name;
	/** 是否蓝色字体  0：是红背景白字  1：白背景蓝加框 */
	private String WinType;
	/** 开奖号码正确个数 */
	private int WinSum;

	public int getWinSum() {
		return WinSum;
	}
	public void setWinSum(int winSum) {
		WinSum = winSum;
	}
	public String getWinType() {
		return WinType;
	}
	public void setWinType(String winType) {
		WinType = winType;
	}
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getWinNumber() {
		return WinNumber;
	}
	public void setWinNumber(String winNumber) {
		WinNumber = winNumber;
	}


}
