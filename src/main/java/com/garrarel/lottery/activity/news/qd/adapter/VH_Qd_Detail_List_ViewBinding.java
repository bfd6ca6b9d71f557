/*
 * Connects VH_Qd_Detail_List to its row view by finding fourteen views by id and storing them in
 * the holder's fields, and releases them again in unbind. The holder needs this done before
 * bindData, and unbind works only once per binding.
 */
package com.garrarel.lottery.activity.news.qd.adapter;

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

public class VH_Qd_Detail_List_ViewBinding< T extends VH_Qd_Detail_List > implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public VH_Qd_Detail_List_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
        target.iv_major = Utils.findRequiredViewAsType(source, R.id.iv_major, "field 'iv_major'", ImageView.class);
        target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
        target.iv_guest = Utils.findRequiredViewAsType(source, R.id.iv_guest, "field 'iv_guest'", ImageView.class);
        target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
        target.tv_game_time = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tv_game_time'", TextView.class);
        target.tv_game_result = Utils.findRequiredViewAsType(source, R.id.tv_game_result, "field 'tv_game_result'", TextView.class);
        target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
        target.tv_game_type_result = Utils.findRequiredViewAsType(source, R.id.tv_game_type_result, "field 'tv_game_type_result'", TextView.class);
        target.tv_game_type_result_hint = Utils.findRequiredViewAsType(source, R.id.tv_game_type_result_hint, "field 'tv_game_type_result_hint'", TextView.class);
        target.ll_hits = Utils.findRequiredViewAsType(source, R.id.ll_hits, "field 'll_hits'", LinearLayout.class);
        target.tv_hit_result = Utils.findRequiredViewAsType(source, R.id.tv_hit_result, "field 'tv_hit_result'", TextView.class);
        target.ll_relation = Utils.findRequiredViewAsType(source, R.id.ll_relation, "field 'll_relation'", LinearLayout.class);
        target.lv_news = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'lv_news'", MyListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws IllegalStateException.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // All fourteen view references are dropped, so the views are no longer held through the
        // holder.
        target.tv_major_name = null;
        target.iv_major = null;
        target.tv_guest_name = null;
        target.iv_guest = null;
        target.tv_game_name = null;
        target.tv_game_time = null;
        target.tv_game_result = null;
        target.iv_result = null;
        target.tv_game_type_result = null;
        target.tv_game_type_result_hint = null;
        target.ll_hits = null;
        target.tv_hit_result = null;
        target.ll_relation = null;
        target.lv_news = null;

        // Cleared last so that later unbind calls hit the null check. Overriding subclasses must
        // call this method, as @CallSuper requires.
        this.target = null;
    }
}
