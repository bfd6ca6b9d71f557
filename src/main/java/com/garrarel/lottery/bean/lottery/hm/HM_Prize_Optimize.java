/*
 * Carries the request to optimise prizes on an existing joint-purchase scheme: the scheme number,
 * play type ID, optimisation mode and subscription amount. The fields are public and also have
 * accessors, so writes through either path change the same state.
 */
package com.garrarel.lottery.bean.lottery.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

/**
 * @Type HM_Prize_Optimize
 * @desc 合买奖金优化
 */
public class HM_Prize_Optimize extends BN_ParamsBase {
    public String Number;//方案ID
    public  String PlayTypeID;//玩法ID
    public  String OptimizeType;//奖金优化模式
    /**
     * An int that defaults to 0 when it is never set; unlike the other three fields, it is not a
     * string.
     */
    public int BuyMoney;//认购金额

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getPlayTypeID() {
        return PlayTypeID;
    }

    public void setPlayTypeID(String playTypeID) {
        PlayTypeID = playTypeID;
    }

    public String getOptimizeType() {
        return OptimizeType;
    }

    public void setOptimizeType(String optimizeType) {
        OptimizeType = optimizeType;
    }

    public int getBuyMoney() {
        return BuyMoney;
    }

    public void setBuyMoney(int buyMoney) {
        BuyMoney = buyMoney;
    }
}
