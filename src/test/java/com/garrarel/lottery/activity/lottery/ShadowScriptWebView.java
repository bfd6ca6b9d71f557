/*
 * Records which asset page the WebView loaded. On the first javascript: URL after that, it builds
 * a Rhino scope holding the page's script and the registered AndroidWebView object, then runs that
 * URL and every later one in the same scope. Loading another asset page drops the scope, so that
 * page's script is read fresh.
 */
package com.garrarel.lottery.activity.lottery;

import android.webkit.WebView;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Scanner;

/**
 * A WebView that runs the hidden bet-count page the way the device does: the page's own script
 * (assets) in Rhino, with the Java object the fragment added as "AndroidWebView", and every
 * "javascript:" URL loaded afterwards evaluated in that page.
 */
@Implements(WebView.class)
public class ShadowScriptWebView extends ShadowWebView {

    private String page;
    private Scriptable scope;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (url.startsWith("file:///android_asset/")) {
            page = url.substring("file:///android_asset/".length());
            scope = null;
        } else if (url.startsWith("javascript:") && page != null) {
            Context js = Context.enter();
            try {
                // Level -1 puts Rhino in interpreted mode, so scripts run without Rhino generating
                // classes.
                js.setOptimizationLevel(-1);
                if (scope == null) {
                    scope = js.initStandardObjects();
                    // The object registered as AndroidWebView is wrapped in Bridge, so a script
                    // call reaches its method through reflection.
                    ScriptableObject.putProperty(scope, "AndroidWebView", Context.javaToJS(new Bridge(getJavascriptInterface("AndroidWebView")), scope));
                    // With (?s) and the greedy leading .*, the whole page text is replaced by the
                    // src of its last script tag; a page holding <script src="bet.js"> yields
                    // bet.js.
                    String src = asset(page).replaceAll("(?s).*<script src=\"([^\"]+)\">.*", "$1");
                    js.evaluateString(scope, asset(src), src, 1, null);
                }
                js.evaluateString(scope, url.substring("javascript:".length()), "page", 1, null);
            } finally {
                Context.exit();
            }
        }
    }

    private static String asset(String name) {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the page's @JavascriptInterface method on the fragment's (private) bridge object. */
    public static class Bridge {
        private final Object target;

        Bridge(Object target) {
            this.target = target;
        }

        public void getBuyLotteryInfoFromJs(int count, float maxPrize) throws Exception {
            // getMethod finds only public methods; setAccessible lets invoke succeed even when the
            // target's class itself is not public.
            Method m = target.getClass().getMethod("getBuyLotteryInfoFromJs", int.class, float.class);
            m.setAccessible(true);
            m.invoke(target, count, maxPrize);
        }
    }
}
