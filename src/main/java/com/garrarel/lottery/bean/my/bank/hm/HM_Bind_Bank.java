/*
 * Carries the parameters for a bank-card binding request and inherits whatever shared fields
 * BN_ParamsBase declares. UserIDGuid and Mobile are public and can be set directly or through
 * their setters, while the other fields are private and reached only through accessors. No setter
 * checks or converts its input, so every value is held exactly as the caller supplied it.
 */
package com.garrarel.lottery.bean.my.bank.hm;

import com.garrarel.lottery.bean.httpparams.BN_ParamsBase;

public class HM_Bind_Bank extends BN_ParamsBase
{
    /**
     * Because this field is public, direct assignment and setUserIDGuid write the same storage,
     * and neither route validates the value.
     */
    public String UserIDGuid;
    public String Mobile;
    private String ValidCode;
    private String CardNumber;
    private String RealityName;
    private String CityID;
    private String BankID;
    private String RandomGuid;
    /**
     * Money is a String, so formatting and decimal handling are left to the caller and nothing
     * here parses it as a number.
     */
    private String Money;
    private String BindID;

    public String getMoney()
    {
        return Money;
    }

    public void setMoney(String money)
    {
        Money = money;
    }

    public String getBindID()
    {
        return BindID;
    }

    public void setBindID(String bindID)
    {
        BindID = bindID;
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

    public String getMobile()
    {
        return Mobile;
    }

    public void setMobile(String mobile)
    {
        Mobile = mobile;
    }

    public String getUserIDGuid()
    {
        return UserIDGuid;
    }

    public void setUserIDGuid(String userIDGuid)
    {
        UserIDGuid = userIDGuid;
    }

    public String getCardNumber()
    {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber)
    {
        CardNumber = cardNumber;
    }

    public String getRealityName()
    {
        return RealityName;
    }

    public void setRealityName(String realityName)
    {
        RealityName = realityName;
    }

    public String getCityID()
    {
        return CityID;
    }

    public void setCityID(String cityID)
    {
        CityID = cityID;
    }

    public String getBankID()
    {
        return BankID;
    }

    public void setBankID(String bankID)
    {
        BankID = bankID;
    }
}
