/*
 * Names the keys used for stored preferences. Each section has a group-name constant, such as
 * APP_COMMON or LOCATION_INFO, followed by the keys of the entries kept under it. The stored key
 * is the string, not the field name, so changing a string makes lookups miss data saved under the
 * old one.
 */
package com.common.android.library_common.util_common;

/** 
 * <p>保存在preference中的key
 */
public class PreferenceKeys {
    //------------------存储app的common文件----------------------------------
    public static final String APP_COMMON = "APP_COMMON";
        public static final String APP_COMMON_CHANNEL_NAME = "APP_COMMON_CHANNEL_NAME";

    //*******************保存新消息的提醒以及声音***********************************************
    public static final String NEW_MESSAGE_REMIND = "newMessage_remind";
    public static final String NEW_MESSAGE_VIBRATION = "newMessage_vibration";
    public static final String NEW_MESSAGE_SOUND = "newMessage_sound";
    public static final String NEW_MESSAGE_EXIT = "newMessage_exit";
    //*********************Jpush消息推送相关的保存数据*******************************************
    public static final String JPUSH_INFO = "jpushInfo";
    /**
     * The registration-id keys differ only by suffix, so each push service keeps its id under its
     * own key.
     */
    public static final String JPUSH_REGISTRATION_ID = "S_REGISTRATION_ID";

    //*********************小米消息推送相关的保存数据*******************************************
    public static final String MIPUSH_INFO = "mipushInfo";
    public static final String MIPUSH_REGISTRATION_ID = "S_REGISTRATION_ID_Mi";

    //*********************华为消息推送相关的保存数据*******************************************
    public static final String HUAWEIPUSH_INFO = "huaweipushInfo";
    public static final String HUAWEI_REGISTRATION_ID = "S_REGISTRATION_ID_Huawei";



    //*********************用户信息相关的保存数据*******************************************

    public static final String USER_TOKEN = "S_USER_TOKEN";
    public static final String USER_PASSPORT_ID = "S_USER_PASSPORTID";



    //*********************定位信息相关的保存数据*******************************************
    public static final String LOCATION_INFO = "location_info";
    public static final String LOCATION_LAT = "location_lat";
    public static final String LOCATION_LNG = "location_lng";
    public static final String LOCATION_CITY_PREFIX = "location_city_prefix";
    public static final String LOCATION_DESC = "location_desc";
    public static final String LOCATION_CITY_NAME = "location_cityName";
    public static final String LOCATION_CITY_CODE = "location_cityCode";
    public static final String LOCATION_PROVINCE = "location_province";
    public static final String LOCATION_DISTRICT = "location_district";

    //-----------------存储app的constant文件----------------------------------------
    public static final String APP_CONSTANT = "APP_CONSTANT";
    /**
     * This matches CommonConstants.SUGAR_BEAN_KEY, and QZSP_SEPARATOR below repeats
     * CommonConstants.QZSP_SEPARATOR; each pair must change together.
     */
    public static final String SUGAR_BEAN = "garraRel";

    //------------------存储服务器时间相关-----------------------------------
    public static final String SERVER_TIME_STAMP = "server_time_stamp"; //获取的服务器时间戳

    public static final String QZSP_SEPARATOR = "_#QZSP#_" ;
    /**
     * This differs from QZSP_SEPARATOR only in its middle letters, so text joined with one
     * separator is not split by the other.
     */
    public static final String QZJS_SEPARATOR = "_#QZJS#_" ;

}
