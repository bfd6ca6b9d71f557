/*
 * Lists per-match results through the shared item adapter base with VH_Ren9_14_Game_List holders.
 * After the base builds or reuses each row, getView shows the row's divider on every row except
 * the final one.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.prize.BN_Ren14GameInfo;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 足彩各个主客队的比赛结果
 */
public class Ren14GameListAdapter extends BaseItemAdapter<BN_Ren14GameInfo> {
    VH_Ren9_14_Game_List ren9GameHolder;
    protected boolean compact;

    public Ren14GameListAdapter(Context context, boolean compact) {
        super(context);
        this.compact = compact;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        ren9GameHolder = new VH_Ren9_14_Game_List(context);
        return ren9GameHolder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_ren14_game_detail;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base fills the row first. The cast relies on the row's tag holding a
        // VH_Ren9_14_Game_List.
        View view = super.getView(position, convertView, parent);
        VH_Ren9_14_Game_List holder = (VH_Ren9_14_Game_List) view.getTag();
        // the last row has no divider line
        if (position == getData().size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            // A reused row may still have its divider hidden from an earlier last-row use, so it
            // is shown again here. For example, with 14 items only position 13 hides it.
            holder.view_line.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
