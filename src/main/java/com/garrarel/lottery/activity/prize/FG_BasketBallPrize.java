/*
 * Basketball results built on FG_SportsPrize. It supplies lottery id 2 for the issue list, the
 * basketball empty-page image and BasketballPrizeAdapter. It loads one issue's matches through
 * loadBasketballListPrize and takes the header's issue name from each row's getIssueName.
 */
package com.garrarel.lottery.activity.prize;

import com.common.android.library_common.http.HttpSubscriber;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.prize.adapter.BasketballPrizeAdapter;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.bean.httpparams.HM_IssueName;
import com.garrarel.lottery.bean.prize.BN_BasketballPrize;

import java.util.List;

/**
 * 竞彩篮球开奖结果：按日期（期）查看已结束的比赛，点击一场展开各玩法的赛果
 */
public class FG_BasketBallPrize extends FG_SportsPrize<BN_BasketballPrize> {

    @Override
    protected int emptyImage() {
        return R.drawable.nodata_basketball;
    }

    @Override
    protected int lotteryId() {
        return 2;
    }

    @Override
    protected void initAdapter() {
        adapter = new BasketballPrizeAdapter(getActivity());
    }

    @Override
    protected void loadPrizeList(HM_IssueName params, HttpSubscriber<List<BN_BasketballPrize>> subscriber) {
        HttpRequests.loadBasketballListPrize(getActivity(), params, subscriber, false, mLifeCycleEvents);
    }

    @Override
    protected String issueNameOf(BN_BasketballPrize item) {
        return item.getIssueName();
    }

    /**
     * 展开或收起这场比赛的赛果
     */
    @Override
    protected void onItemClicked(BN_BasketballPrize item) {
        // The expanded state is stored on the bean, so it stays with that match's data rather than
        // with a reused row view.
        item.setExpend(!item.isExpend());
        // Nothing watches the flag, so notifyDataSetChanged re-binds every row; that is how the
        // toggled match shows or hides its results.
        adapter.notifyDataSetChanged();
    }
}
