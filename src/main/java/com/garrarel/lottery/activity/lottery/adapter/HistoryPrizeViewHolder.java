/*
 * Keeps the time and number TextViews of one history row and passes row taps, with the holder's
 * position, to an optional ItemViewClickListener.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.customview.ItemViewClickListener;

public class HistoryPrizeViewHolder extends RecyclerView.ViewHolder {

    private ItemViewClickListener listener;
    public TextView timeText;
    public TextView numText;
    public int position;

    public HistoryPrizeViewHolder(View itemView, final ItemViewClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener turns taps into no-ops. The index comes from getPosition() when
                // the tap happens, not from the position field set during binding.
                if (listener != null) {
                    listener.onItemViewClick(v, getPosition());
                }
            }
        });
        timeText = (TextView) itemView.findViewById(R.id.tv_time);
        numText = (TextView) itemView.findViewById(R.id.tv_lottery_num);
    }
}
