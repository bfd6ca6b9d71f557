/*
 * Connects VH_Message_List to its row layout. The constructor looks up the four views by id in
 * source, checks their types and stores them in the holder's fields, and unbind clears those
 * fields again. Each binding can be unbound once; a second call throws because target is already
 * null.
 */
package com.garrarel.lottery.activity.my.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Message_List_ViewBinding<T extends VH_Message_List> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Message_List_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_read = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'iv_read'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.iv_read = null;

    this.target = null;
  }
}
