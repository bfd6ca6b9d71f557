/*
 * Fills one match row with the issue number, home team, result and visiting team. The first row is
 * colored color_02 and all later rows color_01, while view_line is left for the adapter to show or
 * hide.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.prize.BN_Ren14GameInfo;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 每个场次viewHolder
 */
public class VH_Ren9_14_Game_List extends BaseViewHolder<BN_Ren14GameInfo> {
    /**
     * Used only to look up color resources.
     */
    private Context context;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_hteam_name)
    TextView tv_hteam_name;
    @BindView(R.id.tv_game_result)
    TextView tv_game_result;
    @BindView(R.id.tv_vteam_name)
    TextView tv_vteam_name;
    /**
     * Not set here; Ren14GameListAdapter.getView toggles it after binding.
     */
    @BindView(R.id.view_line)
    View view_line;

    public VH_Ren9_14_Game_List(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, final BN_Ren14GameInfo prize) {
        tv_num.setText(prize.getIssueNo());
        tv_hteam_name.setText(prize.getHTeam());
        tv_game_result.setText(prize.getResult());
        tv_vteam_name.setText(prize.getVTeam());
        // Both branches set all four colors, because a holder reused for another position would
        // otherwise keep its earlier colors. For example, position 0 uses color_02 and positions 1
        // onward use color_01.
        if (position == 0) {
            tv_num.setTextColor(context.getResources().getColor(R.color.color_02));
            tv_hteam_name.setTextColor(context.getResources().getColor(R.color.color_02));
            tv_game_result.setTextColor(context.getResources().getColor(R.color.color_02));
            tv_vteam_name.setTextColor(context.getResources().getColor(R.color.color_02));
        } else {
            tv_num.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_hteam_name.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_game_result.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_vteam_name.setTextColor(context.getResources().getColor(R.color.color_01));
        }
    }
}
