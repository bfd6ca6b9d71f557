/*
 * Looks up every view of VH_Lottery_Ren_Xuan9 by id inside the row and stores it in the holder's
 * matching field, then clears them all in unbind. The constructor assigns all 31 @BindView fields,
 * and unbind nulls the same 31 before dropping target. The holder's annotations, this constructor
 * and unbind must therefore list the same fields. Every lookup is required, so the row layout must
 * provide each id with the declared view type, including the ranking, history and detail views.
 */
package com.garrarel.lottery.activity.lottery.renxuan9.adapter;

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

public class VH_Lottery_Ren_Xuan9_ViewBinding<T extends VH_Lottery_Ren_Xuan9> implements Unbinder {
    /**
     * This is the holder being filled. It becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public VH_Lottery_Ren_Xuan9_ViewBinding(T target, View source) {
        this.target = target;

        // These are the head and detail panel views. The description string passed with each
        // lookup names the field in the error raised when the view is absent, for example "field
        // 'rl_game_detail'".
        target.ll_game_headinfo = Utils.findRequiredViewAsType(source, R.id.ll_game_headinfo, "field 'll_game_headinfo'", LinearLayout.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.tv_history_result = Utils.findRequiredViewAsType(source, R.id.tv_history_result, "field 'tv_history_result'", TextView.class);
        target.tv_newstmajor_result = Utils.findRequiredViewAsType(source, R.id.tv_newstmajor_result, "field 'tv_newstmajor_result'", TextView.class);
        target.tv_newestguest_result = Utils.findRequiredViewAsType(source, R.id.tv_newestguest_result, "field 'tv_newestguest_result'", TextView.class);
        target.tv_middlemajor_result = Utils.findRequiredViewAsType(source, R.id.tv_middlemajor_result, "field 'tv_middlemajor_result'", TextView.class);
        target.tv_middlemiddle_result = Utils.findRequiredViewAsType(source, R.id.tv_middlemiddle_result, "field 'tv_middlemiddle_result'", TextView.class);
        target.tv_middleguest_result = Utils.findRequiredViewAsType(source, R.id.tv_middleguest_result, "field 'tv_middleguest_result'", TextView.class);
        target.ll_game_detail_data = Utils.findRequiredViewAsType(source, R.id.ll_game_detail_data, "field 'll_game_detail_data'", LinearLayout.class);
        target.rl_game_detail = Utils.findRequiredViewAsType(source, R.id.rl_game_detail, "field 'rl_game_detail'", RelativeLayout.class);

        // The two team names and the team rankings.
        target.tv_major_ranking = Utils.findRequiredViewAsType(source, R.id.tv_major_ranking, "field 'tv_major_ranking'", TextView.class);
        target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
        target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
        target.tv_guest_ranking = Utils.findRequiredViewAsType(source, R.id.tv_guest_ranking, "field 'tv_guest_ranking'", TextView.class);

        // The match name, date, time and issue number, which bindData sets from the game.
        target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
        target.tv_game_date = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tv_game_date'", TextView.class);
        target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
        target.tv_issue_no = Utils.findRequiredViewAsType(source, R.id.tv_issue_no, "field 'tv_issue_no'", TextView.class);

        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tv_rangqiu = Utils.findRequiredViewAsType(source, R.id.tv_rangqiu, "field 'tv_rangqiu'", TextView.class);

        // The three odds labels, which bindData pairs with ll_num_0, ll_num_1 and ll_num_2 when it
        // colours a pick.
        target.tv_major_sp = Utils.findRequiredViewAsType(source, R.id.tv_major_sp, "field 'tv_major_sp'", TextView.class);
        target.tv_flat_sp = Utils.findRequiredViewAsType(source, R.id.tv_flat_sp, "field 'tv_flat_sp'", TextView.class);
        target.tv_guest_sp = Utils.findRequiredViewAsType(source, R.id.tv_guest_sp, "field 'tv_guest_sp'", TextView.class);

        // The outcome cells, their numbers and the not-on-sale label. Each cell's tag is set in
        // bindData, not here.
        target.ll_num_0 = Utils.findRequiredViewAsType(source, R.id.ll_num_0, "field 'll_num_0'", LinearLayout.class);
        target.ll_num_1 = Utils.findRequiredViewAsType(source, R.id.ll_num_1, "field 'll_num_1'", LinearLayout.class);
        target.ll_num_2 = Utils.findRequiredViewAsType(source, R.id.ll_num_2, "field 'll_num_2'", LinearLayout.class);
        target.tv_num_0 = Utils.findRequiredViewAsType(source, R.id.tv_num_0, "field 'tv_num_0'", TextView.class);
        target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
        target.tv_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);
        target.tv_not_sale = Utils.findRequiredViewAsType(source, R.id.tv_not_sale, "field 'tv_not_sale'", TextView.class);

        // The last lookup, for the container around the three outcome cells.
        target.ll_spf = Utils.findRequiredViewAsType(source, R.id.ll_spf, "field 'll_spf'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws if the binding was already cleared, so unbind may be called at most once per
        // binding.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // This nulls the same set of fields the constructor assigned. A field added there but not
        // here would keep a reference to the old row's view.
        target.ll_game_headinfo = null;
        target.iv_arrow = null;
        target.tv_history_result = null;
        target.tv_newstmajor_result = null;
        target.tv_newestguest_result = null;
        target.tv_middlemajor_result = null;
        target.tv_middlemiddle_result = null;
        target.tv_middleguest_result = null;
        target.ll_game_detail_data = null;
        target.rl_game_detail = null;
        target.tv_major_ranking = null;
        target.tv_major_name = null;
        target.tv_guest_name = null;
        target.tv_guest_ranking = null;
        target.tv_game_name = null;
        target.tv_game_date = null;
        target.tv_time_end = null;
        target.tv_issue_no = null;
        target.ll_content = null;
        target.tv_rangqiu = null;
        target.tv_major_sp = null;
        target.tv_flat_sp = null;
        target.tv_guest_sp = null;
        target.ll_num_0 = null;
        target.ll_num_1 = null;
        target.ll_num_2 = null;
        target.tv_num_0 = null;
        target.tv_num_1 = null;
        target.tv_num_2 = null;
        target.tv_not_sale = null;
        target.ll_spf = null;
        // Clearing target last releases the holder and also makes a later call fail the check
        // above.
        this.target = null;
    }
}
