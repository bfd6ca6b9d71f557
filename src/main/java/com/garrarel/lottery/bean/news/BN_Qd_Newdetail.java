/*
 * Holds one issue's entries as a list of BN_Qd_Value plus a separate count. Nothing here keeps
 * count equal to the list size.
 */
package com.garrarel.lottery.bean.news;

import java.util.List;

/**
 * 某期快递列表
 */
public class BN_Qd_Newdetail {

    private int count;
    private List<BN_Qd_Value> value;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<BN_Qd_Value> getValue() {
        return value;
    }

    public void setValue(List<BN_Qd_Value> value) {
        this.value = value;
    }
}
