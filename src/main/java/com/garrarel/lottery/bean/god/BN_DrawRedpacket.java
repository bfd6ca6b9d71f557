/*
 * Groups a picked flag with a BN_Redpacket and a BN_RedpacketRecord, each null until assigned. It
 * extends BN_BaseObj, so the members declared there come along with these three.
 */
package com.garrarel.lottery.bean.god;

import com.common.android.library_common.http.bean.BN_BaseObj;

public class BN_DrawRedpacket extends BN_BaseObj {

    private boolean picked;

    private BN_Redpacket red;

    private BN_RedpacketRecord record;

    public boolean isPicked() {
        return picked;
    }

    public void setPicked(boolean picked) {
        this.picked = picked;
    }

    public BN_Redpacket getRed() {
        return red;
    }

    public void setRed(BN_Redpacket red) {
        this.red = red;
    }

    public BN_RedpacketRecord getRecord() {
        return record;
    }

    public void setRecord(BN_RedpacketRecord record) {
        this.record = record;
    }
}
