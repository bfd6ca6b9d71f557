/*
 * Holds the ball and miss TextViews of one item_ball_grid row. Taps on the whole row go to an
 * ItemViewClickListener together with the holder's position.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.customview.ItemViewClickListener;

public class BallViewHolder extends RecyclerView.ViewHolder {

    private ItemViewClickListener listener;
    public TextView ballText;
    public TextView missText;
    public int position;

    public BallViewHolder(View itemView, final ItemViewClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing. The index sent is getPosition() at click
                // time, not the public position field.
                if (listener != null) {
                    listener.onItemViewClick(v, getPosition());
                }
            }
        });
        ballText = (TextView) itemView.findViewById(R.id.tv_ball);
        missText = (TextView) itemView.findViewById(R.id.tv_miss);
    }
}
