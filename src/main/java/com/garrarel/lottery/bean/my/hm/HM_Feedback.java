/*
 * Request parameter object that adds the feedback text to what BN_ParamsBase declares. The
 * constructor sets content and setContent can replace it.
 */
package com.garrarel.lottery.bean.my.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

/**
 * 意见反馈
 */
public class HM_Feedback extends BN_ParamsBase {

    private String content;

    public HM_Feedback(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
