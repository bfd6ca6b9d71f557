/*
 * Wraps a single list of BN_Launch items, stored in newses, with plain accessors.
 */
package com.garrarel.lottery.bean.home;

import java.util.List;

public class BN_LaunchList {
    private List<BN_Launch> newses;

    public List<BN_Launch> getNewses() {
        return newses;
    }

    public void setNewses(List<BN_Launch> newses) {
        this.newses = newses;
    }
}
