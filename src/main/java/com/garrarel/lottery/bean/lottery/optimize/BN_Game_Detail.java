/*
 * Holds one optimized ticket: its list of chosen match items, the stake per bet, the multiple, the
 * total amount and a selection flag. The setters store each value on its own, so TotalMoney is
 * never worked out from SingleMoney and Multiple in this class.
 */
package com.garrarel.lottery.bean.lottery.optimize;

import java.util.List;

/**
 * 竞彩娱单信息
 */
public class BN_Game_Detail {
    /**
     * Null until setChild is called; getChild hands back the stored list itself, so changes made
     * through it change this ticket.
     */
    private List<BN_Game_Item> Child;// 娱单内比赛列表
    private double SingleMoney;// 娱单单注金额
    private int Multiple;// 娱单倍数
    private double TotalMoney;//娱单总金额
    /**
     * Defaults to false and is not tied to any of the money fields.
     */
    private boolean selected;// 是否选中自己

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<BN_Game_Item> getChild() {
        return Child;
    }

    public void setChild(List<BN_Game_Item> child) {
        Child = child;
    }

    public double getSingleMoney() {
        return SingleMoney;
    }

    public void setSingleMoney(double singleMoney) {
        SingleMoney = singleMoney;
    }

    public int getMultiple() {
        return Multiple;
    }

    public void setMultiple(int multiple) {
        Multiple = multiple;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        TotalMoney = totalMoney;
    }
}
