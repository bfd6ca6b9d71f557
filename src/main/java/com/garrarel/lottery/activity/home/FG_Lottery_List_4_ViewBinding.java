/*
 * ButterKnife binding for FG_Lottery_List_4 that fills vp_lottery and ll_points from the inflated
 * view and sets them back to null on unbind.
 */
package com.garrarel.lottery.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class FG_Lottery_List_4_ViewBinding<T extends FG_Lottery_List_4> implements Unbinder
{
    protected T target;

    @UiThread
    public FG_Lottery_List_4_ViewBinding(T target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so the layout
        // must contain both views.
        target.vp_lottery = Utils.findRequiredViewAsType(source, R.id.vp_lottery, "field 'vp_lottery'", ViewPager.class);
        target.ll_points = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'll_points'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second unbind throws instead of doing nothing; after the first call, the fields and
        // target are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vp_lottery = null;
        target.ll_points = null;
        this.target = null;
    }
}
