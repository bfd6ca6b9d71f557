/*
 * Runs Retrofit calls through `ApiClient` and `HttpSubscriber` against a local server, checking
 * headers, error mapping, token events, caching and the no-network path. With no query string the
 * server returns a success answer numbered by `hits`. With one, it echoes the query's code as the
 * response code. `call` clears `results`, issues the request, and polls while idling the main
 * looper until the subscriber adds a result. The test registers itself on the default EventBus to
 * collect `ET_TokenLogic` events.
 */
package com.common.android.library_common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.common.android.library_common.app.BaseApplication;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.common.android.library_common.http.bean.HttpResult;
import com.common.android.library_common.util_common.DigestUtil;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class HttpPipelineTest {

    public interface Api {
        @GET("ok")
        Observable<HttpResult<BN_BaseObj>> ok();

        @GET("err")
        Observable<HttpResult<BN_BaseObj>> err(@Query("code") int code);
    }

    private HttpServer server;
    /**
     * Counts success answers only, so the cache test can show that the server was not hit again.
     */
    private final AtomicInteger hits = new AtomicInteger();
    /**
     * Volatile because the server thread writes it and the test thread reads it.
     */
    private volatile Headers lastHeaders;
    private Api api;
    private final List<Object> results = new ArrayList<>();
    private final List<ET_TokenLogic> tokenEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastHeaders = exchange.getRequestHeaders();
            String query = exchange.getRequestURI().getQuery();
            // The code comes from cutting off "code=": a query of "code=500" yields an answer with
            // code 500 and msg "bad".
            String body = query == null
                    ? "{\"code\":0,\"msg\":\"\",\"data\":{\"msg\":\"hello " + hits.incrementAndGet() + "\"}}"
                    : "{\"code\":" + query.substring("code=".length()) + ",\"msg\":\"bad\"}";
            byte[] bytes = body.getBytes("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        api = RetrofitClient.createServiceWithUrl(Api.class, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Registration lets `onToken` collect events; `tearDown` unregisters so later tests do not
        // deliver to a stale instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    @Subscribe
    public void onToken(ET_TokenLogic event) {
        tokenEvents.add(event);
    }

    private HttpSubscriber<BN_BaseObj> subscriber(String cacheKey) {
        // Caching on the subscriber side is enabled only when a cache key is given.
        return new HttpSubscriber<BN_BaseObj>(RuntimeEnvironment.getApplication(), cacheKey, cacheKey != null) {
            @Override
            protected void _onNext(BN_BaseObj o) {
                results.add(o.getMsg());
            }

            @Override
            protected void _onError(BN_Exception e) {
                results.add(e);
            }
        };
    }

    private Object call(Observable<HttpResult<BN_BaseObj>> request, String cacheKey, boolean isCache) throws Exception {
        results.clear();
        ApiClient.getInstance().request(RuntimeEnvironment.getApplication(), request, subscriber(cacheKey),
                isCache, PublishSubject.<LifecycleEvent>create());
        // Waits up to 500 rounds of 10 ms; if nothing arrives, `results.get(0)` throws.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle lets remaining main-looper work, such as a toast, finish before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return results.get(0);
    }

    @Test
    public void goodAnswerReachesOnNextWithSignedHeaders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The token is stored under `S_USER_TOKEN` in the `USER_INFO` preferences, and the request
        // headers are expected to carry it.
        app.getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit().putString("S_USER_TOKEN", "tk").commit();
        assertEquals("hello 1", call(api.ok(), null, false));
        assertEquals("tk", lastHeaders.getFirst("token"));
        assertEquals("1", lastHeaders.getFirst("appCode"));
        assertEquals("official", lastHeaders.getFirst("channel"));
        // The expected sign is the digest of the concatenated name/value pairs: a timestamp of 123
        // gives the digest of "timestamp123tokentk".
        assertEquals(DigestUtil.digest("timestamp" + lastHeaders.getFirst("timestamp") + "tokentk"), lastHeaders.getFirst("sign"));
    }

    @Test
    public void serverErrorCodesBecomeExceptionsAndTokenEvents() throws Exception {
        BN_Exception e = (BN_Exception) call(api.err(500), null, false);
        assertEquals(500, e.getErrorCode());
        assertEquals("bad", e.getErrorDesc());
        // Code 500 becomes a `BN_Exception` with the server's code and msg but raises no token
        // event.
        assertTrue(tokenEvents.isEmpty());

        call(api.err(17031701), null, false);
        call(api.err(-2), null, false);
        call(api.err(17031702), null, false);
        // Each of the three codes raises one event, in request order; the first two share one task
        // id.
        assertEquals(3, tokenEvents.size());
        assertEquals(ET_TokenLogic.TASKID_TOKEN_INVALIDE, tokenEvents.get(0).taskId);
        assertEquals(ET_TokenLogic.TASKID_TOKEN_INVALIDE, tokenEvents.get(1).taskId);
        assertEquals(ET_TokenLogic.TASKID_TOKEN_LESS, tokenEvents.get(2).taskId);
        assertEquals("bad", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cachedAnswerIsServedFirst() throws Exception {
        assertEquals("hello 1", call(api.ok(), "home", true));
        // Served from the cache: the text stays "hello 1" and `hits` stays 1.
        assertEquals("hello 1", call(api.ok(), "home", true));
        assertEquals(1, hits.get());
        // With `isCache` false the server is hit again and returns the next counter value.
        assertEquals("hello 2", call(api.ok(), "home", false));
    }

    @Test
    public void noNetworkShowsToastAndReachesOnError() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network and a stopped server; the wait below ends on the toast, not on
        // `results`.
        shadowOf(cm).setActiveNetworkInfo(null);
        server.stop(0);
        results.clear();
        ApiClient.getInstance().request(RuntimeEnvironment.getApplication(), api.ok(), subscriber(null), false,
                PublishSubject.<LifecycleEvent>create());
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
        // The subscriber receives error code 1002 for this case.
        assertEquals(1002, ((BN_Exception) results.get(0)).getErrorCode());
    }
}
