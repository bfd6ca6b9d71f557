/*
 * Has getters but no setters or constructor arguments, so its four private fields can only be
 * filled by reflection. Otherwise they stay null or false.
 */
package com.garrarel.lottery.bean.system;

/**
 * App 最新版本
 */
public class BN_AppVersion {

    private String versionName;// 版本名
    private String desc;// 更新说明
    private boolean force;// 是否强制更新
    private String downloadUrl;// 安装包地址

    public String getVersionName() {
        return versionName;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isForce() {
        return force;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
