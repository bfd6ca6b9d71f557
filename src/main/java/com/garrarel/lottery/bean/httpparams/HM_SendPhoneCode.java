/*
 * Request parameter asking for a code to be sent to a mobile number, with TypeID taken from the
 * constants below.
 */
package com.garrarel.lottery.bean.httpparams;

public class HM_SendPhoneCode extends BN_ParamsBase {

    /**
     * TypeID values, numbered 1 to 5.
     */
    public static final int REGISTER = 1;
    public static final int BIND = 2;
    public static final int FIND_PWD = 3;
    public static final int LOGIN = 4;
    public static final int BIND_BANK = 5;

    /**
     * Leaves UserIDGuid null; only the three-argument constructor sets it.
     */
    public HM_SendPhoneCode(String mobile, int typeID) {
        Mobile = mobile;
        TypeID = typeID;
    }

    public HM_SendPhoneCode(String mobile, int typeID, String userIDGuid) {
        Mobile = mobile;
        TypeID = typeID;
        UserIDGuid = userIDGuid;
    }

    public String Mobile;
    public String UserIDGuid;
    public int TypeID;

}
