/*
 * Carries a sign-in result: whether the user has signed in and a title to show; the two are set
 * separately and neither depends on the other.
 */
package com.garrarel.lottery.bean.my;

/**
 * 签到信息返回
 */
public class BN_SignInfo {

    private boolean IsSign ;// 是否签到
    private String ShowTitle ;// 显示的标题

    public boolean isSign() {
        return IsSign;
    }

    public void setSign(boolean sign) {
        IsSign = sign;
    }

    public String getShowTitle() {
        return ShowTitle;
    }

    public void setShowTitle(String showTitle) {
        ShowTitle = showTitle;
    }
}
