package com.garrarel.lottery.bean.god;

/**
 * 跟单结果
 */
public class BN_PlanBet {
}
