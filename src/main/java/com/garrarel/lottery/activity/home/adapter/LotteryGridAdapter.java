/*
 * Fills item_lottery_grid cells, held by VH_Lottery_Grid, from BN_Lottery items. After the
 * inherited getView builds a cell, this adapter shows or hides the cell's horizontal divider based
 * on the item count and the cell's position.
 */
package com.garrarel.lottery.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.home.lottery.BN_Lottery;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class LotteryGridAdapter extends BaseItemAdapter<BN_Lottery> {

    public LotteryGridAdapter(Context context) {
        super(context);
    }

    /**
     * Replaced on each createViewHolder call; getView reads the holder tagged on its view.
     */
    VH_Lottery_Grid gridHolder;

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        gridHolder = new VH_Lottery_Grid(context);
        return gridHolder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_lottery_grid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Throws ClassCastException if the tag on the returned view is not a VH_Lottery_Grid.
        VH_Lottery_Grid holder = (VH_Lottery_Grid) view.getTag();

        // Every branch sets the visibility because a reused convertView keeps whatever state it
        // had before. With 5 items, positions 0 to 3 stay VISIBLE and position 4 (4 + 1 == 5)
        // becomes INVISIBLE, which still keeps its space in the layout.
        if (getData().size() % 2 == 0) {
            holder.view_hor_line.setVisibility(View.VISIBLE);
        } else {
            if (position + 1 == getData().size()) {//奇数个彩种时，最后一项隐藏分割线
                holder.view_hor_line.setVisibility(View.INVISIBLE);
            } else {
                holder.view_hor_line.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }
}
