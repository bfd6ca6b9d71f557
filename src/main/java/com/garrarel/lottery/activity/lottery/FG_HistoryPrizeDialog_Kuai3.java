/*
 * Reuses the parent's argument reading and list setup unchanged, handing the same context, results
 * and lottery id to the Kuai3 row adapter instead.
 */
package com.garrarel.lottery.activity.lottery;

import android.support.v7.widget.RecyclerView;

import com.garrarel.lottery.activity.lottery.adapter.AD_LotteryHistoryPrize_Kuai3;
import com.garrarel.lottery.bean.lottery.BN_Prize_Num;

import java.util.List;

/**
 * 快三历史开奖弹框：每期显示骰子、和值与大小单双。参数用父类的 createArgs。
 */
public class FG_HistoryPrizeDialog_Kuai3 extends FG_HistoryPrizeDialog {

    @Override
    protected RecyclerView.Adapter createAdapter(int lotteryId, List<BN_Prize_Num> results) {
        return new AD_LotteryHistoryPrize_Kuai3(getActivity(), results, lotteryId);
    }
}
