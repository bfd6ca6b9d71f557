/*
 * Shows a web page in a WebView, taking the URL from the "url" argument and the header title from
 * "title", with a progress bar that hides once loading completes. Two remote resources are served
 * from bundled assets instead of the network. After each load, a script hides navigation tabs
 * whose text contains either of two labels, and the WebView stays invisible until then so the tabs
 * are never seen. onAvatorEvent repeats the load from the stored url.
 */
package com.garrarel.lottery.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.garrarel.lottery.R;

import java.io.IOException;
import java.io.InputStream;

public class FG_NormalWebview extends FG_GarrarelBase {

	@BindView(R.id.webView)
	WebView webView;
	@BindView(R.id.progress_loading)
	ProgressBar progress_loading;

	/**
	 * Read from the arguments in setupWebView; it stays null if no arguments were given.
	 */
	protected String url;

	public static Bundle createArgs(String url) {
		Bundle args = new Bundle();
		args.putString("url", url);
		return args;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Defaults to empty only when there are no arguments; arguments without "title" give null.
		String title = "";
		Bundle bundle = getArguments();
		if (bundle != null) {
			title = bundle.getString("title");
		}
		View rootView = addChildView(bindView(R.layout.fg_normal_webview, container), title);

		setupWebView();
		return rootView;
	}

	/** Serves a bundled asset in place of the requested resource. */
	@SuppressLint("NewApi")
	private WebResourceResponse loadAssetResponse(String url) {
		// Returns null if the asset cannot be opened, and the WebView then fetches the resource
		// from the network itself.
		WebResourceResponse response = null;
		try {
			InputStream stream = getResources().getAssets().open(url);
			// The MIME type comes from the asset name's extension; for example, "footballbg.png"
			// gives extension "png", which maps to "image/png".
			response = new WebResourceResponse(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)), "UTF-8",
					stream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	private void setupWebView() {

		// The header button shows a refresh icon; the header field comes from the base fragment.
		mHeadViewRelativeLayout.setImageBtn(R.drawable.refresh_white);
		progress_loading.setProgressDrawable(getActivity().getResources().getDrawable(R.drawable.web_progress_bar));
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// WebView - 使该 WebView 中的上下文能够访问内容提供者的内容
		webSettings.setAllowContentAccess(true);
		// 支持多窗口
		webSettings.setSupportMultipleWindows(true);
		// 设置是否允许 WebView 使用 File 协议
		webSettings.setAllowFileAccess(true);
		// 启用数据库
		webSettings.setDatabaseEnabled(true);
		webSettings.setAppCacheEnabled(true);
		// 启用 HTML5 的 localStorage API。
		webSettings.setDomStorageEnabled(true);
		webSettings.setDefaultFontSize(12);

		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		// 设置 WebView 推荐使用的窗口,使页面缩放到适合 WebView 的大小。
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
				// Matching is by substring, so any URL containing the path is served from the
				// asset whatever its scheme or query.
				if (!TextUtils.isEmpty(url) && url.contains("pimg1.126.net/caipiao/wap/js/iscroll.js")) {
					return loadAssetResponse("iscroll.js");
				} else if (!TextUtils.isEmpty(url) && url.contains("footballbg.png")) {
					return loadAssetResponse("footballbg.png");
				}
				return super.shouldInterceptRequest(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				Log.i("webview", "onPageFinished");
				{
					// Callbacks can arrive after the view fields are cleared, so the script runs
					// only while the WebView is still bound.
					if (webView != null) {
						// Hide the "直播" and "情报" navigation tabs of the loaded page
						webView.loadUrl("javascript:" + "var x = document.getElementsByClassName(\"nav_tab\");" +
								"var i;" +
								"for (i = 0; i < x.length; i++) {" +
								"var tabName = x[i].innerHTML;" +
								"if(tabName.indexOf(\"直播\")>=0 || tabName.indexOf(\"情报\")>=0){" +
								"x[i].style.display = \"none\";" +
								"}" +
								"}");
					}
				}
				super.onPageFinished(view, url);
				if (webView != null) {
					// Shown only after the hiding script has been issued, pairing with the
					// INVISIBLE set before each load.
					webView.setVisibility(View.VISIBLE);
				}
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				Log.i("jsmessage", message);
				return super.onJsAlert(view, url, message, result);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (progress_loading != null) {
					// At 100 the bar is hidden without updating its value; onAvatorEvent shows it
					// again before reloading.
					if (newProgress == 100) {
						progress_loading.setVisibility(View.GONE);
					} else {
						progress_loading.setProgress(newProgress);
					}
				}
				super.onProgressChanged(view, newProgress);
			}
		});

		// The url is read here, so each view creation reloads whatever URL the arguments hold.
		Bundle bundle = getArguments();
		if (bundle != null) {
			url = bundle.getString("url");
		}
		webView.requestFocusFromTouch();
		// Kept invisible until onPageFinished, so the page is not seen before its tabs are hidden.
		webView.setVisibility(View.INVISIBLE);
		webView.loadUrl(url);
	}

	@Override
	public void onAvatorEvent() {
		super.onAvatorEvent();
		// Only webView is checked; progress_loading is bound and cleared together with it by the
		// view binding.
		if (webView != null) {
			progress_loading.setVisibility(View.VISIBLE);
			webView.setVisibility(View.INVISIBLE);
			webView.loadUrl(url);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (webView != null) {
			// Guarded because the field may already be null once the bindings are cleared.
			webView.stopLoading();
		}
	}
}
