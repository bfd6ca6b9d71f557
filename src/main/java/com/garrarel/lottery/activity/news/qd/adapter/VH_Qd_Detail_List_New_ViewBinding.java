/*
 * Connects VH_Qd_Detail_List_New to its row view. The constructor looks up each annotated field's
 * view by id in the source view and assigns it, and unbind later clears those references.
 * Construction must happen before bindData runs, because bindData uses the fields directly. unbind
 * may be called only once, because the cleared target makes a second call throw.
 */
package com.garrarel.lottery.activity.news.qd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.garrarel.lottery.R;

public class VH_Qd_Detail_List_New_ViewBinding< T extends VH_Qd_Detail_List_New > implements Unbinder {
    /**
     * The holder whose fields are set. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public VH_Qd_Detail_List_New_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_marjor_name = Utils.findRequiredViewAsType(source, R.id.tv_marjor_name, "field 'tv_marjor_name'", TextView.class);
        target.iv_marjor_icon = Utils.findRequiredViewAsType(source, R.id.iv_marjor_icon, "field 'iv_marjor_icon'", ImageView.class);
        target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
        target.iv_guest_icon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'iv_guest_icon'", ImageView.class);
        target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
        target.tv_game_time = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tv_game_time'", TextView.class);
        // The container and list views are cast to RelativeLayout, LinearLayout and MyListView, so
        // changing their type in the layout requires matching field types here.
        target.rl_game_result = Utils.findRequiredViewAsType(source, R.id.rl_game_result, "field 'rl_game_result'", RelativeLayout.class);
        target.tv_game_result = Utils.findRequiredViewAsType(source, R.id.tv_game_result, "field 'tv_game_result'", TextView.class);
        target.ll_pre_game_rate = Utils.findRequiredViewAsType(source, R.id.ll_pre_game_rate, "field 'll_pre_game_rate'", LinearLayout.class);
        target.tv_rato_value = Utils.findRequiredViewAsType(source, R.id.tv_rato_value, "field 'tv_rato_value'", TextView.class);
        target.ll_game_rate = Utils.findRequiredViewAsType(source, R.id.ll_game_rate, "field 'll_game_rate'", LinearLayout.class);
        target.tv_game_result_2 = Utils.findRequiredViewAsType(source, R.id.tv_game_result_2, "field 'tv_game_result_2'", TextView.class);
        target.tv_game_result_score = Utils.findRequiredViewAsType(source, R.id.tv_game_result_score, "field 'tv_game_result_score'", TextView.class);
        target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
        target.tv_query = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tv_query'", TextView.class);
        target.ll_hits = Utils.findRequiredViewAsType(source, R.id.ll_hits, "field 'll_hits'", LinearLayout.class);
        target.tv_hit_result = Utils.findRequiredViewAsType(source, R.id.tv_hit_result, "field 'tv_hit_result'", TextView.class);
        target.ll_relation = Utils.findRequiredViewAsType(source, R.id.ll_relation, "field 'll_relation'", LinearLayout.class);
        target.lv_news = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'lv_news'", MyListView.class);
        target.tv_game_no = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tv_game_no'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the field to a local and checking it for null makes a second unbind throw
        // IllegalStateException instead of doing nothing.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Dropping every view reference stops the holder from keeping the row's views reachable.
        target.tv_marjor_name = null;
        target.iv_marjor_icon = null;
        target.tv_guest_name = null;
        target.iv_guest_icon = null;
        target.tv_game_name = null;
        target.tv_game_time = null;
        target.rl_game_result = null;
        target.tv_game_result = null;
        target.ll_pre_game_rate = null;
        target.tv_rato_value = null;
        target.ll_game_rate = null;
        target.tv_game_result_2 = null;
        target.tv_game_result_score = null;
        target.iv_result = null;
        target.tv_query = null;
        target.ll_hits = null;
        target.tv_hit_result = null;
        target.ll_relation = null;
        target.lv_news = null;
        target.tv_game_no = null;

        // Cleared after the fields, so the null check above marks the binding as finished.
        // @CallSuper asks overriding subclasses to call this version.
        this.target = null;
    }
}
