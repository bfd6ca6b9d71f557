/*
 * Collects miss statistics for several lotteries in one response object. Each field holds the
 * BN_Miss entries for one number zone or play type, such as red and blue balls, front and back
 * areas, group or direct selection, and the Kuai3 play types. Most fields are lists, but the two
 * "any of set" plays, STT and SLT, hold a single BN_Miss each. Fields that a given lottery does
 * not use stay null, so readers must null-check each getter rather than assume an empty list.
 */
package com.garrarel.lottery.bean.lottery.miss;

import java.util.List;

public class BN_Misss_List {
    /**
     * Red and Blue are one pair of zones; Front and Back are another. A given response is expected
     * to fill only the pair that matches its lottery.
     */
    private List<BN_Miss> Red;
    private List<BN_Miss> Blue;
    private List<BN_Miss> Front;//七乐彩 前区
    private List<BN_Miss> Back;//七乐彩 后区
    /**
     * ZuX, ZhX and RX divide the statistics by selection mode instead of by zone.
     */
    private List<BN_Miss> ZuX;//组选
    private List<BN_Miss> ZhX;//直选
    private List<BN_Miss> RX;//任选
    private List<BN_Miss> QX;//七星彩 前区
    /**
     * The entries from EBT through STD cover the Kuai3 play types that take specific numbers, so
     * each one needs a list of per-number values.
     */
    private List<BN_Miss> EBT;//2不同号
    private List<BN_Miss> ETD;//2同号单式
    private List<BN_Miss> ETF;//2同号复式
    private List<BN_Miss> HZH;//3和值
    private List<BN_Miss> SBT;//3不同号
    private List<BN_Miss> STD;//3同号单式
    /**
     * A single object instead of a list, since this play covers one combined bet and not
     * individual numbers.
     */
    private BN_Miss STT;//3同号通选
    private BN_Miss SLT;//3连号通选


    public List<BN_Miss> getZuX() {
        return ZuX;
    }

    public void setZuX(List<BN_Miss> zuX) {
        ZuX = zuX;
    }

    public List<BN_Miss> getZhX() {
        return ZhX;
    }

    public void setZhX(List<BN_Miss> zhX) {
        ZhX = zhX;
    }

    public List<BN_Miss> getRX() {
        return RX;
    }

    public void setRX(List<BN_Miss> rx) {
        RX = rx;
    }

    public List<BN_Miss> getQX() {
        return QX;
    }

    public void setQX(List<BN_Miss> qx) {
        QX = qx;
    }

    public List<BN_Miss> getEBT() {
        return EBT;
    }

    public void setEBT(List<BN_Miss> ebt) {
        EBT = ebt;
    }

    public List<BN_Miss> getETD() {
        return ETD;
    }

    public void setETD(List<BN_Miss> etd) {
        ETD = etd;
    }

    public List<BN_Miss> getETF() {
        return ETF;
    }

    public void setETF(List<BN_Miss> etf) {
        ETF = etf;
    }

    public List<BN_Miss> getHZH() {
        return HZH;
    }

    public void setHZH(List<BN_Miss> hzh) {
        HZH = hzh;
    }

    public List<BN_Miss> getSBT() {
        return SBT;
    }

    public void setSBT(List<BN_Miss> sbt) {
        SBT = sbt;
    }

    public List<BN_Miss> getSTD() {
        return STD;
    }

    public void setSTD(List<BN_Miss> std) {
        STD = std;
    }

    public List<BN_Miss> getRed() {
        return Red;
    }

    public void setRed(List<BN_Miss> red) {
        Red = red;
    }

    public List<BN_Miss> getBlue() {
        return Blue;
    }

    public void setBlue(List<BN_Miss> blue) {
        Blue = blue;
    }

    public List<BN_Miss> getFront() {
        return Front;
    }

    public void setFront(List<BN_Miss> front) {
        Front = front;
    }

    public List<BN_Miss> getBack() {
        return Back;
    }

    public void setBack(List<BN_Miss> back) {
        Back = back;
    }

    public BN_Miss getSLT() {
        return SLT;
    }

    public void setSLT(BN_Miss SLT) {
        this.SLT = SLT;
    }

    public BN_Miss getSTT() {
        return STT;
    }

    public void setSTT(BN_Miss STT) {
        this.STT = STT;
    }
}
