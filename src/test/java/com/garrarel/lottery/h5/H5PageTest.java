/*
 * Opens H5 pages through H5_PageForward as the app does and inspects the hosted FG_WebviewPage
 * with Robolectric's WebView shadow. open starts from a new plain Activity, and openStarted builds
 * the AC_WebViewContainBase from the intent that activity started and pulls the page fragment from
 * its container, so every test works on a page made from real navigation extras. Tests then check
 * the loaded URL and head title, the back key, the offline panel and the share data sent through
 * the JavaScript bridge.
 */
package com.garrarel.lottery.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_Share_View;
import com.garrarel.lottery.h5.ui.activity.home.FG_WebviewPage;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

import org.junit.Test;

import java.lang.reflect.Method;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J64: an H5 page opens as the app opens it, its URL built from page type, title and the user's
 * token; back walks the page's history before closing; offline it shows the retry panel; the
 * share data the page hands over opens the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PageTest {

    /** Opens the page that the last startActivity asked for, as the system would. */
    static FG_WebviewPage openStarted(Activity from) {
        // getNextStartedActivity takes the next intent off the shadow's queue, so each start is
        // opened once.
        AC_WebViewContainBase host = Robolectric.buildActivity(AC_WebViewContainBase.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The cast fails if the container holds a fragment of another type.
        return (FG_WebviewPage) host.getSupportFragmentManager()
                .findFragmentById(com.common.android.library_common.R.id.fl_fragment_container);
    }

    static FG_WebviewPage open(String url, String title, int pageType) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        H5_PageForward.h5ForwardToH5Page(from, url, title, pageType, false);
        return openStarted(from);
    }

    @Test
    public void urlCarriesPageTypeTitleAndToken() {
        // commit() writes at once, so the token is stored before the page builds its URL.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit()
                .putString("S_USER_TOKEN", "tk-7").commit();
        FG_WebviewPage page = open(UrlConstants.H5_BASE_URL + "#/special/3", "专题", -16);

        // Page type -16 appends "?token=" and the stored token after the hash part, giving
        // "#/special/3?token=tk-7".
        assertEquals(UrlConstants.H5_BASE_URL + "#/special/3?token=tk-7", shadowOf(page.appView).getLastLoadedUrl());
        assertEquals("专题", ((TextView) page.getView().findViewById(R.id.tv_head_title)).getText().toString());
        // other page types load the URL as given
        assertEquals(UrlConstants.H5_BASE_URL + "#/news", shadowOf(open(UrlConstants.H5_BASE_URL + "#/news", "资讯", 2023).appView).getLastLoadedUrl());
    }

    @Test
    public void backWalksHistoryThenCloses() {
        FG_WebviewPage page = open(UrlConstants.H5_BASE_URL + "#/a", "A", 2023);
        shadowOf(page.appView).pushEntryToHistory(UrlConstants.H5_BASE_URL + "#/a");
        // Two history entries mean there is an earlier page for the first back press to return to.
        shadowOf(page.appView).pushEntryToHistory(UrlConstants.H5_BASE_URL + "#/b");
        Activity host = page.getActivity();

        host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first press calls goBack once and leaves the host open.
        assertEquals(1, shadowOf(page.appView).getGoBackInvocations());
        assertFalse(host.isFinishing());

        host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // After that goBack no earlier entry is left, so the second press finishes the host.
        assertTrue(host.isFinishing());
    }

    @Test
    public void offlineShowsRetryPanel() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept so the test can go back online later.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The network is removed before the page is opened, so the page starts offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        String url = UrlConstants.H5_BASE_URL + "#/recharge";
        FG_WebviewPage page = open(url, "充值", 2023);
        View retry = page.getView().findViewById(R.id.nonetwork_layout);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.webview_contain).getVisibility());

        retry.performClick();
        ShadowLooper.idleMainLooper();
        // Retrying while still offline only shows the network toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_unnormal), ShadowToast.getTextOfLatestToast());

        // back online: the retry loads the page again, and its load hides the panel
        shadowOf(cm).setActiveNetworkInfo(online);
        // Loading about:blank first makes the retry's load of url visible as a change of the last
        // loaded URL.
        page.appView.loadUrl("about:blank");
        retry.performClick();
        assertEquals(url, shadowOf(page.appView).getLastLoadedUrl());
        // The shadow does not run real page loads, so onPageFinished is called by hand; that
        // callback is what hides the panel.
        page.appView.getWebViewClient().onPageFinished(page.appView, url);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.webview_contain).getVisibility());
    }

    @Test
    public void pageShareInfoOpensShareSheet() throws Exception {
        FG_WebviewPage page = open(UrlConstants.H5_BASE_URL + "#/act", "", 2023);
        // what the page's script sends through window.myInterfaceName.invokeShareContent
        Object bridge = shadowOf(page.appView).getJavascriptInterface("myInterfaceName");
        // setAccessible allows the call even if the bridge class is not public.
        Method send = bridge.getClass().getMethod("invokeShareContent", String.class);
        send.setAccessible(true);
        // The fields are split by the marker between them; the test checks the first as the share
        // title, the second as the share URL and the ninth as the new head title.
        send.invoke(bridge, "周末活动 _#QZJS#_ http://127.0.0.1:18480/h5/act _#QZJS#_ 快来参加 _#QZJS#_ http://127.0.0.1:18480/img/a.png"
                + " _#QZJS#_ 1 _#QZJS#_ 0 _#QZJS#_ 12 _#QZJS#_ true _#QZJS#_ 活动页 _#QZJS#_");
        // Idling the main looper lets the UI work that follows the bridge call run before the
        // assertions.
        ShadowLooper.idleMainLooper();

        assertEquals("活动页", ((TextView) page.getView().findViewById(R.id.tv_head_title)).getText().toString());
        // The share sheet is a child fragment of the page, found by the tag "shareView".
        FG_Share_View sheet = (FG_Share_View) page.getChildFragmentManager().findFragmentByTag("shareView");
        assertEquals("http://127.0.0.1:18480/h5/act", sheet.getArguments().getString("shareUrl"));
        assertEquals("周末活动", sheet.getArguments().getString("title"));
    }
}
