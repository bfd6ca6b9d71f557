/*
 * Binds the five view fields of VH_Leader_God. The constructor finds each view in source by id and
 * casts it, and unbind sets those fields back to null; each instance supports one unbind.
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

public class VH_Leader_God_ViewBinding<T extends VH_Leader_God> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Leader_God_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and it names the quoted field in the message.
    target.iv_god_icon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'iv_god_icon'", ImageView.class);
    target.tv_god_send_count = Utils.findRequiredViewAsType(source, R.id.tv_god_send_count, "field 'tv_god_send_count'", TextView.class);
    target.iv_official = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'iv_official'", ImageView.class);
    target.tv_god_name = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tv_god_name'", TextView.class);
    target.tv_hit_recent = Utils.findRequiredViewAsType(source, R.id.tv_hit_recent, "field 'tv_hit_recent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check and throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are nulled, so this binding no longer refers to the
    // holder.
    this.target = null;

    target.iv_god_icon = null;
    target.tv_god_send_count = null;
    target.iv_official = null;
    target.tv_god_name = null;
    target.tv_hit_recent = null;
  }
}
