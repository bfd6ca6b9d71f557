/*
 * Carries parameters for a profile-change request on top of BN_ParamsBase, where TypeID picks the
 * kind of change from the TYPE_ constants. Every field is public and also has a getter and setter.
 * Nothing in this class ties a type to the fields it needs. The caller must therefore fill the
 * fields that match the chosen TypeID: old and new values for password changes, OldMobile with
 * Mobile for phone changes, or RealityName with IDCardNumber for real-name data.
 */
package com.garrarel.lottery.bean.my.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

public class HM_ModifyPerson extends BN_ParamsBase
{
    /**
     * The constants run from 1 to 10 with no gaps or duplicates. TypeID defaults to 0, which
     * matches none of them, so an instance whose TypeID was never set names no operation.
     */
    public static final int TYPE_MODIFY_PWD = 1;     //修改密码
    public static final int TYPE_MODIFY_NICKNAME = 2; //修改昵称
    public static final int TYPE_MODIFY_ICON = 3; //修改头像
    public static final int TYPE_MODIFY_PAY_PWD = 4; //修改支付密码
    public static final int TYPE_MODIFY_REAL_NAME = 5; //修改实名制
    public static final int TYPE_MODIFY_ADD_PHONE = 6; //未绑定手机号
    public static final int TYPE_MODIFY_BING_PHONE = 7; //绑定手机号
    public static final int TYPE_MODIFY_BING_CITY = 8; //绑定银行卡
    /**
     * Values 9 and 10 extend the sequence, but this class defines no field set for them; which
     * fields they use is decided wherever TypeID is read.
     */
    public static final int TYPE_FIND_PWD = 9;
    public static final int TYPE_FIND_DRAWING_PWD = 10;
    public String UserIDGuid;
    /**
     * Passwords are held as plain Strings exactly as set; no hashing, comparison or length check
     * happens in this class.
     */
    public String OldPassword;
    public String Password;
    public String NickName;
    public String FaceUrl;
    public String OldPayPassword;
    public String PayPassword;
    public String OldMobile;
    public String Mobile;
    public String RealityName;
    public String IDCardNumber;
    /**
     * TypeID is a plain int, not an enum, so any int can be stored here, including values outside
     * 1 to 10.
     */
    public int TypeID;
    public String ValidCode;
    public String RandomGuid;

    public String getUserIDGuid()
    {
        return this.UserIDGuid;
    }

    public void setUserIDGuid(String UserIDGuid)
    {
        this.UserIDGuid = UserIDGuid;
    }

    public int getTypeID()
    {
        return TypeID;
    }

    public void setTypeID(int typeID)
    {
        TypeID = typeID;
    }

    public String getOldPassword()
    {
        return OldPassword;
    }

    public void setOldPassword(String oldPassword)
    {
        OldPassword = oldPassword;
    }

    public String getPassword()
    {
        return Password;
    }

    public void setPassword(String password)
    {
        Password = password;
    }

    public String getFaceUrl()
    {
        return FaceUrl;
    }

    public void setFaceUrl(String faceUrl)
    {
        FaceUrl = faceUrl;
    }

    public String getNickName()
    {
        return NickName;
    }

    public void setNickName(String nickName)
    {
        NickName = nickName;
    }

    public String getOldPayPassword()
    {
        return OldPayPassword;
    }

    public void setOldPayPassword(String oldPayPassword)
    {
        OldPayPassword = oldPayPassword;
    }

    public String getPayPassword()
    {
        return PayPassword;
    }

    public void setPayPassword(String payPassword)
    {
        PayPassword = payPassword;
    }

    public String getRealityName()
    {
        return RealityName;
    }

    public void setRealityName(String realityName)
    {
        RealityName = realityName;
    }

    public String getIDCardNumber()
    {
        return IDCardNumber;
    }

    public void setIDCardNumber(String IDCardNumber)
    {
        this.IDCardNumber = IDCardNumber;
    }

    public String getMobile()
    {
        return Mobile;
    }

    public void setMobile(String mobile)
    {
        Mobile = mobile;
    }

    public String getOldMobile()
    {
        return OldMobile;
    }

    public void setOldMobile(String oldMobile)
    {
        OldMobile = oldMobile;
    }

    public String getValidCode()
    {
        return ValidCode;
    }

    public void setValidCode(String validCode)
    {
        ValidCode = validCode;
    }

    public String getRandomGuid()
    {
        return RandomGuid;
    }

    public void setRandomGuid(String randomGuid)
    {
        RandomGuid = randomGuid;
    }
}
