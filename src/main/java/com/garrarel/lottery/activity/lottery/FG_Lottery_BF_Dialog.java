package com.garrarel.lottery.activity.lottery;

/**
 * Score picks of one JC football match (the score play list).
 */
public class FG_Lottery_BF_Dialog extends FG_Lottery_All_Dialog {

    @Override
    protected void addPlays() {
        addScorePlay();
    }
}
