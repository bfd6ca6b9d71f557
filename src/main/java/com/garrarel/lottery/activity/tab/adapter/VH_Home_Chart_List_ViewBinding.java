/*
 * Generated binder that looks up the chart row's four text views, the types container and the
 * icon, and assigns them to the holder's fields. unbind nulls the same six fields and then drops
 * the holder, so it must be called exactly once.
 */
package com.garrarel.lottery.activity.tab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Home_Chart_List_ViewBinding<T extends VH_Home_Chart_List> implements Unbinder {
    protected T target;

    @UiThread
    public VH_Home_Chart_List_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup throws if the id is missing or the view has the wrong class; this catches a
        // layout change at inflation time.
        target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
        target.tv_zhixuan = Utils.findRequiredViewAsType(source, R.id.tv_zhixuan, "field 'tv_zhixuan'", TextView.class);
        target.tv_zu6 = Utils.findRequiredViewAsType(source, R.id.tv_zu6, "field 'tv_zu6'", TextView.class);
        target.tv_zu3 = Utils.findRequiredViewAsType(source, R.id.tv_zu3, "field 'tv_zu3'", TextView.class);
        target.ll_types = Utils.findRequiredViewAsType(source, R.id.ll_types, "field 'll_types'", LinearLayout.class);
        target.iv_lottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'iv_lottery'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_lottery_name = null;
        target.tv_zhixuan = null;
        target.tv_zu6 = null;
        target.tv_zu3 = null;
        target.ll_types = null;
        target.iv_lottery = null;

        // Clearing target is what lets the guard above detect a second call.
        this.target = null;
    }
}
