package com.garrarel.lottery.api;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.RetrofitClient;
import com.common.android.library_common.http.bean.BN_Exception;
import com.garrarel.lottery.activity.my.register.BN_Register;
import com.garrarel.lottery.api.system.SystemApi;
import com.garrarel.lottery.server.LotteryServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Test support: the server stand-in on a free loopback port, the app's host settings pointed at it
 * (same paths, other port), and a call that waits for the app's own subscriber to answer.
 */
public final class ServerCalls {

    public interface Call {
        void run(HttpSubscriber subscriber);
    }

    public static LotteryServer server;

    /** Starts the stand-in once per test sandbox and re-points every host the data layer reads. */
    public static LotteryServer server() throws Exception {
        if (server == null) {
            server = LotteryServer.start(0);
            String[][] hosts = {{"com.garrarel.lottery.api.HttpRequests", "API_URL", "USER_API_URL", "RES_API_URL", "BASE_API_URL", "ACTIVITY_API_URL"},
                    {"com.garrarel.lottery.api2.NetworkApi", "newsDomain", "masterDomain"},
                    {"com.garrarel.lottery.api.system.ApiClient", "newsDomain", "masterDomain"},
                    {"com.common.android.library_common.http.RetrofitClient", "baseUrl"}};
            for (String[] h : hosts) {
                for (int i = 1; i < h.length; i++) {
                    Field f = Class.forName(h[0]).getDeclaredField(h[i]);
                    f.setAccessible(true);
                    f.set(null, ((String) f.get(null)).replace("http://127.0.0.1:" + LotteryServer.DEFAULT_PORT + "/", server.baseUrl()));
                }
            }
            // the shared Retrofit that createService uses is rebuilt on the default base URL
            RetrofitClient.createServiceWithUrl(SystemApi.class, null);
        }
        return server;
    }

    /** Runs one call of the data layer; returns what reached _onNext, or the BN_Exception of _onError. */
    public static Object call(Call call) throws Exception {
        server();
        final Object[] out = new Object[1];
        final boolean[] done = new boolean[1];
        call.run(new HttpSubscriber(RuntimeEnvironment.getApplication()) {
            @Override
            protected void _onNext(Object o) {
                out[0] = o;
                done[0] = true;
            }

            @Override
            protected void _onError(BN_Exception e) {
                out[0] = e;
                done[0] = true;
            }
        });
        for (int i = 0; i < 1000 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!done[0]) {
            throw new AssertionError("no answer");
        }
        return out[0];
    }

    /** Runs a call that must be answered (fails on an error). */
    public static Object ok(Call call) throws Exception {
        Object o = call(call);
        if (o instanceof BN_Exception) {
            throw new AssertionError("refused: " + ((BN_Exception) o).getErrorCode());
        }
        return o;
    }

    /** The error code of a refused call (fails when the call was answered). */
    public static int refused(Call call) throws Exception {
        Object o = call(call);
        if (!(o instanceof BN_Exception)) {
            throw new AssertionError("not refused: " + o);
        }
        return ((BN_Exception) o).getErrorCode();
    }

    /** Logs in as the user and keeps the token where the request signer reads it. */
    public static String login(final String user, final String pwd) throws Exception {
        final Context ctx = RuntimeEnvironment.getApplication();
        BN_Register r = (BN_Register) call(new Call() {
            public void run(HttpSubscriber s) {
                HttpRequests.login(ctx, user, pwd, s, false, null);
            }
        });
        useToken(r.getGuid());
        return r.getGuid();
    }

    public static void useToken(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit()
                .putString("S_USER_TOKEN", token).commit();
    }

    private ServerCalls() {
    }
}
