/*
 * Request parameter holding one issue number string, set by the constructor and open to change
 * through the setter.
 */
package com.garrarel.lottery.bean.httpparams;

public class HM_IssueNo extends BN_ParamsBase {

    public HM_IssueNo(String issueNo) {
        IssueNo = issueNo;
    }

    public String IssueNo;

    public String getIssueNo() {
        return IssueNo;
    }

    public void setIssueNo(String issueNo) {
        IssueNo = issueNo;
    }
}
