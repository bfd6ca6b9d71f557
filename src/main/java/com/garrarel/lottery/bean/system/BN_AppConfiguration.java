package com.garrarel.lottery.bean.system;

/**
 * App 初始配置
 */
public class BN_AppConfiguration {
}
