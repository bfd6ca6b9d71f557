/*
 * Carries the state of a pick-nine draw period in two groups: the previous period (name, id,
 * deadline, winning numbers, valid match count, win type) and the current one (id, names, number,
 * purchase deadline, countdown end time, next draw time, current time). Every time value is a
 * preformatted string, and the formats differ from field to field, so any countdown or time
 * comparison has to parse them itself. No field is derived from another here.
 */
package com.garrarel.lottery.bean.lottery.ren9;

public class BN_Ren9Issue {
    /**
     * Fields starting with Pre describe the previous period; PreID is an int while the current
     * period's ID is a long.
     */
    private String PreName;// string 上期中奖
    private int PreID;// int 上期ID
    /**
     * Display text ending in a deadline suffix, unlike BaseEndTime, which uses a year-month-day
     * hour:minute:second form.
     */
    private String PreBaseEndTime;// string 奖期名称 07月08日 20:05截止
    /**
     * Several numbers packed into one comma-separated string; split on commas to get each value.
     */
    private String PreWinNumber;// string 中奖号码 15,16,19,16,17,16,15,17
    /**
     * The note gives a range of 9 to 14, but neither the field nor its setter enforces it.
     */
    private int WinSum;// int 有效选场 9,10,11,12,13,14
    private String WinType;// string 中奖方式 2串1单6，2串1单9 ，3串3，3串4，4串4

    private long ID;// long 开奖期ID
    private String Name;// string 奖期名称 7月8 | 88期
    private String BaseName;// string 开奖期名称 第88期
    private String LotteryName;// string 彩种名称 任选9
    /**
     * Holds as an int the number shown inside BaseName; the two are set separately, so they can
     * disagree.
     */
    private int BaseNameNo;// int 开奖期号码 88
    private String BuyEndTime;// string 投注截止"07月08日 20:05截止"
    /**
     * The timer gets a remaining time only after this string is parsed; no conversion happens in
     * this class.
     */
    private String BaseEndTime;// string 开奖时间计时器用 2016-07-08 20:05:00
    private String OpenTime;// string 下期开奖时间 2016年07月10日 06时03分
    private String NowTime;// string 当前时间

    public long getID() {
        return ID;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBaseName() {
        return BaseName;
    }

    public void setBaseName(String baseName) {
        BaseName = baseName;
    }

    public String getLotteryName() {
        return LotteryName;
    }

    public void setLotteryName(String lotteryName) {
        LotteryName = lotteryName;
    }

    public int getBaseNameNo() {
        return BaseNameNo;
    }

    public void setBaseNameNo(int baseNameNo) {
        BaseNameNo = baseNameNo;
    }

    public String getBuyEndTime() {
        return BuyEndTime;
    }

    public void setBuyEndTime(String buyEndTime) {
        BuyEndTime = buyEndTime;
    }

    public String getBaseEndTime() {
        return BaseEndTime;
    }

    public void setBaseEndTime(String baseEndTime) {
        BaseEndTime = baseEndTime;
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public void setOpenTime(String openTime) {
        OpenTime = openTime;
    }

    public String getNowTime() {
        return NowTime;
    }

    public void setNowTime(String nowTime) {
        NowTime = nowTime;
    }

    public String getPreName() {
        return PreName;
    }

    public void setPreName(String preName) {
        PreName = preName;
    }

    public int getPreID() {
        return PreID;
    }

    public void setPreID(int preID) {
        PreID = preID;
    }

    public String getPreBaseEndTime() {
        return PreBaseEndTime;
    }

    public void setPreBaseEndTime(String preBaseEndTime) {
        PreBaseEndTime = preBaseEndTime;
    }

    public String getPreWinNumber() {
        return PreWinNumber;
    }

    public void setPreWinNumber(String preWinNumber) {
        PreWinNumber = preWinNumber;
    }

    public int getWinSum() {
        return WinSum;
    }

    public void setWinSum(int winSum) {
        WinSum = winSum;
    }

    public String getWinType() {
        return WinType;
    }

    public void setWinType(String winType) {
        WinType = winType;
    }
}
