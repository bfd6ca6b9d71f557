/*
 * Connects an inflated layout to a FG_MasterDetail target: the constructor looks up each required
 * view by id and stores it in the target's field. It also attaches debounced listeners that
 * forward taps on five of those views to the target's onClick. The binding keeps its own
 * references to the clickable views, so unbind can detach their listeners after clearing the
 * target's fields. The constructor runs once on the UI thread, and unbind may follow only once; a
 * second call throws.
 */
package com.garrarel.lottery.activity.god;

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
import com.garrarel.lottery.head.HeadViewRelativeLayout;

public class FG_MasterDetail_ViewBinding<T extends FG_MasterDetail> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Private copy of the clickable view, kept apart from the target's field so its listener can
   * still be removed after that field is nulled.
   */
  private View ivFreeView;

  private View tvFollowView;

  private View ivEditDescView;

  private View llTransportView;

  private View ivHbView;

  @UiThread
  public FG_MasterDetail_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the view is missing from source or is not of the given class; the quoted
    // description names the field in the error message.
    target.ivMasterIcon = Utils.findRequiredViewAsType(source, R.id.iv_master_icon, "field 'ivMasterIcon'", ImageView.class);
    target.tvGodName = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tvGodName'", TextView.class);
    target.ivOfficial = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'ivOfficial'", ImageView.class);
    View view;
    // Looking the view up as a plain View first lets one reference be cast into the target field
    // and also kept in ivFreeView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_free, "field 'ivFree' and method 'onClick'");
    target.ivFree = Utils.castView(view, R.id.iv_free, "field 'ivFree'", ImageView.class);
    ivFreeView = view;
    // The debouncing listener drops taps that arrive immediately after one it has just handled, so
    // a quick double tap produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the five clickable views calls this same onClick, passing itself as v.
        target.onClick(v);
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMasterDesc = Utils.findRequiredViewAsType(source, R.id.tv_master_desc, "field 'tvMasterDesc'", TextView.class);
    target.llMasterContent = Utils.findRequiredViewAsType(source, R.id.ll_master_content, "field 'llMasterContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_desc, "field 'iv_edit_desc' and method 'onClick'");
    target.iv_edit_desc = Utils.castView(view, R.id.iv_edit_desc, "field 'iv_edit_desc'", ImageView.class);
    ivEditDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transport_view, "field 'll_transport_view' and method 'onClick'");
    target.ll_transport_view = Utils.castView(view, R.id.ll_transport_view, "field 'll_transport_view'", LinearLayout.class);
    llTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHeadViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.custom_head_view, "field 'mHeadViewRelativeLayout'", HeadViewRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hb, "field 'iv_hb' and method 'onClick'");
    target.iv_hb = Utils.castView(view, R.id.iv_hb, "field 'iv_hb'", ImageView.class);
    ivHbView = view;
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
    // Guards against a second unbind, when target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMasterIcon = null;
    target.tvGodName = null;
    target.ivOfficial = null;
    target.ivFree = null;
    target.tvFansCount = null;
    target.tvFollow = null;
    target.tvMasterDesc = null;
    target.llMasterContent = null;
    target.iv_edit_desc = null;
    target.ll_transport_view = null;
    target.mHeadViewRelativeLayout = null;
    target.iv_hb = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    ivFreeView.setOnClickListener(null);
    ivFreeView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    ivEditDescView.setOnClickListener(null);
    ivEditDescView = null;
    llTransportView.setOnClickListener(null);
    llTransportView = null;
    ivHbView.setOnClickListener(null);
    ivHbView = null;

    this.target = null;
  }
}
