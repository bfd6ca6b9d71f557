/*
 * Static helpers that open an h5 page by starting AC_WebViewContainBase. Each passes the name of
 * the fragment to host, the title, and that fragment's argument bundle built from url, title,
 * request flag, type and order. The methods differ only in which fragment class they name and
 * which arguments fill the bundle.
 */
package com.garrarel.lottery.h5.utils;

import android.content.Context;

import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.garrarel.lottery.h5.ui.activity.home.FG_PayWebviewPage;
import com.garrarel.lottery.h5.ui.activity.home.FG_ThirdPayWebviewPage;
import com.garrarel.lottery.h5.ui.activity.home.FG_WebviewPage;

/**
 * 描述：h5打开页面的跳转方式
 */

public class H5_PageForward {

    /**
     * h5 跳转另一个h5页面
     *
     * @param context 上下文
     * @param url     h5页面地址
     * @param title   h5标题
     * @param type    h5链接种类
     */
    public static void h5ForwardToH5Page(Context context, String url, String title, int type, boolean request, String order) {
        // The title is passed twice: once to the container intent and once inside the fragment
        // bundle.
        context.startActivity(AC_WebViewContainBase.createIntent(context,
                FG_WebviewPage.class.getName(),
                title,
                FG_WebviewPage.createWithTitleBundle(title, url, request, type, order),
                AC_WebViewContainBase.class));
    }

    /**
     * Behaves like the six-argument form with order set to an empty string.
     */
    public static void h5ForwardToH5Page(Context context, String url, String title, int type, boolean request) {
        context.startActivity(AC_WebViewContainBase.createIntent(context,
                FG_WebviewPage.class.getName(),
                title,
                FG_WebviewPage.createWithTitleBundle(title, url, request, type, ""),
                AC_WebViewContainBase.class));
    }

    /**
     * Opens FG_PayWebviewPage. Its bundle takes an extra empty string before order, and order is
     * placed last.
     */
    public static void h5PayPage(Context context, String url, String title, int type, boolean request, String order) {
        context.startActivity(AC_WebViewContainBase.createIntent(context,
                FG_PayWebviewPage.class.getName(),
                title,
                FG_PayWebviewPage.createWithTitleBundle(title, url, request, type, "", order),
                AC_WebViewContainBase.class));
    }

    /**
     * Opens FG_ThirdPayWebviewPage with an empty order.
     */
    public static void h5ForwardToThirdH5Page(Context context, String url, String title, int type, boolean request) {
        context.startActivity(AC_WebViewContainBase.createIntent(context,
                FG_ThirdPayWebviewPage.class.getName(),
                title,
                FG_ThirdPayWebviewPage.createWithTitleBundle(title, url, request, type, ""),
                AC_WebViewContainBase.class));
    }
}
