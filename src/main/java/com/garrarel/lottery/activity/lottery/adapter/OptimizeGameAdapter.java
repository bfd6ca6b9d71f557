/*
 * Lists BN_Game_Item rows using VH_Lottery_Game_Item holders and the item_optimizegame_item
 * layout. After the base class builds each row, it hides the divider line on the last position
 * only, so the list ends without a trailing line.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.optimize.BN_Game_Item;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class OptimizeGameAdapter extends BaseItemAdapter<BN_Game_Item> {


    public OptimizeGameAdapter(Context context) {
        super(context);
    }

    /**
     * Holds whichever holder was created or bound last; getView reassigns it from the row's tag
     * each time.
     */
    VH_Lottery_Game_Item holder;

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        holder = new VH_Lottery_Game_Item(context);
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_optimizegame_item;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        holder = (VH_Lottery_Game_Item) view.getTag();
        // The visible branch is also needed for recycled rows; otherwise a view once used as the
        // last row would keep its divider hidden.
        if (position == getData().size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
