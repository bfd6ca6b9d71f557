/*
 * Runs the system endpoints of api.system.ApiClient through the ServerCalls helpers: call hands
 * back the answer bean for its fields to be checked, refused yields the numeric code the server
 * gave, and ok covers calls whose body is not inspected. The single test is one ordered sequence,
 * because the device calls depend on the ANDROID_ID written into Settings and on init and register
 * running before the last sync.
 */
package com.garrarel.lottery.api.system;

import static com.garrarel.lottery.api.ServerCalls.call;
import static com.garrarel.lottery.api.ServerCalls.ok;
import static com.garrarel.lottery.api.ServerCalls.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.garrarel.lottery.bean.home.BN_LaunchList;
import com.garrarel.lottery.bean.system.BN_AppConfiguration;
import com.garrarel.lottery.bean.system.BN_AppVersion;
import com.garrarel.lottery.bean.system.BN_Time;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** api/system/ApiClient (SystemApi paths) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SystemApiClientTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void system() throws Exception {
        BN_Time time = (BN_Time) call(s -> ApiClient.loadTime(ctx, s, false, null));
        // The server time must lie within 60000 ms, one minute, of the local clock either way; a
        // skew of 61 seconds would fail.
        assertTrue(Math.abs(time.getTime() - System.currentTimeMillis()) < 60000);
        // Nineteen characters is the length of a "yyyy-MM-dd HH:mm:ss" stamp, the same form as the
        // H5 release time checked just below.
        assertEquals(19, time.getDate().length());
        BN_AppConfiguration conf = (BN_AppConfiguration) call(s -> ApiClient.loadAppConfiguration(ctx, s, false, null));
        assertEquals("2024-05-10 10:00:00", conf.getH5ReleaseTime());
        // A delta of 0 makes this an exact comparison of the double value.
        assertEquals(10.0, conf.getMinDrawMoney(), 0);
        assertEquals(10, conf.getSmsValidMinutes());
        // the app (1.0.0) is older than the server's latest version
        assertTrue(call(s -> ApiClient.loadAppVersion(ctx, s, false, null)) instanceof BN_AppVersion);
        assertFalse(((BN_LaunchList) call(s -> ApiClient.loadLaunchList(ctx, s, false, null))).getNewses().isEmpty());
        // a device is known after launch (init) or push registration; only then can it sync
        // (a device of its own: tests that launch the app have registered this one)
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "system-api-client-test");
        // This id has not been through init or registration yet, so sync is refused with the code
        // asserted here.
        assertEquals(4004, refused(s -> ApiClient.syncDevice(ctx, s, false, null)));
        // init must come first so the device exists; each of these two calls is checked by the
        // message its answer carries.
        assertEquals("设备已注册", ((BN_BaseObj) call(s -> ApiClient.initDevice(ctx, s, false, null))).getMsg());
        assertEquals("设备已更新", ((BN_BaseObj) call(s -> ApiClient.registerDevice(ctx, s, false, null))).getMsg());
        // The same sync that was refused above now succeeds, which shows the init and register
        // calls changed what the server knows.
        ok(s -> ApiClient.syncDevice(ctx, s, false, null));
    }
}
