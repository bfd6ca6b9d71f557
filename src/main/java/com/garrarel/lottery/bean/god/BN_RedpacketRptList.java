/*
 * Pairs one BN_RedpacketRpt with a list of BN_Redpacket items; either can be null until assigned,
 * so check both before use.
 */
package com.garrarel.lottery.bean.god;

import java.util.List;

public class BN_RedpacketRptList {

    private BN_RedpacketRpt rpt;

    private List<BN_Redpacket> reds;

    public List<BN_Redpacket> getReds() {
        return reds;
    }

    public void setReds(List<BN_Redpacket> reds) {
        this.reds = reds;
    }

    public BN_RedpacketRpt getRpt() {
        return rpt;
    }

    public void setRpt(BN_RedpacketRpt rpt) {
        this.rpt = rpt;
    }
}
