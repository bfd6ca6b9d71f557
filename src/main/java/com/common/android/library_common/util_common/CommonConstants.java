/*
 * Holds app-wide constants: game and product codes, channel names, storage key names, page paths
 * and separators. It also holds the API and H5 base URLs, which a static block reads from string
 * resources by name when the class first loads. Several names share a value, such as GAME_CODE_03
 * and GAME_CODE_03_ALT or LEVEL_10 and LEVEL_10_ALT, so an equals comparison cannot tell them
 * apart.
 */
package com.common.android.library_common.util_common;

import com.common.android.library_common.app.BaseApplication;

public class CommonConstants {
    public static final String GAME_CODE_05 = "05";
    public static final String GAME_CODE_03 = "03";
    public static final String GAME_CODE_06 = "06";
    public static final String GAME_CODE_07 = "07";
    public static final String GAME_CODE_08 = "08";

    /**
     * This second run overlaps the first: the _ALT names repeat "03" and "05" through "08", so
     * either name matches wherever that code is compared.
     */
    public static final String GAME_CODE_01 = "01";
    public static final String GAME_CODE_02 = "02";
    public static final String GAME_CODE_03_ALT = "03";
    public static final String GAME_CODE_04 = "04";
    public static final String GAME_CODE_05_ALT = "05";
    public static final String GAME_CODE_06_ALT = "06";
    public static final String GAME_CODE_07_ALT = "07";
    public static final String GAME_CODE_08_ALT = "08";
    public static final String GAME_CODE_09 = "09";
    public static final String GAME_CODE_10 = "10";
    public static final String GAME_CODE_11 = "11";
    public static final String GAME_CODE_12 = "12";

    public static final String PRODUCT_ID_5342 = "5342";

    public static final String PRODUCT_ID_9226 = "9226";
    public static final String PRODUCT_ID_9565 = "9565";
    public static final String PRODUCT_ID_6046 = "6046";

    /**
     * For the key fields the string value is what counts. Renaming a constant is harmless, but
     * changing its string makes lookups miss anything saved under the old string.
     */
    public static final String KUAI3_END_TIME_KEY = "KUAI3_END_TIME";
    /**
     * The channel values differ in case and spelling, so a plain equals comparison must match them
     * exactly.
     */
    public static final String CHANNEL_MI = "mi";
    public static final String CHANNEL_XIAOMI = "Xiaomi";

    public static final String REN_9_STORE_KEY = "REN_9_STORE";

    public static final String DEFAULT_VALUE = "default";
    public static final String VERIFY_TURN_REQUEST_SUCCESS_KEY = "VERIFY_TURN_REQUEST_SUCCESS";

    public static final String KUAI3_TYPE_KEY = "KUAI3_TYPE";
    //快3 投注
    public static final String KUAI3_BET_KEY = "KUAI3_BET";

    //快3 玩法
    public static final String KUAI3_NEW_TYPE_KEY = "KUAI3_NEW_TYPE";
    public static final String KUAI3_NEW_BET_KEY = "KUAI3_NEW_BET";

    public static final String VERIFY_TURN_MODULE_KEY = "VERIFY_TURN_MODULE";

    public static final String UMENG_CHANNEL_KEY = "UMENG_CHANNEL";

    //渠道
    public static final String CHANNEL_OPPO = "oppo";
    public static final String CHANNEL_BAIDU = "baidu";
    public static final String CHANNEL_LIULIANG = "liuliang";

    public static final String USER_INFO_KEY = "USER_INFO";

    /**
     * Same string as PreferenceKeys.SUGAR_BEAN, so both names give the same key.
     */
    public static final String SUGAR_BEAN_KEY = "garraRel";

	public static final String GENDER_MALE = "M";
    public static final String GENDER_FEMALE = "F";

    /**
     * Identical to PreferenceKeys.QZSP_SEPARATOR; if one changes without the other, text joined
     * with one will not split on the other.
     */
    public static final String QZSP_SEPARATOR = "_#QZSP#_" ;
    /**
     * The level, count and number constants are named after their own values, so a name says
     * nothing of its use; look at the callers before changing a value.
     */
    public static final String LEVEL_3 = "3";
    public static final String LEVEL_2 = "2";
    public static final String LEVEL_1 = "1";
    public static final String LEVEL_MINUS_1 = "-1";
    public static final String LEVEL_MINUS_2 = "-2";
    public static final String LEVEL_MINUS_3 = "-3";
    public static final String LEVEL_4 = "4";
    public static final String LEVEL_5 = "5";

    public static final String CHANNEL_HUAWEI = "HUAWEI";

    public static final String HB_COUNT_KEY = "HB_COUNT";

    public static final String HOME_HB_TIME_KEY = "HOME_HB_TIME";

    public static final String HOME_HB_TIME_COUNT_KEY = "HOME_HB_TIME_COUNT";

    public static final String VERIFY_MOBILE_2_KEY = "VERIFY_MOBILE_2";


    public static final String DEV_TDP_KEY = "devtdp";

    public static final String RLS_TDP_KEY = "rlstdp";

    public static final String H5_RELEASE_TIME_KEY = "H5_RELEASE_TIME";

    /**
     * The stored strings spell "ACTIVTY", unlike the constant names, and lookups depend on that
     * exact spelling.
     */
    public static final String HOME_ACTIVITY_POP_KEY = "HOME_ACTIVTY_POP";

    public static final String HOME_ACTIVITY_POP_LINK_KEY = "HOME_ACTIVTY_POP_LINK";

    public static final String XUAN_5_OF_11_OLD_BET_KEY = "XUAN_5_OF_11_OLD_BET";
    public static final String XUAN_5_OF_11_OLD_TYPE_KEY = "XUAN_5_OF_11_OLD_TYPE";

    public static final String PRODUCT_ID_7281 = "7281";

    public static final int COUNT_8 = 8;
    public static final int COUNT_9 = 9;
    public static final int COUNT_10 = 10;
    public static final int COUNT_11 = 11;
    public static final int COUNT_12 = 12;
    public static final int COUNT_13 = 13;
    public static final String FOOTBALL_BG_IMAGE = "footballbg.png";
    /**
     * Unlike ISCROLL_URL, this is a host and path with no scheme.
     */
    public static final String ISCROLL_CDN_PATH = "pimg1.126.net/caipiao/wap/js/iscroll.js";
    public static final String ISCROLL_URL = "http://static.example/css/iscroll.js";
    public static final String CITY_NAME_KEY = "CITY_NAME";
    public static final String CAB_BUY_KEY = "CAB_BUY";

    public static final String COLOR_BLACK = "black";
    public static final String COLOR_RED = "red";
    public static final String IS_UNION_KEY = "IS_UNION";

    /**
     * These paths carry no host, and their query or fragment suffix is part of the string.
     */
    public static final String ZST_115_PAGE = "zst/115/index.html";
    public static final String ZST_FC3D_Z1_PAGE = "zst/fc3d/index.html?z1";
    public static final String ZST_FC3D_F6_PAGE = "zst/fc3d/index.html?f6";
    public static final String ZST_FC3D_F3_PAGE = "zst/fc3d/index.html?f3";
    public static final String ZST_P3_Z1_PAGE = "zst/p3/index.html?z1";
    public static final String ZST_P3_F6_PAGE = "zst/p3/index.html?f6";
    public static final String ZST_P3_F3_PAGE = "zst/p3/index.html?f3";

    public static final String LEVEL_6 = "6";

    public static final String LEVEL_7 = "7";

    public static final String LEVEL_8 = "8";
    public static final String LEVEL_9 = "9";
    public static final String LEVEL_10 = "10";
    public static final String NUM_49 = "49";
    public static final String NUM_52 = "52";
    public static final String NUM_55 = "55";
    public static final String NUM_56 = "56";
    public static final String NUM_57 = "57";
    public static final String NUM_58 = "58";
    public static final String NUM_60 = "60";
    public static final String NUM_61 = "61";
    public static final String NUM_62 = "62";
    public static final String NUM_65 = "65";
    public static final String NUM_64 = "64";


    public static final String LEVEL_10_ALT = "10";
    public static final String NUM_69 = "69";

    public static final String AMOUNT_100 = "100";

    public static final String AMOUNT_1590 = "1590";
    public static final String AMOUNT_2710 = "2710";
    public static final String ZST_SSQ_PAGE = "zst/ssq/index.html#play=0";
    public static final String ZST_DLT_PAGE = "zst/dlt/index.html";
    public static final String GM_PAGE_URL = "http://game.example/pdkuposa/page/index";

    public static final String PAY_ID_10437 = "10437";
    public static final String PAY_ID_10436 = "10436";
    public static final String ZYF_WX_PAY = "ZYF_WX";
    public static final String ZYF_ZFB_PAY = "ZYF_ZFB";
    public static final String SHOW_LOTTERY_HINT_KEY = "SHOW_LOTTREY_HINT";
    public static final String SHOW_MASTER_FOLLOW_KEY = "SHOW_MASTER_FOLLOW";
    public static final String H5_STORE_NAME_KEY = "H5_STORE_NAME";
    /**
     * Values beginning with "#/" or containing "/#/" are fragment routes; PAY_RESULT_PATH ends
     * with an empty paynumber= query value.
     */
    public static final String ACTIVE_ZHUI_PATH = "tg/#/activezhui";
    public static final String GOD_DETAILS_URL = "http://m.lottery.example/#/god/goddetails";
    public static final String GOD_PAY_PATH = "#/security/pay?newgodpay=true";
    public static final String GOD_INTRO_PATH = "#/god/intro";
    public static final String HW_CHANNEL = "HW";

    /**
     * These paths are not final, so any code can reassign them at run time and every later reader
     * sees the new value.
     */
    public static String DRAWING_PATH = "#/my/drawing/";
    public static String HELP_SERVICE_PATH = "#/help/service";
    public static String HELP_ISSUES_PATH = "#/help/issues";
    public static String PAY_RESULT_PATH = "#/security/payresultnew?paynumber=";
    public static String FREE_SSQ_PATH = "tg/#/huodongland/getfreessq";
    public static final String NOTICE_MASTER_KEY = "NOTICE_MASTER";

    public static final String NOTICE_PRIZE_KEY = "NOTICE_PRIZE";

    public static final String FIRST_OPEN_FOOTBALL_KEY = "FIRST_OPEN_FOOTBALL";

    public static final String FIRST_FOOTBALL_HINT_KEY = "FIRST_FOOTBALL_HINT";

    public static final String FIRST_BASKETBALL_HINT_KEY = "FIRST_BASKETBALL_HINT";

    public static final String LOTTERY_PROPERTIES_FILE = "lotterys.properties";

    public static final String STATUS_01 = "01";

    public static final String STATUS_02 = "02";

    public static final String STATUS_04 = "04";

    public static String PAY_NEW_PATH = "#/security/paynew";

    public static String ACTIVITY_SIGN_PATH = "#/activeties/sign";
    /**
     * Both start null and are filled by the static block below; they are not final, so code can
     * replace them later.
     */
    public static String API_BASE_URL = null;
    public static String H5_API_BASE_URL = null;

    static {
        API_BASE_URL = null;
        // getIdentifier looks each resource up by name and returns 0 when it is missing; getString
        // then throws Resources.NotFoundException and the class fails to initialize.
        // BaseApplication must already hold a context when this class is first used.
        int baseurlID = BaseApplication.getContext().getResources().getIdentifier("domian_api", "string",
                BaseApplication.getContext().getPackageName());
        int h5id = BaseApplication.getContext().getResources().getIdentifier("h5_domian_api", "string",
                BaseApplication.getContext().getPackageName());
        // This reads the same "domian_api" resource as RetrofitClient.baseUrl, so both hold the
        // same base URL.
        API_BASE_URL = BaseApplication.getContext().getResources().getString(baseurlID);
        H5_API_BASE_URL = BaseApplication.getContext().getResources().getString(h5id);
    }
}
