/*
 * Football results built on FG_SportsPrize. It supplies lottery id 1 for the issue list, the
 * football empty-page image and FootballPrizeAdapter. It loads one issue's matches through
 * loadFootballListPrize and takes the header's issue name from each row's getIssueName.
 */
package com.garrarel.lottery.activity.prize;

import com.common.android.library_common.http.HttpSubscriber;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.prize.adapter.FootballPrizeAdapter;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.bean.httpparams.HM_IssueName;
import com.garrarel.lottery.bean.prize.BN_FootballPrize;

import java.util.List;

/**
 * 竞彩足球开奖结果：按日期（期）查看已结束的比赛，点击一场展开各玩法的赛果
 */
public class FG_FootBallPrize extends FG_SportsPrize<BN_FootballPrize> {

    @Override
    protected int emptyImage() {
        return R.drawable.nodata_football;
    }

    @Override
    protected int lotteryId() {
        return 1;
    }

    @Override
    protected void initAdapter() {
        adapter = new FootballPrizeAdapter(getActivity());
    }

    @Override
    protected void loadPrizeList(HM_IssueName params, HttpSubscriber<List<BN_FootballPrize>> subscriber) {
        HttpRequests.loadFootballListPrize(getActivity(), params, subscriber, false, mLifeCycleEvents);
    }

    @Override
    protected String issueNameOf(BN_FootballPrize item) {
        return item.getIssueName();
    }

    /**
     * 展开或收起这场比赛的赛果
     */
    @Override
    protected void onItemClicked(BN_FootballPrize item) {
        // The expanded state is stored on the bean, so it stays with that match's data rather than
        // with a reused row view.
        item.setExpend(!item.isExpend());
        // Nothing watches the flag, so notifyDataSetChanged re-binds every row; that is how the
        // toggled match shows or hides its results.
        adapter.notifyDataSetChanged();
    }
}
