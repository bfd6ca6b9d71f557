package com.garrarel.lottery.activity.lottery;

/**
 * Half-time/full-time picks of one JC football match (the half/full play list).
 */
public class FG_Lottery_BQC_Dialog extends FG_Lottery_All_Dialog {

    @Override
    protected void addPlays() {
        addHalfFullPlay();
    }
}
