/*
 * Bank choice for a picker, with a numeric ID, a display name and a selected flag.
 */
package com.garrarel.lottery.bean.my.bank;

/**
 * 可绑定的银行
 */
public class BN_Select_Bank {

    /**
     * Upper-case name, and getID and setID follow that spelling, so any name-based mapping must
     * match it.
     */
    private int ID;
    private String name;
    private boolean selected;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
