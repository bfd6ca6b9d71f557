/*
 * Assigns the four text views and the divider of a VH_Ren9_14_Game_List from the row view by id,
 * and throws if any of them is absent. unbind sets them to null and refuses a second call once
 * target is cleared.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Ren9_14_Game_List_ViewBinding<T extends VH_Ren9_14_Game_List> implements Unbinder {
    protected T target;

    /**
     * Must be constructed on the UI thread, with the inflated row as source.
     */
    @UiThread
    public VH_Ren9_14_Game_List_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_hteam_name = Utils.findRequiredViewAsType(source, R.id.tv_hteam_name, "field 'tv_hteam_name'", TextView.class);
        target.tv_game_result = Utils.findRequiredViewAsType(source, R.id.tv_game_result, "field 'tv_game_result'", TextView.class);
        target.tv_vteam_name = Utils.findRequiredViewAsType(source, R.id.tv_vteam_name, "field 'tv_vteam_name'", TextView.class);
        // The divider is bound as a plain View, so no type check beyond View applies.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so this blocks clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_num = null;
        target.tv_hteam_name = null;
        target.tv_game_result = null;
        target.tv_vteam_name = null;
        target.view_line = null;

        this.target = null;
    }
}
