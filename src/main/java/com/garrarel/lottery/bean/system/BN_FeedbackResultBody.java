/*
 * Wraps the BN_FeedbackResult list under the name feedbacks. The list is null until set, not an
 * empty list.
 */
package com.garrarel.lottery.bean.system;

import java.util.List;

/**
 * 反馈列表
 */
public class BN_FeedbackResultBody {

    private List<BN_FeedbackResult> feedbacks;

    public List<BN_FeedbackResult> getFeedbacks() {
        return feedbacks;
    }

    public void setFeedbacks(List<BN_FeedbackResult> feedbacks) {
        this.feedbacks = feedbacks;
    }
}
