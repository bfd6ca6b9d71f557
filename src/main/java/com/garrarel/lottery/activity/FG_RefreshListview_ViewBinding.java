/*
 * Binds FG_RefreshListview's annotated views: the constructor finds each required view in source
 * and assigns it to the target's fields. It attaches item click and long-click listeners to
 * lv_refresh that pass the raw position to the target's onItemClick and onItemLongClick. unbind
 * nulls those fields and listeners, and a second unbind throws IllegalStateException.
 */
package com.garrarel.lottery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XListView;
import com.garrarel.lottery.R;

public class FG_RefreshListview_ViewBinding<T extends FG_RefreshListview> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can detach the listeners after the target's field has been nulled.
   */
  private View lvRefreshView;

  @UiThread
  public FG_RefreshListview_ViewBinding(final T target, View source) {
    this.target = target;

    // Utils.findRequiredView throws IllegalStateException naming the field if the id is missing
    // from source.
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", PullRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lv_refresh, "field 'lv_refresh', method 'onItemClick', and method 'onItemLongClick'");
    target.lv_refresh = Utils.castView(view, R.id.lv_refresh, "field 'lv_refresh'", XListView.class);
    lvRefreshView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The target's return value tells the list whether the long press was consumed.
        return target.onItemLongClick(position);
      }
    });
    target.ll_nothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'll_nothing'", LinearLayout.class);
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    target.tv_nothing_desc = Utils.findRequiredViewAsType(source, R.id.tv_nothing_desc, "field 'tv_nothing_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so the check rejects a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipe_container = null;
    target.lv_refresh = null;
    target.ll_nothing = null;
    target.iv_nothing = null;
    target.tv_nothing = null;
    target.tv_nothing_desc = null;

    ((AdapterView<?>) lvRefreshView).setOnItemClickListener(null);
    ((AdapterView<?>) lvRefreshView).setOnItemLongClickListener(null);
    lvRefreshView = null;

    this.target = null;
  }
}
