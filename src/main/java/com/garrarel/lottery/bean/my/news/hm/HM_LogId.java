/*
 * Request parameter object carrying a single log id, set through the constructor, on top of what
 * BN_ParamsBase declares.
 */
package com.garrarel.lottery.bean.my.news.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

/**
 * 推送日志回调
 */
public class HM_LogId extends BN_ParamsBase {

    private String logId;

    public HM_LogId(String logId) {
        this.logId = logId;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }
}
