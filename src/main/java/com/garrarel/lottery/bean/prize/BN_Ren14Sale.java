/*
 * Holds sale figures for one play: a sales amount and a jackpot as Strings, plus a list of
 * BN_WinDetail tiers, all through plain getters and setters.
 */
package com.garrarel.lottery.bean.prize;

import java.util.List;

public class BN_Ren14Sale
{
    private String saleAmount;//销量
    private String jackpot;//奖池

    public List<BN_WinDetail> getWinDetail()
    {
        return winDetail;
    }

    public void setWinDetail(List<BN_WinDetail> winDetail)
    {
        this.winDetail = winDetail;
    }

    /**
     * This field is declared after its accessors, which has no effect on behaviour, and the list
     * is null until setWinDetail runs.
     */
    private List<BN_WinDetail>  winDetail;//奖级列表

    public String getSaleAmount()
    {
        return saleAmount;
    }

    public void setSaleAmount(String saleAmount)
    {
        this.saleAmount = saleAmount;
    }

    public String getJackpot()
    {
        return jackpot;
    }

    public void setJackpot(String jackpot)
    {
        this.jackpot = jackpot;
    }

}
