/*
 * Connects the FG_My_Verify_New fragment to its inflated layout. The constructor looks up each
 * required view under source, stores five of them in the target's fields, and attaches a
 * debouncing click listener to eight controls that all forward to target.onClick. Clickable views
 * are also kept in private fields so that unbind can detach their listeners. unbind clears the
 * target's view fields and the listeners, then drops the target, so a second call throws.
 */
package com.garrarel.lottery.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_My_Verify_New_ViewBinding<T extends FG_My_Verify_New> implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the logout view's listener; each private View field below
   * serves the same purpose for its control.
   */
  private View viewTvLogout;

  private View viewLlPerson;

  private View viewIvCustom;

  private View viewLlPhoneCert;

  private View viewLlFeedback;

  private View viewLlPwd;

  private View viewRlComment;

  private View viewRlCollection;

  @UiThread
  public FG_My_Verify_New_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // The logout view is both a field and a click source, so it is found once as a plain View,
    // then cast into the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onClick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    viewTvLogout = view;
    // The debouncing listener filters rapid repeated clicks before they reach the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.iv_mobile_arr = Utils.findRequiredViewAsType(source, R.id.iv_mobile_arr, "field 'iv_mobile_arr'", ImageView.class);
    // From here on, views are bound for clicks only and get no field in the target.
    view = Utils.findRequiredView(source, R.id.ll_person, "method 'onClick'");
    viewLlPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_custom, "method 'onClick'");
    viewIvCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_cert, "method 'onClick'");
    viewLlPhoneCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    viewLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd, "method 'onClick'");
    viewLlPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    viewRlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onClick'");
    viewRlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the cached views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvNickname = null;
    target.tv_logout = null;
    target.tv_mobile = null;
    target.iv_mobile_arr = null;

    // Removing the listeners means the views no longer hold the anonymous listeners and, through
    // them, the target.
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewLlPerson.setOnClickListener(null);
    viewLlPerson = null;
    viewIvCustom.setOnClickListener(null);
    viewIvCustom = null;
    viewLlPhoneCert.setOnClickListener(null);
    viewLlPhoneCert = null;
    viewLlFeedback.setOnClickListener(null);
    viewLlFeedback = null;
    viewLlPwd.setOnClickListener(null);
    viewLlPwd = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
    viewRlCollection.setOnClickListener(null);
    viewRlCollection = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
