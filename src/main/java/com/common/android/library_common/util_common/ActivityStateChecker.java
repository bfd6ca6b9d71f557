/*
 * Tells whether an activity can still be used from an async callback: it must be non-null and not
 * finishing, and from API 17, where isDestroyed exists, not destroyed.
 */
package com.common.android.library_common.util_common;

import android.app.Activity;
import android.os.Build;

/**
 * 异步回调到来时页面是否还能用
 */
public class ActivityStateChecker {

    public static boolean isAvailable(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }
}
