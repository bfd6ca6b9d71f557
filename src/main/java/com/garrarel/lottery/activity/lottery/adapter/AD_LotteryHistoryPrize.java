/*
 * Lists past draws, one row per BN_Prize_Num with its issue label and winning numbers, inflated
 * from item_history_prize into a HistoryPrizeViewHolder. The type given at construction decides
 * how the number string is drawn. Types 3 and 4 split it at "+" into three colored spans, and
 * every other type shows it as plain text. setType and setPrizeList only change fields, so the
 * caller has to notify the adapter before rows redraw.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.BN_Prize_Num;
import com.garrarel.lottery.customview.ItemViewClickListener;

import java.util.List;

public class AD_LotteryHistoryPrize extends RecyclerView.Adapter {

    private List<BN_Prize_Num> prizeList;
    private Context context;
    private ItemViewClickListener listener;
    /**
     * This is read on every bind, so a change through setType only affects rows bound after it.
     */
    private int type;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryPrizeViewHolder(parent, viewType);
    }

    public AD_LotteryHistoryPrize(Context context, List<BN_Prize_Num> prizeList, int type) {
        this.prizeList = prizeList;
        this.context = context;
        this.type = type;

    }

    public HistoryPrizeViewHolder createHistoryPrizeViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_prize, null);
        HistoryPrizeViewHolder ballViewHolder = new HistoryPrizeViewHolder(view, listener);
        return ballViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHistoryPrizeViewHolder((HistoryPrizeViewHolder) holder, position);
    }

    public void bindHistoryPrizeViewHolder(HistoryPrizeViewHolder holder, int position) {
        holder.position = position;
        BN_Prize_Num item = prizeList.get(position);
        // date_qici is a format string, and the item's name is substituted as its argument.
        holder.timeText.setText(context.getResources().getString(R.string.date_qici, item.getName()));
        // Types 3 and 4 color the part before "+", the "+" itself and the part after it differently
        if (type == 3 || type == 4) {
            String numStr = item.getWinNumber();
            // index is the first "+" in the string. For "01 02+03" it is 5, so characters 0 to 4
            // get color_06, the "+" at 5 gets color_03, and 6 to the end gets color_13.
            int index = numStr.indexOf("+");
            SpannableStringBuilder builder = new SpannableStringBuilder(numStr);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_03));
            ForegroundColorSpan halfSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_13));
            builder.setSpan(redSpan, 0, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(blueSpan, index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(halfSpan, index + 1, numStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.numText.setText(builder);
        } else {
            // Other types show the number without styling. Setting a plain String also clears any
            // spans a recycled row had.
            holder.numText.setText(item.getWinNumber());
        }
    }

    @Override
    public int getItemCount() {
        return prizeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so the cast to HistoryPrizeViewHolder in onBindViewHolder
        // holds.
        return super.getItemViewType(position);
    }

    public List<BN_Prize_Num> getPrizeList() {
        return prizeList;
    }

    public void setPrizeList(List<BN_Prize_Num> prizeList) {
        this.prizeList = prizeList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
