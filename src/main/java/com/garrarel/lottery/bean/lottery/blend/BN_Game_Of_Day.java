/*
 * Groups one day's matches as a plain bean with a weekday name, a date string, an IsTop flag, a
 * MatchCount and the Item list.
 */
package com.garrarel.lottery.bean.lottery.blend;

import java.util.List;

/**
 * 天的赛事
 */
public class BN_Game_Of_Day {
    private int IsTop;
    private String WkName;//{周一 周二...}
    private String Data;//比赛日期
    /**
     * MatchCount is stored on its own, and no code here keeps it in step with Item's size.
     */
    private int MatchCount;
    /**
     * Item has no initializer, so getItem returns null until setItem is called; unlike the bet
     * beans, this class is not Serializable.
     */
    private List<BN_Football_Game_Info> Item;

    public int getIsTop() {
        return IsTop;
    }

    public void setIsTop(int isTop) {
        IsTop = isTop;
    }

    public String getWkName() {
        return WkName;
    }

    public void setWkName(String wkName) {
        WkName = wkName;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public int getMatchCount() {
        return MatchCount;
    }

    public void setMatchCount(int matchCount) {
        MatchCount = matchCount;
    }

    public List<BN_Football_Game_Info> getItem() {
        return Item;
    }

    public void setItem(List<BN_Football_Game_Info> items) {
        Item = items;
    }
}
