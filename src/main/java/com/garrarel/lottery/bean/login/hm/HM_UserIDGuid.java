/*
 * Request parameter holding one private user GUID string, set by the constructor and readable or
 * replaceable only through its getter and setter.
 */
package com.garrarel.lottery.bean.login.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

public class HM_UserIDGuid extends BN_ParamsBase {

    public HM_UserIDGuid(String userIDGuid) {
        UserIDGuid = userIDGuid;
    }

    private String UserIDGuid;

    public String getUserIDGuid() {
        return UserIDGuid;
    }

    public void setUserIDGuid(String userIDGuid) {
        UserIDGuid = userIDGuid;
    }
}
