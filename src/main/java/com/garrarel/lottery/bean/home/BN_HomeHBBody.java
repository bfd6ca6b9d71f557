/*
 * Serializable bean holding a list of BN_HB_Item entries plus a day count, an HBMoney amount and a
 * registration flag.
 */
package com.garrarel.lottery.bean.home;

import java.io.Serializable;
import java.util.List;

public class BN_HomeHBBody implements Serializable {
    private List<BN_HB_Item> arr;
    private int Day;
    /**
     * HBMoney is a boxed Double, so it can be null when unset, while the primitive fields default
     * to 0 or false.
     */
    private Double HBMoney;
    private boolean IsRegister;

    public int getDay() {
        return Day;
    }

    public void setDay(int day) {
        Day = day;
    }

    public Double getHBMoney() {
        return HBMoney;
    }

    public void setHBMoney(Double HBMoney) {
        this.HBMoney = HBMoney;
    }

    public boolean isRegister() {
        return IsRegister;
    }

    public void setRegister(boolean register) {
        IsRegister = register;
    }

    public List<BN_HB_Item> getArr() {
        return arr;
    }

    public void setArr(List<BN_HB_Item> arr) {
        this.arr = arr;
    }

}
