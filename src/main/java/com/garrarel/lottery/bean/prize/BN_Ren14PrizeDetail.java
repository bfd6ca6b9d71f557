/*
 * Groups one issue's draw detail: a BN_Ren14Issue header, two BN_Ren14Sale blocks in SFC and RXJ,
 * and the ordered match list in Item.
 */
package com.garrarel.lottery.bean.prize;

import java.util.List;

/**
 *开奖详情
 */
public class BN_Ren14PrizeDetail {


    /**
     * 期号信息，可空
     */
    private BN_Ren14Issue Issue;

    /**
     * 胜负彩详情，可空
     */
    private BN_Ren14Sale SFC;

    /**
     * 任选九详情，可空
     */
    private BN_Ren14Sale RXJ;

    /**
     * 赛程信息，有序，可空
     */
    private List<BN_Ren14GameInfo> Item;

    public BN_Ren14Issue getIssue() {
        return Issue;
    }

    public void setIssue(BN_Ren14Issue issue) {
        Issue = issue;
    }

    /**
     * SFC and RXJ share the BN_Ren14Sale type but are separate objects, and either may be null on
     * its own, so check each one before reading its figures.
     */
    public BN_Ren14Sale getSFC() {
        return SFC;
    }

    public void setSFC(BN_Ren14Sale SFC) {
        this.SFC = SFC;
    }

    public BN_Ren14Sale getRXJ() {
        return RXJ;
    }

    public void setRXJ(BN_Ren14Sale RXJ) {
        this.RXJ = RXJ;
    }

    public List<BN_Ren14GameInfo> getItem() {
        return Item;
    }

    public void setItem(List<BN_Ren14GameInfo> item) {
        Item = item;
    }
}
