/*
 * Entry for one chart link, holding an icon resource id, a name and the list of type names under
 * it.
 */
package com.garrarel.lottery.bean.trendchart;

import java.util.List;

/**
 * 走势图入口
 */
public class BN_TrendChart {

    /**
     * An int resource reference that is 0 when unset.
     */
    private int iconResId;
    private String lotteryName;
    /**
     * Null until set, so iterating it before setLotteryTypeNames runs throws a
     * NullPointerException.
     */
    private List<String> lotteryTypeNames;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public List<String> getLotteryTypeNames() {
        return lotteryTypeNames;
    }

    public void setLotteryTypeNames(List<String> lotteryTypeNames) {
        this.lotteryTypeNames = lotteryTypeNames;
    }
}
