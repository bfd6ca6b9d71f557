/*
 * Wraps an issue list of strings under the field name value. The list is null until set.
 */
package com.garrarel.lottery.bean.news;

import java.util.List;

/**
 * 快递期号列表
 */
public class BN_Qd_Issue_Body {

    private List<String> value;

    public List<String> getValue() {
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}
