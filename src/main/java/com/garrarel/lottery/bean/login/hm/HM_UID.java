/*
 * Request parameter holding one private integer uid, with no getter or setter.
 */
package com.garrarel.lottery.bean.login.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

public class HM_UID extends BN_ParamsBase {

    public HM_UID(int uid) {
        this.uid = uid;
    }

    private int uid;
}
