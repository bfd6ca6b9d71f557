/*
 * Checks what the application's start left in place under Robolectric: the application object is a
 * LotteryApplication returned by getInstance, a preference and a URL constant hold their values,
 * and the dialog factory can build a dialog. It then takes a plain Activity through its lifecycle
 * to show that the activity stack and the isBackground preference follow it.
 */
package com.garrarel.lottery.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.common.android.library_common.util_common.ActivityStack;
import com.common.android.library_common.util_common.DialogFactory;
import com.common.android.library_custom_dialog.CustomDialog;
import com.garrarel.lottery.utils.UrlConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LotteryApplicationTest {

    @Test
    public void startRunsEveryInitStep() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof LotteryApplication);
        assertSame(app, LotteryApplication.getInstance());
        // The -1 default tells a missing key apart from the 0 that start is expected to have
        // written.
        assertEquals(0L, app.getSharedPreferences("garraRel", Context.MODE_PRIVATE).getLong("server_time_stamp", -1));
        assertEquals("http://127.0.0.1:18480/h5/", UrlConstants.H5_BASE_URL);
        // DialogFactory carries the config set at start: building a dialog does not fail
        CustomDialog dialog = DialogFactory.getInstance(app).showSimpleDialog("m", "ok", null, null, null, null);
        assertNotNull(dialog);

        // background listener and activity stack follow the activity lifecycle
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // setup() runs create, start and resume, so by now the activity is on the stack and the
        // app is not marked as in the background.
        assertTrue(ActivityStack.getInstance().containsActivity(controller.get()));
        assertFalse(app.getSharedPreferences("garraRel", Context.MODE_PRIVATE).getBoolean("isBackground", false));
        controller.pause().stop();
        // Only after pause and stop is isBackground true; the destroy that follows must take the
        // activity off the stack.
        assertTrue(app.getSharedPreferences("garraRel", Context.MODE_PRIVATE).getBoolean("isBackground", false));
        controller.destroy();
        assertFalse(ActivityStack.getInstance().containsActivity(controller.get()));
    }
}
