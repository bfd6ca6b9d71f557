/*
 * Base type for payment channels: a channel reports whether it is available and async, takes a
 * callback, and runs a payment from an activity.
 */
package com.garrarel.lottery.pay;

import android.app.Activity;

public abstract class PayChannel {

    public abstract boolean isAvailable();

    public abstract boolean isAsync();

    public abstract void pay2(Activity activity, String order_info, String operationTag, String originJsonString);

    public abstract void setCallback(PayCallback callback);
}
