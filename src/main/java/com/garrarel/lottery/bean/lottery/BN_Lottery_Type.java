/*
 * Mutable holder for one play type, with a display name, a numeric id, a prize kept as text, and a
 * selected flag that a list can toggle.
 */
package com.garrarel.lottery.bean.lottery;

/**
 * 玩法类型
 */
public class BN_Lottery_Type {

    private String typeName;
    private int typeId;
    /**
     * Kept as a String, so nothing here parses or formats the prize as a number.
     */
    private String prize;
    /**
     * False until setSelected is called, because boolean fields default to false.
     */
    private boolean selected;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
