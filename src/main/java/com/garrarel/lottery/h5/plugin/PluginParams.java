/*
 * Holds the constant codes and keys shared by the h5 plugin layer: an integer code for payment,
 * for each jump direction and for each page type, String markers that tag where a native-to-h5
 * jump came from, and a cache path for h5 script files. The class has no state or methods, so
 * callers compare incoming values against these constants. LOCAL_BASE_URL is built once, when the
 * class is first loaded, from the external storage root.
 */
package com.garrarel.lottery.h5.plugin;

import android.os.Environment;

/**
 * h5 plugin 参数
 *
 */
public final class PluginParams {

    //插件类型
    public static final String PLUGIN_COMMON_NAME = "PluginCommon";

    /**
     * The payment-parameter code lies outside every page-code range declared here (1 to 2, 2003 to
     * 2999, 6001 to 6027 and the negative values), so it cannot be mistaken for a page.
     */
    public final static int PAY_PARAMS = 1001;

    //页面跳转
    public static final int PAGE_JUMP_ORGINAL_ANDROID = 1; //跳原生
    /**
     * The two jump-direction values, 1 and 2, sit far below the page codes, so a direction and a
     * target page can travel as separate ints without clashing.
     */
    public static final int PAGE_JUMP_H5 = 2; //跳h5
    public final static int PAGE_STATIC = 2999; //h5跳原生静态页面
    public final static int H5_ACCOUNT_DETAIL = 2003; // 交易明细
    public final static int H5_BUY_LIST = 2004; // 购彩记录
    public final static int H5_RECHARGE = 2005; // 充值
    public final static int H5_PAY_PAGE = 2006; // 支付页面
    public final static int H5_BROKEN_PAGE = 2007;
    public final static int H5_BUY_LIST_DETAIL = 2008; // 点击购彩记录查看我的投注页面
    public final static int H5_RECHARGE_SUCCESS = 2009; // 充值成功页面
    public final static int PAGE_OUTER_LINLK = 2023; //  外链

    /**
     * Bet and order page codes run from 6001 to 6027. 6024 belongs to the older 11-pick-5 page, so
     * the numbers are not grouped by game.
     */
    public final static int WebPageTypeSSQBet = 6001; // 双色球
    public final static int WebPageTypeDLTBet = 6002; // 大乐透
    public final static int WebPageTypeFuCaiBet = 6003;// 福彩
    public final static int WebPageTypePaiLieBet = 6004; // 排列3/排列5
    public final static int WebPageTypeElevenPickBet = 6005; // 11选5
    public final static int WebPageTypeElevenPickBet_Old = 6024;// 11选5 老版本
    public final static int WebPageTypeFootBallBet = 6006; // 竞彩足球
    public final static int WebPageTypeBasketBallBet = 6007; // 竞彩篮球
    public final static int WebPageTypeSSQOrder = 6008; // 双色球订单
    public final static int WebPageTypeDLTOrder = 6009; // 大乐透订单
    public final static int WebPageTypeFuCaiOrder = 6010; // 福彩订单
    public final static int WebPageTypePaiLieOrder = 6011; // 排列3/排列5 订单
    public final static int PHONE_BIND = 6012; // 绑定手机
    public final static int EXTEND_PAGE = 6013; // 推广
    public final static int REGISTER_PAGE = 6014; // 注册页面
    public final static int KUAI3_PAGE = 6015; // 快3
    public final static int SCORE_PAGE = 6016; // 晒单
    public final static int GOD_PAGE = 6017;
    public final static int INFO_PAGE = 6018; // 玩法趣闻
    public final static int PRIZE_PAGE = 6019; // 开奖
    public final static int PRIZE_LIST_PAGE = 6020; // 开奖号码列表页
    public final static int TREND_CHART_PAGE = 6021; // 走势图
    public final static int ACTIVITY_PAGE = 6022; // 活动
    public final static int KUAI3_PAGE_NEW = 6023; // 新快3
    public final static int REN_XUAN_9 = 6026; // 任选9

    public final static int ORDER_SCORE_PAGE = 6025;

    public final static int REN_XUAN_14 = 6027; // 任选14

    // 原生跳H5页面 特征值
    //从订单筛选跳转 订单列表，特征码
    public final static String INVOKE_FROM_ANDROID_ORDER_FILTER = "3001";
    //从慢病添加页跳转
    public final static String INVOKE_FROM_ANDROID_ADD_SLOW_DISEASE = "3002";

    //产品分享 特征码
    public final static String INVOKE_FROM_ANDROID_PRODUCT_SHARE = "3003";

    /**
     * Native static page codes are negative, which keeps them apart from all the positive h5 and
     * bet page codes above.
     */
    public final static int PAGE_SLOW_DISEASE = -15;//慢病服用日记
    public final static int PAGE_SPECIAL_COLLECTION = -16;//专题集合
    public final static int PAGE_HEALTH_INFO = -17;//健康资讯区详情
    public final static int PAGE_SPECIAL_SHARE = -18;//专题详情分享
    public final static int PAGE_STATIC_COUPON_HELP = -19;//使用帮助
    public final static int PAGE_HEALTH_CHECK_LIST = -21;//体检报告列表


    //h5缓存文件相关路径 手机外部存储根目录下的path
    public static final String LOCAL_BASE_URL = Environment.getExternalStorageDirectory() + "/data/com.garrarel.lottery/js/";

}
