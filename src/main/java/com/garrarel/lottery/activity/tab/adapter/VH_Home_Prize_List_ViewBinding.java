/*
 * Butter Knife view binding for VH_Home_Prize_List. The constructor looks up 28 views by id in a
 * row view and stores each in the matching holder field, and unbind sets the same 28 fields back
 * to null. The constructor must run before the holder touches its views. unbind works once per
 * binding instance; a second call throws. Because T is bounded by VH_Home_Prize_List, the same
 * binding also fills holders of its subclasses.
 */
package com.garrarel.lottery.activity.tab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Home_Prize_List_ViewBinding<T extends VH_Home_Prize_List> implements Unbinder {
    /**
     * The holder being filled; set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Meant to run on the main thread. Each lookup throws IllegalStateException, naming the quoted
     * field in its message, if the id is absent from source or the found view is not of the
     * requested class. The constructor then stops at that field and leaves the later fields unset.
     */
    @UiThread
    public VH_Home_Prize_List_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
        target.tv_lottery_issue_time = Utils.findRequiredViewAsType(source, R.id.tv_lottery_issue_time, "field 'tv_lottery_issue_time'", TextView.class);
        target.ll_balls = Utils.findRequiredViewAsType(source, R.id.ll_balls, "field 'll_balls'", LinearLayout.class);
        target.tv_ball_1 = Utils.findRequiredViewAsType(source, R.id.tv_ball_1, "field 'tv_ball_1'", TextView.class);
        target.tv_ball_2 = Utils.findRequiredViewAsType(source, R.id.tv_ball_2, "field 'tv_ball_2'", TextView.class);
        target.tv_ball_3 = Utils.findRequiredViewAsType(source, R.id.tv_ball_3, "field 'tv_ball_3'", TextView.class);
        target.tv_ball_4 = Utils.findRequiredViewAsType(source, R.id.tv_ball_4, "field 'tv_ball_4'", TextView.class);
        target.tv_ball_5 = Utils.findRequiredViewAsType(source, R.id.tv_ball_5, "field 'tv_ball_5'", TextView.class);
        target.tv_ball_6 = Utils.findRequiredViewAsType(source, R.id.tv_ball_6, "field 'tv_ball_6'", TextView.class);
        target.tv_ball_7 = Utils.findRequiredViewAsType(source, R.id.tv_ball_7, "field 'tv_ball_7'", TextView.class);
        // Requested as a RelativeLayout, unlike ll_balls and ll_ren14, which are LinearLayouts;
        // the layout's view with this id must match or the lookup throws.
        target.ll_jc = Utils.findRequiredViewAsType(source, R.id.ll_jc, "field 'll_jc'", RelativeLayout.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.ll_ren14 = Utils.findRequiredViewAsType(source, R.id.ll_ren14, "field 'll_ren14'", LinearLayout.class);
        // The fourteen ren14 views are looked up one by one, with ids tv_ren14_1 through
        // tv_ren14_14.
        target.tv_ren14_1 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_1, "field 'tv_ren14_1'", TextView.class);
        target.tv_ren14_2 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_2, "field 'tv_ren14_2'", TextView.class);
        target.tv_ren14_3 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_3, "field 'tv_ren14_3'", TextView.class);
        target.tv_ren14_4 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_4, "field 'tv_ren14_4'", TextView.class);
        target.tv_ren14_5 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_5, "field 'tv_ren14_5'", TextView.class);
        target.tv_ren14_6 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_6, "field 'tv_ren14_6'", TextView.class);
        target.tv_ren14_7 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_7, "field 'tv_ren14_7'", TextView.class);
        target.tv_ren14_8 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_8, "field 'tv_ren14_8'", TextView.class);
        target.tv_ren14_9 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_9, "field 'tv_ren14_9'", TextView.class);
        target.tv_ren14_10 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_10, "field 'tv_ren14_10'", TextView.class);
        target.tv_ren14_11 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_11, "field 'tv_ren14_11'", TextView.class);
        target.tv_ren14_12 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_12, "field 'tv_ren14_12'", TextView.class);
        target.tv_ren14_13 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_13, "field 'tv_ren14_13'", TextView.class);
        target.tv_ren14_14 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_14, "field 'tv_ren14_14'", TextView.class);
    }

    /**
     * Subclasses overriding unbind must call this version. Nulling each field drops the holder's
     * references to the row's views, so the holder no longer keeps them alive.
     */
    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // target is cleared at the end of this method, so a second call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_lottery_name = null;
        target.tv_lottery_issue_time = null;
        target.ll_balls = null;
        target.tv_ball_1 = null;
        target.tv_ball_2 = null;
        target.tv_ball_3 = null;
        target.tv_ball_4 = null;
        target.tv_ball_5 = null;
        target.tv_ball_6 = null;
        target.tv_ball_7 = null;
        target.ll_jc = null;
        target.tv_score = null;
        target.iv_bg = null;
        target.ll_ren14 = null;
        target.tv_ren14_1 = null;
        target.tv_ren14_2 = null;
        target.tv_ren14_3 = null;
        target.tv_ren14_4 = null;
        target.tv_ren14_5 = null;
        target.tv_ren14_6 = null;
        target.tv_ren14_7 = null;
        target.tv_ren14_8 = null;
        target.tv_ren14_9 = null;
        target.tv_ren14_10 = null;
        target.tv_ren14_11 = null;
        target.tv_ren14_12 = null;
        target.tv_ren14_13 = null;
        target.tv_ren14_14 = null;

        // Cleared last, so a normal return means every field above has been nulled.
        this.target = null;
    }
}
