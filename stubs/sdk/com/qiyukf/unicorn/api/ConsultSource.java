package com.qiyukf.unicorn.api;

/**
 * Stand-in for Qiyu (NetEase customer service SDK, not served by any registry): where a
 * consultation was started from.
 */
public class ConsultSource {
    public boolean robotFirst;

    public ConsultSource(String sourceUrl, String sourceTitle, String custom) {
    }
}
