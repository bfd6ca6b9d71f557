/*
 * Holds the display state of one selectable ball: its number text, a selected flag, a colour flag,
 * and a miss value with two display flags. Instances order by the numeric value of ballNum through
 * compareTo, so a list of balls can be sorted with Collections.sort.
 */
package com.garrarel.lottery.bean.lottery;

import java.io.Serializable;

public class BN_Num implements Serializable, Comparable<BN_Num> {
	
	/** 球号码 */
	private String ballNum;
	/** 是否被选择 */
	private boolean selected;
	/** 是否是红球 */
	private boolean redBall;
	/** 遗漏数字 */
	private String miss;
	/** 是否显示遗漏 */
	private boolean showMiss;
	/** 最大遗漏[经验值] */
	private boolean maxMiss;

	public boolean isMaxMiss() {
		return maxMiss;
	}

	public void setMaxMiss(boolean maxMiss) {
		this.maxMiss = maxMiss;
	}

	public boolean isShowMiss() {
		return showMiss;
	}

	public void setShowMiss(boolean showMiss) {
		this.showMiss = showMiss;
	}

	public String getMiss() {
		return miss;
	}

	public void setMiss(String miss) {
		this.miss = miss;
	}

	public boolean isRedBall() {
		return redBall;
	}

	public void setRedBall(boolean redBall) {
		this.redBall = redBall;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getBallNum() {
		return ballNum;
	}

	public void setBallNum(String ballNum) {
		this.ballNum = ballNum;
	}


	/**
	 * Parses both ballNum strings as integers before comparing, so "9" sorts before "10", where
	 * plain String order would put "10" first. A null or non-numeric ballNum on either side makes
	 * Integer.valueOf throw NumberFormatException.
	 */
	@Override
	public int compareTo(BN_Num o) {
		Integer Integer1 = Integer.valueOf(this.ballNum);
		Integer Integer2 = Integer.valueOf(o.getBallNum());
		return Integer1.compareTo(Integer2);
	}

}
