package com.qiyukf.unicorn.api;

import java.io.Serializable;

/**
 * Stand-in for Qiyu (NetEase customer service SDK, not served by any registry): where a
 * consultation was started from.
 */
public class ConsultSource implements Serializable {
    public String sourceUrl;
    public String sourceTitle;
    public String custom;
    public boolean robotFirst;

    public ConsultSource(String sourceUrl, String sourceTitle, String custom) {
        this.sourceUrl = sourceUrl;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
