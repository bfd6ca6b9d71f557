/*
 * Request parameter carrying a single integer ID, set once by the constructor.
 */
package com.garrarel.lottery.bean.httpparams;

/**
 * 彩种id
 */
public class HM_ID extends BN_ParamsBase {

    public HM_ID(int ID) {
        this.ID = ID;
    }

    public int ID ;
}
