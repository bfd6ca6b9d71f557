/*
 * Fills one game row from a BN_Game_Item. bindData writes a match number, the two team names and
 * the picked result with its odds into three text views. It reads the connecting text from string
 * resources through the stored context.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.optimize.BN_Game_Item;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class VH_Lottery_Game_Item extends BaseViewHolder<BN_Game_Item> {
    @BindView(R.id.tv_lottery_no) public TextView tv_lottery_no;
    @BindView(R.id.tv_game_teams) public TextView tv_game_teams;
    @BindView(R.id.tv_game_result) public TextView tv_game_result;
    @BindView(R.id.view_line) public View view_line;

    private Context context;

    public VH_Lottery_Game_Item(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, BN_Game_Item data) {
        tv_lottery_no.setText(data.getWkName() + data.getMNo());        // 比赛序号
        // The home team comes first, then the compare_big string, then the visiting team.
        tv_game_teams.setText(data.getHTeam()+context.getResources().getString(R.string.compare_big)+data.getVTeam());        // 队名

//        结果  赔率
        tv_game_result.setText(data.getBuyName() + context.getResources().getString(R.string.team_rank, String.valueOf(data.getSP())));
    }
}
