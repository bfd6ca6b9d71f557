package com.garrarel.lottery.bean.system;

/**
 * 服务器时间
 */
public class BN_Time {
}
