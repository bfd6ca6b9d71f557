/*
 * Wraps a single int count, which defaults to 0.
 */
package com.garrarel.lottery.bean.lottery.notices;

/**
 * @Type BN_Notice_Count
 */
public class BN_Notice_Count {
    private int Count;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }
}
