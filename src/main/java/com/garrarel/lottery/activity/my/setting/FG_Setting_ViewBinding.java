/*
 * Binds FG_Setting's views. The constructor looks up each required view in source, casts it into
 * the fragment's field, and gives each clickable view a debouncing listener that forwards to
 * target.onClick. Clickable views are also kept in private fields so unbind can later detach their
 * listeners. unbind clears the fragment fields, the listeners and target, so it works only once; a
 * second call throws IllegalStateException.
 */
package com.garrarel.lottery.activity.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

/**
 * T lets this binding serve FG_Setting or a subclass. target stays set until unbind, and unbind
 * uses it as the still-bound flag.
 */
public class FG_Setting_ViewBinding<T extends FG_Setting> implements Unbinder {
  protected T target;

  /**
   * There is one field for each view that gets a click listener. The fields are kept only so
   * unbind can remove those listeners.
   */
  private View viewChangePwd;

  private View viewBindPhone;

  private View viewNotificationSet;

  private View viewCleanCache;

  private View viewFeedback;

  private View viewPingjia;

  private View viewAboutUs;

  private View viewCheckUpdate;

  private View viewLogout;

  private View viewHelp;

  @UiThread
  public FG_Setting_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // When a view is both a field and a click target, one lookup serves the cast, the stored
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "field 'llChangePwd' and method 'onClick'");
    target.llChangePwd = Utils.castView(view, R.id.ll_change_pwd, "field 'llChangePwd'", LinearLayout.class);
    viewChangePwd = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only show state are fetched with findRequiredViewAsType and get no listener.
    target.tv_pwd_title = Utils.findRequiredViewAsType(source, R.id.tv_pwd_title, "field 'tv_pwd_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_phone, "field 'llBindPhone' and method 'onClick'");
    target.llBindPhone = Utils.castView(view, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    viewBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notification_set, "field 'llNotificationSet' and method 'onClick'");
    target.llNotificationSet = Utils.castView(view, R.id.ll_notification_set, "field 'llNotificationSet'", LinearLayout.class);
    viewNotificationSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onClick'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pingjia, "field 'llPingjia' and method 'onClick'");
    target.llPingjia = Utils.castView(view, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
    viewPingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onClick'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_update, "field 'llCheckUpdate' and method 'onClick'");
    target.llCheckUpdate = Utils.castView(view, R.id.ll_check_update, "field 'llCheckUpdate'", LinearLayout.class);
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "field 'llCleanCache' and method 'onClick'");
    target.llCleanCache = Utils.castView(view, R.id.ll_clean_cache, "field 'llCleanCache'", LinearLayout.class);
    viewCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_newest_version = Utils.findRequiredViewAsType(source, R.id.tv_newest_version, "field 'tv_newest_version'", TextView.class);
    target.ll_login_part = Utils.findRequiredViewAsType(source, R.id.ll_login_part, "field 'll_login_part'", LinearLayout.class);
    target.tv_bind_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_num, "field 'tv_bind_phone_num'", TextView.class);
    target.iv_arrow_phone = Utils.findRequiredViewAsType(source, R.id.iv_arrow_phone, "field 'iv_arrow_phone'", ImageView.class);
    // ll_help has no field in the fragment and is bound only for its click, so viewHelp is the
    // only reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    viewHelp = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting these to null is what the fragment's null checks in late callbacks rely on.
    target.llChangePwd = null;
    target.tv_pwd_title = null;
    target.llBindPhone = null;
    target.llNotificationSet = null;
    target.llFeedback = null;
    target.llPingjia = null;
    target.llAboutUs = null;
    target.tv_version_name = null;
    target.llCheckUpdate = null;
    target.tv_cache_size = null;
    target.llCleanCache = null;
    target.tvLogout = null;
    target.tv_newest_version = null;
    target.ll_login_part = null;
    target.tv_bind_phone_num = null;
    target.iv_arrow_phone = null;

    // Removing each listener drops the views' link back to the fragment through target.onClick.
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewNotificationSet.setOnClickListener(null);
    viewNotificationSet = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewPingjia.setOnClickListener(null);
    viewPingjia = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewCleanCache.setOnClickListener(null);
    viewCleanCache = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;

    // Clearing target last marks the binding as released, so a second call throws instead of
    // working on cleared views.
    this.target = null;
  }
}
