/*
 * Models one selectable number cell in a Kuai3 betting grid. It combines the displayed number and
 * its prize text with UI state (selection and miss display) and classification flags (big, single,
 * type, position). It is Serializable, so any field added later must also be serializable for
 * instances to survive Java serialization.
 */
package com.garrarel.lottery.bean.lottery.kuai3;

import java.io.Serializable;

/**
 * @Type BN_Kuai3_BetNum
 */
public class BN_Kuai3_BetNum implements Serializable {
    private int betNum;
    /**
     * Both prize (an int) and prizeContent (a string) are set separately; neither is computed from
     * the other.
     */
    private int prize;
    private String prizeContent;
    private String betNumContent;
    /**
     * A plain flag with no toggle logic here; callers flip it with setSelected.
     */
    private boolean selected;     //选中状态
    /**
     * big and single are separate flags, so a cell can carry both, one or neither, depending on
     * what the caller sets.
     */
    private boolean big;
    private boolean single;
    /**
     * This only controls display; miss keeps its value whether or not showMiss is set.
     */
    private boolean showMiss; //miss在Normal的时候啊，不显示
    /**
     * The miss count for this cell. It is read together with maxMiss, which marks whether this
     * value is the largest at its position.
     */
    private int miss;     //遗漏数
    /**
     * Nothing here compares miss values; whoever fills a row of cells must set this flag on the
     * right one.
     */
    private boolean maxMiss;  //是否是本位置最大遗漏值
    /**
     * Stored as a raw int with no link to Kuai3_Enum in this class, so any matching of codes is
     * done by the caller.
     */
    private int type;//具体玩法
    private int position;//所处的位置，比如12345的1.2.3.一同位于百位

    public boolean isMaxMiss() {
        return maxMiss;
    }

    public void setMaxMiss(boolean maxMiss) {
        this.maxMiss = maxMiss;
    }

    public boolean isShowMiss() {
        return showMiss;
    }

    public void setShowMiss(boolean showMiss) {
        this.showMiss = showMiss;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isBig() {
        return big;
    }

    public void setBig(boolean big) {
        this.big = big;
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public String getBetNumContent() {
        return betNumContent;
    }

    public void setBetNumContent(String betNumContent) {
        this.betNumContent = betNumContent;
    }

    public String getPrizeContent() {
        return prizeContent;
    }

    public void setPrizeContent(String prizeContent) {
        this.prizeContent = prizeContent;
    }

    public int getBetNum() {
        return betNum;
    }

    public void setBetNum(int betNum) {
        this.betNum = betNum;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public int getMiss() {
        return miss;
    }

    public void setMiss(int miss) {
        this.miss = miss;
    }
}
