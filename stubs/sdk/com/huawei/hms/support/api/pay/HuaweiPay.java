/*
 * Stand-in for the Huawei HMS SDK 2.x (not served by any registry): only the members the app calls.
 * No HMS service exists here, so the client never connects and sign-in and pay never succeed.
 */
package com.huawei.hms.support.api.pay;

import android.content.Intent;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PayReq;

public class HuaweiPay {
    /** The real SDK's code for a payment the user did not complete. */
    public static final int PAY_STATE_CANCEL = 30000;

    public static final Api<Void> PAY_API = new Api<>("HuaweiPay.API");

    public static final class HuaweiPayApi {
        /** Unpaid: no cashier can be opened, so the status is not 0 and carries no resolution. */
        public static PendingResult<PayResult> pay(HuaweiApiClient client, PayReq req) {
            return new PendingResult<>(new PayResult(new Status(PAY_STATE_CANCEL)));
        }

        /** Unpaid: reports the request as cancelled. */
        public static PayResultInfo getPayResultInfoFromIntent(Intent data) {
            return new PayResultInfo(PAY_STATE_CANCEL, null, "pay cancelled");
        }
    }
}
