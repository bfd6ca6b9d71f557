/*
 * Groups one pick-nine response: the period details in Issue and the match rows in Item. Both stay
 * null until their setters run.
 */
package com.garrarel.lottery.bean.lottery.ren9;

import java.util.List;

// 任选9的数据
public class BN_RenXuan9 {

    private BN_Ren9Issue Issue;//期的相关信息

    private List<BN_Ren9Game> Item;//任九的列表信息数据

    public BN_Ren9Issue getIssue() {
        return Issue;
    }

    public void setIssue(BN_Ren9Issue issue) {
        Issue = issue;
    }

    public List<BN_Ren9Game> getItem() {
        return Item;
    }

    public void setItem(List<BN_Ren9Game> item) {
        Item = item;
    }
}
