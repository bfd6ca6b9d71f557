/*
 * Hosts two fragment pages in the shared container activity and drives them by hand. The web page
 * test calls the page's WebViewClient directly instead of loading anything. The photo test clicks
 * the camera row, answers the host's permission request twice and feeds back a result. Both tests
 * get their page from open(), which builds, sets up and returns the fragment placed in the
 * container.
 */
package com.garrarel.lottery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_cropper.img.AC_PhotoHandler;
import com.common.android.library_cropper.img.FG_TakePhoto;
import com.garrarel.lottery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Scanner;

/**
 * J12: a plain web page loads hidden, serves its bundled script in place of the remote one and
 * shows once loaded. J13: a screen takes a photo through the photo handler once the camera is
 * allowed, and keeps the cropped picture's path.
 */
@RunWith(RobolectricTestRunner.class)
public class PageBasesTest {

    /**
     * Builds the container with an intent naming the page class, a title and the arguments, and
     * setup() takes it through create, start and resume so the fragment is committed; the fragment
     * found in the container is then cast to the asked class, which throws if a different page
     * sits there.
     */
    private static <T> T open(Class<T> page, Bundle args) {
        AC_ContainFGBase host = Robolectric.buildActivity(AC_ContainFGBase.class, AC_ContainFGBase.createIntent(
                RuntimeEnvironment.getApplication(), page.getName(), "分析", args)).setup().get();
        return page.cast(host.getSupportFragmentManager().findFragmentById(com.common.android.library_common.R.id.fl_fragment_container));
    }

    @Test
    public void plainWebPageServesBundledScriptAndShowsWhenLoaded() {
        String url = "http://127.0.0.1:18480/analyse/7";
        FG_NormalWebview page = open(FG_NormalWebview.class, FG_NormalWebview.createArgs(url));
        WebView web = (WebView) page.getView().findViewById(R.id.webView);
        // The shadow only records loadUrl calls, so the address given in the arguments is what the
        // page loaded; nothing is fetched from the local port.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, web.getVisibility());

        // Asking the client for the remote iScroll script must yield a response read from a
        // bundled copy, whose first line names iScroll; any other script, such as other.js under
        // the page URL, gives null so the web view would fetch it itself.
        WebResourceResponse script = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "http://pimg1.126.net/caipiao/wap/js/iscroll.js");
        assertTrue(new Scanner(script.getData(), "UTF-8").nextLine().contains("iScroll"));
        assertNull(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, url + "/other.js"));

        // Invoking onPageFinished directly plays the part of the load ending; the page then shows
        // the view and loads a javascript: URL, which becomes the last URL the shadow recorded.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));
    }

    @Test
    public void takesPhotoOnceCameraIsAllowed() {
        FG_PhotoSelectBase page = open(FG_PhotoSelectBase.class, null);
        Activity host = page.getActivity();
        page.showPhotoSelectDialog();
        // The dialog is read from the page's field, so it has to be shown first.
        page.dialog.findViewById(R.id.cameraLl).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);
        // Results go through the host activity with the page's own request code; a denial posts a
        // toast that only shows once the main looper runs.
        host.onRequestPermissionsResult(page.cameraPermissionCode, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.take_pic_permission_hint), ShadowToast.getTextOfLatestToast());

        host.onRequestPermissionsResult(page.cameraPermissionCode, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent take = shadowOf(host).getNextStartedActivity();
        assertEquals(AC_PhotoHandler.class.getName(), take.getComponent().getClassName());
        assertEquals(FG_TakePhoto.class.getName(), take.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT_NAME));
        assertTrue(take.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getBoolean("cropper"));

        // receiveResult hands the result to the starter of that intent; with both paths present
        // the page keeps the cropped one, /p/crop.jpg, not the raw photo.
        shadowOf(host).receiveResult(take, Activity.RESULT_OK,
                new Intent().putExtra("photoPath", "/p/raw.jpg").putExtra("cropperPath", "/p/crop.jpg"));
        assertEquals("/p/crop.jpg", page.getImagePath());
    }
}
