/*
 * Data bean pairing a list of BN_LotteryNumber entries, held in Context, with an int Multiple; the
 * getter returns the stored list itself, not a copy.
 */
package com.garrarel.lottery.bean.h5;

import java.util.List;

public class BN_LotteryList {
    private List<BN_LotteryNumber> Context;
    private int Multiple;

    public int getMultiple() {
        return Multiple;
    }

    public void setMultiple(int multiple) {
        Multiple = multiple;
    }

    public List<BN_LotteryNumber> getContext() {
        return Context;
    }

    public void setContext(List<BN_LotteryNumber> context) {
        Context = context;
    }


}
