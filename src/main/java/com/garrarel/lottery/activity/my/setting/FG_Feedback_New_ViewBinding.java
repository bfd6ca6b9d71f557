/*
 * Binds the views and strings of an FG_Feedback_New target from source and wires the submit button
 * to its onClick. Each required view lookup throws if the id is missing or the view has the wrong
 * type. The five strings are read from source's resources once, at bind time. unbind nulls the
 * view fields and detaches the click listener, but leaves the strings set; it may run only once.
 */
package com.garrarel.lottery.activity.my.setting;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;
import com.garrarel.lottery.customview.ClearEditText;

public class FG_Feedback_New_ViewBinding<T extends FG_Feedback_New> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after target's button field is nulled.
   */
  private View submitView;

  @UiThread
  public FG_Feedback_New_ViewBinding(final T target, View source) {
    this.target = target;

    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.fontNumTv = Utils.findRequiredViewAsType(source, R.id.fontNumTv, "field 'fontNumTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.inputTextEt, "field 'contentEt'", ClearEditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_submit_feedback, "field 'btn_submit_feedback' and method 'onClick'");
    target.btn_submit_feedback = Utils.castView(view, R.id.btn_submit_feedback, "field 'btn_submit_feedback'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Passes the clicked view on, because onClick picks its action by view id.
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_feed_result = Utils.findRequiredViewAsType(source, R.id.ll_feed_result, "field 'll_feed_result'", LinearLayout.class);
    target.tv_feedback_title = Utils.findRequiredViewAsType(source, R.id.tv_feedback_title, "field 'tv_feedback_title'", TextView.class);

    // Strings come from the resources of the bound view hierarchy, read once here.
    Resources res = source.getResources();
    target.wellInput = res.getString(R.string.fg_about_ask_hkysr);
    target.word = res.getString(R.string.fg_about_ask_gz);
    target.inputFeedback = res.getString(R.string.fg_about_ask_qsrfhnr);
    target.submitOk = res.getString(R.string.fg_about_ask_tjcg);
    target.submit = res.getString(R.string.submit);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_content = null;
    target.fontNumTv = null;
    target.contentEt = null;
    target.btn_submit_feedback = null;
    target.ll_feed_result = null;
    target.tv_feedback_title = null;

    // Only the button had a listener, so it is the only view that is detached.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
