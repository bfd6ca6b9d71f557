/*
 * Connects the holder's view fields to a row layout and releases them again. The constructor looks
 * up each id in source with ButterKnife's findRequiredViewAsType, which fails when a view is
 * missing or of another type and uses the field string to name the field in that error. unbind
 * nulls every field the constructor set and then its own target, so a second unbind throws
 * IllegalStateException. Any new @BindView field in the holder needs a matching line in both
 * methods.
 */
package com.garrarel.lottery.activity.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Football_Score_Detail_ViewBinding<T extends VH_Football_Score_Detail> implements Unbinder {

    /**
     * Holds the holder from construction until unbind; null means the bindings are already
     * cleared.
     */
    protected T target;

    @UiThread
    public VH_Football_Score_Detail_ViewBinding(T target, View source) {
        this.target = target;
        // Each assignment stands alone, but a failing lookup stops the constructor at that line
        // and leaves the later fields unassigned.
        target.tv_time_and_league = Utils.findRequiredViewAsType(source, R.id.tv_time_and_league, "field 'tv_time_and_league'", TextView.class);
        target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
        target.tv_major_yellow = Utils.findRequiredViewAsType(source, R.id.tv_major_yellow, "field 'tv_major_yellow'", TextView.class);
        target.tv_major_red = Utils.findRequiredViewAsType(source, R.id.tv_major_red, "field 'tv_major_red'", TextView.class);
        target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
        target.tv_guest_red = Utils.findRequiredViewAsType(source, R.id.tv_guest_red, "field 'tv_guest_red'", TextView.class);
        target.tv_guest_yellow = Utils.findRequiredViewAsType(source, R.id.tv_guest_yellow, "field 'tv_guest_yellow'", TextView.class);
        target.tv_major_hint = Utils.findRequiredViewAsType(source, R.id.tv_major_hint, "field 'tv_major_hint'", TextView.class);
        target.tv_guest_hint = Utils.findRequiredViewAsType(source, R.id.tv_guest_hint, "field 'tv_guest_hint'", TextView.class);
        target.ll_score_root = Utils.findRequiredViewAsType(source, R.id.ll_score_root, "field 'll_score_root'", LinearLayout.class);
        target.tv_living_status = Utils.findRequiredViewAsType(source, R.id.tv_living_status, "field 'tv_living_status'", TextView.class);
        target.iv_arror = Utils.findRequiredViewAsType(source, R.id.iv_arror, "field 'iv_arror'", ImageView.class);
        target.tv_win_sp=Utils.findRequiredViewAsType(source, R.id.tv_win_sp, "field 'tv_win_sp'", TextView.class);
        target.tv_flat_sp=Utils.findRequiredViewAsType(source, R.id.tv_flat_sp, "field 'tv_flat_sp'", TextView.class);
        target.tv_lose_sp=Utils.findRequiredViewAsType(source, R.id.tv_lose_sp, "field 'tv_lose_sp'", TextView.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version so the fields are
     * still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null check makes unbind usable only once; the local copy is what the nulling below
        // works on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_time_and_league = null;
        target.iv_star = null;
        target.tv_major_yellow = null;
        target.tv_major_red = null;
        target.tv_major_name = null;
        target.tv_score = null;
        target.tv_status = null;
        target.tv_guest_name = null;
        target.tv_guest_red = null;
        target.tv_guest_yellow = null;
        target.tv_major_hint = null;
        target.tv_guest_hint = null;
        target.ll_score_root = null;
        target.tv_living_status = null;
        target.iv_arror = null;
        target.tv_win_sp=null;
        target.tv_flat_sp=null;
        target.tv_lose_sp=null;
        // Dropping the reference last is what makes the null check above fail on any later call.
        this.target = null;
    }
}
