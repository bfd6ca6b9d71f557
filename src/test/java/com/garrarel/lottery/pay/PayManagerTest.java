/*
 * Checks that PayManager passes each payment answer, tagged with its order id, to its callback.
 * payWith builds a fresh activity and manager, and the callback pushes [json, payType] onto
 * results, which may be written from another thread. awaitResult alternates idling the main looper
 * with a 100 ms poll for seconds × 10 rounds, returning the first answer or null.
 */
package com.garrarel.lottery.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * P1: PayManager routes an Alipay order to the served SDK's PayTask and hands its answer, tagged,
 * to the callback. Under Robolectric the SDK answers at once (code 5000: its repeat guard reads a
 * clock near 0) without calling out; any answer but 9000 is unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {

    /**
     * A thread-safe queue, so an answer delivered off the main thread is seen by the polling test
     * thread.
     */
    private final BlockingQueue<Object[]> results = new LinkedBlockingQueue<Object[]>();

    private void payWith(PayType type) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayManager manager = new PayManager(activity, type);
        manager.setCallback(new PayCallback() {
            @Override
            public void onResult(String json, PayType payType) {
                results.add(new Object[]{json, payType});
            }
        });
        // The second argument is the order id that the tagged answer is expected to end with.
        manager.pay("app_id=2016&biz_content={\"out_trade_no\":\"7\"}&sign=s", "order-7", "");
    }

    private Object[] awaitResult(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper();
            Object[] r = results.poll(100, TimeUnit.MILLISECONDS);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void alipayAnswerReachesCallbackWithTag() throws Exception {
        payWith(PayType.ALIPAY);
        Object[] r = awaitResult(30);
        assertNotNull(r);
        assertEquals(PayType.ALIPAY, r[1]);
        String json = (String) r[0];
        // The answer must end with the separator _#QZSP#_ followed by the order id.
        assertTrue(json, json.startsWith("resultStatus={") && json.endsWith("_#QZSP#_order-7"));
        assertFalse(json.contains("resultStatus={9000}"));
    }

    @Test
    public void weixinHasNoChannel() throws Exception {
        payWith(PayType.WEIXIN);
        // Null after about one second of polling means WEIXIN never called back.
        assertNull(awaitResult(1));
    }
}
