/*
 * Launch-page ad data: cover, title, link, and bootType plus bootContent. These are the same
 * fields BN_HomeBanner carries, but this class does not implement Serializable, so it cannot
 * travel in a Bundle that way.
 */
package com.garrarel.lottery.bean.home;

/**
 * 启动页广告
 */
public class BN_Launch {

    private String cover;
    private String title;
    private String link;
    /**
     * An int, defaulting to 0 when the field is never set.
     */
    private int bootType;
    private String bootContent;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getBootType() {
        return bootType;
    }

    public void setBootType(int bootType) {
        this.bootType = bootType;
    }

    public String getBootContent() {
        return bootContent;
    }

    public void setBootContent(String bootContent) {
        this.bootContent = bootContent;
    }
}
