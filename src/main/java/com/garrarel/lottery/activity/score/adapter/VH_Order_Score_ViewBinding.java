/*
 * Connects a VH_Order_Score holder to its row view: the constructor finds twenty views by id in
 * the given source and writes them into the holder's fields, and unbind writes null back into each
 * one and drops the holder. The holder's fields are package-visible, which is why this class sits
 * in the same package and assigns them directly.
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

import com.common.android.library_common.util_common.view.MyListView;
import com.garrarel.lottery.R;

public class VH_Order_Score_ViewBinding<T extends VH_Order_Score> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    protected T target;

    /**
     * Must run on the UI thread; source must contain every id below or construction stops at the
     * first one missing.
     */
    @UiThread
    public VH_Order_Score_ViewBinding(T target, View source) {
        this.target = target;

        // Typed lookups check both presence and class, so a layout that swaps a TextView for
        // another widget fails here rather than at first use.
        target.tv_time_and_league = Utils.findRequiredViewAsType(source, R.id.tv_time_and_league, "field 'tv_time_and_league'", TextView.class);
        target.tv_major_yellow = Utils.findRequiredViewAsType(source, R.id.tv_major_yellow, "field 'tv_major_yellow'", TextView.class);
        target.tv_major_red = Utils.findRequiredViewAsType(source, R.id.tv_major_red, "field 'tv_major_red'", TextView.class);
        target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
        target.tv_guest_red = Utils.findRequiredViewAsType(source, R.id.tv_guest_red, "field 'tv_guest_red'", TextView.class);
        target.tv_guest_yellow = Utils.findRequiredViewAsType(source, R.id.tv_guest_yellow, "field 'tv_guest_yellow'", TextView.class);
        target.ll_score_root = Utils.findRequiredViewAsType(source, R.id.ll_score_root, "field 'll_score_root'", LinearLayout.class);
        target.tv_living_status = Utils.findRequiredViewAsType(source, R.id.tv_living_status, "field 'tv_living_status'", TextView.class);
        target.ll_game_detail = Utils.findRequiredViewAsType(source, R.id.ll_game_detail, "field 'll_game_detail'", LinearLayout.class);
        target.ll_game_detail_head = Utils.findRequiredViewAsType(source, R.id.ll_game_detail_head, "field 'll_game_detail_head'", LinearLayout.class);
        target.tv_game_type_content = Utils.findRequiredViewAsType(source, R.id.tv_game_type_content, "field 'tv_game_type_content'", TextView.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        target.ll_game_content = Utils.findRequiredViewAsType(source, R.id.ll_game_content, "field 'll_game_content'", LinearLayout.class);
        // The nested bet list is looked up as MyListView, the type VH_Order_Score attaches its bet
        // adapter to.
        target.lv_game_detail = Utils.findRequiredViewAsType(source, R.id.lv_game_detail, "field 'lv_game_detail'", MyListView.class);
        target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
        // The divider is fetched untyped because the holder only toggles its visibility.
        target.score_view_line = Utils.findRequiredView(source, R.id.score_view_line, "field 'score_view_line'");
        target.tv_query_score_detail = Utils.findRequiredViewAsType(source, R.id.tv_query_score_detail, "field 'tv_query_score_detail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and checking for null makes a repeated unbind fail with
        // IllegalStateException instead of doing nothing.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field drops the holder's references to the row's views; a bind after this
        // would meet null views.
        target.tv_time_and_league = null;
        target.tv_major_yellow = null;
        target.tv_major_red = null;
        target.tv_major_name = null;
        target.tv_score = null;
        target.tv_status = null;
        target.tv_guest_name = null;
        target.tv_guest_red = null;
        target.tv_guest_yellow = null;
        target.ll_score_root = null;
        target.tv_living_status = null;
        target.ll_game_detail = null;
        target.ll_game_detail_head = null;
        target.tv_game_type_content = null;
        target.tv_result = null;
        target.ll_game_content = null;
        target.lv_game_detail = null;
        target.iv_result = null;
        target.score_view_line = null;
        target.tv_query_score_detail = null;

        // Nulling target last is what makes any later unbind throw at the check above.
        this.target = null;
    }
}
