/*
 * Attaches a VH_Lottery_Game_Item to its row view by finding four views by id and storing them in
 * the holder's public fields. unbind sets the same four back to null and forgets the holder, so it
 * must follow construction and can be called once.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Lottery_Game_Item_ViewBinding<T extends VH_Lottery_Game_Item> implements Unbinder {
    protected T target;

    @UiThread
    public VH_Lottery_Game_Item_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_lottery_no = Utils.findRequiredViewAsType(source, R.id.tv_lottery_no, "field 'tv_lottery_no'", TextView.class);
        target.tv_game_teams = Utils.findRequiredViewAsType(source, R.id.tv_game_teams, "field 'tv_game_teams'", TextView.class);
        target.tv_game_result = Utils.findRequiredViewAsType(source, R.id.tv_game_result, "field 'tv_game_result'", TextView.class);
        // view_line is fetched as a plain View, so unlike the three text views no class check is
        // made on it.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_lottery_no = null;
        target.tv_game_teams = null;
        target.tv_game_result = null;
        target.view_line = null;

        this.target = null;
    }
}
