/*
 * Lists match bet records in rows inflated from item_order_score, each bound by a VH_Order_Score
 * holder, and hides the divider under the final row.
 */
package com.garrarel.lottery.activity.score.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.score.BN_FootballBetMatch;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

public class OrderScoreAdapter extends BaseItemAdapter<BN_FootballBetMatch> {
    /**
     * Holds only the holder created most recently; getView reads each row's own holder from its
     * view tag instead.
     */
    VH_Order_Score holder ;
    public OrderScoreAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        holder = new VH_Order_Score(context);
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_order_score;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = super.getView(position, convertView, parent);
        final VH_Order_Score rowHolder = (VH_Order_Score) view.getTag();
        // Both branches set visibility because row views are reused, so a row once drawn last must
        // get its divider back when it shows an earlier position.
        if (position == getData().size() - 1) {
            // rowHolder is the instance kept in this row view's tag.
            rowHolder.score_view_line.setVisibility(View.GONE);
        } else {
            rowHolder.score_view_line.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
