/*
 * Request parameter holding one encrypted user ID string; the field is private, so code outside
 * the class reaches it only through the getter and setter.
 */
package com.garrarel.lottery.bean.login.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

public class HM_EncryptUserID extends BN_ParamsBase {

    private String EncryptUserID;

    public HM_EncryptUserID(String encryptUserID) {
        EncryptUserID = encryptUserID;
    }

    public String getEncryptUserID() {
        return EncryptUserID;
    }

    public void setEncryptUserID(String encryptUserID) {
        this.EncryptUserID = encryptUserID;
    }
}
