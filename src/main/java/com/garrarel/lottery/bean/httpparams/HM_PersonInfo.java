/*
 * Request parameter carrying a user GUID string, set by the constructor and exposed both as a
 * public field and through accessors.
 */
package com.garrarel.lottery.bean.httpparams;

public class HM_PersonInfo extends BN_ParamsBase {



    public String UserIDGuid;

    public HM_PersonInfo(String userIDGuid) {
        UserIDGuid = userIDGuid;
    }

    public String getUserIDGuid() {
        return UserIDGuid;
    }

    public void setUserIDGuid(String userIDGuid) {
        UserIDGuid = userIDGuid;
    }
}
