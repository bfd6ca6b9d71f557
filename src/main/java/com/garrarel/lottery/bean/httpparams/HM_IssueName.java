/*
 * Request parameter pairing an issue name with an on-sale flag.
 */
package com.garrarel.lottery.bean.httpparams;

public class HM_IssueName extends BN_ParamsBase {

    public HM_IssueName(String issueName) {
        IssueName = issueName;
    }

    public String IssueName;
    /**
     * Starts at 1 unless the setter changes it, because the constructor takes only the name.
     */
    public int IsOpen = 1;//是否在售 1=在售,0=停售
    public int getIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(int isOpen) {
        IsOpen = isOpen;
    }

    public String getIssueName() {
        return IssueName;
    }

    public void setIssueName(String issueName) {
        IssueName = issueName;
    }
}
