/*
 * Stand-in for the Huawei HMS SDK 2.x (not served by any registry): only the members the app calls.
 * No HMS service exists here, so the client never connects and sign-in and pay never succeed.
 */
package com.huawei.hms.support.api.client;

/** A result that is already known; the callback gets it at once. */
public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }
}
