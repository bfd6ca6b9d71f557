package com.garrarel.lottery.utils.jpush;

/**
 * 推送附加数据的外层：{"m": "内层消息的 JSON 文本"}，内层解析为 Jpush_inner_bean
 */
public class Jpush_extra_bean {

    private String m;

    public String getM() {
        return m;
    }
}
