/*
 * Stand-in for the Huawei HMS SDK 2.x (not served by any registry): only the members the app calls.
 * No HMS service exists here, so the client never connects and sign-in and pay never succeed.
 */
package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.IntentSender;

public class Status {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** No status here carries a resolution (there is no HMS screen to open), so nothing starts. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
