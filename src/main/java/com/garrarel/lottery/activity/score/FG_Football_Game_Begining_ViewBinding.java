/*
 * ButterKnife binding for FG_Football_Game_Begining. The constructor finds eleven views in the
 * source view and stores each in the matching fragment field. unbind sets those fields to null and
 * drops the target, so it can run only once.
 */
package com.garrarel.lottery.activity.score;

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

public class FG_Football_Game_Begining_ViewBinding<T extends FG_Football_Game_Begining> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    protected T target;

    @UiThread
    public FG_Football_Game_Begining_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or
        // the view is not of the given class, so binding fails on the first such view.
        target.llGameList = Utils.findRequiredViewAsType(source, R.id.ll_game_list, "field 'llGameList'", LinearLayout.class);
        target.ivBottomShadow = Utils.findRequiredViewAsType(source, R.id.iv_bottom_shadow, "field 'ivBottomShadow'", ImageView.class);
        target.tvWeekName = Utils.findRequiredViewAsType(source, R.id.tv_week_name, "field 'tvWeekName'", TextView.class);
        target.tvLeageName = Utils.findRequiredViewAsType(source, R.id.tv_leage_name, "field 'tvLeageName'", TextView.class);
        target.tvGameTime = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tvGameTime'", TextView.class);
        target.tvMajorName = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
        target.tvMajorGoal = Utils.findRequiredViewAsType(source, R.id.tv_major_goal, "field 'tvMajorGoal'", TextView.class);
        target.tvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tvGuestName'", TextView.class);
        target.tvGuestGoal = Utils.findRequiredViewAsType(source, R.id.tv_guest_goal, "field 'tvGuestGoal'", TextView.class);
        target.llBottomPart = Utils.findRequiredViewAsType(source, R.id.ll_bottom_part, "field 'llBottomPart'", LinearLayout.class);
        target.rlGoalToast = Utils.findRequiredViewAsType(source, R.id.rl_goal_toast, "field 'rlGoalToast'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws because the first one set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once the fields are null, the fragment's handler null checks skip the banner, and the
        // fragment no longer holds the views.
        target.llGameList = null;
        target.ivBottomShadow = null;
        target.tvWeekName = null;
        target.tvLeageName = null;
        target.tvGameTime = null;
        target.tvMajorName = null;
        target.tvMajorGoal = null;
        target.tvGuestName = null;
        target.tvGuestGoal = null;
        target.llBottomPart = null;
        target.rlGoalToast = null;
        this.target = null;
    }
}
