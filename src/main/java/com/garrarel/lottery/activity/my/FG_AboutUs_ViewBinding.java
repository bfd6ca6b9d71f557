/*
 * Connects FG_AboutUs to its layout: the constructor looks up the two required text views, stores
 * them in the fragment's fields and routes debounced clicks on the service text to onClick, and
 * unbind undoes all of it once.
 */
package com.garrarel.lottery.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_AboutUs_ViewBinding<T extends FG_AboutUs> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener after the fragment's own field has been
   * nulled.
   */
  private View customServiceView;

  @UiThread
  public FG_AboutUs_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_custom_service, "field 'tv_custom_service' and method 'onClick'");
    target.tv_custom_service = Utils.castView(view, R.id.tv_custom_service, "field 'tv_custom_service'", TextView.class);
    customServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_custom_service = null;
    target.tv_copyright = null;

    // Removing the listener drops the anonymous class that holds target.
    customServiceView.setOnClickListener(null);
    customServiceView = null;

    this.target = null;
  }
}
