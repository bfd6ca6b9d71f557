/*
 * Holds a province entry with an int PID, a String PN and CL, a list of BN_City objects, all
 * through plain accessors.
 */
package com.garrarel.lottery.bean.my.city;

import java.util.List;

/**
 * 省份
 */
public class BN_Provice {

    private int PID;
    private String PN;
    private List<BN_City> CL;

    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public String getPN() {
        return PN;
    }

    public void setPN(String PN) {
        this.PN = PN;
    }

    /**
     * The list reference is returned exactly as stored and may be null until setCL runs.
     */
    public List<BN_City> getCL() {
        return CL;
    }

    public void setCL(List<BN_City> CL) {
        this.CL = CL;
    }
}
