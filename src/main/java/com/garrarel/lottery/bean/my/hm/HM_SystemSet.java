/*
 * Request parameter object of seven independent int switches on top of BN_ParamsBase, each read
 * and written through its own getter and setter.
 */
package com.garrarel.lottery.bean.my.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

/**
 * 推送开关，1 为开启
 */
public class HM_SystemSet extends BN_ParamsBase {

    /**
     * Fields default to 0, not the 1 that the class comment treats as on, so a new instance has
     * every switch at 0 until its setter runs. No setter rejects values other than 0 or 1.
     */
    private int master;
    private int goal;
    private int dlt;
    private int pl3;
    private int fc3d;
    private int hit;
    private int ssq;

    public int getMaster() {
        return master;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public int getDlt() {
        return dlt;
    }

    public void setDlt(int dlt) {
        this.dlt = dlt;
    }

    public int getPl3() {
        return pl3;
    }

    public void setPl3(int pl3) {
        this.pl3 = pl3;
    }

    public int getFc3d() {
        return fc3d;
    }

    public void setFc3d(int fc3d) {
        this.fc3d = fc3d;
    }

    public int getHit() {
        return hit;
    }

    public void setHit(int hit) {
        this.hit = hit;
    }

    public int getSsq() {
        return ssq;
    }

    public void setSsq(int ssq) {
        this.ssq = ssq;
    }
}
