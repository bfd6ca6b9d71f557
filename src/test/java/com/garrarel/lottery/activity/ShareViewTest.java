/*
 * Shows FG_Share_View as a dialog over an empty container activity and taps its sheet. Every
 * target is checked visible, then QQ goes through the storage permission, answered as denied and
 * then granted. Cancel closes the sheet.
 */
package com.garrarel.lottery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J10: the share sheet offers every platform for app type 1; QQ targets need storage permission
 * first, a refusal is told, a grant goes on to share (the share stand-in has no client installed
 * and reports an error, which the sheet does not toast).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareViewTest {

    @Test
    public void qqShareAsksStoragePermissionFirst() {
        // A plain Fragment as the page leaves the host with nothing but the sheet.
        AC_ContainFGBase host = Robolectric.buildActivity(AC_ContainFGBase.class, AC_ContainFGBase.createIntent(
                RuntimeEnvironment.getApplication(), Fragment.class.getName(), "")).setup().get();
        FG_Share_View share = new FG_Share_View();
        share.setArguments(FG_Share_View.makeShareArgs("9", "大神方案", "一起跟单", "", "http://127.0.0.1/share/9"));
        share.show(host.getSupportFragmentManager(), "share");
        // Commits the show at once so getDialog() returns the sheet on the next line.
        host.getSupportFragmentManager().executePendingTransactions();
        Dialog sheet = share.getDialog();
        for (int id : new int[]{R.id.ll_wechat, R.id.ll_friends, R.id.ll_sina_weibo, R.id.ll_qq, R.id.ll_qqzone}) {
            assertEquals(View.VISIBLE, sheet.findViewById(id).getVisibility());
        }

        sheet.findViewById(R.id.ll_qq).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);
        // The answer goes through the host with the sheet's own request code; the refusal toast
        // appears only after the main looper runs.
        host.onRequestPermissionsResult(share.storagePermissionRequestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sdcard_permission_hint), ShadowToast.getTextOfLatestToast());

        // Clears earlier toasts so the null check below sees only what the WeChat share posts.
        ShadowToast.reset();
        host.onRequestPermissionsResult(share.storagePermissionRequestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant, a WeChat tap is expected to post no toast.
        sheet.findViewById(R.id.ll_wechat).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());

        sheet.findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel dismisses the sheet, after which the fragment has no dialog.
        assertNull(share.getDialog());
    }
}
