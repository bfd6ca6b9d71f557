/*
 * One feedback entry with its text, a creation time string and the reply text, all plain strings.
 */
package com.garrarel.lottery.bean.system;

/**
 * 反馈及回复，remark 为空时尚未回复
 */
public class BN_FeedbackResult {

    private String content;
    private String create;
    /**
     * An unset field is null rather than empty, so a check for no reply must test for both null
     * and empty.
     */
    private String remark;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
