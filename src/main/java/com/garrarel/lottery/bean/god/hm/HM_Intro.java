/*
 * Parameter object holding one intro string, settable only by its constructor.
 */
package com.garrarel.lottery.bean.god.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

public class HM_Intro extends BN_ParamsBase {

    private String intro;

    public HM_Intro(String intro) {
        this.intro = intro;
    }
}
