/*
 * Request parameter holding one issue ID string; the field is public, so the getter and setter are
 * not the only way to reach it.
 */
package com.garrarel.lottery.bean.httpparams;

public class HM_IssueId extends BN_ParamsBase {


    public HM_IssueId(String IssueID) {
        this.IssueID = IssueID;
    }
    public String IssueID ;

    public String getIssueID() {
        return IssueID;
    }

    public void setIssueID(String issueID) {
        IssueID = issueID;
    }
}
