/*
 * Checks the upgrade offer and download against the server answers set up by ServerCalls.server().
 * Each test resets AppVersionHolder, asks UpgradeManager to check, and uses await so background
 * requests can finish while main-thread callbacks run. The first test accepts the dialog, starts
 * NotificationService with the intent the dialog produced, and checks the saved APK, the install
 * intent, the preference flag and the toast. The second marks the installed version as 3.2.0 and
 * expects no dialog.
 */
package com.garrarel.lottery.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.common.android.library_common.R;
import com.garrarel.lottery.api.ServerCalls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * J9: the server's newer version is offered; once accepted, NotificationService downloads it from
 * the server and hands it to the installer. The installed version, when it is the newest, is not
 * offered.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        ServerCalls.server();
        // Cleared so that a version stored by an earlier test does not carry over into this one.
        AppVersionHolder.setCurrentVersion(null);
    }

    /** Runs the main thread until the condition holds (requests and downloads run on other threads). */
    private static void await(Callable<Boolean> done) throws Exception {
        // At most 100 rounds of a 30 ms sleep plus up to 100 ms of main-looper work; it returns
        // quietly on timeout, so callers assert afterwards.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        UpgradeManager.getInstance(main).checkUpgrade(true);
        await(() -> ShadowDialog.getLatestDialog() != null);

        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 3.2.0", ((TextView) offer.findViewById(R.id.tv_dialog_title)).getText().toString());
        offer.findViewById(R.id.btn_dialog_positive).performClick();
        // The positive button starts the download service rather than an activity.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());

        // Set to mounted before the service runs, since the test expects the APK under external
        // storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The intent from the dialog is passed to a Robolectric-built service started with flags 0
        // and start id 1.
        Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Expected path: <external storage>/<package name>/update/3.2.0.apk, and the file must not
        // be empty.
        assertTrue(new File(Environment.getExternalStorageDirectory(), app.getPackageName() + "/update/3.2.0.apk").length() > 0);
        assertTrue(app.getSharedPreferences("garraRel", Context.MODE_PRIVATE).getBoolean("download_complete", false));
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newestVersionIsNotOffered() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.2.0";
        UpgradeManager.getInstance(Robolectric.buildActivity(Activity.class).setup().get()).checkUpgrade(true);
        // The condition never holds, so this waits through the full loop and gives a late dialog
        // time to appear.
        await(() -> false);
        assertNull(ShadowDialog.getLatestDialog());
        // Null also shows that no version was stored when the server's version is not newer.
        assertNull(AppVersionHolder.currentVersion);
    }
}
