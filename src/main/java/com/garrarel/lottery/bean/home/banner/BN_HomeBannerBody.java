/*
 * Extends BN_BaseObj with three separate lists of BN_HomeBanner: bottom, middle and newses. Each
 * list is stored and returned as given, so every caller shares the same list object.
 */
package com.garrarel.lottery.bean.home.banner;

import com.common.android.library_common.http.bean.BN_BaseObj;

import java.util.List;

public class BN_HomeBannerBody extends BN_BaseObj {
    private List<BN_HomeBanner> bottomBanners;

    private List<BN_HomeBanner> middleBanners;

    /**
     * newses holds BN_HomeBanner items too, the same element type as the two banner lists.
     */
    private List<BN_HomeBanner> newses;

    public List<BN_HomeBanner> getBottomBanners() {
        return bottomBanners;
    }

    public void setBottomBanners(List<BN_HomeBanner> bottomBanners) {
        this.bottomBanners = bottomBanners;
    }

    public List<BN_HomeBanner> getMiddleBanners() {
        return middleBanners;
    }

    public void setMiddleBanners(List<BN_HomeBanner> middleBanners) {
        this.middleBanners = middleBanners;
    }

    public List<BN_HomeBanner> getNewses() {
        return newses;
    }

    public void setNewses(List<BN_HomeBanner> newses) {
        this.newses = newses;
    }
}
