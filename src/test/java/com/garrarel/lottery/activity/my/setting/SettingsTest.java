/*
 * Robolectric tests cover the settings page and the screens it leads to: cache size and clearing,
 * the version check, help, logout, push switches, feedback with its history, the audit tab's
 * feedback page, and the about page's service call. setUp connects and signs in a newly registered
 * user, and keeps the token for direct server checks. After each test, tearDown clears
 * NotificationHelper's static instance by reflection. settings() and row() follow the Intents that
 * are started to move from the My tab into each screen.
 */
package com.garrarel.lottery.activity.my.setting;

import static com.garrarel.lottery.activity.my.MyArea.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.util_common.PreferenceStore;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.tab.FG_My_New;
import com.garrarel.lottery.activity.tab.FG_My_Verify_New;
import com.garrarel.lottery.utils.UrlConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** M16 settings, M17 push switches, M18 feedback (new with history, and the audit one), M19 about us. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The token from setUp's sign-in; it is used to read server state and to confirm that logout
     * invalidates it.
     */
    private String token;

    /** Logout binds the notification helper to this test's screen: let the next test's app have its own. */
    @org.junit.After
    public void tearDown() throws Exception {
        // Sets the private static field instance to null by reflection; if the field is renamed,
        // getDeclaredField throws NoSuchFieldException and every test fails in teardown.
        java.lang.reflect.Field f = com.garrarel.lottery.utils.NotificationHelper.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        connect();
        token = signIn(register(), "pass123");
    }

    /** "Settings" on the "My" tab, then one of its rows. */
    private Activity settings() throws Exception {
        Activity my = open(FG_My_New.class, null);
        click(my, R.id.ll_setting);
        return follow(started());
    }

    /**
     * Taps a settings row and follows the activity it started; the settings activity stays open,
     * so one settings page can serve several rows.
     */
    private Activity row(Activity settings, int id) throws Exception {
        click(settings, id);
        return follow(started());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the ImageView's drawable was made from, or 0 when it has none, so
     * switch states compare as the bth_1 or bth_2 ids.
     */
    private static int image(Activity a, int id) {
        android.graphics.drawable.Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void versionCacheHelpAndLogout() throws Exception {
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_cache");
        // A file of 3 × 1024 bytes in image_cache must show as 3.0KB when the page opens; after
        // clearing, the same label reads 0KB.
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "a.jpg"))) {
            out.write(new byte[3 * 1024]);
        }
        Activity a = settings();
        assertEquals("3.0KB", text(a, R.id.tv_cache));
        // The version label is polled because the version check is asynchronous.
        await(() -> s(R.string.check_new_version).equals(text(a, R.id.tv_newest_version)));
        click(a, R.id.ll_check_update);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The upgrade dialog title must name version 3.2.0, the version the test expects the
        // server to offer.
        assertEquals(s(R.string.upgrade_new_version, "3.2.0"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        assertToast(s(R.string.my_account_clear_local_cache_finished), () -> click(a, R.id.ll_clean_cache));
        assertEquals("0KB", text(a, R.id.tv_cache));
        assertFalse(new File(cache, "a.jpg").exists());
        // A second clear, with nothing left, toasts the no-cache message instead.
        assertToast(s(R.string.my_account_no_cache), () -> click(a, R.id.ll_clean_cache));

        click(a, R.id.ll_help);
        // The help row opens an H5 page whose URL is H5_BASE_URL followed by HELP_CENTER_PATH.
        assertEquals(UrlConstants.H5_BASE_URL + UrlConstants.HELP_CENTER_PATH, h5Url(started()));

        click(a, R.id.tv_logout);
        // Logout finishes the page and clears isLogin at once. The server call with the old token
        // is then polled until it returns a non-zero code.
        assertTrue(a.isFinishing());
        assertFalse(new PreferenceStore(a, "USER_INFO").getBoolean("isLogin", false));
        await(() -> call("user", 709, "{}", token).get("code").getAsInt() != 0);
    }

    @Test
    public void pushSwitches() throws Exception {
        Activity a = row(settings(), R.id.ll_notification_set);
        // Waits until the prize switch has loaded as bth_2; one tap flips it to bth_1 at once,
        // before the server shows hit 0.
        await(() -> image(a, R.id.iv_prize_notif) == R.drawable.bth_2);
        click(a, R.id.iv_prize_notif);
        assertEquals(R.drawable.bth_1, image(a, R.id.iv_prize_notif));
        await(() -> rest("system/set", token).get("hit").getAsInt() == 0);
        // each tap sends the whole set, so the earlier change stays
        click(a, R.id.iv_letou_notif);
        await(() -> rest("system/set", token).get("dlt").getAsInt() == 0);
        // After the dlt change, hit stays 0 and ssq, which was never touched, stays 1.
        assertEquals(0, rest("system/set", token).get("hit").getAsInt());
        assertEquals(1, rest("system/set", token).get("ssq").getAsInt());
        // reopened, the page shows what the server keeps
        Activity b = row(settings(), R.id.ll_notification_set);
        // The reopened page is polled until the letou switch shows bth_1; prize must then also be
        // bth_1, and jinqiu the untouched bth_2.
        await(() -> image(b, R.id.iv_letou_notif) == R.drawable.bth_1);
        assertEquals(R.drawable.bth_1, image(b, R.id.iv_prize_notif));
        assertEquals(R.drawable.bth_2, image(b, R.id.iv_jinqiu_notif));
    }

    @Test
    public void feedbackWithHistoryAndAboutUs() throws Exception {
        Activity s = settings();
        Activity a = row(s, R.id.ll_feedback);
        // An empty submit only toasts.
        assertToast(s(R.string.fg_about_ask_qsrfhnr), () -> click(a, R.id.btn_submit_feedback));
        type(a, R.id.inputTextEt, "希望增加更多彩种");
        // The counter reads 192 of 200, because the eight characters typed leave 192 of the 200
        // allowed.
        assertEquals(s(R.string.font_num_hint, 192, 200), text(a, R.id.fontNumTv));
        assertToast(s(R.string.submit_success), () -> click(a, R.id.btn_submit_feedback));
        assertTrue(a.isFinishing());
        // the history under the form lists it
        Activity b = row(s, R.id.ll_feedback);
        ListView history = (ListView) b.findViewById(R.id.lv_refresh);
        // Counts entries as the adapter count minus its footers; exactly one entry is expected for
        // this new user.
        await(() -> history.getAdapter().getCount() - history.getFooterViewsCount() == 1);

        // the audit tab's older feedback page
        Activity my = open(FG_My_Verify_New.class, null);
        // The audit tab's feedback page is a separate screen reached from FG_My_Verify_New, and it
        // is checked only for the success toast.
        click(my, R.id.ll_feedback);
        Activity old = follow(started());
        type(old, R.id.inputTextEt, "客服回复很快");
        assertToast(s(R.string.submit_success), () -> click(old, R.id.btn_submit_feedback));

        // about us: the service number, called after a confirm
        Activity about = row(s, R.id.ll_about_us);
        click(about, R.id.tv_custom_service);
        // confirm() accepts the dialog, and only after that is the call Intent started for
        // started() to return.
        confirm();
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400400400", call.getDataString());
    }
}
