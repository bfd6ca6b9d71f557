/*
 * Request parameter pairing a user GUID with a URL, both private and set by the constructor with
 * the GUID first and the URL second; both are strings, so a swap compiles unnoticed.
 */
package com.garrarel.lottery.bean.login.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

public class HM_EncryptUserID_Url extends BN_ParamsBase {

    private String UserIDGuid;
    private String Url;

    public HM_EncryptUserID_Url(String userIDGuid, String url) {
        UserIDGuid = userIDGuid;
        Url = url;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getUserIDGuid() {
        return UserIDGuid;
    }

    public void setUserIDGuid(String userIDGuid) {
        UserIDGuid = userIDGuid;
    }
}
