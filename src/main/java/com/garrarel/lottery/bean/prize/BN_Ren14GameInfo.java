/*
 * Holds one match row for the draw detail: issue number, match name, home and away teams, match
 * time, Odds and Result. All are Strings with plain accessors that store values unchanged.
 */
package com.garrarel.lottery.bean.prize;

/**
 * 比赛信息
 */
public class BN_Ren14GameInfo
{

    private String IssueNo;//期号
    private String MatchName;//赛事名称
    private String HTeam;//主队名称
    private String VTeam;//客队名称
    private String MatchTime;
    /**
     * Odds is a String, so its sign and decimal format are kept exactly as set.
     */
    private String Odds;//让球基点
    /**
     * Result is stored as one String even when it holds more than one play's outcome, and
     * splitting it into parts is left to whoever reads it.
     */
    private String Result;//开奖结果 SPF=3:1，RQSPF=0:0

    public String getIssueNo()
    {
        return IssueNo;
    }

    public void setIssueNo(String issueNo)
    {
        IssueNo = issueNo;
    }

    public String getMatchName()
    {
        return MatchName;
    }

    public void setMatchName(String matchName)
    {
        MatchName = matchName;
    }

    public String getHTeam()
    {
        return HTeam;
    }

    public void setHTeam(String hTeam)
    {
        HTeam = hTeam;
    }

    public String getVTeam()
    {
        return VTeam;
    }

    public void setVTeam(String vTeam)
    {
        VTeam = vTeam;
    }

    public String getOdds()
    {
        return Odds;
    }

    public void setOdds(String odds)
    {
        Odds = odds;
    }

    public String getResult()
    {
        return Result;
    }

    public void setResult(String result)
    {
        Result = result;
    }

    public String getMatchTime()
    {
        return MatchTime;
    }

    public void setMatchTime(String matchTime)
    {
        MatchTime = matchTime;
    }
}
