/*
 * Category entry pairing a code with a display name. Both are plain strings with no validation.
 */
package com.garrarel.lottery.bean.news;

/**
 * 资讯类别
 */
public class BN_New_Catalog {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
