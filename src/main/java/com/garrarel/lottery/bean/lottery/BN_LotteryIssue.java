/*
 * One chase issue for follow-on betting. It holds both an issue name and an issue number as
 * strings, and they are kept separate.
 */
package com.garrarel.lottery.bean.lottery;

/**
 * 追号期次
 */
public class BN_LotteryIssue {

    private String issueName;
    private String issueNo;

    public String getIssueName() {
        return issueName;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }
}
