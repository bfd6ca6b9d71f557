/*
 * Lists past draws of a three-dice game. Each row shows the issue label, the raw number string,
 * one small icon per die, the sum, and an odd/even label and a big/small label worked out from the
 * sum. Rows are inflated from item_history_prize_kuai3 into HistoryPrizeViewHolder_Kuai3. The type
 * value is stored and exposed, but binding does not read it.
 */
package com.garrarel.lottery.activity.lottery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.lottery.BN_Prize_Num;
import com.garrarel.lottery.customview.ItemViewClickListener;
import com.garrarel.lottery.utils.LotteryBetUtils;

import java.util.List;

public class AD_LotteryHistoryPrize_Kuai3 extends RecyclerView.Adapter {

    private List<BN_Prize_Num> prizeList;
    private Context context;
    private ItemViewClickListener listener;
    private int type;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createKuai3ViewHolder(parent, viewType);
    }

    public AD_LotteryHistoryPrize_Kuai3(Context context, List<BN_Prize_Num> prizeList, int type) {
        this.prizeList = prizeList;
        this.context = context;
        this.type = type;

    }

    public HistoryPrizeViewHolder_Kuai3 createKuai3ViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_prize_kuai3, null);
        HistoryPrizeViewHolder_Kuai3 ballViewHolder = new HistoryPrizeViewHolder_Kuai3(view, listener);
        return ballViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindKuai3ViewHolder((HistoryPrizeViewHolder_Kuai3) holder, position);
    }

    public void bindKuai3ViewHolder(HistoryPrizeViewHolder_Kuai3 holder, int position) {
        holder.position = position;
        BN_Prize_Num item = prizeList.get(position);
        holder.timeText.setText(context.getResources().getString(R.string.date_qici, item.getName()));
        holder.numText.setText(item.getWinNumber());
        // The number string is split on single spaces, and only a result of exactly three parts
        // sets the dice icons. For example, "1 3 5" sends "1", "3" and "5" through
        // LotteryBetUtils.getSeasonSmallIcon. Any other count leaves the three images as they
        // were.
        String[] diceArray = item.getWinNumber().split(" ");
        if (diceArray != null && diceArray.length == 3) {
            holder.diceOneImage.setImageResource(LotteryBetUtils.getSeasonSmallIcon(diceArray[0]));
            holder.diceTwoImage.setImageResource(LotteryBetUtils.getSeasonSmallIcon(diceArray[1]));
            holder.diceThreeImage.setImageResource(LotteryBetUtils.getSeasonSmallIcon(diceArray[2]));
        }
        // String.valueOf is needed because setText with an int would be read as a string resource
        // id.
        holder.totalText.setText(String.valueOf(item.getWinSum()));
        // Both labels come from getWinSum, not from the split string. A sum of 11 is odd and above
        // 10, so it shows single and big. A sum of 10 is even and not above 10, so it shows twin
        // and small.
        if (item.getWinSum() % 2 == 0) {
            holder.singleTwinText.setText(context.getResources().getString(R.string.twin));
        } else {
            holder.singleTwinText.setText(context.getResources().getString(R.string.single));
        }
        if (item.getWinSum() > 10) {
            holder.bigSmallText.setText(context.getResources().getString(R.string.big));
        } else {
            holder.bigSmallText.setText(context.getResources().getString(R.string.small));
        }
    }

    @Override
    public int getItemCount() {
        return prizeList.size();
    }

    @Override
    public int getItemViewType(int position) {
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
