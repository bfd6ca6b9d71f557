/*
 * Selectable list item holding a display name, a count and a selection flag.
 */
package com.garrarel.lottery.bean.lottery;

/**
 * 可选赛事/串关项
 */
public class BN_Select_Game {

    private String gameName;
    /**
     * A boxed Integer, so it stays null until set, and unboxing it to int before setGameCount runs
     * throws a NullPointerException.
     */
    private Integer gameCount;
    private boolean selected;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public Integer getGameCount() {
        return gameCount;
    }

    public void setGameCount(Integer gameCount) {
        this.gameCount = gameCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
