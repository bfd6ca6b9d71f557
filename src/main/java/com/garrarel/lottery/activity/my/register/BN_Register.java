/*
 * Holds one user record as plain fields with getters and setters, extending BN_BaseObj; it has no
 * logic of its own. Most flags are booleans, while IsBuy is an int and the balance values are
 * strings, so any parsing or conversion happens where these values are read. Boolean accessors
 * drop the Is prefix of their field, as isUnionUser and setUnionUser for IsUnionUser.
 */
package com.garrarel.lottery.activity.my.register;

import com.common.android.library_common.http.bean.BN_BaseObj;

public class BN_Register extends BN_BaseObj {

    /**
     * 是否已购彩
     */
    private int IsBuy;

    /**
     * Fields keep capitalised names; the accessors below give them conventional Java names.
     */
    private String Name;
    private String Mobile;
    private String CityName;
    /**
     * The boolean fields default to false until a setter or the code that fills this object sets
     * them.
     */
    private boolean IsUnionUser;
    private String EncryptUserID;
    private boolean IsHavPay;
    private boolean IsThird;
    private boolean IsHavPwd;
    private boolean IsHavNickName;
    private boolean IsFirstLogin;
    /**
     * Balance and DistillBalance are strings, so no rounding or number format is applied in this
     * class.
     */
    private String Balance;
    private String DistillBalance;
    private String Guid;
    private String FaceUrl;
    private String NickName;
    private boolean IsBonus;
    private boolean IsUnion;
    private String PromKey;

    /**
     * IsBuy is an int, so isBuy returns the raw number rather than a boolean, and callers decide
     * which values mean bought.
     */
    public int isBuy() {
        return IsBuy;
    }

    /**
     * Stores any int as given; no range is checked.
     */
    public void setBuy(int buy) {
        IsBuy = buy;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public boolean isUnionUser() {
        return IsUnionUser;
    }

    public void setUnionUser(boolean unionUser) {
        IsUnionUser = unionUser;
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

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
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

    public boolean isBonus() {
        return IsBonus;
    }

    public void setBonus(boolean bonus) {
        IsBonus = bonus;
    }

    public boolean isUnion() {
        return IsUnion;
    }

    public void setUnion(boolean union) {
        IsUnion = union;
    }

    public String getPromKey() {
        return PromKey;
    }

    public void setPromKey(String promKey) {
        PromKey = promKey;
    }
}
