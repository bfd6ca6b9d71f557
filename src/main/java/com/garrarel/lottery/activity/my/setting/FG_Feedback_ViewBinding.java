/*
 * Binds the feedback screen's views and five string resources onto a fragment and later undoes
 * that binding. The constructor finds each view by id, hooks the submit button to the fragment's
 * onClick and reads the strings from the source view's resources; unbind clears the view fields
 * and the button listener, and can run only once.
 */
package com.garrarel.lottery.activity.my.setting;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;
import com.garrarel.lottery.customview.ClearEditText;

public class FG_Feedback_ViewBinding<T extends FG_Feedback> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the submit button.
   */
  private View viewSubmitFeedback;

  @UiThread
  public FG_Feedback_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.fontNumTv = Utils.findRequiredViewAsType(source, R.id.fontNumTv, "field 'fontNumTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.inputTextEt, "field 'contentEt'", ClearEditText.class);
    // Looked up as a plain View first because it serves both the button field and the click hook;
    // a layout without this id makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.btn_submit_feedback, "field 'btn_submit_feedback' and method 'onClick'");
    target.btn_submit_feedback = Utils.castView(view, R.id.btn_submit_feedback, "field 'btn_submit_feedback'", Button.class);
    viewSubmitFeedback = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_hint_1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'tv_hint_1'", TextView.class);
    target.tv_hint_2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2, "field 'tv_hint_2'", TextView.class);

    // These strings are set once here and are not cleared by unbind.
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
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_content = null;
    target.fontNumTv = null;
    target.contentEt = null;
    target.btn_submit_feedback = null;
    target.tv_hint_1 = null;
    target.tv_hint_2 = null;

    viewSubmitFeedback.setOnClickListener(null);
    viewSubmitFeedback = null;

    this.target = null;
  }
}
