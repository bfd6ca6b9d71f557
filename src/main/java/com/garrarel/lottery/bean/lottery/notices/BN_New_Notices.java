/*
 * Groups the latest notices into a red-packet count, a list of master items and a list of win
 * items. Each part is null until it is set.
 */
package com.garrarel.lottery.bean.lottery.notices;

import java.util.List;

/**
 * @Type BN_New_Notices
 */
public class BN_New_Notices {
    private BN_Notice_Count HB;
    private List<BN_MasterItem> MasterItem; //跟单人信息
    private List<BN_WinItem>  WinItem; //中奖信息

    public BN_Notice_Count getHB() {
        return HB;
    }

    public void setHB(BN_Notice_Count HB) {
        this.HB = HB;
    }

    public List<BN_MasterItem> getMasterItem() {
        return MasterItem;
    }

    public void setMasterItem(List<BN_MasterItem> masterItem) {
        MasterItem = masterItem;
    }

    public List<BN_WinItem> getWinItem() {
        return WinItem;
    }

    public void setWinItem(List<BN_WinItem> winItem) {
        WinItem = winItem;
    }
}
