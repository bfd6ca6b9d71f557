/*
 * Number-and-count pair whose natural order is by counts alone, so sorting a list of them puts the
 * smallest count first.
 */
package com.garrarel.lottery.bean.lottery.miss;

/**
 * 号码遗漏值，按遗漏次数升序排列
 */
public class BN_Miss implements Comparable<BN_Miss> {

    private String num;
    private int counts;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    @Override
    public int compareTo(BN_Miss another) {
        // The explicit three-way comparison avoids the int overflow that counts - another.counts
        // could hit. Equal counts compare as 0 whatever num holds.
        return counts < another.counts ? -1 : (counts == another.counts ? 0 : 1);
    }
}
