/*
 * A plain data holder that Gson fills from the inner JSON string of a push payload, with each
 * private field matched to the JSON key of the same name. MiMessageReceiver reads only abc from
 * it, wraps that value in HM_LogId and sends it to the log endpoints. No code in this class
 * compares anything against the static string codes.
 */
package com.garrarel.lottery.utils.jpush;

/**
 * 推送消息内部分解类
 */
@SuppressWarnings("ALL")
public class Jpush_inner_bean {


    /**
     *	大神订单列表
     */
    public static final String GOD_LIST = "6";
    /**
     *	奖期订单列表
     */
    public static final String PRIZE_ORDER = "1";
    /**
     *	开奖页
     */
    public static final String DRAW_PRIZE = "2";
    /**
     *	中奖页面
     */
    public static final String HIT = "3";
    /**
     *	大神订单详情页
     */
    public static final String GODL_ORDER = "4";

    /**
     * The constants cover the codes 0 through 16 once each, so a code string matches at most one
     * constant.
     */
    public static final String RED_PACKETAGE = "5";

    public static final String CUSTOM = "7";

    public static final String HOME = "8";

    public static final String LOTTERY_BUY_PAGE = "9";

    public static final String PRIZE_HOME = "10";

    public static final String RECHARGE_HOME = "11";

    public static final String ACTIVITY_LIST = "12";

    public static final String FEEDBACK_PAGE = "13";

    public static final String TREAD_CHART_PAGE = "14";

    public static final String REGISTER_PAGE = "15";

    public static final String INFORMATION_PAGE = "16";

    public static final String CUSTOM_2 = "0";

    /**
     *	日志ID（字段名即JSON键名）
     */
    private String abc;

    /**
     *	消息code
     */
    private String msid;

    /**
     * 消息id
     */
    private String mid;

    /**
     * 彩种
     */
    private String lott = "";

    /**
     * 推送消息的逻辑Code
     */
    private String type;

    /**
     *	代表着消息Id或者其它值
     */
    private String code;

    /**
     *	消息标题
     */
    private String title;

    /**
     * Returns null when the JSON had no abc key, because the field has no default; that null is
     * then passed into HM_LogId.
     */
    public String getAbc() {
        return abc;
    }

    public void setAbc(String abc) {
        this.abc = abc;
    }

    public String getMsid() {
        return msid;
    }

    public void setMsid(String msid) {
        this.msid = msid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Gson builds this class through its default constructor, so lott keeps its empty-string
     * default rather than null when the JSON has no lott key. The other fields start as null.
     */
    public String getLott() {
        return lott;
    }

    public void setLott(String lott) {
        this.lott = lott;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
