/*
 * One comment entry with its id, text and date strings, plus a nested BN_HomeBanner object.
 */
package com.garrarel.lottery.bean.my.news;

import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;

/**
 * 我的评论，ref 为所评论的资讯
 */
public class BN_Comment {

    private String id;
    private String content;
    /**
     * The date is stored as text, so nothing here orders entries by time.
     */
    private String date;
    /**
     * A nested object rather than an id. It is null until setRef runs, so code reading fields of
     * getRef() must check for null first.
     */
    private BN_HomeBanner ref;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public BN_HomeBanner getRef() {
        return ref;
    }

    public void setRef(BN_HomeBanner ref) {
        this.ref = ref;
    }
}
