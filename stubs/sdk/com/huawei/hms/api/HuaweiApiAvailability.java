/*
 * Stand-in for the Huawei HMS SDK 2.x (not served by any registry): only the members the app calls.
 * No HMS service exists here, so the client never connects and sign-in and pay never succeed.
 */
package com.huawei.hms.api;

import android.app.Activity;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    /** No HMS package can be installed or updated here, so no error can be resolved by the user. */
    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    /** Nothing to show: there is no HMS package to install. */
    public void resolveError(Activity activity, int errorCode, int requestCode) {
    }
}
