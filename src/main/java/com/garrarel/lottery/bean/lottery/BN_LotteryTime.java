/*
 * A mutable holder for one record: names, times and a winning number kept as raw Strings, plus two
 * int fields, each read and written only through its own getter and setter. No value is parsed or
 * compared here, so any format check or ordering of the time strings has to happen wherever the
 * object is filled or read.
 */
package com.garrarel.lottery.bean.lottery;

public class BN_LotteryTime{
	
	private String LotteryName;
	
	private String PreBaseEndTime;
	
	/**
	 * BaseNameNo and ID are primitives that default to 0, unlike the String fields, which stay
	 * null until they are set.
	 */
	private int BaseNameNo;
	
	private int ID;
	
	private String Name;
	
	/**
	 * BuyEndTime, OpenTime and NowTime are held as text, so comparing them needs parsing; plain
	 * String order matches time order only when every value shares one fixed-width format.
	 */
	private String BuyEndTime;

	private String OpenTime;

	private String NowTime;

	private String PreName;

	private String PreWinNumber;

	private String BaseName;
	
	private String BaseEndTime;

	public String getLotteryName() {
		return LotteryName;
	}

	public void setLotteryName(String lotteryName) {
		LotteryName = lotteryName;
	}

	public String getPreBaseEndTime() {
		return PreBaseEndTime;
	}

	public void setPreBaseEndTime(String preBaseEndTime) {
		PreBaseEndTime = preBaseEndTime;
	}

	public int getBaseNameNo() {
		return BaseNameNo;
	}

	public void setBaseNameNo(int baseNameNo) {
		BaseNameNo = baseNameNo;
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

	public String getBuyEndTime() {
		return BuyEndTime;
	}

	public void setBuyEndTime(String buyEndTime) {
		BuyEndTime = buyEndTime;
	}

	public String getOpenTime() {
		return OpenTime;
	}

	public void setOpenTime(String openTime) {
		OpenTime = openTime;
	}

	public String getNowTime() {
		return NowTime;
	}

	public void setNowTime(String nowTime) {
		NowTime = nowTime;
	}

	public String getPreName() {
		return PreName;
	}

	public void setPreName(String preName) {
		PreName = preName;
	}

	public String getPreWinNumber() {
		return PreWinNumber;
	}

	public void setPreWinNumber(String preWinNumber) {
		PreWinNumber = preWinNumber;
	}

	public String getBaseName() {
		return BaseName;
	}

	public void setBaseName(String baseName) {
		BaseName = baseName;
	}

	public String getBaseEndTime() {
		return BaseEndTime;
	}

	public void setBaseEndTime(String baseEndTime) {
		BaseEndTime = baseEndTime;
	}

}
