/*
 * Holds the user centre profile: account identity, balances, contact and identity details, status
 * flags and the red packet count. Balances are strings, not numbers. Most members are plain bean
 * accessors, but the boolean accessors drop the Is prefix from their names, and the int IsBuy is
 * read through isBuy().
 */
package com.garrarel.lottery.bean.my;

/**
 * 个人中心信息
 */
public class BN_Person_Info {
    /**
     * Read and written through isFirstLogin() and setFirstLogin().
     */
    private boolean IsFirstLogin;
    private String EncryptUserID;
    /**
     * Per the note, 1 means normal buying and 0 means blocked.
     */
    private int IsBuy;// 是否可以购彩 0 ：禁投 1：正常
    private int ID;// int 用户ID
    private String Name;// string 用户账号
    /**
     * Balance and DistillBalance are strings; adding or comparing them requires parsing each to a
     * number first.
     */
    private String Balance;// string 余额
    private String DistillBalance;// string 冻结余额
    private String NickName;// string 中文名称
    private String FaceUrl;// string 头像地址
    private String Mobile;// string 手机号码
    private String PayPassword;// string 支付密码
    private String RealityName;// string 真实姓名
    private String IDCardNumber;// string 身份证号
    /**
     * The IsHav flags are read through isHavNickName, isHavPay and isHavPwd and written through
     * setters without the Is prefix.
     */
    private boolean IsHavNickName ;// bool 是否已设置过昵称
    private boolean IsHavPay ;// bool 是否已设置过支付密码
    private boolean IsMobileValided ;// bool  是否手机验证完成
    private String RegisterTime;// string 注册时间
    /**
     * An int code whose values are not defined in this class.
     */
    private int CityID;// int 归属地
    private int HBCount;// 当前可用的红包数量
    /**
     * IsThird is independent of IsHavPwd; this class allows the two in any combination.
     */
    private boolean IsThird ;// bool 是否第三方登陆
    private boolean IsHavPwd;// bool 是否设置账号密码

    /**
     * Returns the raw int, so callers need a check such as isBuy() == 1 rather than using the
     * result as a condition.
     */
    public int isBuy() {
        return IsBuy;
    }

    /**
     * Stores any int; values other than 0 and 1 are not rejected.
     */
    public void setBuy(int buy) {
        this.IsBuy = buy;
    }

    public int getHBCount() {
        return HBCount;
    }

    public void setHBCount(int HBCount) {
        this.HBCount = HBCount;
    }

    public String getEncryptUserID() {
        return EncryptUserID;
    }

    public void setEncryptUserID(String encryptUserID) {
        EncryptUserID = encryptUserID;
    }

    public boolean isHavPay() {
        return IsHavPay;
    }

    public void setHavPay(boolean havPay) {
        IsHavPay = havPay;
    }

    public boolean isHavNickName() {
        return IsHavNickName;
    }

    public void setHavNickName(boolean havNickName) {
        IsHavNickName = havNickName;
    }

    public boolean isFirstLogin() {
        return IsFirstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        IsFirstLogin = firstLogin;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String balance) {
        Balance = balance;
    }

    public String getDistillBalance() {
        return DistillBalance;
    }

    public void setDistillBalance(String distillBalance) {
        DistillBalance = distillBalance;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getFaceUrl() {
        return FaceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        FaceUrl = faceUrl;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getPayPassword() {
        return PayPassword;
    }

    public void setPayPassword(String payPassword) {
        PayPassword = payPassword;
    }

    public String getRealityName() {
        return RealityName;
    }

    public void setRealityName(String realityName) {
        RealityName = realityName;
    }

    public String getIDCardNumber() {
        return IDCardNumber;
    }

    public void setIDCardNumber(String IDCardNumber) {
        this.IDCardNumber = IDCardNumber;
    }

    public boolean isMobileValided() {
        return IsMobileValided;
    }

    public void setMobileValided(boolean mobileValided) {
        IsMobileValided = mobileValided;
    }

    public String getRegisterTime() {
        return RegisterTime;
    }

    public void setRegisterTime(String registerTime) {
        RegisterTime = registerTime;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public boolean isThird() {
        return IsThird;
    }

    public void setThird(boolean third) {
        IsThird = third;
    }

    public boolean isHavPwd() {
        return IsHavPwd;
    }

    public void setHavPwd(boolean havPwd) {
        IsHavPwd = havPwd;
    }
}
