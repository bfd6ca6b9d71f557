/*
 * Data for a banner or news item: id, title, cover, link, author, create time, and bootType plus
 * bootContent. Implementing Serializable lets it be put into an Intent or Bundle. Per the class
 * comment, bootType 0 or 7 opens the link as H5, so bootContent goes unused for those types.
 */
package com.garrarel.lottery.bean.home.banner;

import java.io.Serializable;

/**
 * banner / 资讯条目，bootType 为 0 或 7 时按 link 打开 H5
 */
public class BN_HomeBanner implements Serializable {

    /**
     * A String id, unlike the long id in BN_Redpacket.
     */
    private String id;
    private String title;
    private String cover;
    private String link;
    /**
     * An unset bootType reads as 0, which falls into the H5 case the class comment describes.
     */
    private int bootType;
    private String bootContent;
    private String author;
    private String create;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
    }
}
