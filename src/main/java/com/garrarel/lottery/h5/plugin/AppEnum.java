package com.garrarel.lottery.h5.plugin;

/**
 * phoneGap 入口类型
 */
public enum AppEnum {
    Title(1),// 修改title
    CallPhone(2),// 拨打电话
    Share(3), // 分享
    Toast(4), // toast 提示
    HideShare(5), // 隐藏 分享 按钮
    ShowProgressDialog(6), // 显示 ProgressDialog提示框
    HideProgressDialog(7), // 隐藏 ProgressDialog提示框
    FinshActivity(8), // 关闭 当前PhoneGap页面
    ShowShareItem(9), // 显示分享
    Alipay(10), // 支付宝
    WeixinPay(11), // 微信支付
    PayLoad(12),
    RefreshWinningRecord(13),
    SetTitle(14),
    ShowPayDialog(15),
    ShowLargePic(16),
    ChangePharmacy(18),
    OrderFilterName(19), // 设置订单页该的过滤条件文字
    HideOrderFilterName(20), // 隐藏订单过滤条件文字
    ForwardHomePage(21), // 跳转到首页
    CHANGE_PAGE_TYPE(22),//变化页面类型
    CUSTOM_IM(23),//第三方IM
    QD_PAY_SUCCESS(24),//支付成功
    UL_PAY(25)
    ;

    private int value = 0;

    AppEnum(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
