/*
 * Holds the H5 site root and route fragments as mutable static strings. A page address is made by
 * joining a root, a path and, where the path ends in "/" or "=", an id or code. Many names are
 * aliases with identical values, and init copies one resource string into all ten root fields, so
 * every root is equal. Until init runs the roots are null, and joining then gives text that starts
 * with "null".
 */
package com.garrarel.lottery.utils;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.util_common.CommonConstants;

/**
 * H5 页面地址。站点根地址由 init() 从字符串资源 h5_domian_api 读出（LotteryApplication 启动时调用）；
 * 各路径为相对根地址的页面，"#/" 开头的是单页应用内的路由，页面编号等由调用处接在后面。
 */
public class UrlConstants {

    // ---------------- 站点根地址（以 "/" 结尾） ----------------
    public static String baseUrl;
    /**
     * These nine fields are aliases of baseUrl, but changing one at run time leaves the others
     * unchanged.
     */
    public static String BASE_URL;
    public static String H5_BASE_URL;
    public static String WEB_BASE_URL;
    public static String URL_BASE_H5;
    public static String H5_HOST;
    public static String H5_PAGE_HOST;
    public static String URL_H5_HOST;
    public static String H5_ORDER_BASE_URL;
    public static String EXTEND_LINK_HOST;

    // ---------------- 首页、活动、签到 ----------------
    public static String homePage = "#/home";
    /**
     * Five separate fields hold the same activities route, so changing one does not change the
     * rest.
     */
    public static String ACTIVITIES_PATH = "#/activities";
    public static String ACTIVITY_CENTER = "#/activities";
    public static String ACTIVITY_PATH = "#/activities";
    public static String HOME_ACTIVITY_PATH = "#/activities";
    public static String URL_HOME_ACTIVITY = "#/activities";
    /**
     * These values are copied from CommonConstants when the class is initialised, and later
     * changes there are not seen here.
     */
    public static String SIGN_PATH = CommonConstants.ACTIVITY_SIGN_PATH;
    public static String SIGN_PAGE = CommonConstants.ACTIVITY_SIGN_PATH;
    public static String SSQ_PATH = CommonConstants.FREE_SSQ_PATH;

    // ---------------- 支付、充值 ----------------
    public static String PAY_PATH = CommonConstants.PAY_NEW_PATH;
    public static String PAY_PAGE = CommonConstants.PAY_NEW_PATH;
    public static String PAY_PAGE_PATH = CommonConstants.PAY_NEW_PATH;
    public static String QD_PAY_PATH = CommonConstants.PAY_NEW_PATH;
    public static String H5_PAY_PATH = CommonConstants.PAY_NEW_PATH;
    public static String PAY_RESULT_PATH = CommonConstants.PAY_RESULT_PATH;
    /**
     * The path ends with a query key, so the pay number is appended directly; for example, number
     * 123 gives "#/security/payresulthw?paynumber=123".
     */
    public static String HUAWEI_PAY_RESULT_PATH = "#/security/payresulthw?paynumber=";
    public static String RECHARGE_PATH = "#/security/recharge";
    public static String RECHARGE_PAGE = "#/security/recharge";
    public static String URL_RECHARGE = "#/security/recharge";
    public static String FIRST_RECHARGE_PAGE = "#/security/firstrecharge";

    // ---------------- 我的：订单、追号、红包、明细、推广 ----------------
    public static String BUY_LIST_PATH = "#/my/buylist";
    public static String BUY_LIST_PAGE = "#/my/buylist";
    public static String CHASE_LIST_PATH = "#/my/chaselist";
    public static String CHASE_LIST_PAGE = "#/my/chaselist";
    public static String RED_PACKET_PATH = "#/my/redpacket";
    public static String RED_PACKET_PAGE = "#/my/redpacket";
    public static String MY_RED_PACKET = "#/my/redpacket";
    public static String MY_RED_PACKET_PATH = "#/my/redpacket";
    public static String URL_MY_RED_PACKET = "#/my/redpacket";
    public static String BALANCE_DETAIL_PAGE = "#/my/balance";
    public static String MONEY_ORDER_PATH = "#/my/balance";
    public static String EXTEND_PAGE = "#/my/extend";
    public static String PROXY_PATH = "#/my/extend";
    /**
     * Unlike the hash routes it starts with a path segment; with root R and code abc the result is
     * R followed by "tg/#/register?inviter=abc".
     */
    public static String EXTEND_LINK_QUERY = "tg/#/register?inviter=";

    // ---------------- 订单详情（后接订单号） ----------------
    public static String ORDER_DETAIL_PATH = "#/order/detail/";
    /**
     * Unlike ORDER_DETAIL_PATH, this one already ends in a segment and has no trailing slash.
     */
    public static String ORDER_DETAIL_PATH_WITH_LOTTERY = "#/order/detail/lottery";
    /**
     * This is the same route as ORDER_DETAIL_PATH; appending order number 42 gives
     * "#/order/detail/42".
     */
    public static String URL_NUMBER_ORDER_DETAIL = "#/order/detail/";
    public static String URL_SPORTS_ORDER_DETAIL = "#/order/sportsdetail/";
    public static String URL_MASTER_ORDER_DETAIL = "#/god/orderdetail/";
    public static String URL_FOLLOW_ORDER_DETAIL = "#/god/followdetail/";

    // ---------------- 专家 ----------------
    public static String GOD_INDEX_PATH = "#/god/index";
    public static String GOD_INDEX_PAGE = "#/god/index";
    public static String MY_FOLLOW_ORDER_PATH = "#/god/myfollow";
    public static String MY_FOLLOW_ORDER_PAGE = "#/god/myfollow";

    // ---------------- 资讯（后接资讯编号） ----------------
    public static String INFORMATION_PAGE = "#/news";
    public static String NEWS_DETAIL_PATH = "#/news/detail/";
    public static String NEWS_DETAIL = "#/news/detail/";
    public static String DETAIL_PATH = "#/news/detail/";
    public static String QD_NEWS_DETAIL_PATH = "#/news/detail/";

    // ---------------- 帮助、规则、协议（后接内容编号） ----------------
    public static String CUSTOM_SERVICE_PATH = CommonConstants.HELP_SERVICE_PATH;
    public static String CUSTOM_SERVICE_PAGE = CommonConstants.HELP_SERVICE_PATH;
    public static String HELP_CENTER_PATH = CommonConstants.HELP_ISSUES_PATH;
    /**
     * Nine names share the generic content route, so help text, rules and protocols differ only in
     * the content number appended.
     */
    public static String H5_HELP_PATH = "#/help/content/";
    public static String HELP_PAGE_PATH = "#/help/content/";
    public static String H5_PAGE_PATH = "#/help/content/";
    public static String H5_CONTENT_PAGE = "#/help/content/";
    public static String PROTOCOL_PATH = "#/help/content/";
    public static String PLAY_RULE_PATH = "#/help/content/";
    public static String H5_PLAY_RULE_PATH = "#/help/content/";
    public static String H5_RULE_PATH = "#/help/content/";
    public static String RULE_PAGE_PATH = "#/help/content/";

    /**
     * 从字符串资源 h5_domian_api 读出站点根地址，赋给各根地址字段
     */
    public static void init() {
        // The resource is looked up by name at run time; getIdentifier returns 0 when it is
        // missing, and getString(0) then throws Resources.NotFoundException.
        int resId = BaseApplication.getContext().getResources().getIdentifier("h5_domian_api", "string",
                BaseApplication.getContext().getPackageName());
        String host = BaseApplication.getContext().getResources().getString(resId);
        // Every root field receives the same String reference.
        baseUrl = host;
        BASE_URL = host;
        H5_BASE_URL = host;
        WEB_BASE_URL = host;
        URL_BASE_H5 = host;
        H5_HOST = host;
        H5_PAGE_HOST = host;
        URL_H5_HOST = host;
        H5_ORDER_BASE_URL = host;
        EXTEND_LINK_HOST = host;
    }
}
