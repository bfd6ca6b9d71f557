/*
 * Wraps one integer binding flag, set at construction and changeable later.
 */
package com.garrarel.lottery.bean.login;

public class BN_Third {

    private int IsThrid;/*/0是未绑定的,1是已绑定*/

    public BN_Third(int isThrid) {
        IsThrid = isThrid;
    }

    public int getIsThrid() {
        return IsThrid;
    }

    public void setIsThrid(int isThrid) {
        IsThrid = isThrid;
    }
}
