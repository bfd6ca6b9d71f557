/*
 * Request parameter that carries a user GUID, a type ID, a mobile number, a validation code, a
 * random GUID and a new password in one object. All six are assigned together by the constructor
 * and stay public and settable afterwards.
 */
package com.garrarel.lottery.bean.httpparams;

public class HM_Setting_Pwd extends BN_ParamsBase {

    /**
     * Five of the six arguments are strings, so they must follow the order userIDGuid, mobile,
     * validCode, randomGuid, password exactly; a swap among them compiles without error.
     */
    public HM_Setting_Pwd(String userIDGuid, int typeID, String mobile, String validCode, String randomGuid, String password) {
        UserIDGuid = userIDGuid;
        TypeID = typeID;
        Mobile = mobile;
        ValidCode = validCode;
        RandomGuid = randomGuid;
        Password = password;
    }

    public String UserIDGuid;
    public int TypeID;
    public String Mobile;
    public String ValidCode;
    public String RandomGuid;
    public String Password;

    public String getUserIDGuid() {
        return UserIDGuid;
    }

    public void setUserIDGuid(String userIDGuid) {
        UserIDGuid = userIDGuid;
    }

    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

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

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
