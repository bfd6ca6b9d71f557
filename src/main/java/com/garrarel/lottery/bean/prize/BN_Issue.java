/*
 * Holds just one String, IssueName, which is null until its setter is called.
 */
package com.garrarel.lottery.bean.prize;

/**
 * 开奖列表和开奖详情的期号
 */
public class BN_Issue
{
    private String IssueName;

    public String getIssueName()
    {
        return IssueName;
    }

    public void setIssueName(String issueName)
    {
        IssueName = issueName;
    }
}
