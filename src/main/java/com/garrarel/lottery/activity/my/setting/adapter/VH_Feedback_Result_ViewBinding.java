/*
 * Connects a feedback row holder to its views and later releases them. The constructor looks up
 * each id in the row view and stores it in the holder's package-visible fields. unbind sets those
 * fields to null again.
 */
package com.garrarel.lottery.activity.my.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Feedback_Result_ViewBinding<T extends VH_Feedback_Result> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Feedback_Result_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or the view has a different type.
    target.tv_ask_title = Utils.findRequiredViewAsType(source, R.id.tv_ask_title, "field 'tv_ask_title'", TextView.class);
    target.tv_ask_time = Utils.findRequiredViewAsType(source, R.id.tv_ask_time, "field 'tv_ask_time'", TextView.class);
    target.tv_ask_result = Utils.findRequiredViewAsType(source, R.id.tv_ask_result, "field 'tv_ask_result'", TextView.class);
    target.iv_ask_result = Utils.findRequiredViewAsType(source, R.id.iv_ask_result, "field 'iv_ask_result'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // unbind may run only once per binding. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_ask_title = null;
    target.tv_ask_time = null;
    target.tv_ask_result = null;
    target.iv_ask_result = null;

    this.target = null;
  }
}
