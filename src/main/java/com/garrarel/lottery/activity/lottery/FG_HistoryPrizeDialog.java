/*
 * Shows one lottery's past draw results as a vertical list in a dialog. createArgs packs the
 * lottery id and a BN_WinSerial into a Bundle. createContentView reads them back, inflates the
 * layout and fills the RecyclerView. createAdapter chooses the row adapter, which lets a subclass
 * swap in a different row layout.
 */
package com.garrarel.lottery.activity.lottery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.FG_Dialog_Base;
import com.garrarel.lottery.activity.lottery.adapter.AD_LotteryHistoryPrize;
import com.garrarel.lottery.bean.lottery.BN_Prize_Num;
import com.garrarel.lottery.bean.lottery.BN_WinSerial;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史开奖弹框：列出选号页取到的往期开奖号码（双色球、大乐透按红蓝分色）。
 */
public class FG_HistoryPrizeDialog extends FG_Dialog_Base {

    public static Bundle createArgs(int lotteryId, BN_WinSerial winSerial) {
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        args.putSerializable("winSerial", winSerial);
        return args;
    }

    @Override
    protected View createContentView() {
        // With no arguments, no serial or a serial without results, lotteryId stays 0 and the list
        // is empty, so the dialog opens with no rows rather than failing.
        int lotteryId = 0;
        List<BN_Prize_Num> results = null;
        Bundle args = getArguments();
        if (args != null) {
            lotteryId = args.getInt("lotteryId");
            BN_WinSerial winSerial = (BN_WinSerial) args.getSerializable("winSerial");
            if (winSerial != null) {
                results = winSerial.getResults();
            }
        }
        if (results == null) {
            results = new ArrayList<>();
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_history_prize_dialog, null);
        RecyclerView rvHistory = (RecyclerView) view.findViewById(R.id.rv_history_prize);
        rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHistory.setAdapter(createAdapter(lotteryId, results));
        return view;
    }

    /**
     * Called once per content view; FG_HistoryPrizeDialog_Kuai3 overrides it to use its own rows.
     */
    protected RecyclerView.Adapter createAdapter(int lotteryId, List<BN_Prize_Num> results) {
        // 彩种 3、4 的号码带 "+"，按前后区分色
        return new AD_LotteryHistoryPrize(getActivity(), results, lotteryId);
    }
}
