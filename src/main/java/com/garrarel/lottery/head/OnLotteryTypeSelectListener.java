/*
 * Callback through which LotteryTypePopup reports the tapped item's parsed integer value.
 */
package com.garrarel.lottery.head;

public interface OnLotteryTypeSelectListener {
    void onSelect(int lotteryType);
}
