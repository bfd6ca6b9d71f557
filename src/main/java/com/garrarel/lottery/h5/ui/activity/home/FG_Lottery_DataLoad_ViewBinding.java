package com.garrarel.lottery.h5.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

/**
 * Binds the script page's WebView of FG_Lottery_DataLoad (ButterKnife 8.4.0 form).
 */
public class FG_Lottery_DataLoad_ViewBinding<T extends FG_Lottery_DataLoad> implements Unbinder {
  protected T target;

  @UiThread
  public FG_Lottery_DataLoad_ViewBinding(T target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_lottery_arithmetic, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
