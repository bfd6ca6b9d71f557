/*
 * Old-play 5-of-11 confirm container that only swaps its child for the old-play confirm fragment.
 */
package com.garrarel.lottery.activity.lottery.bet;

public class FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer extends FG_Lottery_5_of_11_ConfirmOrder_Contianer {

    @Override
    protected void createConfirmFragment() {
        confirmFragment = new FG_Lottery_5_of_11_Old_ConfirmOrder();
    }
}
