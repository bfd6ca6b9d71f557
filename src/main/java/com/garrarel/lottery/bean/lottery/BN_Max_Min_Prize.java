/*
 * Holds a minimum and a maximum prize as floats; the setters store any value, so the order of the
 * pair is not checked here.
 */
package com.garrarel.lottery.bean.lottery;

public class BN_Max_Min_Prize {

	private float MinPrize;//[除以10000后的]最小奖金
	private float MaxPrize;//[除以10000后的]最大奖金
	public float getMinPrize() {
		return MinPrize;
	}
	public void setMinPrize(float minPrize) {
		MinPrize = minPrize;
	}
	public float getMaxPrize() {
		return MaxPrize;
	}
	public void setMaxPrize(float maxPrize) {
		MaxPrize = maxPrize;
	}

}
