/*
 * Fills the web view fragment's WebView and progress bar fields by id from an inflated layout,
 * throwing if either view is missing or of the wrong type, and clears both on unbind. unbind may
 * run only once; after it resets target to null, a second call throws.
 */
package com.garrarel.lottery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_NormalWebview_ViewBinding<T extends FG_NormalWebview> implements Unbinder {
	protected T target;

	@UiThread
	public FG_NormalWebview_ViewBinding(T target, View source) {
		this.target = target;

		target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
		target.progress_loading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progress_loading'", ProgressBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target null and throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.webView = null;
		target.progress_loading = null;

		// Dropping the target marks the binding as spent.
		this.target = null;
	}
}
