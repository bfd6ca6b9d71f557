/*
 * Request parameter object that carries one string id, given at construction and replaceable with
 * setId.
 */
package com.garrarel.lottery.bean.my.news.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

/**
 * 按 id 操作
 */
public class HM_id extends BN_ParamsBase {

    private String id;

    public HM_id(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
