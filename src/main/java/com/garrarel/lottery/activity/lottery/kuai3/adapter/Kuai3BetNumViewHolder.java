/*
 * Holds the views of one bet-number cell and reports a tap on the whole cell to an
 * ItemViewClickListener, together with the adapter position at the moment of the tap.
 */
package com.garrarel.lottery.activity.lottery.kuai3.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrarel.lottery.R;
import com.garrarel.lottery.customview.ItemViewClickListener;

/**
 * 选号ViewHolder
 */
public class Kuai3BetNumViewHolder extends RecyclerView.ViewHolder {

    /**
     * The adapter writes this on each bind, but the click handler does not use it.
     */
    public int position;
    public LinearLayout betNumLayout;
    public TextView betNumText;
    public TextView prizeText;
    public TextView missText;
    public LinearLayout missLayout;
    public TextView missTitleText;
    private ItemViewClickListener clickListener;

    public Kuai3BetNumViewHolder(View itemView, final ItemViewClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        // A null listener is allowed, and taps are then ignored. getPosition() is read when the
        // tap happens, so the index reported is the current one.
        itemView.setOnClickListener(new View.OnClickListener() {//用于区别item点解事件
            @Override
            public void onClick(View view) {
               if ( clickListener != null){
                   clickListener.onItemViewClick(view, getPosition());
               }
            }
        });
        // The casts are unchecked: an id naming another view type throws here, and a missing id
        // leaves the field null until it is used.
        betNumLayout = (LinearLayout) itemView.findViewById(R.id.ll_bet_num);
        betNumText = (TextView) itemView.findViewById(R.id.tv_bet_num);
        prizeText = (TextView) itemView.findViewById(R.id.tv_prize);
        missText = (TextView) itemView.findViewById(R.id.tv_miss);
        missLayout = (LinearLayout) itemView.findViewById(R.id.ll_miss);
        missTitleText = (TextView) itemView.findViewById(R.id.tv_miss_title);
    }
}
