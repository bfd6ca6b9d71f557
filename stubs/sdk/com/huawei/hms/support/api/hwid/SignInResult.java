/*
 * Stand-in for the Huawei HMS SDK 2.x (not served by any registry): only the members the app calls.
 * No HMS service exists here, so the client never connects and sign-in and pay never succeed.
 */
package com.huawei.hms.support.api.hwid;

import android.content.Intent;

import com.huawei.hms.support.api.client.Status;

public class SignInResult {
    private final Status status;

    public SignInResult(Status status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return status.getStatusCode() == 0;
    }

    public Status getStatus() {
        return status;
    }

    /** Null: a failed sign-in carries no account. */
    public SignInHuaweiId getSignInHuaweiId() {
        return null;
    }

    /** Null: there is no HMS screen to open for login or authorization. */
    public Intent getData() {
        return null;
    }
}
