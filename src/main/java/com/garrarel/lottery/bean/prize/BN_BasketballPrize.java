/*
 * Holds one basketball draw-result row for display: league, home and away teams, match time, issue
 * name and number, end time and several result fields. It also has an expend flag that records
 * whether the row is expanded. Every value except expend and RZResult is a String held exactly as
 * set, and nothing here parses, formats or cross-checks them.
 */
package com.garrarel.lottery.bean.prize;

/**
 * 篮彩开奖
 */
public class BN_BasketballPrize
{
    /**
     * This flag is view state only; it is false on a new instance, so rows start collapsed, and it
     * does not depend on any data field.
     */
    private boolean expend;//是否展开
    private String WKName;
    /**
     * MNO and IssueNo are separate Strings with separate setters, and nothing here keeps them in
     * step with each other.
     */
    private String MNO;//期号
    private String LeagueName;
    private String HTeam;
    private String VTeam;
    private String MatchTime;
    private String Rz;
    private String Rf;
    /**
     * RZResult is an int that defaults to 0, so a row whose result was never set reads the same as
     * one explicitly set to 0.
     */
    private int RZResult;//让分结果
    private String IssueName;
    private String IssueNo;//期号
    private String EndTime;
    private String DXF;

    public boolean isExpend()
    {
        return expend;
    }

    public void setExpend(boolean expend)
    {
        this.expend = expend;
    }

    public String getWKName()
    {
        return WKName;
    }

    public void setWKName(String WKName)
    {
        this.WKName = WKName;
    }

    public String getMNO()
    {
        return MNO;
    }

    public void setMNO(String MNO)
    {
        this.MNO = MNO;
    }

    public String getLeagueName()
    {
        return LeagueName;
    }

    public void setLeagueName(String leagueName)
    {
        LeagueName = leagueName;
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

    public String getMatchTime()
    {
        return MatchTime;
    }

    public void setMatchTime(String matchTime)
    {
        MatchTime = matchTime;
    }

    public String getRz()
    {
        return Rz;
    }

    public void setRz(String rz)
    {
        Rz = rz;
    }

    public String getRf()
    {
        return Rf;
    }

    public void setRf(String rf)
    {
        Rf = rf;
    }

    public int getRZResult()
    {
        return RZResult;
    }

    public void setRZResult(int RZResult)
    {
        this.RZResult = RZResult;
    }

    public String getIssueName()
    {
        return IssueName;
    }

    public void setIssueName(String issueName)
    {
        IssueName = issueName;
    }

    public String getIssueNo()
    {
        return IssueNo;
    }

    public void setIssueNo(String issueNo)
    {
        IssueNo = issueNo;
    }

    public String getEndTime()
    {
        return EndTime;
    }

    public void setEndTime(String endTime)
    {
        EndTime = endTime;
    }

    public String getDXF()
    {
        return DXF;
    }

    public void setDXF(String DXF)
    {
        this.DXF = DXF;
    }
}
