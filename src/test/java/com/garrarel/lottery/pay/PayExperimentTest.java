package com.garrarel.lottery.pay;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class PayExperimentTest {
    @Test
    public void experiment() throws Exception {
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            public java.util.List<java.net.Proxy> select(java.net.URI u) { System.out.println("NET " + u); return java.util.Collections.singletonList(new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", 1))); }
            public void connectFailed(java.net.URI u, java.net.SocketAddress sa, java.io.IOException e) {}
        });
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "1");

        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final BlockingQueue<String> q = new LinkedBlockingQueue<String>();
        PayManager m = new PayManager(a, PayType.ALIPAY);
        m.setCallback(new PayCallback() {
            public void onResult(String json, PayType type) { q.add(json + "|" + type); }
        });
        m.pay("app_id=1&biz_content=x&sign=y", "T", "");
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper();
            String r = q.poll(500, TimeUnit.MILLISECONDS);
            if (r != null) { System.out.println("RESULT " + r); return; }
        }
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            System.out.println("THREAD " + e.getKey().getName());
            for (StackTraceElement s : e.getValue()) System.out.println("   " + s);
        }
        System.out.println("NO RESULT");
    }
}
