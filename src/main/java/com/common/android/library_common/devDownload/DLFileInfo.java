/*
 * A mutable holder for one download's URL, target directory, file name and type; Gson serialises
 * these fields into the record DLManager stores. The directory's setter and getter use different
 * names, setSaveDir and getSavePath, for the same field.
 */
package com.common.android.library_common.devDownload;

/**
 * 一个下载文件：地址、保存目录、文件名与类型（扩展名）。下载完成后以 JSON 存入 DLRecordStore。
 */
public class DLFileInfo {

    private String url;
    private String saveDir;
    private String fileName;
    private String fileType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 保存目录
     */
    public String getSavePath() {
        return saveDir;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
