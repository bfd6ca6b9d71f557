/*
 * A variant of the 5-of-11 lottery fragment that keeps the parent's behaviour but uses its own
 * play-type key, rule page and order-confirmation screen.
 */
package com.garrarel.lottery.activity.lottery;

import android.os.Bundle;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.garrarel.lottery.R;
import com.garrarel.lottery.activity.lottery.bet.FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer;
import com.garrarel.lottery.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.garrarel.lottery.h5.utils.H5_PageForward;
import com.garrarel.lottery.utils.UrlConstants;

public class FG_Lottery_5_of_11_old  extends FG_Lottery_5_of_11 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is assigned after super.onCreate returns, so anything the parent's onCreate reads
        // from playTypeKey still sees the earlier value.
        playTypeKey = "XUAN_5_OF_11_OLD_TYPE";
    }

    /**
     * 玩法规则：打开本彩种的规则页面
     */
    @Override
    protected void openPlayRule() {
        // The rule URL is built by appending "7281" to the base URL and rule path; the title comes
        // from resources, and the other arguments go to H5_PageForward unchanged.
        H5_PageForward.h5ForwardToH5Page(
                getActivity(),
                UrlConstants.H5_BASE_URL + UrlConstants.PLAY_RULE_PATH + "7281",
                getResources().getString(R.string.play_rule),
                2023,
                true
        );
    }

    /**
     * 跳转至确认订单页面
     */
    @Override
    protected void openConfirmOrder(BN_Shuangse_Ball_Bet bet) {
        // The container packs the bet and the inherited lotteryId into the bundle, which is then
        // opened as that fragment inside AC_ContainFGBase.
        Bundle bundle = FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.createBetArguments(bet, lotteryId);
        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.class.getName(), "", bundle));
    }
}
