/*
 * Minimal article reference with an id and a title. BN_Qd_Value holds a list of these in its
 * newses field.
 */
package com.garrarel.lottery.bean.news;

/**
 * 快递相关资讯
 */
public class BN_Qd_News {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
