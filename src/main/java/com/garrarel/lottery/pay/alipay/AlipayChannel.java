/*
 * Runs an Alipay payment on a new background thread and passes the SDK's result string, joined
 * with the caller's tag, to the stored callback. The callback field is read only after the SDK
 * call returns. The callback then runs on that worker thread, not the UI thread. Setting it before
 * pay2 makes it visible to the new thread.
 */
package com.garrarel.lottery.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.garrarel.lottery.pay.PayCallback;
import com.garrarel.lottery.pay.PayChannel;
import com.garrarel.lottery.pay.PayType;

public class AlipayChannel extends PayChannel {

    PayCallback callback;

    @Override
    public void pay2(final Activity activity, final String orderInfo, final String tag, final String extra) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // Blocks until the payment flow ends, which is why this runs off the calling
                // thread.
                String result = alipay.pay(orderInfo, true);

                if (callback != null) {
                    // Sends result, then the fixed separator, then tag: result R and tag T arrive
                    // as R_#QZSP#_T.
                    callback.onResult(result + "_#QZSP#_" + tag, PayType.ALIPAY);
                }
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isAsync() {
        return true;
    }
}
