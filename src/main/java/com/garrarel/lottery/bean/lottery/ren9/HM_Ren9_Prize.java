/*
 * Request parameter object built on BN_ParamsBase; the constructor requires SFC, and nothing
 * checks that it stays within 1 to 5.
 */
package com.garrarel.lottery.bean.lottery.ren9;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

// 第九场1-5等奖
public class HM_Ren9_Prize extends BN_ParamsBase{

    private int SFC;// int 中奖注数 1-5

    public HM_Ren9_Prize(int SFC) {
        this.SFC = SFC;
    }

    public int getSFC() {
        return SFC;
    }

    public void setSFC(int SFC) {
        this.SFC = SFC;
    }
}
