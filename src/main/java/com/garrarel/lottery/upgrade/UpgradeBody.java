/*
 * Response model that adds one VersionInfo field, with a plain getter and setter, to
 * GarrarelBaseModelBody.
 */
package com.garrarel.lottery.upgrade;

import com.garrarel.lottery.bean.GarrarelBaseModelBody;

public class UpgradeBody extends GarrarelBaseModelBody {
	private VersionInfo versionInfo;

	public VersionInfo getVersionInfo() {
		return this.versionInfo;
	}
	public void setVersionInfo(VersionInfo versionInfo) {
		this.versionInfo = versionInfo;
	}
	
}
