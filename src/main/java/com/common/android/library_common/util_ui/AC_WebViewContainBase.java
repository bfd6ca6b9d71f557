package com.common.android.library_common.util_ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 承载网页页面的 Activity，由 createIntent(context, 页面类名, 标题, 参数, AC_WebViewContainBase.class) 打开
 */
public class AC_WebViewContainBase extends AC_ContainFGBase {

    /**
     * 推送、横幅等处打开网页页面，与 createIntent 相同
     */
    public static Intent createWebIntent(Context context, String fragmentName, String title, Bundle args, Class<?> target) {
        return createIntent(context, fragmentName, title, args, target);
    }
}
