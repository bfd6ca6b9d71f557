/*
 * Represents one home-screen notice, which may be a red-packet win, a new scheme from a followed
 * master, or a prize win. The type field picks which group of the other fields applies, using the
 * constants HB, MASTER and WIN. The lottery name and win amount belong to the red-packet case; the
 * master ID, scheme ID, face image and nickname describe a master; Url is the red-packet target.
 */
package com.garrarel.lottery.bean.lottery.notices;

/**
 * @Type BN_HomeNotices
 */
public class BN_HomeNotices {
    private String LotteryName;  //红包彩种名字
    /**
     * A double, so the amount carries floating-point rounding; format it before display.
     */
    private double WinMoney; //红包中奖金额
    /**
     * An unread count, separate from WinMoney.
     */
    private int Count;  //中奖金额未读总数量量
    private int MasterID; //发单人ID;
    private int SchemeID; //方案id
    private String FaceUrl; //人头像
    private String NickName; //人昵称
    /**
     * Expected to equal HB, MASTER or WIN. Since type is a plain int, nothing here rejects other
     * values, and an unset field reads 0, which matches none of them.
     */
    private int type;      //消息类型：1 红包 2 跟单 3中奖
    public static final int HB=1;
    public static final int MASTER=2;
    public static final int WIN=3;
    private String Url;  //红包跳转的地址

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLotteryName() {
        return LotteryName;
    }

    public void setLotteryName(String lotteryName) {
        LotteryName = lotteryName;
    }

    public double getWinMoney() {
        return WinMoney;
    }

    public void setWinMoney(double winMoney) {
        WinMoney = winMoney;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getMasterID() {
        return MasterID;
    }

    public void setMasterID(int masterID) {
        MasterID = masterID;
    }

    public int getSchemeID() {
        return SchemeID;
    }

    public void setSchemeID(int schemeID) {
        SchemeID = schemeID;
    }

    public String getFaceUrl() {
        return FaceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        FaceUrl = faceUrl;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
}
