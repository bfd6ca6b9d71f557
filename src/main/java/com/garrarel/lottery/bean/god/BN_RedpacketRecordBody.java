/*
 * Extends BN_BaseObj with a red packet, a list of BN_RedpacketRecord entries and a long bigWinner,
 * each left null or 0 until assigned.
 */
package com.garrarel.lottery.bean.god;

import com.common.android.library_common.http.bean.BN_BaseObj;

import java.util.List;

public class BN_RedpacketRecordBody extends BN_BaseObj {

    /**
     * Stored as a long, so values beyond 2147483647 fit; 0 also stands for an unset value.
     */
    private long bigWinner;

    private BN_Redpacket red;

    private List<BN_RedpacketRecord> records;

    public long getBigWinner() {
        return bigWinner;
    }

    public void setBigWinner(long bigWinner) {
        this.bigWinner = bigWinner;
    }

    public BN_Redpacket getRed() {
        return red;
    }

    public void setRed(BN_Redpacket red) {
        this.red = red;
    }

    public List<BN_RedpacketRecord> getRecords() {
        return records;
    }

    public void setRecords(List<BN_RedpacketRecord> records) {
        this.records = records;
    }
}
