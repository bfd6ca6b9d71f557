/*
 * Connects FG_PersonInfo to its layout. The constructor assigns all eleven view fields by id and
 * wires the four rows' clicks to one onClick(View). unbind clears the same fields and listeners so
 * the fragment stops holding the views. The constructor is marked for the UI thread, and unbind
 * may run only once.
 */
package com.garrarel.lottery.activity.my.personinfo;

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

public class FG_PersonInfo_ViewBinding<T extends FG_PersonInfo> implements Unbinder {
  protected T target;

  /**
   * Each of the four clickable rows is kept here as a plain View so unbind can detach its listener
   * after the typed fields are cleared.
   */
  private View viewChangeIcon;

  private View viewNickname;

  private View viewPhoneCert;

  private View viewIdCert;

  @UiThread
  public FG_PersonInfo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    // findRequiredView throws if the id is absent; castView then checks the view is a LinearLayout
    // before it is stored.
    view = Utils.findRequiredView(source, R.id.ll_change_icon, "field 'llChangeIcon' and method 'onClick'");
    target.llChangeIcon = Utils.castView(view, R.id.ll_change_icon, "field 'llChangeIcon'", LinearLayout.class);
    viewChangeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view p0 lets onClick tell the rows apart by id. The debouncing
        // listener drops repeat clicks that arrive before the first one is handled.
        target.onClick(p0);
      }
    });
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onClick'");
    target.llNickname = Utils.castView(view, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_cert, "field 'llPhoneCert' and method 'onClick'");
    target.llPhoneCert = Utils.castView(view, R.id.ll_phone_cert, "field 'llPhoneCert'", LinearLayout.class);
    viewPhoneCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserIdcard = Utils.findRequiredViewAsType(source, R.id.tv_user_idcard, "field 'tvUserIdcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_id_cert, "field 'llIdCert' and method 'onClick'");
    target.llIdCert = Utils.castView(view, R.id.ll_id_cert, "field 'llIdCert'", LinearLayout.class);
    viewIdCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three arrows are bound last and take no clicks; FG_PersonInfo only toggles their
    // visibility.
    target.iv_arrow_0 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_0, "field 'iv_arrow_0'", ImageView.class);
    target.iv_arrow_1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_1, "field 'iv_arrow_1'", ImageView.class);
    target.iv_arrow_2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_2, "field 'iv_arrow_2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserIcon = null;
    target.llChangeIcon = null;
    target.tvUserNickname = null;
    target.llNickname = null;
    target.tvUserPhone = null;
    target.llPhoneCert = null;
    target.tvUserIdcard = null;
    target.llIdCert = null;
    target.iv_arrow_0 = null;
    target.iv_arrow_1 = null;
    target.iv_arrow_2 = null;

    // Listeners are removed through the saved rows, not through the target fields, which are
    // already null at this point.
    viewChangeIcon.setOnClickListener(null);
    viewChangeIcon = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewPhoneCert.setOnClickListener(null);
    viewPhoneCert = null;
    viewIdCert.setOnClickListener(null);
    viewIdCert = null;

    this.target = null;
  }
}
