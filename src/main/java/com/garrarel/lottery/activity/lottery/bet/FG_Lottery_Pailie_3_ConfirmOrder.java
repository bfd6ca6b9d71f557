/*
 * Adapts FG_Lottery_Fucai_3D_ConfirmOrder for Pailie 3. It reuses the parent screen but sets its
 * own title, lottery name and play type ids, and keeps cached bets under a separate preference
 * key. New and edited bets both open FG_Pailie_3 in a new AC_ContainFGBase activity.
 */
package com.garrarel.lottery.activity.lottery.bet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.FG_DaLeTou;
import com.garrarel.lottery.activity.lottery.FG_Pailie_3;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;

public class FG_Lottery_Pailie_3_ConfirmOrder extends FG_Lottery_Fucai_3D_ConfirmOrder {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.pailie_3_list));

        // These values are assigned after the parent has built the view, replacing whatever the
        // parent set.
        lotteryName = getResources().getString(R.string.notification_hint_5);
        playTypeIdThreeDigit = 601;
        playTypeIdTwoDigit = 602;
        playTypeIdOneDigit = 603;

        return view;
    }

    /**
     * All three cache overrides use "PAILIE_3D_BET". Clearing writes "" and reading defaults to
     * "", so a cleared cache and one never saved read the same.
     */
    @Override
    protected void saveCachedBets(PreferenceStore prefs, String value) {
        prefs.put("PAILIE_3D_BET", value);
    }

    @Override
    protected void clearCachedBets(PreferenceStore prefs) {
        prefs.put("PAILIE_3D_BET", "");
    }

    @Override
    protected String readCachedBets(PreferenceStore prefs) {
        return prefs.getString("PAILIE_3D_BET", "");
    }

    @Override
    protected void openBallPage() {
        // Opens the selection page for a new bet, built with arguments from
        // FG_DaLeTou.createArgsWithFromPage.
        Bundle args = FG_DaLeTou.createArgsWithFromPage(lotteryId, 2);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Pailie_3.class.getName(), "", args));

    }

    @Override
    protected void editBet(BN_Shuangse_Ball_Bet bet) {
        // Passes the existing bet to FG_Pailie_3 so it can be edited, again in a new activity.
        Bundle bundle = FG_Pailie_3.newArguments(lotteryId, 3, bet);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Pailie_3.class.getName(), "", bundle));
    }
}
