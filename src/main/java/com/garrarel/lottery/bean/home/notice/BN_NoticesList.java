/*
 * Holds a list of notice items, each reusing the home banner bean; the whole list is read and
 * replaced through the getter and setter.
 */
package com.garrarel.lottery.bean.home.notice;

import com.garrarel.lottery.bean.home.banner.BN_HomeBanner;

import java.util.List;

public class BN_NoticesList {

    private List<BN_HomeBanner> newses;

    public List<BN_HomeBanner> getNewses() {
        return newses;
    }

    public void setNewses(List<BN_HomeBanner> newses) {
        this.newses = newses;
    }
}
