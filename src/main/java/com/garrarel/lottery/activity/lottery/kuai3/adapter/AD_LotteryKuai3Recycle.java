/*
 * Feeds a list of BN_Kuai3_BetNum items to a RecyclerView, inflating one kuai3_totalvalue cell per
 * item. onCreateViewHolder and onBindViewHolder hand off to the two public helpers. Those helpers
 * build a Kuai3BetNumViewHolder that carries the shared click listener, then paint its text,
 * colours and visibility from the item at that index.
 */
package com.garrarel.lottery.activity.lottery.kuai3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.kuai3.BN_Kuai3_BetNum;
import com.garrarel.lottery.customview.ItemViewClickListener;

import java.util.List;

/**
 * 快3选号列表adapter
 */
public class AD_LotteryKuai3Recycle extends RecyclerView.Adapter<Kuai3BetNumViewHolder> {

    /**
     * Held by reference and never copied, so changes other code makes to this list show on the
     * next bind. It must be non-null whenever getItemCount runs.
     */
    private List<BN_Kuai3_BetNum> betNums;
    private Context context;
    private ItemViewClickListener clickListener;

    public AD_LotteryKuai3Recycle(Context context, List<BN_Kuai3_BetNum> betNums, ItemViewClickListener clickListener) {
        this.betNums = betNums;
        this.context = context;
        this.clickListener = clickListener;
    }


    public  Kuai3BetNumViewHolder createBetNumViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the layout_ attributes on the cell's root are not
        // applied and the layout manager supplies default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kuai3_totalvalue, null);
        return new Kuai3BetNumViewHolder(view,clickListener);
    }

    public  void bindBetNumViewHolder(Kuai3BetNumViewHolder holder, final int position) {
        // Stored on the holder, but the holder's click callback reads getPosition() instead of
        // this field.
        holder.position = position;
        final BN_Kuai3_BetNum betNum = betNums.get(position);
        Log.i("kuai3position", position+","+betNum.getBetNumContent());
        holder.betNumText.setText(betNum.getBetNumContent());
        holder.prizeText.setText(betNum.getPrizeContent());
        holder.missText.setText(String.valueOf(betNum.getMiss()));
        // A null or empty prize string hides the prize line with GONE, so it takes no space.
        if (TextUtils.isEmpty(betNum.getPrizeContent())) {
            holder.prizeText.setVisibility(View.GONE);
        } else {
            holder.prizeText.setVisibility(View.VISIBLE);
        }
        // Each branch sets the background and both text colours, because a recycled holder keeps
        // whatever the previous item set.
        if (betNum.isSelected()) {
            holder.betNumLayout.setBackgroundResource(R.drawable.rectangle_color6_corner_4);
            holder.betNumText.setTextColor(context.getResources().getColor(R.color.color_05));
            holder.prizeText.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            holder.betNumLayout.setBackgroundResource(R.drawable.rectangle_corner_4);
            holder.betNumText.setTextColor(context.getResources().getColor(R.color.color_06));
            holder.prizeText.setTextColor(context.getResources().getColor(R.color.color_03));
        }
        if (betNum.isShowMiss()) {
            holder.missLayout.setVisibility(View.VISIBLE);
        } else {
            holder.missLayout.setVisibility(View.GONE);
        }
        holder.missText.setText(String.valueOf(betNum.getMiss()));
        if (betNum.isMaxMiss()) {
            holder.missText.setTextColor(context.getResources().getColor(R.color.color_06));
        } else {
            holder.missText.setTextColor(context.getResources().getColor(R.color.color_03));
        }
    }

    @Override
    public Kuai3BetNumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBetNumViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(Kuai3BetNumViewHolder holder, int position) {

        bindBetNumViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return betNums.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public List<BN_Kuai3_BetNum> getBetNums() {
        return betNums;
    }

    /**
     * Only swaps the reference; the caller must also call notifyDataSetChanged or a similar method
     * before the list redraws.
     */
    public void setBetNums(List<BN_Kuai3_BetNum> betNums) {
        this.betNums = betNums;
    }
}
