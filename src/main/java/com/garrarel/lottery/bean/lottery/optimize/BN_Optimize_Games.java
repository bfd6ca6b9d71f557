/*
 * Wraps the list of optimized tickets, each a BN_Game_Detail, in one object; the list stays null
 * until setItem is called.
 */
package com.garrarel.lottery.bean.lottery.optimize;

import java.util.List;

/**
 * 竞彩娱单
 */
public class BN_Optimize_Games {

    private List<BN_Game_Detail> Item;//发起的娱单

    public List<BN_Game_Detail> getItem() {
        return Item;
    }

    public void setItem(List<BN_Game_Detail> item) {
        Item = item;
    }
}
