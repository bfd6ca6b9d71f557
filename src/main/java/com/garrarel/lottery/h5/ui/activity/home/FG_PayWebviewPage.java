package com.garrarel.lottery.h5.ui.activity.home;

import android.os.Bundle;

import com.garrarel.lottery.h5.utils.H5_PageForward;

/**
 * 支付网页：打开时带上待支付的订单（JSON），支付页面的脚本经 PI_Pay 取回
 */
public class FG_PayWebviewPage extends FG_WebviewPage {

    /**
     * @param payResult 交给支付页面的订单 JSON
     */
    public static Bundle createWithTitleBundle(String title, String url, boolean showProgress, int pageType, String isSpecial, String payResult) {
        Bundle bundle = FG_WebviewPage.createWithTitleBundle(title, url, showProgress, pageType, isSpecial, "");
        bundle.putString("payResult", payResult);
        return bundle;
    }

    /**
     * 打开本页时带来的订单
     */
    public String fetchPayResult() {
        return getArguments().getString("payResult");
    }

    /**
     * 掌易付：在新的网页窗口中打开支付地址
     */
    public void startZhangyiPay(String payUrl) {
        H5_PageForward.h5ForwardToThirdH5Page(getActivity(), payUrl, pageTitle, pageType, true);
    }
}
