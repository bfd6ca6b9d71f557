package com.garrarel.lottery.bean.system;

/**
 * App 最新版本
 */
public class BN_AppVersion {

    private String versionName;// 版本名
    private String updateLog;// 更新说明
    private String downloadUrl;// 安装包地址
    private boolean updateInstall;// 是否强制更新
    private String size;// 安装包大小

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isUpdateInstall() {
        return updateInstall;
    }

    public String getSize() {
        return size;
    }
}
