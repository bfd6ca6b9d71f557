/*
 * Holds a single short URL string behind a getter and setter.
 */
package com.garrarel.lottery.bean.live;

public class BN_ShortUrl {

    private String ShortUrl;

    public String getShortUrl() {
        return ShortUrl;
    }

    public void setShortUrl(String ShortUrl) {
        this.ShortUrl = ShortUrl;
    }
}
