/*
 * Holds one notification: id, title, a link opened on tap, body text and creation time, plus a
 * read flag.
 */
package com.garrarel.lottery.bean.my;

/**
 * 通知
 */
public class BN_Message {
    private long ID;//通知内容ID
    private String Title;//标题
    private String Link;//点击是的H5地址
    private String Content;//详细内容
    /**
     * Stored as text, so ordering or comparing messages by time needs parsing first.
     */
    private String CreateTime;//时间
    /**
     * Starts as true, unlike the zero or null defaults of the other fields, so a message shows as
     * unread only after setRead(false).
     */
    private boolean read = true;// 是否已读

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
