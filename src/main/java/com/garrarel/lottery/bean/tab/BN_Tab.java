/*
 * Describes one tab by a type string, a label and two int icon references.
 */
package com.garrarel.lottery.bean.tab;

/**
 * 底部 tab：类型、名称及选中/未选中图标资源
 */
public class BN_Tab {

    private String type;
    private String tabName;
    /**
     * Both ints default to 0 when unset, and 0 is never a valid Android resource id, so both
     * setters must run before the icons are loaded.
     */
    private int tabSelected;
    private int tabUnselected;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getTabSelected() {
        return tabSelected;
    }

    public void setTabSelected(int tabSelected) {
        this.tabSelected = tabSelected;
    }

    public int getTabUnselected() {
        return tabUnselected;
    }

    public void setTabUnselected(int tabUnselected) {
        this.tabUnselected = tabUnselected;
    }
}
