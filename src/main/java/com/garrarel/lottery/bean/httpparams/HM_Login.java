/*
 * Request parameter carrying a user name and password for a login call; both fields are public and
 * also reachable through getters and setters.
 */
package com.garrarel.lottery.bean.httpparams;

public class HM_Login extends BN_ParamsBase {

    public HM_Login(String userName, String password) {
        UserName = userName;
        Password = password;
    }

    public String UserName;
    public String Password;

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
}
