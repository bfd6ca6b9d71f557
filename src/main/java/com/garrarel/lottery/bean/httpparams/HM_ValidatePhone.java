/*
 * Request parameter that pairs a mobile number with a validation code and a random GUID, all set
 * by the constructor.
 */
package com.garrarel.lottery.bean.httpparams;

public class HM_ValidatePhone extends BN_ParamsBase {

    /**
     * All three arguments are strings, so passing them out of order compiles silently.
     */
    public HM_ValidatePhone(String mobile, String validCode, String randomGuid) {
        Mobile = mobile;
        ValidCode = validCode;
        RandomGuid = randomGuid;
    }

    public String Mobile;
    public String ValidCode;
    public String RandomGuid;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getValidCode() {
        return ValidCode;
    }

    public void setValidCode(String validCode) {
        ValidCode = validCode;
    }

    public String getRandomGuid() {
        return RandomGuid;
    }

    public void setRandomGuid(String randomGuid) {
        RandomGuid = randomGuid;
    }
}
