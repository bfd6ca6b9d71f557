/*
 * Host for pages shown over the current one; createIntent passes an empty title and no arguments,
 * so the page's arguments hold only that empty title.
 */
package com.common.android.library_common.util_ui;

import android.content.Context;
import android.content.Intent;

/**
 * 以透明背景盖在当前页面之上的页面宿主（提示层等）
 */
public class AC_Translucent extends AC_ContainFGBase {

    public static Intent createIntent(Context context, String fragmentName) {
        return createIntent(context, fragmentName, "", null, AC_Translucent.class);
    }
}
