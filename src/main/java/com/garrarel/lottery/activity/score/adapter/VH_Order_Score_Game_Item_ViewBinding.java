/*
 * Connects a VH_Order_Score_Game_Item to its row view by finding three views by id and writing
 * them into the holder's package-visible fields, and clears them on unbind.
 */
package com.garrarel.lottery.activity.score.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrarel.lottery.R;

public class VH_Order_Score_Game_Item_ViewBinding<T extends VH_Order_Score_Game_Item> implements Unbinder {
    protected T target;

    @UiThread
    public VH_Order_Score_Game_Item_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent; the typed ones
        // also fail on a wrong view class.
        target.tv_game_type_content = Utils.findRequiredViewAsType(source, R.id.tv_game_type_content, "field 'tv_game_type_content'", TextView.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_game_type_content = null;
        target.tv_result = null;
        target.view_line = null;

        this.target = null;
    }
}
