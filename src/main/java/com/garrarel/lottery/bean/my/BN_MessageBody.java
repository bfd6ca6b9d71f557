/*
 * Wraps a list of BN_Message under the field name item. The list is null until set.
 */
package com.garrarel.lottery.bean.my;

import java.util.List;

/**
 * 消息列表
 */
public class BN_MessageBody {

    private List<BN_Message> item;

    public List<BN_Message> getItem() {
        return item;
    }

    public void setItem(List<BN_Message> item) {
        this.item = item;
    }
}
