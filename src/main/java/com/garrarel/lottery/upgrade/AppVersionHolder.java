/*
 * Keeps the latest app version info in one public static field that any code can read or replace
 * through setCurrentVersion.
 */
package com.garrarel.lottery.upgrade;

import com.garrarel.lottery.bean.system.BN_AppVersion;

/**
 * 全局变量
 */

public class AppVersionHolder {
	
	public static BN_AppVersion currentVersion=null;//最近一次的应用版本信息
	
	
	public static void setCurrentVersion(BN_AppVersion _currentVersion){
		currentVersion = _currentVersion;
	}

}
