/*
 * Keeps the views of one dice-history row: the time and number text, three dice images, and the
 * sum, big/small and single/twin labels. They are looked up once here, so binding needs no
 * findViewById. Taps on the row go to an optional ItemViewClickListener with the holder's
 * position.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.customview.ItemViewClickListener;

public class HistoryPrizeViewHolder_Kuai3 extends RecyclerView.ViewHolder {

    private ItemViewClickListener listener;
    public TextView timeText;
    public TextView numText;
    /**
     * The adapter writes this on each bind. The click handler does not read it and reports
     * getPosition() instead.
     */
    public int position;
    public ImageView diceOneImage;
    public ImageView diceTwoImage;
    public ImageView diceThreeImage;
    public TextView totalText;
    public TextView bigSmallText;
    public TextView singleTwinText;

    public HistoryPrizeViewHolder_Kuai3(View itemView, final ItemViewClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the holder be built without a listener, and then taps do
                // nothing.
                if (listener != null) {
                    listener.onItemViewClick(v, getPosition());
                }
            }
        });
        timeText = (TextView) itemView.findViewById(R.id.tv_time);
        numText = (TextView) itemView.findViewById(R.id.tv_lottery_num);
        diceOneImage = (ImageView) itemView.findViewById(R.id.iv_dice_1);
        diceTwoImage = (ImageView) itemView.findViewById(R.id.iv_dice_2);
        diceThreeImage = (ImageView) itemView.findViewById(R.id.iv_dice_3);
        totalText = (TextView) itemView.findViewById(R.id.tv_total_value);
        bigSmallText = (TextView) itemView.findViewById(R.id.tv_big_small);
        singleTwinText = (TextView) itemView.findViewById(R.id.tv_single_twin);
    }
}
