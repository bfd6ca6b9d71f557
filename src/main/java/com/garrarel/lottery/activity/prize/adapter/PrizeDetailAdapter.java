/*
 * Shows prize win-detail rows in one row layout. BaseItemAdapter builds and reuses each row
 * through createViewHolder and getLayoutId, and getView then only adjusts the row's divider line
 * after the base class has produced the row.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.prize.BN_WinDetail;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class PrizeDetailAdapter extends BaseItemAdapter<BN_WinDetail> {

    /**
     * Fixed at construction and passed to every view holder that createViewHolder builds, so all
     * rows share one mode.
     */
    protected boolean detailMode;

    public PrizeDetailAdapter(Context activity, boolean detailMode) {
        super(activity);
        this.detailMode = detailMode;
    }


    /**
     * Set to the holder most recently built by createViewHolder. getView styles the divider of
     * the holder kept in the row view's tag.
     */
    VH_Ren9_14_Lottery_Prize_Detail holder;

    @Override
    protected BaseViewHolder createViewHolder(Context activity) {
        holder = new VH_Ren9_14_Lottery_Prize_Detail(activity,detailMode);
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_numlottery_prize_detail;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);
        // The cast relies on every row tag being a VH_Ren9_14_Lottery_Prize_Detail, which holds
        // while createViewHolder builds only that type.
        VH_Ren9_14_Lottery_Prize_Detail holder = (VH_Ren9_14_Lottery_Prize_Detail) view.getTag();
        // 最后一项不显示分隔线
        if(position == getData().size()-1)
        {
            // Both branches set visibility because rows are reused: a row that was last and later
            // shows another position would keep its hidden line. With 3 items, position 2 hides
            // the line and positions 0 and 1 show it.
            holder.view_line.setVisibility(View.GONE);
        }else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
