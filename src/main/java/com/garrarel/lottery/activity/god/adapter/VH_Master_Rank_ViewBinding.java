/*
 * Binds the eleven view fields of VH_Master_Rank. The constructor finds each view in source by id
 * and casts it to its declared type, and unbind nulls them again; each instance supports exactly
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

public class VH_Master_Rank_ViewBinding<T extends VH_Master_Rank> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Master_Rank_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // with the quoted field name in the error. The ranking row layout must therefore contain all
    // eleven ids.
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.tv_combo = Utils.findRequiredViewAsType(source, R.id.tv_combo, "field 'tv_combo'", TextView.class);
    target.tv_hint_content = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'tv_hint_content'", TextView.class);
    target.iv_god_icon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'iv_god_icon'", ImageView.class);
    target.tv_god_send_count = Utils.findRequiredViewAsType(source, R.id.tv_god_send_count, "field 'tv_god_send_count'", TextView.class);
    target.tv_god_name = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tv_god_name'", TextView.class);
    target.iv_official = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'iv_official'", ImageView.class);
    target.iv_free = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'iv_free'", ImageView.class);
    target.tv_hit_status = Utils.findRequiredViewAsType(source, R.id.tv_hit_status, "field 'tv_hit_status'", TextView.class);
    target.tv_win_status = Utils.findRequiredViewAsType(source, R.id.tv_win_status, "field 'tv_win_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so this binding stops referring to the
    // holder.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, so the holder keeps no view from the
    // layout it was bound to.
    target.iv_sort = null;
    target.tv_sort = null;
    target.tv_combo = null;
    target.tv_hint_content = null;
    target.iv_god_icon = null;
    target.tv_god_send_count = null;
    target.tv_god_name = null;
    target.iv_official = null;
    target.iv_free = null;
    target.tv_hit_status = null;
    target.tv_win_status = null;
  }
}
