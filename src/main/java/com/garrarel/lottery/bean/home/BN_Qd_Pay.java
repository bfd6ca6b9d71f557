/*
 * Data bean carrying two strings, UserCode and IssueNo, each with a plain getter and setter and no
 * validation.
 */
package com.garrarel.lottery.bean.home;

public class BN_Qd_Pay {
    private String UserCode;
    private String IssueNo;

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getIssueNo() {
        return IssueNo;
    }

    public void setIssueNo(String issueNo) {
        IssueNo = issueNo;
    }
}
