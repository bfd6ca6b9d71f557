/*
 * Lists the individual bets of one order in rows inflated from item_order_score_game_item, bound
 * by VH_Order_Score_Game_Item, and hides the divider under the final bet; VH_Order_Score creates
 * one of these per bind for its nested list.
 */
package com.garrarel.lottery.activity.score.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.score.BN_ScoreBet;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class OrderScoreGameAdapter  extends BaseItemAdapter<BN_ScoreBet> {
    /**
     * Keeps only the last holder created; rows use the holder stored in their own tag.
     */
    VH_Order_Score_Game_Item itemHolder;
    public OrderScoreGameAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        itemHolder = new VH_Order_Score_Game_Item(context);
        return itemHolder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_order_score_game_item;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = super.getView(position, convertView, parent);
        final VH_Order_Score_Game_Item holder = (VH_Order_Score_Game_Item) view.getTag();
        // With three bets, position 2 hides view_line while positions 0 and 1 show it, undoing
        // whatever a reused row view had before.
        if (position == getData().size() - 1) {
            // holder is the one kept in this row view's tag.
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
