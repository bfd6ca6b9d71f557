/*
 * Request parameter object naming a match by issueNo together with a lotteryId, both strings.
 */
package com.garrarel.lottery.bean.score.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

/**
 * 关注/取消关注比分，lotteryId 1 足球 2 篮球
 */
public class HM_ScoreFollow extends BN_ParamsBase {

    /**
     * A String, not an int, so the codes from the class comment must be passed as text, such as
     * "1".
     */
    private String lotteryId;
    private String issueNo;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }
}
