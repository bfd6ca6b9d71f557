package com.garrarel.lottery.customview.wv;

/**
 * 城市选择器选出的省、市两级取值
 */
public class CityPickResult {

    private final String provinceValue;
    private final String cityValue;

    public CityPickResult(String provinceValue, String cityValue) {
        this.provinceValue = provinceValue;
        this.cityValue = cityValue;
    }

    public String getProvinceValue() {
        return provinceValue;
    }

    public String getCityValue() {
        return cityValue;
    }
}
