/*
 * Supplies the shared item adapter base with a detail row layout and VH_NumLottery_Prize_Detail
 * holders, and passes each holder the compact flag chosen at construction.
 */
package com.garrarel.lottery.activity.prize.adapter;

import android.content.Context;

import com.garrarel.lottery.R;
import com.garrarel.lottery.bean.prize.BN_LotteryPrizeDetail;
import com.garrarel.lottery.customview.adapter.BaseItemAdapter;
import com.garrarel.lottery.customview.adapter.BaseViewHolder;

/**
 * 数字彩各个玩法的中奖详情
 */
public class LotteryPrizeDetailAdapter extends BaseItemAdapter<BN_LotteryPrizeDetail.ItemBean> {
    VH_NumLottery_Prize_Detail   numLotteryDetailHolder;
    /**
     * Fixed for the adapter's lifetime, so every holder made by createViewHolder receives this
     * same value.
     */
    protected boolean compact;

    public LotteryPrizeDetailAdapter(Context context,boolean compact){
        super(context);
        this.compact=compact;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        // Replaces the previous reference, so the field tracks only the newest holder.
        numLotteryDetailHolder=new VH_NumLottery_Prize_Detail(context,compact);
        return numLotteryDetailHolder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_numlottery_prize_detail;
    }
}
