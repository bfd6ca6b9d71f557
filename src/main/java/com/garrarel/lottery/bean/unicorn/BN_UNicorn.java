/*
 * Key-value item with a hidden flag. The flag defaults to false, so each item counts as not hidden
 * unless setHidden(true) is called.
 */
package com.garrarel.lottery.bean.unicorn;

/**
 * 客服用户资料的一项
 */
public class BN_UNicorn {

    private String key;
    private String value;
    private boolean hidden;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
