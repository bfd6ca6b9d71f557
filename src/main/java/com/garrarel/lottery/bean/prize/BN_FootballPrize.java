/*
 * Holds one football draw-result row for display: league, home and away teams, match time, issue
 * name and number, end time and several result fields. It also has an expend flag that records
 * whether the row is expanded. Compared with the basketball row, it adds HRz and RQ and has no
 * DXF. Every value except expend and RZResult is a String stored as given with no parsing.
 */
package com.garrarel.lottery.bean.prize;

/**
 * 竞彩开奖
 */
public class BN_FootballPrize
{
    /**
     * This flag is view state only and starts false, so a freshly built row is shown collapsed
     * until setExpend(true) is called.
     */
    private boolean expend;//是否展开
    private String WKName;
    private String MNO;
    private String LeagueName;
    private String HTeam;
    private String VTeam;
    private String MatchTime;
    private String HRz;
    private String Rz;
    private String RQ;
    /**
     * RZResult defaults to 0 when never set, so an unset result cannot be told apart from an
     * explicit 0 here.
     */
    private int RZResult;//让球结果
    private String IssueName;
    /**
     * MNO and IssueNo are independent Strings; setting one leaves the other unchanged.
     */
    private String IssueNo;
    private String EndTime;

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

    public String getHRz()
    {
        return HRz;
    }

    public void setHRz(String HRz)
    {
        this.HRz = HRz;
    }

    public String getRz()
    {
        return Rz;
    }

    public void setRz(String rz)
    {
        Rz = rz;
    }

    public String getRQ()
    {
        return RQ;
    }

    public void setRQ(String RQ)
    {
        this.RQ = RQ;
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
}
