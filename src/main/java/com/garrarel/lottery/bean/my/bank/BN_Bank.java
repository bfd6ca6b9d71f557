/*
 * Holds one bank card record as plain mutable state: a selection flag plus bank, card, city,
 * province and holder fields. Each field has a matching getter and setter that store and return
 * the value as given, with no validation or conversion. Nothing is derived from anything else, so
 * reference fields stay null and booleans stay false until their setters are called.
 */
package com.garrarel.lottery.bean.my.bank;

public class BN_Bank
{
    /**
     * This flag sits beside the card data and is not tied to IsDefault, so setting one never
     * changes the other; a new instance starts unselected.
     */
    private boolean selected;//是否选择

    private String BankName;
    private String BindID;
    private String BankID;
    private String CityID;
    private String CityName;
    private String ProvinceID;
    private String ProvinceName;
    /**
     * The card number is kept as a String, so leading zeros and long digit runs survive, and no
     * format check or masking happens here.
     */
    private String CardNumber;
    private boolean IsDefault;
    private String RealityName;

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public String getBankName()
    {
        return BankName;
    }

    public void setBankName(String bankName)
    {
        BankName = bankName;
    }

    public String getBindID()
    {
        return BindID;
    }

    public void setBindID(String bindID)
    {
        BindID = bindID;
    }

    public String getBankID()
    {
        return BankID;
    }

    public void setBankID(String bankID)
    {
        BankID = bankID;
    }

    public String getCityID()
    {
        return CityID;
    }

    public void setCityID(String cityID)
    {
        CityID = cityID;
    }

    public String getCityName()
    {
        return CityName;
    }

    public void setCityName(String cityName)
    {
        CityName = cityName;
    }

    public String getProvinceID()
    {
        return ProvinceID;
    }

    public void setProvinceID(String provinceID)
    {
        ProvinceID = provinceID;
    }

    public String getProvinceName()
    {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName)
    {
        ProvinceName = provinceName;
    }

    public String getCardNumber()
    {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber)
    {
        CardNumber = cardNumber;
    }

    /**
     * The accessor is spelled getIsDefault rather than an is-prefixed form, so any code that finds
     * the property by its getter name must use this spelling.
     */
    public boolean getIsDefault()
    {
        return IsDefault;
    }

    public void setIsDefault(boolean isDefault)
    {
        IsDefault = isDefault;
    }

    public String getRealityName()
    {
        return RealityName;
    }

    public void setRealityName(String realityName)
    {
        RealityName = realityName;
    }
}
