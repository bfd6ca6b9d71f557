/*
 * Robolectric tests for the common utility classes, covering logging, storage folders, the
 * activity stack, dialogs, toasts, bitmap capture, input rules, preferences and push switches.
 * Each test stands alone on the application context or on a freshly built Activity. Where a step
 * posts work to the main looper, such as a dialog cancel or a toast, the test idles the looper
 * before asserting.
 */
package com.common.android.library_common.util_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.android.library_common.R;
import com.common.android.library_common.log.Logger;
import com.common.android.library_common.storage.StorageManager;
import com.common.android.library_custom_dialog.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void loggingFollowsTheSwitchResource() {
        // Logging is off under this build's resources, so `logError` writes nothing to the shadow
        // log for the tag.
        assertFalse(Logger.isLogEnabled());
        Logger.logError("CommonUtilsTest", "hidden");
        assertTrue(ShadowLog.getLogsForTag("CommonUtilsTest").isEmpty());
    }

    @Test
    public void storageFoldersAndFreeSpace() {
        StorageManager storage = StorageManager.getInstance(app);
        StorageManager.initDirs();
        assertTrue(new File(app.getFilesDir(), "garrarel/files").isDirectory());
        // Returns -1 while external storage is not mounted; the state is only set to mounted on
        // the next line.
        assertEquals(-1L, storage.getAvailableExternalSize());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StorageManager.initDirs();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Android/data/garrarel/files").isDirectory());
        // The registered stats are 100 total, 20 free and 10 available blocks. The expected 10 ×
        // 4096 shows the result is available blocks times Robolectric's 4096-byte block size.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 20, 10);
        assertEquals(10L * 4096, storage.getAvailableExternalSize());
        assertTrue(storage.createJpegFile("share", Environment.DIRECTORY_PICTURES).getName().endsWith(".jpg"));
    }

    @Test
    public void exitFinishesEveryActivityOnTheStack() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().pushActivity(first);
        ActivityStack.getInstance().pushActivity(second);
        assertTrue(ActivityStack.getInstance().isTopActivity(second));
        // Exiting finishes both pushed activities and leaves the stack empty.
        ActivityStack.getInstance().exitApp(true);
        assertTrue(first.isFinishing() && second.isFinishing());
        assertTrue(ActivityStack.getInstance().isEmpty());
    }

    @Test
    public void factoryDialogShowsTextAndRunsButtonListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogFactory.getInstance(activity).setConfig(new DialogConfig.DialogConfigBuilder(activity).build());
        final AtomicBoolean clicked = new AtomicBoolean();
        // With no negative text passed, the negative button is expected to be hidden.
        CustomDialog dialog = DialogFactory.getInstance(activity).showDialog("标题", DialogFactory.DialogType.INFO, "内容",
                "确定", null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clicked.set(true);
                    }
                }, null);
        // Shown first so the dialog's views exist before `findViewById`.
        dialog.show();
        assertEquals("内容", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_dialog_negative).getVisibility());
        ((Button) dialog.findViewById(R.id.btn_dialog_positive)).performClick();
        assertTrue(clicked.get());
    }

    @Test
    public void loadingDialogShowsGifAndCancelsRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AtomicBoolean cancelled = new AtomicBoolean();
        // The callback must fire when the loading dialog is cancelled.
        DialogManager.showLoadingWithCallback(activity, () -> cancelled.set(true));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertTrue(((ImageView) loading.findViewById(R.id.iv_rotate)).getDrawable() instanceof GifDrawable);
        loading.cancel();
        // The cancel listener runs through a message on the main looper, so the looper is idled
        // before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.get());
        assertFalse(DialogManager.isDialogShowing());

        // After the cancel, the flag reads false; this call sets it again and `dismissDialog`
        // clears it.
        DialogManager.showDefaultPayCheckDialog(activity);
        assertTrue(DialogManager.isDialogShowing());
        DialogManager.dismissDialog();
        assertFalse(DialogManager.isDialogShowing());
    }

    @Test
    public void toastsSkipEmptyText() {
        // An empty string must produce no toast at all.
        ToastUtil.showShortToast(app, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        // The resource variant shows the resolved string text.
        ToastUtil.showLongToastRes(app, R.string.no_network);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scrollViewCaptureIsSavedToFile() {
        ScrollView scroll = new ScrollView(app);
        LinearLayout content = new LinearLayout(app);
        content.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(content);
        // The child is 300 px tall inside a 100 px viewport; the captured height of 300 shows the
        // whole content was drawn, not just the visible part.
        content.addView(new View(app), new LinearLayout.LayoutParams(40, 300));
        scroll.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 40, 100);
        Bitmap bitmap = BitmapUtil.captureScrollView(scroll);
        assertEquals(300, bitmap.getHeight());
        File file = new File(app.getCacheDir(), "shots/long.png");
        BitmapUtil.saveCompressedBitmap(bitmap, file.getPath());
        assertTrue(file.length() > 0);
        // Saving also recycles the bitmap passed in.
        assertTrue(bitmap.isRecycled());
    }

    @Test
    public void phoneAndPasswordRules() {
        // A valid phone number has 11 characters, all digits; 10 digits or a trailing letter
        // fails.
        assertTrue(AppUtil.isPhoneNumber("13812345678"));
        assertFalse(AppUtil.isPhoneNumber("1381234567"));
        assertFalse(AppUtil.isPhoneNumber("1381234567a"));
        // Passwords need at least six characters of letters and digits; an underscore or null
        // fails.
        assertTrue(AppUtil.isValidPassword("abc123"));
        assertFalse(AppUtil.isValidPassword("abc12"));
        assertFalse(AppUtil.isValidPassword("abc_1234"));
        assertFalse(AppUtil.isValidPassword(null));
        // Masking keeps the first three and last four digits and stars the middle four.
        assertEquals("138****5678", AppUtil.maskPhoneNumber("13812345678"));
    }

    @Test
    public void preferencesKeepEachType() {
        PreferenceStore store = new PreferenceStore(app, "USER_INFO");
        store.put("name", "张三");
        store.put("id", 7);
        store.put("login", true);
        store.put("time", 5L);
        assertEquals("张三", store.getString("name", ""));
        assertEquals(7, store.getInt("id", 0));
        assertTrue(store.getBoolean("login", false));
        // A second store with the same name reads the value, so both instances are backed by the
        // same preferences file.
        assertEquals(5L, new PreferenceStore(app, "USER_INFO").getLong("time", 0));
        store.clear();
        assertEquals("", store.getString("name", ""));
    }

    @Test
    public void pushCanBeStoppedAndResumed() {
        PushManager.stopPush(app);
        assertTrue(PushManager.isPushStopped(app));
        PushManager.resumePush(app);
        assertFalse(PushManager.isPushStopped(app));
        // Of "vip_1" and "bad tag", only one survives the filter; the one with a space is the
        // likely rejection.
        assertEquals(1, PushManager.filterValidTags(new java.util.HashSet<>(java.util.Arrays.asList("vip_1", "bad tag"))).size());
    }
}
