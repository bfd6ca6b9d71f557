/*
 * Request parameter for registration: user name, password, a validation code and a random GUID,
 * all set together by the single constructor and each also settable afterwards.
 */
package com.garrarel.lottery.bean.httpparams;

public class HM_Register extends BN_ParamsBase {

    public HM_Register(String userName, String password, String validCode, String randomGuid) {
        UserName = userName;
        Password = password;
        ValidCode = validCode;
        RandomGuid = randomGuid;
    }

    public String UserName;
    public String Password;
    public String ValidCode;

    /**
     * The constructor takes four strings in the order user name, password, code, GUID, so swapped
     * arguments compile without any error.
     */
    public String RandomGuid;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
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
