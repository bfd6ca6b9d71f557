/*
 * Parameter object, extending BN_ParamsBase, that holds a single int di, set at construction and
 * changeable afterwards.
 */
package com.garrarel.lottery.bean.god.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

public class HM_Di extends BN_ParamsBase {

    private int di;

    public HM_Di(int di) {
        this.di = di;
    }

    public int getDi() {
        return di;
    }

    public void setDi(int di) {
        this.di = di;
    }
}
