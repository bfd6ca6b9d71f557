/*
 * Group header carrying a week label, a date, a count and a top flag, and it can be copied with
 * clone().
 */
package com.garrarel.lottery.bean.lottery.blend;

/**
 * 赛事分组标题
 */
public class BN_Title implements Cloneable {

    private String week;
    private String date;
    private int count;
    private boolean top;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    @Override
    public BN_Title clone() {
        try {
            return (BN_Title) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable. AssertionError marks the
            // case as impossible, so callers do not have to catch a checked exception.
            throw new AssertionError(e);
        }
    }
}
