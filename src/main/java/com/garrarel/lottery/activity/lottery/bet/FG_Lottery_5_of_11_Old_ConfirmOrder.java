/*
 * Old-play variant of the 5-of-11 confirm page that keeps the parent's flow but caches the bet
 * list under its own preference key and opens the old 5-of-11 ball page. Clearing writes an empty
 * string instead of removing the key, and reading defaults to an empty string, so a cleared cache
 * and a missing cache look alike to the caller.
 */
package com.garrarel.lottery.activity.lottery.bet;

import android.os.Bundle;

import com.common.android.library_common.util_common.PreferenceStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.activity.lottery.FG_Lottery_5_of_11_old;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;

public class FG_Lottery_5_of_11_Old_ConfirmOrder extends FG_Lottery_5_0f_11_ConfirmOrder {

    @Override
    protected void saveCachedBets(PreferenceStore preferenceStore, final String jsonStr) {
        // All three cache methods must use the same key, or saved bets would not be found again.
        preferenceStore.put("XUAN_5_OF_11_OLD_BET", jsonStr);
    }

    @Override
    protected void clearCachedBets(PreferenceStore preferenceStore) {
        preferenceStore.put("XUAN_5_OF_11_OLD_BET", "");
    }

    @Override
    protected String readCachedBets(PreferenceStore preferenceStore) {
        final String json = preferenceStore.getString("XUAN_5_OF_11_OLD_BET", "");
        return json;
    }

    @Override
    protected void openBallPage() {
        Bundle args = FG_Lottery_5_of_11_old.newArgsWithPage(lotteryId, 2);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_old.class.getName(), "", args));
    }

    @Override
    protected void editBet(BN_Shuangse_Ball_Bet mBet) {
        Bundle args = FG_Lottery_5_of_11_old.newArgsWithBet(lotteryId, 3, mBet);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_old.class.getName(), "", args));
    }
}
