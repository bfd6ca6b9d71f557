/*
 * Holds the request parameters for a joint-purchase forecast: a money amount, a user code and the
 * scheme number, all stored as strings behind plain accessors.
 */
package com.garrarel.lottery.bean.lottery.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

/**
 * 获取合买预测
 */
public class HM_Forecast  extends BN_ParamsBase {
    /**
     * Kept as a String, so any numeric parsing or range check happens wherever the value is set or
     * read.
     */
    private  String Money ;
    private String UserCode;
    private String Number;//方案ID

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }
}
