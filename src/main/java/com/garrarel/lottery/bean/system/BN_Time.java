/*
 * Carries one instant in two forms, a long timestamp and a formatted text. Nothing here keeps the
 * two in agreement.
 */
package com.garrarel.lottery.bean.system;

/**
 * 服务器时间
 */
public class BN_Time {

    private long time;// 毫秒时间戳
    private String date;// yyyy-MM-dd HH:mm:ss

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
