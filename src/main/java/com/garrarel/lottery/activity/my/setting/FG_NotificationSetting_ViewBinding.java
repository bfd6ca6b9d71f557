/*
 * Connects the seven notification icons of the settings layout to the fragment's fields and click
 * handler, and later disconnects them. The constructor finds each icon by id, stores it in the
 * fragment and in a private field, and gives it a debounced listener that calls the fragment's
 * single onClick, which tells the icons apart by id. unbind nulls the fragment fields, removes
 * each listener and clears target, so it can run only once.
 */
package com.garrarel.lottery.activity.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_NotificationSetting_ViewBinding<T extends FG_NotificationSetting> implements Unbinder {
  protected T target;

  /**
   * These seven private references exist so unbind can remove the listeners after the fragment
   * fields are nulled.
   */
  private View viewPrizeNotif;

  private View viewShuangseballNotif;

  private View viewLetouNotif;

  private View viewFucai3dNotif;

  private View viewPailie3Notif;

  private View viewJinqiuNotif;

  private View viewFadanNotif;

  /**
   * Marked for the main thread, where the view lookups and listener setup below must happen.
   */
  @UiThread
  public FG_NotificationSetting_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A layout missing this id makes the lookup throw, with the quoted field and method
    // description in its message.
    view = Utils.findRequiredView(source, R.id.iv_prize_notif, "field 'ivPrizeNotif' and method 'onClick'");
    // castView throws if the view found is not an ImageView.
    target.ivPrizeNotif = Utils.castView(view, R.id.iv_prize_notif, "field 'ivPrizeNotif'", ImageView.class);
    viewPrizeNotif = view;
    // Clicks arriving while a previous click is still being handled are dropped before reaching
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every icon forwards to the same onClick, passing the tapped view so its id selects the
        // flag.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shuangseball_notif, "field 'ivShuangseballNotif' and method 'onClick'");
    target.ivShuangseballNotif = Utils.castView(view, R.id.iv_shuangseball_notif, "field 'ivShuangseballNotif'", ImageView.class);
    viewShuangseballNotif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_letou_notif, "field 'ivLetouNotif' and method 'onClick'");
    target.ivLetouNotif = Utils.castView(view, R.id.iv_letou_notif, "field 'ivLetouNotif'", ImageView.class);
    viewLetouNotif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fucai_3d_notif, "field 'ivFucai3dNotif' and method 'onClick'");
    target.ivFucai3dNotif = Utils.castView(view, R.id.iv_fucai_3d_notif, "field 'ivFucai3dNotif'", ImageView.class);
    viewFucai3dNotif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pailie_3_notif, "field 'ivPailie3Notif' and method 'onClick'");
    target.ivPailie3Notif = Utils.castView(view, R.id.iv_pailie_3_notif, "field 'ivPailie3Notif'", ImageView.class);
    viewPailie3Notif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jinqiu_notif, "field 'ivJinqiuNotif' and method 'onClick'");
    target.ivJinqiuNotif = Utils.castView(view, R.id.iv_jinqiu_notif, "field 'ivJinqiuNotif'", ImageView.class);
    viewJinqiuNotif = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fadan_notif, "field 'ivFadanNotif' and method 'onClick'");
    target.ivFadanNotif = Utils.castView(view, R.id.iv_fadan_notif, "field 'ivFadanNotif'", ImageView.class);
    viewFadanNotif = view;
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
    // target doubles as the bound marker; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are cleared first; the listeners are then removed through the private
    // references, which still hold the views.
    target.ivPrizeNotif = null;
    target.ivShuangseballNotif = null;
    target.ivLetouNotif = null;
    target.ivFucai3dNotif = null;
    target.ivPailie3Notif = null;
    target.ivJinqiuNotif = null;
    target.ivFadanNotif = null;

    // Without removing the listener, a tap on a view that outlives the binding would still call
    // into the fragment.
    viewPrizeNotif.setOnClickListener(null);
    viewPrizeNotif = null;
    viewShuangseballNotif.setOnClickListener(null);
    viewShuangseballNotif = null;
    viewLetouNotif.setOnClickListener(null);
    viewLetouNotif = null;
    viewFucai3dNotif.setOnClickListener(null);
    viewFucai3dNotif = null;
    viewPailie3Notif.setOnClickListener(null);
    viewPailie3Notif = null;
    viewJinqiuNotif.setOnClickListener(null);
    viewJinqiuNotif = null;
    viewFadanNotif.setOnClickListener(null);
    viewFadanNotif = null;

    this.target = null;
  }
}
