/*
 * Binds the eight view fields of VH_Master_Followed. The constructor looks each view up in source
 * by id and casts it to its declared type, and unbind nulls all of them; each instance supports
 * one unbind.
 */
package com.garrarel.lottery.activity.god.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Master_Followed_ViewBinding<T extends VH_Master_Followed> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Master_Followed_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, and the
    // quoted field name goes into that error message. The row layout must therefore contain all
    // eight ids.
    target.iv_god_icon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'iv_god_icon'", ImageView.class);
    target.tv_god_send_count = Utils.findRequiredViewAsType(source, R.id.tv_god_send_count, "field 'tv_god_send_count'", TextView.class);
    target.tv_god_name = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tv_god_name'", TextView.class);
    target.iv_official = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'iv_official'", ImageView.class);
    target.iv_free = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'iv_free'", ImageView.class);
    target.tv_hit_status = Utils.findRequiredViewAsType(source, R.id.tv_hit_status, "field 'tv_hit_status'", TextView.class);
    target.tv_win_status = Utils.findRequiredViewAsType(source, R.id.tv_win_status, "field 'tv_win_status'", TextView.class);
    target.tv_combo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tv_combo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor's assignments, so that every view reference set there
    // is released here.
    target.iv_god_icon = null;
    target.tv_god_send_count = null;
    target.tv_god_name = null;
    target.iv_official = null;
    target.iv_free = null;
    target.tv_hit_status = null;
    target.tv_win_status = null;
    target.tv_combo = null;
  }
}
