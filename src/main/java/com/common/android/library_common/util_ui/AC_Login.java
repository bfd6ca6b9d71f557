/*
 * Login page host; its createIntent is the four-argument base form with AC_Login as the target.
 */
package com.common.android.library_common.util_ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 承载登录页面的 Activity
 */
public class AC_Login extends AC_ContainFGBase {

    /**
     * Static, so this hides the base method: AC_ContainFGBase.createIntent with the same arguments
     * still targets the base class.
     */
    public static Intent createIntent(Context context, String fragmentName, String title, Bundle args) {
        return createIntent(context, fragmentName, title, args, AC_Login.class);
    }
}
