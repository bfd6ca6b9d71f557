/*
 * A plain mutable holder with no checks; fields stay null or false until their setters run.
 */
package com.garrarel.lottery.upgrade;

/**
 * 待下载的新版本：版本名、更新说明、下载地址、是否强制更新、安装包大小
 */
public class VersionInfo {

    private String version;
    private String note;
    private String downloadUrl;
    /**
     * True when the update is forced and cannot be declined.
     */
    private boolean compel;
    /**
     * The size is kept as text, so any unit or format comes from whoever sets it.
     */
    private String size;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isCompel() {
        return compel;
    }

    public void setCompel(boolean compel) {
        this.compel = compel;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
