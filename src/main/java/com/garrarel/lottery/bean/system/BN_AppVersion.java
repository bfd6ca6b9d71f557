package com.garrarel.lottery.bean.system;

/**
 * App 最新版本
 */
public class BN_AppVersion {
}
