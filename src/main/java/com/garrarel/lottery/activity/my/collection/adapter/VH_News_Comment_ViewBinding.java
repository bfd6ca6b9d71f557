/*
 * Connects the four view fields of VH_News_Comment to views in a row layout and clears them again.
 * The constructor looks up each view by id with findRequiredViewAsType, which fails with an error
 * naming the field if the view is missing or has another type. unbind nulls the fields and the
 * target so the row's views are released.
 */
package com.garrarel.lottery.activity.my.collection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_News_Comment_ViewBinding<T extends VH_News_Comment> implements Unbinder {
  protected T target;

  @UiThread
  public VH_News_Comment_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.tv_new_title = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tv_new_title'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_comment_content = null;
    target.tv_comment_time = null;
    target.tv_new_title = null;
    target.iv_delete = null;

    this.target = null;
  }
}
