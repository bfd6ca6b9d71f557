package com.garrarel.lottery.activity.lottery.basketball;

/**
 * Winning-margin picks of one JC basketball match (the margin play list).
 */
public class FG_Lottery_Basketball_SFC_Dialog extends FG_Lottery_Basketball_All_Dialog {

    @Override
    protected void addPlays() {
        addMarginPlays();
    }
}
