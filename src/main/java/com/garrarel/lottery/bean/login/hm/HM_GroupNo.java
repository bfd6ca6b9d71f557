/*
 * Request parameter carrying one integer group number, public and also reachable through its
 * getter and setter.
 */
package com.garrarel.lottery.bean.login.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

public class HM_GroupNo extends BN_ParamsBase {

    public HM_GroupNo(int groupNo) {
        GroupNo = groupNo;
    }

    public int GroupNo;

    public int getGroupNo() {
        return GroupNo;
    }

    public void setGroupNo(int groupNo) {
        GroupNo = groupNo;
    }
}
