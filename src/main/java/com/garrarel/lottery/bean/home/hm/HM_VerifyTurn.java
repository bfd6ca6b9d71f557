/*
 * Parameter object, extending BN_ParamsBase, carrying a platform code, version string, app store,
 * code and city. The fields are public and also have getters and setters, so both paths read and
 * change the same values.
 */
package com.garrarel.lottery.bean.home.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

public class HM_VerifyTurn extends BN_ParamsBase {

    /**
     * ANDROID_PLATFORM is the value 1, available as a constant for the platform argument.
     */
    public final static int ANDROID_PLATFORM = 1;

    public int Platform;
    public String VerisonNo;
    public String AppStore;
    public String Code;
    public String City;

    /**
     * Arguments are copied in order onto Platform, VerisonNo, AppStore, Code and City, with no
     * checks.
     */
    public HM_VerifyTurn(int platform, String verisonNo, String appStore, String code, String city) {
        Platform = platform;
        VerisonNo = verisonNo;
        AppStore = appStore;
        Code = code;
        City = city;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getPlatform() {
        return Platform;
    }

    public void setPlatform(int platform) {
        Platform = platform;
    }

    public String getVerisonNo() {
        return VerisonNo;
    }

    public void setVerisonNo(String verisonNo) {
        VerisonNo = verisonNo;
    }

    public String getAppStore() {
        return AppStore;
    }

    public void setAppStore(String appStore) {
        AppStore = appStore;
    }
}
