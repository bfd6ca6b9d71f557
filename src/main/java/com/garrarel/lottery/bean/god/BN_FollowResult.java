/*
 * Extends BN_BaseObj with one double, red, which reads 0.0 when it has never been set.
 */
package com.garrarel.lottery.bean.god;

import com.common.android.library_common.http.bean.BN_BaseObj;

public class BN_FollowResult extends BN_BaseObj {

    private double red;

    public double getRed() {
        return red;
    }

    public void setRed(double red) {
        this.red = red;
    }

}
