/*
 * Carries system feature switches as int fields on top of BN_BaseObj, one per feature, each with a
 * plain getter and setter. No value is checked or converted, so callers decide how each int maps
 * to on or off.
 */
package com.garrarel.lottery.bean.my;

import com.common.android.library_common.http.bean.BN_BaseObj;

public class BN_SystemSet extends BN_BaseObj{

    private int dlt;// 是否开启大乐透
    private int ssq;// 是否开启双色球
    private int pl3;// 是否开启排列3
    /**
     * master, hit, goal and fc3d carry no notes here; like the other switches, each reads 0 when
     * never set.
     */
    private int master;
    private int hit;
    private int goal;
    private int fc3d;


    public int getDlt() {
        return dlt;
    }

    public void setDlt(int dlt) {
        this.dlt = dlt;
    }

    public int getFc3d() {
        return fc3d;
    }

    public void setFc3d(int fc3d) {
        this.fc3d = fc3d;
    }

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public int getHit() {
        return hit;
    }

    public void setHit(int hit) {
        this.hit = hit;
    }

    public int getMaster() {
        return master;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public int getPl3() {
        return pl3;
    }

    public void setPl3(int pl3) {
        this.pl3 = pl3;
    }

    public int getSsq() {
        return ssq;
    }

    public void setSsq(int ssq) {
        this.ssq = ssq;
    }
}
