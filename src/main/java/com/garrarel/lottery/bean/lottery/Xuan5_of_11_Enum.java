/*
 * Twelve constants in which XUAN_5_OF_11_n carries the value n + 1, running from 2 to 13; value()
 * returns that number.
 */
package com.garrarel.lottery.bean.lottery;

/**
 * 11选5--所选择的注数
 *
 */
public enum Xuan5_of_11_Enum {
	
	XUAN_5_OF_11_1(2),
	
	XUAN_5_OF_11_2(3),
	
	XUAN_5_OF_11_3(4),
	
	XUAN_5_OF_11_4(5),
	
	XUAN_5_OF_11_5(6),
	
	XUAN_5_OF_11_6(7),
	
	XUAN_5_OF_11_7(8),
	
	XUAN_5_OF_11_8(9),
	
	XUAN_5_OF_11_9(10),
	
	XUAN_5_OF_11_10(11),
	
	XUAN_5_OF_11_11(12),
	
	XUAN_5_OF_11_12(13);
	
	
	/**
	 * The 0 initializer is always overwritten, because the only constructor assigns value.
	 */
	private int value  = 0;
	
	
	Xuan5_of_11_Enum(int value){
		this.value = value;
	}
	
	
	public int value(){
		return this.value;
	}
	
}
