package com.garrarel.lottery.bean.score;

/**
 * 指定场次的比分
 */
public class BN_OrderScore {
}
