/*
 * Lists the latest draw results for each lottery type in a refreshable list. requestData fetches
 * all results, drops lottery types that have no entry in the lotterys.properties asset, and hands
 * the rest to updateData. Tapping a row opens a results screen chosen by lottery ID inside a
 * container activity. The screen's title is built from the lottery name.
 */
package com.garrarel.lottery.activity.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.AssetConfig;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_RefreshListview;
import com.garrarel.lottery.activity.prize.FG_BasketBallPrize;
import com.garrarel.lottery.activity.prize.FG_FootBallPrize;
import com.garrarel.lottery.activity.prize.FG_NumLotteryListPrize;
import com.garrarel.lottery.activity.prize.FG_Ren14LotteryListPrize;
import com.garrarel.lottery.activity.tab.adapter.HomePrizeListAdapter;
import com.garrarel.lottery.api.HttpRequests;
import com.garrarel.lottery.bean.prize.BN_HomePrize;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有的开奖公告列表
 */

public class FG_ListPrize extends FG_RefreshListview<BN_HomePrize> {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Automatic loading is turned off for this list, because one request returns the whole
        // result set.
        lv_refresh.setAutoLoadEnable(false);

        return view;
    }

    @Override
    protected void initAdapter() {
        adapter = new HomePrizeListAdapter(getActivity());
    }

    @Override
    protected void requestData(final boolean isRefresh) {
        HttpRequests.loadAllLotteryPrize(getActivity(), new HttpSubscriber<List<BN_HomePrize>>(getActivity()) {
            @Override
            protected void _onNext(List<BN_HomePrize> data) {
                showPrizes(data);
            }

            protected void showPrizes(List<BN_HomePrize>data){
                data = appendData(data);
                updateData(data, isRefresh);
            }

            @Override
            protected void _onError(BN_Exception ex) {
                ToastUtil.showShortToast(getActivity(), ex.getErrorDesc());
            }

        }, false, mLifeCycleEvents);
    }

    /**
     * lotterys.properties 里面没有配置的彩种，我们不显示
     */
    protected List<BN_HomePrize> appendData(List<BN_HomePrize> lotterys) {
        // Builds a new list in the input's order. An empty input gives an empty list.
        List<BN_HomePrize> lotteries = new ArrayList<>();
        for (BN_HomePrize lottery : lotterys) {
            // The numeric lottery ID is turned into text to form the property key; for example, ID
            // 5 looks up key "5". A missing or empty value drops that lottery.
            if (!TextUtils.isEmpty(AssetConfig.getString(getActivity(), lottery.getLotteryID() + "", "lotterys.properties"))) {
                lotteries.add(lottery);
            }
        }

        return lotteries;
    }

    @Override
    protected void onItemClicked(BN_HomePrize item) {
        // The format string resource receives the lottery name as its argument.
        String title = getResources().getString(R.string.lottery_result_title, item.getLotteryName()); // 加上 开奖结果
        // ID 2 opens the basketball results, ID 1 the football results, and any ID not matched
        // below opens the numbered-lottery list.
        if (item.getLotteryID() == 2) {
            // 篮球
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_BasketBallPrize.class.getName(), title));
        } else if (item.getLotteryID() == 1) {
            // 足球
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_FootBallPrize.class.getName(), title));
        } else if (item.getLotteryID() == 11){
            // ID 11 builds its arguments with the numbered-lottery helper but opens the Ren14 list
            // screen.
            Bundle bundle = FG_NumLotteryListPrize.buildArguments(item.getLotteryID());
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Ren14LotteryListPrize.class.getName(), title, bundle));
        } else {
            // 数字彩
            Bundle bundle = FG_NumLotteryListPrize.buildArguments(item.getLotteryID());
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_NumLotteryListPrize.class.getName(), title, bundle));
        }

    }
}
